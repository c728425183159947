/*
 * Shows a sell order that is under appeal and keeps the user on this page only while the order is
 * in status "6" with appeal type 4. Any other status or type forwards to the matching page and
 * closes this one. The order id arrives through start and is read in initData, which wires the
 * views, registers the observers and then requests the detail. onResume requests it again, so
 * returning to the page re-checks where the order belongs. The video lifecycle calls depend on
 * orderDetailModel, which is set only on the path that stays.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.VideoUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.toDisplayDetail
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellAppealingAutomaticBinding
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderSellAppealingAutomaticActivity :
    Hilt_OrderSellAppealingAutomaticActivity<OrderDetailViewModel, ActivityOrderSellAppealingAutomaticBinding>() {

    companion object {
        /**
         * start writes this key and initData reads it, so both must keep using the same constant.
         */
        private const val KEY_PARAMETER = "platformOrder"

        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellAppealingAutomaticActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    override val viewModel: OrderDetailViewModel by viewModels()

    private var platformOrder: String = ""
    /**
     * Stays null until a status "6", type 4 response arrives, so the VideoUtil calls below are
     * skipped until the page has bound an order.
     */
    private var orderDetailModel: OrderDetailResponse? = null

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityOrderSellAppealingAutomaticBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty id, which fetchDetail treats as nothing to load.
        platformOrder = intent.getStringExtra(KEY_PARAMETER) ?: ""
        initView()
        // Observers are registered before the first fetch so the response is handled by the
        // redirect logic.
        observeData()
        fetchDetail()
    }

    override fun onResume() {
        super.onResume()
        // A null model yields a null video string, which isNullOrBlank counts as blank, so
        // VideoUtil is left alone.
        if (!orderDetailModel?.amountErrorVideo.isNullOrBlank()) {
            VideoUtil.onResume()
        }
        // Re-fetching on every resume lets a status change made elsewhere redirect the user when
        // they return.
        fetchDetail()
    }

    override fun onPause() {
        super.onPause()
        if (!orderDetailModel?.amountErrorVideo.isNullOrBlank()) {
            VideoUtil.onPause()
        }
    }

    override fun onDestroy() {
        if (!orderDetailModel?.amountErrorVideo.isNullOrBlank()) {
            // The video is released before super.onDestroy tears down the activity.
            VideoUtil.onDestroy()
        }
        super.onDestroy()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_sell_appeal))

        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        binding.stepView.setSteps(resources.getStringArray(R.array.arrays_appeal_step).toList(), 1, bitmap)

        // Back calls ActivityUtil.finishAll rather than finishing only this activity.
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { ActivityUtil.finishAll() }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener { fetchDetail() }
        binding.layoutAppeal.layoutCustomerService.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }
        binding.layoutAppeal.layoutChat.setOnClickListener {
            ToastUtil.show(getString(R.string.str_chat_feature_coming_soon))
        }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { response ->
            val detail = response.toDisplayDetail()

            // Any status other than "6" belongs to another page
            if (detail.orderStatus != "6") {
                // For example, status "7" forwards "7" with the response's order id or, if that is
                // null, the id from the intent; a null appeal type is sent as 1.
                OrderStatusJumpUtil.orderStatusSellJumpPage(
                    this,
                    detail.orderStatus ?: "",
                    detail.platformOrder ?: platformOrder,
                    displayAppealType = detail.displayAppealType ?: 1,
                    isHome = false
                )
                finish()
                return@observe
            }

            // Only appeal type 4 stays on this page; other types open their own pages
            when (detail.displayAppealType) {
                // With status "6" and type 2 the amount-error page opens, then the finish below
                // closes this one.
                2 -> OrderSellAmountErrorActivity.start(this, detail.platformOrder ?: platformOrder)
                4 -> {
                    // Storing the detail is what enables the video lifecycle calls in onResume,
                    // onPause and onDestroy.
                    orderDetailModel = detail
                    binding.layoutOrderItem.setData(detail)
                    // Returning here skips the finish below, so only this branch keeps the page
                    // open.
                    return@observe
                }
                else -> OrderSellAppealingActivity.start(this, detail.platformOrder ?: platformOrder)
            }
            // Reached for type 2 and for every other type, null included.
            finish()
        }

        viewModel.error.observe(this) { msg ->
            if (msg.isNotBlank()) {
                // Blank error messages are dropped without a toast.
                ToastUtil.show(msg)
            }
        }
    }

    private fun fetchDetail() {
        if (platformOrder.isBlank()) return
        viewModel.fetchSellOrderDetail(platformOrder)
    }
}
