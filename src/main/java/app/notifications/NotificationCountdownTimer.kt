/*
 * Counts down a notification's remaining time and rewrites the holder's date text on each tick.
 * When time runs out, it asks the owner to remove the row. Ticks update the view only while the
 * owner's lifecycle is RESUMED. The text is formatted on Dispatchers.Default and assigned back
 * inside the lifecycle scope.
 */
package app.notifications

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.beldavik.old.core.data.local.model.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.Seconds

internal class NotificationCountdownTimer(
    private val owner: NotificationViewHolder,
    private val holder: NotificationViewHolder,
    notification: Notification,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        try {
            // A stale holder position can make removal throw; these two exception types are
            // swallowed so that a late finish does nothing.
            owner.onRemoveListener.invoke(holder.adapterPosition)
        } catch (e: IllegalStateException) {
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (owner.lifeCycle.lifecycle.currentState != Lifecycle.State.RESUMED) return

        owner.lifeCycle.lifecycleScope.launch {
            holder.date.text = withContext(Dispatchers.Default) {
                // Only whole seconds are shown: for example, 3,725,000 ms becomes 3725 s, which
                // normalizes to 1h 2m 5s.
                NotificationViewHolder.dateFormatter.print(
                    Period(Seconds.seconds((millisUntilFinished / 1000).toInt())).normalizedStandard(PeriodType.time())
                )
            }
        }
    }
}
