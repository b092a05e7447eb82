/*
 * Emits the current user id, read through the session use case's repository, as one Result.Value
 * into the given collector.
 */
package login.splash.domain.usecases

import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class GetCurrentUserIdCoroutine(private val useCase: GetSessionUseCase) {

    suspend operator fun invoke(
        collector: FlowCollector<Result.Value<String?>>
    ) {
        collector.emit(Result.Value(useCase.sessionRepository.getCurrentUserId()))
    }
}
