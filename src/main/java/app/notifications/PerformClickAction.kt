/*
 * Triggers a click on the purchase holder's card root view, running its click listener.
 */
package app.notifications

class PerformClickAction(private val view: NotificationViewHolder.PurchaseViewHolder):
    () -> Unit {

    override fun invoke() {
        view.purchaseBinding.root.performClick()
    }
}
