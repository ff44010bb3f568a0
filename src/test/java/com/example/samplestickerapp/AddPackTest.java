/*
 * Checks the add button of the second pack row. It must start, for a result, the messaging app's
 * enable-sticker-pack intent naming the fruits pack and the app's content provider authority, and
 * it must record a bundle_added event.
 */
package com.example.samplestickerapp;

import static com.example.samplestickerapp.Activities.PackDetailsTest.firstTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.stickerpacks.StickerPackViewHolder;
import sticker.wastickerapps.stickersforwhatsapp.R;

@RunWith(RobolectricTestRunner.class)
public class AddPackTest extends AppTest {

    @Test
    public void addButtonAsksTheMessagingAppToAddThePack() throws Exception {
        StickerPackListActivity list = startMainScreen();
        // Position 1 is the second shipped pack, fruits.
        StickerPackViewHolder row = (StickerPackViewHolder) firstTab(list).recyclerView.findViewHolderForAdapterPosition(1);
        row.addButton.performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("fruits", intent.getStringExtra("sticker_pack_id"));
        assertEquals("Fruits", intent.getStringExtra("sticker_pack_name"));
        assertEquals("sticker.wastickerapps.stickersforwhatsapp.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"));
        assertTrue(recordedEvents("bundle_added").contains("Fruits"));

        // With activity checking on, startActivity throws ActivityNotFoundException when no
        // installed activity handles the intent, so the second tap must show the not-installed
        // toast.
        shadowOf(application).checkActivities(true);
        row.addButton.performClick();
        assertEquals(application.getString(R.string.messaging_app_not_installed), ShadowToast.getTextOfLatestToast());
    }
}
