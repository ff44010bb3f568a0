/*
 * Holds the sticker_preview image view of one grid cell, looked up once when the holder is created
 * so that binding skips findViewById.
 */
package app.stickerpacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class StickerImageViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView imageView;

    public StickerImageViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.sticker_preview);
    }
}
