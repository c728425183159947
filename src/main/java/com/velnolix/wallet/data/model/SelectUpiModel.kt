package com.velnolix.wallet.data.model

// 选择UPI实体类
data class SelectUpiModel(
	val icon:Int,
	val name:String,
	var isSelect:Boolean=false,
	val remark:String=""
)
