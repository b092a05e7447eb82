package app.utils.android.ext

import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.login.session.viewmodel.ResetPasswordCoroutine
import app.result.SingleEvent

/** The field's text, empty when it has none. */
fun EditText.textValue(): String = text?.toString().orEmpty()

/** Runs the reset request in the view model's scope while the returned LiveData is observed, which gets its events. */
fun ViewModel.launchLiveData(coroutine: ResetPasswordCoroutine): LiveData<SingleEvent<*>> =
    liveData(viewModelScope.coroutineContext) { coroutine.run(this) }
