package hc;

/** A provider of a value (Firebase's inject Provider). */
public interface b_2<T> {
    T get();
}
