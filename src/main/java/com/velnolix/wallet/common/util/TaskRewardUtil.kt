/*
 * Turns backend task data (an event flag string, a numeric or string task type, status and
 * progress numbers) into localized titles, button labels, progress lines and reward text for the
 * task screens. Nearly every public method first passes the flag through normalizeEventFlag and
 * then chooses a string resource with a when over the EVENT_ constants. Unknown flags fall back to
 * task-type lookups. Progress numbers go through formatTaskValue and formatTaskTarget, so null or
 * blank input prints as "0". The object holds no state, so its methods can be called in any order
 * from any screen that has a Context.
 */
package com.velnolix.wallet.common.util

import android.app.Activity
import android.content.Context
import com.velnolix.wallet.R

/**
 * Stateless singleton; every member reads only its arguments and string resources.
 */
object TaskRewardUtil {

    /**
     * Event flags are compared in trimmed lowercase, so these constants must stay lowercase to
     * ever match a normalized flag.
     */
    const val EVENT_REAL_NAME_AUTH = "real_name_auth"
    const val EVENT_BUY_GUIDE = "buy_guide"
    const val EVENT_SELL_GUIDE = "sell_guide"
    const val EVENT_SUCCESS_BUY = "success_buy"
    const val EVENT_SUCCESS_SELL = "success_sell"
    const val EVENT_INVITATION_MEMBER = "invitation_member"
    const val EVENT_NET_BUY_SELL_AMOUNT = "net_buy_sell_amount"
    const val EVENT_INVITATION_AND_SUCCESS_TRADE = "invitation_and_success_trade"
    const val EVENT_BUY_AMOUNT = "buy_amount"
    const val EVENT_BUY_TRANSACTION_VOLUME = "buy_transaction_volume"

    /**
     * Returns the flag trimmed and lowercased, or null for null input; for example " Buy_Amount "
     * becomes "buy_amount". Both when branches give that same value, so callers can match the
     * result directly against the EVENT_ constants.
     */
    fun normalizeEventFlag(eventFlag: String?): String? {
        return when (eventFlag?.trim()?.lowercase()) {
            EVENT_BUY_AMOUNT -> EVENT_BUY_AMOUNT
            else -> eventFlag?.trim()?.lowercase()
        }
    }

    /**
     * Builds the filter choices as (flag, label) pairs; the first pair has a null flag and stands
     * for showing every task. EVENT_BUY_AMOUNT has no entry of its own, and
     * EVENT_BUY_TRANSACTION_VOLUME uses the purchase-amount label.
     */
    fun getTaskFilterList(context: Activity): List<Pair<String?, String>> {
        return listOf(
            null to context.getString(R.string.task_list_choose_type_all),
            EVENT_REAL_NAME_AUTH to context.getString(R.string.str_task_type_list_item_1),
            EVENT_BUY_GUIDE to context.getString(R.string.str_task_type_list_item_2),
            EVENT_SELL_GUIDE to context.getString(R.string.str_task_type_list_item_3),
            EVENT_SUCCESS_BUY to context.getString(R.string.str_task_type_list_item_4),
            EVENT_SUCCESS_SELL to context.getString(R.string.str_task_type_list_item_5),
            EVENT_INVITATION_MEMBER to context.getString(R.string.str_invitation_member),
            EVENT_NET_BUY_SELL_AMOUNT to context.getString(R.string.str_valid_transaction_volume_tasks),
            EVENT_INVITATION_AND_SUCCESS_TRADE to context.getString(R.string.str_invite_new_users_and_trade),
            EVENT_BUY_TRANSACTION_VOLUME to context.getString(R.string.str_purchase_transaction_amount)
        )
    }

