/*
 * Abstract base activity that gives its subclasses shared navigation and outward actions. Back and
 * up navigation both finish the screen with a custom exit animation. Helper methods open an
 * external web page, open this app's store listing after saving a rated flag in shared
 * preferences, or offer a plain-text recommendation through the system share chooser. Each launch
 * is a one-way intent and no result is read back.
 */
package app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringBuilderHelper;
import app.prefs.SharedPrefs;

import sticker.wastickerapps.stickersforwhatsapp.R;

public abstract class BaseActivity extends AppCompatActivity {
    public static boolean adsEnabled;

    /**
     * Finishes the activity directly instead of calling the superclass, so AppCompatActivity's own
     * back handling never runs.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.fade_in, R.anim.slide_to_bottom);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back path so both close the screen the same way; returning true
        // marks the event as handled.
        onBackPressed();
        return true;
    }

    public void openPrivacyPolicy() {
        Uri uri = Uri.parse("https://policy.example/privacy-policy.html?m=1");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public void rateApp() {
        SharedPrefs prefs = SharedPrefs.getInstance(this);
        // The flag is written and committed synchronously before any launch, so it stays set even
        // if opening the store then fails.
        prefs.editor.putBoolean("isRated", true);
        prefs.editor.commit();
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an app for the market scheme, falls back to the web listing for the same
            // package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilderHelper.newBuilderWith("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
        }
    }

    public void shareApp() {
        // Any failure while building or launching the chooser is swallowed, so the call then does
        // nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            StringBuilder sb = new StringBuilder();
            sb.append("\nLet me recommend you this application\n\n");
            sb.append("https://play.google.com/store/apps/details?id=");
            // The package id is fixed text here, whereas rateApp uses getPackageName().
            sb.append("sticker.wastickerapps.stickersforwhatsapp");
            sb.append("\n\n");
            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception ignored) {
        }
    }

    /**
     * Overload that takes a View so it can be bound as a click handler from a layout; the view is
     * ignored.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }
}
