/*
 * Covers reward cards, reached from the Mine tab; openCards waits for the resumed
 * RewardsListFragment and returns its list. One test lists only one of three cards and sells with
 * it, expecting the order to carry the card's id while the balance stays at 1000. The other
 * activates a card for a seller with no wallet. That path goes through wallet linking and ends on
 * a success dialog, which opens SellActivity with the card's amount.
 */
package com.velnolix.wallet.sell

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity
import com.velnolix.wallet.home.sell.activity.SelectKycActivity
import com.velnolix.wallet.home.sell.activity.SellActivity
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import com.velnolix.wallet.reward.activity.RewardsCardActivity
import com.velnolix.wallet.reward.fragment.RewardsListFragment
import com.velnolix.wallet.reward.dialog.RewardCardAddSuccessDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.SellRoutes
import walletapi.WalletApiServer

/** Mine → Rewards card: the available cards, selling with an activated one, activating one. */
class RewardsCardTest : SellTestBase() {

    private fun openCards(phone: String): Pair<RewardsCardActivity, RecyclerView> {
        val main = mainSeenMine(phone)
        mineEntry(main, R.id.ll_rewards_card)
        val cards: RewardsCardActivity = follow(main)
        assertTrue(idleUntil { cards.supportFragmentManager.fragments.any { it is RewardsListFragment && it.isResumed } })
        // Several list fragments may exist at once; only the resumed one is the visible tab.
        val tab = cards.supportFragmentManager.fragments.filterIsInstance<RewardsListFragment>().first { it.isResumed }
        return cards to tab.requireView().findViewById(R.id.recyclerView)
    }

    @Test
    fun anActivatedCardSellsItsAmountWithoutTouchingTheBalance() {
        val phone = newSeller(balance = 1000.0)
        // Three cards are added with different last two arguments, but only one row is expected,
        // and it must show this first card's expiry.
        val card = SellRoutes.addRewardCard(server, phone, "500", 1, false)
        SellRoutes.addRewardCard(server, phone, "300", 2, false)
        SellRoutes.addRewardCard(server, phone, "200", 1, true)
        val (cards, list) = openCards(phone)
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 })
        assertEquals("Expires " + card.get("expireTime").asString, row(list, 0).findViewById<TextView>(R.id.tv_valid_time).text.toString())
        row(list, 0).findViewById<View>(R.id.tv_to_use).performClick()
        val sell: SellActivity = follow(cards)
        // Both conditions are needed, because the amount comes from the card while the selected
        // UPI id loads separately.
        assertTrue(idleUntil { sell.findViewById<EditText>(R.id.et_arb).text.toString() == "500" && sell.findViewById<TextView>(R.id.tv_select_upi).text.isNotEmpty() })
        sell.findViewById<View>(R.id.btn_sell).performClick()
        assertEquals(OrderSellMatchingActivity::class.java.name, nextIntent(sell).component!!.className)
        // single fails unless exactly one sell order was created.
        val order = sellOrders(phone).single()
        assertEquals(card.get("id").asString, order.get("rewardCardId").asString)
        // The balance is still 1000, so the card's 500 is not taken from it.
        assertEquals(1000.0, server.state().profile(server.state().findMember(phone)).get("balance").asDouble, 0.0)
    }

    @Test
    fun activatingACardLinksAWalletThenOffersToSell() {
        val phone = newSeller(wallet = null)
        SellRoutes.addRewardCard(server, phone, "400", 0, false)
        val (cards, list) = openCards(phone)
        val tab = cards.supportFragmentManager.fragments.filterIsInstance<RewardsListFragment>().first { it.isResumed }
        // Tapping the card name opens a dialog in the tab's child fragment manager; for a seller
        // without a wallet, its confirm leads to wallet selection.
        row(list, 0).findViewById<View>(R.id.tv_card_name).performClick()
        assertTrue(idleUntil { tab.childFragmentManager.fragments.any { it is DialogFragment } })
        click(tab.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single(), R.id.btn_confirm)
        val select: SelectKycActivity = follow(cards)
        row(select.findViewById(R.id.rv_banks), 0).findViewById<View>(R.id.item_layout).performClick()
        val add: AddUpiKycActivity = follow(select)
        type(add, R.id.et_account, phone)
        add.findViewById<View>(R.id.btn_next).performClick()
        // The condition never holds and the result is ignored; the call only lets the step after
        // Next settle before Send OTP is pressed.
        idleUntil(500) { false }
        add.findViewById<View>(R.id.btn_send).performClick()
        assertTrue(idleUntil { WalletApiServer.lastSmsCode(phone) != null })
        type(add, R.id.et_code, WalletApiServer.lastSmsCode(phone)!!)
        add.findViewById<View>(R.id.btn_next).performClick()
        assertTrue(idleUntil { add.supportFragmentManager.fragments.any { it is RewardCardAddSuccessDialogFragment } })
        click(add.supportFragmentManager.fragments.filterIsInstance<RewardCardAddSuccessDialogFragment>().single(), R.id.btn_confirm)
        val next = nextIntent(add)
        assertEquals(SellActivity::class.java.name, next.component!!.className)
        // The success dialog's confirm passes the card's amount to SellActivity in this extra.
        assertEquals("400", next.getStringExtra(SellActivity.KEY_REWARD_CARD_SELL_AMOUNT))
    }
}
