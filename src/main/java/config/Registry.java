package config;

import encoding.ObjectEncoder;

/** Where encoders are registered for their types. */
public interface Registry {
    <U> Registry register(Class<U> type, ObjectEncoder<? super U> encoder);
}