    /**
     * taskType is an Int here, unlike the String codes other methods take; it changes the two
     * guide titles when it equals 1, and it only drives the result when the flag is unknown.
     */
    fun getTitleByEventFlag(
        context: Context,
        eventFlag: String?,
        taskType: Int = 0
    ): String {
        return when (normalizeEventFlag(eventFlag)) {
            EVENT_REAL_NAME_AUTH -> context.getString(R.string.str_task_type_list_item_1)
            EVENT_BUY_GUIDE -> {
                // taskType 1 swaps the buying-guide title for the homeTip56 text; any other value
                // keeps the list label.
                if (taskType == 1) {
                    context.getString(R.string.homeTip56)
                } else {
                    context.getString(R.string.str_task_type_list_item_2)
                }
            }
            EVENT_SELL_GUIDE -> {
                if (taskType == 1) {
                    context.getString(R.string.homeTip57)
                } else {
                    context.getString(R.string.str_task_type_list_item_3)
                }
            }
            EVENT_SUCCESS_BUY -> context.getString(R.string.str_task_type_list_item_4)
            EVENT_SUCCESS_SELL -> context.getString(R.string.str_task_type_list_item_5)
            EVENT_INVITATION_MEMBER -> context.getString(R.string.str_invitation_member)
            EVENT_NET_BUY_SELL_AMOUNT -> context.getString(R.string.str_valid_transaction_volume_tasks)
            EVENT_INVITATION_AND_SUCCESS_TRADE -> context.getString(R.string.str_invite_new_users_and_trade)
            // Both buy-amount flags map to the same purchase-amount title, so the two event kinds
            // look the same here.
            EVENT_BUY_AMOUNT -> context.getString(R.string.str_purchase_transaction_amount)
            EVENT_BUY_TRANSACTION_VOLUME -> context.getString(R.string.str_purchase_transaction_amount)
            else -> getTitleByTaskType(context, taskType)
        }
    }

    /**
     * Status wins over the flag: 1 and 2 return fixed status labels whatever the event, and only
     * other statuses look at the flag and then the string task type.
     */
    fun getBeginnerTaskButtonText(
        context: Context,
        status: Int,
        eventFlag: String?,
        taskType: String?
    ): String {
        return when {
            status == 1 -> context.getString(R.string.task_status_1)
            status == 2 -> context.getString(R.string.task_status_2)
            else -> when (normalizeEventFlag(eventFlag)) {
                EVENT_REAL_NAME_AUTH -> context.getString(R.string.mine_to_real_name)
                // Both guide flags share the same to_guild label.
                EVENT_BUY_GUIDE -> context.getString(R.string.to_guild)
                EVENT_SELL_GUIDE -> context.getString(R.string.to_guild)
                else -> getPendingTaskButtonTextByTaskType(context, taskType)
            }
        }
    }

    /**
     * Same status-first order as the beginner button, but every known flag gets its own label.
     * Invitation and invitation-with-trade share task_type_6, and the three buy-related flags
     * share task_type_1.
     */
    fun getRegularTaskButtonText(
        context: Context,
        status: Int,
        eventFlag: String?,
        taskType: String?
    ): String {
        return when {
            status == 1 -> context.getString(R.string.task_status_1)
            status == 2 -> context.getString(R.string.task_status_2)
            else -> when (normalizeEventFlag(eventFlag)) {
                EVENT_REAL_NAME_AUTH -> context.getString(R.string.str_task_type_list_item_1)
                EVENT_BUY_GUIDE -> context.getString(R.string.str_task_type_list_item_2)
                EVENT_SELL_GUIDE -> context.getString(R.string.str_task_type_list_item_3)
                EVENT_SUCCESS_BUY -> context.getString(R.string.task_type_1)
                EVENT_SUCCESS_SELL -> context.getString(R.string.task_type_2)
                EVENT_INVITATION_MEMBER -> context.getString(R.string.task_type_6)
                EVENT_NET_BUY_SELL_AMOUNT -> context.getString(R.string.task_type_7)
                EVENT_INVITATION_AND_SUCCESS_TRADE -> context.getString(R.string.task_type_6)
                EVENT_BUY_AMOUNT -> context.getString(R.string.task_type_1)
                EVENT_BUY_TRANSACTION_VOLUME -> context.getString(R.string.task_type_1)
                else -> getPendingTaskButtonTextByTaskType(context, taskType)
            }
        }
    }

