/*
 * Logs two kinds of Firebase Analytics events, each carrying the given bundle name under one
 * parameter key. A shared instance is offered, and every call fetches the analytics instance again
 * from the activity it is passed before logging.
 */
package app.prefs;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    /**
     * Overwritten on each log call, so it holds whatever instance the latest call fetched.
     */
    public FirebaseAnalytics analytics;
    public Analytics() {

    }

    public static final Analytics INSTANCE = new Analytics();

    public void logBundleAdded(Activity mActivity, String bundleName) {
        analytics = FirebaseAnalytics.getInstance(mActivity);
        Bundle params = new Bundle();
        params.putString("bundle_name", bundleName);
        analytics.logEvent("bundle_added", params);
    }

    public void logEventDetail(Activity mActivity, String bundleName) {
        analytics = FirebaseAnalytics.getInstance(mActivity);
        Bundle params = new Bundle();
        params.putString("bundle_name", bundleName);
        analytics.logEvent("event_detail", params);
    }
}
