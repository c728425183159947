/*
 * Shows a bottom sheet with a scroll picker of order statuses and reports the chosen one to a
 * callback from the caller. The companion show puts the list type in the arguments and keeps the
 * callback in a field. onCreate then reads the type, and onViewCreated builds the matching list,
 * feeds it to the picker and tracks the index where scrolling stops. Confirm passes the entry at
 * that index and cancel passes null; both then close the sheet.
 */
package com.velnolix.wallet.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.widget.EasyPickerView
import com.velnolix.wallet.databinding.DialogOrderSelectStatusBinding
import com.velnolix.wallet.order.model.OrderStatusModel

class SelectStatusDialogFragment : BottomSheetDialogFragment() {
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: DialogOrderSelectStatusBinding? = null
    /**
     * Stays 1 (the buy list) when the argument is missing, since onCreate reads it with that
     * default.
     */
    private var type = 1
    /**
     * Index into lists; it starts at 0, the "All" entry, so confirming before any scroll finishes
     * returns that entry.
     */
    private var selectPos = 0
    private var lists: List<OrderStatusModel>? = null
    /**
     * Kept only in memory and set by show before the fragment is added.
     */
    private var callBack: ((OrderStatusModel?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
        arguments?.let {
            type = it.getInt(TYPE_KEY, 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOrderSelectStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // type 1 lists buy order statuses, any other type sell order statuses
        lists = if (type == 1) getBuyStatus() else getSellStatus()

        binding.btnCancel.setOnClickListener {
            callBack?.invoke(null)
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // An empty list or out-of-range index skips the callback but still closes, so the
            // caller gets no call at all, unlike cancel, which sends null.
            if (lists?.isNotEmpty() == true && selectPos >= 0 && selectPos < (lists?.size ?: 0)) {
                callBack?.invoke(lists!![selectPos])
            }
            dismiss()
        }
        lists?.let {
            // Picker positions follow the list order, which is what lets the index from
            // onScrollFinished address lists directly.
            binding.pickerView.setDataList(ArrayList(it))
        }

        binding.pickerView.setOnScrollChangedListener(object :
            EasyPickerView.OnScrollChangedListener {
            override fun onScrollChanged(curIndex: Int) {
            }

            // Only a finished scroll moves the selection; positions passed while scrolling are
            // ignored.
            override fun onScrollFinished(curIndex: Int) {
                selectPos = curIndex
            }
        })
    }

    /**
     * Ten entries: "All" with a null code first, then codes 3 to 8, 10, 11 and 13 as strings, so
     * position 0 is always "All".
     */
    private fun getBuyStatus(): List<OrderStatusModel> {
        val txtAll = getString(R.string.all)
        val txt3 = getString(R.string.str_order_status_3)
        val txt4 = getString(R.string.str_order_status_4_txt)
        val txt5 = getString(R.string.str_order_status_5)
        val txt6 = getString(R.string.str_order_status_6)
        val txt7 = getString(R.string.str_order_status_7)
        val txt8 = getString(R.string.str_order_status_8)
        val txt10 = getString(R.string.str_order_status_10)
        val txt11 = getString(R.string.str_order_status_11)
        val txt13 = getString(R.string.str_order_status_13)

        return arrayOf(
            OrderStatusModel(txtAll, null),
            OrderStatusModel(txt3, "3"),
            OrderStatusModel(txt4, "4"),
            OrderStatusModel(txt5, "5"),
            OrderStatusModel(txt6, "6"),
            OrderStatusModel(txt7, "7"),
            OrderStatusModel(txt8, "8"),
            OrderStatusModel(txt10, "10"),
            OrderStatusModel(txt11, "11"),
            OrderStatusModel(txt13, "13")
        ).asList()
    }

    /**
     * Fifteen entries, again led by the null-coded "All"; compared with the buy list it adds codes
     * 1, 2, 9, 14, 20 and 21 and leaves out 10.
     */
    private fun getSellStatus(): List<OrderStatusModel> {
        val txtAll = getString(R.string.all)
        val txt1 = getString(R.string.str_order_status_1_txt)
        val txt2 = getString(R.string.str_order_status_2)
        val txt3 = getString(R.string.str_order_status_3)
        val txt4 = getString(R.string.str_order_status_4_txt)
        val txt5 = getString(R.string.str_order_status_5)
        val txt6 = getString(R.string.str_order_status_6)
        val txt7 = getString(R.string.str_order_status_7)
        val txt8 = getString(R.string.str_order_status_8)
        val txt9 = getString(R.string.str_order_status_9)
        val txt11 = getString(R.string.str_order_status_11)
        val txt13 = getString(R.string.str_order_status_13)
        val txt14 = getString(R.string.str_order_status_14)
        val txt20 = getString(R.string.str_order_status_20)
        val txt21 = getString(R.string.str_order_status_21)

        return arrayOf(
            OrderStatusModel(txtAll, null),
            OrderStatusModel(txt1, "1"),
            OrderStatusModel(txt2, "2"),
            OrderStatusModel(txt3, "3"),
            OrderStatusModel(txt4, "4"),
            OrderStatusModel(txt5, "5"),
            OrderStatusModel(txt6, "6"),
            OrderStatusModel(txt7, "7"),
            OrderStatusModel(txt8, "8"),
            OrderStatusModel(txt9, "9"),
            OrderStatusModel(txt11, "11"),
            OrderStatusModel(txt13, "13"),
            OrderStatusModel(txt14, "14"),
            OrderStatusModel(txt20, "20"),
            OrderStatusModel(txt21, "21")
        ).asList()
    }

    companion object {
        private const val TYPE_KEY = "type"

        /**
         * Builds, configures and shows the sheet in one call and returns it; the arguments and
         * callback are set before show so onCreate and the click listeners see them.
         */
        fun show(
            fragmentManager: FragmentManager,
            type: Int,
            callback: (OrderStatusModel?) -> Unit
        ): SelectStatusDialogFragment {
            return SelectStatusDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE_KEY, type)
                }
                callBack = callback
                show(fragmentManager, "SelectStatusDialogFragment")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone; any binding access after this throws.
        _binding = null
    }
}