    /**
     * Category 1 returns only the title and prefers the backend title when it reads as text. Every
     * other category formats "title, current, target" through task_daily_title_format and lets the
     * event flag win over the backend title.
     */
    fun getBenefitsTaskTitle(
        context: Context,
        eventFlag: String?,
        taskType: String?,
        taskCategory: Int,
        fallbackTitle: String,
        taskCurrentNum: String?,
        taskTargetNum: Double?
    ): String {
        if (taskCategory == 1) {
            return resolveTaskDisplayTitle(
                context = context,
                eventFlag = eventFlag,
                taskType = taskType,
                fallbackTitle = fallbackTitle,
                preferFallbackTitle = true
            )
        }

        // Unlike formatTaskValue, a non-blank current number is passed through unformatted; null
        // or blank becomes "0".
        val currentText = taskCurrentNum?.takeIf { it.isNotBlank() } ?: "0"
        val targetText = formatTaskTarget(taskTargetNum)
        // preferFallbackTitle is false here, so a known event flag always supplies the localized
        // title even when fallbackTitle is readable.
        val displayTitle = getBenefitsTaskDisplayTitle(context, eventFlag, taskType, fallbackTitle, false)

        return context.getString(
            R.string.task_daily_title_format,
            displayTitle,
            currentText,
            targetText
        )
    }

    /**
     * Formats any reward value through its toString, with null treated as "0", and always appends
     * " RUP". With withPrefix true a reward of 5 yields "+", the AmountUtil text for "5", then "
     * RUP".
     */
    fun formatTaskReward(reward: Any?, withPrefix: Boolean = false): String {
        val rewardText =
            AmountUtil.formatAmountUpTo2Decimal(reward?.toString() ?: "0", false)
        val prefix = if (withPrefix) "+" else ""
        return "${prefix}${rewardText} RUP"
    }

    /**
     * Public entry that forwards straight to resolveTaskDisplayTitle, so callers choose whether a
     * readable backend title beats the flag-based label.
     */
    fun getBenefitsTaskDisplayTitle(
        context: Context,
        eventFlag: String?,
        taskType: String?,
        fallbackTitle: String,
        preferFallbackTitle: Boolean
    ): String {
        return resolveTaskDisplayTitle(
            context = context,
            eventFlag = eventFlag,
            taskType = taskType,
            fallbackTitle = fallbackTitle,
            preferFallbackTitle = preferFallbackTitle
        )
    }

    /**
     * Builds the one-line progress text for a benefits task. The argument order for each template
     * must match that resource's placeholders, and several templates take four values.
     */
    fun getBenefitsTaskProgressTitle(
        context: Context,
        eventFlag: String?,
        taskTarget: Int?,
        taskCycle: String?,
        taskCurrentNum: String?,
        taskTargetNum: Double?,
        invitationCount: Int?,
        currentAmount: String?
    ): String {
        val currentText = formatTaskValue(taskCurrentNum)
        val targetText = formatTaskTarget(taskTargetNum)
        // A null or blank cycle formats to "0", which below selects the non-streak template.
        val cycleText = formatTaskValue(taskCycle)

        return when (normalizeEventFlag(eventFlag)) {
            EVENT_BUY_AMOUNT -> {
                // The streak template is used only when taskTarget is 1 and a cycle is present.
                // For example, taskTarget 1 with cycle "3" passes (current, target, "0", cycle);
                // taskTarget 2 passes only (current, target).
                val resId = if (taskTarget == 1 && cycleText != "0") {
                    R.string.task_type_buy_amount_streak_title
                } else {
                    R.string.task_type_buy_amount_today_title
                }
                val args = if (taskTarget == 1 && cycleText != "0") {
                    // The third argument is always the literal "0" and not a count from the task
                    // data.
                    arrayOf(currentText, targetText, "0", cycleText)
                } else {
                    arrayOf(currentText, targetText)
                }
                context.getString(resId, *args)
            }

            // taskTarget 1 picks the buy-count template; any other value, null included, picks the
            // buy-amount template.
            EVENT_SUCCESS_BUY -> context.getString(
                if (taskTarget == 1) {
                    R.string.task_type_buy_tile
                } else {
                    R.string.task_type_buy_money_title
                },
                currentText,
                targetText
            )

            EVENT_SUCCESS_SELL -> context.getString(
                if (taskTarget == 1) {
                    R.string.task_type_sell_tile
                } else {
                    R.string.task_type_sell_money_title
                },
                currentText,
                targetText
            )

            EVENT_BUY_GUIDE -> context.getString(R.string.str_task_type_list_item_2)

            // Four values in this order: the formatted currentAmount, the target, the current
            // number and the invitation count, where a null count becomes "0".
            EVENT_BUY_TRANSACTION_VOLUME -> context.getString(
                R.string.str_purchase_transaction_amount_title,
                formatTaskValue(currentAmount),
                targetText,
                currentText,
                invitationCount?.toString() ?: "0"
            )

            EVENT_INVITATION_MEMBER -> context.getString(
                R.string.task_type_invite_user_title,
                currentText,
                targetText
            )

            EVENT_SELL_GUIDE -> context.getString(R.string.str_task_type_list_item_3)

            EVENT_NET_BUY_SELL_AMOUNT -> context.getString(
                R.string.task_type_effective_transaction_amount_title,
                currentText,
                targetText
            )

            // Argument order differs from the other two-value templates: current, then invitation
            // count, then target.
            EVENT_INVITATION_AND_SUCCESS_TRADE -> context.getString(
                R.string.task_type_invite_and_success_trade_title,
                currentText,
                invitationCount?.toString() ?: "0",
                targetText
            )

            // Unknown or null flags reach the else branch and get the generic
            // str_task_type_list_item_0 label.
            EVENT_REAL_NAME_AUTH -> context.getString(R.string.str_task_type_list_item_1)

            else -> context.getString(R.string.str_task_type_list_item_0)
        }
    }

