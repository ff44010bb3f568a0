/*
 * Builds a new fragment whenever the pager asks for one, with the count fixed at two, so any
 * position other than 0 yields the new-arrivals fragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.stickerlist.NewArrivalFragment;
import app.stickerlist.StickerPackListFragment;

/**
 * The main screen's two tabs: page 0 lists the packs, page 1 the new arrivals.
 */
public class StickerPagerAdapter extends FragmentPagerAdapter {

    /**
     * behavior goes straight to FragmentPagerAdapter, which uses it to decide how off-screen pages
     * are resumed.
     */
    public StickerPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new StickerPackListFragment() : new NewArrivalFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
