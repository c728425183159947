/*
 * Holds three separate banner lists, each of which defaults to null.
 */
package com.velnolix.wallet.data.model

data class BannerResponse(
    val bannerOne: List<BannerItem>? = null,
    val bannerTwo: List<BannerItem>? = null,
    val bannerThree: List<BannerItem>? = null
)
