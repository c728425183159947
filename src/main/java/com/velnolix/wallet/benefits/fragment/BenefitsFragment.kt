/*
 * Shows a member benefits screen with a horizontally snapping carousel of level cards, a total
 * task-rewards figure, and a tab area that swaps between a task child fragment and an invite child
 * fragment. loadData starts the profile, task-center and level-list requests; observers then turn
 * the profile into memberInfo and the level list into levelInfoDataItems. Either result can arrive
 * first, and each one goes through handleData, which rebuilds the adapter and centres the member's
 * level. The inner adapter reads levelInfoDataItems and memberInfo straight from the fragment.
 * Child fragments are added once and then only shown or hidden, and currentFragment tracks the
 * visible one.
 */
package com.velnolix.wallet.benefits.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.benefits.model.LevelBean
import com.velnolix.wallet.benefits.model.LevelInfo
import com.velnolix.wallet.benefits.model.MemberInfoBean
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.MemberLevelUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.widget.TopTitleView
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel
import com.velnolix.wallet.data.viewmodel.UserViewModel
import com.velnolix.wallet.databinding.FragmentBenefitsBinding
import com.velnolix.wallet.home.activity.WebActivity
import com.velnolix.wallet.task.activity.TaskListActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation and the Hilt_ base class work together so Hilt can supply this fragment's view
 * models.
 */
@AndroidEntryPoint
class BenefitsFragment : Hilt_BenefitsFragment() {
    /**
     * viewModel is scoped to this fragment, while userViewModel is shared with the host activity,
     * so the profile it holds is the activity's profile.
     */
    private val viewModel by viewModels<BenefitsViewModel>()
    private val userViewModel by activityViewModels<UserViewModel>()

    /**
     * Backs the adapter's item count and per-position data, and is replaced as a whole in
     * handleData; the adapter indexes it by position.
     */
    private val levelInfoDataItems: MutableList<LevelInfo> = mutableListOf()
    /**
     * These cached child fragments are reused across view recreation by first looking them up in
     * childFragmentManager.
     */
    private var benefitsTaskFragment: BenefitsTaskFragment? = null
    private var benefitsInviteFragment: BenefitsInviteFragment? = null
    private var currentFragment: Fragment? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentBenefitsBinding? = null
    private val binding get() = _binding!!
    /**
     * Null until the first non-null profile arrives; every reader falls back to level 0 and zero
     * amounts.
     */
    private var memberInfo: MemberInfoBean? = null

    companion object {
        fun newInstance() = BenefitsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentBenefitsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 为顶部标题栏加上状态栏高度的内边距
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Applies the top system-bar inset as top padding on the title view and returns the
            // insets unconsumed, so other views still receive them.
            view.findViewById<TopTitleView>(R.id.top_title_view)?.let {
                it.setPadding(it.paddingLeft, statusBarInsets.top, it.paddingRight, it.paddingBottom)
            }

            insets
        }

