/*
 * Tests the buyer's path through the Buy screen: fast-buy matching, the OTP-UPI, plain UPI and
 * Bank lists, the wallet chooser, the payment page with its wallet links, UTR and countdown, the
 * bank page with its OTP, and cancelling. sellerOffer puts offers on the test market, placeOrder
 * turns one into a paying order and returns the payment intent, and each test then launches the
 * screens it needs from the intents the app starts. Order status strings are "3" while paying, "4"
 * once payment is reported and "8" once cancelled.
 */
package com.velnolix.wallet.buy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.widget.CancelTransactionDialog
import com.velnolix.wallet.common.widget.OrderJumpDialog
import com.velnolix.wallet.common.widget.OrderTimeoutDialog
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity
import com.velnolix.wallet.home.buy.activity.BuyInfoConfirmOrderActivity
import com.velnolix.wallet.home.buy.activity.BuyInfoSplitOrderActivity
import com.velnolix.wallet.home.buy.activity.BuyPaymentActivity
import com.velnolix.wallet.home.buy.activity.BuyPaymentBankActivity
import com.velnolix.wallet.home.buy.activity.SelectPaymentKycActivity
import com.velnolix.wallet.home.buy.adapter.BuyOptionalNewAdapter
import com.velnolix.wallet.home.buy.dialog.BankWakeRiskDialogNewFragment
import com.velnolix.wallet.home.buy.fragment.BankBuyFragment
import com.velnolix.wallet.home.buy.fragment.FastBuyFragment
import com.velnolix.wallet.home.buy.fragment.OtpUPIBuyFragment
import com.velnolix.wallet.order.activity.OrderBuyConfirmingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Fast buy, the OTP-UPI and Bank lists, choosing the wallet, paying, the bank page, cancelling. */
class BuyFlowTest : BuyTestBase() {

    private fun Activity.list(): RecyclerView = findViewById(R.id.recyclerView)

    /** A seller's new offer on the market; its order number. */
    private fun sellerOffer(orderType: Int, amount: String = "1000", split: Int = 1): String = market().addOffer(
        JsonParser.parseString(
            """{"amount":"$amount","minimumAmount":"100","maximumAmount":"$amount","orderType":$orderType,
               "payType":"${if (orderType == 2) "1" else "3"}","maxSplitTimes":$split,"memberId":"288888",
               "upiId":"seller288888@okaxis","upiName":"Seller","bankName":"State Bank of India",
               "bankCardNumber":"300120048888","bankCardOwner":"Seller","ifscCode":"SBIN0001234"}"""
        ).asJsonObject
    ).get("platformOrder").asString

    /** Taps Buy on the row of [list] that shows the offer [platformOrder]. */
    private fun tapOffer(list: RecyclerView, platformOrder: String) {
        // Waits for the offer to appear in the adapter's data first, so its index is known before
        // the rows are read.
        assertTrue(idleUntil { (list.adapter as BuyOptionalNewAdapter).currentList.any { it.platformOrder == platformOrder } })
        val rows = list.rows()
        // The index from currentList is used on rows, which rows() returns in adapter order.
        val i = (list.adapter as BuyOptionalNewAdapter).currentList.indexOfFirst { it.platformOrder == platformOrder }
        rows[i].findViewById<View>(R.id.btn_buy).performClick()
    }

    /** Taps the wallet [name] in the chooser. */
    private fun SelectPaymentKycActivity.pick(name: String) =
        findViewById<RecyclerView>(R.id.rv_all_banks).rowWith(name).performClick()

    /** A buyer's paying order taken from a list offer of [orderType]: the payment screen's intent and the order number. */
    private fun placeOrder(phone: String, orderType: Int): Pair<Intent, String> {
        // The offer is made before Buy opens, so the list loads with it.
        val offer = sellerOffer(orderType)
        val buy = openBuy(phone)
        // Bank offers are on tab 2 and UPI offers on tab 1.
        val page = if (orderType == 2) buy.tab<BankBuyFragment>(2) else buy.tab<OtpUPIBuyFragment>(1)
        tapOffer(page.requireView().findViewById(R.id.recyclerView), offer)
        val chooser = open<SelectPaymentKycActivity>()
        chooser.pick("Paytm")
        val pay = started<BuyPaymentActivity>()
        // The paying order's number comes from an extra on the payment screen's intent.
        return pay to pay.getStringExtra(BuyPaymentActivity.KEY_PLATFORM_ORDER)!!
    }

