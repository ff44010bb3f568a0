/*
 * Starts the app as the launcher does and checks that the launch intent carries both pack lists,
 * parsed from the shipped contents. It then draws the whole window into a bitmap and writes it out
 * as a PNG. A second test checks the image-data versions and sticker URIs that StickerAssets
 * derives from the same contents.
 */
package com.example.samplestickerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.stickerpacks.StickerAssets;
import app.stickerpacks.StickerPack;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    /** The README's start: the launcher leads to the main screen, whose screenshot is written. */
    @Test
    public void launcherStartsTheMainScreenWithBothLists() throws Exception {
        StickerPackListActivity activity = startMainScreen();
        Intent intent = activity.getIntent();
        // Both lists travel as parcelable extras under these keys.
        ArrayList<StickerPack> packs = intent.getParcelableArrayListExtra("sticker_pack_list");
        ArrayList<StickerPack> newArrivals = intent.getParcelableArrayListExtra("new_arrival_sticker_pack_list");
        assertEquals("cats", packs.get(0).identifier);
        assertEquals(4, packs.get(0).stickers.size());
        assertEquals("space", newArrivals.get(0).identifier);
        assertEquals("sports", newArrivals.get(1).identifier);
        awaitImages(activity);
        View root = activity.getWindow().getDecorView();
        // Native graphics mode makes the draw produce real pixels, and the bitmap matches the
        // decor view's size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void imageDataVersionComesFromTheShippedContents() {
        startMainScreen();
        assertEquals("2", StickerAssets.getImageDataVersion(application, "fruits"));
        assertEquals("3", StickerAssets.getImageDataVersion(application, "sports"));
        // An unknown pack gives null rather than throwing.
        assertNull(StickerAssets.getImageDataVersion(application, "no-such-pack"));
        // The URI is built from the pack identifier and the file name alone.
        assertEquals("asset:///cats/cat_1.png", StickerAssets.getStickerUri("cats", "cat_1.png").toString());
    }
}
