package vd;

/** The option of HashUtil.optionOf: 0 for true, 1 for false. */
public final class k_2 extends b_2 {
    public final int option;

    public k_2(int option) {
        this.option = option;
    }
}
