/*
 * Inflates the benefits layout as this fragment's view and keeps its binding only while that view
 * exists.
 */
package com.velnolix.wallet.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velnolix.wallet.databinding.FragmentBenefitsBinding

class TaskFragment : Fragment() {

    private var _binding: FragmentBenefitsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * at those times.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBenefitsBinding.inflate(inflater, container, false)
        val root = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
