package app.core;

public final class AppConfig {

    public static final AppConfig instance = new AppConfig();

    /**
     * Mutable static flags shared process-wide; readers see whatever was assigned last.
     */
    public static boolean enabled = false;
    public static String cacheKey = "zy";
    public static String baseUrl = "http://api.service.example/app/";
}
