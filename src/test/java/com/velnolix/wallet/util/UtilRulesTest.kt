/*
 * Checks the app's utility objects directly, with no screen: amount formatting, version comparison
 * and the remembered skipped version, the saved language, member level progress, UPI and UTR
 * checks, payment links and AES decryption. It runs under Robolectric because the tests use
 * Android's Base64 and the application context.
 */
package com.velnolix.wallet.util

import android.util.Base64
import com.velnolix.wallet.benefits.model.LevelInfo
import com.velnolix.wallet.benefits.model.MemberInfoBean
import com.velnolix.wallet.common.util.AesEcbPkcs7Util
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.AppVersionUtil
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.MemberLevelUtil
import com.velnolix.wallet.common.util.UpiUtil
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the jobs' screens rest on: amounts, versions, languages, levels, UPI, AES. */
@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {

    @Test
    fun amountsAreTruncatedAndBadInputShowsZero() {
        // Digits past the second decimal are cut, not rounded: 1234.567 gives 1,234.56, not
        // 1,234.57.
        assertEquals("1,234.56", AmountUtil.formatAmountForce2Decimal("1234.567"))
        assertEquals("12.5", AmountUtil.formatAmountUpTo2Decimal("12.50"))
        // Grouped input is accepted: 1,234.999 is read as 1234.999, cut to 1234.99 and printed
        // without grouping.
        assertEquals("1234.99", AmountUtil.formatAmountUpTo2Decimal("1,234.999", useGrouping = false))
        assertEquals("0.00", AmountUtil.formatAmountForce2Decimal("abc"))
        // 1999.9 is cut down to 1,999 rather than rounded up to 2,000.
        assertEquals("1,999", AmountUtil.formatAmountToInteger("1999.9"))
        assertFalse(AmountUtil.isNonZeroAmount("0.00"))
        assertTrue(AmountUtil.isNonZeroAmount("0.01"))
    }

    @Test
    fun versionsCompareByNumberAndASkippedVersionIsRemembered() {
        // Parts compare as numbers, so 10 is above 9, though the text 1.10.0 sorts below 1.9.9.
        assertTrue(AppVersionUtil.isUpdateAvailable("1.9.9", "1.10.0"))
        assertFalse(AppVersionUtil.isUpdateAvailable("1.2", "v1.2.0"))
        assertFalse(AppVersionUtil.isUpdateAvailable("1.0.3", "1.0.2"))
        assertFalse(AppVersionUtil.isUpdateAvailable("", "2.0"))

        AppVersionUtil.markSkippedVersion("2.0.0")
        // Clearing a different version leaves 2.0.0 still skipped.
        AppVersionUtil.clearSkippedVersion("1.9.0")
        assertTrue(AppVersionUtil.isSkippedVersion("2.0.0"))
        AppVersionUtil.clearSkippedVersion("2.0.0")
        assertFalse(AppVersionUtil.isSkippedVersion("2.0.0"))
    }

    @Test
    fun languageCodesAreNormalisedAndUnknownOnesFallBackToEnglish() {
        LanguageUtil.saveLanguage("HI-IN")
        assertEquals("hi-in", LanguageUtil.getSavedLanguage())
        assertEquals(9, LanguageUtil.getCurrentLanguage())
        assertEquals(2, LanguageUtil.getCurrentLanguageHead())
        // A code the util does not know is replaced by en-us when saved, not kept as given.
        LanguageUtil.saveLanguage("fr-fr")
        assertEquals("en-us", LanguageUtil.getSavedLanguage())
        assertEquals(1, LanguageUtil.getCurrentLanguageHead())
    }

    @Test
    fun levelProgressAveragesTheThreeCappedRatios() {
        // Member amount 500 against the next level's 1000 is one of the three ratios averaged into
        // 66.
        val next = LevelInfo(level = 3, minAmount = 1000.0)
        val member = MemberInfoBean(level = 2, amount = 500.0, totalBuySuccessCount = 30, totalSellSuccessCount = 15)
        assertEquals(66, MemberLevelUtil.getCurrentMemberLevelProgress(member, LevelInfo(level = 2), next))
        assertEquals(100, MemberLevelUtil.getCurrentMemberLevelProgress(member.copy(level = 10), LevelInfo(), next))
        assertEquals(0, MemberLevelUtil.getCurrentMemberLevelProgress(member, LevelInfo(), null))
    }

    @Test
    fun upiIdsUtrsAndWakeLinks() {
        assertTrue(UpiUtil.isValidUpi("asha.v@okbank"))
        // A second @ makes the id invalid.
        assertFalse(UpiUtil.isValidUpi("asha@ok@bank"))
        assertTrue(UpiUtil.isValidUtr("123456789012"))
        // A space makes the UTR invalid even with twelve digits.
        assertFalse(UpiUtil.isValidUtr("1234 56789012"))
        // The name's space is encoded as %20, and the null and blank arguments add no parameter.
        assertEquals(
            "mobikwik://moneytransfer/upi/bank?name=Asha%20Verma&ifsc=SBIN0001&amount=100",
            UpiUtil.getMobikwikBankWakeLink("Asha Verma", null, "SBIN0001", "100", " ")
        )
        // PhonePe takes the amount in paise: 12.60 rupees are 1260.
        val data = UpiUtil.getPhonePeLink(RuntimeEnvironment.getApplication(), "asha.v@okbank", "12.6", "t1")
            .substringAfter("data=").substringBefore("&")
        // The data parameter is Base64 JSON; decoded, it must carry the amount as the integer
        // 1260.
        assertTrue(String(Base64.decode(data, Base64.NO_WRAP)).contains("\"initialAmount\":1260"))
    }

    @Test
    fun aesDecryptsWithTheRightKeyOnly() {
        val key = "0123456789abcdef"
        // The JDK's PKCS5Padding pads to AES's 16-byte block, giving the same bytes as PKCS7, so
        // this is the text the util expects.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The 16-character key gives a 128-bit AES key.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        val encrypted = Base64.encodeToString(cipher.doFinal("wallet".toByteArray()), Base64.DEFAULT)
        assertEquals("wallet", AesEcbPkcs7Util.decrypt(encrypted, key))
        // The util answers a wrong key with null rather than an exception.
        assertNull(AesEcbPkcs7Util.decrypt(encrypted, "fedcba9876543210"))
    }
}
