/*
 * Shows buy offers for the "otp_upi" channel in a pull-to-refresh list, ordered by the checked
 * amount option, and sends a tapped offer to the next order screen. loadData asks the
 * activity-scoped BuyViewModel for the buy list and bank list, and registers with the hosting
 * BuyActivity's WebSocket so pushed lists go into the same view model. LiveData observers then
 * fill the adapter. A tap stores the offer and sets a pending flag before calling beforeBuy. The
 * beforeBuyResult observer acts only while that flag is set and clears both, so a stale or
 * repeated result opens nothing.
 */
package com.velnolix.wallet.home.buy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.BuyInModelItem
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.FragmentBuyUpiBinding
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.buy.activity.BuyInfoConfirmOrderActivity
import com.velnolix.wallet.home.buy.activity.BuyInfoSplitOrderActivity
import com.velnolix.wallet.home.buy.activity.SelectPaymentKycActivity
import com.velnolix.wallet.home.buy.adapter.BuyOptionalNewAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtpUPIBuyFragment : Hilt_OtpUPIBuyFragment() {

    private var _binding: FragmentBuyUpiBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so its LiveData can carry results this fragment did not
     * request; isPendingBeforeBuy filters those for beforeBuyResult.
     */
    internal val viewModel: BuyViewModel by activityViewModels()

    private var currentSelectItem: BuyInModelItem? = null
    private var isPendingBeforeBuy = false
    // 存储所有数据，用于在不同排序间快速切换
    private var defaultLists: List<BuyInModelItem> = emptyList()

    private val adapter: BuyOptionalNewAdapter by lazy {
        BuyOptionalNewAdapter { item ->
            currentSelectItem = item
            isPendingBeforeBuy = true
            // Missing fields fall back to amount "0", an empty order and pay type "3"; the
            // trailing 1 matches the value passed to both fetch calls in loadData.
            viewModel.beforeBuy(
                item.amount ?: "0",
                item.platformOrder ?: "",
                item.payType ?: "3",
                1
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuyUpiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from an order screen and
        // registers the WebSocket callback again.
        loadData()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.srl.setOnRefreshListener {
            loadData()
        }

        // 排序切换
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            submitSortedList(defaultLists)
        }

    }

    private fun observeData() {
        viewModel.buyList.observe(viewLifecycleOwner) { response ->
            binding.srl.isRefreshing = false

            // 保存到默认列表
            defaultLists = response.lists ?: emptyList()

            // 控制空视图
            if (defaultLists.isNotEmpty()) {
                binding.layoutEmptyView.root.visibility = View.GONE
            } else {
                binding.layoutEmptyView.root.visibility = View.VISIBLE
            }

            // 应用当前排序并提交
            adapter.submitList(sortListByAmount(defaultLists)) {
                // Runs after the new list is committed and rebinds every row, including rows the
                // diff left untouched.
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.bankListAndBindList.observe(viewLifecycleOwner) { response ->
            response?.let {
                val logos = (it.allBanks ?: emptyList()).map { bank ->
                    UpiUtil.getBuyListBankLogo(bank.bankCode ?: "")
                }
                adapter.submitBankLogos(logos)
            }
        }

        viewModel.beforeBuyResult.observe(viewLifecycleOwner) { response ->
            if (!isPendingBeforeBuy) return@observe
            isPendingBeforeBuy = false
            // The item is cleared before routing, so a second emission cannot reopen the same
            // order.
            val selectedItem = currentSelectItem ?: return@observe
            currentSelectItem = null
            if (response.isSuccess) {
                val orderType = selectedItem.orderType
                val maxSplitTimes = selectedItem.maxSplitTimes
                val json = JsonUtil.toJson(selectedItem)
                when {
                    // Example: orderType 1 or 2 opens the KYC payment picker; orderType 0 with
                    // maxSplitTimes 3 opens the split screen; orderType 0 with maxSplitTimes 1, or
                    // any other type, opens the confirm screen.
                    orderType == 1 || orderType == 2 ->
                        SelectPaymentKycActivity.start(requireContext(), 1, json)
                    orderType == 0 && maxSplitTimes > 1 ->
                        BuyInfoSplitOrderActivity.start(requireContext(), json)
                    else ->
                        BuyInfoConfirmOrderActivity.start(requireContext(), json)
                }
            } else {
                ToastUtil.show(response.msg)
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { message ->
            binding.srl.isRefreshing = false
            if (!message.isNullOrEmpty()) {
                ToastUtil.show(message)
            }
        }
    }

    private fun submitSortedList(source: List<BuyInModelItem>) {
        adapter.submitList(sortListByAmount(source)) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns a new list and leaves defaultLists unchanged. A null or unparsable maximumAmount
     * counts as 0.0, so "abc" sorts with the smallest amounts. With neither option checked, the
     * order is random on every call.
     */
    private fun sortListByAmount(source: List<BuyInModelItem>?): List<BuyInModelItem> {
        val list = source ?: emptyList()
        return when {
            binding.rbLargeAmount.isChecked ->
                list.sortedByDescending { it.maximumAmount?.toDoubleOrNull() ?: 0.0 }
            binding.rbSmallAmount.isChecked ->
                list.sortedBy { it.maximumAmount?.toDoubleOrNull() ?: 0.0 }
            else ->
                list.shuffled()
        }
    }

    fun loadData() {
        // This result reaches the buyList observer, which resets the refresh spinner and the empty
        // view.
        viewModel.fetchBuyList(null, null, null, 1)

        (activity as? BuyActivity)?.sendToWebSocket(1, "otp_upi") { updatedList ->
            viewModel.updateBuyListFromWs(updatedList)
        }

        viewModel.fetchBankListAndBoundList(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the observers end with viewLifecycleOwner, so they never
        // touch the null binding.
        _binding = null
    }
}
