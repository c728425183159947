package com.velnolix.wallet.common.constants

/**
 * SharedPreferences键常量定义
 */
object SPKey {
    // 默认语言设置
    const val DEFAULT_LANGUAGE = "default_language"

    // 公告弹窗日期
    const val LAST_POPUP_DATE_KEY = "last_popup_date"

}
