/*
 * Tests the Invite part of tab 2 and its invite dialog. For an ambassador, the member's invitation
 * code appears in the QR picture, in the copied register link and in the shared text, and the
 * share row tries an app, a chooser and saving a poster. A member of another type gets the same
 * dialog without a code. Both tests go through inviteDialog, which also sets main for the later
 * intent and content-resolver checks.
 */
package com.velnolix.wallet.benefits

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.velnolix.wallet.R
import com.velnolix.wallet.benefits.dialog.InviteFriendDialogFragment
import com.velnolix.wallet.benefits.fragment.BenefitsInviteFragment
import com.velnolix.wallet.common.util.QRCodeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The Invite part of tab 2 and the invite dialog. */
class InviteTest : BenefitsTestBase() {

    /**
     * The invitation code is appended to these as a ?code= query, so code X gives the download
     * address ending in ?code=X.
     */
    private val download = "https://download.invite.example/index.html"
    private val register = "https://invite.example/#/register"

    /**
     * Set by inviteDialog; reading it before that call throws.
     */
    private lateinit var main: android.app.Activity

    /**
     * Opens tab 2, switches to Invite and taps the invite button. It returns the Invite view
     * paired with the dialog's view.
     */
    private fun inviteDialog(phone: String): Pair<View, View> {
        val (activity, benefits) = benefitsTab(phone)
        main = activity
        click(benefits.requireView(), R.id.layout_invite)
        val invite = shown<BenefitsInviteFragment>(benefits.childFragmentManager).requireView()
        click(invite, R.id.btn_invite)
        return invite to shown<InviteFriendDialogFragment>(benefits.childFragmentManager).requireView()
    }

    @Test
    fun ambassadorSharesItsCodeByQrLinkAndPoster() {
        // memberType "4" is the ambassador case, the only one with the team-data button shown.
        val phone = member("memberType" to "4")
        val code = profile(phone)["invitationCode"].asString
        val (invite, dialog) = inviteDialog(phone)
        assertEquals(View.VISIBLE, invite.findViewById<View>(R.id.btn_invitation_data).visibility)
        assertEquals(code, text(dialog, R.id.tvInviteCode))
        // The QR is decoded back from the bitmap drawable, so the test checks the encoded text
        // rather than the pixels.
        val qr = (dialog.findViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable).bitmap
        assertEquals("$download?code=$code", QRCodeUtil.decodeQRCode(qr))

        click(dialog, R.id.btnInviteRegister)
        val links = dialog.findViewById<View>(R.id.layout_register)
        assertEquals(View.VISIBLE, links.visibility)
        click(links, R.id.tv_invite_register_link)
        val clipboard = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the register link copies the link with the code into the clipboard's first item.
        assertEquals("$register?code=$code", clipboard.primaryClip!!.getItemAt(0).text.toString())

        click(dialog, R.id.btnShare)
        // The first share target only has to be reachable on screen. The next one is absent in the
        // test environment and gives the not-installed toast.
        reach(dialog.findViewById(R.id.layout_whats_app))
        click(dialog, R.id.layout_telegram)
        assertEquals(dialog.context.getString(R.string.str_app_not_installed), latestToast())
        click(dialog, R.id.layout_more)
        // The more option wraps the share intent in ACTION_CHOOSER. The real share intent sits in
        // EXTRA_INTENT, and its text ends with the download link and code.
        val chooser = nextIntent(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("$download?code=$code"))
        // The poster goes to MediaStore: the gallery entry, then the picture written to it.
        click(dialog, R.id.layout_save_photos)
        // The last insert into the content resolver is the gallery entry, whose display name
        // carries the invite_ prefix.
        val saved = shadowOf(main.contentResolver).insertStatements.last()
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("invite_"))
        assertEquals(dialog.context.getString(R.string.str_picture_save_success), latestToast())
    }

    @Test
    fun memberWhoIsNotAnAmbassadorInvitesWithoutACode() {
        // With memberType "1" the team-data button is gone, and the dialog shows the scan text
        // where the code would be.
        val (invite, dialog) = inviteDialog(member("memberType" to "1"))
        assertEquals(View.GONE, invite.findViewById<View>(R.id.btn_invitation_data).visibility)
        assertEquals(dialog.context.getString(R.string.str_scan_join_now), text(dialog, R.id.tvInviteCode))
        // The register link here has no code query at all.
        assertEquals(register, text(dialog.findViewById(R.id.layout_register), R.id.tv_invite_register_link))
    }
}
