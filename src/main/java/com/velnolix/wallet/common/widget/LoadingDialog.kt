package com.velnolix.wallet.common.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogLoadingBinding

/**
 * Blocking loading dialog: a spinner on a transparent window, shown while a request runs.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(DialogLoadingBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Only the caller closes it, when loading ends.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
