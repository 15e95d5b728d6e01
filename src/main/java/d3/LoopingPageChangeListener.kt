/*
 * Forwards only page selections, together with the pager, to LoopingViewPager.onLoopPageSelected;
 * scroll offsets and scroll-state changes are ignored.
 */
package d3

import androidx.viewpager.widget.ViewPager
import com.apps.roblox.shirts.slider.LoopingViewPager

/**
 * Hands each selected page to LoopingViewPager.onLoopPageSelected.
 */
class LoopingPageChangeListener(@JvmField val pager: LoopingViewPager) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) = LoopingViewPager.onLoopPageSelected(pager, position)

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
