/*
 * Tests where Home's entries lead: Buy, Sell, the tutorials, the user notice, help and each kind
 * of banner link. tap waits for the verification status, lets pending work settle, clicks and
 * returns the started intent. opens checks that intent's target. Some intents are then launched to
 * check the screen's title, or, through pageOf, the page its WebView loaded. The banner test adds
 * an announcement, an activity and four banners, and checks the intent that each banner page
 * starts.
 */
package com.velnolix.wallet.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.velnolix.wallet.R
import com.velnolix.wallet.common.constants.Constants
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.settle
import com.velnolix.wallet.home.activity.WebActivity
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.model.BannerBean
import com.velnolix.wallet.home.sell.activity.SellHomeActivity
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity
import com.velnolix.wallet.mine.settings.ActivitiesDetailsActivity
import com.velnolix.wallet.mine.settings.WebCommonActivity
import com.velnolix.wallet.mine.settings.WebCommonVideoActivity
import com.velnolix.wallet.task.activity.GuildActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Home's entries: Buy, Sell, tutorials, user notice, help and the banners. */
class HomeEntriesTest : HomeTestBase() {

    /** Taps [id] on Home once its verification status is in; the intent it starts. */
    private fun tap(home: HomeFragment, id: Int): Intent {
        // Looks up the HomeViewModel in the fragment's ViewModel store, to read the verification
        // status Home has loaded.
        val vm = ViewModelProvider(home)[HomeViewModel::class.java]
        assertTrue(idleUntil { vm.verificationStatus.value != null })
        // Home asks on create and on resume; the last answer decides.
        settle()
        home.find<View>(id).performClick()
        return nextIntent(home.requireActivity())
    }

    /**
     * Compares only the class name of the intent's component.
     */
    private fun Intent.opens(type: Class<*>) = assertEquals(type.name, component?.className)

    /** The page [screen]'s WebView loaded, fetched from where it points (the stand-in on this machine). */
    private fun pageOf(screen: Activity): String =
        URL(shadowOf(screen.findViewById<ViewGroup>(R.id.relative).getChildAt(0) as WebView).lastLoadedUrl).readText()

    @Test
    fun buyOpensTheGuideUntilItIsDoneElseTheBuyScreenAndSellOpensSellHome() {
        // The newbie's Buy leads to GuildActivity with type BUY_GUILD instead of the Buy screen.
        val newbie = home(mainFor("9123456780", "Newbie@123").get())
        tap(newbie, R.id.buy_bg).apply { opens(GuildActivity::class.java); assertEquals(GuildActivity.BUY_GUILD, getStringExtra("type")) }

        // The newbie signs out first: with its session kept, the launcher would also sign it back in.
        TokenManager.clearToken()
        val home = home(mainFor(PHONE).get())
        tap(home, R.id.buy_bg).opens(BuyActivity::class.java)
        tap(home, R.id.sell_bg).opens(SellHomeActivity::class.java)
    }

    @Test
    fun tutorialsUserNoticeAndHelpOpenTheirScreens() {
        val home = home(mainFor(PHONE).get())
        val buyTutorial = tap(home, R.id.iv_buy_rule)
        buyTutorial.opens(WebCommonVideoActivity::class.java)
        // The tutorial's address is passed as the "url" extra and matches
        // Constants.BuyTutorialUrl.
        assertEquals(Constants.BuyTutorialUrl, buyTutorial.getStringExtra("url"))
        val tutorial = launch<WebCommonVideoActivity>(buyTutorial)
        assertTrue(showsText(tutorial.window.decorView, "Buy tutorial"))
        assertTrue(pageOf(tutorial).contains("<h1>Buy tutorial</h1>"))
        assertEquals(Constants.SellTutorialUrl, tap(home, R.id.tv_sell_rule).getStringExtra("url"))

        val notice = tap(home, R.id.iv_user_notice)
        notice.opens(WebCommonActivity::class.java)
        // The notice's address goes in "content_or_url", the extra WebCommonActivity reads.
        assertEquals(Constants.USER_TUTORIAL, notice.getStringExtra("content_or_url"))
        val noticeScreen = launch<WebCommonActivity>(notice)
        assertTrue(showsText(noticeScreen.window.decorView, "Information for users"))
        assertTrue(pageOf(noticeScreen).contains("<h1>Information for users</h1>"))
        tap(home, R.id.iv_customer).opens(HelpCenterActivity::class.java)
    }

