package config;

/**
 * Build switches: DEBUG_MODE asks for test ads.
 */
public final class AppConfig {
    /**
     * Final and false, so this build asks for no test ads.
     */
    public static final Boolean DEBUG_MODE = Boolean.FALSE;

    private AppConfig() {
    }
}
