/*
 * Indexed by EventPriority ordinal: 2 holds 1 (urgent), 1 holds 2 (VERY_LOW), 0 holds 3, and all
 * others keep 0. Both 3 and 0 reach the DEFAULT branch.
 */
package app.codec;

public final class PriorityMap {
    // Maps priority ordinals to the cases of CachedEntryStore.buildEntry
    public static final int[] PRIORITY_CASES = new int[k7.EventPriority.values().length];

    static {
        try {
            PRIORITY_CASES[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PRIORITY_CASES[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PRIORITY_CASES[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
