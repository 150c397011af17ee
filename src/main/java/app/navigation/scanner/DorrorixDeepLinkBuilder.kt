package app.navigation.scanner

import androidx.navigation.NavDeepLinkDslBuilder
import app.core2.Environment

internal class DorrorixDeepLinkBuilder(
    private val environment: Environment,
) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        // Two path segments follow compareUrl, e.g. "/a/b" gives dorrorixId a and dorrorixId2 b.
        navDeepLink.uriPattern =
            "${environment.compareUrl}/{dorrorixId}" +
                "/{dorrorixId2}"
    }
}
