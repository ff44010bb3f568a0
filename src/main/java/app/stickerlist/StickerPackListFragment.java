/*
 * Lists the sticker packs passed in the host activity's intent under the sticker_pack_list extra
 * as a vertical list. onCreateView reads the packs and onActivityCreated wraps them in an adapter.
 * onResume starts a background task that fills in each pack's image data version and returns the
 * packs to the adapter, and onPause cancels that task. A global layout listener recomputes the
 * number of preview images per row, and the gap between them, from the width of the first fully
 * visible row. The host must implement the adapter's add-click listener and be a
 * StickerPackListActivity, because both are cast.
 */
package app.stickerlist;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.samplestickerapp.StickerPackListActivity;

import app.stickerpacks.StickerAssets;
import app.stickerpacks.StickerPack;
import app.stickerpacks.StickerPackListAdapter;
import app.stickerpacks.StickerPackViewHolder;

import sticker.wastickerapps.stickersforwhatsapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerPackListFragment extends Fragment {
    public StickerPackListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public PackLoadTask loadTask;
    public StickerPackListAdapter.OnAddClickListener listener;
    public ArrayList<StickerPack> stickerPacks;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = getView().findViewById(R.id.sticker_pack_list);
        // The cast throws ClassCastException if the host activity lacks the listener interface.
        listener = (StickerPackListAdapter.OnAddClickListener) getContext();
        adapter = new StickerPackListAdapter(stickerPacks, listener,getActivity());
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation( RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Fires after every layout pass, so the preview layout adapts whenever the list width
        // changes.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::updateColumnCount);
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here so the adapter built in onActivityCreated has data; null when the intent
        // carries no such extra.
        stickerPacks = getActivity().getIntent().getParcelableArrayListExtra("sticker_pack_list");
        return inflater.inflate(R.layout.fragment_stickers, container, false);
    }


    /**
     * Updates number of columns in the stickers UI when layout width changes.
     */
    public final void updateColumnCount() {
        int columnWidthPx = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // When no row is fully visible or no holder is bound, the lookup below yields null and the
        // update is skipped.
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        RecyclerView.ViewHolder firstVisibleItem = recyclerView.findViewHolderForAdapterPosition(firstCompletelyVisibleItemPosition);
        if (firstVisibleItem != null) {
            // Only the first visible row's preview container is measured, and its width is applied
            // to all rows.
            int listWidth = ((StickerPackViewHolder) firstVisibleItem).imagePreviewContainer.getMeasuredWidth();
            // Never below one column: a 90px row with 100px images gives 0, which becomes 1.
            int columnCount = Math.max(listWidth / columnWidthPx, 1);
            // at most four preview images per row
            columnCount = Math.min(4, columnCount);
            // The leftover width is split across the gaps between columns. With 100px columns and
            // a 350px row, 3 columns give (350-300)/2 = 25px. A 500px row gives 5, capped to 4, so
            // (500-400)/3 = 33px. A single column has no gap, so its padding is 0.
            int leftPadding = columnCount > 1 ? (listWidth - columnCount * columnWidthPx)/(columnCount-1) : 0;
            adapter.previewLeftPadding = leftPadding;
            // The full rebind happens only when the count changes, not on every layout; a padding
            // change alone shows up as rows are rebound.
            if (adapter.maxPreviewImages != columnCount) {
                adapter.maxPreviewImages = columnCount;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task per resume, since one AsyncTask instance cannot be executed twice.
        loadTask = new PackLoadTask((StickerPackListActivity) this.getActivity());
        loadTask.execute(stickerPacks.toArray(new StickerPack[0]));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loadTask != null && !loadTask.isCancelled()) {
            // After cancel, onPostExecute is not called, so the adapter is left alone while the
            // fragment is paused.
            loadTask.cancel(true);
        }
    }

    public class PackLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        /**
         * Held weakly, so a pending task does not stop the activity from being collected.
         */
        public final WeakReference<StickerPackListActivity> activityWeakReference;

        public PackLoadTask(StickerPackListActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public List<StickerPack> doInBackground(StickerPack... stickerPacks) {
            StickerPackListActivity activity = activityWeakReference.get();
            if (activity == null) {
                // Without an activity, the packs are returned as given, with no version lookups.
                return Arrays.asList(stickerPacks);
            }
            for (StickerPack stickerPack : stickerPacks) {
                // Executes off the main thread and writes the version into each pack object in
                // place.
                stickerPack.setImageDataVersion(StickerAssets.getImageDataVersion(activity, stickerPack.identifier));
            }
            return Arrays.asList(stickerPacks);
        }

        @Override
        public void onPostExecute(List<StickerPack> stickerPacks) {
            StickerPackListActivity activity = activityWeakReference.get();
            if (activity == null) {
                // The activity no longer exists, so the UI update is dropped.
                return;
            }
            // On the main thread; the adapter receives the same packs, now with versions set, and
            // redraws all rows.
            adapter.setPacks(stickerPacks);
            adapter.notifyDataSetChanged();
        }
    }
}
