/*
 * Shows a task center with beginner, daily and VIP task lists and a list of recent prize winners,
 * all filled from one task-center payload that BenefitsViewModel fetches. onViewCreated attaches
 * the lists and click handlers, starts observing, then requests data. onResume and being shown
 * again request the data again and restart a three-second auto-scroll of the winners list, which
 * pausing and hiding stop. Each payload is mapped into TaskModel rows for the beginner and daily
 * adapters, while the VIP section gets its raw items and unlock status. Tapping a task claims its
 * reward at status 1, or at status 0 opens a screen chosen by event flag, then by raw task type.
 */
package com.velnolix.wallet.benefits.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.benefits.activity.ApplyVIPActivity
import com.velnolix.wallet.benefits.activity.VIPAreaActivity
import com.velnolix.wallet.benefits.adapter.VipTaskAdapter
import com.velnolix.wallet.benefits.dialog.InviteFriendDialogFragment
import com.velnolix.wallet.benefits.model.TaskModel
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.TaskRewardUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.VipGuideHelper
import com.velnolix.wallet.data.model.MemberTaskVo
import com.velnolix.wallet.data.model.PrizeWinnerVo
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.model.VipTaskModel
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel
import com.velnolix.wallet.databinding.FragmentBenefitsTaskBinding
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.sell.activity.SellHomeActivity
import com.velnolix.wallet.mine.settings.RealNameActivity
import com.velnolix.wallet.mine.settings.TeamCenterActivity
import com.velnolix.wallet.task.activity.GuildActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BenefitsTaskFragment : Hilt_BenefitsTaskFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null binding getter throws if
     * used while no view exists.
     */
    private var _binding: FragmentBenefitsTaskBinding? = null
    private val binding get() = _binding!!
    private val viewModel: BenefitsViewModel by viewModels()
    /**
     * Latest VIP model from the observer, read by the VIP area button; before the first payload it
     * is null, which the click treats as status 0.
     */
    private var currentVipTaskModel: VipTaskModel? = null
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var userStore: UserStore
    @Inject lateinit var customerServiceStore: CustomerServiceStore
    /**
     * vipGuideChecking blocks a second check from launching while one is running; vipGuideHandled
     * stops all further checks for this fragment instance once a guide was shown.
     */
    private var vipGuideChecking = false
    private var vipGuideHandled = false

    /**
     * Inner adapters, so their row clicks call the fragment's handleTaskAction directly; they are
     * created on first use in setupRecyclerViews.
     */
    private val newTaskAdapter by lazy { NewTaskAdapter() }
    private val dailyTaskAdapter by lazy { DailyTaskAdapter() }
    private val winnerAdapter by lazy { WinnerAdapter() }
    /**
     * Each tapped VIP row's MemberTaskVo is passed to handleVipTaskAction.
     */
    private val vipTaskAdapter by lazy { VipTaskAdapter { item -> handleVipTaskAction(item) } }
    /**
     * Posts to the main looper, so the auto-scroll runnable touches views on the UI thread.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    private var scrollRunnable: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBenefitsTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Adapters must be attached before observing so the first payload has somewhere to go, and
     * observers are registered before loadData so its result is not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        setupClickListeners()
        observeData()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Besides reloading, refreshData also runs the one-shot VIP guide check.
        refreshData()
        startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        stopAutoScroll()
    }

    /**
     * Covers the fragment being hidden or shown by a transaction, pausing the scroll while hidden
     * and reloading when shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            stopAutoScroll()
        } else {
            refreshData()
            startAutoScroll()
        }
    }

    /**
     * Stopping first keeps repeated starts, such as onResume followed by onHiddenChanged, from
     * stacking two self-reposting runnables.
     */
    private fun startAutoScroll() {
        stopAutoScroll()
        scrollRunnable = object : Runnable {
            override fun run() {
                val layoutManager = binding.rvMember.layoutManager as? LinearLayoutManager
                // Scrolls only with more than 5 winners; with 5 or fewer the runnable still
                // reposts every 3000 ms but does nothing.
                if (layoutManager != null && winnerAdapter.itemCount > 5) {
                    val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                    // With 8 winners and row 7 as the last visible, the list jumps back to row 0
                    // without animation; with row 4 last visible it smooth-scrolls to row 5.
                    if (lastVisiblePos >= winnerAdapter.itemCount - 1) {
                        binding.rvMember.scrollToPosition(0)
                    } else {
                        binding.rvMember.smoothScrollToPosition(lastVisiblePos + 1)
                    }
                }
                // Reposting itself keeps the loop going until stopAutoScroll removes it.
                scrollHandler.postDelayed(this, 3000)
            }
        }
        scrollHandler.postDelayed(scrollRunnable!!, 3000)
    }

    private fun stopAutoScroll() {
        // Removes only pending posts of the current runnable; scrollRunnable itself stays
        // non-null.
        scrollRunnable?.let { scrollHandler.removeCallbacks(it) }
    }

    private fun setupClickListeners() {
        binding.btnVipUnlock.setOnClickListener {
            // The branch depends on the button's shown text, which bindVipTaskSection sets to the
            // under-review string only at unlock status 1, so changing either label changes this
            // check.
            if (binding.btnVipUnlock.text == getString(R.string.str_unlock_vip_under_review)) {
                ToastUtil.show(R.string.str_apply_vip_success_tips)
            } else {
                ApplyVIPActivity.start(requireContext())
            }
        }
        binding.btnVipArea.setOnClickListener {
            // status 2 表示已解锁，直接进入；其他状态跳转申请页
            val status = currentVipTaskModel?.status ?: 0
            // Any status other than 2, including a missing model, sends the user to the apply
            // screen.
            if (status == 2) {
                VIPAreaActivity.start(requireContext())
            } else {
                ApplyVIPActivity.start(requireContext())
            }
        }
    }

    private fun setupRecyclerViews() {
        binding.rvTask.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = newTaskAdapter
        }

        binding.rvDaily.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dailyTaskAdapter
        }

        binding.rvMember.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = winnerAdapter
        }
        binding.rvVipTask.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = vipTaskAdapter
            isNestedScrollingEnabled = false
        }
        // Level comes from the cached profile, trying level, then vipLevel, then 0; it is read
        // once at view setup and not updated by later payloads.
        val currentLevel = userStore.getCachedUserProfile()?.level ?: userStore.getCachedUserProfile()?.vipLevel ?: 0
        vipTaskAdapter.setCurrentLevel(currentLevel)
    }


    private fun observeData() {
        // Runs on every emission of taskCenterData and stops at onDestroyView because it is tied
        // to the view lifecycle.
        viewModel.taskCenterData.observe(viewLifecycleOwner) { data ->
            // Beginner Tasks (New Tasks)
            val newTasks = data.beginnerTasks?.map { item ->
                TaskModel(
                    taskId = item.taskId.orEmpty(),
                    title = item.taskTitle?.trim().orEmpty(),
                    subTitle = item.taskSubTitle?.trim().orEmpty(),
                    description = item.taskSubTitle?.trim().orEmpty(),
                    reward = TaskRewardUtil.formatTaskReward(item.taskReward, true),
                    status = item.taskStatus ?: 0,
                    taskType = 1,
                    eventFlag = item.eventFlag,
                    rawTaskType = item.taskType
                )
            } ?: emptyList()
            // Beginner rows get taskType 1 and reuse the trimmed subtitle as description; a null
            // beginner list becomes an empty one.
            newTaskAdapter.submitList(newTasks)
            val totalNewTasks = newTasks.size
            // Completed means status 2; with statuses 2, 1, 2 the tip is formatted with 2
            // completed and 3 total, in that order.
            val completedNewTasks = newTasks.count { it.status == 2 }
            binding.tvTaskNewTips.text = getString(R.string.task_new_tips).format(completedNewTasks, totalNewTasks)


            // Daily Tasks
            val dailyTasks = data.dailyTaskList?.map { item ->
                TaskModel(
                    taskId = item.taskId.orEmpty(),
                    title = item.taskTitle?.trim().orEmpty(),
                    subTitle = item.taskSubTitle?.trim().orEmpty(),
                    description = TaskRewardUtil.getDailyTaskDescription(
                        context = requireContext(),
                        eventFlag = item.eventFlag,
                        taskType = item.taskType,
                        taskTarget = item.taskTarget,
                        taskCycle = item.taskCycle,
                        taskCurrentNum = item.taskCurrentNum,
                        taskTargetNum = item.taskTargetNum,
                        invitationCount = item.invitationCount,
                        currentAmount = item.currentAmount
                    ),
                    reward = TaskRewardUtil.formatTaskReward(item.taskReward, true),
                    status = item.taskStatus ?: 0,
                    taskType = 3,
                    eventFlag = item.eventFlag,
                    rawTaskType = item.taskType,
                    progress = item.taskCurrentNum?.toDoubleOrNull()?.toInt() ?: 0,
                    maxProgress = item.taskTargetNum?.toInt() ?: 0
                )
            } ?: emptyList()
            // Daily progress parses taskCurrentNum as a double and truncates it, so "2.7" gives 2
            // and a non-numeric or null value gives 0.
            dailyTaskAdapter.submitList(dailyTasks)
            binding.tvTaskDaily.visibility = View.VISIBLE
            binding.rlDaily.visibility = View.VISIBLE
            // Relies on the child order inside rlDaily: the first child is shown when there are
            // daily rows, the second when there are none.
            if (dailyTasks.isEmpty()) {
                binding.rlDaily.getChildAt(0).visibility = View.GONE
                binding.rlDaily.getChildAt(1).visibility = View.VISIBLE
            } else {
                binding.rlDaily.getChildAt(0).visibility = View.VISIBLE
                binding.rlDaily.getChildAt(1).visibility = View.GONE
            }

            // VIP / Member Rewards
            data.prizeWinners.let { winners ->
                winnerAdapter.submitList(winners ?: emptyList())
                // The adapter always gets a list, but the container is hidden for a null or empty
                // winner list.
                binding.layoutWinnersContainer.visibility = if (winners?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
            // Stored before binding so the VIP area click reads the same model that is on screen.
            currentVipTaskModel = data.vipTaskModel
            bindVipTaskSection(data.vipTaskModel)
        }

        // Null or empty error messages are ignored, so only real messages raise a toast.
        viewModel.error.observe(viewLifecycleOwner) { msg ->
            if (!msg.isNullOrEmpty()) {
                ToastUtil.show(msg)
            }
        }
    }

    private fun bindVipTaskSection(vipTaskModel: VipTaskModel?) {
        val items = vipTaskModel?.items.orEmpty()
        val unlockStatus = vipTaskModel?.status ?: 0
        // Shown when a model exists and either show is not explicitly false (null counts as show)
        // or items exist; show false with no items hides it, show false with 2 items shows it.
        val shouldShowSection = vipTaskModel != null && (vipTaskModel.show != false || items.isNotEmpty())
        val sectionVisibility = if (shouldShowSection) View.VISIBLE else View.GONE
        binding.tvVipTask.visibility = sectionVisibility
        binding.btnVipArea.visibility = sectionVisibility
        binding.flVipTask.visibility = sectionVisibility
        if (!shouldShowSection) {
            binding.rvVipTask.visibility = View.GONE
            binding.layoutVipUnlock.visibility = View.GONE
            binding.layoutVipAllTaskComplete.visibility = View.GONE
            // Clearing the adapter keeps stale VIP rows from reappearing if the section is later
            // shown again.
            vipTaskAdapter.submitList(emptyList())
            return
        }
        vipTaskAdapter.submitList(items)
        // Status 1 gives the under-review label, which the unlock button's click handler compares
        // against.
        binding.btnVipUnlock.text = if (unlockStatus == 1) {
            getString(R.string.str_unlock_vip_under_review)
        } else {
            getString(R.string.str_unlock_vip_missions)
        }
        binding.rvVipTask.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        // 状态 2 时隐藏解锁入口，且仅在任务列表为空时显示全部完成提示
        binding.layoutVipUnlock.visibility = if (unlockStatus == 2) View.GONE else View.VISIBLE
        // Status 2 with no items shows the all-complete notice; status 2 with items shows the list
        // with neither the unlock entry nor the notice.
        binding.layoutVipAllTaskComplete.visibility = if (unlockStatus == 2 && items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun loadData() {
        viewModel.fetchTaskCenterDetails()
    }

    fun refreshData() {
        // refreshData is public, so it returns early when the fragment is detached or has no view.
        if (!isAdded || view == null) return
        loadData()
        maybeHandleVipGuide()
    }

    private fun maybeHandleVipGuide() {
        // Returns early when a guide was already handled, a check is running, the fragment is
        // detached, or another bottom tab is current.
        if (vipGuideHandled || vipGuideChecking || !isAdded || !isCurrentTaskTab()) return

        vipGuideChecking = true
        lifecycleScope.launch {
            try {
                // Checked again inside the coroutine because state can change between launch and
                // when it runs.
                if (vipGuideHandled || !isAdded) return@launch

                // Uses the cached profile first; otherwise fetches it, with runCatching turning
                // any failure into null, and caches a fresh result. A failed fetch leaves
                // vipGuideHandled false, so the next refresh tries again.
                val profile = userStore.getCachedUserProfile() ?: runCatching {
                    userRepository.getUserProfile()
                }.getOrNull()?.data?.also { fresh ->
                    userStore.saveUserProfile(fresh)
                }
                if (profile == null || !isAdded) return@launch

                // The upgrade dialog takes priority; the buy guide is tried only when the dialog
                // was not shown.
                if (VipGuideHelper.maybeShowUpgradeVipDialog(this@BenefitsTaskFragment, profile)) {
                    vipGuideHandled = true
                    return@launch
                }

                if (VipGuideHelper.maybeOpenVipBuyGuide(requireContext(), profile)) {
                    vipGuideHandled = true
                }
            } finally {
                // Resets on every exit path, including early returns and cancellation, so later
                // refreshes can check again.
                vipGuideChecking = false
            }
        }
    }

    private fun isCurrentTaskTab(): Boolean {
        // Tab index 2 is the index this fragment checks for in MainActivity; outside MainActivity
        // this is always false.
        return (activity as? MainActivity)?.isCurrentTab(2) == true
    }

    /**
     * Each submit replaces the whole list and redraws every row, with no diffing.
     */
    inner class NewTaskAdapter : RecyclerView.Adapter<NewTaskAdapter.ViewHolder>() {
        private val items = mutableListOf<TaskModel>()

        fun submitList(list: List<TaskModel>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_new, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val tvTitle: TextView = view.findViewById(R.id.tv_title)
            private val tvCoin: TextView = view.findViewById(R.id.tv_coin)
            private val tvAmount: TextView = view.findViewById(R.id.tv_amount)
            private val tvAction: TextView = view.findViewById(R.id.tv_action)

            fun bind(item: TaskModel) {
                tvTitle.text = item.title
                tvCoin.text = item.subTitle
                // Subtitle and reward views collapse when their text is blank.
                tvCoin.visibility = if (item.subTitle.isBlank()) View.GONE else View.VISIBLE
                tvAmount.text = item.reward
                tvAmount.visibility = if (item.reward.isBlank()) View.GONE else View.VISIBLE

                // Beginner rows get labels from the beginner button text rules; daily rows use the
                // regular ones.
                bindTaskActionStyle(tvAction, item, isBeginnerTask = true)
                tvAction.setOnClickListener {
                    handleTaskAction(item)
                }
            }
        }
    }

    inner class DailyTaskAdapter : RecyclerView.Adapter<DailyTaskAdapter.ViewHolder>() {
        private val items = mutableListOf<TaskModel>()

        fun submitList(list: List<TaskModel>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_daily, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val tvTitle: TextView = view.findViewById(R.id.tv_title)
            private val tvCoin: TextView = view.findViewById(R.id.tv_coin)
            private val tvAction: TextView = view.findViewById(R.id.tv_action)
            /**
             * Looked up as nullable, so bind skips the meta line when the row layout lacks that
             * view.
             */
            private val tvMeta: TextView? = itemView.findViewById(R.id.tv_meta)

            fun bind(item: TaskModel) {
                tvTitle.text = item.title
                tvCoin.text = item.reward
                tvMeta?.text = item.description
                tvMeta?.visibility = if (item.description.isBlank()) View.GONE else View.VISIBLE
                bindTaskActionStyle(tvAction, item, false)
                tvAction.setOnClickListener {
                    handleTaskAction(item)
                }
            }
        }
    }

    inner class WinnerAdapter : RecyclerView.Adapter<WinnerAdapter.ViewHolder>() {
        private val items = mutableListOf<PrizeWinnerVo>()

        fun submitList(list: List<PrizeWinnerVo>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_vip, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // Logs every bind of a winner row.
            Log.d("Winners", "Binding item: $position, account: ${item.memberAccount}, type: ${item.taskType}")
            holder.tvName.text = item.memberAccount ?: "--"
            // Falls back to the literal "Task" when the fragment has no context.
            holder.tvType.text = context?.let { ctx ->
                TaskRewardUtil.getRewardTypeLabel(ctx, item.taskType)
            } ?: "Task"
            // The amount goes through AmountUtil's two-decimal formatting, then gets a "+" prefix
            // and the unit suffix.
            holder.tvReward.text = "+" + AmountUtil.formatAmount2Decimal(item.rewardAmount?.toString()) + " RUP"
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvName: TextView = view.findViewById(R.id.tv_title)
            val tvType: TextView = view.findViewById(R.id.tv_type)
            val tvReward: TextView = view.findViewById(R.id.tv_coin)
        }
    }

    /**
     * Only the label differs between beginner and regular tasks; the style is the same, and status
     * 2 rows are disabled and shown at half opacity.
     */
    private fun bindTaskActionStyle(actionView: TextView, item: TaskModel, isBeginnerTask: Boolean) {
        val context = actionView.context
        val label = if (isBeginnerTask) {
            TaskRewardUtil.getBeginnerTaskButtonText(
                context = context,
                status = item.status,
                eventFlag = item.eventFlag,
                taskType = item.rawTaskType
            )
        } else {
            TaskRewardUtil.getRegularTaskButtonText(
                context = context,
                status = item.status,
                eventFlag = item.eventFlag,
                taskType = item.rawTaskType
            )
        }
        actionView.text = label
        actionView.setBackgroundResource(R.drawable.bg_btn_task_gradient_8dp)
        actionView.setTextColor(Color.parseColor("#151F1C"))
        actionView.isEnabled = item.status != 2
        actionView.alpha = if (item.status == 2) 0.5f else 1.0f
    }

    private fun handleTaskAction(item: TaskModel) {
        Log.d(
            "BenefitsTask",
            "Task clicked: ${item.title}, status: ${item.status}, eventFlag: ${item.eventFlag}, rawType: ${item.rawTaskType}"
        )
        // Status 1 claims the reward by taskId; any status other than 0 or 1, such as 2, does
        // nothing.
        if (item.status == 1) {
            viewModel.claimTaskReward(item.taskId)
            return
        }
        if (item.status != 0) return

        // The normalized event flag is matched first and the first match wins; if none matches,
        // raw task type and then the title are tried.
        val normalizedEventFlag = TaskRewardUtil.normalizeEventFlag(item.eventFlag)
        when (normalizedEventFlag) {
            "real_name_auth" -> {
                RealNameActivity.start(requireContext())
                return
            }
            "buy_amount", "success_buy", "buy_transaction_volume" -> {
                handleBuyEntry()
                return
            }
            "success_sell" -> {
                handleSellEntry()
                return
            }
            "buy_guide" -> {
                GuildActivity.start(requireContext(), "BUY_GUILD")
                return
            }
            "sell_guide" -> {
                GuildActivity.start(requireContext(), "SALE_GUILD")
                return
            }
            "net_buy_sell_amount" -> {
                handleTradeEntry()
                return
            }
            "invitation_member" -> {
                TeamCenterActivity.start(requireContext())
                return
            }
            "invitation_and_success_trade" -> {
                showInviteDialog()
                return
            }
        }

        // Raw type codes "1", "2", "7", "5" and "6" map to buy, sell, trade, buy guide and sell
        // guide; other codes fall through to the title check.
        when (item.rawTaskType) {
            "1" -> {
                handleBuyEntry()
                return
            }
            "2" -> {
                handleSellEntry()
                return
            }
            "7" -> {
                handleTradeEntry()
                return
            }
            "5" -> {
                GuildActivity.start(requireContext(), "BUY_GUILD")
                return
            }
            "6" -> {
                GuildActivity.start(requireContext(), "SALE_GUILD")
                return
            }
            else -> Unit
        }

        when {
            // Title match is case-insensitive, so "Complete Real Name" opens real-name; with no
            // match a toast shows the title.
            item.title.lowercase().contains("real name") -> RealNameActivity.start(requireContext())
            item.title.lowercase().contains("buy") -> handleBuyEntry()
            else -> ToastUtil.show(getString(R.string.str_task_with_title, item.title))
        }
    }

    private fun showInviteDialog() {
        // The tag lookup stops rapid taps from stacking a second invite dialog.
        if (childFragmentManager.findFragmentByTag("InviteFriendDialogFragment") != null) {
            return
        }
        InviteFriendDialogFragment.newInstance()
            .show(childFragmentManager, "InviteFriendDialogFragment")
    }

    /**
     * Status 1 claims with the task id or an empty string when it is null; status 0 routes the
     * task; other statuses are ignored.
     */
    private fun handleVipTaskAction(item: MemberTaskVo) {
        when (item.taskStatus) {
            1 -> viewModel.claimTaskReward(item.taskId.orEmpty())
            0 -> handlePendingVipTask(item)
        }
    }

    /**
     * Same event-flag and task-type routing as beginner and daily tasks, but with no title
     * matching; unmatched tasks show a toast of the title or a generic "go" string.
     */
    private fun handlePendingVipTask(item: MemberTaskVo) {
        when (TaskRewardUtil.normalizeEventFlag(item.eventFlag)) {
            "real_name_auth" -> {
                RealNameActivity.start(requireContext())
                return
            }
            "buy_amount", "success_buy", "buy_transaction_volume" -> {
                handleBuyEntry()
                return
            }
            "success_sell" -> {
                handleSellEntry()
                return
            }
            "buy_guide" -> {
                GuildActivity.start(requireContext(), "BUY_GUILD")
                return
            }
            "sell_guide" -> {
                GuildActivity.start(requireContext(), "SALE_GUILD")
                return
            }
            "net_buy_sell_amount" -> {
                handleTradeEntry()
                return
            }
            "invitation_member" -> {
                TeamCenterActivity.start(requireContext())
                return
            }
            "invitation_and_success_trade" -> {
                showInviteDialog()
                return
            }
        }

        when (item.taskType) {
            "1" -> {
                handleBuyEntry()
                return
            }
            "2" -> {
                handleSellEntry()
                return
            }
            "7" -> {
                handleTradeEntry()
                return
            }
            "5" -> {
                GuildActivity.start(requireContext(), "BUY_GUILD")
                return
            }
            "6" -> {
                GuildActivity.start(requireContext(), "SALE_GUILD")
                return
            }
            else -> Unit
        }

        ToastUtil.show(item.taskTitle ?: getString(R.string.task_action_go))
    }

    private fun handleBuyEntry() {
        val profile = currentUserProfile()
        // A null buyGuideStatus counts as 1, so the guide opens only when it is explicitly 0; then
        // buyStatus "0" goes to customer service and anything else opens the buy screen.
        if ((profile?.buyGuideStatus ?: 1) == 0) {
            GuildActivity.start(requireContext(), "BUY_GUILD")
            return
        }
        // 状态码为 "0" 时转到客服
        if (profile?.buyStatus == "0") {
            openCustomerService()
            return
        }
        BuyActivity.start(requireContext())
    }

    private fun handleSellEntry() {
        val profile = currentUserProfile()
        // Same order as the buy path: sell guide when sellGuideStatus is 0, customer service when
        // sellStatus is "0", otherwise the sell home screen.
        if ((profile?.sellGuideStatus ?: 1) == 0) {
            GuildActivity.start(requireContext(), "SALE_GUILD")
            return
        }
        // 状态码为 "0" 时转到客服
        if (profile?.sellStatus == "0") {
            openCustomerService()
            return
        }
        SellHomeActivity.start(requireContext())
    }

    private fun handleTradeEntry() {
        // Inside MainActivity the bottom tab switches to index 0 in place; otherwise MainActivity
        // is started at tab 0.
        val activity = activity
        if (activity is MainActivity) {
            activity.bottomNavigationJump(0)
        } else {
            MainActivity.start(requireContext(), 0)
        }
    }

    private fun openCustomerService() {
        customerServiceStore.openCustomerService(requireContext())
    }

    /**
     * Reads the cache only, with no network call, so a missing cached profile makes the guide and
     * status checks take their defaults.
     */
    private fun currentUserProfile(): UserProfile? {
        return userStore.getCachedUserProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so nothing may touch binding once the view is
        // destroyed.
        _binding = null
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): BenefitsTaskFragment = BenefitsTaskFragment()
    }
}
