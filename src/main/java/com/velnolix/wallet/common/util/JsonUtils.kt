/*
 * Loads a JSON object from a raw resource and rewrites its payment fields, optionally returning
 * the result Base64-encoded.
 */
package com.velnolix.wallet.common.util

import android.content.Context
import android.util.Base64
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException

object JsonUtils {

    @Throws(IOException::class, JSONException::class)
    fun loadJsonFromRaw(context: Context, rawResId: Int): JSONObject {
        val inputStream = context.resources.openRawResource(rawResId)
        // The whole resource is read as text, and use closes the reader together with its stream.
        val jsonText = inputStream.bufferedReader().use(BufferedReader::readText)
        return JSONObject(jsonText)
    }

    fun updateJson(
        context: Context,
        rawResId: Int,
        newVpa: String,
        newAmount: Int,
        newNote: String,
        isBase64: Boolean
    ): String {
        val root = loadJsonFromRaw(context, rawResId)
        // getJSONObject throws JSONException if "contact" or "p2pPaymentCheckoutParams" is missing
        // from the resource.
        root.getJSONObject("contact").put("vpa", newVpa)
        val params = root.getJSONObject("p2pPaymentCheckoutParams")
        params.put("initialAmount", newAmount)
        params.put("note", newNote)
        // Each call reloads the resource, so the edits never carry over between calls.
        val jsonString = root.toString()
        return if (isBase64) {
            // NO_WRAP keeps the encoded output on a single line without newline breaks.
            Base64.encodeToString(jsonString.toByteArray(), Base64.NO_WRAP)
        } else jsonString
    }
}
