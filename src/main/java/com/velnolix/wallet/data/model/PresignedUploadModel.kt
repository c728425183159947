/*
 * Gson-mapped presigned upload reply, extended with mutable local file details.
 */
package com.velnolix.wallet.data.model

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class PresignedUploadModel(
    @SerializedName("signedUrl")
    val signedUrl: String? = null,
    @SerializedName("objectName")
    var objectName: String? = null,
    @SerializedName("fileUrl")
    val fileUrl: String? = null,
) {
    /**
     * Being body properties, these are ignored by equals, hashCode, toString and copy.
     */
    var uri: Uri? = null
    var fileAbsolutePath: String? = null
    var contentType: String? = null
}
