/*
 * Shows buy offers for bank payment (order type 2) in a list that the user can sort, and opens the
 * next buy screen when an offer is tapped. Data is reloaded on every resume and on
 * pull-to-refresh, from REST calls and from a websocket opened through the host BuyActivity. A tap
 * stores the item and raises isPendingBeforeBuy before calling beforeBuy. The beforeBuyResult
 * observer then uses and clears both fields, and picks an activity from the item's orderType and
 * maxSplitTimes.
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
import com.velnolix.wallet.databinding.FragmentBuyBankBinding
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.buy.activity.BuyInfoConfirmOrderActivity
import com.velnolix.wallet.home.buy.activity.BuyInfoSplitOrderActivity
import com.velnolix.wallet.home.buy.activity.SelectPaymentKycActivity
import com.velnolix.wallet.home.buy.adapter.BuyOptionalNewAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankBuyFragment : Hilt_BankBuyFragment() {

    private var _binding: FragmentBuyBankBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so LiveData values outlive this view and are redelivered to
     * each new view's observers.
     */
    val viewModel: BuyViewModel by activityViewModels()
    /**
     * Keeps the latest unsorted list so that changing the radio button can re-sort it without a
     * new fetch.
     */
    private var defaultLists: List<BuyInModelItem> = emptyList()
    private var currentSelectItem: BuyInModelItem? = null
    private var isPendingBeforeBuy = false

    private val adapter: BuyOptionalNewAdapter by lazy {
        BuyOptionalNewAdapter { buyItem ->
            currentSelectItem = buyItem
            // Set before the call so that the result observer reacts only to a response that
            // follows a tap.
            isPendingBeforeBuy = true
            viewModel.beforeBuy(
                amount = buyItem.amount ?: "0",
                platformOrder = buyItem.platformOrder ?: "",
                payType = buyItem.payType ?: "1",
                orderType = 2
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuyBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.srl.setOnRefreshListener { loadData() }

        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            submitSortedList(defaultLists)
        }
    }

    private fun observeData() {
        viewModel.buyList.observe(viewLifecycleOwner) { model ->
            binding.srl.isRefreshing = false
            defaultLists = model.lists ?: emptyList()
            // The empty view reflects the raw list, which has the same size as the sorted one.
            if (defaultLists.isNotEmpty()) {
                binding.layoutEmptyView.root.visibility = View.GONE
            } else {
                binding.layoutEmptyView.root.visibility = View.VISIBLE
            }
            // The commit callback forces a full rebind after submitList applies the new list.
            adapter.submitList(sortListByAmount(defaultLists)) { adapter.notifyDataSetChanged() }
        }

        viewModel.bankListAndBindList.observe(viewLifecycleOwner) { result ->
            result?.let {
                // Gives one logo per bank in allBanks order; a null bankCode is passed as an empty
                // string.
                val bankLogos = (it.allBanks ?: emptyList()).map { bank ->
                    UpiUtil.getBuyListBankLogo(bank.bankCode ?: "")
                }
                adapter.submitBankLogos(bankLogos)
            }
        }

        viewModel.beforeBuyResult.observe(viewLifecycleOwner) { response ->
            if (!isPendingBeforeBuy) return@observe
            isPendingBeforeBuy = false
            val item = currentSelectItem ?: return@observe
            currentSelectItem = null
            if (!response.isSuccess) {
                ToastUtil.show(response.msg)
                return@observe
            }
            val orderType = item.orderType
            val maxSplitTimes = item.maxSplitTimes
            val dataJson = JsonUtil.toJson(item)
            // For example, orderType 1 or 2 opens the KYC screen with mode 1, and orderType 0 with
            // maxSplitTimes 3 opens the split screen. Orders of type 0 with maxSplitTimes 1, and
            // orders of any other type, open the confirm screen.
            when (orderType) {
                1, 2 -> {
                    SelectPaymentKycActivity.start(requireContext(), 1, dataJson)
                }

                else -> {
                    if (orderType == 0 && maxSplitTimes > 1) {
                        BuyInfoSplitOrderActivity.start(requireContext(), dataJson)
                    } else {
                        BuyInfoConfirmOrderActivity.start(requireContext(), dataJson)
                    }
                }
            }
        }

        /**
         * Stop refreshing and show the error message
         */
        viewModel.error.observe(viewLifecycleOwner){
            binding.srl.isRefreshing = false
            if(!it.isNullOrEmpty())
                ToastUtil.show(it)
        }
    }

    private fun submitSortedList(source: List<BuyInModelItem>) {
        adapter.submitList(sortListByAmount(source)) { adapter.notifyDataSetChanged() }
    }

    private fun sortListByAmount(source: List<BuyInModelItem>?): List<BuyInModelItem> {
        val list = source ?: emptyList()
        // When neither amount button is checked, the list is shuffled, so its order changes on
        // every emission and every refresh.
        return when {
            binding.rbLargeAmount.isChecked -> list.sortedByDescending {
                // A null or unparseable maximumAmount counts as 0.0, so an item with "abc" goes
                // last here and first when the smallest amount is chosen.
                it.maximumAmount?.toDoubleOrNull() ?: 0.0
            }
            binding.rbSmallAmount.isChecked -> list.sortedBy {
                it.maximumAmount?.toDoubleOrNull() ?: 0.0
            }
            else -> list.shuffled()
        }
    }

    fun loadData() {
        // The websocket request runs only when the host is a BuyActivity, and its updates go into
        // the same view model.
        viewModel.fetchBuyList(null, null, null, orderType = 2)
        (activity as? BuyActivity)?.sendToWebSocket(2, "bank") { listWs ->
            viewModel.updateBuyListFromWs(listWs)
        }
        viewModel.fetchBankListAndBoundList(orderType = 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
