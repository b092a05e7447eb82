/*
 * Shows the signed-in user's profile and routes taps on its rows to other screens. Once attached,
 * the fragment builds a ProfileScreen from the view binding and observes the view model's user
 * data. Each emission fills the name, email and avatar. The screen's init block sets up every
 * click handler and the version label once, when the holder is created. Most destinations are
 * reached through the nav controller; the terms, licenses and logout actions start an activity or
 * a dialog instead.
 */
package com.beldavik.old.main.account.profile.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.startup.App
import app.common.ImageLoader
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.branches.BaseScreen
import app.profile.ProfileViewModel
import app.profile.session.NoOpClickListener
import app.profile.session.RemoveSessionClickListener
import login.domain.repository.LoginRepository
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentProfileBinding
import com.beldavik.old.core.submodules.sign_tos.EvriViaActivity
import javax.inject.Inject

class ProfileFragment : BaseFragment() {

    val viewModel by viewModels<ProfileViewModel>()
    val binding: FragmentProfileBinding by viewBinding()
    override val config: ScreenName get() = ScreenName.Profile

    /**
     * Declared lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: LoginRepository

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected members are set by the time the base class's
        // attach logic runs.
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // An emission whose data is null leaves the fields as they are.
        viewModel.userLiveData.observe(viewLifecycleOwner, {
            if (it.data != null) {
                // The cast holds because createHolder always returns a ProfileScreen; if
                // createHolder returns another BaseScreen, this line throws ClassCastException.
                val screen = screen as ProfileScreen
                it.data?.let { user ->
                    screen.nameText.text = user.fullName()
                    screen.emailText.text = user.email
                    val imageLoader = ImageLoader.from(screen.context)
                    imageLoader.url = user.avatarUrl
                    imageLoader.circle = true
                    // The text is set only when the user has a name, so a null name leaves the
                    // loader's text unset.
                    user.name?.let { name -> imageLoader.text = name }
                    imageLoader.into(screen.avatarImage)
                    imageLoader.load()
                }
            }
        })
    }

    override fun getLayoutRes(): Int = R.layout.fragment_profile

    override fun createHolder(view: View): BaseScreen = ProfileScreen(this, binding)

    inner class ProfileScreen(
        source: ScreenContext,
        view: FragmentProfileBinding
    ) : BaseScreen(source, view.root) {

        init {
            //region Section add handlers
            view.dataView.setOnClickListener {
                // Every handler calls navigate through navController?, so a tap does nothing when
                // no controller is available.
                navController?.navigate(R.id.action_profileFragment_to_profileDataFragment, Bundle(), null)
            }
            view.passwordRow.setOnClickListener {
                navController?.navigate(R.id.action_profileFragment_to_profilePasswordFragment, Bundle(), null)
            }
            view.paymentMethodRow.setOnClickListener {
                // Opens the shared list screen, passing the action to take after a choice and the
                // section title. Here the list is also filtered with setFilterByStripe(true),
                // which the calendar fallback leaves out.
                val transitionFragment = ProfileFragmentDirections
                    .actionProfileFragmentToEvteNorListFragment(
                        R.id.action_evteNorListFragment_to_paymentMethodFragment,
                        getString(R.string.profile_section_payment_method)
                    )
                    .setFilterByStripe(true)
                navController?.navigate(transitionFragment)
            }
            view.agreementsRow.setOnClickListener {
                navController?.navigate(R.id.action_profileFragment_to_agreementListFragment, Bundle(), null)
            }
            view.notificationSettingsRow.setOnClickListener {
                navController?.navigate(R.id.action_profileFragment_to_profileNotificationsFragment, Bundle(), null)
            }
            view.calendarRow.setOnClickListener {
                // With a known active user id the calendar opens directly. With a null id the list
                // screen is shown first, carrying the calendar action and its title.
                val profileId = viewModel.activeUserId
                if (profileId != null) {
                    navController?.navigate(
                        ProfileFragmentDirections.actionProfileFragmentToProfileCalendarFragment(
                            profileId
                        )
                    )
                } else {
                    val transitionFragment = ProfileFragmentDirections
                        .actionProfileFragmentToEvteNorListFragment(
                            R.id.action_evteNorListFragment_to_profileCalendarFragment,
                            getString(R.string.profile_section_calendar)
                        )
                    navController?.navigate(transitionFragment)
                }
            }

            view.tosButton.setOnClickListener {
                EvriViaActivity.start(
                    this@ProfileFragment,
                    null,
                    false,
                    1050
                )
            }

            view.openSourceLicensesButton.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        OssLicensesMenuActivity::class.java
                    )
                )
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.profile_license_title))
            }

            view.logoutButton.setOnClickListener {
                // The positive button delegates session removal to RemoveSessionClickListener. The
                // negative button uses NoOpClickListener, so cancelling only dismisses the dialog.
                MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                    .setMessage(R.string.profile_alert_session_remove)
                    .setPositiveButton(
                        R.string.global_accept,
                        RemoveSessionClickListener(this@ProfileFragment)
                    )
                    .setNegativeButton(
                        R.string.global_cancel,
                        NoOpClickListener
                    ).create().show()
            }


            //endregion

            //region Section set texts
            // Fixed values are used when the package info can't be read
            val versionNumber: Long = try {
                val pInfo = App.context.packageManager.getPackageInfo(App.context.packageName, 0)
                // longVersionCode exists only from API 28 (P); older devices read the int
                // versionCode, widened to Long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pInfo.longVersionCode
                } else {
                    pInfo.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Used only when the package manager can't find this app's own package name.
                1619006975L
            }
            // Reads the package info a second time on its own, so the name and the number each
            // fall back separately.
            val versionName: String = try {
                val pInfo = App.context.packageManager.getPackageInfo(App.context.packageName, 0)
                pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "5.0.43"
            }
            // The format string takes the version name first and the version number second, for
            // example "5.0.43" and 1619006975 when both lookups fail.
            view.textViewProfileVersion.text = getString(
                R.string.profile_version,
                versionName,
                versionNumber
            )
            //endregion
        }

        //region Section view filling
        var avatarImage = view.imageViewProfileImage
        // Property initializers and init blocks run in declaration order, so these fields are
        // assigned after the init block above. That is why the init block reads the binding
        // parameter and not these fields.
        var nameText = view.imageViewProfileName
        var emailText = view.imageViewProfileEmail
        var menuIcons = arrayOf(
            view.imageViewProfileInfoAgreements,
            view.imageViewProfilePassword,
            view.imageViewProfilePaymentMethod,
            view.imageViewProfileNotificationSettings,
            view.imageViewProfileCalendar
        )
        var versionText = view.textViewProfileVersion
        //endregion

        override val toolbarType: ToolbarListener.ToolbarMode get() = ToolbarListener.ToolbarMode.BACK

        // A getter, so the string is resolved each time the title is read, not once at
        // construction.
        override val title: String get() = getString(R.string.profile_title)
    }
}
