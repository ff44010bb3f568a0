package com.example.samplestickerapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.unity3d.ads.UnityAds;

import d.f.d.g0;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does; clears the state that lives in static fields between tests. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    public Application application;
    public ActivityController<StickerPackListActivity> mainScreen;

    @Before
    public void resetStaticState() {
        application = RuntimeEnvironment.getApplication();
        // A static field outlives a single test, so it is cleared to keep one test's preferences
        // out of the next.
        app.prefs.SharedPrefs.INSTANCE = null;
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // These lists are static and would otherwise carry listeners and placements over from
        // earlier tests.
        UnityAds.listeners.clear();
        UnityAds.readyPlacements.clear();
        UnityAds.loadedPlacements.clear();
        g0 mediation = g0.s();
        mediation.ready = mediation.F = mediation.initialised = false;
        mediation.placement = null;
        mediation.shownPlacement = null;
        mediation.g.b = null;
        mediation.resumedActivity = null;
    }

    /**
     * The events that Firebase Analytics has stored in its local database, decoded as text.
     * Firebase binds itself to the first application that calls it, for the whole JVM: Maven runs
     * each test class in a JVM of its own, and a test that reads these must be the first of its
     * class to log an event.
     */
    public String recordedEvents(String expected) throws InterruptedException {
        StringBuilder events = new StringBuilder();
        // Ten seconds, as 10_000_000_000 ns. Past that, whatever was read is returned, and the
        // caller's assertion fails.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!events.toString().contains(expected) && System.nanoTime() < end) {
            Thread.sleep(50);
            // The main looper is idled each round so that work posted to it can progress.
            shadowOf(Looper.getMainLooper()).idle();
            File file = application.getDatabasePath("google_app_measurement_local.db");
            if (!file.exists()) {
                continue;
            }
            // Each read starts over, so the text holds only the latest snapshot of the table.
            events.setLength(0);
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor cursor = db.rawQuery("SELECT entry FROM messages", null)) {
                while (cursor.moveToNext()) {
                    // ISO-8859-1 maps each byte to one char, so event names stored as plain bytes
                    // appear intact in the text.
                    events.append(new String(cursor.getBlob(0), StandardCharsets.ISO_8859_1));
                }
            } catch (SQLiteException notCreatedYet) {
                // The file can exist before its table does; such a round counts as empty and the
                // loop retries.
                events.setLength(0);
            }
        }
        return events.toString();
    }

    /** The launcher, then the controller of the main screen it starts, not yet created. */
    public ActivityController<StickerPackListActivity> buildMainScreen() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // Started with the intent the launcher sent, so it carries both parcelled pack lists.
        return mainScreen = Robolectric.buildActivity(StickerPackListActivity.class, shadowOf(entry).getNextStartedActivity());
    }

    /** The launcher, then the main screen it starts, with the main looper idle. */
    public StickerPackListActivity startMainScreen() {
        buildMainScreen().setup();
        // Idling runs the work the screens posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return mainScreen.get();
    }

    /** Waits until every SimpleDraweeView under the activity's window shows its image. */
    public static void awaitImages(android.app.Activity activity) throws InterruptedException {
        List<SimpleDraweeView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        long end = System.nanoTime() + 10_000_000_000L;
        for (SimpleDraweeView view : views) {
            // One ten-second deadline is shared by all views, not ten seconds each.
            while (!view.getHierarchy().hasImage() && System.nanoTime() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        drawFrames(activity);
    }

    /** Lets animations that advance only when frames are drawn run for half a second. */
    public static void drawFrames(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out window, because a zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms each, about 480 ms in all.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    public static void collect(View view, List<SimpleDraweeView> out) {
        if (view instanceof SimpleDraweeView) {
            out.add((SimpleDraweeView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
