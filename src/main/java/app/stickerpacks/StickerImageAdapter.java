/*
 * RecyclerView adapter that shows one square image per sticker of a single StickerPack, sized and
 * padded from constructor values. onCreateViewHolder builds a StickerImageViewHolder and applies
 * the size and padding once, and onBindViewHolder only sets the image, so recycled holders keep
 * their size.
 */
package app.stickerpacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class StickerImageAdapter extends RecyclerView.Adapter {
    public final int imageSize;
    public final LayoutInflater inflater;
    public final int maxItems;
    public final int padding;
    public final StickerPack pack;
    public final int placeholderRes;

    public StickerImageAdapter(LayoutInflater inflater, int placeholderRes, int imageSize, int padding, StickerPack pack) {
        this.imageSize = imageSize;
        this.padding = padding;
        // This is always 0 here, so getItemCount returns the full sticker count.
        this.maxItems = 0;
        this.inflater = inflater;
        this.placeholderRes = placeholderRes;
        this.pack = pack;
    }

    @Override
    public int getItemCount() {
        // pack.stickers must be non-null. With maxItems 3 and 5 stickers the count would be 3.
        int count = pack.stickers.size();
        if (maxItems > 0) {
            return Math.min(count, maxItems);
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        StickerImageViewHolder viewHolder = (StickerImageViewHolder) holder;
        // The placeholder resource is set first, then the URI that StickerAssets.getStickerUri
        // builds from the pack identifier and this sticker's name.
        viewHolder.imageView.setImageResource(placeholderRes);
        viewHolder.imageView.setImageURI(StickerAssets.getStickerUri(pack.identifier, pack.stickers.get(index).name));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutType) {
        // The view is inflated with attachToRoot false because the RecyclerView adds it itself.
        View layoutView = inflater.inflate(R.layout.sticker_image_item, parent, false);
        StickerImageViewHolder holder = new StickerImageViewHolder(layoutView);
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // Width and height both take imageSize, giving a square cell.
        params.width = params.height = imageSize;
        holder.imageView.setLayoutParams(params);
        holder.imageView.setPadding(padding, padding, padding, padding);
        return holder;
    }
}
