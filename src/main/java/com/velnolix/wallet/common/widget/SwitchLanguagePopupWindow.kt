/*
 * Shows a fixed two-entry language list in a focusable popup below an anchor view. Each show call
 * inflates a fresh binding, sets size, background and touch behaviour, and fills a RecyclerView
 * through LanguageAdapter. Tapping a row passes that row's language code to the adapter callback.
 * That callback calls the constructor callback with the code and the saved language read at tap
 * time, then dismisses the popup.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.databinding.LayoutLanguageListBinding

/**
 * 切换语言弹窗
 *
 * 功能特性：
 *
 * 1. 使用RecyclerView显示语言选项
 * 2. 以下拉方式显示在锚点视图旁
 */
class SwitchLanguagePopupWindow(
    private val onLanguageSelected: (String,String) -> Unit // 回调函数，用于通知外部语言已选择
) : PopupWindow() {

    private lateinit var binding: LayoutLanguageListBinding
    /**
     * 显示弹窗，默认弹出在底部
     * @param anchor 锚点视图（通常是触发弹窗的View）
     * @param gravity 弹窗的对齐方向，默认为Gravity.BOTTOM
     */
    fun show(anchor: View, gravity: Int = Gravity.BOTTOM) {
        val context = anchor.context
        setupPopup(context)
        // Content, size and background are all set by setupPopup before this call, because the
        // popup is measured and placed from them when shown.
        showAsDropDown(anchor, 0, 0, gravity)
    }

    private fun setupPopup(context: Context) {
        binding = LayoutLanguageListBinding.inflate(LayoutInflater.from(context))

        // 使用drawable作为背景
        binding.root.setBackgroundResource(R.drawable.bg_white_16)
        // The window background is set alongside the root's, and isOutsideTouchable below lets a
        // touch outside the popup close it.
        setBackgroundDrawable(context.getDrawable(R.drawable.bg_white_16))

        // 设置弹窗宽度
        width = context.resources.getDimensionPixelSize(R.dimen.base_pt_100)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 使用RecyclerView模式
        setupRecyclerView(context)

        contentView = binding.root
        isOutsideTouchable = true
        // Being focusable lets the popup receive key events such as back, which dismisses it.
        isFocusable = true

    }


    private fun setupRecyclerView(context: Context) {
        // Each pair holds the localized label shown in the row and the language code handed to the
        // callback.
        val languages = listOf(Pair(context.getString(R.string.english),"en-us"), Pair(context.getString(R.string.indi),"hi-in"))
        val adapter = LanguageAdapter(languages) { language ->
            onLanguageSelected(language,LanguageUtil.getSavedLanguage())
            dismiss()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private class LanguageAdapter(
        private val languages: List<Pair<String,String>>,
        private val onLanguageSelected: (String) -> Unit
    ) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_language_pop, parent, false)
            return LanguageViewHolder(view)
        }

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            holder.bind(languages[position])
        }

        override fun getItemCount(): Int = languages.size

        inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

            fun bind(language: Pair<String, String>) {
                tvTitle.text = language.first

                itemView.setOnClickListener {
                    onLanguageSelected(language.second)
                }
            }
        }
    }


}
