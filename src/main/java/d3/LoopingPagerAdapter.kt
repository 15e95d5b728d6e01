package d3

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The page of the wrapped adapter that a looping position shows: with more than one page, edge 0
 * shows the last page and edge count + 1 the first; otherwise positions pass through.
 */
fun realPosition(count: Int, position: Int) = when {
    count <= 1 -> position
    position == 0 -> count - 1
    position == count + 1 -> 0
    else -> position - 1
}

/**
 * The count with one edge page at each end, when there is more than one page.
 */
fun loopingCount(count: Int) = if (count > 1) count + 2 else count

/**
 * Wraps a plain adapter with an edge page at each end.
 */
class LoopingPagerAdapter(@JvmField val adapter: PagerAdapter) : PagerAdapter() {
    override fun getCount() = loopingCount(adapter.count)

    override fun isViewFromObject(view: View, `object`: Any) = adapter.isViewFromObject(view, `object`)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter.instantiateItem(container, realPosition(adapter.count, position))

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        adapter.destroyItem(container, realPosition(adapter.count, position), `object`)
}
