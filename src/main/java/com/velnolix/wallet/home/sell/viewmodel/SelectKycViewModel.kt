/*
 * Loads a list of KycBanksModel entries for the UI and reports failures through a separate
 * error-message StateFlow. fetchBanks runs in viewModelScope and shows loading. It first asks for
 * the quick-bank list. When that fails and there is no reward card, it retries with getBanks.
 * Every exit path hides loading before publishing a list or a message.
 */
package com.velnolix.wallet.home.sell.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.App
import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.data.model.BankListAndBoundListForQuickRequest
import com.velnolix.wallet.data.model.GetBanksRequest
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.data.model.SelectKycListModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SelectKycViewModel @Inject constructor(application: Application, repository: Repository) :
    BaseViewModel(application, repository) {

    /**
     * Stays null until a load succeeds; a quick-list success with no data publishes an empty list
     * rather than null.
     */
    private val _banksState = MutableStateFlow<List<KycBanksModel>?>(null)
    val banksState: StateFlow<List<KycBanksModel>?> = _banksState.asStateFlow()

    /**
     * Starts empty; because StateFlow skips equal values, a repeated identical message will not
     * emit again.
     */
    private val _errorMessage = MutableStateFlow("")
    val errorMessage: StateFlow<String> = _errorMessage.asStateFlow()

    fun fetchBanks(rewardCardId: String? = null) {
        viewModelScope.launch {
            showLoading()
            try {
                // A blank or non-numeric id such as "abc" becomes null, so a failed quick-list
                // call then takes the getBanks fallback instead of the error branch.
                val rewardCardLong = rewardCardId?.toLongOrNull()

                val response = apiService.getBankListAndBoundListForQuick(
                    BankListAndBoundListForQuickRequest(
                        appType = 1,
                        orderType = 6,
                        rewardCardId = rewardCardLong,
                        type = 1,
                    )
                )

                when {
                    response.isSuccess -> {
                        val selectKycList: SelectKycListModel? = response.data
                        _banksState.value = selectKycList?.allBanks ?: emptyList()
                        hideLoading()
                    }
                    // With a usable reward card id, a failed quick-list response is reported as
                    // is, with no fallback.
                    rewardCardLong != null -> {
                        hideLoading()
                        _errorMessage.value = response.msg
                    }
                    else -> {
                        // Without a reward card, fall back to the general bank list
                        val bankResponse = apiService.getBanks(GetBanksRequest())
                        hideLoading()
                        if (bankResponse.isSuccess) {
                            _banksState.value = bankResponse.data
                        } else {
                            // Prefers the fallback's message; if that is empty, shows the first
                            // response's message instead.
                            _errorMessage.value = bankResponse.msg.ifEmpty { response.msg }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from either request ends loading and shows its message, or the
                // generic network error string when the message is null.
                hideLoading()
                _errorMessage.value = e.message
                    ?: App.instance.getString(R.string.str_network_error)
            }
        }
    }
}