    private fun EditText.type(text: String) = setText(text)

    @Test
    fun fastBuyMatchesAnOfferAndPlacesTheOrderFromTheChosenWallet() {
        val phone = newBuyer()
        val buy = openBuy(phone)
        val fast = buy.tab<FastBuyFragment>(0).requireView()
        // 150 is above the 100 minimum and fits within the offers on the market.
        fast.findViewById<EditText>(R.id.et_input).type("150")
        fast.findViewById<View>(R.id.btn_buy).performClick()
        val chooser = open<SelectPaymentKycActivity>()
        chooser.pick("Paytm")
        val platformOrder = started<BuyPaymentActivity>().getStringExtra(BuyPaymentActivity.KEY_PLATFORM_ORDER)!!
        val order = order(phone, platformOrder)
        assertEquals("3", order.get("orderStatus").asString)
        assertEquals("150", order.get("amount").asString)
        // Fast buy records its entrance type, and bankCode is the picked wallet's code in lower
        // case.
        assertEquals("FAST_BUY", order.get("buyEntranceType").asString)
        assertEquals("paytm", order.get("bankCode").asString)
    }

    @Test
    fun fastBuyRefusesAnAmountUnderTheMinimumAndShowsWhenNothingMatchesOrTheServerRefuses() {
        val phone = newBuyer()
        val buy = openBuy(phone)
        val fast = buy.tab<FastBuyFragment>(0).requireView()
        // The input hint shows before anything is typed.
        assertShows(fast, R.id.tv_input_hint)
        fast.findViewById<EditText>(R.id.et_input).type("50")
        // Under 100, the tips below the field show at once, and tapping Buy is refused with a
        // toast.
        assertEquals(View.VISIBLE, fast.findViewById<View>(R.id.tv_input_tips).visibility)
        fast.findViewById<View>(R.id.btn_buy).performClick()
        awaitToast("Amount must be at least 100")
        fast.findViewById<EditText>(R.id.et_input).type("90000")
        fast.findViewById<View>(R.id.btn_buy).performClick()
        // 90000 is beyond every offer, so nothing matches.
        awaitToast("No matching order found")
        // With an order still unpaid the server refuses a second one.
        placeOrder(phone, 1)
        fast.findViewById<EditText>(R.id.et_input).type("150")
        fast.findViewById<View>(R.id.btn_buy).performClick()
        awaitToast("You have an unfinished buy order")
        // The refused buy never reaches the wallet chooser.
        assertTrue(noneStarted<SelectPaymentKycActivity>())
    }

