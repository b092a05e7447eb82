/*
 * Resolves an image path to a String and emits it as a Result.Value. Paths that contain the https
 * prefix pass through unchanged, and all other paths are loaded through ImageRepository.
 */
package app.payment.di

import app.error.mapping.ErrorMapper
import app.error.type.Failure
import app.di.repository.FlowUseCase
import app.repository.ImageRepository
import app.result.Result
import app.ui.extensions.PrintAndSolveContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetImageUseCase(
    private val imageRepository: ImageRepository,
    private val errorSolver: ErrorMapper<Failure>,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Result<Any, String>, GetImageUseCase.GetImageParams>(dispatcher) {
    override suspend fun execute(params: GetImageParams): Flow<Result<Any, String>> = flow {
            if (!params.imagePath.contains("https://")) {
                val image = try {
                    imageRepository.loadImage(params.imagePath)
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (e: Exception) {
                    ""
                }
                emit(Result.Value(image))
            } else {
                emit(Result.Value(params.imagePath))
            }
        }.catch { emit(Result.Value("")) }
            .catch(PrintAndSolveContinuation(errorSolver))

    class GetImageParams(val imagePath: String)
}
