/*
 * Maps an integer KYC link status to display text, a text color and a background drawable, and
 * decides whether a KYC status belongs on an order at all. The color and background mappers group
 * statuses the same way: 0, 4 and 5 share one style, 1 gets its own, and every other value gets a
 * fallback. The text mapper gives separate strings for 0, 1, 4 and 5. isShowKycStatus never looks
 * at the status value; it checks only the order status and the trade type.
 */
package com.velnolix.wallet.common.util

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.velnolix.wallet.R

object KycStatusUtil {

    /**
     * Each constant carries an explicit code that is not contiguous, since it jumps from 10 to 26
     * and 28, so a constant's ordinal differs from its code.
     */
    enum class KycLinkType(val code: Int) {
        BUY_APPEAL_LINK(1),
        CONFIRM_RECEIPT_NON_QUICK(2),
        SELL_APPEAL_LINK(3),
        SELL_ORDER_LINK(4),
        CONTINUE_MATCH_LINK(5),
        COLLECTION_INFO_LIST_LINK(6),
        CONFIRM_RECEIPT_LINK(7),
        ADD_MEMBER_ACCOUNT(8),
        QUICK_WITHDRAW_BUY_ORDER(9),
        QUICK_WITHDRAW_APPEAL(10),
        BUY_FAIL_APPEAL_LINK(26),
        SELL_KYC_UNBAN(28)
    }

    fun getTxtByKycStatus(context: Context, kycLinkStatus: Int): String {
        return when (kycLinkStatus) {
            0 -> context.getString(R.string.str_kyc_disconnect)
            1 -> context.getString(R.string.str_kyc_normal)
            4 -> context.getString(R.string.str_kyc_disabled)
            5 -> context.getString(R.string.str_kyc_maintenance)
            // Status 2, 3 and any unlisted value all resolve to this same string.
            2 -> context.getString(R.string.str_kyc_non)
            else -> context.getString(R.string.str_kyc_non)
        }
    }

    fun getColorByKycStatus(context: Context, kycLinkStatus: Int): Int {
        return when (kycLinkStatus) {
            // Statuses 0, 4 and 5 share this color and the matching background in
            // getBgByKycStatus.
            0, 4, 5 -> Color.parseColor("#ef4441")
            1 -> Color.parseColor("#10b981")
            else -> Color.parseColor("#9aa1aa")
        }
    }

    fun getBgByKycStatus(kycLinkStatus: Int): Int {
        return when (kycLinkStatus) {
            0, 4, 5 -> R.drawable.bg_ffeeee_r_40
            1 -> R.drawable.bg_white_stroke_green_r_40
            else -> R.drawable.bg_f3f5f8_r_40
        }
    }

    /**
     * Returns true only when tradeType is 2 and orderStatus is exactly one of "1" to "6"; null,
     * "", "7" or " 1" all give false.
     */
    fun isShowKycStatus(orderStatus: String?, tradeType: Int): Boolean {
        if (TextUtils.isEmpty(orderStatus)) return false
        if (tradeType != 2) return false

        return when (orderStatus) {
            "1", "2", "3", "4", "5", "6" -> true
            else -> false
        }
    }

}
