package d3

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter

/**
 * Tells the wrapped adapter of a change to the caller's one.
 */
class LoopingDataSetObserver(@JvmField val wrapped: PagerAdapter) : DataSetObserver() {
    override fun onChanged() = wrapped.notifyDataSetChanged()
}
