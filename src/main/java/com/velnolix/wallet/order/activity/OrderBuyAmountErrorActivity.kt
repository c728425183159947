/*
 * Shows a buy order in the amount-error state, loaded by the platformOrder id passed through
 * start. initData reads that id, wires the title bar and customer-service buttons, observes
 * orderDetail and requests the detail, and onResume requests it again. Each detail that arrives is
 * checked: if it is no longer in the amount-error state, the screen hands off to
 * OrderStatusJumpUtil and finishes; otherwise the order item view shows it.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyAmountErrorBinding
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects customerServiceStore, and the viewModels delegate scopes the view model to this
 * activity.
 */
@AndroidEntryPoint
class OrderBuyAmountErrorActivity : Hilt_OrderBuyAmountErrorActivity<OrderDetailViewModel, ActivityOrderBuyAmountErrorBinding>() {

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    override val viewModel: OrderDetailViewModel by viewModels()
    /**
     * Empty until initData runs; it is also the fallback id when a response has no platformOrder.
     */
    private var platformOrder: String = ""

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyAmountErrorBinding {
        return ActivityOrderBuyAmountErrorBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which fetchDetail treats as nothing to load.
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
        fetchDetail()
    }

    override fun onResume() {
        super.onResume()
        fetchDetail()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_11))
        // Back calls ActivityUtil.finishAll instead of finish, and refresh reloads the detail on
        // demand.
        binding.topTitleView.getDataBinding().layoutBack.setOnClickListener { ActivityUtil.finishAll() }
        binding.topTitleView.getDataBinding().layoutRefresh.setOnClickListener { fetchDetail() }
        binding.layoutAmountError.btnCustomerService.setOnClickListener {
            customerServiceStore.openCustomerService(this@OrderBuyAmountErrorActivity)
        }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { data ->
            // Status "11", or "6" with displayAppealType 2 (as OrderStatusJumpUtil sends here), is the
            // amount-error state; any other status goes to its own page
            if (data.orderStatus != "11" && !(data.orderStatus == "6" && data.displayAppealType == 2)) {
                // Null fields get defaults before the hand-off: an empty status, this screen's own
                // id, order type 0 and appeal type 1.
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    data.orderStatus.orEmpty(),
                    data.platformOrder ?: platformOrder,
                    data.orderType ?: 0,
                    data.payType,
                    data.displayAppealType ?: 1,
                    false
                )
                // The screen closes once the new page is started, and the early return skips
                // binding data that no longer belongs here.
                finish()
                return@observe
            }
            binding.layoutOrderItem.setData(data)
        }
    }

    private fun fetchDetail() {
        // The blank check covers both a missing extra and an id made only of whitespace.
        if (platformOrder.isBlank()) return
        viewModel.fetchBuyOrderDetail(platformOrder)
    }

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        /**
         * For example, start(context, id) stores id under the key platformOrder, which initData
         * reads back.
         */
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderBuyAmountErrorActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }
}
