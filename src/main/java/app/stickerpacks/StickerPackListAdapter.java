/*
 * RecyclerView adapter for the pack list, where each view type is a layout resource id.
 * getItemViewType marks the last position as the suggestion row and every other position as a pack
 * row, onCreateViewHolder inflates that layout and picks the holder class from it, and
 * onBindViewHolder fills pack rows only. Taps on a row open the details screen, and taps on the
 * add button go to the OnAddClickListener given at construction.
 */
package app.stickerpacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.samplestickerapp.Activities.StickerPackDetailsActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.viewholders.AdViewHolder;
import app.viewholders.RateViewHolder;

import java.util.List;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class StickerPackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ActivityHelper activityHelper;
    /**
     * This class never sets it, so it is 0 until assigned from outside, and while it is 0 no
     * preview images are added.
     */
    public int maxPreviewImages;
    public int previewLeftPadding;
    public final OnAddClickListener onAddClickListener;
    public List<StickerPack> packs;

    public interface OnAddClickListener {
        void onAddClick(StickerPack pack);
    }

    /**
     * The caller's list itself gains the extra entry, so it must be mutable; an unmodifiable list
     * throws UnsupportedOperationException.
     */
    public StickerPackListAdapter(List<StickerPack> packs, OnAddClickListener onAddClickListener, Activity activity) {
        this.packs = packs;
        // Empty trailing entry backs the suggestion row shown as the last item.
        this.packs.add(new StickerPack());
        this.onAddClickListener = onAddClickListener;
        this.activity = activity;
        this.activityHelper = new ActivityHelper(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is a layout id from getItemViewType, so it can be inflated directly. Any id
        // other than the two checked below, such as the suggestion layout, yields a
        // RateViewHolder.
        View layoutView = inflater.inflate(viewType, parent, false);
        if (viewType == R.layout.sticker_packs_ad_list_item) {
            return new AdViewHolder(layoutView);
        }
        if (viewType == R.layout.sticker_packs_list_item) {
            return new StickerPackViewHolder(layoutView);
        }
        return new RateViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    public void setPacks(List<StickerPack> packs) {
        // Replaces the list as given, without appending the empty entry the constructor adds, so
        // whatever sits last is shown as the suggestion row. It does not notify the RecyclerView.
        this.packs = packs;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 packs plus the appended entry (size 5), position 4 is the suggestion row and
        // positions 0 to 3 are pack rows.
        if (position == packs.size() - 1) {
            return R.layout.suggestion_list_item;
        }
        return R.layout.sticker_packs_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Ad rows need no binding, and suggestion rows fall through both checks and stay as
        // inflated.
        if (holder instanceof AdViewHolder) {
            return;
        }
        if (holder instanceof StickerPackViewHolder) {
            StickerPackViewHolder viewHolder = (StickerPackViewHolder) holder;
            StickerPack pack = packs.get(pos);
            Context context = viewHolder.publisherView.getContext();
            viewHolder.publisherView.setText(pack.publisher);
            viewHolder.fileSizeView.setText(Formatter.formatShortFileSize(context, pack.totalSize));
            viewHolder.titleView.setText(pack.name);
            // The lambda captures this position's pack, which goes into the intent as a Parcelable
            // under sticker_pack.
            viewHolder.rootView.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                intent.putExtra("show_up_button", true);
                intent.putExtra("sticker_pack", pack);
                view.getContext().startActivity(intent);
            });
            // Holders are recycled, so previews left by the previously bound pack must be cleared
            // before new ones are added.
            viewHolder.imagePreviewContainer.removeAllViews();
            int imageCount = 0;
            if (pack.stickers != null) {
                // With maxPreviewImages 5 and 3 stickers, 3 previews are added; a pack without
                // stickers gets none.
                imageCount = Math.min(maxPreviewImages, pack.stickers.size());
            }
            for (int idx = 0; idx < imageCount; idx++) {
                SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.sticker_packs_list_image_item, viewHolder.imagePreviewContainer, false);
                imageView.setImageURI(StickerAssets.getStickerUri(pack.identifier, pack.stickers.get(idx).name));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // With previewLeftPadding 100 and margins of 8 and 8, the space is 84, and every
                // image but the last gets a right margin of 92. If the space is not positive, the
                // margins stay unchanged.
                int availableSpace = previewLeftPadding - params.leftMargin - params.rightMargin;
                if (idx != imageCount - 1 && availableSpace > 0) {
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin + availableSpace, params.bottomMargin);
                    imageView.setLayoutParams(params);
                }
                viewHolder.imagePreviewContainer.addView(imageView);
            }
            ImageView addButton = viewHolder.addButton;
            // Both branches reset the image, listener and background, since a recycled holder may
            // carry the other state.
            if (pack.isAdded) {
                addButton.setImageResource(R.drawable.added_pack);
                addButton.setClickable(false);
                addButton.setOnClickListener(null);
                addButton.setBackground(null);
                return;
            }
            addButton.setImageResource(R.drawable.add_pack);
            // setOnClickListener also makes the view clickable again after the added branch turned
            // that off.
            addButton.setOnClickListener(view -> onAddClickListener.onAddClick(pack));
            TypedValue typedValue = new TypedValue();
            addButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            addButton.setBackgroundResource(typedValue.resourceId);
        }
    }
}
