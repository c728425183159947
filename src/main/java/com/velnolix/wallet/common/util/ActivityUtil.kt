/*
 * Keeps one process-wide list of open screens so they can be closed together, and checks which
 * screen tops the app's task. Callers register each screen on creation and unregister it on
 * destruction; MainActivity is never listed. Both finishing methods walk the list from newest to
 * oldest, finish each screen, and then empty the list. The list has no locking of its own.
 */
package com.velnolix.wallet.common.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log
import com.velnolix.wallet.MainActivity

/**
 * Utility object for managing the Activity stack.
 *
 * Usage:
 * 1. Call addActivity() when an Activity is created
 * 2. Call removeActivity() when it is destroyed
 * 3. Call finishAll() to close all Activities
 */
object ActivityUtil {
    private val activityList = mutableListOf<Activity>()

    /**
     * Add activity to stack
     * @param activity The activity to add
     */
    fun addActivity(activity: Activity) {
        // Exclude MainActivity from stack management
        if (activity is MainActivity) {
            return
        }

        // Removing an existing entry before re-adding moves it to the end, so each instance
        // appears once and the latest registration is last; registering A, B, then A again gives
        // [B, A].
        if (activityList.contains(activity)) {
            activityList.remove(activity)
        }
        activityList.add(activity)

        Log.d("ActivityUtil", "addActivity: ${activity::class.java.simpleName}, total count: ${activityList.size}")
    }

    /**
     * Remove activity from stack
     * @param activity The activity to remove
     */
    fun removeActivity(activity: Activity) {
        activityList.remove(activity)
    }

    /**
     * Finish all activities in stack
     */
    fun finishAll() {
        Log.d("ActivityUtil", "finishAll: closing ${activityList.size} activities")

        try {
            // Walking indices from the end finishes the most recently added screen first.
            for (i in activityList.indices.reversed()) {
                val activity = activityList[i]
                Log.d("ActivityUtil", "finishAll: finishing ${activity::class.java.simpleName}")
                // Activities already finishing are skipped, so finish() is not called on them a
                // second time.
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clearing outside the try runs even if an exception stopped the loop, so no entry
        // survives this call.
        activityList.clear()
    }

    /**
     * Finish all activities and navigate to main page in a fresh task
     * @param context Context
     */
    fun finishAllAndToMain(context: Context) {
        try {
            for (i in activityList.indices.reversed()) {
                val activity = activityList[i]
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activityList.clear()

        val intent = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK starts MainActivity as the only activity of a fresh task,
            // and NEW_TASK also lets a non-Activity context start it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Check if specific activity is at top of the task whose base is that activity
     * @param context Context
     * @param activityClass Target activity class
     * @return true if activity is at top
     */
    fun isActivityAtTop(context: Context, activityClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = activityManager.appTasks
        for (task in appTasks) {
            // Only the first task whose base matches is checked; if no base matches, the result is
            // false.
            if (task.taskInfo.baseActivity?.className == activityClass.name) {
                return task.taskInfo.topActivity?.className == activityClass.name
            }
        }
        return false
    }
}
