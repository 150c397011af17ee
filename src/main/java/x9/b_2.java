package x9;

/** The shadow view delegate a floating action button hands to its elevation helper. */
public interface b_2 {
}
