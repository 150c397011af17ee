package hc;

/** A provider of a value (Firebase's inject Provider). */
public interface Provider<T> {
    T get();
}
