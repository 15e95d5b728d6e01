// Stand-in for AndroidX ViewPager: ViewPager.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the current page instantiated, unlike the AndroidX ViewPager, which also keeps
 * neighbouring pages within its offscreen limit, and it never reports onPageScrolled or
 * onPageScrollStateChanged.
 */
public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private PagerAdapter mAdapter;
    private int mCurItem;
    private Object mCurObject;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mCurObject != null) {
            mAdapter.destroyItem(this, mCurItem, mCurObject);
        }
        mCurObject = null;
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            mCurObject = adapter.instantiateItem(this, 0);
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item);
    }

    /**
     * smoothScroll is ignored, so the page switches at once.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item);
    }

    // Clamps to the adapter's range; a new page replaces the shown one and is announced.
    private void setCurrentItemInternal(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (target == mCurItem && mCurObject != null) {
            return;
        }
        if (mCurObject != null) {
            mAdapter.destroyItem(this, mCurItem, mCurObject);
        }
        boolean changed = target != mCurItem;
        mCurItem = target;
        mCurObject = mAdapter.instantiateItem(this, target);
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onPageSelected(target);
            }
        }
    }

    public int getCurrentItem() {
        return mCurItem;
    }
}
