/*
 * Carries what PayloadCreator reads: one ShareDetails, two strings and four arrays, each stored as
 * given.
 */
package app.codec;

/** What PayloadCreator reads from ids 2 to 8. */
public final class PayloadData {
    public final ShareDetails shareDetails;
    public final String firstText;
    public final String secondText;
    /**
     * The arrays are kept by reference, not copied, so changing an element of a passed array
     * changes what this object holds.
     */
    public final PayloadEntry[] entries;
    public final HashUtil[] hashUtils;
    public final String[] strings;
    public final PayloadRecord[] records;

    public PayloadData(ShareDetails shareDetails, String firstText, String secondText, PayloadEntry[] entries, HashUtil[] hashUtils, String[] strings, PayloadRecord[] records) {
        this.shareDetails = shareDetails;
        this.firstText = firstText;
        this.secondText = secondText;
        this.entries = entries;
        this.hashUtils = hashUtils;
        this.strings = strings;
        this.records = records;
    }
}
