/*
 * Checks the Mine tab for the seed member: profile fields, where each entry leads, clipboard
 * copying and the asset unit popup. It then checks how the entries change when profile fields are
 * altered on the server. Entry targets are read from the intents MainActivity starts, so the
 * target screens are never launched. Profile changes are written to the server before openMine,
 * and the fragment shows them when it loads.
 */
package com.velnolix.wallet.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.constants.Constants
import com.velnolix.wallet.home.sell.activity.SelectKycActivity
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity
import com.velnolix.wallet.mine.settings.ActivitiesActivity
import com.velnolix.wallet.mine.settings.ChangeLanguageActivity
import com.velnolix.wallet.mine.settings.CollectionInformationActivity
import com.velnolix.wallet.mine.settings.ComplaintListActivity
import com.velnolix.wallet.mine.settings.PublishListActivity
import com.velnolix.wallet.mine.settings.RealNameActivity
import com.velnolix.wallet.mine.settings.RealNameResultActivity
import com.velnolix.wallet.mine.settings.SecurityCenterActivity
import com.velnolix.wallet.mine.settings.SetPayPwdActivity
import com.velnolix.wallet.mine.settings.SettingsActivity
import com.velnolix.wallet.mine.settings.ViewTransactionHistoryActivity
import com.velnolix.wallet.mine.settings.WebCommonVideoActivity
import com.velnolix.wallet.reward.activity.RewardsCardActivity
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The Mine tab shows the profile and every entry opens its screen. */
class MineTabTest : MineTestBase() {

    @Test
    fun mineTabShowsTheProfileAndEveryEntryOpensItsScreen() {
        val (main, mine) = openMine()
        val v = mine.requireView()
        // The expected values are the seed member's; the server is restarted before each test, so
        // both tests see the same profile.
        assertEquals("Asha", v.findViewById<TextView>(R.id.tv_account).text.toString())
        assertEquals("UID: 100001", v.findViewById<TextView>(R.id.tv_uid).text.toString())
        assertEquals("Welcome, Asha Verma", v.findViewById<TextView>(R.id.tv_real_name).text.toString())
        assertEquals("VX100001A7F3", v.findViewById<TextView>(R.id.tv_wallet_address).text.toString())
        // Total assets are shown with grouping separators.
        assertEquals("1,250.5", v.findViewById<TextView>(R.id.tv_total_assets).text.toString())
        assertEquals("100", v.findViewById<TextView>(R.id.tv_freeze).text.toString())
        // The team entry stays hidden for the seed member's profile.
        assertEquals(View.GONE, v.findViewById<View>(R.id.fl_team_center).visibility)

        // Maps each entry id to the activity its click must start; the icon and the settings item
        // both open settings, and both tutorial entries share one video screen.
        val entries = mapOf(
            R.id.iv_icon to SettingsActivity::class.java,
            R.id.item_settings to SettingsActivity::class.java,
            R.id.item_real_name_verification to RealNameActivity::class.java,
            R.id.item_collection_information to CollectionInformationActivity::class.java,
            R.id.item_payment_password to SetPayPwdActivity::class.java,
            R.id.item_my_complaint to ComplaintListActivity::class.java,
            R.id.item_transaction_records to ViewTransactionHistoryActivity::class.java,
            R.id.item_buy_tutorial to WebCommonVideoActivity::class.java,
            R.id.item_sell_tutorial to WebCommonVideoActivity::class.java,
            R.id.fl_platform_announcement to PublishListActivity::class.java,
            R.id.fl_upi_kyc_partner to SelectKycActivity::class.java,
            R.id.fl_security_center_binding to SecurityCenterActivity::class.java,
            R.id.fl_customer_service to HelpCenterActivity::class.java,
            R.id.fl_switch_language to ChangeLanguageActivity::class.java,
            R.id.fl_activities to ActivitiesActivity::class.java,
            R.id.ll_rewards_card to RewardsCardActivity::class.java,
        )
        // Every entry and the extra clickable views must be shown before any is clicked; the
        // spread passes the map's ids first.
        assertShows(v, *entries.keys.toIntArray(), R.id.item_information_for_users, R.id.tv_logout, R.id.iv_right,
            R.id.iv_wallet_copy_btn, R.id.tv_to_real_name)
        for ((id, type) in entries) {
            v.click(id)
            val next = nextIntent(main)
            // The entry's resource name is the failure message, so a mismatch names the entry.
            assertEquals(main.resources.getResourceEntryName(id), type.name, next.component?.className)
            // For the seed member, the flag must be false; the default of true makes a missing
            // extra fail.
            if (id == R.id.item_payment_password) assertFalse(next.getBooleanExtra(SetPayPwdActivity.KEY_IS_NEW, true))
        }
        v.click(R.id.item_information_for_users)
        val browser = nextIntent(main)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The user guide opens through ACTION_VIEW with a fixed URI, not through an in-app screen.
        assertEquals(Constants.USER_TUTORIAL, browser.dataString)

        // Copying the UID, then the wallet address.
        v.click(R.id.tv_uid)
        assertToast("Copied")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the UID digits are copied, without the label shown on screen.
        assertEquals("100001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        v.click(R.id.iv_wallet_copy_btn)
        assertEquals("VX100001A7F3", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The asset unit popup: choosing USDT relabels the unit.
        v.click(R.id.tv_total_assets_unit)
        val popup = shadowOf(main.application).latestPopupWindow
        val list = popup.contentView.findViewById<android.view.ViewGroup>(R.id.recyclerView)
        // The popup's list is measured and laid out by hand so its rows exist as children before
        // the second one is clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(1).performClick()
        assertEquals("USDT", v.findViewById<TextView>(R.id.tv_total_assets_unit).text.toString())
        // Choosing a unit also dismisses the popup.
        assertFalse(popup.isShowing)
    }

    @Test
    fun entriesFollowTheProfile() {
        // A verified member opens the result screen; a team leader sees the team entry; a member
        // without a payment password is sent to set a new one; one without a phone is sent to bind it.
        server.state().setProfileField(PHONE, "realNameVerificationTime", JsonPrimitive("2024-05-01 10:00:00"))
        server.state().setProfileField(PHONE, "memberType", JsonPrimitive("4"))
        server.state().setProfileField(PHONE, "hasPaymentPassword", JsonPrimitive(0))
        server.state().setProfileField(PHONE, "mobileNumber", JsonPrimitive(""))
        val (main, mine) = openMine()
        val v = mine.requireView()
        // Waits for the team entry, which follows the memberType field set above.
        assertTrue(idleUntil { v.findViewById<View>(R.id.fl_team_center).visibility == View.VISIBLE })
        assertShows(v, R.id.fl_team_center)
        v.click(R.id.item_real_name_verification)
        assertStarted(main, RealNameResultActivity::class.java)
        v.click(R.id.item_payment_password)
        // The default of false makes a missing extra fail the check.
        assertTrue(nextIntent(main).getBooleanExtra(SetPayPwdActivity.KEY_IS_NEW, false))
        // Without a bound phone the receiving-payments entry asks for one in the security center.
        v.click(R.id.item_collection_information)
        assertStarted(main, SecurityCenterActivity::class.java)
    }
}
