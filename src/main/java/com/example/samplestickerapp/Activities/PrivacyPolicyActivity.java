/*
 * Shows the privacy policy page inside a WebView on a screen with the action bar hidden.
 */
package com.example.samplestickerapp.Activities;

import android.os.Bundle;
import android.webkit.WebView;

import app.activity.BaseActivity;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class PrivacyPolicyActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        webView = findViewById(R.id.webView);
        // JavaScript is switched on before loadUrl, so scripts on the policy page run from its
        // first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://stickerapp.example/privacy-policy");
    }
}