    @Test
    fun bannersOpenTheAnnouncementTheActivityOrTheirPage() {
        val state = server.state()
        state.addAnnouncement(json("""{"id":5,"announcementTitle":"New partners","announcementContent":"<p>Two new UPI partners</p>"}"""))
        state.setSetting("activities", JsonArray().apply {
            add(json("""{"id":12,"title":"Diwali cashback","content":"<p>5% back</p>","createTime":"2026-10-20 10:00:00"}"""))
        })
        // Banner links are sorted by sortOrder. An announcement link is only resolved when its id,
        // here 5, is in the announcement list; id 99 further down is not.
        state.addBanner("bannerOne", json("""{"bannerImageUrl":"http://127.0.0.1:1/a.png","redirectUrl":"https://web.example/announcement/5","sortOrder":1}"""))
        state.addBanner("bannerOne", json("""{"bannerImageUrl":"http://127.0.0.1:1/b.png","redirectUrl":"https://web.example/activity/detail?id=12","sortOrder":2}"""))
        state.addBanner("bannerOne", json("""{"bannerImageUrl":"http://127.0.0.1:1/c.png","redirectUrl":"https://example.com/promo","sortOrder":3}"""))
        state.addBanner("bannerOne", json("""{"bannerImageUrl":"http://127.0.0.1:1/d.png","redirectUrl":"https://web.example/announcement/99","sortOrder":4}"""))
        val home = home(mainFor(PHONE).get())
        @Suppress("UNCHECKED_CAST")
        val banner = home.find<Banner<BannerBean, *>>(R.id.vp_banner)
        assertTrue(idleUntil { banner.realCount == 4 })
        // Auto-looping is turned off so the page does not move between scrolling to it and
        // clicking it.
        banner.isAutoLoop(false)

        fun click(index: Int): Intent {
            // For example, click(0) scrolls to adapter position 1.
            banner.setCurrentItem(index + 1, false) // looping banners put a copy of the last page first
            // The ViewPager2's first child is the RecyclerView that holds its pages.
            val pages = banner.viewPager2.getChildAt(0) as RecyclerView
            var page: View? = null
            // Waits until the page at that adapter position is bound before clicking it.
            assertTrue(idleUntil { pages.findViewHolderForAdapterPosition(index + 1)?.itemView?.also { page = it } != null })
            page!!.performClick()
            return nextIntent(home.requireActivity())
        }

        val announcement = click(0)
        announcement.opens(WebActivity::class.java)
        assertEquals("<p>Two new UPI partners</p>", announcement.getStringExtra("content_or_url"))
        // The default here is true, so a false result means the intent set "is_url" to false: the
        // announcement's HTML is passed, not a link.
        assertFalse(announcement.getBooleanExtra("is_url", true))
        assertTrue(showsText(launch<WebActivity>(announcement).window.decorView, "Announcement details"))

        val activity = click(1)
        activity.opens(ActivitiesDetailsActivity::class.java)
        val details = launch<ActivitiesDetailsActivity>(activity)
        // The activity detail loads after the screen opens, so this waits for its title.
        assertTrue(idleUntil { showsText(details.window.decorView, "Diwali cashback") })

        val page = click(2)
        page.opens(WebActivity::class.java)
        assertEquals("https://example.com/promo", page.getStringExtra("content_or_url"))
        // The default here is false, so the intent must set "is_url" to true for an outside link,
        // which is passed unchanged.
        assertTrue(page.getBooleanExtra("is_url", false))

        // An announcement the list doesn't hold opens the banner's link instead.
        val unknown = click(3)
        unknown.opens(WebActivity::class.java)
        // Announcement 99 is not in the list, so the banner's own link is opened as a URL.
        assertEquals("https://web.example/announcement/99", unknown.getStringExtra("content_or_url"))
        assertTrue(unknown.getBooleanExtra("is_url", false))
    }
}
