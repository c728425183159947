/*
 * Holds one order's fields, each defaulting to an empty string, zero or null, and derives display
 * values from them. The countdown getters convert to milliseconds using a seconds-or-milliseconds
 * test on countdownLimit, and the visibility and minutes helpers build on those getters. The
 * status text prefers statusTitle; otherwise it maps orderStatus to string resources through the
 * given Context.
 */
package com.velnolix.wallet.data.model

import android.content.Context
import android.text.TextUtils
import com.velnolix.wallet.R

data class ProcessingOrder(
    val amount: String = "",
    val countdown: Int = 0,
    val countdownLimit: Int = 0,
    val createTime: String = "",
    val orderStatus: Int = 0,
    val orderType: Int = 0,
    val platformOrder: String = "",
    val utr: String = "",
    val payType: String = "",
    val orderId: String = "",
    val orderNo: String = "",
    val status: Int = 0,
    val isParentOrder: Int = 0,
    val displayAppealType: Int = 0,

    val matchOrderNo: String = "",
    val autoDisplayAppealType: Int = 0,
    val kycLinkStatus: Int = 0,
    val kycInfoVo: KycInfoModel? = null,
    val subOrderTotalCount: Int = 0,
    val subOrderCount: Int = 0,
    val sourceOrderType: Int = 0,
    val statusTitle: String? = null,
    val actualAmount: String = "",
    val bonus: String = "",
    val xxbAmount: String = "",
    
){

    /**
     * 判断倒计时是否为秒为单位
     */
    private fun isCountdownInSeconds(): Boolean {
        // Limits from 1 to 10000 are read as seconds and larger ones as milliseconds; this test on
        // countdownLimit also decides the unit of countdown.
        return countdownLimit in 1..10000
    }

    /**
     * 获取格式化后的倒计时限制时间（毫秒）
     * 统一转换为毫秒单位
     */
    fun getCountdownLimitMillis(): Int {
        if (countdownLimit <= 0) return 0
        return if (isCountdownInSeconds()) {
            // Example: countdownLimit 900 becomes 900000 ms, while 60000 stays 60000 ms.
            countdownLimit * 1000
        } else {
            countdownLimit
        }
    }

    /**
     * 获取格式化后的当前倒计时时间（毫秒）
     * 统一转换为毫秒单位
     */
    fun getCountdownMillis(): Int {
        if (countdown <= 0) return 0
        return if (isCountdownInSeconds()) {
            // The unit follows countdownLimit, not countdown's own size: countdown 120 with limit
            // 900 gives 120000 ms, but with limit 60000 it stays 120 ms.
            countdown * 1000
        } else {
            countdown
        }
    }

    /**
     * 是否为买单
     */
    fun isBuyOrder(): Boolean = orderType == 1

    /**
     * 是否为卖单
     */
    fun isSellOrder(): Boolean = orderType == 2


    /**
     * 是否显示UTR
     */
    fun shouldShowUtr(): Boolean = !TextUtils.isEmpty(utr)

    /**
     * 获取状态标题文本
     * 优先使用 statusTitle 字段，如果为空则根据 orderStatus 映射
     */
    fun getStatusTitleText(context: Context): String {
        // Any non-null statusTitle is returned, even an empty one; only null falls through to the
        // mapping, and unmapped codes such as 0 give an empty string.
        return statusTitle ?: when (orderStatus) {
            20 -> context.getString(R.string.str_order_status_20_timeout_pending)
            21 -> context.getString(R.string.str_order_status_21_partial_success)
            1 -> context.getString(R.string.str_order_status_1_matching)
            2 -> context.getString(R.string.str_order_status_2_timeout)
            3 -> context.getString(R.string.str_order_status_3_pending_payment)
            4 -> context.getString(R.string.str_order_status_4_confirming)
            5 -> context.getString(R.string.str_order_status_5_confirmation_timeout)
            6 -> context.getString(R.string.str_order_status_6_appealing)
            7 -> context.getString(R.string.str_order_status_7_completed)
            8 -> context.getString(R.string.str_order_status_8_cancelled)
            9 -> context.getString(R.string.str_order_status_9_expired)
            10 -> context.getString(R.string.str_order_status_10_buy_failed)
            11 -> context.getString(R.string.str_order_status_11_amount_error)
            12 -> context.getString(R.string.str_order_status_12_unpaid)
            13 -> context.getString(R.string.str_order_status_13_payment_timeout)
            14 -> context.getString(R.string.str_order_status_14_in_progress)
            15 -> context.getString(R.string.str_order_status_15_manual_complete)
            16 -> context.getString(R.string.str_order_status_16_manual_review)
            else -> ""
        }
    }

    /**
     * 是否应该显示倒计时
     */
    fun shouldShowCountdown(): Boolean {
        // Only sell orders in status 1 with time left show a countdown; a zero or negative
        // countdown hides it.
        return isSellOrder() && orderStatus == 1 && getCountdownMillis() > 0
    }

    /**
     * 格式化倒计时分钟
     */
    fun getCountdownMinutes(): Int {
        // Integer division truncates: a 900-second limit gives 900000 ms and then 15 minutes, and
        // 90 seconds gives 1.
        val minutes: Int = getCountdownLimitMillis() / 1000 / 60
        return minutes
    }

    /**
     * 格式化子订单进度显示文本
     * @return 格式化后的子订单进度文本，如 " 1 /3" 或空字符串
     */
    fun getSubOrderProgressText(): String {
        // Buy orders, and sell orders with no total, give an empty string; a count of 1 out of 3
        // gives " 1 /3".
        return if (isSellOrder() && subOrderTotalCount > 0) {
            " $subOrderCount /$subOrderTotalCount"
        } else {
            ""
        }
    }


}
