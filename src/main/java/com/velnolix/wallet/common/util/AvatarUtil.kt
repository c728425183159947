/*
 * Maps an avatar string to one of sixteen profile images: the string is parsed and range-checked
 * to an id, and that id then selects a mipmap resource.
 */
package com.velnolix.wallet.common.util

import com.velnolix.wallet.R

object AvatarUtil {

    fun resolveAvatarId(avatar: String?): Int? {
        // Null or non-numeric input yields null, for example "abc".
        val id = avatar?.toIntOrNull() ?: return null
        // Only ids 1 through 16 pass, so "17" and "0" also give null.
        return id.takeIf { it in 1..16 }
    }

    fun resolveAvatarResId(avatar: String?): Int {
        // Any avatar rejected by resolveAvatarId falls to the else branch and returns 0 instead of
        // a resource.
        return when (resolveAvatarId(avatar)) {
            1 -> R.mipmap.profile_1
            2 -> R.mipmap.profile_2
            3 -> R.mipmap.profile_3
            4 -> R.mipmap.profile_4
            5 -> R.mipmap.profile_5
            6 -> R.mipmap.profile_6
            7 -> R.mipmap.profile_7
            8 -> R.mipmap.profile_8
            9 -> R.mipmap.profile_9
            10 -> R.mipmap.profile_10
            11 -> R.mipmap.profile_11
            12 -> R.mipmap.profile_12
            13 -> R.mipmap.profile_13
            14 -> R.mipmap.profile_14
            15 -> R.mipmap.profile_15
            16 -> R.mipmap.profile_16
            else -> 0
        }
    }
}
