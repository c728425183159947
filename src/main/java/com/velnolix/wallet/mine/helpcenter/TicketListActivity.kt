/*
 * Shows the user's help-center tickets as a paged list that grows as the user scrolls down.
 * loadFirst resets paging and requests page 1, then shows a progress bar, the list or an empty
 * layout. The scroll listener calls loadMore when the list can't scroll further down. loadMore
 * appends each further page to the adapter. Both share pageNo, hasMore and isLoading, which decide
 * what the next request asks for and whether another may start.
 */
package com.velnolix.wallet.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.WorkOrderRecordModel
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.databinding.ActivityTicketListBinding
import kotlinx.coroutines.launch

class TicketListActivity : AppBaseActivity<EmptyViewModel, ActivityTicketListBinding>() {
    override val viewModel: EmptyViewModel by viewModels()
    override fun inflateViewBinding(inflater: LayoutInflater): ActivityTicketListBinding =
        ActivityTicketListBinding.inflate(inflater)

    /**
     * Tapping a ticket opens its detail screen only for a positive id.
     */
    private val adapter = TicketRecordAdapter {
        if (it.id > 0) {
            TicketDetailActivity.start(this, it.id)
        }
    }
    /**
     * The page number to request next; it starts at 1 and goes up by one after each non-empty
     * page.
     */
    private var pageNo = 1
    private val pageSize = 10
    /**
     * Stays true while a request runs, so further scroll events start no second request.
     */
    private var isLoading = false
    /**
     * Once false, reaching the bottom of the list loads nothing until loadFirst runs again.
     */
    private var hasMore = true

    override fun initData(savedInstanceState: Bundle?) {
        binding.topTitleView.setBackOnClickListener { finish() }
        binding.rvTickets.adapter = adapter
        binding.rvTickets.layoutManager = LinearLayoutManager(this)

        binding.fabNewTicket.setOnClickListener { TicketCreateActivity.start(this) }
        binding.btnSubmitTicketEmpty.setOnClickListener { TicketCreateActivity.start(this) }

        binding.rvTickets.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A direction of 1 checks downward scrolling, so this is true once the last row is
                // fully shown.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!isLoading && hasMore) {
                        loadMore()
                    }
                }
            }
        })

        loadFirst()
    }

    private val repository = HelpCenterRepository()

    private fun loadFirst() {
        // Paging starts over here, so any earlier pageNo and hasMore values are dropped.
        pageNo = 1
        hasMore = true
        binding.pbList.visibility = View.VISIBLE
        binding.rvTickets.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE
        lifecycleScope.launch {
            isLoading = true
            try {
                val res = repository.listWorkOrderPage(pageNo, pageSize)
                binding.pbList.visibility = View.GONE
                if (res.isSuccess) {
                    val data = res.data ?: emptyList()
                    if (data.isEmpty()) {
                        binding.layoutEmpty.visibility = View.VISIBLE
                    } else {
                        adapter.submitList(data)
                        binding.rvTickets.visibility = View.VISIBLE
                        // A full page suggests there may be more. With pageSize 10, a page of 10
                        // keeps hasMore true and a page of 7 sets it false. If a full page is the
                        // last one, the next request comes back empty and clears hasMore.
                        hasMore = data.size >= pageSize
                        pageNo++
                    }
                } else {
                    // A failed result shows the empty layout and the server's message.
                    binding.layoutEmpty.visibility = View.VISIBLE
                    ToastUtil.show(res.msg)
                }
            } catch (e: Exception) {
                binding.pbList.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
                ToastUtil.show(e.message ?: "Load failed")
            } finally {
                isLoading = false
            }
        }
    }

    private fun loadMore() {
        lifecycleScope.launch {
            isLoading = true
            try {
                val res = repository.listWorkOrderPage(pageNo, pageSize)
                if (res.isSuccess) {
                    val data = res.data ?: emptyList()
                    if (data.isNotEmpty()) {
                        // The shown list is copied, the new page is added and the whole list is
                        // submitted again, so earlier rows stay in place.
                        val currentList = adapter.getItems().toMutableList()
                        currentList.addAll(data)
                        adapter.submitList(currentList)
                        hasMore = data.size >= pageSize
                        pageNo++
                    } else {
                        hasMore = false
                    }
                }
            } catch (e: Exception) {
                // Errors while loading more pages are ignored
            } finally {
                isLoading = false
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TicketListActivity::class.java))
        }
    }
}

// Reads the adapter's private "items" list via reflection
fun TicketRecordAdapter.getItems(): List<WorkOrderRecordModel> {
    // getDeclaredField looks only at fields declared on the adapter's own class, not on its
    // superclasses.
    val field = this.javaClass.getDeclaredField("items")
    field.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return (field.get(this) as MutableList<WorkOrderRecordModel>).toList()
}
