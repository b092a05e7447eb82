/*
 * Shows eight notification checkboxes, a push and an email option for each of four categories, and
 * keeps them in step with the view model's notification settings resource. The fragment observes
 * that resource and sends each status to the holder: loading disables the boxes, success fills and
 * re-enables them, and error goes to showError. After the boxes are filled, toggling any one of
 * them reads all eight states and passes them to SubscriptionRepository.setPreferences together
 * with the id of the loaded settings. NotificationSettingsObserver then watches the result. The
 * checkbox array and the array built from the settings must list the categories in the same order,
 * because they are matched by index.
 */
package com.beldavik.old.main.account.profile.notificationsSettings



import app.profile.notifications.NotificationSettingsObserver
import app.profile.notifications.NotificationSettingsViewModel
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentProfileNotificationsBinding
import app.common.ScreenName
import com.beldavik.old.core.data.local.model.NotificationSettings
import app.data.repository.SubscriptionRepository
import app.data.repository.setPreferences
import app.data.resource.ResourceStatus as Status
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener

class ProfileNotificationsFragment : BaseFragment() {

    /**
     * Fragment-scoped view model; it supplies the resource observed below and the settings id that
     * is read each time a change is saved.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels()

    private val binding: FragmentProfileNotificationsBinding by viewBinding()

    /**
     * Alias for the base screen property; the code below casts it to NotificationsSettingsHolder,
     * the type that createHolder returns.
     */
    private val holder: BaseScreen get() = screen

    override fun createHolder(view: View): BaseScreen =
        NotificationsSettingsHolder(this, binding)

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)

        // Each emission replaces what the checkboxes show, so a reload after a save redraws all
        // eight boxes.
        viewModel.notificationSettings.observe(lifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> (holder as NotificationsSettingsHolder).bindSettings(it.data)
                Status.ERROR -> (holder as NotificationsSettingsHolder).showError(it.error)
                // Loading binds null, which disables every box so it cannot be toggled while a
                // request is in flight.
                Status.LOADING -> (holder as NotificationsSettingsHolder).bindSettings(null)
                // A null resource has a null status and is ignored, so the boxes keep their last
                // state.
                null -> {
                }
            }
        })
    }

    override val config: ScreenName get() = ScreenName.ProfileNotifications
    override fun getLayoutRes(): Int = R.layout.fragment_profile_notifications

    // region Holder
    inner class NotificationsSettingsHolder(
        source: ScreenContext,
        view: FragmentProfileNotificationsBinding
    ) : BaseScreen(source, view.root) {

        /**
         * The index order is fixed: pairs of push then email for purchase confirmation, queue,
         * cancelation and promo. Index 0 is purchase push and index 7 is promo email.
         */
        val checkBoxes = arrayOf(
            view.checkBoxProfileNotificationsPurchaseConfirmPush, view.checkBoxProfileNotificationsPurchaseConfirmEmail,
            view.checkBoxProfileNotificationsQueuePush, view.checkBoxProfileNotificationsQueueEmail,
            view.checkBoxProfileNotificationsCancelPush, view.checkBoxProfileNotificationsCancelEmail,
            view.checkBoxProfileNotificationsPromoPush, view.checkBoxProfileNotificationsPromoEmail
        )

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK
        override val title: String
            get() = getString(R.string.profile_section_notifications)

        /**
         * Null disables the boxes and leaves their checked state alone; a settings object enables
         * them and rebinds both their values and their listeners.
         */
        fun bindSettings(settings: NotificationSettings?) = when (settings) {
            null -> checkBoxes.forEach { it.isEnabled = false }
            else -> {
                val list = with(settings) {
                    arrayOf(
                        purchaseConfirmPush, purchaseConfirmEmail,
                        queueAlertPush, queueAlertEmail,
                        cancelationAlertPush, cancelationAlertEmail,
                        promoPush, promoEmail
                    )
                }
                // Both arrays have eight entries, so checkBoxes.indices also indexes list.
                for (i in checkBoxes.indices) {
                    checkBoxes[i].isEnabled = true
                    // The listener is removed before isChecked is set, so filling the boxes from
                    // the server does not fire a save request.
                    checkBoxes[i].setOnCheckedChangeListener(null)
                    // A null field is shown as unchecked.
                    checkBoxes[i].isChecked = list[i] ?: false
                    // Any single toggle hands over the current state of all eight boxes;
                    // setPreferences sends the ones that changed.
                    checkBoxes[i].setOnCheckedChangeListener { _,_ ->
                        val values = with(holder as NotificationsSettingsHolder) {
                            // The states are read after the toggle has taken effect, so the box
                            // the user just changed sends its new value.
                            Array(checkBoxes.size) { checkBoxes[it].isChecked }
                        }
                        // The array indices map onto the request: for example, values[2] and
                        // values[3], the queue boxes, become reservePush and reserveEmail. The
                        // settings id is read from the view model's current value when the click
                        // happens, not when the boxes were bound.
                        SubscriptionRepository.setPreferences(
                            notificationSettingsId = viewModel.notificationSettings.value!!.data!!.id,
                            purchasePush = values[0],
                            purchaseEmail = values[1],
                            reservePush = values[2],
                            reserveEmail = values[3],
                            aboutCancelationPush = values[4],
                            aboutCancelationEmail = values[5],
                            promoPush = values[6],
                            promoEmail = values[7]
                        ).observe(lifecycleOwner, NotificationSettingsObserver(this@ProfileNotificationsFragment))
                    }
                }
            }
        }

    }
    // endregion

}
