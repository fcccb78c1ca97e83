/*
 * Feeds the clock preview pages to a ViewPager2: the page count is fixed and each position maps to
 * one clock fragment, created new whenever the pager asks for that page.
 */
package app.planet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.clock2.Clock0Fragment;
import app.clock2.Clock10Fragment;
import app.clock2.Clock11Fragment;
import app.clock2.Clock1Fragment;
import app.clock2.Clock2DigitalFragment;
import app.clock2.Clock3Fragment;
import app.clock2.Clock4Fragment;
import app.clock2.Clock5Fragment;
import app.clock2.Clock6Fragment;
import app.clock2.Clock7Fragment;
import app.clock2.Clock8MinimalFragment;
import app.clock2.RomanClockFragment;

/**
 * FragmentStateAdapter keeps and restores page fragments' state through the given manager and
 * lifecycle, so createFragment must always return a new instance rather than a cached one.
 */
public final class ClockPagerAdapter extends FragmentStateAdapter {
    public ClockPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Fixed at 12 pages, independent of any data list.
     */
    @Override
    public final int getItemCount() {
        return 12;
    }

    /**
     * Page i previews clock i, in the order MainActivity.setWallpaper maps pages to the wallpaper
     * services (9 is the Roman clock).
     */
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new Clock0Fragment();
            case 1:
                return new Clock1Fragment();
            case 2:
                return new Clock2DigitalFragment();
            case 3:
                return new Clock3Fragment();
            case 4:
                return new Clock4Fragment();
            case 5:
                return new Clock5Fragment();
            case 6:
                return new Clock6Fragment();
            case 7:
                return new Clock7Fragment();
            case 8:
                return new Clock8MinimalFragment();
            // Class names stop tracking positions here: page 9 is the Roman clock and page 10 is
            // Clock10Fragment, so check this switch before adding or reordering pages.
            case 9:
                return new RomanClockFragment();
            case 10:
                return new Clock10Fragment();
            // Catches position 11 and any position outside 0 to 11, so an out-of-range request
            // still yields Clock11Fragment instead of failing.
            default:
                return new Clock11Fragment();
        }
    }
}
