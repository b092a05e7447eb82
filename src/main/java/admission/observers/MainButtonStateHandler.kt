/*
 * Renders the main book button from a Resource holding an AdmissionButtonState. Null or loading
 * hides the button, an error goes to the holder's error display, and a success maps each state to
 * text, tint, icon and click action through ButtonConfigurator, which also shows the button.
 * Sign-up, booking and queue clicks call back into the holder, sign-in goes to SignInNavigator and
 * the online session to JoinOnlineSessionAction.
 */
package admission.observers

import admission.observers.AdmissionViewModel.AdmissionButtonState
import com.beldavik.apilates.R
import app.network.result.Resource
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder
import app.data.resource.ResourceStatus

class MainButtonStateHandler(private val holder: ContentHolder) : (Resource<*>?) -> Unit {
    override fun invoke(state: Resource<*>?) {
        when {
            // Hiding while loading keeps the previous state's action from being clicked while a
            // new state is fetched.
            state == null || state.status == ResourceStatus.LOADING -> {
                holder.bookButton.hide()
            }

            state.status == ResourceStatus.ERROR -> {
                // The button is left as it was; only the error display changes.
                holder.showError(state.error)
            }

            else -> {
                // A success with null data returns early and leaves the button unchanged.
                when (state.data as AdmissionButtonState? ?: return) {
                    AdmissionButtonState.SIGN_IN -> {
                        ButtonConfigurator.configure(
                            button = holder.bookButton,
                            text = R.string.global_sign_in,
                            colorRes = R.color.booking_status_available,
                            icon = R.drawable.ic2_outline_account_circle_24,
                            action = SignInNavigator(holder.fragment)
                        )
                    }

                    AdmissionButtonState.SIGN_UP -> {
                        ButtonConfigurator.configure(
                            button = holder.bookButton,
                            text = R.string.branch_building_suscribe_to_center,
                            colorRes = R.color.booking_status_available,
                            icon = R.drawable.ic2_outline_account_circle_24,
                            action = { holder.centerRoomsNavigate() }
                        )
                    }

                    AdmissionButtonState.BOOK_IT -> {
                        ButtonConfigurator.configure(
                            button = holder.bookButton,
                            text = R.string.global_bookit,
                            colorRes = R.color.booking_status_available,
                            icon = R.drawable.ic2_outline_add_24,
                            action = { holder.bookNavigate() }
                        )
                    }

                    // For example, a SUCCESS carrying QUEUE shows the queue text with the
                    // full-status tint and calls queueNavigate on click; it differs from BOOK_IT
                    // only in text, tint and action.
                    AdmissionButtonState.QUEUE -> {
                        ButtonConfigurator.configure(
                            button = holder.bookButton,
                            text = R.string.global_queue,
                            colorRes = R.color.booking_status_full,
                            icon = R.drawable.ic2_outline_add_24,
                            action = { holder.queueNavigate() }
                        )
                    }

                    // Handled directly because configure always ends by showing the button.
                    AdmissionButtonState.HIDDEN -> {
                        holder.bookButton.hide()
                    }

                    // The only state tinted with the primary color and the only one passing
                    // enabled explicitly, with the same value as the default.
                    AdmissionButtonState.JOIN_ONLINE_SESSION -> {
                        val action = JoinOnlineSessionAction(holder.fragment)
                        ButtonConfigurator.configure(
                            button = holder.bookButton,
                            text = R.string.booking_join_online_session,
                            colorRes = R.color.primaryColor,
                            icon = R.drawable.ic_camera_white,
                            enabled = true,
                            action = action
                        )
                    }
                }
            }
        }
    }

}
