/*
 * Walks real-name verification through both photo steps, and checks the result screen for an
 * already verified member. A photo is supplied by registering an input stream for a content URI on
 * the shadow content resolver, then answering the picker intent the screen started, so the screen
 * reads whatever bytes, or exception, the test gives. Step one takes the name, ID and ID-card
 * photo, and step two the face photo; the visibility of group_start tells which step is showing.
 */
package com.velnolix.wallet.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.JsonPrimitive
import com.velnolix.wallet.R
import com.velnolix.wallet.mine.settings.RealNameActivity
import com.velnolix.wallet.mine.settings.RealNameResultActivity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Real-name verification (two photo steps) and its result screen. */
class RealNameTest : MineTestBase() {

    /** A gallery holding photos of any size: content://test.photos/<bytes>.jpg. */
    class Photos : ContentProvider() {
        /**
         * Every data method returns null or zero; photo bytes reach the screen only through the
         * stream suppliers registered in pickImage.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Taps the upload button and answers the image picker with a photo of [size] bytes, read through [read]. */
    private fun pickImage(screen: Activity, size: Int, read: () -> InputStream = { ByteArrayInputStream(ByteArray(size)) }) {
        screen.click(R.id.tv_upload_image)
        var picker: Intent? = null
        // Stores the intent that the upload button started for a result; it must be a content
        // picker.
        assertTrue(idleUntil { shadowOf(screen).nextStartedActivityForResult?.also { picker = it.intent } != null })
        assertEquals(Intent.ACTION_GET_CONTENT, picker!!.action)
        // The default reader returns size zero bytes, so the screen sees a photo of exactly that
        // length.
        val photo = Uri.parse("content://test.photos/$size.jpg")
        shadowOf(screen.contentResolver).registerInputStreamSupplier(photo, read)
        // Delivers the photo back as if the user had picked it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo))
    }

    @Test
    fun realNameTakesNameIdCardPhotoAndFacePhoto() {
        server.state().setProfileField(PHONE, "realName", JsonPrimitive(""))
        val (main, mine) = openMine()
        val v = mine.requireView()
        assertTrue(idleUntil { v.findViewById<View>(R.id.tv_to_real_name).visibility == View.VISIBLE })
        v.click(R.id.tv_to_real_name)
        val screen: RealNameActivity = follow(main)
        // The provider is set up after the screen opens and before any photo is picked.
        Robolectric.setupContentProvider(Photos::class.java, "test.photos")
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        // Digits and symbols are dropped from the name, symbols from the ID.
        screen.type(R.id.et_real_name, "Asha1 Verma!")
        screen.type(R.id.et_id, "AB-12 34")
        assertEquals("Asha Verma", screen.text(R.id.et_real_name))
        assertEquals("AB12 34", screen.text(R.id.et_id))
        // Submit is enabled once the name and ID are filled, even before a photo is given.
        assertTrue(screen.findViewById<View>(R.id.tv_real_name_submit).isEnabled)
        screen.click(R.id.tv_real_name_submit)
        // The first submit reports the first missing item, the ID-card photo.
        assertToast("Upload a photo of your ID card")

        // A photo over 5 MB is refused; a smaller one moves on to step two.
        pickImage(screen, 6 * 1024 * 1024)
        // The 6 MB photo is over the limit, and the next submit finds the screen still on step
        // one.
        assertToast("Upload limit reached")
        screen.click(R.id.tv_real_name_submit)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.group_start).visibility)
        pickImage(screen, 200_000)
        screen.click(R.id.tv_real_name_submit)
        // After a valid ID photo, submit moves the screen to step two.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.group_start).visibility)
        screen.click(R.id.tv_real_name_submit)
        assertToast("Upload a photo of your face")
        // A photo gone by the time its size is read doesn't stop the screen.
        pickImage(screen, 0) { throw FileNotFoundException("gone") }
        pickImage(screen, 200_000)
        screen.click(R.id.tv_real_name_submit)
        // Submitting is closed on the server side for now: the app says so.
        assertToast(screen.getString(R.string.str_kyc_maintenance))

        // Back from step two returns to step one with the entries kept.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.group_start).visibility)
        assertEquals("Asha Verma", screen.text(R.id.et_real_name))
        // Back is handled inside the screen, which stays open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun verifiedMemberSeesTheResultAndADailyLimitBlocksANewAttempt() {
        // The seed's verified member.
        server.state().setProfileField("9988776655", "todayAuthenticationCount", JsonPrimitive(1))
        val (main, mine) = openMine("9988776655", "Verified@123")
        mine.requireView().click(R.id.item_real_name_verification)
        val result: RealNameResultActivity = follow(main)
        // Waits for the time row to end with the verification time, which shows the profile has
        // loaded.
        assertTrue(idleUntil { result.text(R.id.tv_time).endsWith("2024-05-01 10:00:00") })
        assertEquals("Meera Iyer", result.text(R.id.tv_name))
        assertEquals("100003", result.text(R.id.tv_uid))
        result.click(R.id.tv_customer_service)
        // Customer service opens through an intent whose data is the support address.
        assertEquals("https://support.example.com/chat", nextIntent(result).dataString)

        // Today's attempt is used up: the start entry only says so.
        mine.requireView().click(R.id.tv_to_real_name)
        assertToast("Verification limit reached, try again tomorrow")
        // No activity is started: the toast is the only response.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
