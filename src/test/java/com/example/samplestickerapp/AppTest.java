package com.example.samplestickerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does; clears the state that lives in static fields between tests. */
public abstract class AppTest {
    public Application application;

    @Before
    public void resetStaticState() {
        application = RuntimeEnvironment.getApplication();
        app.prefs.SharedPrefs.INSTANCE = null;
    }

    /** The launcher, then the main screen it starts, with the main looper idle. */
    public StickerPackListActivity startMainScreen() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ActivityController<StickerPackListActivity> main = Robolectric.buildActivity(StickerPackListActivity.class, shadowOf(entry).getNextStartedActivity());
        main.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** Waits until every SimpleDraweeView under the activity's window shows its image. */
    public static void awaitImages(android.app.Activity activity) throws InterruptedException {
        List<SimpleDraweeView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        long end = SystemClock.uptimeMillis() + 10000;
        for (SimpleDraweeView view : views) {
            while (!view.getHierarchy().hasImage() && SystemClock.uptimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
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
