package app.navigation.scanner

import androidx.navigation.NavDeepLinkDslBuilder
import app.core2.Environment

internal class ScannerDeepLinkBuilder(
    private val environment: Environment,
) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        // One path segment after compareUrl, e.g. "/a", becomes the dorrorixId argument.
        navDeepLink.uriPattern =
            "${environment.compareUrl}/{dorrorixId}"
    }
}