    /**
     * Builds daily-task descriptions. Only five flags have their own template; all others fall
     * through to a check on the string task type.
     */
    fun getDailyTaskDescription(
        context: Context,
        eventFlag: String?,
        taskType: String?,
        taskTarget: Int?,
        taskCycle: String?,
        taskCurrentNum: String?,
        taskTargetNum: Double?,
        invitationCount: Int?,
        currentAmount: String?
    ): String {
        val currentText = formatTaskValue(taskCurrentNum)
        val targetText = formatTaskTarget(taskTargetNum)
        val cycleText = formatTaskValue(taskCycle)

        return when (normalizeEventFlag(eventFlag)) {
            // Uses the same streak rule as the progress title: taskTarget 1 with a non-"0" cycle
            // spreads four values, otherwise two. The resource choice and the argument array must
            // use the same condition, or the placeholder count will not match.
            EVENT_BUY_AMOUNT -> context.getString(
                if (taskTarget == 1 && cycleText != "0") {
                    R.string.task_daily_buy_amount_with_streak
                } else {
                    R.string.task_daily_buy_amount_of
                },
                *if (taskTarget == 1 && cycleText != "0") {
                    arrayOf(currentText, targetText, "0", cycleText)
                } else {
                    arrayOf(currentText, targetText)
                }
            )

            EVENT_SUCCESS_BUY -> context.getString(
                R.string.task_daily_buy_times_today,
                currentText,
                targetText
            )

            EVENT_SUCCESS_SELL -> context.getString(
                R.string.task_daily_sell_times_today,
                currentText,
                targetText
            )

            // Same four-value order as the progress title: amount, target, current, invitations.
            EVENT_BUY_TRANSACTION_VOLUME -> context.getString(
                R.string.task_daily_purchase_transaction_amount,
                formatTaskValue(currentAmount),
                targetText,
                currentText,
                invitationCount?.toString() ?: "0"
            )

            // Flags such as invitation_member, the guides and real-name auth fall to the else
            // branch and are labelled by task type, not by flag.
            EVENT_NET_BUY_SELL_AMOUNT -> context.getString(
                R.string.task_daily_valid_transaction_amount,
                currentText,
                targetText
            )

            else -> when (taskType?.trim()) {
                "1" -> context.getString(R.string.task_daily_buy_times_today, currentText, targetText)
                "2" -> context.getString(R.string.task_daily_sell_times_today, currentText, targetText)
                else -> getRewardTypeLabel(context, taskType)
            }
        }
    }

