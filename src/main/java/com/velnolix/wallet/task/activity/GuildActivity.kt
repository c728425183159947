/*
 * Shows a paged guide whose type comes from the launching intent's "type" extra. That type picks
 * the images, the title, the page layout, the ids reported on completion and the flags set
 * afterwards. Data setup runs first: it collects the images as URL strings or as resource ids
 * looked up by name, then inflates one page per image. View setup then wires the pager, buttons
 * and observers, which all read the built views list. Tapping complete asks the view model to
 * finish the guide. A true finishGuideResult sets VipGuideHelper flags and closes the screen, and
 * view model errors appear as toasts.
 */
package com.velnolix.wallet.task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.VipGuideHelper
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel
import com.velnolix.wallet.databinding.ActivityGuildBinding
import com.velnolix.wallet.task.adapter.GuildAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuildActivity : Hilt_GuildActivity<BenefitsViewModel, ActivityGuildBinding>() {

    companion object {
        private val BUY_GUIDE_IMAGE_URLS = listOf(
            "http://cdn.guides.example/new-user-guide/buy_guide_11.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_22.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_33.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_44.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_55.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_66.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_77.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_88.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_99.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_1010.png",
            "http://cdn.guides.example/new-user-guide/buy_guide_1111.png",
        )
        private val SELL_GUIDE_IMAGE_URLS = listOf(
            "http://cdn.guides.example/new-user-guide/sell_guide_11.png",
            "http://cdn.guides.example/new-user-guide/sell_guide_22.png",
            "http://cdn.guides.example/new-user-guide/sell_guide_33.png",
            "http://cdn.guides.example/new-user-guide/sell_guide_44.png",
            "http://cdn.guides.example/new-user-guide/sell_guide_55.png",
            "http://cdn.guides.example/new-user-guide/sell_guide_66.png",
            "http://cdn.guides.example/new-user-guide/sell_guide_77.png",
            "http://cdn.guides.example/new-user-guide/sell_guide_88.png",
        )

        /**
         * Any value other than the constants below yields no images and therefore no pages, plus
         * the fallback title and an empty finish list.
         */
        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, GuildActivity::class.java).apply {
                putExtra("type", type)
            })
        }

        /**
         * Each of these six values selects a branch in loadGuideImages, resolveGuideTitleRes,
         * finishGuideTypes and handleGuideFinished.
         */
        const val BUY_GUILD = "BUY_GUILD"
        const val SALE_GUILD = "SALE_GUILD"
        const val VIP_GUILD = "VIP_GUILD"
        const val VIP_BUY_GUILD = "VIP_BUY_GUILD"
        const val ANT_GUILD = "ANT_GUILD"
        const val ANT_GUILD_AND_VIP_BUY_GUILD = "ANT_GUILD_AND_VIP_BUY_GUILD"
    }


    /**
     * viewModels gives the activity-scoped instance, and the overridden viewModel property returns
     * this same instance.
     */
    private val guideViewModel by viewModels<BenefitsViewModel>()

    override val viewModel: BenefitsViewModel
        get() = guideViewModel

    /**
     * Stays empty until initData reads the intent, and an empty value matches none of the type
     * constants.
     */
    private var guildType: String = ""
    /**
     * Holds String URLs for the buy and sell guides and Int resource ids for the vip-style guides,
     * and loadGuideImage branches on which kind it gets.
     */
    private val guideImages = arrayListOf<Any>()
    /**
     * Holds one inflated page per entry of guideImages, in the same order, and the adapter, the
     * button bounds and the page indicator all read its size.
     */
    private val views = arrayListOf<View>()
    /**
     * Set before finish() so that a second true emission from finishGuideResult does not run
     * handleGuideFinished again.
     */
    private var guideCompleted = false

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityGuildBinding {
        return ActivityGuildBinding.inflate(inflater)
    }

    /**
     * Data comes first, so the adapter receives a filled views list and updateArrows(0) sees the
     * real page count.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initData()
        initView()
    }

    private fun initData() {
        guildType = intent.getStringExtra("type") ?: ""
        // Clearing keeps a repeated call from appending a second copy of the images and pages.
        guideImages.clear()
        views.clear()
        loadGuideImages()
        buildGuidePages()
    }

    private fun initView() {
        setBaseTitle(resolveGuideTitleRes())

        // The adapter receives this same list instance, and the trailing lambda passed to it is
        // empty.
        binding.viewPager.adapter = GuildAdapter(views) {
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int
            ) {
            }

            override fun onPageScrollStateChanged(arg0: Int) {

            }

            // Fires on swipes and also when the buttons change currentItem, so the controls follow
            // the visible page.
            override fun onPageSelected(arg0: Int) {
                updateArrows(arg0)
            }
        })
        // Uses the same bound as btnPrev, so a tap on page 0 is ignored.
        binding.ivArrowLeft.setOnClickListener {
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
        }
        binding.btnPrev.setOnClickListener {
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
        }
        binding.ivArrowRight.setOnClickListener {
            // With 3 pages, currentItem 2 fails 2 < 2, so the last page does not advance, and with
            // no pages the bound is -1 and nothing moves.
            if (binding.viewPager.currentItem < views.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
        binding.btnNext.setOnClickListener {
            if (binding.viewPager.currentItem < views.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
        binding.tvComplete.setOnClickListener {
            // Only sends the request, and the screen closes later, when finishGuideResult reports
            // true; an unknown type sends an empty list.
            viewModel.finishNewUserGuide(finishGuideTypes())
        }
        // Observed with the activity as owner, so callbacks stop once it is destroyed.
        viewModel.finishGuideResult.observe(this) { finished ->
            if (finished == true && !guideCompleted) {
                handleGuideFinished()
            }
        }
        viewModel.error.observe(this) { msg ->
            if (!msg.isNullOrEmpty()) {
                ToastUtil.show(msg)
            }
        }

        // Sets up the controls for the first page, since no page-selected callback has fired yet.
        updateArrows(0)
    }

    private fun loadGuideImages() {
        // Unknown types add nothing, and all four vip-style types share the same numbered
        // drawables vip_guid_1, vip_guid_2 and so on.
        when (currentGuideType()) {
            SALE_GUILD -> guideImages.addAll(SELL_GUIDE_IMAGE_URLS)
            BUY_GUILD -> guideImages.addAll(BUY_GUIDE_IMAGE_URLS)
            VIP_GUILD,
            VIP_BUY_GUILD,
            ANT_GUILD,
            ANT_GUILD_AND_VIP_BUY_GUILD -> addDrawableImagesByPrefix("vip_guid_")
        }
    }

    // Adds mipmaps named prefix1, prefix2, ... until the next one is missing.
    private fun addImagesByPrefix(prefix: String) {
        var index = 1
        while (true) {
            val resId = resources.getIdentifier(prefix + index, "mipmap", packageName)
            // An id of 0 means no mipmap has that name, which ends the sequence.
            if (resId == 0) break
            guideImages.add(resId)
            index++
        }
    }

    // Adds drawables named prefix1, prefix2, ... until the next one is missing.
    private fun addDrawableImagesByPrefix(prefix: String) {
        var index = 1
        while (true) {
            val resId = resources.getIdentifier(prefix + index, "drawable", packageName)
            // getIdentifier returns 0 when no drawable has that name, so a gap ends the scan: with
            // vip_guid_1, vip_guid_2 and vip_guid_4 present, only the first two are added.
            if (resId == 0) break
            guideImages.add(resId)
            index++
        }
    }

    private fun currentGuideType() = guildType

    private fun resolveGuideTitleRes(): Int {
        // Every vip-style type shares one title, and any other value falls back to task_type_5.
        return when (currentGuideType()) {
            SALE_GUILD -> R.string.task_page_selling_guide
            VIP_GUILD -> R.string.str_vip_guide
            BUY_GUILD -> R.string.task_page_buying_guide
            VIP_BUY_GUILD -> R.string.str_vip_guide
            ANT_GUILD -> R.string.str_vip_guide
            ANT_GUILD_AND_VIP_BUY_GUILD -> R.string.str_vip_guide
            else -> R.string.task_type_5
        }
    }

    private fun buildGuidePages() {
        val inflater = LayoutInflater.from(this)
        guideImages.forEach { guide ->
            val view = inflater.inflate(
                if (isFitScreenGuide()) R.layout.activity_guild_fit_item else R.layout.activity_guild_item,
                null
            )
            bindGuideImage(view, guide)
            views.add(view)
        }
    }

    /**
     * Returns true for all six type constants and false only for an unrecognised type.
     */
    private fun isFitScreenGuide(): Boolean {
        return when (currentGuideType()) {
            SALE_GUILD, VIP_GUILD, BUY_GUILD, VIP_BUY_GUILD, ANT_GUILD, ANT_GUILD_AND_VIP_BUY_GUILD -> true
            else -> false
        }
    }

    private fun bindGuideImage(pageView: View, guide: Any) {
        val imageView = pageView.findViewById<ImageView>(R.id.guide_image)
        val progressBar = pageView.findViewById<ProgressBar>(R.id.progress_bar)
        val errorContainer = pageView.findViewById<View>(R.id.error_container)
        // btn_retry may be absent from the page layout, hence the nullable lookup, and a retry
        // reloads the same guide into the same views.
        val retryButton = pageView.findViewById<TextView?>(R.id.btn_retry)

        retryButton?.setOnClickListener {
            loadGuideImage(guide, imageView, progressBar, errorContainer)
        }

        loadGuideImage(guide, imageView, progressBar, errorContainer)
    }

    // Resource ids are set directly; anything else is loaded through Glide.
    private fun loadGuideImage(
        guide: Any,
        imageView: ImageView,
        progressBar: ProgressBar?,
        errorContainer: View?
    ) {
        // Clears any earlier error state, which matters when this runs from the retry button.
        showError(errorContainer, imageView, false)
        if (guide is Int) {
            showLoading(progressBar, false)
            imageView.setImageResource(guide)
            return
        }

        // The spinner stays visible until one of the listener callbacks below reports a result.
        showLoading(progressBar, true)
        Glide.with(this)
            .load(guide)
            .fitCenter()
            .listener(object : RequestListener<android.graphics.drawable.Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    showLoading(progressBar, false)
                    showError(errorContainer, imageView, true)
                    // Returning false lets Glide go on with its default failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: android.graphics.drawable.Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    showLoading(progressBar, false)
                    showError(errorContainer, imageView, false)
                    // Returning false lets Glide set the drawable on imageView itself.
                    return false
                }
            })
            .into(imageView)
    }

    private fun showLoading(progressBar: ProgressBar?, loading: Boolean) {
        progressBar?.isVisible = loading
    }

    /**
     * The image and the error view are shown in turn, never together, although the error container
     * may be missing.
     */
    private fun showError(errorContainer: View?, imageView: ImageView, showError: Boolean) {
        errorContainer?.isVisible = showError
        imageView.isVisible = !showError
    }

    private fun finishGuideTypes(): List<Int> {
        return when (currentGuideType()) {
            // These are the ids passed to finishNewUserGuide, and the combined type reports 3 and
            // 5, the same ids as ANT_GUILD and VIP_BUY_GUILD.
            SALE_GUILD -> listOf(2)
            BUY_GUILD -> listOf(1)
            VIP_GUILD -> listOf(4)
            VIP_BUY_GUILD -> listOf(5)
            ANT_GUILD -> listOf(3)
            ANT_GUILD_AND_VIP_BUY_GUILD -> listOf(3, 5)
            else -> emptyList()
        }
    }

    private fun handleGuideFinished() {
        // Every branch sets guideCompleted and closes the screen. They differ only in which
        // VipGuideHelper flags are set, and the combined type sets the flags of both of its parts.
        when (guildType) {
            SALE_GUILD -> {
                guideCompleted = true
                finish()
            }
            VIP_GUILD -> {
                guideCompleted = true
                VipGuideHelper.hasLookVipGuild = true
                finish()
            }
            BUY_GUILD -> {
                guideCompleted = true
                finish()
            }
            VIP_BUY_GUILD -> {
                guideCompleted = true
                VipGuideHelper.hasLookVipBuyGuild = true
                finish()
            }
            ANT_GUILD -> {
                guideCompleted = true
                VipGuideHelper.hasLookMembershipUpgradeDialog = true
                finish()
            }
            ANT_GUILD_AND_VIP_BUY_GUILD -> {
                guideCompleted = true
                VipGuideHelper.hasLookMembershipUpgradeDialog = true
                VipGuideHelper.hasLookVipBuyGuild = true
                finish()
            }
            else -> {
                guideCompleted = true
                finish()
            }
        }
    }

    private fun updateArrows(position: Int) {
        // With no pages every control is hidden, including complete, so an unknown type gives no
        // way to report completion from this screen.
        if (views.isEmpty()) {
            binding.ivArrowLeft.isVisible = false
            binding.ivArrowRight.isVisible = false
            binding.btnPrev.isVisible = false
            binding.btnNext.isVisible = false
            binding.tvPageIndicator.isVisible = false
            binding.tvComplete.isVisible = false
            return
        }

        // The side arrows are hidden on every page, so navigation comes only from the prev and
        // next buttons and from swipes.
        binding.ivArrowLeft.isVisible = false
        binding.ivArrowRight.isVisible = false
        binding.tvPageIndicator.isVisible = true
        // The indicator is 1-based: position 0 of the 11 buy pages shows 1/11.
        binding.tvPageIndicator.text = "${position + 1}/${views.size}"
        binding.btnPrev.isVisible = true
        // On the first page, prev stays visible but is disabled and dimmed to 0.55 alpha.
        binding.btnPrev.isEnabled = position > 0
        binding.btnPrev.alpha = if (position > 0) 1f else 0.55f

        // On the last page, next is replaced by complete. With one page, position 0 is both first
        // and last, so only a disabled prev and complete show.
        if (position == views.size - 1) {
            binding.btnNext.isVisible = false
            binding.tvComplete.isVisible = true
        } else {
            binding.btnNext.isVisible = true
            binding.tvComplete.isVisible = false
        }
    }


}
