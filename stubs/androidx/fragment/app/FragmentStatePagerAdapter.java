// Stand-in for AndroidX Fragment: FragmentStatePagerAdapter.
package androidx.fragment.app;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Unlike AndroidX, this stub declares no abstract getItem and implements no page callbacks; it
 * only keeps the manager.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }
}
