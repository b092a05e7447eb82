/*
 * Exposes the cached config read as a flow use case, wrapping each emitted config in Result.Value
 * with no error mapping.
 */
package login.splash.domain.usecases

import app.di.repository.FlowUseCase
import app.result.Result
import com.beldavik.cleanarch.core.domain.model.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import login.splash.domain.repository.AppRepository

class GetAppConfigUseCase(
    private val appRepository: AppRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Result.Value<AppConfig?>, Unit>(dispatcher) {

    override suspend fun execute(params: Unit): Flow<Result.Value<AppConfig?>> = task()

    suspend fun task(): Flow<Result.Value<AppConfig?>> {
        // Exceptions from the preference read are not caught here, and with AppRepositoryImpl an
        // incomplete cache gives an empty flow rather than a null value.
        return appRepository.getAppConfigFlow()
            .map { appConfig ->
                Result.Value(appConfig)
            }
    }
}
