/*
 * Shows a grid of attachment slots for a form, and the int `type` decides how each cell is drawn.
 * Type 4 shows the picture itself: it loads `objectName` through Glide or `uri` locally. Types 5
 * and 6 hide the picture and show a placeholder drawable with the file name instead. `type` should
 * be set before `submitList`, because it is read on every bind and not stored per item. Taps on a
 * cell and on its delete button go straight to the two constructor callbacks, and the adapter does
 * not change `items` itself.
 */
package com.velnolix.wallet.mine.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.FileUtil
import com.velnolix.wallet.databinding.ItemFormImgBinding
import com.velnolix.wallet.home.buy.model.PictureModel

class FormImageAdapter(
    private val onItemClick: (PictureModel) -> Unit,
    private val onDeleteClick: (Int, PictureModel) -> Unit
) : RecyclerView.Adapter<FormImageAdapter.ViewHolder>() {

    val items = mutableListOf<PictureModel>()
    /**
     * Only 4, 5 and 6 have branches in `bind`. With the default 0 or any other value, no view
     * state is set, so a reused holder keeps whatever it last showed and only the click listeners
     * are refreshed.
     */
    var type = 0

    /**
     * Replaces the whole list and rebinds every cell; there is no diffing, so the scroll
     * animations for single items are lost.
     */
    fun submitList(newList: List<PictureModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFormImgBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemFormImgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * `position` is the adapter position at bind time and is captured by the delete listener.
         * If items are removed without a full rebind, later cells report stale indexes.
         */
        fun bind(item: PictureModel, position: Int) {
            val context = binding.root.context

            when (type) {
                4 -> {
                    // The remote path needs both the flag and a non-blank `objectName`. Otherwise
                    // `setImageURI` is called with `uri`, which may be null.
                    if (item.isShowPictureUrl && item.objectName.isNotBlank()) {
                        Glide.with(context)
                            .load(item.objectName)
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.ivIcon)
                    } else {
                        binding.ivIcon.setImageURI(item.uri)
                    }
                    binding.tvIconName.visibility = View.GONE

                    // `pictureUploadIcon` marks the "add" slot: it shows the upload drawable in
                    // place of the photo and hides delete.
                    if (item.pictureUploadIcon) {
                        binding.btnDelect.visibility = View.GONE
                        binding.layoutDefaultIcon.visibility = View.VISIBLE
                        binding.ivDefaultIcon.setImageResource(R.drawable.svg_upload_icon)
                        binding.ivIcon.visibility = View.GONE
                    } else {
                        binding.btnDelect.visibility = View.VISIBLE
                        binding.layoutDefaultIcon.visibility = View.GONE
                        binding.ivIcon.visibility = View.VISIBLE
                    }
                }

                5 -> {
                    binding.ivIcon.visibility = View.GONE
                    binding.layoutDefaultIcon.visibility = View.VISIBLE

                    when {
                        // A local `uri` wins over a remote `objectName`, so a newly picked file
                        // shows its own name even if the item still holds an old object path.
                        item.uri != null -> {
                            binding.ivDefaultIcon.setImageResource(R.drawable.svg_default_video)
                            binding.tvIconName.visibility = View.VISIBLE
                            binding.tvIconName.text = FileUtil.getFileName(context, item.uri!!)
                            binding.btnDelect.visibility = View.VISIBLE
                        }
                        item.objectName.isNotBlank() && item.isShowPictureUrl -> {
                            binding.ivDefaultIcon.setImageResource(R.drawable.svg_default_video)
                            binding.tvIconName.visibility = View.VISIBLE
                            // Shows only the last path segment; for example, "forms/2/clip.mp4"
                            // becomes "clip.mp4", and a name with no '/' is shown whole.
                            binding.tvIconName.text = item.objectName.substringAfterLast('/')
                            binding.btnDelect.visibility = View.VISIBLE
                        }
                        else -> {
                            // The name is cleared as well as hidden, because holders are reused
                            // and would otherwise keep the previous file's text.
                            binding.ivDefaultIcon.setImageResource(R.drawable.svg_upload_icon)
                            binding.tvIconName.visibility = View.GONE
                            binding.tvIconName.text = ""
                            binding.btnDelect.visibility = View.GONE
                        }
                    }
                }

                // Same layout rules as type 5, except that a local file gets the PDF drawable; a
                // remote-only item uses the same drawable as type 5.
                6 -> {
                    binding.ivIcon.visibility = View.GONE
                    binding.layoutDefaultIcon.visibility = View.VISIBLE

                    when {
                        item.uri != null -> {
                            binding.ivDefaultIcon.setImageResource(R.drawable.svg_default_pdf)
                            binding.tvIconName.visibility = View.VISIBLE
                            binding.tvIconName.text = FileUtil.getFileName(context, item.uri!!)
                            binding.btnDelect.visibility = View.VISIBLE
                        }
                        item.objectName.isNotBlank() && item.isShowPictureUrl -> {
                            binding.ivDefaultIcon.setImageResource(R.drawable.svg_default_video)
                            binding.tvIconName.visibility = View.VISIBLE
                            binding.tvIconName.text = item.objectName.substringAfterLast('/')
                            binding.btnDelect.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.ivDefaultIcon.setImageResource(R.drawable.svg_upload_icon)
                            binding.tvIconName.visibility = View.GONE
                            binding.tvIconName.text = ""
                            binding.btnDelect.visibility = View.GONE
                        }
                    }
                }
            }

            // The whole cell calls `onItemClick` in every type, the upload slot included, so the
            // caller decides whether a tap picks a new file or previews one.
            binding.root.setOnClickListener { onItemClick(item) }

            binding.btnDelect.setOnClickListener {
                // Slots with neither an object name nor a uri are empty, so delete taps on them
                // are ignored. `TextUtils.isEmpty` treats a null name as empty too.
                if (!TextUtils.isEmpty(item.objectName) || item.uri != null) {
                    onDeleteClick(position, item)
                }
            }
        }
    }
}
