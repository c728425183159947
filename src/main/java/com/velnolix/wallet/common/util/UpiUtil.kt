/*
 * Maps a bank or wallet code to drawable and mipmap resource ids for several screens, and builds
 * deep-link strings that open payment apps with a payee, amount and note filled in. Every resource
 * lookup lowercases the code with Locale.ROOT and sends a null or unknown code to the mobikwik
 * image of that set. The two bank-transfer links share buildWakeQuery, which trims values, drops
 * empty ones and percent-encodes the rest through encodeWakeParam. The QR, Paytm and PhonePe links
 * insert their values without that step. Two regex checks validate a UPI handle and a twelve-digit
 * UTR.
 */
package com.velnolix.wallet.common.util

import android.content.Context
import com.velnolix.wallet.R
import java.net.URLEncoder
import java.util.Locale
import kotlin.math.roundToInt

object UpiUtil {
    /**
     * One run of letters, digits or ._%+- characters, then a single @, then letters, digits, dots
     * or hyphens. "user.1@okbank" matches, while "a@b@c" fails because @ is not allowed after the
     * first one.
     */
    private val upiRegex = Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+$")
    /**
     * Exactly twelve digits and nothing else, so a thirteen-digit string or one with spaces fails.
     */
    private val utrRegex = Regex("^\\d{12}$")

    fun getKycBg(bankCode: String?): Int {
        // Locale.ROOT keeps lowercasing the same on any device locale, so "PAYTM" matches "paytm"
        // even under a Turkish locale. A null code becomes an empty string and falls to the else
        // branch.
        return when (bankCode?.lowercase(Locale.ROOT).orEmpty()) {
            "supermoney" -> R.mipmap.icon_bg_supermoney
            "airtel" -> R.mipmap.icon_bg_airtel
            "mobikwik" -> R.mipmap.icon_bg_mobikwik
            "phonepe" -> R.mipmap.icon_bg_phonepe
            "axispay" -> R.mipmap.icon_bg_axispay
            "freecharge" -> R.mipmap.icon_bg_freecharge
            "jio" -> R.mipmap.icon_bg_jio
            "pop" -> R.mipmap.icon_bg_twid
            "freo" -> R.mipmap.icon_bg_freo
            "twid" -> R.mipmap.icon_bg_twid
            "paytm" -> R.mipmap.icon_bg_paytm
            "slice" -> R.mipmap.icon_bg_slice
            else -> R.mipmap.icon_bg_mobikwik
        }
    }

    fun getKycIcon(bankCode: String?): Int {
        return when (bankCode?.lowercase(Locale.ROOT).orEmpty()) {
            "supermoney" -> R.drawable.svg_kyc_list_supermoney
            "airtel" -> R.drawable.svg_kyc_list_airtel
            "mobikwik" -> R.drawable.svg_kyc_list_mobikwik
            "phonepe" -> R.drawable.svg_kyc_list_phonepe
            "axispay" -> R.drawable.svg_kyc_list_axispay
            "freecharge" -> R.drawable.svg_kyc_list_freecharge
            "jio" -> R.drawable.svg_kyc_list_jio
            "pop" -> R.drawable.svg_kyc_list_pop
            "freo" -> R.drawable.svg_kyc_list_freo
            "twid" -> R.drawable.svg_kyc_list_twid
            "paytm" -> R.drawable.svg_kyc_list_paytm
            "slice" -> R.drawable.svg_kyc_list_slice
            else -> R.drawable.svg_kyc_list_mobikwik
        }
    }

    /**
     * Uses the same code matching as getKycBg but returns the recommend-card background set.
     * Unknown codes fall back to the mobikwik image.
     */
    fun getCollectionKycBg(bankCode: String?): Int {
        return when (bankCode?.lowercase(Locale.ROOT).orEmpty()) {
            "supermoney" -> R.mipmap.icon_kyc_recommend_bg_supermoney
            "airtel" -> R.mipmap.icon_kyc_recommend_bg_airtel
            "mobikwik" -> R.mipmap.icon_kyc_recommend_bg_mobikwik
            "phonepe" -> R.mipmap.icon_kyc_recommend_bg_phonepe
            "axispay" -> R.mipmap.icon_kyc_recommend_bg_axispay
            "freecharge" -> R.mipmap.icon_kyc_recommend_bg_freecharge
            "jio" -> R.mipmap.icon_kyc_recommend_bg_jio
            "pop" -> R.mipmap.icon_kyc_recommend_bg_pop
            "freo" -> R.mipmap.icon_kyc_recommend_bg_freo
            "twid" -> R.mipmap.icon_kyc_recommend_bg_twid
            "paytm" -> R.mipmap.icon_kyc_recommend_bg_paytm
            "slice" -> R.mipmap.icon_kyc_recommend_bg_slice
            else -> R.mipmap.icon_kyc_recommend_bg_mobikwik
        }
    }

    fun getCollectionKycIcon(bankCode: String?): Int {
        return when (bankCode?.lowercase(Locale.ROOT).orEmpty()) {
            "supermoney" -> R.drawable.svg_kyc_supermoney_logo
            "airtel" -> R.drawable.svg_kyc_airtel_logo
            "mobikwik" -> R.drawable.svg_kyc_mobikwik_logo
            "phonepe" -> R.drawable.svg_kyc_phonepe_logo
            "axispay" -> R.drawable.svg_kyc_axispay_logo
            "freecharge" -> R.drawable.svg_kyc_freecharge_logo
            "jio" -> R.drawable.svg_kyc_jio_logo
            "pop" -> R.drawable.svg_kyc_pop_logo
            "freo" -> R.drawable.svg_kyc_freo_logo
            "twid" -> R.drawable.svg_kyc_twid_logo
            "paytm" -> R.drawable.svg_kyc_paytm_logo
            "slice" -> R.drawable.svg_kyc_slice_logo
            else -> R.drawable.svg_kyc_mobikwik_logo
        }
    }

