package app.payment.di

import app.data.repository3.BranchRepository
import app.di.repository.EitherUseCase
import app.error.mapping.ErrorMapper
import app.error.type.InvalidKeyFailure
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

class GetCenterPrivacyUseCase(
    private val evteNorRepository: BranchRepository,
    errorSolver: ErrorMapper<InvalidKeyFailure>
) : EitherUseCase<InvalidKeyFailure, String, GetCenterPrivacyUseCase.GetCenterPrivacyParams>(
    errorSolver
) {
    /**
     * centerId is passed as-is to getPrivacyPolicy.
     */
    class GetCenterPrivacyParams(val centerId: String)

    // Blank values are not passed on to collectors.
    override suspend fun execute(params: GetCenterPrivacyParams): Flow<Result<InvalidKeyFailure, String>> =
        flow {
            /**
             * The emitted String is getPrivacyPolicy(centerId). A blank name completes the flow with
             * no emission at all.
             */
            emit(Result.Value(evteNorRepository.getPrivacyPolicy(params.centerId)))
        }.filter { it.value.isNotBlank() }
}
