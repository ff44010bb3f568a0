/*
 * Handles the rate dialog's accept button. It closes the dialog, records in shared preferences
 * that the user has rated, opens the app's store page, and switches the shared ads flag off.
 */
package app.ratedialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.activity.BaseActivity;
import app.prefs.SharedPrefs;

public class RateAcceptListener implements View.OnClickListener {

    public final RateDialog dialog;

    public RateAcceptListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        SharedPrefs prefs = SharedPrefs.getInstance(dialog.context);
        prefs.editor.putBoolean("isRated", true);
        // commit writes synchronously, so the flag is stored before the store page takes over the
        // screen.
        prefs.editor.commit();

        Uri uri = Uri.parse("market://details?id=" + dialog.context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // If no app can open the market link, the same page is opened over http instead; a failure
        // on that second attempt is not caught.
        try {
            dialog.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + dialog.context.getPackageName())));
        }
        BaseActivity.adsEnabled = false;
    }
}
