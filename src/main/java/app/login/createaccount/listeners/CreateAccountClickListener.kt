/*
 * Handles the create-account button. Three CreateAccountValidation instances fill one shared list
 * of Boolean outcomes. Only when every entry is true does it build a NewUser from the form inputs
 * and start createNewUserLiveData on the view model's scope. Nothing is kept between clicks.
 */
package app.login.createaccount.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.user.model.NewUser
import app.login.session.viewmodel.createNewUserLiveData
import app.utils.android.ext.textValue
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.CreateAccountFragment
import com.beldavik.databinding.FragmentCreateAccountBinding
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import unnamed.CreateAccountValidation

class CreateAccountClickListener(
    private val binding: FragmentCreateAccountBinding,
    private val fragment: CreateAccountFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            // Validators get the fragment's binding, while the NewUser fields below are read
            // through the listener's own constructor binding.
            val binding = this.binding
            val validationResults = mutableListOf<Boolean>()
            val emailValidation = CreateAccountValidation(0, binding, validationResults, fragment)
            val passwordValidation = CreateAccountValidation(1, binding, validationResults, fragment)
            val tosValidation = CreateAccountValidation(2, binding, validationResults, fragment)

            // All three run before the check, in this order, so none is skipped when an earlier
            // one fails.
            passwordValidation.validate()
            tosValidation.validate()
            emailValidation.validate()

            // Every validation adds its outcome to the list; an empty list counts as valid
            val valid = validationResults.all { it }

            if (valid) {
                val sessionViewModel = viewModel
                val newUser = NewUser(
                    surname = this@CreateAccountClickListener.binding.surnameInputText.textValue(),
                    password = this@CreateAccountClickListener.binding.passwordInputText.textValue(),
                    name = this@CreateAccountClickListener.binding.nameInputText.textValue(),
                    email = this@CreateAccountClickListener.binding.emailInput.textValue()
                )
                // The coroutine belongs to the view model's scope, not the view, so it keeps
                // running if the fragment is left; EmptyCoroutineContext adds nothing to that
                // scope's context.
                sessionViewModel.viewModelScope.launch(EmptyCoroutineContext) {
                    sessionViewModel.createNewUserLiveData(newUser)
                }
            }
        }
    }
}
