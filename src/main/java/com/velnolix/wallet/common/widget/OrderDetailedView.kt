/*
 * Shows one order's details as a card that hides itself when given no order and otherwise shows or
 * hides each row depending on whether its value is present. setData converts the response, keeps
 * the converted model in currentModel and then fills the amount and time rows, the payment-method
 * section, the reason rows and the media grids, with the separator worked out last. The copy
 * buttons and setShowKycInfo read currentModel later, so setData must run before they have
 * anything to act on. Image taps and video taps open dialogs through the hosting activity's
 * fragment manager.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.common.util.VideoUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.getSellQuantityValue
import com.velnolix.wallet.data.model.toDisplayDetail
import com.velnolix.wallet.databinding.LayoutOrderDetailedBinding
import com.velnolix.wallet.order.dialog.FullScreenPlayerDialog
import com.velnolix.wallet.widgets.ImgFullDialogFragment

class OrderDetailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true adds the layout as a child of this RelativeLayout,
     * so the view needs no separate addView.
     */
    private val binding: LayoutOrderDetailedBinding =
        LayoutOrderDetailedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is null when the context is not a FragmentActivity, and then image previews and the
     * full-screen video dialog are skipped without error.
     */
    private val fragmentManager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager

    /**
     * Each grid gets its own adapter instance so the voucher and picture lists never overwrite
     * each other.
     */
    private val voucherAdapter = MediaGridAdapter { url -> openImagePreview(url) }
    private val imageAdapter = MediaGridAdapter { url -> openImagePreview(url) }

    /**
     * Holds the converted model rather than the raw argument, and the click listeners read it at
     * tap time, so they always act on the latest bound order.
     */
    private var currentModel: OrderDetailResponse? = null
    /**
     * Affects only the KYC row inside the UPI section and defaults to shown.
     */
    private var showKycInfo: Boolean = true

    init {
        initMediaRecycler(binding.rvVoucher, voucherAdapter)
        initMediaRecycler(binding.rvImage, imageAdapter)
        initCopyActions()
    }

    /**
     * Every row follows the same pattern: its text is written only in the branch that makes it
     * visible, so a hidden row keeps whatever text it had before.
     */
    fun setData(model: OrderDetailResponse?) {
        if (model == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // All later fields are read from the converted model, never from the raw argument.
        val displayModel = model.toDisplayDetail()
        currentModel = displayModel

        // Trade type 1 is a buy order, 2 is a sell order
        val tradeType = resolveTradeType(displayModel)
        // A trade type other than 1 or 2 leaves both flags false, which hides the paying amount,
        // sell number and sell amount rows together.
        val isBuy = tradeType == 1
        val isSell = tradeType == 2

        binding.layoutPayingAmount.visibility =
            if (isBuy && !displayModel.amount.isNullOrBlank()) {
                binding.tvPayingAmount.text = "₹ ${AmountUtil.formatAmount2Decimal(displayModel.amount)}"
                View.VISIBLE
            } else {
                View.GONE
            }

        val sellQuantity = displayModel.getSellQuantityValue()
        binding.layoutSellNumber.visibility =
            if (isSell && !sellQuantity.isNullOrBlank()) {
                binding.tvAmount.text = AmountUtil.formatAmount2Decimal(sellQuantity)
                View.VISIBLE
            } else {
                View.GONE
            }

        // The reward icon is set or cleared whether or not the sell row is visible, so rebinding a
        // reused view never leaves an icon from the previous order.
        if (displayModel.rewardCardSellFlag == 1) {
            binding.tvAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.svg_rewards_card),
                null,
                null,
                null
            )
        } else {
            binding.tvAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        val actualAmount = displayModel.actualAmount
        binding.layoutSellAmount.visibility =
            if (isSell && !actualAmount.isNullOrBlank()) {
                binding.tvSellAmount.text = "₹ ${AmountUtil.formatAmount2Decimal(actualAmount)}"
                View.VISIBLE
            } else {
                View.GONE
            }

        // A non-null bonus wins even when it is zero: with bonus "0" and rewardAmount "5", the
        // zero check fails and the row is hidden without looking at rewardAmount.
        val awardText = displayModel.bonus ?: displayModel.rewardAmount
        binding.layoutAward.visibility =
            if (AmountUtil.isNonZeroAmount(awardText)) {
                binding.tvAward.text = "₹ ${AmountUtil.formatAmount2Decimal(awardText)}"
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.layoutOrderTime.visibility =
            if (!displayModel.createTime.isNullOrBlank()) {
                binding.tvOrderTime.text = displayModel.createTime
                View.VISIBLE
            } else {
                View.GONE
            }

        // The first non-null value wins, so a blank paymentTime hides the row even if payTime
        // holds a value.
        val paymentTime =
            displayModel.paymentTime
                ?: displayModel.payTime
                ?: displayModel.paymentTimeStr
        binding.layoutPaymentTime.visibility =
            if (!paymentTime.isNullOrBlank()) {
                binding.tvPaymentTime.text = paymentTime
                View.VISIBLE
            } else {
                View.GONE
            }

        // The release time row is always hidden here, whatever the model contains.
        binding.layoutReleaseTime.visibility = View.GONE

        binding.layoutOrderNo.visibility =
            if (!displayModel.platformOrder.isNullOrBlank()) {
                binding.btnOrder.text = displayModel.platformOrder
                View.VISIBLE
            } else {
                View.GONE
            }

        // The separator step must come last because it reads the visibility that bindPayInfo and
        // bindRemark have just set.
        bindPayInfo(displayModel)
        bindRemark(displayModel)
        bindReason(displayModel)
        bindMedia(displayModel)
        updateSeparatorVisibility()
    }

    /**
     * The card is rebound from the stored model so the KYC row updates at once; before the first
     * setData only the flag is stored.
     */
    fun setShowKycInfo(show: Boolean) {
        showKycInfo = show
        currentModel?.let { setData(it) }
    }

    private fun bindPayInfo(model: OrderDetailResponse) {
        // With orderType set, 0 or 1 means UPI, 2 means bank, and any other number shows neither
        // section; without it, exactly one of the two is true because isUpiType is the negation of
        // isBankType.
        val isUpi = isUpiType(model)
        val isBank = isBankType(model)

        binding.layoutUpiInfo.visibility = if (isUpi) View.VISIBLE else View.GONE
        if (isUpi) {
            binding.layoutUpiIdRow.visibility =
                if (!model.upiId.isNullOrBlank()) {
                    binding.btnUpi.text = model.upiId
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.layoutUtrInfo.visibility = View.VISIBLE
            // For UPI orders the UTR row is always shown, with a dash placeholder when the UTR is
            // null or blank.
            binding.btnUtr.text = model.utr?.takeIf { it.isNotBlank() } ?: "------"

            val kycStatus = model.kycLinkStatus
            binding.layoutKycInfo.visibility =
                if (showKycInfo && kycStatus != null) {
                    binding.tvKyc.text = KycStatusUtil.getTxtByKycStatus(context, kycStatus)
                    binding.tvKyc.setTextColor(KycStatusUtil.getColorByKycStatus(context, kycStatus))
                    binding.tvKyc.setBackgroundResource(KycStatusUtil.getBgByKycStatus(kycStatus))
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            binding.layoutUpiIdRow.visibility = View.GONE
            binding.layoutKycInfo.visibility = View.GONE
            binding.layoutUtrInfo.visibility = View.GONE
        }

        binding.layoutBankInfo.visibility = if (isBank) View.VISIBLE else View.GONE
        if (isBank) {
            // The bank name falls back to the bank code, matching the fallback the copy listener
            // uses.
            binding.btnBankName.text = model.bankName ?: model.bankCode ?: ""
            binding.btnIfscCode.text = model.ifscCode ?: ""
            binding.btnBankcardNumber.text = model.bankCardNumber ?: ""
            binding.btnBankcardOwner.text = model.bankCardOwner ?: ""
        }
    }

    private fun bindRemark(model: OrderDetailResponse) {
        // The reason is trimmed first, so a cancellation reason of only spaces hides the remark
        // section.
        val remarkText = (model.cancellationReason ?: "").trim()
        binding.layoutRemarkSection.visibility =
            if (remarkText.isNotEmpty()) {
                binding.tvRemarkReason.text = remarkText
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun bindReason(model: OrderDetailResponse) {
        val disputeReason = (model.reason ?: "").trim()
        binding.layoutAppealReason.visibility =
            if (model.orderStatus == "6" && disputeReason.isNotEmpty()) {
                binding.tvAppealReason.text = disputeReason
                View.VISIBLE
            } else {
                View.GONE
            }

        val reason = (model.remark ?: "").trim()
        binding.layoutFailReason.visibility =
            if (model.orderStatus == "10" && reason.isNotEmpty()) {
                binding.tvFailReason.text = reason
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun bindMedia(model: OrderDetailResponse) {
        // The voucher and picInfo fields each carry several image URLs in one comma-separated
        // string.
        val voucherUrls = parseMediaList(model.voucher)
        binding.layoutVoucher.visibility =
            if (voucherUrls.isNotEmpty()) {
                voucherAdapter.submitList(voucherUrls)
                View.VISIBLE
            } else {
                View.GONE
            }

        val imageUrls = parseMediaList(model.picInfo)
        binding.layoutImage.visibility =
            if (imageUrls.isNotEmpty()) {
                imageAdapter.submitList(imageUrls)
                View.VISIBLE
            } else {
                View.GONE
            }

        val videoUrl = model.videoUrl
        // With a video URL the player starts inline, and a tap opens the same URL in a full-screen
        // dialog.
        if (!videoUrl.isNullOrBlank()) {
            binding.layoutVideo.visibility = View.VISIBLE
            VideoUtil.playVideo(binding.playerView, videoUrl)
            binding.playerView.setOnClickListener {
                fragmentManager?.let {
                    FullScreenPlayerDialog
                        .newInstance(videoUrl)
                        .show(it, this::class.java.simpleName)
                }
            }
        } else {
            binding.layoutVideo.visibility = View.GONE
            // Removing the listener stops a tap from opening an earlier order's video after this
            // view is rebound to an order without one.
            binding.playerView.setOnClickListener(null)
            VideoUtil.onDestroy()
        }
    }

    private fun updateSeparatorVisibility() {
        // The payment separator is shown if any one of the UPI, bank or remark sections is
        // visible.
        val hasPayPart =
            binding.layoutUpiInfo.visibility == View.VISIBLE ||
                binding.layoutBankInfo.visibility == View.VISIBLE ||
                binding.layoutRemarkSection.visibility == View.VISIBLE

        binding.linePayment.visibility = if (hasPayPart) View.VISIBLE else View.GONE
    }

    private fun initCopyActions() {
        // Each listener reads currentModel when tapped and passes null values straight to
        // ClipboardUtils.
        binding.btnOrder.setOnClickListener { copy(currentModel?.platformOrder) }
        binding.btnUtr.setOnClickListener { copy(currentModel?.utr) }
        binding.btnUpi.setOnClickListener { copy(currentModel?.upiId) }
        binding.btnBankName.setOnClickListener {
            copy(currentModel?.bankName ?: currentModel?.bankCode)
        }
        binding.btnIfscCode.setOnClickListener { copy(currentModel?.ifscCode) }
        binding.btnBankcardNumber.setOnClickListener { copy(currentModel?.bankCardNumber) }
        binding.btnBankcardOwner.setOnClickListener { copy(currentModel?.bankCardOwner) }
    }

    private fun initMediaRecycler(recyclerView: RecyclerView, adapter: MediaGridAdapter) {
        // The three columns here must match the spanCount passed to the spacing decoration below,
        // or the offsets fall out of line.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
        // The check stops a second call on the same RecyclerView from stacking another decoration
        // and doubling the gaps.
        if (recyclerView.itemDecorationCount == 0) {
            val spacing = resources.getDimensionPixelSize(R.dimen.base_dp_15)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 3,
                    spacing = spacing
                )
            )
        }
    }

    private fun openImagePreview(url: String) {
        fragmentManager?.let { fm ->
            ImgFullDialogFragment
                .newInstance(url)
                .show(fm, this::class.java.simpleName)
        }
    }

    private fun copy(value: String?) {
        ClipboardUtils.copyTextToClipboard(context, value)
    }

    /**
     * Empty pieces are dropped after trimming, so " a.jpg, ,b.jpg" gives ["a.jpg", "b.jpg"].
     */
    private fun parseMediaList(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        return raw.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    /**
     * A non-null orderType decides alone: orderType 1 with payType "BANK" is not a bank order.
     * Only without it does payType "1" or "bank" in any letter case count as bank.
     */
    private fun isBankType(model: OrderDetailResponse): Boolean {
        model.orderType?.let {
            return it == 2
        }
        val payType = model.payType.orEmpty()
        return payType == "1" || payType.equals("BANK", ignoreCase = true)
    }

    /**
     * Without orderType anything not recognised as bank is UPI, so a null orderType with payType
     * "2" shows the UPI section.
     */
    private fun isUpiType(model: OrderDetailResponse): Boolean {
        model.orderType?.let {
            return it == 0 || it == 1
        }
        return !isBankType(model)
    }

    // Without an explicit trade type, sub orders or a KYC sell flag mark a sell order
    private fun resolveTradeType(model: OrderDetailResponse): Int {
        // An explicit trade type is returned unchanged, even if it is neither 1 nor 2.
        model.tradeType?.let { return it }
        if (!model.sellOrderList.isNullOrEmpty()) return 2
        return if (model.isKycSellOrder == 1) 2 else 1
    }

    private fun orIfBlank(value: String?, fallback: String): String {
        // Returns the fallback for null, empty or whitespace-only values.
        return if (value.isNullOrBlank()) fallback else value
    }

    /**
     * Each submit replaces the whole list and redraws every cell rather than computing a diff.
     */
    private class MediaGridAdapter(
        private val onItemClick: (String) -> Unit
    ) : RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder>() {

        private val items = mutableListOf<String>()

        fun submitList(list: List<String>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_media_image, parent, false)
            return MediaViewHolder(itemView, onItemClick)
        }

        override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        class MediaViewHolder(
            itemView: View,
            private val onItemClick: (String) -> Unit
        ) : RecyclerView.ViewHolder(itemView) {
            /**
             * The image view is looked up once per holder and reused across binds.
             */
            private val imageView: ImageView = itemView.findViewById(R.id.iv_media)

            fun bind(url: String) {
                Glide.with(itemView).load(url).into(imageView)
                // The listener is set again on every bind so a recycled holder opens its current
                // URL, not the one it showed before.
                itemView.setOnClickListener { onItemClick(url) }
            }
        }
    }

    private class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // With spacing 15 and three columns, column 0 gets left 15 and right 5, column 1 gets
            // 10 and 10, and column 2 gets 5 and 15, so every gap between neighbours adds up to
            // 15.
            val column = position % spanCount

            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top offset, and every item gets a bottom offset, so each
            // vertical gap is one spacing wide and the outer edges match.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        }
    }
}
