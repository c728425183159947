/*
 * Builds a help-center screen showing ticket statistics, the five latest tickets and a
 * self-service work-order list, with entry points for creating tickets, listing them and reaching
 * customer service. Access depends on TokenManager: with a login or an open token, onResume
 * reloads all three sections, and without either, initData opens a phone-and-SMS-code dialog. A
 * successful check stores the returned open token, keeps the phone, closes the dialog and loads
 * the data. If the dialog was required and closes with still no open token, the screen finishes
 * and the login screen opens.
 */
package com.velnolix.wallet.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.databinding.ActivityHelpCenterBinding
import com.velnolix.wallet.mine.adapter.SelfServiceAdapter
import com.velnolix.wallet.mine.dialog.ProgressInquiryDialogFragment
import com.velnolix.wallet.mine.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HelpCenterActivity : Hilt_HelpCenterActivity<EmptyViewModel, ActivityHelpCenterBinding>() {

    @Inject lateinit var customerServiceStore: CustomerServiceStore

    var progressInquiryDialogFragment: ProgressInquiryDialogFragment? = null

    override val viewModel: EmptyViewModel by viewModels()

    private val repository = HelpCenterRepository()

    /**
     * Getters re-read TokenManager on each use, so an open token stored after verification counts
     * at once, without recreating the activity.
     */
    private val isLogin: Boolean get() = TokenManager.isLoggedIn()
    private val hasOpenToken: Boolean get() = TokenManager.hasOpenToken()

    /**
     * Rows whose id is zero or negative do nothing on tap.
     */
    private val historyAdapter = TicketRecordAdapter { item ->
        if (item.id > 0) {
            TicketDetailActivity.start(this, item.id)
        }
    }

    // The phone verified in the dialog; a logged-out progress inquiry asks by it.
    private var verifiedPhone: String? = null

    // Self-service entries: orders of a buy or sell work order are picked first.
    private val selfServiceAdapter = SelfServiceAdapter { item ->
        when (item.orderRelation) {
            // orderRelation 1 opens the buy flow and 2 the sell flow, and any other value opens
            // the upload screen with false and null extras.
            1 -> SelfServerBuyActivity.start(this, item.workOrderName, item.workOrderSeq)
            2 -> SelfServerSellActivity.start(this, item.workOrderName, item.workOrderSeq)
            else -> DataUploadActivity.start(this, item.workOrderName, false, item.workOrderSeq, null, null, null, null)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpCenterActivity::class.java))
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityHelpCenterBinding {
        return ActivityHelpCenterBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupViews()
        // On entry with neither credential the dialog is required, so closing it unverified ends
        // this screen.
        if (!isLogin && !hasOpenToken) {
            showProgressInquiryDialog(isRequired = true)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so the sections refresh after coming back
        // from ticket screens, and it is skipped entirely while unverified.
        if (isLogin || hasOpenToken) {
            loadData()
        }
    }

    private fun setupViews() {
        binding.topTitleView.setBackOnClickListener { finish() }

        // Banner: Submit a Ticket
        binding.bannerSubmitTicket.setOnClickListener {
            TicketCreateActivity.start(this)
        }

        // View All
        binding.tvViewAll.setOnClickListener {
            if (!isLogin && !hasOpenToken) {
                showProgressInquiryDialog(isRequired = false)
            } else {
                TicketListActivity.start(this)
            }
        }

        // Verify to View
        binding.btnVerifyToView.setOnClickListener {
            // This button always opens the dialog as optional, even when a credential already
            // exists.
            showProgressInquiryDialog(isRequired = false)
        }

        // Banner: Customer Service
        binding.bannerCustomerService.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }

        // Progress inquiry and self-service, whose screens nothing started.
        findViewById<View>(R.id.tv_progress_inquiry).setOnClickListener {
            if (!isLogin && !hasOpenToken) {
                showProgressInquiryDialog(isRequired = false)
            } else {
                // verifiedPhone is still null here unless the dialog succeeded in this activity
                // instance, for example when access comes from a login.
                ProgressInquiryActivity.start(this, verifiedPhone)
            }
        }
        findViewById<RecyclerView>(R.id.rv_self_service).apply {
            layoutManager = LinearLayoutManager(this@HelpCenterActivity)
            adapter = selfServiceAdapter
        }

        // History RecyclerView
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter
        // Each call adds at most one divider, so dividers never stack on the same list.
        if (binding.rvHistory.itemDecorationCount == 0) {
            binding.rvHistory.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            )
        }
        binding.rvHistory.isNestedScrollingEnabled = false
    }

    /**
     * The three requests run as separate coroutines, so they may finish in any order.
     */
    private fun loadData() {
        loadOverview()
        loadHistory()
        loadSelfService()
    }

    private fun loadSelfService() {
        lifecycleScope.launch {
            try {
                // The login flag is read when the request starts, and a failed response or
                // exception keeps the list as it was.
                val response = repository.getWorkOrderList(isLogin)
                if (response.isSuccess) selfServiceAdapter.submitList(response.data.orEmpty())
            } catch (_: Exception) {
            }
        }
    }

    private fun loadOverview() {
        lifecycleScope.launch {
            try {
                val response = repository.getWorkOrderOverview()
                if (response.isSuccess) {
                    // A success with null data leaves the previous statistics on screen.
                    response.data?.let { overview ->
                        binding.tvStatTotal.text = overview.total.toString()
                        binding.tvStatProcessing.text = overview.processingCount.toString()
                        binding.tvStatCompleted.text = overview.completedCount.toString()
                        binding.tvStatPending.text = overview.pendingCount.toString()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun loadHistory() {
        // Only the spinner stays visible, and the not-verified layout is hidden too, because
        // reaching here means access is granted.
        binding.pbHistory.visibility = View.VISIBLE
        binding.rvHistory.visibility = View.GONE
        binding.layoutHistoryEmpty.visibility = View.GONE
        binding.layoutNotVerified.visibility = View.GONE

        lifecycleScope.launch {
            try {
                // Only the first page of five is fetched as a preview, and the full list is
                // reached through tvViewAll.
                val response = repository.listWorkOrderPage(pageNo = 1, pageSize = 5)
                binding.pbHistory.visibility = View.GONE

                if (response.isSuccess) {
                    val list = response.data ?: emptyList()
                    if (list.isEmpty()) {
                        binding.layoutHistoryEmpty.visibility = View.VISIBLE
                    } else {
                        historyAdapter.submitList(list)
                        binding.rvHistory.visibility = View.VISIBLE
                    }
                } else {
                    // A failed response looks the same as having no tickets.
                    binding.layoutHistoryEmpty.visibility = View.VISIBLE
                }
            } catch (_: Exception) {
                binding.pbHistory.visibility = View.GONE
                // An exception also ends in the empty state, so the spinner never stays up.
                binding.layoutHistoryEmpty.visibility = View.VISIBLE
            }
        }
    }

    private fun showProgressInquiryDialog(isRequired: Boolean) {
        // Each call builds a new dialog and overwrites the field, and the callbacks act through
        // that field, so they always reach the latest dialog.
        progressInquiryDialogFragment = ProgressInquiryDialogFragment.newInstance(
            callBack = { code, phoneNumber ->
                lifecycleScope.launch {
                    showLoading()
                    try {
                        val response = repository.verifyCaptchaNoLogin(phoneNumber = phoneNumber, code = code)
                        if (response.isSuccess) {
                            // A null data gives a null token, and a literal "null" text is also
                            // rejected. In both cases no open token is stored, yet the phone is
                            // kept and data loads.
                            val tokenValue = response.data?.toString()
                            if (!tokenValue.isNullOrBlank() && tokenValue != "null") {
                                TokenManager.setOpenToken(tokenValue)
                            }
                            verifiedPhone = phoneNumber
                            progressInquiryDialogFragment?.dismiss()
                            // Data loads even when no token was stored, and this dismiss also
                            // fires onDismiss, which then finds a token and stays.
                            loadData()
                            binding.layoutNotVerified.visibility = View.GONE
                        } else {
                            ToastUtil.show(response.msg)
                        }
                    } catch (e: Exception) {
                        ToastUtil.show(e.message ?: "Verification failed")
                    } finally {
                        hideLoading()
                    }
                }
            },
            refreshCaptcha = { phoneNumber ->
                lifecycleScope.launch {
                    showLoading()
                    try {
                        val response = repository.sendBindingSmsCode(phone = phoneNumber)
                        if (response.isSuccess) {
                            // The countdown starts only after the server accepts the send, so a
                            // failed send lets the user retry at once.
                            progressInquiryDialogFragment?.startCountdown()
                        } else {
                            ToastUtil.show(response.msg)
                        }
                    } catch (e: Exception) {
                        ToastUtil.show(e.message ?: "Failed to send code")
                    } finally {
                        hideLoading()
                    }
                }
            },
            onDismiss = {
                if (isRequired && !TokenManager.hasOpenToken()) {
                    finish()
                    LoginActivity.start(this)
                }
            }
        )
        // While required, the not-verified layout shows behind the dialog in place of the spinner.
        if (isRequired) {
            binding.layoutNotVerified.visibility = View.VISIBLE
            binding.pbHistory.visibility = View.GONE
        }
        progressInquiryDialogFragment?.show(supportFragmentManager, "ProgressInquiryDialogFragment")
    }
}