    fun getQrCodeLink(upiId: String?, amount: String, tid: String): String {
        val upi = upiId.orEmpty()
        // The tid is repeated as tn, notes, transactionDescription, tid and tr, so each of those
        // parameters carries the same reference. The amount is inserted as given, so it must
        // already be a plain decimal string, and a null upiId yields an empty pa.
        return "upi://pay?pa=$upi&am=$amount&cu=INR&tn=$tid&notes=$tid&transactionDescription=$tid&tid=$tid&tr=$tid"
    }

    fun getPaytmLink(upiId: String?, amount: String?, tid: String?): String {
        val upi = upiId.orEmpty()
        val am = amount.orEmpty()
        val note = tid.orEmpty()
        // Unlike the bank wake links, empty values stay in the query as empty parameters such as
        // "am=" instead of being dropped.
        return "paytmmp://cash_wallet?featuretype=money_transfer&pa=$upi&am=$am&cu=INR&tn=$note"
    }

    fun getMobikwikBankWakeLink(
        name: String?,
        account: String?,
        ifsc: String?,
        amount: String?,
        note: String?
    ): String {
        // Blank arguments are left out of the query instead of being sent empty. For example, name
        // " x y " with only amount "50" set gives "name=x%20y&amount=50".
        return "mobikwik://moneytransfer/upi/bank?" + buildWakeQuery(
            listOf(
                "name" to (name ?: ""),
                "account" to (account ?: ""),
                "ifsc" to (ifsc ?: ""),
                "amount" to (amount ?: ""),
                "note" to (note ?: "")
            )
        )
    }

    fun getPaytmBankWakeLink(
        account: String?,
        payeeName: String?,
        ifsc: String?,
        amount: String?,
        bankName: String?,
        note: String?
    ): String {
        return "paytmmp://cash_wallet?" + buildWakeQuery(
            listOf(
                "featuretype" to "money_transfer",
                "account" to (account ?: ""),
                "pn" to (payeeName ?: ""),
                "ifsc" to (ifsc ?: ""),
                "am" to (amount ?: ""),
                "bank_name" to (bankName ?: ""),
                "tn" to (note ?: "")
            )
        )
    }

    fun getPhonePeLink(context: Context, upiId: String?, amount: String?, tid: String?): String {
        // The amount is multiplied by 100 and then rounded to a whole number, so "12.6" becomes
        // 1260. An amount that cannot be parsed gives 0.
        val data = JsonUtils.updateJson(
            context,
            R.raw.phonepe,
            upiId.orEmpty(),
            ((amount?.toDoubleOrNull() ?: 0.0) * 100).roundToInt(),
            tid.orEmpty(),
            true
        )
        // The value returned by JsonUtils.updateJson is placed after data= with no further
        // encoding in this method.
        return "phonepe://native?data=$data&id=p2ppayment"
    }

    fun getBuyListBankLogo(bankCode: String?): Int {
        return when (bankCode?.lowercase(Locale.ROOT).orEmpty()) {
            "supermoney" -> R.drawable.svg_buy_list_supermoney
            "airtel" -> R.drawable.svg_buy_list_airtel
            "mobikwik" -> R.drawable.svg_buy_list_mobikwik
            "phonepe" -> R.drawable.svg_buy_list_phonepe
            "axispay" -> R.drawable.svg_buy_list_axispay
            "freecharge" -> R.drawable.svg_buy_list_freecharge
            "jio" -> R.drawable.svg_buy_list_jio
            "pop" -> R.drawable.svg_buy_list_pop
            "freo" -> R.drawable.svg_buy_list_freo
            "twid" -> R.drawable.svg_buy_list_twid
            "paytm" -> R.drawable.svg_buy_list_paytm
            "slice" -> R.drawable.svg_buy_list_slice
            else -> R.drawable.svg_buy_list_mobikwik
        }
    }

    fun isAirtelUpi(bankCode: String?): Boolean {
        // A null code gives false, because null never equals "airtel".
        return bankCode?.lowercase(Locale.ROOT) == "airtel"
    }

    fun isSliceUpi(bankCode: String?): Boolean {
        return bankCode?.lowercase(Locale.ROOT) == "slice"
    }

    fun isValidUpi(upi: String?): Boolean {
        // The blank check comes first. It rejects whitespace-only input and lets the compiler
        // treat upi as non-null for matches.
        return !upi.isNullOrBlank() && upiRegex.matches(upi)
    }

    fun isValidUtr(utr: String?): Boolean {
        return !utr.isNullOrBlank() && utrRegex.matches(utr)
    }

    /**
     * Values are trimmed before the blank test, so "  " is dropped. The list order is kept, which
     * fixes the parameter order in the link.
     */
    private fun buildWakeQuery(params: List<Pair<String, String>>): String {
        return params
            .map { (key, value) -> key to value.trim() }
            .filter { (_, value) -> value.isNotBlank() }
            .joinToString("&") { (key, value) -> "$key=${encodeWakeParam(value)}" }
    }

    private fun encodeWakeParam(value: String): String {
        // URLEncoder produces form encoding and turns spaces into +, and swapping those for %20
        // suits a URI query. A literal + in the input has already become %2B, so the replace does
        // not touch it.
        return URLEncoder.encode(value.trim(), "UTF-8")
            .replace("+", "%20")
    }
}
