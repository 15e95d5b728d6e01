// Stand-in for AndroidX Fragment: FragmentPagerAdapter.
package androidx.fragment.app;

import androidx.viewpager.widget.PagerAdapter;

public abstract class f0_2 extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public f0_2(FragmentManager fm) {
        mFragmentManager = fm;
    }
}
