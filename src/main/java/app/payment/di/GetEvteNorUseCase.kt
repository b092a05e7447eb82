/*
 * Fetches one EvteNor by id from BranchRepository and emits it once as a successful Result.
 */
package app.payment.di

import app.data.repository3.BranchRepository
import app.di.repository.EitherUseCase
import app.error.mapping.ErrorMapper
import app.error.type.InvalidKeyFailure
import app.result.Result
import com.beldavik.old.core.data.local.model.EvteNor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetEvteNorUseCase(
    private val evteNorRepository: BranchRepository,
    errorSolver: ErrorMapper<InvalidKeyFailure>
) : EitherUseCase<InvalidKeyFailure, EvteNor, GetEvteNorUseCase.GetEvteNorParams>(
    errorSolver
) {
    class GetEvteNorParams(val evteNorId: String)

    override suspend fun execute(params: GetEvteNorParams): Flow<Result<InvalidKeyFailure, EvteNor>> =
        flow {
            /**
             * If getEvteNor returns null, the !! throws NullPointerException inside the flow, and
             * no value reaches the collector.
             */
            emit(Result.Value(evteNorRepository.getEvteNor(params.evteNorId)!!))
        }
}
