package app.core;

public final class AppConfig {

    public static final AppConfig instance = new AppConfig();

    /**
     * Mutable static flags shared process-wide; readers see whatever was assigned last.
     */
    public static boolean enabled = false;
    public static String cacheKey = "zy";
    /** The server's address (the Retrofit base URL); the start command and tests point it at the stand-in server. */
    public static String baseUrl = "http://api.service.example/app/";
    /** Where the collection QR image is uploaded. */
    public static String uploadUrl = "https://api.upload.example/app/uploadQrCode";
}
