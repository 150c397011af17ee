package ai.dorrorix;

/** Build constants that the code reads. */
public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
