package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholders.StickerViewHolder;

import java.util.ArrayList;
import java.util.List;

import sticker.wastickerapps.stickersforwhatsapp.R;

/**
 * Home list adapter that inflates the home sticker item layout for every row.
 */
public class StickerHomeAdapter extends RecyclerView.Adapter {

    public int layoutId = R.layout.item_stickers_home;

    public StickerHomeAdapter(Context context) {

        // This list is local to the constructor and is not kept by the adapter.
        List<String> stickerPath = new ArrayList<>();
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
        // Every holder is created as a StickerViewHolder, so this cast always matches.
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // The list always shows five rows, whatever the data.
        return 5;
    }
}
