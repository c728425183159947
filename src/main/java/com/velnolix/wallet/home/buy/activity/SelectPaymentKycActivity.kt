/*
 * Lets the user pick a receiving bank, either to create a buy order or to switch the bank on an
 * existing order. Callers launch it with start (order mode, passing the order item as JSON) or
 * with startForChange (switch mode, passing an order type and platform order and expecting a
 * result). initData reads the extras, wires both lists and the observers, settles the order type,
 * then asks the view model for all banks and bound banks. A tap sends an order or switch request,
 * and the createOrderResult observer then either opens the payment screen or returns the result as
 * JSON and closes.
 */
package com.velnolix.wallet.home.buy.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.data.model.BuyInModelItem
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivitySelectPaymentKycBinding
import com.velnolix.wallet.home.buy.adapter.SelectPaymentAllKycAdapter
import com.velnolix.wallet.home.buy.adapter.SelectPaymentBindingKycAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 选择收款KYC界面
 *
 * 需求：
 * 1. 标题：选择收款平台
 * 2. 如果已绑定银行卡，展示第一块；否则不显示
 * 3. 第二块显示全部银行内容
 * 4. 下单成功（create_order）跳转到 BuyPaymentActivity
 * 5. 如果是切换，直接回传当前结果并关闭页面
 */
@AndroidEntryPoint
class SelectPaymentKycActivity : Hilt_SelectPaymentKycActivity<BuyViewModel, ActivitySelectPaymentKycBinding>() {

    companion object {
        private const val TAG = "SelectPaymentKyc"

        const val KEY_TYPE = "key_type" // 1=下单,2=切换
        const val KEY_ITEM_JSON = "itemJson" // BuyInModelItem
        const val KEY_PLATFORM_ORDER = "key_platformOrder" // 上游传入的订单号（可选）
        const val KEY_ORDER_TYPE = "orderType" // 上游传入的订单类型
        const val KEY_RESULT_DATA = "result_data"
        const val KEY_SOURCE = "key_source"


        /**
         * Order-mode launch: no platform order or order type extras are sent, so the order type
         * comes from the item JSON or falls back to 1.
         */
        @JvmStatic
        fun start(context: Context, type: Int, itemJson: String, source: String = "") {
            val intent = Intent(context, SelectPaymentKycActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
                putExtra(KEY_ITEM_JSON, itemJson)
                putExtra(KEY_SOURCE, source)
            }
            context.startActivity(intent)
        }

        /**
         * 以切换模式启动当前页面
         * @param activity 用于回传结果的调用方 Activity
         * @param requestCode startActivityForResult 使用的请求码
         * @param type 传 2 表示切换；传 1 表示下单
         * @param orderType 订单类型
         * @param platformOrder 平台订单号
         */
        @JvmStatic
        fun startForChange(activity: Activity, requestCode: Int, type: Int, orderType: Int, platformOrder: String) {
            // No item JSON is sent here, so in this mode buyInModelItem stays null and only the
            // platform order and order type extras drive the screen.
            val intent = Intent(activity, SelectPaymentKycActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
                putExtra(KEY_ORDER_TYPE, orderType)
                putExtra(KEY_PLATFORM_ORDER, platformOrder)
            }
            activity.startActivityForResult(intent, requestCode)

        }
    }

    // 从 itemJson 解析的下单数据
    private var buyInModelItem: BuyInModelItem? = null

    /**
     * Only the value "quick" changes behaviour, routing order creation to quickBuyConfirmBuy
     * instead of submitBuyOrder.
     */
    private var mSource: String = ""

    // 获取platformOrder
    private var platformOrder: String? = null

    private val buyViewModel: BuyViewModel by viewModels()

    /**
     * 执行类型：
     * 1 下单，2 切换，默认下单
     */
    private var mType: Int = 1

    /**
     * 订单类型（1/2/3）
     */
    private var mOrderType: Int = 1

    /**
     * 绑定过的banks
     */
    private val bindingKycAdapter: SelectPaymentBindingKycAdapter by lazy {
        SelectPaymentBindingKycAdapter()
    }

    /**
     * 全部banks
     */
    private val allKycAdapter: SelectPaymentAllKycAdapter by lazy {
        SelectPaymentAllKycAdapter()
    }

