/*
 * Routes an order to its detail screen from the order's status code, with separate tables for sell
 * orders and buy orders. Both tables send appeal status "6" on to a second choice by
 * displayAppealType. Each call only starts an activity with the order's platformOrder, so callers
 * must pass a context that can start activities. The KYC helper reads an order detail response and
 * shows a warning dialog only when a fixed set of field checks all pass.
 */
package com.velnolix.wallet.order.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.home.buy.activity.BuyPaymentActivity
import com.velnolix.wallet.home.sell.dialog.KycDisconnectionWarningDialogFragment
import com.velnolix.wallet.order.activity.OrderBuyAmountErrorActivity
import com.velnolix.wallet.order.activity.OrderBuyAppealingActivity
import com.velnolix.wallet.order.activity.OrderBuyAppealingAutomaticActivity
import com.velnolix.wallet.order.activity.OrderBuyCancelledActivity
import com.velnolix.wallet.order.activity.OrderBuyCompletedActivity
import com.velnolix.wallet.order.activity.OrderBuyConfirmingActivity
import com.velnolix.wallet.order.activity.OrderBuyFailActivity
import com.velnolix.wallet.order.activity.OrderBuyPendingPaymentActivity
import com.velnolix.wallet.order.activity.OrderBuyReleaseConfirmActivity
import com.velnolix.wallet.order.activity.OrderBuyTimeOutActivity
import com.velnolix.wallet.order.activity.OrderSellAmountErrorActivity
import com.velnolix.wallet.order.activity.OrderSellAppealingActivity
import com.velnolix.wallet.order.activity.OrderSellAppealingAutomaticActivity
import com.velnolix.wallet.order.activity.OrderSellCancelledActivity
import com.velnolix.wallet.order.activity.OrderSellCompletedActivity
import com.velnolix.wallet.order.activity.OrderSellConfirmTimeOutActivity
import com.velnolix.wallet.order.activity.OrderSellConfirmingActivity
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import com.velnolix.wallet.order.activity.OrderSellPendingPaymentActivity
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity

/**
 * Stateless singleton, so its methods can be called in any order from any screen.
 */
object OrderStatusJumpUtil {

    /*
        * 跳转订单详情
        * 卖币
    */
    fun orderStatusSellJumpPage(
        context: Context,
        orderStatus: String,
        platformOrder: String,
        isParentOrder: Int = 0,
        displayAppealType: Int = 1,
        isHome: Boolean = true
    ) {
        // Many codes share a screen: 7, 20 and 21 open the completed screen, 4, 14 and 17 open the
        // confirming screen, and 8, 9, 10, 13, 15 and 16 open the cancelled screen. Any code not
        // listed also falls to the cancelled screen. For example, "12" matches no branch and opens
        // the cancelled screen.
        when (orderStatus) {
            "1" -> OrderSellMatchingActivity.start(context, platformOrder)

            "2" -> OrderSellTimeOutActivity.start(context, platformOrder)

            "3" -> OrderSellPendingPaymentActivity.start(context, platformOrder)

            "4" -> OrderSellConfirmingActivity.start(context, platformOrder)

            "5" -> OrderSellConfirmTimeOutActivity.start(context, platformOrder)

            "6" -> {
                // With the default value of 1, callers that omit this argument reach the general
                // appealing screen, and so does any value other than 2 or 4, such as 3.
                when(displayAppealType){
                  // Opens the same amount-error screen as status "11".
                  2 ->  OrderSellAmountErrorActivity.start(context, platformOrder)

                  4 ->  OrderSellAppealingAutomaticActivity.start(context, platformOrder)

                  else ->  OrderSellAppealingActivity.start(context, platformOrder)
                }
            }

            "7" -> OrderSellCompletedActivity.start(context, platformOrder)

            "8" -> OrderSellCancelledActivity.start(context, platformOrder)

            "9" -> OrderSellCancelledActivity.start(context, platformOrder)

            "10" -> OrderSellCancelledActivity.start(context, platformOrder)

            "11" -> OrderSellAmountErrorActivity.start(context, platformOrder)

            "13" -> OrderSellCancelledActivity.start(context, platformOrder)

            "14" -> OrderSellConfirmingActivity.start(context, platformOrder)

            "15" -> OrderSellCancelledActivity.start(context, platformOrder)

            "16" -> OrderSellCancelledActivity.start(context, platformOrder)

            "17" -> OrderSellConfirmingActivity.start(context, platformOrder)

            "20" -> OrderSellCompletedActivity.start(context, platformOrder)

            "21" -> OrderSellCompletedActivity.start(context, platformOrder)

            else -> OrderSellCancelledActivity.start(context, platformOrder)
        }
    }