    /**
     * Short meta line for VIP task cards; the templates are shared between flags, so the meaning
     * of each placeholder depends on the branch that fills it.
     */
    fun getVipTaskMetaText(
        context: Context,
        eventFlag: String?,
        taskTarget: Int?,
        taskCycle: String?,
        taskCurrentNum: String?,
        taskTargetNum: Double?,
        invitationCount: Int?,
        currentAmount: String?
    ): String {
        val currentText = formatTaskValue(taskCurrentNum)
        val targetText = formatTaskTarget(taskTargetNum)
        val cycleText = formatTaskValue(taskCycle)
        // Computed once because two branches below need the count; null becomes "0".
        val invitationText = invitationCount?.toString() ?: "0"

        return when (normalizeEventFlag(eventFlag)) {
            EVENT_BUY_AMOUNT -> {
                // Streak shape as elsewhere: four values only when taskTarget is 1 and a cycle
                // exists.
                if (taskTarget == 1 && cycleText != "0") {
                    context.getString(
                        R.string.task_vip_meta_progress_streak,
                        currentText,
                        targetText,
                        "0",
                        cycleText
                    )
                } else {
                    context.getString(R.string.task_vip_meta_progress, currentText, targetText)
                }
            }

            // Reuses the streak template's four slots for the amount, target, current count and
            // invitations, unconditionally for this flag.
            EVENT_BUY_TRANSACTION_VOLUME -> context.getString(
                R.string.task_vip_meta_progress_streak,
                formatTaskValue(currentAmount),
                targetText,
                currentText,
                invitationText
            )

            // Order is current, invitations, target, matching the users-and-trades template.
            EVENT_INVITATION_AND_SUCCESS_TRADE -> context.getString(
                R.string.task_vip_meta_users_trades,
                currentText,
                invitationText,
                targetText
            )

            else -> context.getString(R.string.task_vip_meta_progress, currentText, targetText)
        }
    }

    /**
     * Maps string task-type codes "1" to "5" to type labels after trimming whitespace; null, blank
     * or any other code gives the generic task label.
     */
    fun getRewardTypeLabel(context: Context, taskType: String?): String {
        return when (taskType?.trim()) {
            "1" -> context.getString(R.string.task_page_type_buy)
            "2" -> context.getString(R.string.task_page_type_sell)
            "3" -> context.getString(R.string.task_page_type_check_in)
            "4" -> context.getString(R.string.task_page_type_real_name_verification)
            "5" -> context.getString(R.string.task_page_type_beginner_guide)
            else -> context.getString(R.string.task_page_type_task)
        }
    }

    /**
     * Turns an event flag into the string task-type code, for example "success_sell" gives "2".
     * buy_amount shares "1" with success_buy, and unknown or null flags give null.
     */
    fun mapEventFlagToTaskType(eventFlag: String?): String? {
        return when (normalizeEventFlag(eventFlag)) {
            EVENT_SUCCESS_BUY -> "1"
            EVENT_SUCCESS_SELL -> "2"
            EVENT_INVITATION_MEMBER -> "3"
            EVENT_REAL_NAME_AUTH -> "4"
            EVENT_BUY_GUIDE -> "5"
            EVENT_SELL_GUIDE -> "6"
            EVENT_NET_BUY_SELL_AMOUNT -> "7"
            EVENT_INVITATION_AND_SUCCESS_TRADE -> "8"
            EVENT_BUY_AMOUNT -> "1"
            EVENT_BUY_TRANSACTION_VOLUME -> "9"
            else -> null
        }
    }

    /**
     * Int codes 1 to 9 here follow the same numbering that mapEventFlagToTaskType produces, so a
     * code from that method maps back to a matching title. 0 and other values give the generic
     * label.
     */
    private fun getTitleByTaskType(context: Context, taskType: Int): String {
        return when (taskType) {
            1 -> context.getString(R.string.str_task_type_list_item_4)
            2 -> context.getString(R.string.str_task_type_list_item_5)
            3 -> context.getString(R.string.str_invitation_member)
            4 -> context.getString(R.string.str_task_type_list_item_1)
            5 -> context.getString(R.string.str_task_type_list_item_2)
            6 -> context.getString(R.string.str_task_type_list_item_3)
            7 -> context.getString(R.string.str_valid_transaction_volume_tasks)
            8 -> context.getString(R.string.str_invite_new_users_and_trade)
            9 -> context.getString(R.string.str_purchase_transaction_amount)
            else -> context.getString(R.string.str_task_type_list_item_0)
        }
    }

    /**
     * Double.toString gives text such as "10.0" for 10, which is passed to AmountUtil for display;
     * null becomes "0" without calling it.
     */
    private fun formatTaskTarget(value: Double?): String {
        return value?.let { AmountUtil.formatAmountUpTo2Decimal(it.toString(), false) } ?: "0"
    }

