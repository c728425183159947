package com.velnolix.wallet.common.util

/**
 * 表单校验。
 */
object ValidatorUtil {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** 登录密码：8–16 位，同时包含字母和数字。 */
    private val LOGIN_PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,16}$")

    fun isValidEmail(email: String?): Boolean = email != null && EMAIL.matches(email.trim())

    fun isValidLoginPassword(password: String?): Boolean = password != null && LOGIN_PASSWORD.matches(password)
}
