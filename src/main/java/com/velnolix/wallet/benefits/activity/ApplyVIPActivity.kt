/*
 * Lets a user apply for VIP membership, but only after real-name verification. The verification
 * check reads the cached profile from UserViewModel. onResume first draws the UI from that cache,
 * then fetches the profile, and the userProfile observer redraws once fresh data arrives. Clicking
 * the button either calls applyForVip on BenefitsViewModel or opens RealNameActivity. A true
 * applyVipResult hides the form and shows the success tip.
 */
package com.velnolix.wallet.benefits.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseActivity
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel
import com.velnolix.wallet.data.viewmodel.UserViewModel
import com.velnolix.wallet.databinding.ActivityApplyVipBinding
import com.velnolix.wallet.mine.settings.RealNameActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * VIP会员申请页面
 */
@AndroidEntryPoint
class ApplyVIPActivity : Hilt_ApplyVIPActivity<BenefitsViewModel, ActivityApplyVipBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyVIPActivity::class.java))
        }
    }

    /**
     * Both view models are obtained with viewModels(), so they are scoped to this activity and
     * survive configuration changes.
     */
    override val viewModel: BenefitsViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()


    override fun inflateViewBinding(inflater: LayoutInflater): ActivityApplyVipBinding {
        return ActivityApplyVipBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        observeData()
    }

    private fun initView(){
        val title = getString(R.string.str_apply_vip)
        setBaseTitle(title)

        // 申请成为VIP会员
        binding.btnApplyVip.setOnClickListener {
            val profile = userViewModel.getUserProfile()
            // 有实名信息即认为已实名（本地残缺时以 authenticationStatus 兜底）
            val hasRealName = !profile?.realName.isNullOrEmpty() || profile?.authenticationStatus == "1"
            if (hasRealName){
                // 已实名 -> 申请 VIP
                viewModel.applyForVip()
            }else{
                // 未实名 -> 去实名
                RealNameActivity.start(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs against the cached profile so the page shows a state at once; the fetch below later
        // triggers the userProfile observer, which runs it again.
        updateRealNameStatus()
        userViewModel.fetchUserProfile()
    }

    /**
     * 根据用户实名状态刷新按钮与文案（每次回到页面都会重新判定）
     */
    private fun updateRealNameStatus() {
        val profile = userViewModel.getUserProfile()
        val hasRealName = !profile?.realName.isNullOrEmpty() || profile?.authenticationStatus == "1"
        if (hasRealName) {
            // 已认证
            binding.tvCompletedRealName.visibility = View.VISIBLE
            binding.tvToRealName.visibility = View.GONE
            binding.btnApplyVip.text = getString(R.string.str_apply_vip_member)
        } else {
            // 未认证
            binding.tvCompletedRealName.visibility = View.GONE
            binding.tvToRealName.visibility = View.VISIBLE
            // The red color applies only to the verification label, because setForegroundColor
            // styles the span appended just before it.
            binding.tvToRealName.text = SpanUtils()
                .append(getString(R.string.str_apply_vip_first_real_name) + "    ")
                .append(getString(R.string.mine_real_name_verification))
                .setForegroundColor(resources.getColor(R.color.color_ee4d4d))
                .create()
            binding.btnApplyVip.text = getString(R.string.str_to_real_name_authentication)
        }
    }

    private fun observeData() {
        // 观察申请VIP结果
        viewModel.applyVipResult.observe(this) { success ->
            if (success){
                // 显示成功提示
                binding.layoutApplyVip.visibility = View.GONE
                binding.tvApplyVipSuccessTips.visibility = View.VISIBLE
            }
        }

        // 观察错误信息
        viewModel.error.observe(this) { error ->
            if (!error.isNullOrEmpty()){
                ToastUtil.show(error)
            }
        }

        // 实名信息更新后刷新按钮状态
        userViewModel.userProfile.observe(this) {
            updateRealNameStatus()
        }
    }
}
