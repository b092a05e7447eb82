package admission.observers

/**
 * Default click action for buttons that need no behaviour.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