    override val viewModel: BuyViewModel
        get() = buyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySelectPaymentKycBinding {
        return ActivitySelectPaymentKycBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(KEY_TYPE, 1)
        mSource = intent.getStringExtra(KEY_SOURCE) ?: ""
        // A blank or unparsable JSON leaves buyInModelItem null; the parse error is only printed,
        // so the screen still opens with defaults.
        intent.getStringExtra(KEY_ITEM_JSON).also { json ->
            if (!json.isNullOrEmpty()) {
                try {
                    // JsonUtil 反序列化
                    buyInModelItem = JsonUtil.fromJson(json, BuyInModelItem::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        platformOrder = intent.getStringExtra(KEY_PLATFORM_ORDER)
        mOrderType = intent.getIntExtra(KEY_ORDER_TYPE, 1)
        // Lists and observers are set up before the first fetch below is issued.
        initView()
        observeData()
        // 统一优先级：当前有效订单类型
        //  1) 优先使用 BuyInModelItem 上的 orderType
        //  2) 其次回退到 Intent 传入的 mOrderType（默认为 1）
        val itemOrderType = buyInModelItem?.orderType?.takeIf { it > 0 }
        val effectiveOrderType = itemOrderType ?: mOrderType
        // 仅允许可识别的订单类型(1,2,3)；否则 mType==2 -> 2，其余 1
        val normalizedOrderType = when (effectiveOrderType) {
            1, 2, 3 -> effectiveOrderType
            else -> if (mType == 2) 2 else 1
        }
        Log.d(
            TAG,
            "initData: mType=$mType, itemOrderType=${buyInModelItem?.orderType}, rawOrderType=$mOrderType, effectiveOrderType=$effectiveOrderType, normalizedOrderType=$normalizedOrderType, platformOrder=$platformOrder",
        )
        // The normalized value is stored back so the refresh button re-fetches with the same type.
        mOrderType = normalizedOrderType
        viewModel.fetchBankListAndBoundList(mOrderType)
    }

    private fun initView() {

        setBaseTitle(getString(R.string.str_select_payment_platform))

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            viewModel.fetchBankListAndBoundList(mOrderType)
        }

        binding.rvBindingBanks.apply {
            layoutManager = LinearLayoutManager(this@SelectPaymentKycActivity)
            adapter = bindingKycAdapter
        }
        binding.rvAllBanks.apply {
            layoutManager = LinearLayoutManager(this@SelectPaymentKycActivity)
            adapter = allKycAdapter
        }

        // 点击绑定过的银行，处理 key_change/create_order
        bindingKycAdapter.onItemClick = { item ->
            onItemSelect(item)
        }

        allKycAdapter.onItemClick = { item ->
            onItemSelect(item)
        }

    }

    private fun observeData() {
        viewModel.bankListAndBindList.observe(this) { model ->
            // 绑定过的银行卡
            val bindingKycList = model?.boundBanks
            // With no bound banks both the list and its section title are hidden, and the adapter
            // keeps whatever list it held before.
            if (bindingKycList.isNullOrEmpty()) {
                binding.rvBindingBanks.visibility = View.GONE
                binding.tvSelectReceivingBankTitle.visibility = View.GONE
            } else {
                binding.rvBindingBanks.visibility = View.VISIBLE
                binding.tvSelectReceivingBankTitle.visibility = View.VISIBLE
                bindingKycAdapter.setList(bindingKycList)
            }

            // 全部银行
            val allKycList = model?.allBanks ?: emptyList()
            allKycAdapter.setList(allKycList)
        }

        // An mType other than 1 or 2 matches neither branch, so the page stays open.
        viewModel.createOrderResult.observe(this) { model ->
            if (mType == 1) {// 下单跳转
                // A null platform order is passed on as an empty string.
                BuyPaymentActivity.start(this, model.platformOrder ?: "")
                finish()

            } else if (mType == 2) {
                // 切换银行：不跳转 Payment 界面，直接回传 createOrderResult
                val intent = Intent()
                // The whole result model is returned as a JSON string under KEY_RESULT_DATA.
                intent.putExtra(KEY_RESULT_DATA, JsonUtil.toJson(model))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }

    /**
     * 点击选项时根据 mType 执行：
     * 1 下单 -> quick 来源调用 quickBuyConfirmBuy，否则 submitBuyOrder（成功后跳转 BuyPaymentActivity）
     * 2 切换 -> changeBuyBank（成功后回传结果）
     */
    private fun onItemSelect(item: KycBanksModel) {
        if (mType == 1) {
            val amount = buyInModelItem?.amount ?: "0"
            // In order mode the platform order comes from the item JSON, not from the
            // KEY_PLATFORM_ORDER extra.
            val platformOrder = buyInModelItem?.platformOrder ?: ""

            val payType = buyInModelItem?.payType.orEmpty()
            // Takes the item's own order type, not the normalized mOrderType; without an item it
            // is 1.
            val orderTypeForCreate = buyInModelItem?.orderType ?: 1
            if (mSource == "quick") {
                // 快速买入，使用专用接口
                viewModel.quickBuyConfirmBuy(amount.toDoubleOrNull() ?: 0.0, platformOrder, item.bankCode, item.id?.toIntOrNull(), payType)
            } else {
                viewModel.submitBuyOrder(amount, platformOrder, payType, orderTypeForCreate, item.bankCode, item.id)
            }
        } else if (mType == 2) {
            // 切换
            viewModel.changeBuyBank(item.bankCode ?: "", platformOrder ?: "", item.id)
        }
    }

}
