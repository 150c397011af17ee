/*
 * Applied to a NavDeepLinkDslBuilder so the inquiry destination matches its links.
 */
package app.navigation.scanner

import androidx.navigation.NavDeepLinkDslBuilder
import app.core2.Environment

internal class InquiryDeepLinkBuilder(
    private val environment: Environment,
) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        // One segment after inquiryUrl, so a link ending in "/42" gives inquiryId 42.
        navDeepLink.uriPattern =
            "${environment.inquiryUrl}/{inquiryId}"
    }
}
