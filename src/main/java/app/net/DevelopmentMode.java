package app.net;

/**
 * Whether development mode is on; it is enabled by setting the "io.ktor.development" system
 * property to "true".
 */
public abstract class DevelopmentMode {

    public static final boolean DEVELOPMENT;

    static {
        boolean z;
        // The property is read only once, at class initialization, so setting it later has no
        // effect.
        String property = System.getProperty("io.ktor.development");
        if (property != null) {
            // parseBoolean ignores case: "TRUE" enables development mode, while "1" or "yes" gives
            // false.
            z = Boolean.parseBoolean(property);
        } else {
            z = false;
        }
        DEVELOPMENT = z;
    }
}
