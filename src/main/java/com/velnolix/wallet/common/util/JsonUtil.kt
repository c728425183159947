/*
 * Wraps one shared Gson instance for turning objects into JSON and parsing JSON back into a given
 * class.
 */
package com.velnolix.wallet.common.util

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)
    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
