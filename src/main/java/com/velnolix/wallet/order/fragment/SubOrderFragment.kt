/*
 * Shows a fixed list of sell sub-orders that reaches the fragment as a JSON string argument.
 * newInstance stores that string under KEY_PARAMETER, and onViewCreated sets up the refresh layout
 * and the list, parses the JSON with Gson, drops null entries and hands the rest to the adapter.
 * The adapter's callbacks copy a UTR or platform order number to the clipboard, open the sell
 * order status page, or ask the host to reload when the host is an OrderSellTimeOutActivity. The
 * view binding is only valid between onCreateView and onDestroyView.
 */
package com.velnolix.wallet.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.SellSubOrder
import com.velnolix.wallet.databinding.FragmentSubOrderBinding
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity
import com.velnolix.wallet.order.adapter.SubOrderAdapter
import com.velnolix.wallet.order.util.OrderStatusJumpUtil

class SubOrderFragment: Fragment() {

    companion object {

        const val KEY_PARAMETER = "orderModel"

        /**
         * The argument is expected to be a JSON array of SellSubOrder objects, which onViewCreated
         * reads back under KEY_PARAMETER.
         */
        fun newInstance(lists: String): SubOrderFragment {
            val fragment = SubOrderFragment()
            val args = Bundle()
            args.putString(KEY_PARAMETER, lists)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding:FragmentSubOrderBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!


    /**
     * Built on first use in onViewCreated. A null status or order number is passed on as an empty
     * string, and a null appeal type as 1.
     */
    private val adapter by lazy {
        SubOrderAdapter(
            onRefreshNeeded = { (activity as? OrderSellTimeOutActivity)?.getData() },
            onItemClick = { item ->
                OrderStatusJumpUtil.orderStatusSellJumpPage(
                    requireContext(), item.orderStatus ?: "", item.platformOrder ?: "",0, item.displayAppealType?:1,false
                )
            },
            onCopyUtr = { item -> ClipboardUtils.copyTextToClipboard(requireContext(),item.utr); ToastUtil.show(R.string.copySce) },
            onCopyOrder = { item -> ClipboardUtils.copyTextToClipboard(requireContext(),item.platformOrder);ToastUtil.show(R.string.copySce)},
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentSubOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //SmartRefreshLayout
        binding.srl.setEnableRefresh(false)
        // Pull-to-refresh and load-more stay off because the list comes only from the argument,
        // not from paging.
        binding.srl.setEnableLoadMore(false)
        binding.srl.setEnableOverScrollBounce(false)
        binding.srl.setEnableOverScrollDrag(false)

        // Recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // add a decoration
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val decoration = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_common_transparent_15
        )
        // If the drawable cannot be loaded, the divider keeps its default drawable.
        decoration?.let { itemDecoration.setDrawable(it) }
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
        val jsonString = arguments?.getString(KEY_PARAMETER) ?: ""

        // The TypeToken keeps the generic element type at runtime, so Gson builds SellSubOrder
        // objects instead of generic maps.
        val type = object : TypeToken<List<SellSubOrder?>>() {}.type
        // Malformed JSON makes Gson throw, and the list then falls back to empty instead of
        // crashing the screen.
        val list: List<SellSubOrder?> = runCatching {
            Gson().fromJson<List<SellSubOrder>>(jsonString, type)
        }.getOrDefault(emptyList())

        // Null elements are removed, so a JSON array holding one order and one null shows one row.
        adapter.submitList(list.filterNotNull())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
