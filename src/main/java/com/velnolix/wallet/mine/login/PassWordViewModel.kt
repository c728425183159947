/*
 * Empty injectable view model; PassWordActivity uses LoginViewModel instead.
 */
package com.velnolix.wallet.mine.login

import com.king.frame.mvvmframe.base.BaseViewModel
import javax.inject.Inject

class PassWordViewModel @Inject constructor() : BaseViewModel() {
}