    @Test
    fun anOtpUpiOfferGoesThroughBeforeBuyToTheWalletChooser() {
        val offer = sellerOffer(1)
        val buy = openBuy(newBuyer())
        val list = buy.tab<OtpUPIBuyFragment>(1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Each OTP-UPI row shows the logos of the wallets a buyer can pay from.
        assertTrue(idleUntil {
            val i = (list.adapter as BuyOptionalNewAdapter).currentList.indexOfFirst { it.platformOrder == offer }
            // Each row shows six wallet logos. The row is found by the offer's index, as in
            // tapOffer.
            i >= 0 && list.rows()[i].findViewById<RecyclerView>(R.id.rvHorizontal).adapter!!.itemCount == 6
        })
        tapOffer(list, offer)
        val chooser = started<SelectPaymentKycActivity>()
        // The chooser is given the offer type (1) and the offer itself as JSON.
        assertEquals(1, chooser.getIntExtra(SelectPaymentKycActivity.KEY_TYPE, 0))
        assertTrue(chooser.getStringExtra(SelectPaymentKycActivity.KEY_ITEM_JSON)!!.contains("\"orderType\":1"))
    }

    @Test
    fun plainUpiOffersAreBoughtOnTheSplitOrConfirmScreenAndTheListSorts() {
        // Two plain UPI offers of type 0: 3000 in up to three parts, and 300 bought whole.
        val split = sellerOffer(0, "3000", split = 3)
        val whole = sellerOffer(0, "300")
        val phone = newBuyer()
        val buy = openBuy(phone)
        val page = buy.tab<OtpUPIBuyFragment>(1).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        tapOffer(list, split)
        // A split offer opens the split screen and a whole offer opens the confirm screen. Both
        // screens are opened before either one buys.
        val splitScreen = open<BuyInfoSplitOrderActivity>()
        tapOffer(list, whole)
        val confirm = open<BuyInfoConfirmOrderActivity>()

        // The split screen buys a part within the offer's limits (All / Min fill them), no wallet picked.
        assertEquals("3,000.00", splitScreen.findViewById<TextView>(R.id.tv_pay_amount).text.toString())
        val amount = splitScreen.findViewById<EditText>(R.id.et_amount)
        amount.type("50")
        splitScreen.click(R.id.btn_buy)
        // 50 is under the 100 floor, and the toast names the range 100 to 3,000.
        awaitToast("Limit 100 - 3,000")
        splitScreen.click(R.id.btn_all)
        // All fills in the whole 3000. Min then replaces it with 100 before Buy.
        assertEquals("3000", amount.text.toString())
        splitScreen.click(R.id.btn_min_limits).click(R.id.btn_buy)
        val payIntent = started<BuyPaymentActivity>()
        val placed = payIntent.getStringExtra(BuyPaymentActivity.KEY_PLATFORM_ORDER)!!
        // The split order goes straight to the payment screen with no wallet choice, for 100.
        assertEquals("100", order(phone, placed).get("amount").asString)
        // The order names no wallet: the payment page names none, and another UPI app opens the upi:// link.
        val pay = launch<BuyPaymentActivity>(payIntent)
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_upi_id_value).text.contains("@okaxis") })
        assertEquals(View.GONE, pay.findViewById<View>(R.id.layout_pay_account).visibility)
        pay.click(R.id.tv_pay_other)
        var wake: DialogFragment? = null
        // The risk dialog comes before any app is opened, and its confirm lets the link go out.
        assertTrue(idleUntil { pay.supportFragmentManager.fragments.filterIsInstance<BankWakeRiskDialogNewFragment>().firstOrNull()?.also { wake = it } != null })
        wake!!.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(idleUntil { generateSequence { shadowOf(pay).nextStartedActivity }.any { it.dataString?.startsWith("upi://") == true } })
        // The confirm screen shows the whole offer and orders it (refused while the first order is unpaid).
        assertEquals("300.00", confirm.findViewById<TextView>(R.id.tv_amount).text.toString())
        // The 100 order is still unpaid, so buying the whole offer is refused.
        confirm.click(R.id.btn_buy)
        awaitToast("You have an unfinished buy order")

        // Reads the list's maximum amounts as numbers, fresh on each call.
        val amounts = { (list.adapter as BuyOptionalNewAdapter).currentList.map { it.maximumAmount.toDouble() } }
        page.findViewById<View>(R.id.rb_large_amount).performClick()
        // Large amount sorts by maximum from high to low, and small amount sorts from low to high.
        assertTrue(idleUntil { amounts() == amounts().sortedDescending() })
        page.findViewById<View>(R.id.rb_small_amount).performClick()
        assertTrue(idleUntil { amounts() == amounts().sorted() })
    }

    @Test
    fun aBankListWithNoOffersShowsTheEmptyViewAndATakenOfferIsRefused() {
        // A bank offer that the test withdraws later.
        val gone = sellerOffer(2)
        val buy = openBuy(newBuyer())
        val page = buy.tab<BankBuyFragment>(2).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(idleUntil { (list.adapter as BuyOptionalNewAdapter).currentList.any { it.platformOrder == gone } })
        val row = list.rows()[(list.adapter as BuyOptionalNewAdapter).currentList.indexOfFirst { it.platformOrder == gone }]
        // The seller withdrew the offer after the list came: beforeBuy refuses it.
        market().removeOffer(gone)
        row.findViewById<View>(R.id.btn_buy).performClick()
        awaitToast("This order is no longer available")
        assertTrue(noneStarted<SelectPaymentKycActivity>())

        // Every other bank offer is removed too, so the list comes back empty.
        val rest = market().offers(2)
        rest.forEach { market().removeOffer(it.get("platformOrder").asString) }
        try {
            assertTrue(idleUntil { page.findViewById<View>(R.id.layout_empty_view).visibility == View.VISIBLE })
        } finally {
            // The removed offers are put back in finally, so the market holds them again whether
            // or not the wait passed.
            rest.forEach { market().addOffer(it) }
        }
    }

    @Test
    fun anUnpaidOrderBringsTheJumpDialogOnBuyAndContinueOpensItsPaymentPage() {
        val phone = newBuyer()
        // Leaves an unpaid order behind before Buy is opened again.
        val (_, platformOrder) = placeOrder(phone, 1)
        val buy = openBuy(phone)
        var dialog: OrderJumpDialog? = null
        // Waits until the latest dialog is a showing jump dialog and keeps it.
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? OrderJumpDialog)?.takeIf { it.isShowing }?.also { dialog = it } != null })
        dialog!!.findViewById<View>(R.id.btn_continue_purchase).performClick()
        val next = started<BuyPaymentActivity>()
        // Continue opens the payment page of that same order.
        assertEquals(platformOrder, next.getStringExtra(BuyPaymentActivity.KEY_PLATFORM_ORDER))
    }

    @Test
    fun theChosenWalletCanBeSwitchedFromThePaymentPage() {
        val phone = newBuyer()
        val (intent, platformOrder) = placeOrder(phone, 1)
        val pay = launch<BuyPaymentActivity>(intent)
        // The order starts with the wallet that placeOrder picked.
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_pay_account).text.contains("Paytm") })
        pay.click(R.id.tv_change_account)
        val request = started<SelectPaymentKycActivity>()
        val chooser = launch<SelectPaymentKycActivity>(request)
        chooser.pick("PhonePe")
        assertTrue(idleUntil { chooser.isFinishing })
        // The chooser ends with RESULT_OK, and its result is passed to the payment page by hand
        // with receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        shadowOf(pay).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_pay_account).text.contains("PhonePe") })
        // The new wallet is saved on the server order, not only shown on screen.
        assertEquals("phonepe", order(phone, platformOrder).get("bankCode").asString)
    }

    @Test
    fun thePaymentPageOpensTheWalletAppAndCompletesWithTheUtr() {
        val phone = newBuyer()
        val (intent, platformOrder) = placeOrder(phone, 1)
        val pay = launch<BuyPaymentActivity>(intent)
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_upi_id_value).text.contains("@okaxis") })
        // Tapping a wallet goes through the risk dialog before the wallet app's link starts.
        pay.click(R.id.tv_pay_paytm)
        var wake: DialogFragment? = null
        assertTrue(idleUntil { pay.supportFragmentManager.fragments.filterIsInstance<BankWakeRiskDialogNewFragment>().firstOrNull()?.also { wake = it } != null })
        wake!!.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        var link: Intent? = null
        // Drains the started intents and keeps the first ACTION_VIEW, which is the wallet link.
        assertTrue(idleUntil { generateSequence { shadowOf(pay).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { link = it } != null })
        // The link is a transfer to the seller's UPI id, in the wallet's own scheme.
        assertTrue(link!!.dataString!!.startsWith("paytmmp://cash_wallet?featuretype=money_transfer&pa=seller"))
        // Each opening of the wallet app is counted on the order.
        assertEquals(1, order(phone, platformOrder).get("wakeUps").asInt)

        // A 12-digit UTR. Submitting it moves the order to status 4, stores the UTR and opens the
        // confirming screen.
        pay.findViewById<EditText>(R.id.et_utr).setText("412345678901")
        pay.click(R.id.btn_completed)
        awaitToast("Payment completed")
        started<OrderBuyConfirmingActivity>()
        assertEquals("4", order(phone, platformOrder).get("orderStatus").asString)
        assertEquals("412345678901", order(phone, platformOrder).get("utr").asString)
    }

    @Test
    fun aMissingOrUsedUtrLeavesTheOrderUnpaid() {
        val first = newBuyer()
        // The first buyer pays with this UTR, so the server already counts it as used.
        val (firstPay, firstOrder) = placeOrder(first, 1)
        launch<BuyPaymentActivity>(firstPay).apply {
            findViewById<EditText>(R.id.et_utr).setText("512345678901")
            click(R.id.btn_completed)
        }
        assertTrue(idleUntil { order(first, firstOrder).get("orderStatus").asString == "4" })

        val phone = newBuyer()
        val (intent, platformOrder) = placeOrder(phone, 1)
        val pay = launch<BuyPaymentActivity>(intent)
        // An empty UTR is refused with a toast.
        pay.click(R.id.btn_completed)
        awaitToast("Please enter a valid UTR")
        pay.findViewById<EditText>(R.id.et_utr).setText("512345678901")
        pay.click(R.id.btn_completed)
        // The same UTR as the first buyer's is refused.
        awaitToast("This UTR has already been used")
        // Both refusals leave the order in the paying state.
        assertEquals("3", order(phone, platformOrder).get("orderStatus").asString)
    }

    @Test
    fun whenThePaymentWindowRunsOutTheTimeoutDialogClosesThePage() {
        val phone = newBuyer()
        val (intent, platformOrder) = placeOrder(phone, 1)
        // Only a few seconds of the order's payment window are left.
        server.state().updateOrder(server.state().findMember(phone), platformOrder) {
            // The payment window now ends three seconds from now.
            it.addProperty("paymentExpireAt", System.currentTimeMillis() + 3_000)
        }
        val pay = launch<BuyPaymentActivity>(intent)
        // The countdown starts below ten seconds.
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_countdown).text.startsWith("00:0") })
        // Four seconds outlast the three that were left, so the countdown ends and the timeout
        // dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Exactly one timeout dialog is shown.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<OrderTimeoutDialog>().single()
        assertTrue(dialog.isShowing)
        assertEquals("00:00", pay.findViewById<TextView>(R.id.tv_countdown).text.toString())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirm closes both the dialog and the payment page.
        assertTrue(pay.isFinishing)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aBankOrderIsPaidOnTheBankPageAfterTheWalletOtp() {
        val phone = newBuyer()
        val (intent, platformOrder) = placeOrder(phone, 2)
        // A wallet linked with the partner but not bound to this order still takes the OTP here.
        server.state().updateOrder(server.state().findMember(phone), platformOrder) { it.addProperty("linkstatus", 1) }
        val pay = launch<BuyPaymentActivity>(intent)
        // A bank order's payment page opens the bank page by itself.
        val bank = open<BuyPaymentBankActivity>()
        assertTrue(idleUntil { bank.findViewById<TextView>(R.id.tv_bank_card_number_value).text.startsWith("3001200") })
        assertTrue(bank.findViewById<View>(R.id.et_verification_code).isShown)
        // The countdown shows 14 minutes and some seconds on arrival.
        assertTrue(idleUntil { bank.findViewById<TextView>(R.id.tv_countdown).text.startsWith("14:") })
        bank.findViewById<EditText>(R.id.et_phone).setText("9000012345")
        bank.click(R.id.tv_send)
        // Send needs the phone number filled in first.
        awaitToast("OTP sent")
        // "Did not receive the code" shows once Send's 60 s cooldown is over.
        val tips = bank.findViewById<TextView>(R.id.tv_code_tips)
        assertFalse(tips.isShown)
        // 61 seconds outlast the 60-second cooldown by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(tips.isShown && tips.text.isNotBlank())
        bank.findViewById<EditText>(R.id.et_utr).setText("612345678901")
        bank.findViewById<EditText>(R.id.et_verification_code).setText("000000")
        // The wrong code "000000" is refused, and the order stays in the paying state.
        bank.click(R.id.btn_next)
        awaitToast("Incorrect OTP")
        assertEquals("3", order(phone, platformOrder).get("orderStatus").asString)

        // The code sent to that phone is read back from the server and accepted.
        bank.findViewById<EditText>(R.id.et_verification_code).setText(server.state().lastSmsCode("9000012345"))
        bank.click(R.id.btn_next)
        awaitToast("Payment completed")
        // Completing the payment closes the bank page and moves the order to status 4.
        assertTrue(bank.isFinishing)
        assertEquals("4", order(phone, platformOrder).get("orderStatus").asString)
    }

    @Test
    fun theBankPageTakesTheSwitchedWalletBack() {
        val phone = newBuyer()
        val (intent, platformOrder) = placeOrder(phone, 2)
        launch<BuyPaymentActivity>(intent)
        val bank = open<BuyPaymentBankActivity>()
        // The bank page starts with the wallet that placeOrder picked.
        assertTrue(idleUntil { bank.findViewById<TextView>(R.id.tv_bank_name).text == "Paytm" })
        bank.click(R.id.tv_account)
        val request = started<SelectPaymentKycActivity>()
        val chooser = launch<SelectPaymentKycActivity>(request)
        chooser.pick("MobiKwik")
        assertTrue(idleUntil { chooser.isFinishing })
        // The chooser's result is handed to the bank page by hand, as on the payment page.
        shadowOf(bank).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertTrue(idleUntil { bank.findViewById<TextView>(R.id.tv_bank_name).text == "MobiKwik" })
        // The switch also reaches the server order.
        assertEquals("mobikwik", order(phone, platformOrder).get("bankCode").asString)
    }

    @Test
    fun cancellingAPayingOrderWithAReasonGivesTheAmountBackToTheOffer() {
        val phone = newBuyer()
        val (intent, platformOrder) = placeOrder(phone, 1)
        // matchOrderNo names the offer the order was taken from.
        val offerNo = order(phone, platformOrder).get("matchOrderNo").asString
        // Reads the amount still left on the offer. An offer taken in full may be gone from the
        // market, and then it counts as 0.
        val left = market().offers(null).firstOrNull { it.get("platformOrder").asString == offerNo }?.get("amount")?.asDouble ?: 0.0
        val pay = launch<BuyPaymentActivity>(intent)
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_upi_id_value).text.contains("@") })
        pay.click(R.id.btn_cancel_order)
        val cancel = open<BuyCancelOrderActivity>()
        val reasons = cancel.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for four reason rows and picks the first.
        reasons.attachedRows(4)[0].findViewById<View>(R.id.layout_item).performClick()
        cancel.click(R.id.btn_buy)
        // The confirm button is taken from the last cancel dialog shown.
        ShadowDialog.getShownDialogs().filterIsInstance<CancelTransactionDialog>().last().findViewById<View>(R.id.btn_confirm_cancel).performClick()
        awaitToast("Order cancelled")
        assertEquals("8", order(phone, platformOrder).get("orderStatus").asString)
        val back = market().offers(null).first { it.get("platformOrder").asString == offerNo }.get("amount").asDouble
        // The offer gets the order's amount back. For example, with 850 left and an order of 150,
        // the offer shows 1000 again.
        assertEquals(left + order(phone, platformOrder).get("amount").asDouble, back, 0.001)
    }

    @Test
    fun cancellingNeedsAReasonAndOtherNeedsText() {
        val phone = newBuyer()
        val (intent, platformOrder) = placeOrder(phone, 1)
        launch<BuyPaymentActivity>(intent).click(R.id.btn_cancel_order)
        val cancel = open<BuyCancelOrderActivity>()
        // There are four reason rows; the last one is the free-text reason.
        val rows = cancel.findViewById<RecyclerView>(R.id.recyclerView).attachedRows(4)
        cancel.click(R.id.btn_buy)
        awaitToast("Please select or enter a reason")
        // Clears the first toast, so the second check can only pass on a new one.
        ShadowToast.reset()
        // Picking the last reason without typing any text is still refused.
        rows.last().findViewById<View>(R.id.layout_item).performClick()
        cancel.click(R.id.btn_buy)
        awaitToast("Please select or enter a reason")
        // After two refusals the confirm dialog never opened and the order is still paying.
        assertTrue(ShadowDialog.getShownDialogs().none { it is CancelTransactionDialog })
        assertEquals("3", order(phone, platformOrder).get("orderStatus").asString)
    }
}
