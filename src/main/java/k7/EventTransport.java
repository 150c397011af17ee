package k7;

/** Sends events (datatransport's Transport): a = send. */
public interface f_2<T> {
    void a(c_2<T> event);
}
