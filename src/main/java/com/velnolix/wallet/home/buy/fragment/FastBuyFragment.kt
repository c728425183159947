/*
 * Runs the quick-buy screen. A custom keyboard types into an input field, and a text watcher
 * copies the amount to a formatted label and shows a minimum-amount hint. The keyboard's BUY key
 * checks the amount against the cached profile's minimum again, then asks the view model to match
 * a sell order. A match opens the payment selection screen with a serialized BuyInModelItem; no
 * match, or a message event, shows a toast.
 */
package com.velnolix.wallet.home.buy.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.BuyInModelItem
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.FragmentBuyFastBinding
import com.velnolix.wallet.home.buy.activity.SelectPaymentKycActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 快速买入界面
 */
@AndroidEntryPoint
class FastBuyFragment : Hilt_FastBuyFragment() {

    private var _binding: FragmentBuyFastBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel: BuyViewModel by viewModels()

    @Inject
    lateinit var userStore: UserStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuyFastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeData()
    }

    private fun initView() {
        // 初始化键盘
        binding.customKeyboard.setBindingEditText(binding.etInput)
        // Only the "BUY" key is handled here; the fragment ignores every other key.
        binding.customKeyboard.setOnKeyPressedListener { key ->
            if (key == "BUY") {
                handleBuy()
            }
        }

        // 输入框变化监听
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val amountStr = s.toString()
                // Text that is not a number, such as "." or an empty string, becomes 0.0.
                val amount = amountStr.toDoubleOrNull() ?: 0.0

                binding.tvInputHint.visibility = if (amountStr.isEmpty()) View.VISIBLE else View.GONE
                // The label formats the parsed number, so an empty field still shows a formatted
                // zero.
                binding.tvInput.text = AmountUtil.formatAmount2Decimal(amount.toString())

                // Falls back to 100.0 when there is no cached profile, no limit, or the limit is
                // not a number.
                val minLimit = userStore.getCachedUserProfile()?.quickBuyMinLimit?.toDoubleOrNull() ?: 100.0
                // With a minimum of 100, "50" shows the tip, while "150", "0" and empty input hide
                // it.
                if (amount > 0 && amount < minLimit) {
                    binding.tvInputTips.visibility = View.VISIBLE
                    // toInt() truncates the limit, so 99.5 is shown as "99".
                    binding.tvInputTips.text = String.format(getString(R.string.str_amount_must_greater_input), minLimit.toInt().toString())
                } else {
                    binding.tvInputTips.visibility = View.GONE
                }
            }
        })
    }

    private fun handleBuy() {
        val amountStr = binding.etInput.text.toString()
        val amount = amountStr.toDoubleOrNull() ?: 0.0

        val minLimit = userStore.getCachedUserProfile()?.quickBuyMinLimit?.toDoubleOrNull() ?: 100.0
        // Unlike the watcher, this check has no amount > 0 guard, so empty or zero input also gets
        // the toast and no request is made.
        if (amount < minLimit) {
            ToastUtil.show(String.format(getString(R.string.str_amount_must_greater_input), minLimit.toInt().toString()))
            return
        }

        // 快速买入：根据金额匹配订单
        viewModel.quickBuyMatchSellOrder(amount)
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.fastBuyMatchResult.observe(viewLifecycleOwner) { order ->
            if (!order.orderNo.isNullOrEmpty()) {
                // 匹配到订单，跳转到选择支付方式页面
                val payType = if (order.payType.isNullOrEmpty()) "3" else order.payType!!
                // The amount field falls back to "0" when the order has none; the payType computed
                // above ("3" when missing) is passed alongside it.
                val buyInModelItem = BuyInModelItem(
                    order.amount ?: "0",
                    "",
                    "100",
                    order.amount ?: "0",
                    "100",
                    "0",
                    "1",
                    payType,
                    order.orderNo,
                    1,
                    0,
                    null,
                    1,
                    1,
                    1
                )
                // The item goes to the activity as JSON, together with 1 and the "quick" tag.
                SelectPaymentKycActivity.start(requireContext(), 1, JsonUtil.toJson(buyInModelItem), "quick")
            } else {
                // 未匹配到订单
                ToastUtil.show(getString(R.string.str_no_matching_order_found))
            }
        }

        // The view model sends its errors as messageEvent (error is never set); this fragment's own
        // view model has no other reader.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope and is cancelled with it; empty messages are
            // skipped.
            viewModel.messageEvent.collect { error ->
                if (error.isNotEmpty()) {
                    ToastUtil.show(error)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view.
        _binding = null
    }
}
