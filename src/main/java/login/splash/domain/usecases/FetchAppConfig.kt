/*
 * Wraps the repository's remote fetch as a flow use case. Each emitted config becomes a Result
 * value, and any upstream failure is logged and turned into a NotFoundFailure error by the
 * injected mapper.
 */
package login.splash.domain.usecases

import android.util.Log
import app.di.repository.FlowUseCase
import app.error.mapping.ErrorMapper
import app.error.type.NotFoundFailure
import app.result.Result
import com.beldavik.cleanarch.core.domain.model.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import login.splash.domain.repository.AppRepository
import timber.log.Timber

class FetchAppConfig(
    private val appRepository: AppRepository,
    private val appConfigErrorSolver: ErrorMapper<NotFoundFailure>,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Result<NotFoundFailure, AppConfig?>, Unit>(dispatcher) {

    override suspend fun execute(params: Unit): Flow<Result<NotFoundFailure, AppConfig?>> =
        task()

    suspend fun task(): Flow<Result<NotFoundFailure, AppConfig?>> {
        return appRepository.fetchAppConfig()
            .map<AppConfig?, Result<NotFoundFailure, AppConfig?>> { appConfig ->
                Result.Value(appConfig)
            }
            .catch { throwable ->
                Timber.log(Log.DEBUG, throwable)
                // catch only sees exceptions from upstream of it, and the flow completes after
                // this emit, so a failed fetch yields exactly one Error item.
                emit(Result.Error(appConfigErrorSolver.mapError(throwable)))
            }
    }
}
