/*
 * Runs the screen for buying USDT with the amount shown as RUP. Page data from the view model's
 * flow goes through bindUsdtBuyData, which sets the limits, network, rate and order list, and
 * onResume reloads that data each time. The two amount fields are linked by text watchers: typing
 * in one computes the other from the rate, clamps it to the maximum and updates the reward label,
 * and afterTextChanged trims the input. The buy button is enabled only when both fields are filled
 * and the USDT amount reaches minLimit. A tap on it sends a request whose statusBean result opens
 * the pay screen, real-name screen or customer service, or shows a toast.
 */
package com.velnolix.wallet.home.buy.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.FragmentUsdtRechargeBinding
import com.velnolix.wallet.mine.settings.RealNameActivity
import com.velnolix.wallet.usdt.activity.UsdtRechargePayActivity
import com.velnolix.wallet.usdt.activity.UsdtRechargeRecordActivity
import com.velnolix.wallet.usdt.activity.UsdtRechargeStatusActivity
import com.velnolix.wallet.usdt.adapter.UsdtRecordAdapter
import com.velnolix.wallet.usdt.model.UsdtBuyData
import com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class UsdtRechargeFragment : Hilt_UsdtRechargeFragment() {

    /**
     * The backing binding exists only between onCreateView and onDestroyView, and binding throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentUsdtRechargeBinding? = null
    private val binding get() = _binding!!

    internal val viewModel: UsdtChargeViewModel by viewModels()

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    private var usdtBuyData: UsdtBuyData? = null
    /**
     * Defaults used until bindUsdtBuyData runs, so before page data arrives any USDT entry above
     * 10 is clamped to "10".
     */
    private var minLimit: Double = 10.0
    private var maxLimit: Double = 10.0
    /**
     * The first protocol from the page data, sent with the buy request, or empty when the list is
     * empty.
     */
    private var netMainType: String = ""

    private val adapter by lazy {
        // Item clicks dispatch on the status string, and any status not listed does nothing. Copy
        // clicks put the given value on the clipboard and confirm with a toast.
        UsdtRecordAdapter(
            onItemClick = { model ->
                // "3" is still awaiting payment; "4", "7" and "10" are closed orders
                when (model.status) {
                    "4",
                    "7",
                    "10" ->{
                        UsdtRechargeStatusActivity.start(requireContext(), model.platformOrder)
                    }

                    "3"->{
                        UsdtRechargePayActivity.start(requireContext(), model.platformOrder)
                    }

                }

            },
            onCopyClick = { value ->
                ClipboardUtils.copyTextToClipboard(requireContext(), value)
                ToastUtil.show(getString(R.string.copySce))
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUsdtRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views, adapter and watchers are set up before observing, so the first bindUsdtBuyData
        // finds them ready.
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes limits and orders after coming back from the pay,
        // status or record screens.
        viewModel.getUsdtBuyPageData()
    }

    private fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        binding.etUsdt.addTextChangedListener(usdtTextWatcher)
        binding.etArb.addTextChangedListener(arbTextWatcher)
        // This second watcher is added after the converting one, so the button check runs once the
        // converted text has been applied.
        binding.etUsdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateBuyButtonEnabled()
            }
        })
        binding.etArb.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateBuyButtonEnabled()
            }
        })
        // The hint overlays show only over empty fields, and tapping one focuses its field and
        // opens the keyboard.
        syncHintOverlayVisibility()
        binding.tvUsdtHint.setOnClickListener { showKeyboard(binding.etUsdt) }
        binding.tvArbHint.setOnClickListener { showKeyboard(binding.etArb) }
        binding.tvBuy.isEnabled = false
        binding.tvAllRecord.setOnClickListener {
            UsdtRechargeRecordActivity.start(requireActivity())
        }
        binding.tvBuy.setOnClickListener {
            // Taps are ignored until page data has been bound.
            usdtBuyData ?: return@setOnClickListener
            val usdtAmount = binding.etUsdt.text?.toString().orEmpty()
            val arbAmount = binding.etArb.text?.toString().orEmpty()
            // Sends the RUP amount, the USDT amount and the network in that order, and the outcome
            // arrives through statusBean.
            viewModel.usdtBuy(
                arbAmount  ,
                usdtAmount,
                netMainType ,

            )
        }
    }

    private fun initDataObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so bindUsdtBuyData touches
            // the binding only while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.usdtBuyData.collect { data ->
                        bindUsdtBuyData(data)
                    }
                }
            }
        }

        viewModel.statusBean.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            if (result.isSuccess) {
                // Prefers platformOrder and falls back to buyOrderNo, and both may be null.
                val orderNo = result.data?.platformOrder ?: result.data?.buyOrderNo
                UsdtRechargePayActivity.start(requireActivity() ,orderNo)
            } else if (result.isUnfinishedUSDTOrder) {
                ToastUtil.show(result.msg ?: "")
                val orderNo = result.data?.platformOrder ?: result.data?.buyOrderNo
                UsdtRechargePayActivity.start(requireActivity() ,orderNo)
            } else if (result.isNeedRealName) {
                ToastUtil.show(result.msg ?: "")
                RealNameActivity.start(requireActivity())
            } else if (result.isUsdtCancelOrderDisable) {
                ToastUtil.show(result.msg ?: "")
                customerServiceStore.openCustomerService(requireContext())
            } else {
                ToastUtil.show(result.msg ?: "")
            }

        }
    }

    internal fun bindUsdtBuyData(data: UsdtBuyData) {
        usdtBuyData = data
        // Non-positive minimums fall back to 10, for example 0 gives 10.
        minLimit = data.minUsdtPurchaseAmount.takeIf { it > 0 } ?: 10.0
        // A null or non-positive maximum becomes 99999999, which in effect removes the upper
        // clamp.
        maxLimit = data.maxUsdtPurchaseAmountValue()?.takeIf { it > 0.0 } ?: 99999999.0
        netMainType = data.networkProtocolList.firstOrNull().orEmpty()
        // The network label changes only for a non-blank protocol, otherwise it keeps its earlier
        // text.
        if (!netMainType.isBlank()){
            val prefix = getString(R.string.str_usdt_recharge_network)
            binding.tvNetwork.text = SpannableStringBuilder(prefix)
                .append(netMainType )
                .apply {
                    // Only the appended network name, from prefix.length to the end, gets the
                    // color.
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_1f262f)),
                        prefix.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }
        // The rate is truncated to two decimals with trailing zeros removed, for example 83.456
        // shows as "83.45".
        binding.tvRabRateValue.text =
            "1 USDT=${trimTrailingZero(data.usdtCurrency)} RUP"
        // Shows the raw minimum from the data, not the fallback of 10 used in minLimit.
        binding.tvBuyMinUsdt.text = getString(
            R.string.str_need_pay_min_usdt,
            trimTrailingZero(data.minUsdtPurchaseAmount)
        )
        val hasRecord = data.orderList.isNotEmpty()
        adapter.submitList(data.orderList)
        binding.layoutEmpty.root.isVisible = data.orderList.isEmpty()
        binding.rv.isVisible = hasRecord
        // Hints and the button state are rechecked because new limits or a data refresh can change
        // them.
        syncHintOverlayVisibility()
        updateBuyButtonEnabled()
    }

    private fun usdtReward( data: UsdtBuyData ,usdtAmountStr: String) {
        // The user's own rate wins; otherwise fall back to the rate from the page data
        val userRate =
            userStore.getCachedUserProfile()?.usdtRewardRate?.toBigDecimalOrNull()
                ?: BigDecimal.ZERO
        val backendRate = data.usdtBuyReward?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // The cached user rate wins only when it is positive, and non-numeric values count as
        // zero.
        val rewardRate = if (userRate > BigDecimal.ZERO) userRate else backendRate
        if (rewardRate <= BigDecimal.ZERO) {
            binding.tvBonus.isVisible = false
            return
        }
        val usdt = usdtAmountStr.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // The reward is USDT times the rate times the percentage divided by 100, cut to whole
        // units. For example, 12.5 USDT at 83 and 2% gives 12.5×83×2/100 = 20.75, which shows as
        // 20.
        val rewardRup = usdt
            .multiply(BigDecimal.valueOf(data.usdtCurrency ))
            .multiply(rewardRate)
            .divide(BigDecimal("100"), 0, RoundingMode.DOWN)

        // Amounts that truncate to zero hide the label instead of showing +0.
        if (rewardRup <= BigDecimal.ZERO) {
            binding.tvBonus.isVisible = false
            return
        }
        binding.tvBonus.text =   "Reward +${rewardRup.toPlainString()} RUP"
        binding.tvBonus.isVisible = true

    }

    private fun updateBuyButtonEnabled() {
        val usdtAmount = binding.etUsdt.text?.toString().orEmpty()
        val arbAmount = binding.etArb.text?.toString().orEmpty()
        // Non-numeric USDT text counts as 0 and so fails the minimum check.
        val usdtValue = usdtAmount.toDoubleOrNull() ?: 0.0
        binding.tvBuy.isEnabled =
            usdtAmount.isNotBlank() && arbAmount.isNotBlank() && usdtValue >= minLimit
    }

    private val usdtTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val usdtAmount = s?.toString().orEmpty()
            // Acting only while etUsdt has focus stops the RUP field's own setText calls from
            // bouncing back here.
            if (binding.etUsdt.hasFocus() && usdtAmount.isNotBlank()) {
                val rate = usdtBuyData?.usdtCurrency?.toString().orEmpty()
                // For example, "12.5" × "83.4" gives "1042.5". An unparsable entry or missing rate
                // yields "".
                val rupAmount = multiply(usdtAmount, rate )
                // Skipping an unchanged value avoids firing the RUP watcher needlessly.
                if (binding.etArb.text?.toString() != rupAmount) {
                    binding.etArb.setText(rupAmount)
                }
                usdtBuyData?.let { usdtReward(it, usdtAmount) }
                val usdtValue = usdtAmount.toDoubleOrNull()
                // Clamp the entered amount to the purchase limit
                if (usdtValue != null && usdtValue > maxLimit) {
                    // Uses the server's max string if present, otherwise maxLimit formatted. The
                    // setText re-enters this watcher while focused, so RUP and the reward are
                    // recomputed from the max, and the cursor moves to the end.
                    val max =  usdtBuyData?.maxUsdtPurchaseAmount?.takeIf { it.isNotBlank() } ?:  trimTrailingZero(maxLimit)
                    binding.etUsdt.setText(max)
                    binding.etUsdt.setSelection(binding.etUsdt.text?.length ?: 0)
                }
            }
            // Clearing USDT clears RUP and hides the bonus regardless of focus, and the RUP
            // watcher then finds USDT blank and stops.
            if (usdtAmount.isBlank() && !binding.etArb.text.isNullOrBlank()) {
                binding.etArb.setText("")
                binding.tvBonus.isVisible = false
            }
            syncHintOverlayVisibility()
            updateBuyButtonEnabled()
        }

        // A change made here re-fires the watchers with the corrected text.
        override fun afterTextChanged(s: Editable?) = normalizeDecimalInput(s)
    }

    private val arbTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val rupAmount = s?.toString().orEmpty()
            // Mirrors the USDT watcher and works only while etArb has focus.
            if (binding.etArb.hasFocus() && rupAmount.isNotBlank()) {
                val rate =usdtBuyData?.usdtCurrency?.toString().orEmpty()
                // Truncated to two decimals, for example 1000 / 83 gives "12.04". A zero or
                // missing rate gives "".
                val usdtAmount = divide(rupAmount, rate)
                val usdtValue = usdtAmount.toDoubleOrNull()
                // Above the limit both fields are reset to the maximum purchase
                if (usdtValue != null && usdtValue > maxLimit) {
                    val maxUsdt = usdtBuyData?.maxUsdtPurchaseAmount?.takeIf { it.isNotBlank() }
                        ?: trimTrailingZero(maxLimit)
                    // The RUP value matching the clamped USDT maximum. It stays blank when the
                    // rate is missing, and then etArb is left as typed.
                    val maxArb = multiply(maxUsdt, rate )
                    if (binding.etUsdt.text?.toString() != maxUsdt) {
                        binding.etUsdt.setText(maxUsdt)
                    }
                    if (
                        maxArb.isNotBlank() &&
                        binding.etArb.text?.toString() != maxArb
                    ) {
                        binding.etArb.setText(maxArb)
                        binding.etArb.setSelection(binding.etArb.text?.length ?: 0)
                    }
                    usdtBuyData?.let { usdtReward(it, maxUsdt) }
                } else {
                    // The USDT watcher ignores this write because etUsdt has no focus at that
                    // point.
                    if (binding.etUsdt.text?.toString() != usdtAmount) {
                        binding.etUsdt.setText(usdtAmount)
                    }
                    usdtBuyData?.let { usdtReward(it, usdtAmount) }
                }

            }
            // Clearing RUP clears USDT, and the USDT watcher then sees both fields blank and does
            // nothing more.
            if (rupAmount.isBlank() && !binding.etUsdt.text.isNullOrBlank()) {
                binding.etUsdt.setText("")
            }
            syncHintOverlayVisibility()
            updateBuyButtonEnabled()
        }

        override fun afterTextChanged(s: Editable?) = normalizeDecimalInput(s)
    }

    // Prefixes a bare "." with 0, collapses a leading zero not followed by "." to "0",
    // and keeps at most two decimal places
    private fun normalizeDecimalInput(editable: Editable?) {
        if (editable == null) return
        var value = editable.toString()
        if (value.isBlank()) return
        if (value.startsWith(".")) {
            value = "0$value"
        }
        // For example, "05" becomes "0" while "0.5" is kept, so digits typed after a single
        // leading zero are dropped.
        if (value.startsWith("0") && value.length > 1 && value[1] != '.') {
            value = "0"
        }
        val dotIndex = value.indexOf('.')
        // Cuts to two decimals without rounding, for example "1.239" becomes "1.23".
        if (dotIndex >= 0 && value.length - dotIndex - 1 > 2) {
            value = value.substring(0, dotIndex + 3)
        }
        // Replacing only on change matters because replace re-fires the watchers, and an
        // unconditional replace would recurse.
        if (editable.toString() != value) {
            editable.replace(0, editable.length, value)
        }
    }

    private fun multiply(left: String, right: String): String {
        val l = left.toBigDecimalOrNull() ?: return ""
        val r = right.toBigDecimalOrNull() ?: return ""
        // Truncates to two decimals and strips zeros, for example 2.5 × 4 gives 10.00, which
        // prints as "10".
        return l.multiply(r).setScale(2, RoundingMode.DOWN).trimZero()
    }

    private fun divide(left: String, right: String): String {
        val l = left.toBigDecimalOrNull() ?: return ""
        val r = right.toBigDecimalOrNull() ?: return ""
        // A zero divisor returns "" instead of letting divide throw ArithmeticException.
        if (r.compareTo(BigDecimal.ZERO) == 0) return ""
        return l.divide(r, 2, RoundingMode.DOWN).trimZero()
    }

    private fun trimTrailingZero(value: Double): String {
        // BigDecimal.valueOf goes through the double's shortest string form, so 0.1 stays 0.1
        // before truncation.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).trimZero()
    }

    private fun BigDecimal.trimZero(): String {
        return stripTrailingZeros().toPlainString()
    }

    private fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard as a soft request that the system may decline.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun syncHintOverlayVisibility() {
        binding.tvUsdtHint.isVisible = binding.etUsdt.text.isNullOrBlank()
        binding.tvArbHint.isVisible = binding.etArb.text.isNullOrBlank()
    }

    override fun onDestroyView() {
        // The watchers and the binding are released before super, and any binding access after
        // this throws.
        binding.etUsdt.removeTextChangedListener(usdtTextWatcher)
        binding.etArb.removeTextChangedListener(arbTextWatcher)
        _binding = null
        super.onDestroyView()
    }
}
