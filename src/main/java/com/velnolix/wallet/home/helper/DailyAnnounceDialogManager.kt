/*
 * Shows announcements one dialog at a time in ascending sort order. Each close callback calls
 * showNext again, and an empty queue ends the chain with onAllDismissed. The buy callback clears
 * the queue and calls buyDismissed, so no further dialog opens.
 */
package com.velnolix.wallet.home.helper

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.data.model.DailyAnnouncement
import com.velnolix.wallet.home.dialog.HomeAnnounceDialogFragment
import java.util.LinkedList
import java.util.Queue

/**
 * 每日播报
 */
class DailyAnnounceDialogManager(
    private val fragment: Fragment,
    data: List<DailyAnnouncement>,
    private val onAllDismissed: () -> Unit,
    private val buyDismissed: () -> Unit
) {
    // 按 sort 排序后依次弹出
    private val queue: Queue<DailyAnnouncement> = LinkedList(data.sortedBy { it.sort })

    fun showNext() {
        val next = queue.poll() ?: run {
            onAllDismissed()
            return
        }
        // Serialized because the dialog receives its announcement as a string argument and parses
        // it back itself.
        val announcement = GsonUtils.toJson(next)

        HomeAnnounceDialogFragment.newInstance(announcement, { showNext() }, {
            queue.clear()
            buyDismissed()
        }).show(fragment.childFragmentManager, fragment.tag)
    }
}
