// Stand-in for AndroidX Fragment: FragmentStatePagerAdapter.
package androidx.fragment.app;

import androidx.viewpager.widget.PagerAdapter;

public abstract class c0_2 extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public c0_2(FragmentManager fm) {
        mFragmentManager = fm;
    }
}
