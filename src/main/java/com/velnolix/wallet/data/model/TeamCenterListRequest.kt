/*
 * Request body asking for one page of a team-center list, ten entries by default.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class TeamCenterListRequest(
    @SerializedName("listType") val listType: Int,
    @SerializedName("pageNo") val pageNo: Int,
    @SerializedName("pageSize") val pageSize: Int = 10
)
