package app.stickerpacks;

import android.app.Activity;

public class ActivityHelper {
    /**
     * Reading ironSourceAppKey forces AppConfig's static initialisation. The activity is not kept.
     */
    public ActivityHelper(Activity activity) {
        String tag = AppConfig.ironSourceAppKey;
    }
}
