package app.stickerpacks;

public class AppConfig {
    public static Boolean unityTestMode;
    /**
     * The chained assignment sets both unityTestMode and unityPerPlacementLoad to true at class
     * initialisation.
     */
    public static Boolean unityPerPlacementLoad = unityTestMode = true;
    public static String ironSourceAppKey = "c7927265";
    public static int maxStickersInOneRow = 3;
}
