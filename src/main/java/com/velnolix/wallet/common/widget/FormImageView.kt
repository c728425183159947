/*
 * A form field that shows a title with an optional red asterisk, tip text, a text input, and a
 * three-column picture grid backed by FormImageAdapter. Callers call initRecyclerView first: it
 * stores the type and callbacks and seeds the grid with an upload placeholder, and later lists
 * arrive through updateAdapter. Deleting a grid entry removes it from the adapter and notifies the
 * caller. For type 4 it then writes the joined image names into the bound WorkOrderItemModel, and
 * for types 5 and 6 it clears that model's labelContent and resets the grid. These writes only
 * happen once setData has bound a model.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.WorkOrderItemModel
import com.velnolix.wallet.home.buy.model.PictureModel
import com.velnolix.wallet.mine.adapter.FormImageAdapter

class FormImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val tvTitle: TextView
    private val tvTips: TextView
    val etInput: EditText
    val recyclerView: RecyclerView
    var mWorkOrderItemModel: WorkOrderItemModel? = null
        private set

    /**
     * Kept so that a later setTitle call without the flag keeps the current asterisk state.
     */
    private var required = false

    init {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.form_image_view, this, true)
        tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTips = view.findViewById<TextView>(R.id.tv_tips)
        etInput = view.findViewById<EditText>(R.id.et_input)
        recyclerView = view.findViewById(R.id.rv)

        attrs?.let {
            // Reads the FormInputView styleable, so fileType goes through setInputStatus and shows
            // the input only when it is 6.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormInputView)
            val title = typedArray.getString(R.styleable.FormInputView_title) ?: ""
            val required = typedArray.getBoolean(R.styleable.FormInputView_required, false)
            val inputStatus = typedArray.getInt(R.styleable.FormInputView_fileType, 0)
            setTitle(title, required)
            setInputStatus(inputStatus)
            typedArray.recycle()
        }
    }

    fun getText(): String {
        return etInput.text?.toString()?.trim() ?: ""
    }

    fun setData(workOrderItemModel: WorkOrderItemModel) {
        mWorkOrderItemModel = workOrderItemModel
    }

    fun setEnabledInput(isEnabled: Boolean) {
        etInput.isEnabled = isEnabled
    }

    fun setInputStatus(type: Int) {
        // Only type 6 shows the input; every other value, including the default 0, hides it.
        etInput.visibility = if (type == 6) View.VISIBLE else View.GONE
        etInput.inputType = InputType.TYPE_CLASS_TEXT
    }

    fun setText(text: String?) {
        // Null or blank text leaves the current content in place instead of clearing it.
        if (!text.isNullOrBlank()) {
            etInput.setText(text)
        }
    }

    fun setTipsText(tips: String) {
        tvTips.visibility = if (tips.isNotBlank()) View.VISIBLE else View.GONE
        tvTips.text = tips
    }

    /**
     * The default falls back to the stored flag, so setTitle("Name", true) followed by
     * setTitle("Other") still renders "* Other" with the asterisk in red.
     */
    fun setTitle(title: String, required: Boolean = this.required) {
        this.required = required
        if (required) {
            tvTitle.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.color_ee4d4d)) {
                    append("* ")
                }
                append(title)
            }
        } else {
            tvTitle.text = title
        }
    }

    fun inputCallBack(callBack: (String) -> Unit) {
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                callBack(s?.toString() ?: "")
            }
        })
        // Fires once right away with the current text, so the caller gets the initial value before
        // any edit.
        callBack(etInput.text?.toString() ?: "")
    }

    private class GridSpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // 设置每个项的内间距
            outRect.top = spacing
            // Half the spacing on each side gives neighbouring cells a full gap; spacing 30 gives
            // 15 per side and 30 between items.
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }
    }

    private var onItemClick: ((PictureModel, Int) -> Unit)? = null
    private var onDeleteClick: ((Int, Int) -> Unit)? = null
    /**
     * Lazy because the lambdas refer to imgAdapter itself and to currentType, which they read at
     * click time.
     */
    private val imgAdapter: FormImageAdapter by lazy {
        FormImageAdapter({
            onItemClick?.invoke(it, currentType)
        }, { position, _ ->
            imgAdapter.items.removeAt(position)
            imgAdapter.notifyDataSetChanged()
            onDeleteClick?.invoke(position, currentType)
            when (currentType) {
                6 -> {
                    deletePdf()
                }

                5 -> {
                    deleteVideo()
                }

                4 -> {
                    // For images, deleteImage works on the adapter's items as they stand after the
                    // removal.
                    imageUriLists = imgAdapter.items
                    deleteImage()
                }
            }
        })
    }
    /**
     * The type from the most recent initRecyclerView call decides which delete branch runs.
     */
    private var currentType = 0
    fun initRecyclerView(
        type: Int,
        callBack: (PictureModel, Int) -> Unit,
        deleteCallBack: ((Int, Int) -> Unit),
    ) {
        currentType = type
        onItemClick = callBack
        onDeleteClick = deleteCallBack
        recyclerView.adapter = imgAdapter
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The check stops repeated initRecyclerView calls from stacking decorations and widening
        // the gaps.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.base_dp_15)
                )
            )
        }
        imgAdapter.type = type
        val siteManagerLists = mutableListOf<PictureModel>()
        // The grid starts with a single upload-icon entry.
        siteManagerLists.add(PictureModel(pictureUploadIcon = true))
        imgAdapter.submitList(siteManagerLists)
    }

    fun updateAdapter(items: List<PictureModel>) {
        // Copied into a fresh mutable list, so later changes to the caller's list do not reach the
        // adapter.
        imgAdapter.submitList(items.toMutableList())
    }

    fun deleteImage() {
        val sb = StringBuilder()
        imageUriLists.forEach {
            // Entries with a blank objectName, such as the upload placeholder, add nothing to the
            // result.
            if (it.objectName.isNotBlank() == true) {
                // A shown picture whose objectName starts with http and ends in /dir/b.jpg
                // contributes only b.jpg; other names are used unchanged.
                val item =
                    if (it.objectName.startsWith("http") && it.isShowPictureUrl) it.objectName.substringAfterLast(
                        '/'
                    ) else it.objectName
                sb.append(item)
                sb.append(',')
            }
        }
        // Drops the trailing separator: names a and b give "a,b", and no valid names give an empty
        // string.
        if (sb.isNotEmpty() && sb.last() == ',') {
            sb.deleteCharAt(sb.length - 1)
        }
        val resultString = sb.toString()
        mWorkOrderItemModel?.let {
            it.labelContent = resultString
            setData(it)
        }
        //列表中没有有效图片时，加入图片上传按钮
        if (imageUriLists.none { it.objectName.isNotBlank() }) {
            imageUriLists.add(PictureModel(pictureUploadIcon = true))
            updateAdapter(imageUriLists)
        }
    }

    fun deleteVideo() {
        mWorkOrderItemModel?.let {
            it.labelContent = ""
            setData(it)
        }
        // Resets the grid to a single default PictureModel; with no model bound, only the grid
        // changes.
        updateAdapter(listOf(PictureModel()))
    }

    fun deletePdf() {
        mWorkOrderItemModel?.let {
            it.labelContent = ""
            setData(it)
        }
        updateAdapter(listOf(PictureModel()))
    }

    /**
     * Holds the image entries that deleteImage joins; within this class it is only assigned from
     * the adapter when a type-4 entry is deleted.
     */
    var imageUriLists = mutableListOf<PictureModel>()
    val MAX_IMAGE_SELECTION = 3
}
