/*
 * Holds the values ContactCreator reads, fixed once built: five strings and two SettingsBundle
 * values, each kept as the reference given.
 */
package app.codec;

/** What ContactCreator reads: five strings, then two SettingsBundle values. */
public final class ContactInfo {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final SettingsBundle settingsBundle;
    public final SettingsBundle settingsBundle2;

    /**
     * Takes the arguments in field order and stores each one as is; nothing here checks for null.
     */
    public ContactInfo(String first, String second, String third, String fourth, String fifth, SettingsBundle settingsBundle, SettingsBundle settingsBundle2) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.settingsBundle = settingsBundle;
        this.settingsBundle2 = settingsBundle2;
    }
}
