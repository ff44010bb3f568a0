/*
 * RecyclerView adapter that inflates the item_stickers_home layout for each row and wraps it in a
 * StickerViewHolder; binding does nothing, so every row shows the layout as inflated.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholders.StickerViewHolder;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class StickerHomeAdapter extends RecyclerView.Adapter {

    public int layoutId = R.layout.item_stickers_home;

    public StickerHomeAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View view = inflater.inflate(layoutId, parent, false);

        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five whatever the data, so the list always shows five identical
        // rows.
        return 5;
    }
}
