/*
 * Shows the member's account change records as a paged, filterable list, fetched through
 * UserRepository and rendered by TransactionHistoryAdapter inside srl. Pull-to-refresh and both
 * filter dialogs call getData(true), which resets paging, while load-more calls getData(false).
 * getData keeps requests from overlapping, then requestTransactionList runs a coroutine that
 * merges the page into the shared transactions list, decides whether more pages exist and advances
 * pageNum. Its finally block clears the loading flags, updates the empty view and replays any
 * queued refresh. Tapping a row copies its order number.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.MemberAccountChangeRecord
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivityViewTransactionHistoryBinding
import com.velnolix.wallet.mine.adapter.TransactionHistoryAdapter
import com.velnolix.wallet.widgets.ChooseTimeDialog
import com.velnolix.wallet.widgets.ChooseTypeDialog
import kotlinx.coroutines.launch

class ViewTransactionHistoryActivity : AppBaseActivity<EmptyViewModel, ActivityViewTransactionHistoryBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ViewTransactionHistoryActivity::class.java))
        }
    }

    private val emptyViewModel: EmptyViewModel by viewModels()

    override val viewModel: EmptyViewModel get() = emptyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityViewTransactionHistoryBinding =
        ActivityViewTransactionHistoryBinding.inflate(inflater)

    private val userRepository = UserRepository()
    private val userStore = UserStore()

    private val adapter: TransactionHistoryAdapter by lazy {
        // The row callback passes the record's orderNo to copyText, which ignores null or blank
        // values.
        TransactionHistoryAdapter { copyText(it.orderNo) }
    }

    /**
     * Holds every loaded row. The adapter only ever receives copies of this list.
     */
    private val transactions = mutableListOf<MemberAccountChangeRecord>()
    /**
     * One-based number of the next page to request. It is advanced only when the response says
     * more pages exist.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * Total reported by the server. Zero means unknown, and then the load-more guard in getData
     * never stops a request.
     */
    private var total = 0
    private var isRefreshing = false
    private var isLoadingMore = false
    /**
     * True from the start of a request until its finally block runs. getData checks it to block
     * overlapping calls.
     */
    private var isLoading = false
    /**
     * Set only after a successful response, so the loading dialog keeps appearing until one
     * request succeeds.
     */
    private var hasLoadedOnce = false
    private var pendingRefresh = false
    /**
     * A null filter means no filter. Both filters are sent to the repository unchanged.
     */
    private var transactionType: Int? = null
    private var date: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        getData(true)
    }

    private fun initView() {
        setBaseTitle(R.string.mine_transaction_records)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Keeps a single divider if initView runs again. If the drawable cannot be found, the
        // divider's default look stays.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(this@ViewTransactionHistoryActivity, R.drawable.divider_common_transparent_15)
                        ?.let { setDrawable(it) }
                }
            )
        }

        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setOnRefreshListener { getData(true) }
        binding.srl.setOnLoadMoreListener { getData(false) }

        binding.tvType.setOnClickListener {
            // The first callback clears the type and restores the tab label; the second stores the
            // chosen id and name. Both reload from page 1.
            ChooseTypeDialog(
                getString(R.string.choose_status),
                getTransactionTypeList(),
                { transactionType = null; binding.tvType.text = getString(R.string.transaction_type_tab); getData(true) },
                { id, name -> transactionType = id; binding.tvType.text = name; getData(true) }
            ).show(supportFragmentManager, "ChooseTypeDialog")
        }

        binding.tvTime.setOnClickListener {
            ChooseTimeDialog { dateStr ->
                date = dateStr
                // A null date means the time filter was cleared, so the label falls back to the
                // tab text.
                binding.tvTime.text = dateStr ?: getString(R.string.transaction_time_tab)
                getData(true)
            }.show(supportFragmentManager, "ChooseTimeDialog")
        }

        // The list starts empty, so the empty layout shows until the first response arrives.
        updateEmptyState()
    }
    private fun getData(isRefresh: Boolean) {
        // While a request is in flight a load-more is dropped and a refresh is queued until that
        // request ends. Its refresh or load-more indicator is still finished so the spinner doesn't hang.
        if (isLoading) {
            if (isRefresh) {
                pendingRefresh = true
                binding.srl.finishRefresh()
            } else {
                binding.srl.finishLoadMore()
            }
            return
        }

        // A refresh empties the list and the adapter at once. Visibility is not switched until the
        // request's finally block.
        if (isRefresh) {
            isRefreshing = true
            isLoadingMore = false
            pageNum = 1
            total = 0
            transactions.clear()
            adapter.submitList(emptyList())
            binding.srl.resetNoMoreData()
        } else {
            // For example, with total 45 and 45 rows loaded, no request is made and the no-more
            // footer is shown. When total is 0, this check is skipped.
            if (total > 0 && transactions.size >= total) {
                binding.srl.finishLoadMoreWithNoMoreData()
                return
            }
            isLoadingMore = true
        }
        requestTransactionList()
    }

    private fun requestTransactionList() {
        isLoading = true
        // Captured before launch so the hideLoading in finally matches the showLoading call.
        val shouldShowLoading = !hasLoadedOnce
        lifecycleScope.launch {
            // 首次加载成功前显示 loading，之后的下拉刷新/上拉加载不显示
            if (shouldShowLoading) showLoading()
            var success = false
            try {
                val response = userRepository.getMemberAccountChangeInfo(
                    pageNum,
                    pageSize,
                    transactionType,
                    date
                )
                if (response.isSuccess) {
                    val pageData = response.data
                    val records = pageData?.list ?: emptyList()
                    // Page 1 replaces the existing rows instead of appending to them.
                    if (pageNum == 1) transactions.clear()
                    transactions.addAll(records)
                    // Hands over a new list instance, so later changes to transactions do not
                    // touch the list the adapter holds.
                    adapter.submitList(transactions.toList())
                    total = pageData?.total ?: 0
                    // The server's hasNext wins when present. Otherwise the total decides: 40 of
                    // 45 loaded means more pages. With no total, a full page implies more: 20 rows
                    // means more, 13 rows means none.
                    val hasMore = pageData?.extend?.hasNext ?: if (total > 0) transactions.size < total else records.size >= pageSize
                    // Load-more is disabled while the list is empty.
                    binding.srl.setEnableLoadMore(transactions.isNotEmpty())
                    hasLoadedOnce = true
                    if (hasMore) {
                        pageNum++
                        if (isLoadingMore) {
                            binding.srl.finishLoadMore()
                            success = true
                        }
                    } else {
                        // After a refresh that returns all rows, the no-more footer is shown.
                        // success marks the indicator as already finished, so finally does not
                        // call finishLoadMore again.
                        if (isLoadingMore || transactions.isNotEmpty()) {
                            binding.srl.finishLoadMoreWithNoMoreData()
                            success = true
                        }
                    }
                } else {
                    // On a failed response, only a toast is shown. After a refresh the list stays
                    // cleared.
                    ToastUtil.show(response.msg)
                }
            } catch (e: Exception) {
                // Shows the exception message, or a network-error string when it has none.
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                // The indicators are finished before the flags are reset, because these checks
                // read the flags.
                if (isRefreshing) binding.srl.finishRefresh()
                if (isLoadingMore && !success) binding.srl.finishLoadMore()
                isRefreshing = false
                isLoadingMore = false
                isLoading = false
                if (shouldShowLoading) hideLoading()
                updateEmptyState()
                // The queued refresh runs only after isLoading is false; otherwise getData would
                // just queue it again.
                if (pendingRefresh) {
                    pendingRefresh = false
                    getData(true)
                }
            }
        }
    }

    /**
     * Pairs of a type id and its label. The null id stands for all types and comes first.
     */
    private fun getTransactionTypeList(): List<Pair<Int?, String>> {
        val list = mutableListOf(
            null to getString(R.string.all),
            1 to getString(R.string.transaction_type_1),
            2 to getString(R.string.transaction_type_2),
            3 to getString(R.string.transaction_type_3),
            8 to getString(R.string.str_buy_bonus),
            9 to getString(R.string.transaction_type_9),
            10 to getString(R.string.transaction_type_10),
            11 to getString(R.string.transaction_type_11),
            12 to getString(R.string.transaction_type_12),
            13 to getString(R.string.transaction_type_13),
            17 to getString(R.string.transaction_type_17),
            20 to getString(R.string.transaction_type_20),
            21 to getString(R.string.transaction_type_21),
            24 to getString(R.string.str_rewards_card_sales),
            25 to getString(R.string.str_rewards_card_return)
        )
        // 仅 memberType 为 "4" 时显示返利账变选项
        val userProfile = userStore.getCachedUserProfile()
        if (userProfile?.memberType == "4") {
            // These three types are added at the end of the list.
            list.addAll(
                listOf(
                    18 to getString(R.string.str_buy_rebate),
                    19 to getString(R.string.str_sell_rebate),
                    22 to getString(R.string.str_usdt_buy_rewards)
                )
            )
        }
        return list
    }

    private fun copyText(text: String?) {
        val value = text.orEmpty()
        if (value.isBlank()) return
        ClipboardUtils.copyTextToClipboard(this, value)
        ToastUtil.show(R.string.copySce)
    }

    private fun updateEmptyState() {
        // Shows either the empty layout or the list, never both.
        val isEmpty = transactions.isEmpty()
        binding.layoutEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
