/*
 * Four int constants named by font weight, numbered consecutively from 2131230720.
 */
package app.core2;

public final class FontResources {

    public static final int inter_bold = 2131230720;
    public static final int inter_light = 2131230721;
    public static final int inter_medium = 2131230722;
    public static final int inter_regular = 2131230723;
}
