/*
 * Decrypts Base64 text with AES in ECB mode and PKCS5 padding, using the key string's UTF-8 bytes
 * directly as the AES key, and returns the UTF-8 plaintext or null on any failure.
 */
package com.velnolix.wallet.common.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding decrypt utility.
 */
object AesEcbPkcs7Util {

    private const val DEFAULT_KEY = "YOUR_DEFAULT_AES_KEY_PLACEHOLDER"

    /**
     * Decrypt Base64-encoded AES/ECB/PKCS5Padding content.
     *
     * @param contentBase64 Base64-encoded ciphertext
     * @param strKey Encryption key string, used as its UTF-8 bytes. Default uses app's default key.
     * @return Decrypted plaintext string, or null if decryption failed
     */
    fun decrypt(contentBase64: String, strKey: String = DEFAULT_KEY): String? {
        return try {
            // The key's UTF-8 byte length must be 16, 24 or 32; any other length makes init throw,
            // which yields null.
            val secretKey = SecretKeySpec(strKey.toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            val decodedBytes = Base64.decode(contentBase64, Base64.DEFAULT)
            val decryptedBytes = cipher.doFinal(decodedBytes)
            String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
