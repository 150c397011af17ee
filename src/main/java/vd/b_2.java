package vd;

/** A value HashUtil.optionOf returns. */
public abstract class b_2 {
}
