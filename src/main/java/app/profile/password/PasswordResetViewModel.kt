/*
 * Validates a password reset form reactively. Each input LiveData feeds an error LiveData, and the
 * three errors feed formValid. An error holds a localized message, or null when the field is fine.
 * resetPassword wraps the request in a cold flow, so nothing is sent until the flow is collected.
 */
package app.profile.password

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.di.repository.GetCurrentUser
import app.startup.App
import app.data.viewmodel.BaseViewModel
import com.beldavik.apilates.R
import kotlinx.coroutines.flow.flow
import login.domain.usecases.PasswordRequest

class PasswordResetViewModel constructor(
    val requestResetPasswordUseCase: PasswordRequest,
    val getCurrentUser: GetCurrentUser,
) : BaseViewModel() {
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val formValid = MediatorLiveData<Boolean>()
    val emailError = MediatorLiveData<String?>()
    val passwordError = MediatorLiveData<String?>()
    val confirmError = MediatorLiveData<String?>()

    init {
        // Each error source re-evaluates the whole form by reading the other two errors' current
        // values, so formValid is updated whichever field changes.
        formValid.addSource(emailError) {
            formValid.setValue(isFormValid(it, passwordError.value, confirmError.value))
        }
        formValid.addSource(passwordError) {
            formValid.setValue(isFormValid(emailError.value, it, confirmError.value))
        }
        formValid.addSource(confirmError) {
            formValid.setValue(isFormValid(emailError.value, passwordError.value, it))
        }

        emailError.addSource(email) {
            if (it.length < 6) {
                emailError.setValue(
                    App.context.getString(R.string.validator_password_invalid_length)
                )
            } else {
                emailError.setValue(null)
            }
        }
        passwordError.addSource(password) {
            if (it.length < 6) {
                passwordError.setValue(
                    App.context.getString(R.string.validator_password_invalid_length)
                )
            } else {
                passwordError.setValue(null)
            }
        }
        // validate password equal confirm
        confirmError.addSource(password) {
            if (it != confirmPassword.value) {
                confirmError.setValue(
                    App.context.getString(R.string.validator_password_dont_match)
                )
            } else {
                confirmError.setValue(null)
            }
        }
        // Mismatch is checked from both sides, so editing either field refreshes confirmError.
        confirmError.addSource(confirmPassword) {
            if (password.value != it) {
                confirmError.setValue(
                    App.context.getString(R.string.validator_password_dont_match)
                )
            } else {
                confirmError.setValue(null)
            }
        }
    }

    private fun isFormValid(emailFieldError: String?, passwordFieldError: String?, confirmFieldError: String?): Boolean {
        // All three inputs must have been set at least once. Until then, for example while
        // confirmPassword is still null, the form is invalid even with no errors.
        return (email.value != null && password.value != null && confirmPassword.value != null
                && emailFieldError == null && passwordFieldError == null && confirmFieldError == null)
    }

    /**
     * The request runs once per collection, in the top-level resetPassword, which receives the
     * collector and this view model.
     */
    fun resetPassword() = flow {
        resetPassword(this, this@PasswordResetViewModel)
    }
}
