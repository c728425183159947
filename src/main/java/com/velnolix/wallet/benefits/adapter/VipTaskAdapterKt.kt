/*
 * Tints a drawable with the text color for a member level and sizes it to its own dimensions.
 */
package com.velnolix.wallet.benefits.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.velnolix.wallet.common.util.MemberLevelUtil

private fun Drawable.applyMemberLevelTint(context: Context, currentLevel: Int) {
    // Mutating first keeps the tint from reaching other drawables that share this state.
    mutate()
    setTint(
        ContextCompat.getColor(
            context,
            MemberLevelUtil.getMemberLevelTxtColor(currentLevel)
        )
    )
    // Explicit bounds let the drawable be drawn at its intrinsic size.
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
}