    /*
* 跳转订单详情
* 买币
   */
    fun orderStatusBuyJumpPage(
        context: Context,
        orderStatus: String,
        platformOrder: String,
        orderType:Int,
        payType:String?=null,
        displayAppealType: Int = 1,
        isHome: Boolean = true
    ) {
        // Unlike the sell table, "3" opens the payment screen of the buy flow, "9" and "10" open
        // the fail screen, and "16" opens the automatic appeal screen without checking
        // displayAppealType. Unknown codes still open the cancelled screen.
        when (orderStatus) {
            "1" -> OrderBuyPendingPaymentActivity.start(context, platformOrder)

            "2" -> OrderBuyTimeOutActivity.start(context, platformOrder)

            "3" -> BuyPaymentActivity.start(context, platformOrder)

            "4" -> OrderBuyConfirmingActivity.start(context, platformOrder)

            "5" -> OrderBuyTimeOutActivity.start(context, platformOrder)

            "6" -> {
            // Same split as the sell table, with value 1 or any unlisted value opening the general
            // appealing screen.
            when(displayAppealType){
                2 ->  OrderBuyAmountErrorActivity.start(context, platformOrder)

                4 ->  OrderBuyAppealingAutomaticActivity.start(context, platformOrder)

                else ->  OrderBuyAppealingActivity.start(context, platformOrder)
            }

            }

            "7" -> OrderBuyCompletedActivity.start(context, platformOrder)

            "8", "12" -> OrderBuyCancelledActivity.start(context, platformOrder)

            "9" -> OrderBuyFailActivity.start(context, platformOrder)

            "10" -> OrderBuyFailActivity.start(context, platformOrder)

            "11" -> OrderBuyAmountErrorActivity.start(context, platformOrder)

            "13" -> OrderBuyCancelledActivity.start(context, platformOrder)

            "14" -> OrderBuyConfirmingActivity.start(context, platformOrder)

            "15" -> OrderBuyReleaseConfirmActivity.start(context, platformOrder)

            "16" -> OrderBuyAppealingAutomaticActivity.start(context, platformOrder)

            "20" -> OrderBuyCompletedActivity.start(context, platformOrder)

            "21" -> OrderBuyCompletedActivity.start(context, platformOrder)

            else -> OrderBuyCancelledActivity.start(context, platformOrder)
        }
    }

    /**
     * Shows the dialog only if the detail is non-null, isKycSellOrder is 1, kycLinkStatus is 0 and
     * kycInfoVo is non-null. If any check fails, the method returns silently. For example, a KYC
     * sell order with kycLinkStatus 1 returns at the second check and shows nothing.
     */
    fun showKycDisconnectionWarningDialog(activity: AppCompatActivity, orderDetailModel: OrderDetailResponse?) {
        val detail = orderDetailModel ?: return
        if (detail.isKycSellOrder != 1) return
        if (detail.kycLinkStatus != 0) return
        val kycInfo = detail.kycInfoVo ?: return
        val tag = "KycDisconnectionWarningDialogFragment"
        // If a dialog with this tag is already attached, a repeated call returns here instead of
        // stacking a second copy.
        if (activity.supportFragmentManager.findFragmentByTag(tag) != null) return
        // The KYC info goes to the dialog as a Gson JSON string. The callback passed to
        // newInstance is empty, so closing the dialog triggers nothing in this method.
        val kycInfoJson = GsonUtils.toJson(kycInfo)
        KycDisconnectionWarningDialogFragment
            .newInstance(kycInfoJson) {}
            .show(activity.supportFragmentManager, tag)
    }
    
}
