/*
 * Shows the calendar link for one subscription and lets the user turn it on or off, copy it, or
 * open it in Google Calendar. On view creation the fragment observes calendarReady and
 * calendarName from the view model, then hands it the subscription id from the navigation
 * arguments. The inner Holder wires the buttons: enable and disable attach new resource sources to
 * the view model's suscriptionCalendar, while copy and add act only on the link text shown on
 * screen. Every observer casts screen to Holder, so screen must be the Holder built by
 * createHolder.
 */
package com.beldavik.old.main.account.profile.calendar

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.common.ScreenName
import app.data.repository.SubscriptionCalendarResource
import app.data.repository.SuscriptionCalendarResource
import app.data.repository.SubscriptionCancelResource
import app.data.resource.ResourceStatus as Status
import app.data.resource.ValueLiveData
import app.network.result.Resource
import app.profile.calendar.CalendarLoadObserver
import app.profile.calendar.CalendarResultObserver
import app.profile.calendar.ProfileCalendarFragmentArgs
import app.profile.calendar.SubscriptionCalendarViewModel
import app.ui.dialog.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentProfileCalendarBinding
import com.beldavik.old.core.presentation.helper.SuscriptionCalendar

class ProfileCalendarFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the subscription id and calendar state survive
     * configuration changes.
     */
    val viewModel: SubscriptionCalendarViewModel by viewModels()
    private val binding by viewBinding(FragmentProfileCalendarBinding::bind)

    /**
     * Observers tied to the view lifecycle are removed when the view is destroyed, so a recreated
     * view does not get duplicate callbacks.
     */
    private fun getViewOwner() = viewLifecycleOwner

    override val config: ScreenName get() {
        return ScreenName.ProfileCalendario
    }

    override fun createHolder(view: View): BaseScreen {
        return Holder(this, binding)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_profile_calendar
    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        // A null result or any status other than the three handled ones falls through to the empty
        // else branch and leaves the screen as is.
        viewModel.calendarReady.observe(getViewOwner()) { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    (screen as Holder).hideLoading()
                    // SUCCESS is expected to carry a non-null Boolean; null data throws here.
                    val isActive = result.data!!

                    (screen as Holder).apply {
                        // Exactly one of the two containers is visible after a success, chosen by
                        // whether the calendar is active.
                        if (isActive) {
                            enabledLinkContainer.visibility = View.VISIBLE
                            disabledLinkContainer.visibility = View.GONE
                        } else {
                            disabledLinkContainer.visibility = View.VISIBLE
                            enabledLinkContainer.visibility = View.GONE
                        }
                    }
                }
                Status.LOADING -> {
                    (screen as Holder).showLoading()
                }
                Status.ERROR -> {
                    (screen as Holder).hideLoading()
                    (screen as Holder).showError(result.error)
                }
                else -> {
                }
            }
        }

        viewModel.calendarName.observe(getViewOwner()) { linkResource ->
            (screen as Holder).linkText.text = linkResource
        }

        // Checked before writing so a recreated view with the same id, say 7 again, does not emit
        // a new value to suscriptionId observers.
        val suscriptionId = ProfileCalendarFragmentArgs.fromBundle(requireArguments()).suscriptionId
        if (viewModel.suscriptionId.value != suscriptionId) {
            viewModel.suscriptionId.value = suscriptionId
        }
    }

    inner class Holder(source: ScreenContext, view: FragmentProfileCalendarBinding) : BaseScreen(source, view.root) {
        val disabledLinkContainer: View = view.viewProfileLinkDisabled
        val enabledLinkContainer: View = view.viewProfileLinkEnabled
        val linkText: TextView = view.textViewProfileCalendarLink
        val disclaimerText: TextView = view.textViewProfileCalendarEnableGoogleCalendarDisclaimer
        val enableButton: com.google.android.material.button.MaterialButton = view.buttonProfileCalendarEnable
        val addToCalendarButton: com.google.android.material.button.MaterialButton = view.buttonProfileCalendarAddGoogleCalendar
        val copyButton: MaterialButton = view.buttonProfileCalendarCopy
        val rootView: View get() = this.view

        /**
         * Both containers start hidden, so neither state shows until the first SUCCESS arrives.
         */
        init {
            disabledLinkContainer.visibility = View.GONE
            enabledLinkContainer.visibility = View.GONE
            // Without this movement method, links in the disclaimer text would render but not
            // respond to taps.
            disclaimerText.movementMethod = LinkMovementMethod.getInstance()
            enableButton.setOnClickListener {
                val model = viewModel
                val id = model.suscriptionId.value
                // No id yet means the click does nothing.
                if (id != null) {
                    // Each click builds a new resource and adds its result as another source, with
                    // CalendarResultObserver handling what it emits.
                    model.suscriptionCalendar.addSource(
                        SuscriptionCalendarResource(id).result,
                        CalendarResultObserver(model)
                    )
                }
            }
            view.buttonProfileCalendarDisable.setOnClickListener {
                val model = viewModel
                try {
                    val calendar = model.suscriptionCalendar
                    // The id to cancel comes from the data currently held in suscriptionCalendar,
                    // not from the navigation argument.
                    val id = calendar.value?.data?.id
                    // Without a subscription id an empty source is added instead
                    val cancelSource: LiveData<out Resource<*>> =
                        id?.let { SubscriptionCancelResource(it).result } ?: ValueLiveData()
                    calendar.addSource(cancelSource, CalendarLoadObserver(model))
                } catch (e: NullPointerException) {
                    // ignored
                }
            }
            copyButton.setOnClickListener {
                // activity!! throws if the fragment is detached when the click arrives.
                val clipboardManager: ClipboardManager =
                    activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Copies whatever linkText shows at click time, which is empty until calendarName
                // has emitted.
                val clipData: ClipData = ClipData.newPlainText("CalendarURL", linkText.text)
                clipboardManager.setPrimaryClip(clipData)

                val copySuccessMsg: String = getString(R.string.profile_calendar_copy_success)
                Snackbar.make(rootView, copySuccessMsg, Snackbar.LENGTH_SHORT).show()
            }

            addToCalendarButton.setOnClickListener {
                val linkURL: String = "https://calendar.google.com/calendar/r?cid=" + linkText.text
                val intent: Intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(linkURL)

                startActivity(intent)
            }
        }

        /**
         * BACK mode gives this screen a back action in the toolbar rather than another toolbar
         * style.
         */
        override val toolbarType: ToolbarListener.ToolbarMode get() {
            return ToolbarListener.ToolbarMode.BACK
        }

        override val title: String get() {
            return getString(R.string.profile_section_calendar)
        }

    }

}
