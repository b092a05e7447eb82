/*
 * Runs the current-user use case with fixed params and copies each emitted result, success or
 * failure alike, into the view model's currentUserState.
 */
package app.evtenor.subscription

import app.di.repository.FlowUseCase
import app.di.repository.GetCurrentUser
import app.error.type.ApiVersionFailure
import app.result.Result
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class CollectUseCaseCoroutine(
  private val useCase: FlowUseCase<Result<ApiVersionFailure, User>, GetCurrentUser.Params>,
  private val input: GetCurrentUser.Params,
  private val viewModel: CreateSubscriptionViewModel,
) {
  /**
   * Suspends until the use case flow completes; cancelling the calling coroutine stops further
   * state updates.
   */
  internal suspend fun collect() {
    useCase(input).collect(ViewModelStateCollector(viewModel))
  }

  private class ViewModelStateCollector(private val viewModel: CreateSubscriptionViewModel) :
    FlowCollector<Result<ApiVersionFailure, User>> {
    override suspend fun emit(value: Result<ApiVersionFailure, User>) {
      viewModel.currentUserState.value = value
    }
  }
}
