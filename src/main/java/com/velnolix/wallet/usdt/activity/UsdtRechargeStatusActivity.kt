/*
 * Shows the outcome of one USDT recharge order. The order id comes from the launching intent,
 * which start() builds. onCreate uses that id to ask the view model for the order's details and
 * then renders each status the view model emits. onCreate must inflate the binding before initView
 * and initObserver use it. Status updates are only collected while the screen is at least started.
 */
package com.velnolix.wallet.usdt.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.databinding.ActivityUsdtRechargeStatusBinding
import com.velnolix.wallet.usdt.model.UsdtStatusData
import com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UsdtRechargeStatusActivity : Hilt_UsdtRechargeStatusActivity() {
    private lateinit var binding: ActivityUsdtRechargeStatusBinding
    private val viewModel: UsdtChargeViewModel by viewModels()
    @Inject lateinit var customerServiceStore: CustomerServiceStore

    /**
     * Stays empty when the intent has no order id. In that case no details request is made, and
     * the views keep their layout defaults.
     */
    private var platformOrder: String = ""

    companion object {
        private const val EXTRA_PLATFORM_ORDER = "extra_platform_order"

        @JvmStatic
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, UsdtRechargeStatusActivity::class.java)
            intent.putExtra(EXTRA_PLATFORM_ORDER, platformOrder)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsdtRechargeStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // orEmpty turns a missing extra into an empty string, so the blank check below can skip
        // the request instead of passing null on.
        platformOrder = intent.getStringExtra(EXTRA_PLATFORM_ORDER).orEmpty()
        initView()
        initObserver()
        if (platformOrder.isNotBlank()) {
            viewModel.getUsdtPurchaseOrderDetails(platformOrder)
        }
    }

    private fun initView() {
        binding.layoutBack.setOnClickListener { finish() }

        // Pads the bottom of the scroll content by the navigation bar height so the last rows are
        // not hidden behind the bar. Padding is only reset when the value changes, which avoids a
        // relayout on every insets pass.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentScroll) { view, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            if (view.paddingBottom != bottom) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
            insets
        }
        // Asks for a fresh insets dispatch so the listener runs even if insets were applied before
        // it was attached.
        ViewCompat.requestApplyInsets(binding.contentScroll)

        binding.btnOrder.setOnClickListener {
            // Reads the order id from the button's own text, which bindStatusData fills. Until
            // data arrives, the text is whatever the layout set, and a blank value copies nothing
            // and shows no toast.
            val orderId = binding.btnOrder.text?.toString().orEmpty()
            if (orderId.isNotBlank()) {
                ClipboardUtils.copyTextToClipboard(this, orderId)
                ToastUtil.show(getString(R.string.copySce))
            }
        }
        binding.btnCustomerService.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // Cancels the collector when the activity drops below STARTED and starts it again on
            // return. This way the views are not written while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.usdtStatusData.collect { status -> bindStatusData(status) }
                }
            }
        }
    }

    /**
     * Writes every field of one emitted status into the views. It runs once per emission, so the
     * newest emission replaces the earlier text.
     */
    private fun bindStatusData(data: UsdtStatusData) {
        binding.tvAmount.text = data.arbNum
        binding.tvUsdtAmount.text = data.usdtNum
        binding.btnOrder.text = data.platformOrder
        binding.tvOrderTimeValue.text = data.createTime
        binding.tvPaymentTimeValue.text = data.paymentTimeTxt

        // When the flag is false, the bonus row is set to GONE rather than left with old text. It
        // then takes no space in the layout.
        if (data.isShowUSDTBuyRewardRatio) {
            binding.layoutBonus.visibility = android.view.View.VISIBLE
            binding.tvBonusValue.text = data.bonusTxt
        } else {
            binding.layoutBonus.visibility = android.view.View.GONE
        }

        // "7" is a successful recharge, "10" a failed one; other states leave the views as they are
        when (data.status) {
            "7" -> {
                binding.tvTitle.text = getString(R.string.str_usdt_recharge_successful)
                binding.layoutOrderStatus.setBackgroundResource(R.drawable.bg_2cc660_r_8)
                binding.tvOrderStatus.text = getString(R.string.str_usdt_recharge_successful)
                binding.tvOrderStatusHint.text = getString(R.string.str_buy_success_tip)
            }
            "10" -> {
                binding.tvTitle.text = getString(R.string.str_usdt_recharge_failed)
                binding.layoutOrderStatus.setBackgroundResource(R.drawable.bg_9399a6_r_8)
                binding.tvOrderStatus.text = getString(R.string.str_usdt_recharge_failed)
                binding.tvOrderStatusHint.text = getString(R.string.usdtTip13)
            }
        }
    }
}
