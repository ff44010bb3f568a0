/*
 * Opens one private preferences file and a single editor on it, shared through a lazily created
 * singleton.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static SharedPrefs INSTANCE;

    /**
     * Only the first call's context builds the instance; contexts passed to later calls are
     * ignored.
     */
    public static synchronized SharedPrefs getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SharedPrefs(context);
        }
        return INSTANCE;
    }

    public SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
