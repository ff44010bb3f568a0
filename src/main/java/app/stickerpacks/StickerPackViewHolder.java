/*
 * Holds the views of one pack row, found once by id when the holder is created, so binding can set
 * text, previews and the add button without lookups.
 */
package app.stickerpacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class StickerPackViewHolder extends RecyclerView.ViewHolder {
    public final ImageView addButton;
    public final TextView fileSizeView;
    public final LinearLayout imagePreviewContainer;
    public final View rootView;
    public final TextView publisherView;
    public final TextView titleView;

    public StickerPackViewHolder(View view) {
        super(view);
        // The item view itself is kept as rootView so that the adapter can attach the row's click
        // listener to it.
        rootView = view;
        titleView = view.findViewById(R.id.sticker_pack_title);
        publisherView = view.findViewById(R.id.sticker_pack_publisher);
        fileSizeView = view.findViewById(R.id.sticker_pack_filesize);
        addButton = view.findViewById(R.id.add_button_on_list);
        imagePreviewContainer = view.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
