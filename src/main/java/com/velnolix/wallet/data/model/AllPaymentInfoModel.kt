/*
 * Holds saved payment destinations in two separate lists, bank cards and UPI, and every entry in
 * both lists uses the same nested record type.
 */
package com.velnolix.wallet.data.model

data class AllPaymentInfoModel(
    val bankCardCollectionInfos: List<CollectionInfoModel>,
    val upiCollectionInfos: List<CollectionInfoModel>,
){
    /**
     * Every field is required except the last two, which are mutable and default to false, so they
     * can be set after construction.
     */
    data class CollectionInfoModel(
        val bankCardNumber: String,
        val bankCardOwner: String,
        val bankCode: String,
        val bankName: String,
        val defaultStatus: Int,
        val email: String,
        val id: Long,
        val ifscCode: String,
        val kycId: String,
        val linkStatus: Int,
        val linkUrl: String,
        val mobileNumber: String,
        val type: Int,
        val unban: Int,
        val unbanAmount: String,
        val upiId: String,
        val upiName: String,
        var hasTodayPopup: Boolean=false,
        var isAdd: Boolean=false
    )
}
