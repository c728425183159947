/*
 * Shows a list of banks for the user to pick from, then hands the chosen bank to AddUpiKycActivity
 * and closes itself. The launch extras carry a reward-card flag and an optional reward-card JSON
 * string. The JSON is parsed once so that its id can go to the view model's bank fetch, both on
 * open and when the title bar's refresh view is tapped. Two coroutines collect the view model's
 * bank-list and error-message flows. The adapter must exist before collection starts.
 */
package com.velnolix.wallet.home.sell.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.databinding.ActivitySelectKycBinding
import com.velnolix.wallet.home.sell.adapter.RecommendKycAdapter
import com.velnolix.wallet.home.sell.viewmodel.SelectKycViewModel
import com.velnolix.wallet.reward.model.RewardsCardListModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectKycActivity :
    Hilt_SelectKycActivity<SelectKycViewModel, ActivitySelectKycBinding>() {

    override val viewModel: SelectKycViewModel by viewModels()

    companion object {
        // Passed as the type argument to AddUpiKycActivity when a bank is picked.
        const val TYPE_KYC = 1

        const val KEY_IS_ACTIVATION_REWARD_CARD = "isActivationRewardCard"
        const val KEY_REWARD_CARD_ITEM = "rewardCardItem"

        @JvmStatic
        fun start(activity: Activity) {
            // Opens without reward-card data: the flag is false and the JSON is null.
            start(activity, false, null)
        }
        @JvmStatic
        fun start(context: Context) {
            // No extras are set here, so parseIntentParams falls back to false and null.
            val intent = Intent(context, SelectKycActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * @param rewardCardItem  奖励卡信息（JSON 字符串），传递给 AddUpiKycActivity 用
         */
        @JvmStatic
        fun start(
            activity: Activity,
            isActivationRewardCard: Boolean,
            rewardCardItem: String?
        ) {
            val intent = Intent(activity, SelectKycActivity::class.java).apply {
                putExtra(KEY_IS_ACTIVATION_REWARD_CARD, isActivationRewardCard)
                putExtra(KEY_REWARD_CARD_ITEM, rewardCardItem)
            }
            activity.startActivity(intent)
        }
    }

    lateinit var adapter: RecommendKycAdapter

    private var isActivationRewardCard = false

    /**
     * The raw JSON is forwarded to AddUpiKycActivity unchanged, while the parsed model below is
     * only read for its id.
     */
    private var rewardCardItemJson: String? = null
    private var rewardCardItemModel: RewardsCardListModel? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySelectKycBinding =
        ActivitySelectKycBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before either fetchBanks call, because both read the id from the parsed model.
        parseIntentParams()
        setBaseTitle(getString(R.string.add_upi_title))


        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            viewModel.fetchBanks(rewardCardItemModel?.id)
        }
        // initAdapter has to run before observeData, because the banks collector touches the
        // lateinit adapter and would throw if it were uninitialized.
        initAdapter()
        observeData()
        viewModel.fetchBanks(rewardCardItemModel?.id)
    }

    private fun parseIntentParams() {
        isActivationRewardCard = intent.getBooleanExtra(KEY_IS_ACTIVATION_REWARD_CARD, false)
        rewardCardItemJson = intent.getStringExtra(KEY_REWARD_CARD_ITEM)
        rewardCardItemModel = rewardCardItemJson?.let {
            // Malformed JSON gives a null model rather than a crash, so fetchBanks then receives a
            // null id.
            runCatching { GsonUtils.fromJson(it, RewardsCardListModel::class.java) }.getOrNull()
        }
    }

    private fun initAdapter() {
        adapter = RecommendKycAdapter(true) { item, _ ->
            onBankItemClick(item)
        }
        binding.rvBanks.layoutManager = LinearLayoutManager(this)
        binding.rvBanks.adapter = adapter
    }

    private fun observeData() {
        lifecycleScope.launch {
            viewModel.banksState.collect { banks ->
                if (banks != null) {
                    adapter.submitList(banks)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.errorMessage.collect { message ->
                if (message.isNotEmpty()) {
                    showToast(message)
                }
            }
        }
    }

    private fun onBankItemClick(bankModel: KycBanksModel) {
        AddUpiKycActivity.start(
            this,
            bankModel,
            TYPE_KYC,
            isActivationRewardCard,
            rewardCardItemJson
        )
        // Removes this screen from the back stack, so going back from AddUpiKycActivity does not
        // return to the bank list.
        finish()
    }
}
