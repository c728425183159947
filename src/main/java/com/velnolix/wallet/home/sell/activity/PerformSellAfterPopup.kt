/*
 * Resumes the sell flow for one collection entry once the popup is confirmed.
 */
package com.velnolix.wallet.home.sell.activity

import com.velnolix.wallet.data.model.AllPaymentInfoModel

/**
 * Callback to perform the sell after popup clicked.
 */
class PerformSellAfterPopup(
    private val paymentInfo: AllPaymentInfoModel.CollectionInfoModel,
    private val activity: SellActivity
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared on the same model object before the activity uses it.
        paymentInfo.hasTodayPopup = false
        activity.performBeforeSell(paymentInfo)
    }
}
