/*
 * Tests LoopingViewPager with a three-page adapter that builds TextViews labelled by position, and
 * with bare fragment adapters. on() checks both currentItem and the text of the pager's first
 * child, so it proves which page was built, not only the index reported. The pager reports the
 * caller's adapter from adapter and exposes the looping wrapper as wrappedAdapter. The wrapper's
 * class follows whether the adapter is a FragmentPagerAdapter or a FragmentStatePagerAdapter.
 */
package com.apps.roblox.shirts.slider

import android.database.DataSetObserver
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import d3.LoopingFragmentPagerAdapter
import d3.LoopingFragmentStatePagerAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoopingViewPagerTest {
    private val pager = LoopingViewPager(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())

    class Pages : PagerAdapter() {
        override fun getCount() = 3
        override fun isViewFromObject(v: View, o: Any) = v === o
        override fun instantiateItem(c: ViewGroup, p: Int): Any = TextView(c.context).also { it.text = "$p"; c.addView(it) }
        override fun destroyItem(c: ViewGroup, p: Int, o: Any) = c.removeView(o as View)
    }

    private fun on(page: Int) {
        assertEquals(page, pager.currentItem)
        assertEquals("$page", (pager.getChildAt(0) as TextView).text)
    }

    @Test fun loopsOverCallersPages() {
        val a = Pages()
        pager.adapter = a
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(a, pager.adapter)
        on(0)
        pager.currentItem = 2; on(2)
        // Trace with three pages: 3 wraps to page 0 and -1 wraps to page 2.
        pager.currentItem = 3; on(0)
        pager.currentItem = -1; on(2)
        val seen = mutableListOf<Int>()
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(p: Int) { seen += p }
            override fun onPageScrolled(p: Int, o: Float, px: Int) {}
            override fun onPageScrollStateChanged(s: Int) {}
        })
        // This smooth move to 0 reaches listeners as positions 1 and 4 in some order, so they see
        // the wrapper's positions rather than the caller's page numbers.
        pager.setCurrentItem(0, true); on(0)
        assertEquals(listOf(1, 4), seen.sorted())
        var changed = false
        // A change notified on the caller's adapter must reach observers registered on the
        // wrapper.
        pager.wrappedAdapter!!.registerDataSetObserver(object : DataSetObserver() { override fun onChanged() { changed = true } })
        a.notifyDataSetChanged()
        assertTrue(changed)
    }

    @Test fun wrapsFragmentAdapterSubclasses() {
        val fm = FragmentManager()
        val f = object : FragmentPagerAdapter(fm) { override fun getCount() = 0; override fun isViewFromObject(v: View, o: Any) = false }
        pager.adapter = f
        assertSame(f, (pager.wrappedAdapter as LoopingFragmentPagerAdapter).adapter)
        // fragmentManagerOf must give back the manager passed to the fragment adapter's
        // constructor.
        assertSame(fm, pager.fragmentManagerOf(pager.wrappedAdapter!!))
        val s = object : FragmentStatePagerAdapter(fm) { override fun getCount() = 0; override fun isViewFromObject(v: View, o: Any) = false }
        pager.adapter = s
        assertSame(s, (pager.wrappedAdapter as LoopingFragmentStatePagerAdapter).adapter)
    }
}
