/*
 * Holds one banner's image, redirect URL, link type and sort position.
 */
package com.velnolix.wallet.home.model

data class BannerBean(val id: String, val bannerImageUrl: String, val redirectUrl:String, val linkType:Int = 0, val sortOrder:Int = 0)
