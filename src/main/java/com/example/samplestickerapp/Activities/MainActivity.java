/*
 * Shows the sticker pack home screen. onCreate hides the action bar, makes the search field grow
 * while focused, and fills a top-down RecyclerView through a StickerHomeAdapter given this
 * activity.
 */
package com.example.samplestickerapp.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.adapter.StickerHomeAdapter;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class MainActivity extends BaseActivity {

    public RecyclerView stickerPacksList;
    public EditText searchEditText;
    public StickerHomeAdapter stickerPackAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        stickerPacksList = findViewById(R.id.rv_sticker_packs);

        searchEditText = findViewById(R.id.et_search);
        // Widen the search field while it has focus, shrink it back otherwise
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both widths are raw pixels. On a 1080-pixel-wide display a focused field becomes
                // 1080 - 110 = 970 pixels, leaving 110 pixels of the display width. An unfocused
                // field drops to a fixed 60 pixels whatever the screen size.
                int width = getWindowManager().getDefaultDisplay().getWidth();
                ViewGroup.LayoutParams params = searchEditText.getLayoutParams();
                if (hasFocus) {
                    params.width = width - 110;
                } else {
                    params.width = 60;
                }
                searchEditText.setLayoutParams(params);
                searchEditText.requestLayout();
            }
        });

        // A vertical list that is not reversed, giving a top-down list of packs.
        stickerPacksList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is built after the layout manager is set and takes the activity itself as
        // its argument.
        stickerPackAdapter = new StickerHomeAdapter(this);
        stickerPacksList.setAdapter(stickerPackAdapter);
    }
}
