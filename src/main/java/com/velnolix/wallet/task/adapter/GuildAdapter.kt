/*
 * Serves a fixed list of already built views as ViewPager pages. instantiateItem attaches the view
 * at a position to the pager and sends its taps to onPageClick, and destroyItem detaches it again.
 * The object each page is keyed by is the view itself, so isViewFromObject compares by identity.
 */
package com.velnolix.wallet.task.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of a guide: one prebuilt view per page. onPageClick gets the tapped page's position.
 */
class GuildAdapter(
    private val views: List<View>,
    private val onPageClick: (Int) -> Unit,
) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // A page view may still hang on a parent from an earlier attach.
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        // The listener is set again on every attach, so a view that is attached again still
        // reports its own position.
        view.setOnClickListener { onPageClick(position) }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
