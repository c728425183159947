/*
 * Computes a member's progress percentage toward the next level and maps level positions to
 * background drawables and text color resources. Progress averages three ratios, each capped at 1:
 * fund amount against the next level's minAmount, and sell and buy success counts against ten
 * times the next level number. Level 10 or higher counts as complete. The mappers cover positions
 * 0 to 10; any other position falls back to a level-0 resource.
 */
package com.velnolix.wallet.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.velnolix.wallet.R
import com.velnolix.wallet.benefits.model.LevelInfo
import com.velnolix.wallet.benefits.model.MemberInfoBean

/**
 * 会员等级工具类
 */
object MemberLevelUtil {

    fun getCurrentMemberLevelProgress(
        memberInfoBean: MemberInfoBean?,
        currentLevel: LevelInfo?,
        nextLevel: LevelInfo?
    ): Int {
        // Missing level info returns 0 before the level-10 check, so even a top-level member gets
        // 0 here.
        if (currentLevel == null || nextLevel == null) return 0
        
        // 当前等级达到 10 级，进度视为 100%
        if ((memberInfoBean?.level ?: 0) >= 10) {
            return 100
        }
        
        val fundStock = memberInfoBean?.amount ?: 0.0
        val buyCount = memberInfoBean?.totalBuySuccessCount ?: 0
        val sellCount = memberInfoBean?.totalSellSuccessCount ?: 0

        // Example: amount 500 and minAmount 1000 give 0.5; next level 3 sets a target of 30, so 45
        // sells cap at 1.0 and 12 buys give 0.4; (0.5+1.0+0.4)/3·100 = 63.3. A target of zero or
        // less counts as met.
        val amountRatio = if (nextLevel.minAmount > 0) fundStock / nextLevel.minAmount else 1.0
        val sellRatio = if (nextLevel.level > 0) sellCount / (nextLevel.level * 10.0) else 1.0
        val buyRatio = if (nextLevel.level > 0) buyCount / (nextLevel.level * 10.0) else 1.0

        val percentage = ((minOf(amountRatio, 1.0) + minOf(sellRatio, 1.0) + minOf(buyRatio, 1.0)) / 3.0) * 100
        // toInt truncates, so 99.9 reports 99.
        return percentage.toInt()
    }

    fun getCurrentMemberLevelTxtBg(position: Int, context: Context): Drawable? {
        val resId = when (position) {
            0 -> R.drawable.svg_bg_member_level_0
            1 -> R.drawable.svg_bg_member_level_1
            // Adjacent levels share a drawable in pairs, and 8 to 10 share one.
            2, 3 -> R.drawable.svg_bg_member_level_2_3
            4, 5 -> R.drawable.svg_bg_member_level_4_5
            6, 7 -> R.drawable.svg_bg_member_level_6_7
            8, 9, 10 -> R.drawable.svg_bg_member_level_8_9_10
            else -> R.drawable.bg_member_level_0
        }
        return ContextCompat.getDrawable(context, resId)
    }

    fun getMemberLevelBg(position: Int): Int {
        return when (position) {
            0 -> R.drawable.bg_member_level_0
            1 -> R.drawable.bg_member_level_1
            2, 3 -> R.drawable.bg_member_level_2_3
            4, 5 -> R.drawable.bg_member_level_4_5
            6, 7 -> R.drawable.bg_member_level_6_7
            8, 9, 10 -> R.drawable.bg_member_level_8_9_10
            else -> R.drawable.bg_member_level_0
        }
    }

    /**
     * Returns a color resource id, not a resolved color int, so it must be resolved through a
     * Context before use.
     */
    fun getMemberLevelTxtColor(position: Int): Int {
        return when (position) {
            0 -> R.color.color_level_text_0
            1 -> R.color.color_level_text_1
            2 -> R.color.color_level_text_2
            3 -> R.color.color_level_text_3
            4 -> R.color.color_level_text_4
            5 -> R.color.color_level_text_5
            6 -> R.color.color_level_text_6
            7 -> R.color.color_level_text_7
            8 -> R.color.color_level_text_8
            9 -> R.color.color_level_text_9
            10 -> R.color.color_level_text_10
            else -> R.color.color_level_text_0
        }
    }

    fun getMemberLevelProgressDrawable(position: Int, context: Context): Drawable? {
        // Every position yields the same drawable.
        return ContextCompat.getDrawable(context, R.drawable.round_progressbar_1)
    }
}
