package app.stickerpacks;

public class AppConfig {
    public static Boolean debugEnabled;
    /**
     * The chained assignment sets both debugEnabled and analyticsEnabled to true at class
     * initialisation.
     */
    public static Boolean analyticsEnabled = debugEnabled = true;
    public static String buildTag = "c7927265";
    public static int maxRetries = 3;
}
