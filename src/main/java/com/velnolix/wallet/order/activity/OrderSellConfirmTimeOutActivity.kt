/*
 * Shows a sell order whose receipt confirmation has timed out and lets the user confirm receipt or
 * open an appeal. The Intent supplies the order number, and fetchSellOrderDetail loads the detail.
 * The orderDetail observer converts it with toDisplayDetail, stores its platformOrder in
 * currentDisplayOrderNo and refreshes the timeout panel, the order item and the KYC warning. The
 * confirm and appeal actions use that stored number and fall back to the Intent's number while it
 * is blank. Appeal screens are started for a result, and an OK result closes this screen.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.toDisplayDetail
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellConfirmTimeoutBinding
import com.velnolix.wallet.order.dialog.AppealDialogFragment
import com.velnolix.wallet.order.dialog.ConfirmReceiptDialogFragment
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSellConfirmTimeOutActivity : Hilt_OrderSellConfirmTimeOutActivity<OrderDetailViewModel, ActivityOrderSellConfirmTimeoutBinding>() {

    companion object {
        /**
         * Request code used to start both appeal screens and to recognise their result in
         * onActivityResult.
         */
        private const val REQUEST_APPEAL = 2001
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellConfirmTimeOutActivity::class.java)
            intent.putExtra("platformOrder", platformOrder)
            context.startActivity(intent)
        }
    }

    override val viewModel: OrderDetailViewModel by viewModels()


    private var platformOrder = ""
    /**
     * Order number taken from the latest loaded detail. It stays empty until the first detail
     * arrives, which is why the actions fall back with ifBlank.
     */
    private var currentDisplayOrderNo = ""

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderSellConfirmTimeoutBinding {
        return ActivityOrderSellConfirmTimeoutBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_confirm_timeout))
        platformOrder = intent.getStringExtra("platformOrder") ?: ""

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            if (platformOrder.isNotBlank()) {
                viewModel.fetchSellOrderDetail(platformOrder)
            }
        }

        val bmpSelect = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        // Marks step 3 of the step-name array as current, one step before the completed screen's
        // 4.
        binding.stepView.setSteps(
            resources.getStringArray(R.array.arrays_match_step).toList(), 3, bmpSelect
        )

        binding.layoutTimeout.layoutChat.setOnClickListener {
            ToastUtil.show(getString(R.string.str_chat_feature_coming_soon))
        }
        binding.layoutTimeout.layoutConfirmReceipt.setOnClickListener {
            // The order number is resolved when the user confirms in the dialog, not when the
            // dialog is built, so a detail that loads while the dialog is open is still used for
            // password entry.
            val dialog = ConfirmReceiptDialogFragment.newInstance {
                val actionOrder = currentDisplayOrderNo.ifBlank { platformOrder }
                OrderInputPwdActivity.start(this, actionOrder)
            }
            dialog.show(supportFragmentManager, this::class.java.simpleName)
        }
        binding.layoutTimeout.layoutAppeal.setOnClickListener {
            val dialog =
                AppealDialogFragment.newInstance { appealType: Int ->
                    val actionOrder = currentDisplayOrderNo.ifBlank { platformOrder }
                    // An appealType of 1 opens the general appeal screen and 2 opens the
                    // amount-error appeal. Any other value yields null, so no screen starts.
                    val intent = when (appealType) {
                        1 -> Intent(this, OrderSellSubmitAppealActivity::class.java).apply {
                            putExtra("platformOrder", actionOrder)
                        }
                        2 -> Intent(this, OrderSellAmountErrorAppealActivity::class.java).apply {
                            putExtra("platformOrder", actionOrder)
                        }
                        else -> null
                    }
                    if (intent != null) {
                        startActivityForResult(intent, REQUEST_APPEAL)
                    }
                }
            dialog.show(supportFragmentManager, this::class.java.simpleName)
        }
        viewModel.orderDetail.observe(this) { detail ->
            val displayDetail = detail.toDisplayDetail()
            // A null order number is stored as an empty string, which makes the confirm and appeal
            // actions use the Intent's number.
            currentDisplayOrderNo = displayDetail.platformOrder.orEmpty()
            bindTimeoutState(displayDetail)
            binding.layoutOrderItem.setData(displayDetail)
            // Runs on every detail emission, including ones caused by the refresh button.
            OrderStatusJumpUtil.showKycDisconnectionWarningDialog(this, displayDetail)
        }
        viewModel.fetchSellOrderDetail(platformOrder)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying this request code and RESULT_OK closes the screen, so a cancelled
        // appeal returns the user here.
        if (requestCode == REQUEST_APPEAL && resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * Sets the first tip to a fixed string and makes the other two tips and the button row
     * visible. None of the detail's fields are read, so every emission produces the same panel.
     */
    private fun bindTimeoutState(detail: OrderDetailResponse) {
        binding.layoutTimeout.tvTimeoutTips1.text = getString(R.string.str_confirming_time_out_tips_3)
        binding.layoutTimeout.tvTimeoutTips2.visibility = View.VISIBLE
        binding.layoutTimeout.tvTimeoutTips3.visibility = View.VISIBLE
        binding.layoutTimeout.layoutTimeoutBtn.visibility = View.VISIBLE
    }
}
