/*
 * Lets the user pick one of sixteen bundled avatar images in a four-column grid and send the
 * choice to the server. The activity reads the cached profile to find the current avatar id and
 * passes it to the inner adapter. The adapter and the activity share the selection state, and
 * every selection change in the adapter calls back into updateConfirmState. Confirm is enabled
 * only while the selection differs from the starting id and no request is running. A successful
 * update saves the profile locally and closes the screen.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.AvatarUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivityUpdateAvatarBinding
import kotlinx.coroutines.launch

class UpdateAvatarActivity :
    AppBaseActivity<EmptyViewModel, ActivityUpdateAvatarBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpdateAvatarActivity::class.java))
        }
    }

    override val viewModel: EmptyViewModel by viewModels()
    private val userRepository = UserRepository()
    private val userStore = UserStore()
    private var isSubmitting = false

    private val avatars = listOf(
        R.mipmap.profile_1, R.mipmap.profile_2, R.mipmap.profile_3, R.mipmap.profile_4,
        R.mipmap.profile_5, R.mipmap.profile_6, R.mipmap.profile_7, R.mipmap.profile_8,
        R.mipmap.profile_9, R.mipmap.profile_10, R.mipmap.profile_11, R.mipmap.profile_12,
        R.mipmap.profile_13, R.mipmap.profile_14, R.mipmap.profile_15, R.mipmap.profile_16
    )

    /**
     * Baseline that canSubmit compares against; it stays 1 unless the cached profile supplies
     * another id.
     */
    private var initialAvatarId = 1
    private val avatarAdapter by lazy {
        AvatarAdapter(avatars)
    }

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityUpdateAvatarBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.setting_change_avatar))

        // Falls back to 1 when resolveAvatarId yields null, so the first image is selected and
        // confirm starts disabled.
        initialAvatarId = AvatarUtil.resolveAvatarId(userStore.getCachedUserProfile()?.avatar) ?: 1
        binding.rv.layoutManager = GridLayoutManager(this, 4)
        binding.rv.adapter = avatarAdapter
        // Must run after initialAvatarId is assigned, because the setter calls updateConfirmState,
        // which compares against it.
        avatarAdapter.selectedAvatarId = initialAvatarId
        updateConfirmState()

        binding.tvConfirm.setOnClickListener {
            submitAvatar()
        }
    }

    private fun submitAvatar() {
        // Ignores taps while a request is in flight or when the selection equals the starting
        // avatar.
        if (isSubmitting || !canSubmit()) {
            return
        }

        // Captured before launching, so the id that is sent is the one shown when confirm was
        // tapped.
        val avatarId = avatarAdapter.selectedAvatarId
        lifecycleScope.launch {
            isSubmitting = true
            updateConfirmState()
            showLoading()
            runCatching {
                userRepository.updateAvatar(avatarId)
            }.onSuccess { response ->
                if (response.isSuccess) {
                    // Without returned data, the cached profile is reused with the avatar replaced
                    // by the id's text: selecting 7 stores "7". With no cached profile, nothing is
                    // saved.
                    val updatedProfile = response.data ?: userStore.getCachedUserProfile()?.copy(avatar = avatarId.toString())
                    updatedProfile?.let(userStore::saveUserProfile)
                    // A blank server message falls back to the confirm string.
                    ToastUtil.show(response.msg.ifBlank { getString(R.string.confirm) })
                    finish()
                } else {
                    ToastUtil.show(response.msg)
                }
            }.onFailure {
                ToastUtil.show(it.message ?: getString(R.string.result_network_unavailable_error))
            }
            // Runs after either branch, so a rejected or failed request re-enables the button for
            // another try.
            hideLoading()
            isSubmitting = false
            updateConfirmState()
        }
    }

    private fun canSubmit(): Boolean {
        return avatarAdapter.selectedAvatarId != initialAvatarId
    }

    private fun updateConfirmState() {
        // With a starting id of 3 and avatar 3 selected, confirm is disabled and drawn at half
        // opacity.
        val enabled = !isSubmitting && canSubmit()
        binding.tvConfirm.isEnabled = enabled
        binding.tvConfirm.alpha = if (enabled) 1f else 0.5f
    }

    inner class AvatarAdapter(private val items: List<Int>) :
        RecyclerView.Adapter<AvatarAdapter.ViewHolder>() {

        private var selectedPosition = 0

        // Avatar ids are 1-based list positions
        var selectedAvatarId: Int
            get() = selectedPosition + 1
            set(value) {
                // Clamps out-of-range ids: 0 selects position 0 (avatar 1), and 20 selects
                // position 15 (avatar 16).
                selectedPosition = (value - 1).coerceIn(0, items.lastIndex)
                notifyDataSetChanged()
                updateConfirmState()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_update_avatar, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The image is applied as the view's background, not its source.
            holder.ivAvatar.setBackgroundResource(items[position])
            if (position == selectedPosition) {
                holder.constraint.setBackgroundResource(R.drawable.base_black_border_8)
            } else {
                holder.constraint.setBackgroundResource(R.drawable.bg_white_8)
            }

            holder.itemView.setOnClickListener {
                // Rebinding every row moves the border highlight to the tapped row and refreshes
                // the confirm button.
                selectedPosition = position
                notifyDataSetChanged()
                updateConfirmState()
            }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
            val constraint: View = view.findViewById(R.id.constraint)
        }
    }
}
