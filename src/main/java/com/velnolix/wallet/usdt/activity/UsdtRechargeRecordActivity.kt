/*
 * Shows a paged list of USDT purchase orders. Pages come from UsdtChargeViewModel and build up in
 * allOrders. onCreate sets up the list, starts collecting the order flow, then asks for page 1.
 * Scrolling near the end raises pageNo and asks again. The collector clears the list on page 1,
 * appends each page, submits a copy and sets hasMore and isLoadingMore, and these two flags decide
 * whether the next load may start. Tapping an order opens a screen chosen by its status code.
 */
package com.velnolix.wallet.usdt.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.databinding.ActivityUsdtRechargeRecordBinding
import com.velnolix.wallet.usdt.adapter.UsdtRecordAdapter
import com.velnolix.wallet.usdt.model.UsdtBuyOrder
import com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UsdtRechargeRecordActivity : Hilt_UsdtRechargeRecordActivity() {
    private lateinit var binding: ActivityUsdtRechargeRecordBinding

    private val viewModel: UsdtChargeViewModel by viewModels()
    private var pageNo = 1
    private val pageSize = 10
    private var hasMore = true
    /**
     * Set when a next page is asked for and cleared only by the collector, so scrolling during a
     * pending request does not ask again.
     */
    private var isLoadingMore = false

    private val allOrders = mutableListOf<UsdtBuyOrder>()

    private val adapter: UsdtRecordAdapter by lazy {
        UsdtRecordAdapter(
            onItemClick = { order -> onOrderItemClick(order) },
            onCopyClick = { text -> copyToClipboard(text) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsdtRechargeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initObserver()
        getData()
    }

    private fun initView() {
        binding.layoutBack.setOnClickListener { finish() }

        // With clipToPadding off, the bottom padding set below leaves room under the last row
        // without clipping rows while scrolling.
        binding.rv.clipToPadding = false
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Padding is reset only when the navigation bar inset changes, which avoids a new
            // layout pass each time insets arrive.
            if (v.paddingBottom != bottom) v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            insets
        }
        ViewCompat.requestApplyInsets(binding.rv)

        val layoutManager = LinearLayoutManager(this)
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && hasMore && !isLoadingMore) {
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // With 20 items, the next page is asked for once position 18 is visible.
                    if (lastVisible >= layoutManager.itemCount - 2) {
                        pageNo++
                        isLoadingMore = true
                        getData()
                    }
                }
            }
        })
    }

    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.usdtBuyOrderData.collect { list ->
                        if (pageNo == 1) {
                            allOrders.clear()
                        }
                        allOrders.addAll(list)
                        // Passes a new copy rather than allOrders itself, which this screen goes
                        // on changing.
                        adapter.submitList(allOrders.toList())
                        // A short page ends paging, e.g. 7 rows is less than 10, so hasMore
                        // becomes false. A full page keeps it true, so one more request is made
                        // even if it comes back empty.
                        hasMore = list.size >= pageSize
                        isLoadingMore = false
                    }
                }
            }
        }
    }

    private fun getData() {
        if (pageNo == 1) {
            hasMore = true
        }
        viewModel.getUsdtBuyPageData(pageNo)
    }

    private fun onOrderItemClick(order: UsdtBuyOrder) {
        // Status "3" opens the payment screen, and "4", "7" and "10" open the status screen. Any
        // other status does nothing.
        when (order.status) {
            "3" -> {
                UsdtRechargePayActivity.start(this, order.platformOrder)
            }
            "4",
            "7",
            "10" -> {
                UsdtRechargeStatusActivity.start(this, order.platformOrder)
            }
            else -> {}
        }
    }

    private fun copyToClipboard(text: String) {
        ClipboardUtils.copyTextToClipboard(this, text)
        ToastUtil.show(getString(R.string.copySce))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, UsdtRechargeRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
