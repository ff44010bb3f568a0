/*
 * Handles the rate dialog's cancel button. It stores the same isRated flag as accepting does, so
 * declining also counts as rated, then turns ads off and dismisses the dialog.
 */
package app.ratedialog;

import android.view.View;

import app.activity.BaseActivity;
import app.prefs.SharedPrefs;

public class RateCancelListener implements View.OnClickListener {

    public final RateDialog dialog;

    public RateCancelListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPrefs prefs = SharedPrefs.getInstance(dialog.context);
        prefs.editor.putBoolean("isRated", true);
        prefs.editor.commit();
        BaseActivity.adsEnabled = false;
        dialog.dismiss();
    }
}