    /**
     * Null or blank input returns "0" directly; only non-blank text reaches AmountUtil.
     */
    private fun formatTaskValue(value: String?): String {
        return value?.takeIf { it.isNotBlank() }?.let { AmountUtil.formatAmountUpTo2Decimal(it, false) } ?: "0"
    }

    /**
     * Fallback button text by string code; "5" and "6" share the guide label, and unknown codes,
     * null included, get the generic go action.
     */
    private fun getPendingTaskButtonTextByTaskType(context: Context, taskType: String?): String {
        return when (taskType?.trim()) {
            "1" -> context.getString(R.string.task_type_1)
            "2" -> context.getString(R.string.task_type_2)
            "3" -> context.getString(R.string.task_type_3)
            "4" -> context.getString(R.string.str_task_type_list_item_1)
            "5" -> context.getString(R.string.to_guild)
            "6" -> context.getString(R.string.to_guild)
            "7" -> context.getString(R.string.task_type_7)
            else -> context.getString(R.string.task_action_go)
        }
    }

    /**
     * Resolves a title in three steps: a readable backend title when preferred, then the flag's
     * localized label, then for unknown flags the readable backend title or the task-type label.
     */
    private fun resolveTaskDisplayTitle(
        context: Context,
        eventFlag: String?,
        taskType: String?,
        fallbackTitle: String,
        preferFallbackTitle: Boolean
    ): String {
        // Trimmed once and used in both places, so the title returned never carries outer
        // whitespace.
        val normalizedFallbackTitle = fallbackTitle.trim()
        // When preferred, a readable backend title wins before the flag is consulted at all.
        if (preferFallbackTitle && isReadableFallbackTitle(normalizedFallbackTitle)) {
            return normalizedFallbackTitle
        }
        return when (normalizeEventFlag(eventFlag)) {
            EVENT_REAL_NAME_AUTH -> context.getString(R.string.task_page_type_real_name_verification)
            EVENT_BUY_GUIDE -> context.getString(R.string.task_page_buying_guide)
            EVENT_SELL_GUIDE -> context.getString(R.string.task_page_selling_guide)
            EVENT_SUCCESS_BUY -> context.getString(R.string.task_page_type_buy)
            EVENT_SUCCESS_SELL -> context.getString(R.string.task_page_type_sell)
            // Both invitation flags share the invite-new-members title.
            EVENT_INVITATION_MEMBER,
            EVENT_INVITATION_AND_SUCCESS_TRADE -> context.getString(R.string.str_invite_new_members)
            EVENT_NET_BUY_SELL_AMOUNT -> context.getString(R.string.str_valid_transaction_volume_tasks)
            // Both buy-amount flags share the buy label with success_buy.
            EVENT_BUY_AMOUNT,
            EVENT_BUY_TRANSACTION_VOLUME -> context.getString(R.string.task_page_type_buy)
            else -> {
                // Unknown event: keep the backend title if it reads as text, else label by task type
                if (isReadableFallbackTitle(normalizedFallbackTitle)) {
                    normalizedFallbackTitle
                } else {
                    getRewardTypeLabel(context, taskType)
                }
            }
        }
    }

    /**
     * A title counts as readable only if it is non-blank, contains at least one ASCII letter and
     * does not look like a key. "Daily Buy" passes, "task_buy_1" fails as a key, and text with no
     * Latin letters fails the letter check.
     */
    private fun isReadableFallbackTitle(value: String): Boolean {
        return value.isNotBlank() && isEnglishLikeText(value) && !isBackendKeyLike(value)
    }

    /**
     * True when any character is an ASCII letter; "123abc" passes and "123" does not.
     */
    private fun isEnglishLikeText(value: String): Boolean {
        return value.any { it in 'A'..'Z' || it in 'a'..'z' }
    }

    // Matches identifiers such as "snake_case_key" or "word_123"
    private fun isBackendKeyLike(value: String): Boolean {
        // Both patterns need at least one underscore and allow no spaces, and IGNORE_CASE makes
        // "Task_Buy" match as well; a single word such as "Buy" never matches.
        return value.matches(Regex("^[a-z0-9]+(_[a-z0-9]+)+$", RegexOption.IGNORE_CASE)) ||
                value.matches(Regex("^[a-z]+_\\d+$", RegexOption.IGNORE_CASE))
    }
}
