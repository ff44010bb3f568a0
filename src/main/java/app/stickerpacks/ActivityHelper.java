package app.stickerpacks;

import android.app.Activity;

public class ActivityHelper {
    /**
     * The activity is not kept.
     */
    public ActivityHelper(Activity activity) {
    }
}
