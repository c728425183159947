/*
 * Base Activity for the mvvmframe BaseActivity whose Resources are rescaled so the screen width
 * maps to 390 design units.
 */
package com.velnolix.wallet.base

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.AdaptScreenUtils

/**
 * 以 390dp 为基准宽度的 Activity 基类（通过 AdaptScreenUtils 适配）
 */
abstract class AppBaseBase<VM : com.king.frame.mvvmframe.base.BaseViewModel, VDB : ViewDataBinding> :
    com.king.frame.mvvmframe.base.BaseActivity<VM, VDB>() {

    /**
     * Every resource lookup on this Activity goes through this scaling.
     */
    override fun getResources(): Resources =
        AdaptScreenUtils.adaptWidth(super.getResources(), 390)
}
