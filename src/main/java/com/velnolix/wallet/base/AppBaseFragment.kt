/*
 * Provides a Fragment base that inflates a ViewBinding supplied by the subclass. While the view is
 * started, it shows each non-blank message from the ViewModel as a toast, and then it hands setup
 * to initData. The binding exists only from onCreateView to onDestroyView. The message collector
 * is tied to the view lifecycle, so it stops when the view goes.
 */
package com.velnolix.wallet.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.velnolix.wallet.common.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * 使用 ViewBinding 的 Fragment 基类
 * 子类只需：override fun inflateViewBinding(inflater, container) = FragmentXxxBinding.inflate(inflater, container, false)
 */
abstract class AppBaseFragment<VM: BaseViewModel, VB : ViewBinding> : Fragment() {


    /**
     * This field is null outside the view lifecycle, so binding's !! throws if it is read before
     * onCreateView or after onDestroyView.
     */
    private var _binding: VB? = null
    protected val binding: VB
        get() = _binding!!

    abstract fun getLayoutId(): Int

    protected abstract fun getViewModel(): VM;

    /** 使用 ViewBinding 时必须重写 */
    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeMessageEvent()
        initData(savedInstanceState)
    }

    private fun observeMessageEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts with a fresh
            // collect when it starts again, so no toast appears while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().messageEvent.collect { msg ->
                    if (msg.isNotBlank()) ToastUtil.show(msg)
                }
            }
        }
    }


    /** 初始化数据 */
    abstract fun initData(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the Fragment instance
        // stays alive, for example on the back stack.
        _binding = null
    }
}
