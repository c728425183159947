/*
 * Shows one type of a paged team member list in a RecyclerView and fetches pages from
 * TeamCenterRepository as the user scrolls down. newInstance stores the type in the arguments,
 * onCreate reads it back, and onViewCreated sets up the list before it asks for the first page as
 * a refresh. The scroll listener and loadData share pageNo, isLoading and hasNext, so only one
 * request runs at a time and pages arrive in order. Each successful response is appended to items,
 * and a copy goes to the adapter.
 */
package com.velnolix.wallet.mine.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.TeamCenterListRequest
import com.velnolix.wallet.data.model.TeamCenterMemberItem
import com.velnolix.wallet.data.repository.TeamCenterRepository
import com.velnolix.wallet.databinding.FragmentTeamCenterBinding
import com.velnolix.wallet.mine.adapter.TeamCenterListAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class TeamCenterListFragment : Hilt_TeamCenterListFragment() {
    private var _binding: FragmentTeamCenterBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding: FragmentTeamCenterBinding
        get()=_binding!!
    private val adapter: TeamCenterListAdapter by lazy { TeamCenterListAdapter() }
    private val items = mutableListOf<TeamCenterMemberItem>()
    /**
     * This is the 1-based number of the next page to request, and it only advances after a success
     * that reports more data.
     */
    private var pageNo = 1
    private val pageSize = 10
    private var isLoading = false
    private var hasNext = true
    /**
     * Sent with every request; it is 0 when the arguments carry no value.
     */
    private var pageType = 0
    @Inject lateinit var teamCenterRepository: TeamCenterRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageType = arguments?.getInt("position_key") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // This guard keeps a second divider off the RecyclerView if one is already attached.
        if (binding.rv.itemDecorationCount == 0) {
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            requireContext().getDrawable(com.velnolix.wallet.R.drawable.divider_common)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            binding.rv.addItemDecoration(dividerItemDecoration)
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can start paging, and only when no request is running and
                // more pages remain.
                if (dy <= 0 || isLoading || !hasNext) return
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisible = lm.findLastVisibleItemPosition()
                // Load the next page when near the end of the list
                if (lastVisible >= adapter.itemCount - 2) {
                    loadData(false)
                }
            }
        })
    }

    private fun loadData(refresh: Boolean) {
        // A refresh that arrives during a request is dropped, not queued.
        if (isLoading) return
        if (refresh) {
            pageNo = 1
            hasNext = true
            items.clear()
            adapter.submitList(emptyList())
            updateEmptyState()
        } else if (!hasNext) {
            return
        }
        isLoading = true
        binding.progressBar.visibility = if (refresh || items.isNotEmpty()) View.VISIBLE else View.GONE
        lifecycleScope.launch {
            try {
                val res = teamCenterRepository.getTeamCenterList(
                    TeamCenterListRequest(pageType, pageNo, pageSize)
                )
                if (res.isSuccess()) {
                    val listBean = res.data
                    val newItems = listBean?.list.orEmpty()
                    if (refresh) items.clear()
                    items.addAll(newItems)
                    // A copy is submitted, so the adapter never holds the list that later pages
                    // append to.
                    adapter.submitList(items.toList())
                    // The server's flag wins when present; otherwise a full page means more may
                    // follow, so 10 of 10 gives true and 7 gives false.
                    hasNext = listBean?.extend?.hasNext ?: (newItems.size >= pageSize)
                    if (hasNext) pageNo++
                } else {
                    ToastUtil.show(res.msg)
                }
            } catch (e: Exception) {
                // Falls back to a generic network message when the exception carries none.
                ToastUtil.show(e.message ?: getString(com.velnolix.wallet.R.string.result_network_unavailable_error))
            } finally {
                isLoading = false
                // The coroutine can finish after onDestroyView, when binding would throw, so view
                // updates are skipped but isLoading is still reset.
                if (_binding != null) {
                    binding.progressBar.visibility = View.GONE
                    updateEmptyState()
                }
            }
        }
    }

    private fun updateEmptyState() {
        // While a request runs, the empty view stays hidden even with no items.
        val empty = items.isEmpty() && !isLoading
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rv.visibility = if (empty) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The type goes under the same key that onCreate reads into pageType.
         */
        fun newInstance(type: Int): TeamCenterListFragment {
            val fragment = TeamCenterListFragment()
            val args = Bundle()
            args.putInt("position_key", type)
            fragment.arguments = args
            return fragment
        }
    }
}
