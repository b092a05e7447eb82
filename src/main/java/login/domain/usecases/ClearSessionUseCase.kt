package login.domain.usecases

import app.di.repository.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import login.domain.repository.LoginRepository

/**
 * The id of the signed-in user, emitted again whenever the stored session changes (a login saves
 * a token, a logout clears it). SessionViewModel collects it to run the TOS check after a login.
 */
class ClearSessionUseCase(
    private val loginRepository: LoginRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, Unit>(dispatcher) {

    override suspend fun execute(params: Unit): Flow<String> =
        loginRepository.observeUserId().filterNotNull()

}
