package app.login.splash.viewmodel

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Coroutine launched by [SplashViewModel]: registers the device and checks the terms of service
 * when a session token exists, otherwise continues with the tutorial check.
 */
fun registerDeviceCheckCoroutine(viewModel: SplashViewModel): suspend CoroutineScope.() -> Unit = {
    val session = viewModel.getUserIdUseCase(Unit).first() as Result.Value<String>
    val token = session.value
    if (token.isNotBlank()) {
        viewModel.registerDeviceAndCheckTos(token, this.coroutineContext)
    } else {
        // A blank or whitespace-only token also lands here, since only isNotBlank() selects the
        // registration branch.
        viewModel.checkIfTutorialIsShown()
    }
}
