/*
 * Wraps a Jetpack Navigation NavHostController behind the Navigator interface. It handles
 * navigation by route, with URL-encoded query arguments, and back and start-of-graph handling, and
 * it passes string values between back stack entries through their SavedStateHandle.
 * attachNavController must run before any other navigation call, because requireNavController
 * throws while no controller is held, and detach clears it again. On attach, a destination
 * listener maps each new route to a screen name by substring and reports that name to the
 * analytics Reporter. The ready and animate-entry flags are plain state: navigate sets both to
 * true, and callers read or reset them.
 */
package app.navigation

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.core2.Reporter
import app.core2.log

/**
 *  Navigation manager
 */
class AppNavigator(
    private val analytics: Reporter,
    private val activityProvider: () -> Activity?,
) : Navigator {

    /**
     * Null until attachNavController runs and again after detach; in those windows every method
     * that goes through requireNavController throws.
     */
    private var navController: NavHostController? = null
    private var isReady = false
    private var animateEntry = false

    override fun shouldAnimateEntry() = animateEntry

    override fun setAnimateEntry(animate: Boolean) {
        animateEntry = animate
    }

    override fun isReady() = isReady

    override fun setReady(isReady: Boolean) {
        this.isReady = isReady
    }

    /**
     * Pops up to and including an entry with the same route before pushing it, so a route already
     * on the stack ends up once, on top, with the entries above it removed.
     */
    override fun navigateAndClearTo(route: String) {
        requireNavController().navigate(route) {
            popUpTo(route) {
                inclusive = true
            }
        }
    }

    /**
     * Both flags are set before navigating, so they stay true even if the navigate call below
     * throws.
     */
    override fun navigate(destination: String, params: Map<String, String>) {
        isReady = true
        animateEntry = true

        if (params.isEmpty()) {
            requireNavController().navigate(route = destination)
        } else {
            // Values are encoded, so "&", "=", "/" or a space arrive whole.
            val argsString = params.entries.joinToString("&") { "${it.key}=${Uri.encode(it.value)}" }
            // For example, {"id" to "5", "tab" to "a b"} gives "destination?id=5&tab=a%20b", in the
            // map's iteration order.
            val routePlusArgs = "$destination?$argsString"
            requireNavController().navigate(routePlusArgs)
        }
    }

    override fun attachNavController(navController: NavHostController) {
        // Compared by identity, so attaching the same instance twice adds no second listener and
        // each change is reported once; attaching a different controller adds a listener to it and
        // leaves the old one's listener in place.
        if (this.navController === navController) return
        this.navController = navController

        val listener = object: NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                var screen: String? = null
                // The previous entry is read so a measurement route can be told apart by where it
                // was opened from.
                val destinationRoute = controller.currentBackStackEntry?.destination?.route
                val previousRoute = controller.previousBackStackEntry?.destination?.route
                if (destinationRoute != null) {
                    log("nav route: $destinationRoute")

                    // Checks run in order and the first match wins: "history_measurement" hits
                    // "measurement" before "history" and, with a previous route containing
                    // "history", reports "historical_measurement", while plain "history" reports
                    // "history"; routes matching none report nothing.
                    screen = if (destinationRoute.contains("camera"))
                        "ar_camera"
                    else if (destinationRoute.contains("form"))
                        "form"
                    else if (destinationRoute.contains("measurement"))
                        if (previousRoute != null && previousRoute.contains("history"))
                            "historical_measurement"
                        else "new_measurement"
                    else if (destinationRoute.contains("failure"))
                        "failure"
                    else if (destinationRoute.contains("history"))
                        "history"
                    else if (destinationRoute.contains("comparison"))
                        "comparison"
                    else if (destinationRoute.contains("size_prediction"))
                        "size_prediction"
                    else if (destinationRoute.contains("login"))
                        "login"
                    else if (destinationRoute.contains("profile"))
                        "profile"
                    else null

                    screen?.also {
                        analytics.report(it)
                    }
                }


            }

        }

        navController.addOnDestinationChangedListener(listener)
    }

    override fun navigateBack() {
        log("nav <- back")
        // False means nothing could be popped, so the activity, if the provider returns one, is
        // finished instead.
        if (requireNavController().popBackStack() == false) {
            activityProvider()?.finish()
        }
    }

    /**
     * Null when there is no current entry or the key is absent.
     */
    override fun getArgument(key: String): String? {
        return requireNavController().currentBackStackEntry?.savedStateHandle?.get<String>(key)
    }

    /**
     * Precondition: value must be a String or null, or the cast throws; after navigateBack that
     * entry becomes current, so getArgument there reads it.
     */
    override fun putArgument(key: String, value: Any?) {
        // stored for the previous screen
        requireNavController().previousBackStackEntry?.savedStateHandle?.set(key, value as String?)
    }

    /**
     * Lets a screen clear a value it has consumed so it isn't read again on return.
     */
    override fun removeArgument(key: String) {
        requireNavController().currentBackStackEntry?.savedStateHandle?.remove<String>(key)
    }

    /**
     * The activity is finished before the controller is dropped; later calls throw until
     * attachNavController runs again.
     */
    override fun detach() {
        activityProvider()?.finish()
        navController = null
    }

    override fun navigateToStart() {
        log("nav <- back to start")
        val controller = requireNavController()
        // Throws if the graph has no start route.
        val startDestination = controller.graph.startDestinationRoute!!
        // Pops back to the start destination and keeps it; navigateUp runs only when that pop
        // removed at least one entry.
        if (controller.popBackStack(inclusive = false, route = startDestination)) {
            controller.navigateUp()
        }
    }

    /**
     * Throws IllegalStateException when no controller is attached.
     */
    fun requireNavController(): NavHostController = checkNotNull(navController)
}
