/*
 * A list row that, when tapped, marks the app as rated in shared preferences and opens the app's
 * store listing. It tries the market app first and falls back to an http page on the store when no
 * app handles the market link.
 */
package app.viewholders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SharedPrefs;
import app.text.StringBuilderHelper;

public class RateViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the row's view once, and used by the click listener for preferences and for
     * starting activities.
     */
    public final Context context;

    public RateViewHolder(View itemView) {
        super(itemView);

        this.context = itemView.getContext();
        itemView.setOnClickListener(v -> {
            SharedPrefs prefs = SharedPrefs.getInstance(context);
            prefs.editor.putBoolean("isRated", true);
            // Written synchronously so the flag is saved before the store page opens.
            prefs.editor.commit();
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The fallback for when no app handles the market link; an exception thrown here
                // is not caught.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilderHelper.newBuilderWith("http://play.google.com/store/apps/details?id=").append(context.getPackageName())
                        .toString())));
            }
        });
    }

}
