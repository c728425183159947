/*
 * Holds a picture's Gson-mapped URLs together with local upload state: file path, content type,
 * Uri and status flags.
 */
package com.velnolix.wallet.home.buy.model

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so PictureModel() builds an empty model whose var fields are
 * filled in later.
 */
data class PictureModel(
    @SerializedName("baseUrl")
    var baseUrl: String = "",
    @SerializedName("signedUrl")
    var signedUrl: String = "",
    @SerializedName("fileUrl")
    var fileUrl: String = "",
    var pictureUploadSuccess: Boolean = false,
    var objectName: String = "",
    var fileAbsolutePath: String? = null,
    var contentType: String = "",
    var uri: Uri? = null,
    var pictureUploadStatus: Int = 0,
    var pictureUploadIcon: Boolean = false,
    var isShowPictureUrl : Boolean = false,
    var type: Int = 0
)
