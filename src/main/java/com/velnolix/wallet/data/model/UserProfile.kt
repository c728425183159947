/*
 * Holds a user's account profile as parsed from JSON with Gson: identity and contact details,
 * balance and frozen amounts, guide and status flags, reward rates and quick-buy limits. Every
 * field has a default, so a payload missing any key still yields an instance.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor. A
 * key absent from the payload keeps its default, so quickBuyMinLimit and quickBuyMaxLimit read
 * "100" and "50000". invitationCode is filled from whichever of its three listed names appears.
 */
data class UserProfile(
    val userId: String = "",
    val uid: String = "",
    val memberId: String = "",
    val memberAccount: String? = null,
    val nickname: String? = null,
    val username: String? = null,
    val name: String? = null,
    val realName: String? = null,
    val realNameVerificationTime: String? = null,
    val avatar: String? = null,
    val mobileNumber: String? = null,
    val emailAccount: String? = null,
    val level: Int? = null,
    val vipLevel: Int? = null,
    val balance: Double? = null,
    val biFrozenAmount: Double? = null,
    val frozenAmount: Double? = null,
    val frozenBalance: Double? = null,
    val frozen: Double? = null,
    val totalAsset: Double? = null,
    val address: String? = null,
    val walletAddress: String? = null,
    val hasPaymentPassword: Int? = null,
    val hasGroupCenterMsg: Boolean? = null,
    val todayAuthenticationCount: Int? = null,
    val antGuideStatus: Int? = null,
    val vipBuyTutorialGuide: Int? = null,
    val unlockVipGuide: Int? = null,
    val kycId: Int? = null,
    val authenticationStatus: String? = null,
    val amount: Double? = null,
    val totalBuySuccessCount: Int? = null,
    val totalSellSuccessCount: Int? = null,
    val quickUpiRewardRate: String? = null,
    val otpUpiRewardRate: String? = null,
    val bankRewardRate: String? = null,
    val usdtRewardRate: String? = null,

    @SerializedName(value = "invitationCode", alternate = ["inviteCode", "defaultInviteCode"])
    val invitationCode: String? = null,

    val quickBuyMinLimit: String? = "100",
    val quickBuyMaxLimit: String? = "50000",
    val compulsionKycSwitch: String? = null,
    val memberType: String? = null,
    val buyStatus: String? = null,
    val sellStatus: String? = null,
    val buyGuideStatus: Int? = null,
    val sellGuideStatus: Int? = null
)