        // setupClickListeners also selects the Task tab, so the tab content is in place before the
        // observers deliver data.
        setupClickListeners()
        observeData()
        loadData()
    }

    /**
     * Reloads whenever the screen returns to the foreground, and refreshes the task tab only when
     * it is the visible child.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        (currentFragment as? BenefitsTaskFragment)?.refreshData()
    }
    private fun setupClickListeners() {
        // 刷新按钮
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            loadData()
            ToastUtil.show(getString(R.string.str_refresh_successful))
        }

        // Total Asset 点击
        binding.layoutRewardsObtained.setOnClickListener {
            TaskListActivity.start(requireContext())
        }

        // Rules 点击
        binding.tvTaskRules.setOnClickListener {
            // No result is returned here; the rule content arrives through the taskRuleContent
            // observer, which opens it in WebActivity.
            viewModel.fetchTaskRuleDetails()
        }

        // 切换 Task/Invite
        if (benefitsTaskFragment == null) {
            // After recreation, childFragmentManager restores existing children, so they are
            // looked up first to avoid adding a duplicate. The task fragment is created here if it
            // is missing, while the invite fragment is created only on its first click.
            benefitsTaskFragment = childFragmentManager.fragments.filterIsInstance<BenefitsTaskFragment>().firstOrNull()
                ?: BenefitsTaskFragment.newInstance()
        }
        if (benefitsInviteFragment == null) {
            benefitsInviteFragment = childFragmentManager.fragments.filterIsInstance<BenefitsInviteFragment>().firstOrNull()
        }
        if (currentFragment == null) {
            // Takes the last restored child that is not hidden, so the next switchFragment call
            // hides it before showing the target.
            currentFragment = childFragmentManager.fragments.lastOrNull { !it.isHidden }
        }
        // Every new view starts on the Task tab, whichever tab was shown before.
        benefitsTaskFragment?.let { switchFragment(it, 0) }

        binding.layoutTask.setOnClickListener {
            if (benefitsTaskFragment == null) {
                benefitsTaskFragment = BenefitsTaskFragment.newInstance()
            }
            benefitsTaskFragment?.let { switchFragment(it, 0) }
        }
        binding.layoutInvite.setOnClickListener {
            if (benefitsInviteFragment == null) {
                benefitsInviteFragment = BenefitsInviteFragment.newInstance()
            }
            benefitsInviteFragment?.let { switchFragment(it, 1) }
        }
    }

    private fun observeData() {
        // Null profiles are skipped. The level comes from level, then vipLevel, then 0; the last
        // four positional arguments are fixed at zero or empty.
        userViewModel.userProfile.observe(viewLifecycleOwner) { profile ->
            if (profile == null) return@observe
            // 优先使用 level 字段,如果没有则使用 vipLevel
            setMemberInfo(
                MemberInfoBean(
                    level = profile.level ?: profile.vipLevel ?: 0,
                    amount = profile.amount ?: 0.0,
                    totalBuySuccessCount = profile.totalBuySuccessCount ?: 0,
                    totalSellSuccessCount = profile.totalSellSuccessCount ?: 0,
                    0.0,
                    0.0,
                    "",
                    0
                )
            )
        }

        // 1. Task 数据
        viewModel.taskCenterData.observe(viewLifecycleOwner) { response ->
            binding.tvTotalAssets.text = AmountUtil.formatAmountUpTo2Decimal((response.totalTaskRewards ?: 0.0).toString())
        }

        // 2. Level 数据
        viewModel.levelInfoList.observe(viewLifecycleOwner) { list ->
            val levelInfos = list.map {
                // Builds the name as "LV" plus the level and passes singleAmountLimit, or 0.0 when
                // it is missing, into both limit slots.
                val levelInfo = LevelInfo(
                    it.level,
                    "LV${it.level}",
                    it.singleAmountLimit ?: 0.0,
                    it.singleAmountLimit ?: 0.0,
                    0.0,
                    ""
                )
                levelInfo
            }
            // Every emission rebuilds the whole carousel, including a new adapter.
            handleData(levelInfos)
        }

        // 3. Rule Content
        viewModel.taskRuleContent.observe(viewLifecycleOwner) { content ->
            if (content != null) {
                // 已请求到内容后触发 WebView 加载
                WebActivity.start(
                    activity = requireActivity(),
                    title = getString(R.string.rules),
                    contentOrUrl = content,
                    isUrl = false
                )
                // Runs after each launch; the null check above ignores any emission that has no
                // content.
                viewModel.consumeTaskRuleContent()
            }
        }

        // 4. Error
        viewModel.error.observe(viewLifecycleOwner) { msg ->
            if (!msg.isNullOrEmpty()) ToastUtil.show(msg)
        }
    }

    /**
     * The three requests are independent and their observers fire in no fixed order, which is why
     * both the profile path and the level path can call handleData.
     */
    private fun loadData() {
        userViewModel.fetchUserProfile()
        viewModel.fetchTaskCenterDetails()
        viewModel.fetchLevelInfo()
    }

    /**
     * 处理等级数据并初始化UI
     * @param datas 从API获取的等级信息列表
     */
    private fun handleData(datas: List<LevelInfo>) {
        // 更新数据列表
        levelInfoDataItems.clear()
        // Replaces the items in place rather than swapping the list, because the adapter reads
        // this same list instance.
        levelInfoDataItems.addAll(datas)

        // Falls back to 0 when the level list arrives before any profile. setMemberInfo rebinds
        // through handleData once a profile arrives.
        val currentMemberLevel = memberInfo?.level ?: 0
        // A new adapter is created on each call. Tapping a card switches the background and
        // centres that card; rows read memberInfo for the level rather than the constructor value.
        val userLevelAdapter = UserLevelAdapter(currentMemberLevel, requireContext()) { _, i ->
            handleView(i)
            scrollToCenter(i)
        }
        // The background follows the member's level; for example, level 3 passes 3 to
        // getMemberLevelBg.
        handleView(currentMemberLevel)

        binding.layoutMemberLevel.rvLevel.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.layoutMemberLevel.rvLevel.adapter = userLevelAdapter

        // 实现水平滑动的效果
        if (binding.layoutMemberLevel.rvLevel.onFlingListener == null) {
            // 使用PagerSnapHelper可以实现水平滚动效果就像滑动ViewPager一样
            // 这里LinearLayoutManager设置为水平滚动，所以就是水平滑动
            val snaoHelper = PagerSnapHelper()
            // The onFlingListener check above makes this run once per RecyclerView. Without it, a
            // second attach would fail because the first helper already holds the fling listener,
            // and another scroll listener would be added on every rebind.
            snaoHelper.attachToRecyclerView(binding.layoutMemberLevel.rvLevel)
            binding.layoutMemberLevel.rvLevel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops, the snapped card's adapter position selects the
                        // background, so swiping keeps the background in step just as tapping
                        // does.
                        val snapView = snaoHelper.findSnapView(recyclerView.layoutManager) ?: return
                        val snapPosition = recyclerView.layoutManager?.getPosition(snapView)
                        if (snapPosition != null && snapPosition != RecyclerView.NO_POSITION) {
                            binding.ivBenefitsBg.setImageResource(MemberLevelUtil.getMemberLevelBg(snapPosition))
                        }
                    }
                }
            })
        }

        val items = mutableListOf<LevelBean>()
        // Builds at least 11 tags. Indexes up to the member level get level_i and later ones get
        // level_default_i; for example, level 2 with 5 levels gives level_0 to level_2, then
        // level_default_3 to level_default_10.
        repeat(datas.size.coerceAtLeast(11)) { index ->
            items.add(
                if (index <= currentMemberLevel)
                    LevelBean("level_$index")
                else
                    LevelBean("level_default_$index")
            )
        }
        userLevelAdapter.submitList(items)

        // Uses the level number as the adapter position, so it lands on the member's card when the
        // list holds levels in order from 0.
        scrollToCenter(currentMemberLevel)

    }

    private fun handleView(position: Int) {
        // 更新背景图片
        binding.ivBenefitsBg.setImageResource(MemberLevelUtil.getMemberLevelBg(position))
    }

    private fun scrollToCenter(position: Int) {
        val lm = binding.layoutMemberLevel.rvLevel.layoutManager as? LinearLayoutManager ?: return
        // scrollToPosition only brings the card onto the screen, possibly at an edge. The posted
        // block runs after layout and shifts the card's centre to the RecyclerView's centre; for
        // example, left 600, width 300 and list width 1080 give 600 + 150 - 540 = 210 px to the
        // right.
        binding.layoutMemberLevel.rvLevel.scrollToPosition(position)
        // 二次精确对齐（等待 layout 完成）
        binding.layoutMemberLevel.rvLevel.post {
            // If the card is still not laid out, the fine alignment is skipped and only the coarse
            // scroll remains.
            val v = lm.findViewByPosition(position) ?: return@post
            binding.layoutMemberLevel.rvLevel.smoothScrollBy(
                v.left + v.width / 2 - binding.layoutMemberLevel.rvLevel.width / 2,
                0
            )
        }
    }

    /**
     * An inner class, so it reads the fragment's levelInfoDataItems and memberInfo directly and
     * sees their current values at bind time.
     */
    inner class UserLevelAdapter(
        private var currentLevel: Int,
        private val context: Context,
        private val onItemClick: (LevelBean, Int) -> Unit
    ) : RecyclerView.Adapter<UserLevelAdapter.ViewHolder>() {
        private val items: MutableList<LevelBean> = mutableListOf()

        /**
         * Replaces the tag list and redraws every row.
         */
        fun submitList(list: List<LevelBean>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.user_lavel_recyclerview_item, parent, false)
            return ViewHolder(view)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // 使用动态获取的等级列表数据进行绑定
            val levelInfo = levelInfoDataItems.getOrNull(position) ?: return
            val currentMemberLevel = memberInfo?.level ?: 0
            val nextLevel = position + 1
            // 设置背景
            val resId = context.resources.getIdentifier("bg_dashboard_$nextLevel", "mipmap", context.packageName)
            holder.layoutMemberLevelBg.setBackgroundResource(if (resId != 0) resId else R.mipmap.bg_dashboard_1)
            holder.clMemberLevelData.visibility = View.VISIBLE
            holder.rlGradeIsStandard.visibility = View.GONE
            holder.tvEffectiveTransactionAmount.text = AmountUtil.formatAmountUpTo2Decimal((memberInfo?.amount ?: 0.0).toString())
            holder.tvBuysSuccessfulNumber.text = memberInfo?.totalBuySuccessCount?.toString() ?: "0"
            holder.tvSellSuccessfulNumber.text = memberInfo?.totalSellSuccessCount?.toString() ?: "0"

            // Cleared on every bind because a recycled row may still carry the lock icon from a
            // locked level.
            holder.tvCurrentLevelTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // The card state comes from comparing levelInfo.level with the member level. The same
            // level gets progress computed against the next entry, which is null on the last card;
            // a lower level shows unlocked at 100; a higher level shows locked at 0 with a lock
            // icon.
            if (levelInfo.level == currentMemberLevel) {
                holder.tvCurrentLevelTxt.text = context.getString(R.string.str_current_level)
                val nextLevelInfo = levelInfoDataItems.getOrNull(nextLevel)
                holder.progressBarLevel.progress = MemberLevelUtil.getCurrentMemberLevelProgress(memberInfo, levelInfo, nextLevelInfo)
            } else if (levelInfo.level < currentMemberLevel) {
                holder.tvCurrentLevelTxt.text = context.getString(R.string.str_unlocked)
                holder.progressBarLevel.progress = 100
            } else {
                holder.tvCurrentLevelTxt.text = context.getString(R.string.str_not_unlocked)
                holder.progressBarLevel.progress = 0
                holder.tvCurrentLevelTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vip_lock_10dp, 0, 0, 0)
            }

            // These labels are built from the adapter position, not from levelInfo.level.
            holder.tvMemberLevel.text = "LV$position"
            holder.tvMemberLevelCurrent.text = "LV$position"
            holder.tvMemberLevelNext.text = "LV$nextLevel"
            // Hides the next-level label on the last card; for example, with 5 items, position 4
            // gives nextLevel 5, which is at least 5, so the label is GONE.
            holder.tvMemberLevelNext.visibility = if (nextLevel >= levelInfoDataItems.size) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The progress drawable and a text colour are chosen per position, and that colour is
            // applied to every label and to the lock icon tint.
            holder.progressBarLevel.progressDrawable = MemberLevelUtil.getMemberLevelProgressDrawable(position, context)
            val color = ContextCompat.getColor(context, MemberLevelUtil.getMemberLevelTxtColor(position))
            holder.tvCurrentLevelTxt.compoundDrawableTintList = ColorStateList.valueOf(color)
            holder.tvMemberLevel.setTextColor(color)
            holder.tvCurrentLevelTxt.setTextColor(color)
            holder.tvEffectiveTransactionAmount.setTextColor(color)
            holder.tvEffectiveTransactionAmountTxt.setTextColor(color)
            holder.tvBuysSuccessfulNumber.setTextColor(color)
            holder.tvBuysSuccessfulNumberTxt.setTextColor(color)
            holder.tvSellSuccessfulNumber.setTextColor(color)
            holder.tvSellSuccessfulNumberTxt.setTextColor(color)
            holder.tvMemberLevelCurrent.setTextColor(color)
            holder.tvMemberLevelNext.setTextColor(color)

            holder.tvGradeStandard.setTextColor(color)
            holder.tvGradeNotStandard.setTextColor(color)

        }

        /**
         * The item count follows levelInfoDataItems, not the number of tags passed to submitList.
         */
        override fun getItemCount(): Int {
            return levelInfoDataItems.size
        }

        /**
         * Looks up each child view once per inflated row, so binding only sets values.
         */
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val layoutMemberLevelBg: View =
                view.findViewById(R.id.layout_member_level_bg)
            val flMemberLevel: View = view.findViewById(R.id.fl_member_level)
            val tvCurrentLevelTxt: TextView =
                view.findViewById(R.id.tv_current_level_txt)
            val clMemberLevelData: View = view.findViewById(R.id.cl_member_level_data)
            val rlGradeIsStandard: View = view.findViewById(R.id.rl_grade_is_standard)
            val progressBarLevel: ProgressBar = view.findViewById(R.id.progressBarLevel)
            val tvEffectiveTransactionAmount: TextView =
                view.findViewById(R.id.tv_effective_transaction_amount)
            val tvEffectiveTransactionAmountTxt: TextView =
                view.findViewById(R.id.tv_effective_transaction_amount_txt)
            val tvBuysSuccessfulNumber: TextView =
                view.findViewById(R.id.tv_buys_successful_number)
            val tvBuysSuccessfulNumberTxt: TextView =
                view.findViewById(R.id.tv_buys_successful_number_txt)
            val tvSellSuccessfulNumber: TextView =
                view.findViewById(R.id.tv_sell_successful_number)
            val tvSellSuccessfulNumberTxt: TextView =
                view.findViewById(R.id.tv_sell_successful_number_txt)
            val tvGradeStandard: TextView =
                view.findViewById(R.id.tv_grade_standard)
            val tvGradeNotStandard: TextView =
                view.findViewById(R.id.tv_grade_not_standard)

            val tvMemberLevel: TextView = view.findViewById(R.id.tv_member_level)
            val tvMemberLevelCurrent: TextView =
                view.findViewById(R.id.tv_member_level_current)
            val tvMemberLevelNext: TextView = view.findViewById(R.id.tv_member_level_next)

        }
    }


    /**
     * The tab styling is updated even when the target is already shown, so the first call also
     * styles the tabs for a restored view.
     */
    private fun switchFragment(target: Fragment, selectPosition: Int) {
        when (selectPosition) {
            0 -> {
                binding.tvTask.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_1f262f))
                binding.viewTask.visibility = View.VISIBLE
                binding.tvInvite.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_5d6773))
                binding.viewInvite.visibility = View.INVISIBLE
            }
            else -> {
                binding.tvTask.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_5d6773))
                binding.viewTask.visibility = View.INVISIBLE
                binding.tvInvite.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_1f262f))
                binding.viewInvite.visibility = View.VISIBLE
            }
        }

        // Skips the transaction and the refresh when the target is already visible.
        if (currentFragment == target) return
        val transaction = childFragmentManager.beginTransaction()
        // A fragment is added only on first use and after that is only shown or hidden, so its
        // state survives tab switches.
        if (!target.isAdded) {
            transaction.add(R.id.frame_layout, target)
        }
        currentFragment?.let { transaction.hide(it) }
        transaction.show(target)
        transaction.commit()
        // Set right after commit, even though commit applies the transaction later, so fast
        // repeated clicks compare against the intended target.
        currentFragment = target
        // Selecting the Task tab always refreshes its data.
        if (selectPosition == 0) {
            (target as? BenefitsTaskFragment)?.refreshData()
        }
    }

    /**
     * Stores the value and rebinds the level list when it is already shown.
     */
    fun setMemberInfo(member: MemberInfoBean) {
        // memberInfo is always stored, even before the view exists, so the next handleData call
        // uses it.
        this.memberInfo = member
        if (_binding != null && levelInfoDataItems.isNotEmpty()) {
            // Passes a copy because handleData clears levelInfoDataItems before refilling it;
            // passing the same list would leave it empty.
            handleData(levelInfoDataItems.toList())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held; the observers end with
        // viewLifecycleOwner.
        _binding = null
    }
}
