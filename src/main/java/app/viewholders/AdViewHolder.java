/*
 * Wraps a row view for RecyclerView, with no fields or behaviour of its own.
 */
package app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(View itemView) {
        super(itemView);

    }

}
