/*
 * Shows a tab strip tied to a view pager whose pages come from OrderTabFragmentAdapter, labelling
 * position 0 with the buy string and every other position with the sell string. onViewCreated
 * wires the adapter, the mediator and a selection listener, then styles the tabs that already
 * exist, because the listener only reacts to later selection changes. Styling finds the first
 * TextView inside a tab's view and switches its size, weight and colour between an active set and
 * an inactive set. The binding is only valid from onCreateView until onDestroyView.
 */
package com.velnolix.wallet.order

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.FragmentOrderBinding
import com.velnolix.wallet.order.adapter.OrderTabFragmentAdapter

class OrderFragment : Fragment() {
    private var _binding: FragmentOrderBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, since
     * _binding is null at those times.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        // The adapter gets childFragmentManager and this fragment's lifecycle rather than the
        // activity's.
        binding.viewPager.adapter = OrderTabFragmentAdapter(
            childFragmentManager,
            lifecycle
        )

        // attach() creates the tabs from the adapter, so it must run before the styling loop below
        // reads tabCount.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                if (position == 0) R.string.str_order_buy else R.string.str_order_sell
            )
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or a tab without a view is skipped.
                tab?.view?.let { applyTabTextStyle(it, isActive = true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.let { applyTabTextStyle(it, isActive = false) }
            }

            // Reselecting keeps the active style already applied, so nothing needs to change.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Style the initial tabs; the first one starts selected
        for (index in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)?.view?.let {
                applyTabTextStyle(it, isActive = index == 0)
            }
        }
        // Swiping is turned off, so pages change only through tab taps, which all go through the
        // selection listener above.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun applyTabTextStyle(tabView: View, isActive: Boolean) {
        // A tab view that holds no TextView is left unstyled.
        val textView = findFirstTextView(tabView) ?: return
        if (isActive) {
            // The textSize setter takes scaled pixels (sp), so the active tab is 20sp and the
            // inactive one 16sp.
            textView.textSize = 20f
            textView.setTypeface(null, Typeface.BOLD)
            textView.setTextColor(Color.parseColor("#151F1C"))
        } else {
            textView.textSize = 16f
            textView.setTypeface(null, Typeface.NORMAL)
            textView.setTextColor(Color.parseColor("#9AA1AA"))
        }
    }

    // Depth-first search for the first TextView in the view hierarchy
    private fun findFirstTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val result = findFirstTextView(view.getChildAt(index))
                if (result != null) return result
            }
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding a destroyed view hierarchy while
        // it stays alive, for example on the back stack.
        _binding = null
    }
}
