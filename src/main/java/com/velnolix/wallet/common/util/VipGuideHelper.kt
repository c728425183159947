/*
 * Decides from a UserProfile whether to show an upgrade dialog or to open a GuildActivity guide
 * page, and logs every decision under one tag with the profile's guide fields.
 * maybeShowUpgradeVipDialog shows UpgradeVIPDialogFragment in the fragment's child manager. The
 * dialog's callback runs openMembershipGuide, which takes its page type from
 * resolveMembershipGuideType. The two maybeOpen methods start GuildActivity directly. Each maybe
 * method returns true when its condition holds, even if the dialog is already showing, and false
 * otherwise, so callers can tell whether a guide path was taken.
 */
package com.velnolix.wallet.common.util

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment

import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.home.sell.dialog.UpgradeVIPDialogFragment
import com.velnolix.wallet.task.activity.GuildActivity

/**
 * Persists three "has looked" flags through MMKVUtil; each reads false until its setter
 * stores true.
 */
object VipGuideHelper {
    private const val TAG = "VipGuideFlow"
    private const val KEY_HAS_LOOK_MEMBERSHIP_UPGRADE_DIALOG = "has_look_membership_upgrade_dialog"
    private const val KEY_HAS_LOOK_VIP_GUILD = "has_look_vip_guild"
    private const val KEY_HAS_LOOK_VIP_BUY_GUILD = "has_look_vip_buy_guild"

    /**
     * JvmName makes Java callers see the getter as hasLookMembershipUpgradeDialog() instead of
     * getHasLookMembershipUpgradeDialog(); the two other flags get the same treatment.
     */
    @get:JvmName("hasLookMembershipUpgradeDialog")
    var hasLookMembershipUpgradeDialog: Boolean
        get() = MMKVUtil.getBoolean(KEY_HAS_LOOK_MEMBERSHIP_UPGRADE_DIALOG, false)
        set(value) = MMKVUtil.putBoolean(KEY_HAS_LOOK_MEMBERSHIP_UPGRADE_DIALOG, value)

    @get:JvmName("hasLookVipGuild")
    var hasLookVipGuild: Boolean
        get() = MMKVUtil.getBoolean(KEY_HAS_LOOK_VIP_GUILD, false)
        set(value) = MMKVUtil.putBoolean(KEY_HAS_LOOK_VIP_GUILD, value)

    @get:JvmName("hasLookVipBuyGuild")
    var hasLookVipBuyGuild: Boolean
        get() = MMKVUtil.getBoolean(KEY_HAS_LOOK_VIP_BUY_GUILD, false)
        set(value) = MMKVUtil.putBoolean(KEY_HAS_LOOK_VIP_BUY_GUILD, value)

    fun maybeShowUpgradeVipDialog(
        fragment: Fragment,
        profile: UserProfile
    ): Boolean {
        // Both parts must match: memberType "4" with antGuideStatus 0 shows the dialog, while a
        // null antGuideStatus or any other value returns false.
        val shouldShow = profile.memberType == "4" &&
                profile.antGuideStatus != null &&
                profile.antGuideStatus == 0
        Log.d(
            TAG,
            "maybeShowUpgradeVipDialog: shouldShow=$shouldShow, source=${fragment::class.java.simpleName}, ${profile.vipGuideLogFields()}"
        )
        if (!shouldShow) {
            return false
        }
        // If a dialog with this tag is already attached, it reports true without adding a second
        // one, so repeated calls do not stack dialogs.
        if (fragment.childFragmentManager.findFragmentByTag("UpgradeVIPDialogFragment") != null) {
            return true
        }

        // 弹出升级Dialog
        UpgradeVIPDialogFragment.newInstance {
            // This runs only when the dialog invokes its callback; requireContext throws
            // IllegalStateException if the fragment has been detached by then.
            openMembershipGuide(fragment.requireContext(), profile)
        }.show(fragment.childFragmentManager, "UpgradeVIPDialogFragment")
        return true
    }

    fun maybeOpenVipGuide(
        context: Context,
        profile: UserProfile
    ): Boolean {
        // unlockVipGuide must be exactly 0; any other value returns false and nothing is started.
        val shouldOpen = profile.memberType == "4" && profile.unlockVipGuide == 0
        Log.d(
            TAG,
            "maybeOpenVipGuide: shouldOpen=$shouldOpen, source=${context::class.java.simpleName}, target=ANT_GUILD_AND_VIP_BUY_GUILD, ${profile.vipGuideLogFields()}"
        )
        if (!shouldOpen) {
            return false
        }
        GuildActivity.start(context, "ANT_GUILD_AND_VIP_BUY_GUILD")
        return true
    }

    fun maybeOpenVipBuyGuide(
        context: Context,
        profile: UserProfile
    ): Boolean {
        val shouldOpen = profile.memberType == "4" && profile.vipBuyTutorialGuide == 0
        Log.d(
            TAG,
            "maybeOpenVipBuyGuide: shouldOpen=$shouldOpen, source=${context::class.java.simpleName}, target=${resolveMembershipGuideType(profile)}, ${profile.vipGuideLogFields()}"
        )
        if (!shouldOpen) {
            return false
        }
        // This is the same value that was logged as target above.
        val pageType = resolveMembershipGuideType(profile)
        GuildActivity.start(context, pageType)
        return true
    }

    fun openMembershipGuide(context: Context, profile: UserProfile) {
        val pageType = resolveMembershipGuideType(profile)
        GuildActivity.start(context, pageType)
    }

    /**
     * Returns the same string for every argument, including the null default, so every guide
     * launch in this object opens the same page type.
     */
    fun resolveMembershipGuideType(profile: UserProfile? = null): String {
        return "ANT_GUILD_AND_VIP_BUY_GUILD"
    }

    private fun UserProfile.vipGuideLogFields(): String {
        return "memberId=$memberId, memberType=$memberType, antGuideStatus=$antGuideStatus, vipBuyTutorialGuide=$vipBuyTutorialGuide, unlockVipGuide=$unlockVipGuide"
    }
}
