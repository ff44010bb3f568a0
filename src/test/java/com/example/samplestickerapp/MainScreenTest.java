/*
 * Drives the main sticker-pack screen through the activity, checking its two tabs, the pack rows
 * and their preview columns, the drawer's links, the rate dialog and rate row, and the search box.
 * Each test starts the screen with startMainScreen and reaches into its fragments and views
 * through the static helpers. Work posted to the main looper runs only when the test idles it, so
 * steps that change state idle before they assert. The rate flag is read back from SharedPrefs,
 * and the ads flag from the static field on BaseActivity.
 */
package com.example.samplestickerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.samplestickerapp.Activities.HowToUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.BaseActivity;
import app.prefs.SharedPrefs;
import app.ratedialog.RateDialog;
import app.stickerlist.NewArrivalFragment;
import app.stickerlist.StickerPackListFragment;
import app.stickerpacks.StickerPack;
import app.stickerpacks.StickerPackListAdapter;
import app.stickerpacks.StickerPackViewHolder;
import app.viewholders.RateViewHolder;
import sticker.wastickerapps.stickersforwhatsapp.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest extends AppTest {
    /**
     * The store link that every rate action in these tests must open.
     */
    public static final String MARKET = "market://details?id=sticker.wastickerapps.stickersforwhatsapp";

    /**
     * Returns the first attached fragment of the given type; if none is attached, get() throws
     * NoSuchElementException rather than returning null.
     */
    public static <T extends Fragment> T tab(StickerPackListActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Gives null when the row at that position has not been laid out, so callers only ask for rows
     * that fit on screen.
     */
    public static StickerPackViewHolder row(RecyclerView list, int position) {
        return (StickerPackViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Each tab must carry a custom view; an out-of-range position makes getTabAt return null and
     * this throws.
     */
    public static View tabView(StickerPackListActivity activity, int position, int id) {
        return activity.tabLayout.getTabAt(position).getCustomView().findViewById(id);
    }

    public int textColor(StickerPackListActivity activity, int position) {
        return ((TextView) tabView(activity, position, R.id.tv_tab)).getCurrentTextColor();
    }

    public boolean isRated() {
        return SharedPrefs.getInstance(application).preferences.getBoolean("isRated", false);
    }

    @Test
    public void tabsShowTheirTitlesAndIconsAndColourTheSelectedOne() {
        StickerPackListActivity activity = startMainScreen();
        int selected = application.getColor(R.color.baseColor);
        int other = application.getColor(R.color.inactiveAddButtonColor);
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals(application.getString(R.string.tab1), ((TextView) tabView(activity, 0, R.id.tv_tab)).getText().toString());
        assertEquals(application.getString(R.string.tab2), ((TextView) tabView(activity, 1, R.id.tv_tab)).getText().toString());
        assertEquals(R.drawable.home, shadowOf(((ImageView) tabView(activity, 0, R.id.iv_tab)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.favourite, shadowOf(((ImageView) tabView(activity, 1, R.id.iv_tab)).getDrawable()).getCreatedFromResId());
        assertEquals(selected, textColor(activity, 0));

        // Switching without smooth scrolling lets the colour checks run straight after the call.
        activity.stickerPager.setCurrentItem(1, false);
        assertEquals(selected, textColor(activity, 1));
        assertEquals(other, textColor(activity, 0));
        activity.stickerPager.setCurrentItem(0, false);
        assertEquals(selected, textColor(activity, 0));
        assertEquals(other, textColor(activity, 1));
    }

    @Test
    public void eachTabListsItsPacksWithPreviewsAndEndsWithTheRateRow() {
        StickerPackListActivity activity = startMainScreen();
        StickerPackListFragment packs = tab(activity, StickerPackListFragment.class);
        // 672 px of row hold five 128 px columns: capped to four, the 160 px left over make three gaps.
        assertEquals(4, packs.adapter.maxPreviewImages);
        // 160 px of spare width spread over three gaps is 160 / 3 = 53, with the fraction dropped.
        assertEquals(53, packs.adapter.previewLeftPadding);
        StickerPackViewHolder cats = row(packs.recyclerView, 0);
        StickerPack pack = packs.adapter.packs.get(0);
        assertEquals("Cats", cats.titleView.getText().toString());
        assertEquals("Sticker Studio", cats.publisherView.getText().toString());
        assertEquals(Formatter.formatShortFileSize(activity, pack.totalSize), cats.fileSizeView.getText().toString());
        assertEquals(R.drawable.add_pack, shadowOf(cats.addButton.getDrawable()).getCreatedFromResId());
        assertEquals(4, cats.imagePreviewContainer.getChildCount());
        // The second pack has only three stickers, so its row shows three previews even though
        // four columns fit.
        assertEquals(3, row(packs.recyclerView, 1).imagePreviewContainer.getChildCount());
        assertEquals(3, packs.adapter.getItemCount());
        // Position 2, after the two packs, holds the rate row.
        assertTrue(packs.recyclerView.findViewHolderForAdapterPosition(2) instanceof RateViewHolder);

        pack.setAdded(true);
        packs.adapter.notifyItemChanged(0);
        // The change notice only takes effect after the main looper runs the relayout, so the row
        // is read after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.added_pack, shadowOf(row(packs.recyclerView, 0).addButton.getDrawable()).getCreatedFromResId());

        activity.stickerPager.setCurrentItem(1, false);
        // Idling lets the pager attach and lay out the second tab before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView newArrivals = tab(activity, NewArrivalFragment.class).recyclerView;
        assertEquals("Space", row(newArrivals, 0).titleView.getText().toString());
        assertEquals(4, row(newArrivals, 1).imagePreviewContainer.getChildCount());
        assertTrue(newArrivals.findViewHolderForAdapterPosition(2) instanceof RateViewHolder);

        // An adapter built from an empty list still reports one item, whose view type is a layout
        // id.
        StickerPackListAdapter empty = new StickerPackListAdapter(new ArrayList<>(), null, activity);
        assertEquals(1, empty.getItemCount());
        assertEquals(R.layout.suggestion_list_item, empty.getItemViewType(0));
    }

    @Test
    @Config(qualifiers = "w200dp-h640dp-xhdpi")
    public void previewColumnsFollowTheRowWidth() {
        StickerPackListFragment packs = tab(startMainScreen(), StickerPackListFragment.class);
        // 352 px of row hold two 128 px columns, with the 96 px left over between them.
        assertEquals(2, packs.adapter.maxPreviewImages);
        assertEquals(96, packs.adapter.previewLeftPadding);
        assertEquals(2, row(packs.recyclerView, 0).imagePreviewContainer.getChildCount());
    }

    @Test
    @Config(qualifiers = "w140dp-h640dp-xhdpi")
    public void aRowNarrowerThanTwoColumnsShowsOnePreviewInBothTabs() {
        StickerPackListActivity activity = startMainScreen();
        activity.stickerPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // 232 px of row hold one 128 px column, which has no gap to pad.
        for (StickerPackListAdapter adapter : Arrays.asList(tab(activity, StickerPackListFragment.class).adapter, tab(activity, NewArrivalFragment.class).adapter)) {
            assertEquals(1, adapter.maxPreviewImages);
            assertEquals(0, adapter.previewLeftPadding);
        }
    }

    @Test
    public void resumingRefreshesEachPacksImageDataVersion() throws InterruptedException {
        StickerPackListFragment packs = tab(startMainScreen(), StickerPackListFragment.class);
        for (StickerPack pack : packs.stickerPacks) {
            pack.setImageDataVersion("stale");
        }
        List<StickerPack> before = packs.adapter.packs;
        mainScreen.pause().resume();
        // Polls at most 500 times, 20 ms apart (about ten seconds), until the adapter holds a new
        // list object, which shows the reload has finished.
        for (int i = 0; i < 500 && packs.adapter.packs == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", packs.adapter.packs.get(0).imageDataVersion);
        assertEquals("2", packs.adapter.packs.get(1).imageDataVersion);
        // The third pack has no version on record, so the refreshed value is null.
        assertNull(packs.adapter.packs.get(2).imageDataVersion);
    }

    @Test
    public void drawerOpensFromTheMenuAndItsItemsOpenTheirScreensAndLinks() {
        StickerPackListActivity activity = startMainScreen();
        ArrayList<View> menu = new ArrayList<>();
        // Finds the menu button by its text, since the test has no id for it.
        activity.getWindow().getDecorView().findViewsWithText(menu, application.getString(R.string.menu), View.FIND_VIEWS_WITH_TEXT);
        menu.get(0).performClick();
        drawFrames(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));

        activity.findViewById(R.id.how_to_use).performClick();
        assertEquals(HowToUseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.share).performClick();
        // Sharing starts a chooser, so the send intent is the one wrapped in the started intent's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=sticker.wastickerapps.stickersforwhatsapp"));

        activity.findViewById(R.id.privacy_policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://policy.example/privacy-policy.html?m=1"), policy.getData());
        // Every bit of this mask must be set on the intent; other flags may be set as well.
        assertEquals(1208483840, policy.getFlags() & 1208483840);

        activity.findViewById(R.id.rate_us).performClick();
        // Choosing to rate stores the answer before the store link opens.
        assertTrue(isRated());
        assertEquals(Uri.parse(MARKET), shadowOf(activity).getNextStartedActivity().getData());

        // With no app for market: links, the store's web page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=sticker.wastickerapps.stickersforwhatsapp"));
        // Only the web intent gets a resolving activity, so the store link stays unresolved.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, Robolectric throws ActivityNotFoundException for the unresolved
        // store link, which sends the click down its fallback path.
        shadowOf(application).checkActivities(true);
        activity.findViewById(R.id.rate_us).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateDialogShowsTwelveSecondsAfterResumeUntilItIsAnswered() {
        startMainScreen();
        // Eleven seconds show nothing; the extra second brings the total to twelve, when the
        // dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(BaseActivity.adsEnabled);

        // Cancelling still stores the rated flag and turns off the static ads flag.
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(isRated());
        assertFalse(BaseActivity.adsEnabled);

        // Once the rate answer is stored, another resume and twelve more seconds bring no new
        // dialog: the latest is the same hidden one.
        mainScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void acceptingTheRateDialogOpensTheStore() {
        StickerPackListActivity activity = startMainScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        dialog.acceptButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(isRated());
        assertFalse(BaseActivity.adsEnabled);
        assertEquals(Uri.parse(MARKET), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateRowStoresTheAnswerAndOpensTheStore() {
        StickerPackListActivity activity = startMainScreen();
        // Row 2 is the rate row, placed after the two packs.
        tab(activity, StickerPackListFragment.class).recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(isRated());
        assertEquals(Uri.parse(MARKET), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void searchBoxWidensOnFocusAndShrinksAfter() {
        StickerPackListActivity activity = startMainScreen();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        assertTrue(activity.searchEditText.requestFocus());
        // While the box has focus, its width is the display width less 110 px; without focus it
        // drops back to 60 px.
        assertEquals(width - 110, activity.searchEditText.getLayoutParams().width);
        activity.searchEditText.clearFocus();
        assertEquals(60, activity.searchEditText.getLayoutParams().width);
    }
}
