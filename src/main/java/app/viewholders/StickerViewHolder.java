/*
 * Wraps a row view for RecyclerView, adding nothing to the base holder.
 */
package app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickerViewHolder extends RecyclerView.ViewHolder {

    public StickerViewHolder(View itemView) {
        super(itemView);

    }

}
