package app.notifications

import android.content.Context
import app.ui.branches.ItemViewHolder
import app.util.CommonUtils
import com.beldavik.databinding.RowNotificationBinding

/*
 * The notification row's views under the short names the holder reads them by (the names its
 * binding had in the released build).
 */
internal val RowNotificationBinding.b get() = negativeButton
internal val RowNotificationBinding.c get() = positiveButton
internal val RowNotificationBinding.d get() = contentCard
internal val RowNotificationBinding.e get() = icon
internal val RowNotificationBinding.f get() = inboxCard
internal val RowNotificationBinding.g get() = paymentCard
internal val RowNotificationBinding.h get() = purchaseCard
internal val RowNotificationBinding.i get() = text
internal val RowNotificationBinding.j get() = text2
internal val RowNotificationBinding.k get() = text3
internal val RowNotificationBinding.l get() = ticketCard
internal val RowNotificationBinding.m get() = view

/*
 * A card's embedded row follows the notification row's lifecycle: these are the row holder's
 * adapter callbacks under the names the notification holder forwards them by.
 */
internal fun ItemViewHolder<*>.setStateInitialized() = init()
internal fun ItemViewHolder<*>.setStateCreated() = onBindViewHolder()
internal fun ItemViewHolder<*>.setStateStarted() = onViewAttachedToWindow()
internal fun ItemViewHolder<*>.setStateDestroyed() = onViewDetachedFromWindow()

/** A colour resource resolved against the context's theme. */
internal fun CommonUtils.getColor(context: Context, colorRes: Int): Int = CommonUtils.resolveColor(context, colorRes)
