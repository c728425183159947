/*
 * Shows the cancel screen for a buy or payment order and sends the cancellation once the user
 * picks or types a reason. start() puts the order details into the Intent, and initData reads the
 * order number, isBuyOrder and the order type, wires the views and observers, then asks the view
 * model for the page data. Each successful page response is stored in buyCancelModel, fills the
 * labels and rebuilds cancelReasons. cancelReasons holds the selection state that the adapter
 * highlights through selectReason, and its last entry is treated as the free-text custom reason.
 * On confirmation, isBuyOrder decides between cancelPurchaseOrder and cancelPayment, and a
 * successful result sends the user back to the main screen.
 */
package com.velnolix.wallet.home.buy.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.widget.CancelTransactionDialog
import com.velnolix.wallet.data.model.BuyCancelModel
import com.velnolix.wallet.data.model.CancelReasonModel
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityBuyCancelOrderBinding
import com.velnolix.wallet.home.buy.adapter.CancelReasonAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * BUY 取消订单页面
 * 需要：platformOrder、isBuyOrder
 */
@AndroidEntryPoint
class BuyCancelOrderActivity : Hilt_BuyCancelOrderActivity<BuyViewModel, ActivityBuyCancelOrderBinding>() {

    override val viewModel: BuyViewModel by viewModels()

    companion object {
        const val KEY_PLATFORM_ORDER = "platformOrder"
        const val KEY_IS_BUY_ORDER = "isBuyOrder"
        const val KEY_ORDER_TYPE = "orderType"
        const val KEY_UPI_ID = "upiId"
        const val KEY_BANK_CARD = "bankCard"
        const val KEY_AMOUNT = "amount"
        const val KEY_CREATE_TIME = "createTime"

        // Null optional values are still put as extras. isBuyOrder defaults to true here, but
        // initData reads a missing flag as false, so an Intent built without start() is treated as
        // a payment cancel.
        @JvmStatic
        fun start(
            context: Context,
            platformOrder: String,
            isBuyOrder: Boolean = true,
            orderType: Int = 0,
            upiId: String? = null,
            bankCard: String? = null,
            amount: String? = null,
            createTime: String? = null
        ) {
            val intent = Intent(context, BuyCancelOrderActivity::class.java)
            intent.putExtra(KEY_PLATFORM_ORDER, platformOrder)
            intent.putExtra(KEY_IS_BUY_ORDER, isBuyOrder)
            intent.putExtra(KEY_ORDER_TYPE, orderType)
            intent.putExtra(KEY_UPI_ID, upiId)
            intent.putExtra(KEY_BANK_CARD, bankCard)
            intent.putExtra(KEY_AMOUNT, amount)
            intent.putExtra(KEY_CREATE_TIME, createTime)
            context.startActivity(intent)
        }
    }

    private var platformOrder: String? = null
    private var isBuyOrder: Boolean = false
    /**
     * Passed to the model's hide checks in bindData to decide whether the UPI and bank card rows
     * show.
     */
    private var mOrderType: Int = 0
    /**
     * Stays null until the first successful page response, so copy taps before then pass an empty
     * string and do nothing.
     */
    private var buyCancelModel: BuyCancelModel? = null
    // 使用 data class 列表，存储原始数据（id, reason, isSelect）
    private val cancelReasons = ArrayList<CancelReasonModel>()
    private val mAdapter: CancelReasonAdapter by lazy { CancelReasonAdapter() }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBuyCancelOrderBinding {
        return ActivityBuyCancelOrderBinding.inflate(inflater)
    }

