/*
 * Holds composable lambdas as fields of one object, so each is created once and the same instance
 * is shared by every destination that uses it.
 */
package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.camera.ScannerRoute
import app.login.LoginRoute
import app.products.ui2.ProductsRoute
import app.profile.dialogs.ProfileEntry

/**
 * Shared composable lambdas for the navigation destinations. The `(NavBackStackEntry)`
 * lambdas either render a route for the entry or wrap one of the `() -> Unit` lambdas in
 * [ScannerScreens.SlideHorizontalVisibility].
 */
internal object ScannerComposables {

    /**
     * Identical to scannerFabContent: both pass the entry straight to the camera route.
     */
    val scannerTopBarContent: @Composable (NavBackStackEntry) -> Unit = { entry ->
        ScannerScreens.CameraRoute(entry)
    }

    val scannerOverlayContent: @Composable () -> Unit = {
        ScannerRoute()
    }

    /**
     * The entry is unused, and scannerOverlayContent is read only when this lambda runs.
     */
    val scannerHelpContent: @Composable (NavBackStackEntry) -> Unit = {
        ScannerScreens.SlideHorizontalVisibility(scannerOverlayContent)
    }

    val scannerFabContent: @Composable (NavBackStackEntry) -> Unit = { entry ->
        ScannerScreens.CameraRoute(entry)
    }

    val scannerBodyContent: @Composable () -> Unit = {
        ProductsRoute()
    }

    /**
     * Pairs with scannerBodyContent and slides the products route in; entry is named but unused.
     */
    val scannerResultContent: @Composable (NavBackStackEntry) -> Unit = { entry ->
        ScannerScreens.SlideHorizontalVisibility(scannerBodyContent)
    }

    val inquiryHeaderContent: @Composable () -> Unit = {
        ProfileEntry()
    }

    val inquiryEntryContent: @Composable (NavBackStackEntry) -> Unit = { entry ->
        ScannerScreens.HistoryRoute(entry)
    }

    /**
     * Pairs with inquiryHeaderContent and slides the profile entry in.
     */
    val inquiryOverlayContent: @Composable (NavBackStackEntry) -> Unit = { entry ->
        ScannerScreens.SlideHorizontalVisibility(inquiryHeaderContent)
    }

    val inquiryBodyContent: @Composable () -> Unit = {
        LoginRoute()
    }

    /**
     * Pairs with inquiryBodyContent and slides the login route in.
     */
    val inquiryFooterContent: @Composable (NavBackStackEntry) -> Unit = {
        ScannerScreens.SlideHorizontalVisibility(inquiryBodyContent)
    }
}
