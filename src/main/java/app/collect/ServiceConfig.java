/*
 * Copies ten values from a ServiceConfigSource under new names: nameA to nameD become name,
 * version, host and path; extra becomes tags; label becomes region; the three flags become
 * enabled, secure and cached; and level becomes timeout.
 */
package app.collect;

import app.codec.ServiceConfigSource;

public final class ServiceConfig {

    public final String name;
    public final String version;
    public final String host;
    public final String path;
    public final ImmutableList<String> tags;
    public final String region;
    public final Boolean enabled;
    public final Boolean secure;
    public final Boolean cached;
    public final Integer timeout;

    public ServiceConfig(ServiceConfigSource source) {
        this.name = source.nameA;
        this.version = source.nameB;
        this.host = source.nameC;
        this.path = source.nameD;
        // Only the raw ImmutableList type is checked at runtime. Any other type throws ClassCastException.
        this.tags = (ImmutableList<String>) source.extra;
        this.region = source.label;
        // Boxed values are copied as references, so a null in the source stays null here.
        this.enabled = source.flagOne;
        this.secure = source.flagTwo;
        this.cached = source.flagThree;
        this.timeout = source.level;
    }
}
