// Stand-in for the Unity Ads SDK, which no registry serves. It acts as a network with no ad to
// give: each load answers the listeners with an error, posted on the main looper, and no placement
// is ready unless a test puts it in readyPlacements itself.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsError { NOT_INITIALIZED, NO_FILL, SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public static final List<IUnityAdsListener> listeners = new ArrayList<>();
    public static final Set<String> readyPlacements = new HashSet<>();
    public static final List<String> loadedPlacements = new ArrayList<>();
    public static String gameId;

    public static void initialize(Activity activity, String gameId, boolean testMode, boolean perPlacementLoad) {
        UnityAds.gameId = gameId;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void load(String placementId) {
        loadedPlacements.add(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsError(UnityAdsError.NO_FILL, "No fill for " + placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /** Plays the ready placement through to its end, which uses it up. */
    public static void show(Activity activity, String placementId) {
        // Start and finish reach each listener before this call returns; the real SDK reports the
        // finish only once the ad has played.
        readyPlacements.remove(placementId);
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
