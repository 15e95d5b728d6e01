/*
 * Makes a ViewPager scroll endlessly by wrapping the caller's adapter in a looping adapter that
 * has an extra edge page at each end. The callers see only real pages: getAdapter returns the
 * unwrapped adapter, and the current-item getters and setters shift positions by one. A
 * page-change listener, added at construction, calls onLoopPageSelected whenever an edge page is
 * selected. That call jumps without animation to the real page the edge page mirrors, so the loop
 * appears seamless.
 */
package com.apps.roblox.shirts.slider

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import d3.LoopingDataSetObserver
import d3.LoopingFragmentPagerAdapter
import d3.LoopingFragmentStatePagerAdapter
import d3.LoopingPageChangeListener
import d3.LoopingPagerAdapter
import d3.PageListenerHolder

class LoopingViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * The adapter the caller passed in. getAdapter returns it, and the page count for the position
     * offsets comes from it.
     */
    var originalAdapter: PagerAdapter? = null
    /**
     * The looping wrapper that super actually displays. Its positions run one ahead of the
     * original adapter's positions.
     */
    var wrappedAdapter: PagerAdapter? = null
    /**
     * Stays registered on originalAdapter so that data changes reach the wrapper. It must be
     * unregistered before that adapter is replaced.
     */
    var dataSetObserver: LoopingDataSetObserver? = null
    val pageListenerHolders = HashMap<OnPageChangeListener, PageListenerHolder>()

    init {
        addOnPageChangeListener(LoopingPageChangeListener(this))
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter == null) {
            super.setAdapter(null)
            return
        }

        // Fragment adapters get fragment-aware wrappers that reuse the adapter's own
        // FragmentManager. Any other adapter gets the plain wrapper.
        wrappedAdapter = when (adapter) {
            is FragmentStatePagerAdapter -> LoopingFragmentStatePagerAdapter(adapter, fragmentManagerOf(adapter))
            is FragmentPagerAdapter -> LoopingFragmentPagerAdapter(adapter, fragmentManagerOf(adapter))
            else -> LoopingPagerAdapter(adapter)
        }

        // The replaced adapter stops notifying the wrapper it no longer feeds.
        dataSetObserver?.let { originalAdapter?.unregisterDataSetObserver(it) }
        originalAdapter = adapter
        super.setAdapter(wrappedAdapter)

        // Registered on the caller's adapter, not on the wrapper, because callers notify the
        // adapter they own.
        dataSetObserver = LoopingDataSetObserver(wrappedAdapter!!).also { adapter.registerDataSetObserver(it) }
        // Position 1 is the first real page, since position 0 is the leading edge page.
        super.setCurrentItem(1, false)

        // Repeats the jump after the view has been laid out, but only when there is more than one
        // page to loop.
        post {
            if (adapter.count > 1) {
                super.setCurrentItem(1, false)
            }
        }
    }

    override fun setCurrentItem(item: Int) {
        // With more than one page, each real index is shifted by one past the leading edge page.
        // For example, real page 0 becomes wrapped position 1.
        super.setCurrentItem(if ((originalAdapter?.count ?: 0) > 1) item + 1 else item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val adapter = adapter
        val count: Int = adapter?.count ?: 0
        if (item == 0 && currentItem == count - 1) {
            super.setCurrentItem(count + 2, smoothScroll)
        } else {
            super.setCurrentItem(if ((originalAdapter?.count ?: 0) > 1) item + 1 else item, smoothScroll)
        }
    }

    override fun getAdapter(): PagerAdapter? {
        return originalAdapter
    }

    // Maps the wrapped adapter's position (with the extra edge pages) back to the original one.
    override fun getCurrentItem(): Int {
        var count = originalAdapter?.count ?: 0

        // With 3 real pages, wrapped positions 0 to 4 map to 2, 0, 1, 2, 0. The `++count` branch
        // matches position count + 1, the trailing edge page.
        return when (super.getCurrentItem()) {
            0 -> count - 1
            ++count -> 0
            else -> super.getCurrentItem() - 1
        }

    }

    val superCurrentItem: Int
        get() = super.getCurrentItem()

    /**
     * Reads the private FragmentManager field by reflection. If no class in the hierarchy declares
     * the field, `first` throws NoSuchElementException.
     */
    fun fragmentManagerOf(adapter: PagerAdapter): FragmentManager {
        // mFragmentManager is declared by the fragment adapter base class, not by its subclasses,
        // so the lookup walks up from the adapter's own class to the class that declares it.
        val field = generateSequence<Class<*>>(adapter::class.java) { it.superclass }
            .first { type -> type.declaredFields.any { it.name == "mFragmentManager" } }
            .getDeclaredField("mFragmentManager")
        field.isAccessible = true
        return field[adapter] as FragmentManager
    }

    /**
     * Lets the companion set the raw wrapped position, bypassing the one-page offset that the
     * overrides add.
     */
    private fun superSetCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    companion object {
        // Jumps from a duplicated edge page to the real page it mirrors.
        fun onLoopPageSelected(pager: LoopingViewPager, position: Int) {
            // This count includes the edge pages. With 5 wrapped positions, lastPage is 4, so
            // position 0 jumps to 3 and position 4 jumps to 1.
            val realCount: Int = pager.wrappedAdapter?.count ?: 0
            if (realCount > 1) {
                val lastPage = realCount - 1
                if (position == 0) {
                    pager.superSetCurrentItem(lastPage - 1, false)
                } else if (position == lastPage) {
                    pager.superSetCurrentItem(1, false)
                }
            }
        }
    }
}
