/*
 * Shows a payment-receiving screen with a tab bar that swaps between two UPI list fragments in one
 * container. At start, the cached user profile decides which tabs are visible. The screen then
 * opens on the first tab. Each tab tap recolors the tab labels and underlines, then hands a new
 * fragment to replaceFragment. The field currentFragment is shared state that lets replaceFragment
 * skip a swap when the same fragment class is already showing. A customer service button hands the
 * activity to the injected store to open support.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.CollectionViewModel
import com.velnolix.wallet.databinding.ActivityCollectionInformationBinding
import com.velnolix.wallet.mine.settings.fragment.UPIOtherListFragment
import com.velnolix.wallet.mine.settings.fragment.UPIRecommendListFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CollectionInformationActivity :
    Hilt_CollectionInformationActivity<CollectionViewModel, ActivityCollectionInformationBinding>() {

    override val viewModel: CollectionViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityCollectionInformationBinding {
        return ActivityCollectionInformationBinding.inflate(inflater)
    }

    /**
     * Holds the last fragment committed to the container, and is compared by class in
     * replaceFragment. It starts as null, so the first switchTab always commits.
     */
    private var currentFragment: Fragment? = null

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore
    @Inject
    lateinit var userStore: UserStore

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CollectionInformationActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_receiving_payments))

        setupTabVisibility()

        binding.layoutRecommend.setOnClickListener { switchTab(0) }
        binding.layoutOther.setOnClickListener { switchTab(1) }

        binding.btnCustomerService.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }

        switchTab(0)
    }

    /**
     * When compulsionKycSwitch is "1", the whole tab bar and the second tab are hidden, leaving
     * only the recommended list. A null profile or any other value shows both. The USDT tab is
     * hidden in every case.
     */
    private fun setupTabVisibility() {
        val userInfo = userStore.getCachedUserProfile()

        if (userInfo?.compulsionKycSwitch == "1") {
            binding.layoutTab.visibility = View.GONE
        } else {
            binding.layoutTab.visibility = View.VISIBLE
        }

        if (userInfo?.compulsionKycSwitch != "1") {
            binding.layoutOther.visibility = View.VISIBLE
        } else {
            binding.layoutOther.visibility = View.GONE
        }

        binding.layoutUsdt.visibility = View.GONE
    }

    private fun switchTab(index: Int) {
        val colorSelected = ContextCompat.getColor(this, R.color.color_1f262f)
        val colorUnselected = ContextCompat.getColor(this, R.color.color_5d6773)

        // Index 0 highlights the recommended tab and index 1 highlights the other tab. Any other
        // index leaves every label gray with no underline and still falls back to the recommended
        // fragment.
        binding.tvRecommend.setTextColor(if (index == 0) colorSelected else colorUnselected)
        binding.viewRecommendLine.visibility = if (index == 0) View.VISIBLE else View.GONE

        binding.tvOther.setTextColor(if (index == 1) colorSelected else colorUnselected)
        binding.viewOtherLine.visibility = if (index == 1) View.VISIBLE else View.GONE

        // The USDT tab is always drawn as unselected because it has no fragment here.
        binding.tvUsdt.setTextColor(colorUnselected)
        binding.viewUsdtLine.visibility = View.GONE

        val targetFragment = when (index) {
            0 -> UPIRecommendListFragment()
            1 -> UPIOtherListFragment()
            else -> UPIRecommendListFragment()
        }
        replaceFragment(targetFragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        // Tapping the tab that is already active builds a fresh fragment instance but drops it
        // here, so the shown list is not recreated. For example, switchTab(0) twice commits only
        // once.
        if (currentFragment?.javaClass == fragment.javaClass) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
        // Updated only after a real commit, so the next comparison is against the fragment
        // actually in the container.
        currentFragment = fragment
    }
}
