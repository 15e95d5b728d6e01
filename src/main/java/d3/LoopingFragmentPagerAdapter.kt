/*
 * Lets a FragmentPagerAdapter's pages be reached through a widened position range. The count comes
 * from loopingCount, and each instantiate or destroy call maps its position through realPosition
 * before delegating; view matching passes straight through.
 */
package d3

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

/**
 * Wraps a fragment pager adapter with an edge page at each end.
 */
class LoopingFragmentPagerAdapter(@JvmField val adapter: FragmentPagerAdapter, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount() = loopingCount(adapter.count)

    override fun isViewFromObject(view: View, `object`: Any) = adapter.isViewFromObject(view, `object`)

    /**
     * With three pages the pager sees five positions: 0 shows page 2, 4 shows page 0, and 1 to 3
     * show pages 0 to 2.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter.instantiateItem(container, realPosition(adapter.count, position))

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        adapter.destroyItem(container, realPosition(adapter.count, position), `object`)
}
