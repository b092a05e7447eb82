package admission.observers

/**
 * Default click action for buttons that need no behaviour.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}

/**
 * The cancel button's click for the state the server gave (ButtonStateObserver): enabled asks
 * about cancelling again, disabled does nothing.
 */
operator fun NoOpAction.invoke(item: com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder, enabled: Boolean) =
    android.view.View.OnClickListener { if (enabled) item.fragment.viewModel.preCancel() }
