// Stand-in for AndroidX Fragment: FragmentPagerAdapter.
package androidx.fragment.app;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Unlike AndroidX, this stub declares no abstract getItem and implements no page callbacks; it
 * only keeps the manager.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }
}
