/*
 * Holds two consecutive int constants, 2131623936 and 2131623937.
 */
package app.navigation;

public final class LibraryStringRes {
    public static final int mtrl_badge_content_description = 2131623936;
    public static final int product_item_variants = 2131623937;
}
