/*
 * Announcement data whose fields all have defaults, so it can be built without arguments.
 */
package com.velnolix.wallet.data.model

data class DailyAnnouncement(
    val content: String? = null,
    val frequency: Int = 0,
    val id: Long = 0,
    val sort: Int = 0,
    val windowStyle: Int = 0,
    val title: String = ""
)
