/*
 * Checks the details screen end to end: tapping the first list row opens it for the cats pack, its
 * four previews load, a detail event is recorded and Up closes it with the fade-in transition. A
 * second test round-trips a fully filled StickerPack through a Parcel and compares every listed
 * field. AddPackTest reuses firstTab.
 */
package com.example.samplestickerapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.samplestickerapp.AppTest;
import com.example.samplestickerapp.StickerPackListActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.stickerlist.StickerPackListFragment;
import app.stickerpacks.StickerFile;
import app.stickerpacks.StickerPack;
import sticker.wastickerapps.stickersforwhatsapp.R;

@RunWith(RobolectricTestRunner.class)
public class PackDetailsTest extends AppTest {

    /**
     * get() throws NoSuchElementException when no list fragment is attached yet, so call this only
     * after the main screen is set up.
     */
    public static StickerPackListFragment firstTab(StickerPackListActivity activity) {
        return (StickerPackListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StickerPackListFragment).findFirst().get();
    }

    @Test
    public void tappingAPackRowOpensItsDetails() throws Exception {
        StickerPackListActivity list = startMainScreen();
        RecyclerView packs = firstTab(list).recyclerView;
        // Adapter position 0 is the first pack of the shipped sticker_packs list, whose identifier
        // is checked below as cats.
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("show_up_button", false));

        // Replaying the started intent means the pack arrives through the same Parcelable extra
        // the app uses.
        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
        assertEquals("cats", details.stickerPack.identifier);
        assertEquals(4, details.stickerPack.stickers.size());
        // Fresco decodes in the background, so each preview is polled until it holds an image
        // before the child views are counted.
        awaitImages(details);
        assertEquals(4, details.stickerList.getChildCount());
        for (int i = 0; i < 4; i++) {
            SimpleDraweeView preview = details.stickerList.getChildAt(i).findViewById(R.id.sticker_preview);
            assertTrue(preview.getHierarchy().hasImage());
        }
        // The detail event carries the pack's display name, Cats, not its identifier.
        assertTrue(recordedEvents("event_detail").contains("Cats"));

        ActionBar actionBar = details.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // android.R.id.home is the Up item; the screen answers by finishing with fade_in as its
        // enter animation.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
        assertEquals(R.anim.fade_in, shadowOf(details).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void packComesBackWholeFromAParcel() {
        StickerPack pack = new StickerPack("id", "publisher", "name", "https://site.example", "mail@site.example",
                "https://site.example/policy", "https://site.example/licence", "https://play.example", "https://ios.example", false, true);
        pack.setTrayImageFile("tray.png");
        pack.setImageDataVersion("7");
        pack.setAdded(true);
        StickerFile first = new StickerFile("a.png", Arrays.asList("a.png"));
        first.sizeBytes = 100;
        // Giving one sticker two image files checks that lists longer than one survive the round
        // trip.
        StickerFile second = new StickerFile("b.png", Arrays.asList("b.png", "c.png"));
        second.sizeBytes = 250;
        pack.setStickers(Arrays.asList(first, second));

        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading, or createFromParcel would start past the
        // written data.
        parcel.setDataPosition(0);
        StickerPack copy = StickerPack.CREATOR.createFromParcel(parcel);
        assertEquals(fields(pack), fields(copy));
        // 350 is 100 + 250, the two stickers' sizes.
        assertEquals(350, copy.totalSize);
    }

    public static List<Object> fields(StickerPack pack) {
        return Arrays.asList(pack.identifier, pack.publisher, pack.name, pack.publisherEmail, pack.publisherWebsite,
                pack.privacyPolicyUrl, pack.licenseAgreementUrl, pack.androidPlayStoreLink, pack.iosAppStoreLink,
                pack.isEnabled, pack.isAnimated, pack.trayImageFile, pack.imageDataVersion, pack.isAdded, pack.totalSize,
                pack.stickers.get(0).name, pack.stickers.get(0).imageFiles, pack.stickers.get(1).name,
                pack.stickers.get(1).imageFiles, pack.stickers.get(1).sizeBytes);
    }
}
