/*
 * Gson-mapped record of one activity entry: its title, content, banner and link, plus sort order,
 * state and audit fields.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, which gives the class a no-arg constructor. Gson calls it, so
 * fields missing from the JSON keep these empty or zero values.
 */
data class ActivitiesBean(
    @SerializedName("activityUrl")
    val activityUrl: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("createBy")
    val createBy: String = "",
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("eventBanner")
    val eventBanner: String = "",
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("sort")
    val sort: Long = 0,
    @SerializedName("state")
    val state: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("updateBy")
    val updateBy: String = "",
    @SerializedName("updateTime")
    val updateTime: String = ""
)
