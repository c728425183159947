/*
 * Shows a completed buy order: the platform order comes from the launching intent, and each fetch
 * asks the view model for the buy order detail. Statuses "7", "20" and "21" are drawn with a step
 * bar and the order item. Any other status is handed to
 * OrderStatusJumpUtil.orderStatusBuyJumpPage, and this page finishes. Unlike the cancelled page,
 * fetchDetail runs from both initData and onResume, after the observer has been registered.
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
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyCompletedBinding
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBuyCompletedActivity :
    Hilt_OrderBuyCompletedActivity<OrderDetailViewModel, ActivityOrderBuyCompletedBinding>() {

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        /**
         * The extra key here must match the one initData reads; callers pass only the platform
         * order.
         */
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderBuyCompletedActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }

    private val orderDetailViewModel: OrderDetailViewModel by viewModels()

    /**
     * Stays empty when the intent has no extra, and fetchDetail then skips every request.
     */
    private var platformOrder = ""

    override val viewModel: OrderDetailViewModel get() = orderDetailViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyCompletedBinding {
        return ActivityOrderBuyCompletedBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
        // Runs only after observeData, so the result of this first request reaches the observer.
        fetchDetail()
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on each resume picks up a status changed elsewhere and triggers the
        // redirect below.
        fetchDetail()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_7))
        // The step labels come from arrays_paying_step, and the icon is decoded from resources
        // each time initView runs.
        binding.stepView.setSteps(
            resources.getStringArray(R.array.arrays_paying_step).toList(),
            4,
            BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        )
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { ActivityUtil.finishAll() }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener { fetchDetail() }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) {
            // Statuses shown on this page; any other status is redirected to its own page
            val completedStatusArr = setOf("7", "20", "21")
            // A null status is not in the set either, so it redirects with "" as the status and
            // falls back to this page's platformOrder.
            if (it.orderStatus !in completedStatusArr) {
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    it.orderStatus ?: "",
                    it.platformOrder ?: platformOrder,
                    it.orderType ?: 0,
                    it.payType,
                    it.displayAppealType ?: 1,
                    false
                )
                finish()
                return@observe
            }
            // Only the order item is drawn here; unlike the cancelled page, no reason text is set.
            binding.layoutOrderItem.setData(it)
        }
    }

    private fun fetchDetail() {
        // A blank order skips the view model call, so nothing is observed and no redirect can
        // happen.
        if (platformOrder.isBlank()) return
        viewModel.fetchBuyOrderDetail(platformOrder)
    }
}
