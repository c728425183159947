// Stand-in for MVVMFrame's com.king.frame.mvvmframe.base.BaseActivity (library not served).
package com.king.frame.mvvmframe.base

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.launch

/**
 * Activity that sets its content through data binding and creates its view model from the first
 * type argument. Messages the view model sends are shown as toasts.
 */
abstract class BaseActivity<VM : BaseViewModel, VDB : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
        private set

    lateinit var viewDataBinding: VDB
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = ViewModelProvider(this)[viewModelClass()]
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageEvent.collect { msg ->
                    if (msg.isNotBlank()) Toast.makeText(this@BaseActivity, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
        initData(savedInstanceState)
    }

    /** The VM class from the nearest superclass that names it. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && (type.rawType as? Class<*>)?.let { BaseActivity::class.java.isAssignableFrom(it) } == true) {
                val arg = type.actualTypeArguments.firstOrNull()
                if (arg is Class<*> && BaseViewModel::class.java.isAssignableFrom(arg)) return arg as Class<VM>
            }
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as? Class<*>)?.genericSuperclass
        }
        return BaseViewModel::class.java as Class<VM>
    }
}
