package config;

import encoding.Handler2;

/** Where encoders are registered for their types. */
public interface Registry {
    <U> Registry register(Class<U> type, Handler2<? super U> encoder);
}
