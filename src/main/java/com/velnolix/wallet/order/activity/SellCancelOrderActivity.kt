/*
 * Shows a sell order and lets the user cancel it with a reason. start passes the order number as
 * an intent extra. initData reads it, wires the views and observers, then asks SellViewModel for
 * the page data. When that data arrives, bindData fills the labels and rebuilds cancelReasons; the
 * list clicks and the text box both change the selection through selectReason. The cancel button
 * checks the reason and opens a confirmation dialog, and only that dialog's callback sends the
 * cancel request; a successful result finishes all activities through ActivityUtil.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.CancelReasonModel
import com.velnolix.wallet.data.model.SellCancelModel
import com.velnolix.wallet.data.viewmodel.SellViewModel
import com.velnolix.wallet.databinding.ActivitySellCancelOrderBinding
import com.velnolix.wallet.home.buy.adapter.CancelReasonAdapter
import com.velnolix.wallet.order.dialog.SellCancelOrderDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SellCancelOrderActivity :
    Hilt_SellCancelOrderActivity<SellViewModel, ActivitySellCancelOrderBinding>() {

    /**
     * Read from the intent in initData; if it is null or empty, the screen closes before any
     * request is made.
     */
    var platformOrder: String? = null

    override val viewModel: SellViewModel by viewModels()
    private val adapter by lazy { CancelReasonAdapter() }
    /**
     * Holds the local copies of the server's reasons; the cancel button reads their isSelect
     * flags, not the adapter, to find the chosen reason.
     */
    private val cancelReasons = mutableListOf<CancelReasonModel>()
    private var sellCancelModel: SellCancelModel? = null

    // The last reason in the list is the one filled in by the user's own text.
    private val customReasonIndex: Int
        get() = cancelReasons.lastIndex.takeIf { cancelReasons.isNotEmpty() } ?: -1

    /**
     * Leaves exactly one reason selected, or none when position matches no index (such as -1), and
     * passes the index to the adapter so the list highlights the same row.
     */
    private fun selectReason(position: Int) {
        cancelReasons.forEachIndexed { index, reason ->
            reason.isSelect = index == position
        }
        adapter.setSelectedIndex(position)
    }

    override fun inflateViewBinding(inflater: LayoutInflater) = ActivitySellCancelOrderBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER)
        initView()
        observeData()
        // The observers are already registered at this point; a missing order number shows a toast
        // and finishes without fetching anything.
        if (platformOrder.isNullOrEmpty()) {
            ToastUtil.show(R.string.str_order_not_found)
            finish()
            return
        }
        viewModel.getCancelSellPageData(platformOrder!!)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(this@SellCancelOrderActivity, R.drawable.divider_common_transparent_15)?.let {
                    setDrawable(it)
                }
            }
        )
        // Picking any reason other than the last clears the typed text, so typed text only goes
        // with the last, custom reason.
        adapter.setOnItemClickListener { position ->
            selectReason(position)
            if (position != customReasonIndex) {
                binding.etCancelReason.text?.clear()
            }
        }
        binding.etCancelReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Typing non-empty text selects the last reason automatically; with an empty list,
                // customReasonIndex is -1 and nothing is selected.
                if (!TextUtils.isEmpty(s) && customReasonIndex >= 0) {
                    selectReason(customReasonIndex)
                }
            }
        })
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener {
            finish()
        }
        // Fetches the page again; bindData then clears the selection and the typed text.
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            platformOrder?.let { orderNo ->
                viewModel.getCancelSellPageData(orderNo)
            }
        }
        binding.layoutUpiId.setOnClickListener {
            // Copies the raw upiId from the last loaded model, not the formatted text shown in
            // tvUpiId.
            ClipboardUtils.copyTextToClipboard(this, sellCancelModel?.upiId)
            ToastUtil.show(R.string.copySce)
        }
        binding.btnCancelOrder.setOnClickListener {
            val selectedReason = cancelReasons.firstOrNull { it.isSelect }
            val selectedReasonText = selectedReason?.reason
            val inputCancelReason = binding.etCancelReason.text?.toString()?.trim().orEmpty()

            // Blocks the cancel when there is neither selected reason text nor typed text.
            if (selectedReasonText.isNullOrBlank() && inputCancelReason.isBlank()) {
                ToastUtil.show(R.string.str_cancel_reason_input)
                return@setOnClickListener
            }

            // The last reason needs typed text: choosing it with a blank box is refused, even if
            // that entry has reason text of its own.
            if (selectedReason == cancelReasons.lastOrNull() && inputCancelReason.isBlank()) {
                ToastUtil.show(R.string.str_cancel_reason_input)
                return@setOnClickListener
            }

            // Typed text takes priority over the selected reason. Because typing selects the last
            // reason, the typed text is what gets sent whenever the box is filled.
            val finalReason = if (inputCancelReason.isNotBlank()) inputCancelReason else (selectedReasonText ?: "")
            // The cancel request is sent only from the dialog's confirm callback.
            SellCancelOrderDialogFragment.newInstance {
                platformOrder?.let { orderNo ->
                    viewModel.cancelSellOrder(orderNo, finalReason)
                }
            }.show(supportFragmentManager, "SellCancelOrderDialogFragment")
        }
    }

    private fun observeData() {
        viewModel.cancelSellPageDataResult.observe(this) { response ->
            val data = response.data
            // On failure or null data, the previous model and views stay as they were.
            if (!response.isSuccess || data == null) {
                ToastUtil.show(response.msg)
                return@observe
            }
            sellCancelModel = data
            bindData(data)
        }
        // The message is shown on both success and failure; only success closes every activity.
        viewModel.cancelSellOrderResult.observe(this) { response ->
            if (!response.msg.isNullOrBlank()) {
                ToastUtil.show(response.msg)
            }
            if (response.isSuccess) {
                ActivityUtil.finishAll()
            }
        }
    }

    private fun bindData(data: SellCancelModel) {
        binding.tvSellNumber.text = data.formatNumber
        binding.tvSellAmount.text = data.currencyAmount
        binding.tvBonus.text = data.formatBonus
        binding.tvUpiId.text = data.formatUpiId()
        // hideUpiCopyButton equal to 1 hides the copy row; any other value shows it.
        binding.layoutUpiId.visibility = if (data.hideUpiCopyButton == 1) View.GONE else View.VISIBLE
        binding.tvPlatformOrder.text = data.platformOrder
        binding.tvCreateTime.text = data.createTime
        // Rebuilds the list with isSelect false on every entry, so a refresh drops the earlier
        // choice.
        cancelReasons.clear()
        data.reason.orEmpty().forEach { reason ->
            cancelReasons.add(
                CancelReasonModel(
                    id = reason.id,
                    reason = reason.reason,
                    sort = reason.sort,
                    isSelect = false
                )
            )
        }
        binding.recyclerView.visibility = if (cancelReasons.isNotEmpty()) View.VISIBLE else View.GONE
        // Submits a new list holding the same reason objects, then clears the adapter's highlight
        // to match.
        adapter.submitList(cancelReasons.toList())
        adapter.setSelectedIndex(-1)
        binding.etCancelReason.text?.clear()
    }

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        @JvmStatic
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, SellCancelOrderActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }
}
