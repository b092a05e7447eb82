/*
 * Builds a new subscription from the current user, the selected EvteNor and an optional centre
 * image, then launches the subscribe use case. Its results flow back into view model state and the
 * onResult callback. run quietly does nothing unless currentUserState and evteNorMutable are
 * already filled.
 */
package app.evtenor.subscription

import app.error.type.UnknownFailure
import app.payment.di.GetImageUseCase
import app.result.Result
import app.result.SingleEvent
import app.util.CommonUtils
import com.beldavik.cleanarch.core.domain.dtos.NewSuscription
import com.beldavik.old.core.data.local.model.Suscription
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal class CreateSubscriptionTask(
  private val viewModel: CreateSubscriptionViewModel,
  private val scope: CoroutineScope,
  private val signUpDetails: String,
  private val user: User,
  private val onResult: suspend (Result<UnknownFailure, Suscription>) -> Unit,
) {
  internal suspend fun run() {
    // Any missing piece (no user state, no user value, no id or no EvteNor) returns before any
    // state is changed.
    val userValue = CommonUtils.getValueOrNull(viewModel.currentUserState.value ?: return) ?: return
    val userId = userValue.id ?: return
    val evteNor = viewModel.evteNorMutable.value ?: return
    // Set here and cleared by the collector on every emitted result.
    viewModel.isSubscribedState.value = true
    // A blank centre id means there is no image to fetch, so the upload key stays empty
    val centerId = viewModel.centerIdState.value
    val centerImageUrl =
      if (centerId.isNullOrBlank()) ""
      else
        viewModel.uploadImageUseCase(GetImageUseCase.GetImageParams(centerId)).firstOrNull()?.let {
            CommonUtils.getValueOrNull(it)
          } ?: ""
    val profile =
      user.copy(id = userId).let {
        NewSuscription.Profile(
          it.name ?: "",
          it.surname ?: "",
          it.email ?: "",
          it.phone ?: "",
          it.gender ?: "",
          it.birthday,
          signUpDetails,
          centerImageUrl,
        )
      }
    val subscription = NewSuscription(profile)
    val subscribeParams = SubscribeToCenterUseCase.Params(evteNor, subscription)
    // run returns as soon as collection is launched, so onResult runs later in scope, not before
    // run returns.
    scope.launch {
      viewModel.susbcribeToCenterUseCase(subscribeParams)
        .collect(SubscriptionResultCollector(viewModel, onResult))
    }
  }

  private class SubscriptionResultCollector(
    private val viewModel: CreateSubscriptionViewModel,
    private val onResult: suspend (Result<UnknownFailure, Suscription>) -> Unit,
  ) : FlowCollector<Result<UnknownFailure, Suscription>> {
    /**
     * A success first posts a loading event holding true, since AlwaysTrueSupplier() returns true.
     * Then every result clears isSubscribedState, is published to subscriptionState and is passed
     * to onResult, in that order.
     */
    override suspend fun emit(value: Result<UnknownFailure, Suscription>) {
      if (value is Result.Value) {
        value.value as Suscription
        viewModel.loadingState.value = SingleEvent(AlwaysTrueSupplier())
      }
      viewModel.isSubscribedState.value = false
      viewModel.subscriptionState.value = value
      onResult(value)
    }
  }
}
