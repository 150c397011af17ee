/*
 * A mutable holder for four names, an extra object, a label, three Boolean flags and a level. The
 * constructor ignores its int argument and leaves every field null.
 */
package app.codec;

public final class ServiceConfigSource {
    public String nameA;
    public String nameB;
    public String nameC;
    public String nameD;
    public Object extra;
    public String label;
    public Boolean flagOne;
    public Boolean flagTwo;
    public Boolean flagThree;
    public Integer level;

    public ServiceConfigSource(int r) {
    }
}
