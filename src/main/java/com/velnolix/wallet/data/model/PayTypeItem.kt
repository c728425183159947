package com.velnolix.wallet.data.model

// 选择支付方式 rv Item
data class PayTypeItem(val name: String, val payType: String, var isSelect: Boolean = false)
