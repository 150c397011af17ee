package app.collect;

import app.codec.ServiceConfigSource;
import app.collect.k6_2;

public final class ServiceConfig {

    public final String name;
    public final String version;
    public final String host;
    public final String path;
    public final k6_2<String> tags;
    public final String region;
    public final Boolean enabled;
    public final Boolean secure;
    public final Boolean cached;
    public final Integer timeout;

    /**
     * Copies references, not contents. The Boolean and Integer fields may be null.
     */
    public ServiceConfig(ServiceConfigSource source) {
        this.name = source.name;
        this.version = source.version;
        this.host = source.host;
        this.path = source.path;
        // Only the raw k6_2 type is checked at runtime. Any other type throws ClassCastException.
        this.tags = (k6_2<String>) source.tags;
        this.region = source.region;
        this.enabled = source.enabled;
        this.secure = source.secure;
        this.cached = source.cached;
        this.timeout = source.timeout;
    }
}
