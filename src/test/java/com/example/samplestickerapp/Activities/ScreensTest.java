/*
 * Walks the secondary screens on a 360 by 640 dp, xhdpi device. It covers the how-to screen,
 * opened from the drawer and closed by its Back text or the back key; the home screen's list and
 * search box; and the privacy screen's WebView. It also pins sample results of the
 * StringBuilderHelper text helpers. Each screen checked here hides its action bar.
 */
package com.example.samplestickerapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.samplestickerapp.AppTest;
import com.example.samplestickerapp.StickerPackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import app.text.StringBuilderHelper;
import sticker.wastickerapps.stickersforwhatsapp.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest extends AppTest {

    /**
     * Returns the first view under the window whose text matches the resource; views.get(0) throws
     * IndexOutOfBoundsException when nothing matches.
     */
    public static View withText(Activity activity, int text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    /**
     * A closing screen must both finish and queue fade_in to enter and slide_to_bottom to exit.
     */
    public static void assertClosedWithTheTransition(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_to_bottom, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void howToOpensFromTheDrawerAndClosesWithTheTransition() {
        StickerPackListActivity list = startMainScreen();
        list.findViewById(R.id.how_to_use).performClick();
        HowToUseActivity howTo = Robolectric.buildActivity(HowToUseActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertFalse(howTo.getSupportActionBar().isShowing());
        assertTrue(withText(howTo, R.string.how_to_use_text).isShown());
        withText(howTo, R.string.back).performClick();
        assertClosedWithTheTransition(howTo);

        // Built without an intent, showing that the screen closes the same way however it was
        // opened.
        HowToUseActivity again = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        again.onBackPressed();
        assertClosedWithTheTransition(again);
    }

    @Test
    public void homeScreenListsFiveRowsAndWidensItsSearchBox() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(home.getSupportActionBar().isShowing());
        // Five rows are laid out on the 640dp-tall screen, and the fifth must actually be on
        // screen, not merely bound.
        assertEquals(5, home.stickerPacksList.getChildCount());
        assertTrue(home.stickerPacksList.getChildAt(4).isShown());
        // At xhdpi the 360dp width is 720 pixels, so the focused search box must be 610 pixels
        // wide and shrink back to 60 when focus leaves.
        int width = home.getWindowManager().getDefaultDisplay().getWidth();
        assertTrue(home.searchEditText.requestFocus());
        assertEquals(width - 110, home.searchEditText.getLayoutParams().width);
        home.searchEditText.clearFocus();
        assertEquals(60, home.searchEditText.getLayoutParams().width);
    }

    @Test
    public void privacyScreenLoadsThePolicyOverHttpsWithJavaScript() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertFalse(privacy.getSupportActionBar().isShowing());
        assertTrue(privacy.webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://stickerapp.example/privacy-policy", shadowOf(privacy.webView).getLastLoadedUrl());
    }

    @Test
    public void textHelpersGiveWhatTheirDocsSay() {
        // Fixed sample results; a zero third argument must raise ArithmeticException rather than
        // return a value.
        assertEquals(11, StringBuilderHelper.scaleAndOffset(7, 3, 2, 1));
        assertThrows(ArithmeticException.class, () -> StringBuilderHelper.scaleAndOffset(7, 3, 0, 1));
        assertEquals(9, StringBuilderHelper.offsetByLength(null, 5));
        assertEquals(8, StringBuilderHelper.offsetByLength("abc", 5));
        assertEquals("start:ab", StringBuilderHelper.appendTwo(new StringBuilder("start:"), "a", "b"));

        RecyclerView view = new RecyclerView(application);
        StringBuilder builder = new StringBuilder("view:");
        // appendViewInfo writes into the builder it is given and returns that builder's text,
        // which must begin with the prefix, a space and the view's toString.
        String info = StringBuilderHelper.appendViewInfo(view, builder);
        assertEquals(builder.toString(), info);
        assertTrue(info.startsWith("view: " + view));

        HashMap<String, String> map = new HashMap<>();
        // A null first argument must fail before the map is touched, leaving it empty.
        assertThrows(NullPointerException.class, () -> StringBuilderHelper.putEncodedValue(null, map, "key"));
        assertTrue(map.isEmpty());
    }
}
