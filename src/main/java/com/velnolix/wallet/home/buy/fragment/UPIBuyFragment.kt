/*
 * Inflates the UPI buy screen with view binding and holds a BuyViewModel scoped to this fragment;
 * the binding is valid only from onCreateView until onDestroyView.
 */
package com.velnolix.wallet.home.buy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.FragmentBuyUpiBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UPIBuyFragment : Hilt_UPIBuyFragment() {
    /**
     * Throws a NullPointerException if read outside that window, when _binding is null.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentBuyUpiBinding? = null
    private val viewModel: BuyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBuyUpiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment instance itself
        // can live on.
        _binding = null
    }

}
