/*
 * Displays a list layout whose footer offers adding a USDT payment method, backed by a
 * CollectionViewModel shared with the host activity. Once the view exists, it starts collectors
 * scoped to the view lifecycle and then asks the view model for USDT receive info. Whenever the
 * shared view model emits customer-service data with a URL, that URL is opened in a browser.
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
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.data.viewmodel.CollectionViewModel
import com.velnolix.wallet.databinding.LayoutListAddFooterBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UPIUsdtListFragment : Hilt_UPIUsdtListFragment() {

    private var _binding: LayoutListAddFooterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Activity-scoped, so emissions triggered by other screens of the same activity also reach
     * these collectors.
     */
    private val viewModel: CollectionViewModel by activityViewModels()

    companion object {
        fun newInstance(): UPIUsdtListFragment {
            return UPIUsdtListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LayoutListAddFooterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeData()

        // Collection begins only at STARTED, after this request, so the result is seen only if the
        // flow retains its latest value.
        onVisible()

    }

    private fun initView() {
        binding.layoutEmptyMore.apply {
            tvListMore.text = getString(R.string.add_usdt_payment_method)
            root.setOnClickListener {
            }
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled on STOPPED and relaunched on each STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.usdtReceiveInfo.collect {
                    }
                }

                launch {
                    // Null data or a null URL is skipped.
                    viewModel.customerServiceSystem.collect { data ->
                        data?.serviceSystemUrl?.let { url ->
                            ClipboardUtils.startBrowser(requireContext(), url)
                        }
                    }
                }

            }
        }
    }

    fun onVisible() {
        viewModel.getUsdtReceiveInfo()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released because the fragment can outlive its view.
        _binding = null
    }
}
