/*
 * Shows a settings screen that lists the supported app languages and switches the app to the one
 * the user taps. The saved language tag is read first so the adapter can mark the current choice.
 * A tap saves and applies the new tag, then reopens the main screen and closes this one.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.databinding.ActivityChangeLanguageBinding
import com.velnolix.wallet.mine.adapter.LanguageAdapter
import kotlin.jvm.JvmStatic

class ChangeLanguageActivity :
    AppBaseActivity<EmptyViewModel, ActivityChangeLanguageBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChangeLanguageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val viewModel: EmptyViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityChangeLanguageBinding {
        return ActivityChangeLanguageBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(R.string.change_language)

        // Passed into the adapter so it can tell which row matches the language already in use.
        val currentTag = LanguageUtil.getSavedLanguage()

        // Each pair holds the localized label to show and the language tag that gets stored and
        // applied. For example, tapping the English row hands "en-us" to the click handler.
        val items: List<Pair<String, String>> = listOf(
            getString(R.string.english) to "en-us",
            getString(R.string.indi) to "hi-in"
        )

        val adapter = LanguageAdapter(currentTag) { tag ->
            // 点击语言
            LanguageUtil.saveLanguage(tag)
            LanguageUtil.applyAppLanguage(tag)
            // Reopens the main screen with the fixed arguments 3 and true so it is built again
            // under the new language.
            MainActivity.start(
                this@ChangeLanguageActivity,
                3,
                true
            )

            // Closing this screen keeps it from staying on the back stack in the old language.
            finish()
        }
        adapter.submitItems(items)

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
    }
}
