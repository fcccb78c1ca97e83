package app.planet;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.w_2;

public final class PlanetPagerAdapter extends androidx.viewpager2.adapter.d_2 {
    public PlanetPagerAdapter(s0_2 fragmentActivity, w_2 lifecycle) {
        super(fragmentActivity, lifecycle);
    }

    /**
     * Fixed at 12 pages, independent of any data list.
     */
    @Override
    public final int getItemCount() {
        return 12;
    }
}
