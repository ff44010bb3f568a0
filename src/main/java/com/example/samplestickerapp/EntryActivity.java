package com.example.samplestickerapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.stickerpacks.StickerPackLoader;

/**
 * The launcher: loads the shipped sticker packs and hands both lists to the main screen.
 */
public class EntryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, StickerPackListActivity.class);
        // Both lists are parsed here at launch, so a broken contents.json throws before the main
        // screen starts.
        intent.putParcelableArrayListExtra("sticker_pack_list", StickerPackLoader.load(this, StickerPackLoader.PACKS));
        intent.putParcelableArrayListExtra("new_arrival_sticker_pack_list", StickerPackLoader.load(this, StickerPackLoader.NEW_ARRIVALS));
        startActivity(intent);
        // finish keeps the launcher out of the back stack.
        finish();
    }
}
