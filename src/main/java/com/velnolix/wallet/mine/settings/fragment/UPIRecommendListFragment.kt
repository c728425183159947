/*
 * Shows the user's saved collection payment entries in a list and lets each entry be connected,
 * deleted, unbanned or sent to customer service through an operation dialog. User actions call
 * request methods on the activity-scoped CollectionViewModel, and results come back through that
 * view model's flows, collected while the view is at least STARTED. Row positions chosen in the
 * dialog are kept in fields until the matching result arrives. The OTP dialog is found again by
 * its tag, and a successful verification reloads the first page.
 */
package com.velnolix.wallet.mine.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.data.model.CurrentCollectionKycItemModel
import com.velnolix.wallet.data.viewmodel.CollectionViewModel
import com.velnolix.wallet.databinding.LayoutListAddFooterBinding
import com.velnolix.wallet.home.sell.activity.SelectKycActivity
import com.velnolix.wallet.home.sell.dialog.SmSCheckDialog
import com.velnolix.wallet.mine.adapter.UpiRecommendAdapter
import com.velnolix.wallet.mine.dialog.OperateUpiDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UPIRecommendListFragment : Hilt_UPIRecommendListFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: LayoutListAddFooterBinding? = null
    private val binding get() = _binding!!


    private lateinit var adapter: UpiRecommendAdapter
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its result flows.
     */
    private val viewModel: CollectionViewModel by activityViewModels()
    /**
     * Page 1 replaces the adapter list and any higher page appends to it; every reset in this
     * class sets it back to 1.
     */
    private var pageNo = 1

    /**
     * Row index waiting for a delete result, or -1 when there is none. It is read when the result
     * arrives, not when the row is clicked.
     */
    private var deletePosition = -1
    /**
     * Row index of the entry whose connect flow is in progress. The dialog sets it, and a
     * successful verification clears it to -1.
     */
    private var connectPosition = -1

    companion object {
        private const val SMS_DIALOG_TAG = "SmSCheckDialog"

        fun newInstance() = UPIRecommendListFragment()
    }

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

        // The adapter must exist before the collectors start, since they call into it, and before
        // onVisible triggers the first load.
        initView()
        observeData()
        onVisible()
    }

    private fun initView() {
        adapter = UpiRecommendAdapter().apply {
            onOperateClick = { item, position ->
                showOperateDialog(item, position)
            }
            onCustomerServiceClick = { viewModel.getCurrentCustomerServiceSystem() }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.layoutEmptyMore.tvListMore.text =
            getString(R.string.add_recommended_payment_method)
        binding.layoutEmptyMore.root.setOnClickListener {
        SelectKycActivity.start(requireActivity())
        }
    }


    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each inner launch collects one flow. All of them are cancelled when the view stops
            // and started again when it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.currentUserKycInfoList.collect { uiState ->
                        uiState?.let {
                            if (pageNo == 1) {
                                adapter.submitList(it.list)
                            } else {
                                adapter.addAll(it.list)
                            }
                        }
                    }
                }

                launch {
                    viewModel.deleteResult.collect { result ->
                        result?.let {
                            if (it.isSuccess) {
                                // The bounds check guards against the list being replaced or
                                // shortened between the click and the result, for example by a
                                // reload of page 1.
                                if (deletePosition >= 0 && deletePosition < adapter.getItems().size) {
                                    adapter.removeAt(deletePosition)
                                }
                                // Clearing the position means a repeated success emission removes
                                // nothing more. On failure the position is kept.
                                deletePosition = -1
                            } else {
                                it.msg?.let { msg -> showToast(msg) }
                            }
                        }
                    }
                }

                launch {
                    viewModel.customerServiceSystem.collect { info ->
                        info ?: return@collect

                        info.serviceSystemUrl?.let { url ->
                            ClipboardUtils.startBrowser(requireContext(), url)
                        }
                    }
                }

                launch {
                    viewModel.sendOtpResult.collect { result ->
                        result ?: return@collect

                        // The tag lookup gives null if the dialog is no longer shown. The safe
                        // calls then skip it, while the toast still appears.
                        val dialog =
                            childFragmentManager.findFragmentByTag(SMS_DIALOG_TAG) as? SmSCheckDialog

                        if (result.isSuccess) {
                            dialog?.startCountdown(result.data.orEmpty())
                        } else {
                            dialog?.hideRequestLoading()
                            result.msg?.let { showToast(it) }
                        }
                    }
                }

                launch {
                    viewModel.verifyOtpResult.collect { result ->
                        result ?: return@collect

                        val dialog =
                            childFragmentManager.findFragmentByTag(SMS_DIALOG_TAG) as? SmSCheckDialog

                        if (result.isSuccess) {
                            dialog?.finishRequestSuccessfully()
                            // Resets paging and the stored position, then reloads from the first
                            // page so the list shows fresh data.
                            pageNo = 1
                            connectPosition = -1
                            viewModel.getCurrentUserKycInfoList(pageNo)
                        } else {
                            dialog?.hideRequestLoading()
                            result.msg?.let { showToast(it) }
                        }
                    }
                }
            }
        }
    }

  /**
   * Each callback captures this item and its position. Delete stores the position before sending
   * the request, so the deleteResult collector knows which row to remove.
   */
  private fun showOperateDialog(item: CurrentCollectionKycItemModel, position: Int) {
        OperateUpiDialogFragment.newInstance(
            linkStatus = item.linkStatus,
            onConnectClick = {
                connectPosition = position
                handleConnect(item)
            },
            onDeleteClick = {
                deletePosition = position
                viewModel.deleteCollectionInfo(item.id)
            },
            onUnbanClick = {
                handleUnban(item)
            },
            onCustomerServiceClick = {
                viewModel.getCurrentCustomerServiceSystem()
            }
        ).show(childFragmentManager, "OperateUpiDialogFragment")
    }


    private fun handleConnect(item: CurrentCollectionKycItemModel) {
        val mobile = item.mobileNumber.trim()
        val bankCode = item.bankCode.trim()

        // The trimmed values are checked, so whitespace-only input counts as missing. In that case
        // no dialog opens and a toast is shown instead.
        if (mobile.isBlank() || bankCode.isBlank()) {
            showToast(R.string.result_connect_failed_error)
            return
        }
        SmSCheckDialog.newInstance(
            phone = mobile,
            bankCode = bankCode,
            send = {
                viewModel.sendOtp(mobile, bankCode, item.kycId)
            },
            help = {
                viewModel.getCurrentCustomerServiceSystem()
            },
            done = { otp ,callBack, fail ->
                viewModel.verifyOtp(
                    mobileNumber = mobile,
                    bankCode = bankCode,
                    kycId = item.kycId,
                    otpCode = otp,
                    linkType = KycStatusUtil.KycLinkType.COLLECTION_INFO_LIST_LINK.code,
                    requestId = callBack,
                    sid = fail
                )
            }
        ).show(childFragmentManager, SMS_DIALOG_TAG)
    }

    private fun handleUnban(item: CurrentCollectionKycItemModel) {
        // Only the value 1 shows the toast; any other value does nothing here.
        if (item.unban == 1) {
            showToast(R.string.str_wait_system_unblock)
        }
    }

    /**
     * Always reloads from page 1, so the submitted result replaces any later pages already in the
     * adapter.
     */
    fun onVisible() {
        pageNo = 1
        viewModel.getCurrentUserKycInfoList(pageNo)
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showToast(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases references to the destroyed views while the fragment
        // itself may remain.
        _binding = null
    }
}