    /**
     * Views and observers are set up before the request is sent. A null or empty order number
     * shows a toast and closes the screen without any network call.
     */
    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PLATFORM_ORDER)
        isBuyOrder = intent.getBooleanExtra(KEY_IS_BUY_ORDER, false)
        mOrderType = intent.getIntExtra(KEY_ORDER_TYPE, 0)

        initView()
        observeData()
        val orderNo = platformOrder
        if (!orderNo.isNullOrEmpty()) {
            viewModel.getCancelBuyPageData(orderNo)
        } else {
            Toast.makeText(this, R.string.str_order_not_found, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        // Top bar back button
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { finish() }
        // Refresh button
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            // Reloading runs bindCancelReasons again, which drops the current selection, but the
            // typed text in etCancelReason is left as it is.
            platformOrder?.let { orderNo -> viewModel.getCancelBuyPageData(orderNo) }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BuyCancelOrderActivity)
            adapter = mAdapter
        }
        // RecyclerView item click: 选中自己，其他置 false
        mAdapter.setOnItemClickListener { position ->
            Log.d("BuyCancelOrder", "onItemClick: position=$position")
            // Picking any row other than the last clears the typed text. The clear fires
            // afterTextChanged with empty text, which is a no-op, so the selection does not jump
            // back to the custom row.
            selectReason(position)
            if (position != getCustomReasonIndex()) {
                binding.etCancelReason.text?.clear()
            }
        }

        // 用户输入自定义原因时，自定义项保持选中
        binding.etCancelReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any non-empty text moves the selection to the last row. With four reasons, typing
            // selects index 3.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    val customIndex = getCustomReasonIndex()
                    if (customIndex >= 0) {
                        selectReason(customIndex)
                    }
                }
            }
        })

        binding.layoutUpiId.setOnClickListener { copyToClipboard(buyCancelModel?.upiId ?: "", "UPI ID") }
        binding.layoutBankCard.setOnClickListener { copyToClipboard(buyCancelModel?.bankCardNumber ?: "", "Bank Card") }
        binding.btnBuy.setOnClickListener { showCancelConfirmDialog() }
    }

    private fun observeData() {
        // A failed response shows the server message. A successful one with null data leaves the
        // screen unchanged.
        viewModel.cancelBuyPageData.observe(this) { response ->
            Log.d("BuyCancelOrder", "API response: isSuccess=${response.isSuccess}, msg=${response.msg}, data=${response.data}")
            if (response.isSuccess) {
                response.data?.let { data ->
                    buyCancelModel = data
                    Log.d("BuyCancelOrder", "bindData: upiId=${data.upiId}, amount=${data.amount}, createTime=${data.createTime}, bankCard=${data.bankCardNumber}")
                    bindData(data)
                    bindCancelReasons(data.reason)
                }
            } else {
                Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.cancelOrderResult.observe(this) { response ->
            if (response.isSuccess) {
                // Uses the local success string when the server message is empty.
                Toast.makeText(this, response.msg.ifEmpty { getString(R.string.str_cancel_success) }, Toast.LENGTH_SHORT).show()
                finishAllPages()
            } else {
                Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each reason is copied with isSelect = false, so flags from the server never preselect a row.
     * Selected index -1 clears the adapter highlight, and the list is hidden when there are no
     * reasons.
     */
    private fun bindCancelReasons(reasonList: List<CancelReasonModel>?) {
        cancelReasons.clear()
        reasonList?.forEach { cancelReasons.add(it.copy(isSelect = false)) }
        mAdapter.setSelectedIndex(-1)
        mAdapter.submitList(cancelReasons.toList())
        binding.recyclerView.visibility = if (cancelReasons.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindData(data: BuyCancelModel) {
        binding.tvUpiId.text = data.formatUpiId()
        binding.tvBankCard.text = data.bankCardNumber ?: ""
        // Prefixes the rupee sign to the amount, which AmountUtil formats to at most two decimals.
        binding.tvAmount.text = "₹" + AmountUtil.formatAmountUpTo2Decimal(data.amount)
        binding.tvPlatformOrder.text = data.platformOrder ?: ""
        binding.tvCreateTime.text = data.createTime ?: ""

        if (data.hideUpiLayout(mOrderType)) binding.layoutUpiId.visibility = View.GONE
        else binding.layoutUpiId.visibility = View.VISIBLE

        if (data.hideBankCardLayout(mOrderType)) binding.layoutBankCard.visibility = View.GONE
        else binding.layoutBankCard.visibility = View.VISIBLE
    }

    /**
     * If more than one item were flagged, the last one would win. selectReason keeps at most one
     * flagged, and selectedId stays -1 when nothing is picked.
     */
    private fun showCancelConfirmDialog() {
        // 提交时实时获取被选中的原因
        var selectedReason: String? = null
        var selectedId = -1
        for (item in cancelReasons) {
            if (item.isSelect) {
                selectedReason = item.reason
                selectedId = item.id
            }
        }

        val customReason = binding.etCancelReason.text.toString().trim()
        // Blocks submit when there is neither typed text nor a selected row.
        if (TextUtils.isEmpty(customReason) && TextUtils.isEmpty(selectedReason)) {
            Toast.makeText(this, R.string.str_cancel_reason_input, Toast.LENGTH_SHORT).show()
            return
        }

        // 当最后一项为被选中的自定义时，必填
        val customItem = cancelReasons.lastOrNull()
        // The custom row needs typed text. Selecting it by tap without typing is rejected here.
        if (customItem?.isSelect == true && TextUtils.isEmpty(customReason)) {
            Toast.makeText(this, R.string.str_cancel_reason_input, Toast.LENGTH_SHORT).show()
            return
        }

        // Typed text takes the place of the row label. With the last row "Other" selected and
        // "paid twice" typed, the reason sent is "paid twice" with the id of "Other".
        val reason = if (!TextUtils.isEmpty(customReason)) customReason else selectedReason

        val dialog = CancelTransactionDialog(this, false)
        dialog.setOnConfirmClickListener {
            // Nothing is sent until the dialog is confirmed. platformOrder is non-null here
            // because initData closes the screen otherwise.
            platformOrder?.let { orderNo ->
                if (isBuyOrder) {
                    viewModel.cancelPurchaseOrder(orderNo, reason, selectedId)
                } else {
                    viewModel.cancelPayment(orderNo, reason, selectedId)
                }
            }
        }
        dialog.show()
    }

    /**
     * Rewrites isSelect on every stored item so exactly the given position is true. A position of
     * -1 would clear them all, and setSelectedIndex updates the highlight.
     */
    private fun selectReason(position: Int) {
        cancelReasons.forEachIndexed { i, item ->
            item.isSelect = (i == position)
        }
        mAdapter.setSelectedIndex(position)
    }

    /**
     * The custom reason is always the last row, and -1 means there are no rows.
     */
    private fun getCustomReasonIndex(): Int {
        return if (cancelReasons.isEmpty()) -1 else cancelReasons.lastIndex
    }

    private fun copyToClipboard(text: String, label: String) {
        // An empty value copies nothing and shows no toast.
        if (text.isEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, R.string.str_copy_success, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs after a successful cancel, handing off to ActivityUtil.finishAllAndToMain with this
     * activity.
     */
    private fun finishAllPages() { ActivityUtil.finishAllAndToMain(this) }
}
