/*
 * Shows a list of collection entries from an activity-scoped CollectionViewModel and opens the
 * customer service link when a row asks for it. onViewCreated builds the adapter, starts the flow
 * collectors, then requests the first page. Results from currentCollectionInfo flow into the
 * adapter. Tapping customer service in the adapter asks the view model for the service system, and
 * a non-null URL is handed to ClipboardUtils.startBrowser. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.velnolix.wallet.mine.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.data.viewmodel.CollectionViewModel
import com.velnolix.wallet.databinding.LayoutListAddFooterBinding
import com.velnolix.wallet.mine.adapter.UpiOtherAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UPIOtherListFragment : Hilt_UPIOtherListFragment() {

    private var _binding: LayoutListAddFooterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so other screens of that activity share these flows and this
     * state.
     */
    private val viewModel: CollectionViewModel by activityViewModels()
    /**
     * Decides whether the next result replaces the adapter's list or is passed to addAll.
     */
    private var pageNo = 1
    private lateinit var adapter: UpiOtherAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutListAddFooterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because the collectors started by observeData use the lateinit
        // adapter.
        initView()
        observeData()
        onVisible()
    }

    private fun initView() {
        adapter = UpiOtherAdapter()
        adapter.onCustomerServiceClick = {
            viewModel.getCurrentCustomerServiceSystem()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.layoutEmptyMore.tvListMore.text = getString(R.string.add_another_payment_method)
        binding.layoutEmptyMore.root.setOnClickListener {
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and relaunched when
            // it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.currentCollectionInfo.collect {
                        if (it != null) {
                            // For example, a result for page 1 replaces the whole list, and a
                            // result for any other page goes to addAll.
                            if (pageNo == 1)
                                adapter.submitList(it.list)
                            else
                                adapter.addAll(it.list)
                        }
                    }
                }
                launch {
                    viewModel.customerServiceSystem.collect {
                        if (it!=null){
                            // A null URL is ignored, so nothing opens.
                            it.serviceSystemUrl?.let {
                                ClipboardUtils.startBrowser(requireContext(), it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets paging to page 1 and requests it again, so the next result replaces the list rather
     * than extending it.
     */
    fun onVisible() {
        pageNo = 1
        viewModel.getCurrentCollectionInfo(pageNo)
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }

    companion object {
        fun newInstance(): UPIOtherListFragment {
            return UPIOtherListFragment()
        }
    }
}
