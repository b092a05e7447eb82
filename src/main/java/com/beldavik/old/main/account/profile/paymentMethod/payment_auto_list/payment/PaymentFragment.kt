/*
 * Shows one subscription payment: the fragment feeds LiveData and flows from PaymentViewModel into
 * the inner PaymentViewHolder, which shows or hides the date steps, the refund row, the purchase
 * and center cards and the branch invoice details. The payment status flow decides what the pay
 * button does: fetch the payment again when pending, or start a Stripe next action such as 3DS
 * when unauthorized. The Stripe result comes back through onActivityResult, which fetches the
 * payment again unless the user cancelled. Every observer reaches the holder by casting screen, so
 * createHolder must keep returning a PaymentViewHolder.
 */
package com.beldavik.old.main.account.profile.paymentMethod.payment_auto_list.payment






import app.payment.auto.listener.PaymentResultObserver
import app.payment.auto.listener.PaymentStatus
import app.payment.auto.listener.PurchaseNavigationObserver
import app.payment.auto.listener.PaymentViewModel
import app.payment.auto.listener.PaymentFragmentArgs
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.beldavik.apilates.R
import app.ui.extensions.viewScope
import com.beldavik.databinding.FragmentPaymentBinding
import com.beldavik.databinding.RowCenterItemLineBinding
import app.common.ScreenName
import com.beldavik.old.core.data.local.model.CenterItem
import com.beldavik.old.core.data.local.model.Purchase
import app.data.repository.SuscriptionPaymentResource
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ToolbarListener.ToolbarMode
import centers.list.adapter.CenterViewHolder
import app.purchase.row.PurchaseHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentFragment : BaseFragment() {

    override val config: ScreenName = ScreenName.Service
    private val binding: FragmentPaymentBinding by viewBinding()

    private val args: PaymentFragmentArgs by navArgs()
    val viewModel: PaymentViewModel by viewModels()
    /**
     * Observers use the view's lifecycle, so they are removed when the view is destroyed. Using
     * the fragment as owner would stack duplicate observers each time the view is recreated.
     */
    private val viewOwner get() = viewLifecycleOwner
    /**
     * Casts screen on each access and throws ClassCastException if screen holds any other
     * BaseScreen.
     */
    val viewHolder get() = screen as PaymentViewHolder

    /**
     * Inner class so that it can reach viewModel and the fragment's resources directly.
     */
    inner class PaymentViewHolder(source: PaymentFragment, view: FragmentPaymentBinding) :
        BaseScreen(source, view.root) {
        val fragment = this@PaymentFragment

        override val toolbarType get() = ToolbarMode.BACK
        /**
         * The toolbar starts with an empty string; the caption observer sets the real title later.
         */
        override val title: String get() = this@PaymentFragment.getString(R.string.generic_empty)

        val collapsingToolbar = view.collapsingToolbar
        val priceView = view.textViewSuscriptionPaymentPrice
        val paymentMethodView = view.textViewSuscriptionPaymentPaymentMethod

        val createdIcon = view.imageViewSuscriptionPaymentCreated
        val createdView = view.textViewSuscriptionPaymentCreated
        val paidIcon = view.imageViewSuscriptionPaymentPaid
        val paidView = view.textViewSuscriptionPaymentPaid
        val refundedRow = view.tableRowSuscriptionPaymentRefunded
        val refundedIcon = view.imageViewSuscriptionPaymentRefunded
        val refundedView = view.textViewSuscriptionPaymentRefunded

        val purchaseRow = view.purchaseRowSuscriptionPaymentPurchaseCard
        val centerItemCard = view.cardViewSuscriptionPaymentCenterItem
        val centerItemRow = view.centerItemRowSuscriptionPaymentCenterItem.root

        val infoTitle = view.textViewSuscriptionPaymentInfoTitle
        val infoSl = view.textViewSuscriptionPaymentInfoSL
        val infoCif = view.textViewSuscriptionPaymentInfoCIF
        val infoAddress = view.textViewSuscriptionPaymentInfoAddress
        val infoPhone = view.textViewSuscriptionPaymentInfoPhone
        val receiptButton = view.buttonSuscriptionPaymentReceipt

        /**
         * The no-op click handler leaves the purchase row for display only.
         */
        val purchaseRowPresenter = PurchaseHolder(purchaseRow, context, onClick = {})
        val centerItemPresenter =
            CenterViewHolder.LineViewHolder(RowCenterItemLineBinding.bind(centerItemRow))

        /**
         * Starts every section in its empty state before any data arrives: both date steps dimmed,
         * and the refund row, purchase row and center card hidden.
         */
        init {
            setRequestedDate(date = null)
            setPaidDate(date = null)
            setRefunded(isRefunded = null)
            bindPurchase(data = null)
            showCenterItem(centerItem = null)

            receiptButton.setOnClickListener {
                // Prefers the purchase loaded by id and falls back to the one loaded by
                // subscription, so purchase may still be null.
                val purchase = if (viewModel.purchaseById.value?.data != null) {
                    viewModel.purchaseById.value?.data
                } else {
                    viewModel.purchaseBySuscription.value?.data
                }
                // A fresh LiveData that already holds the purchase hands it to
                // PurchaseNavigationObserver as soon as the owner is active. Each click adds
                // another LiveData and observer.
                MutableLiveData(purchase).observe(lifecycleOwner, PurchaseNavigationObserver(this))
            }

            // Sets Stripe's global 3DS2 settings before handleNextAction can start a challenge:
            // timeout 5 and label font size 12. It runs each time a holder is built and replaces
            // the earlier settings.
            PaymentAuthConfig.init(
                PaymentAuthConfig.Builder()
                    .set3ds2Config(
                        PaymentAuthConfig.Stripe3ds2Config.Builder()
                            .setTimeout(5)
                            // customize the 3DS2 challenge UI
                            .setUiCustomization(
                                PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                                    .setLabelCustomization(
                                        PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                                            .setTextFontSize(12)
                                            .build()
                                    )
                                    .build()
                            )
                            .build()
                    )
                    .build()
            )
        }

        /**
         * Shows the row only when isPerTokenTypeAvailabilityDatesEmpty() returns false. For null
         * data the safe call yields null, which is not false, so the row is hidden.
         */
        fun bindPurchase(data: Purchase?) {
            if (data?.isPerTokenTypeAvailabilityDatesEmpty() == false) {
                purchaseRow.root.visibility = View.VISIBLE
                purchaseRowPresenter.bind(context, data)
            } else {
                purchaseRow.root.visibility = View.GONE
            }
        }

        fun showCenterItem(centerItem: CenterItem?) {
            if (centerItem != null) {
                centerItemCard.visibility = View.VISIBLE
                // The card holds a single item, so it is bound at position 0.
                centerItemPresenter.bindItem(context, centerItem, 0)
            } else {
                centerItemCard.visibility = View.GONE
            }
        }

        /**
         * A non-empty date enables the step at full opacity with the text "label: date". A null or
         * empty date shows only the label, disabled and at alpha 0.13, so the step looks pending.
         */
        fun setRequestedDate(date: String?) {
            if (!date.isNullOrEmpty()) {
                createdView.isEnabled = true
                createdIcon.isEnabled = true
                val text = context.getString(R.string.suscription_payment_requested)
                createdView.text = String.format("%s: %s", text, date)

                createdIcon.alpha = 1f
                createdView.alpha = 1f
            } else {
                createdView.isEnabled = false
                createdIcon.isEnabled = false
                createdView.setText(R.string.suscription_payment_requested)

                createdIcon.alpha = 0.13f
                createdView.alpha = 0.13f
            }
        }

        /**
         * Same rules as setRequestedDate, applied to the paid step.
         */
        fun setPaidDate(date: String?) {
            if (!date.isNullOrEmpty()) {
                paidView.isEnabled = true
                paidIcon.isEnabled = true
                val textPaid = context.getString(R.string.suscription_payment_paid)

                paidView.text = String.format("%s: %s", textPaid, date)

                paidIcon.alpha = 1f
                paidView.alpha = 1f
            } else {
                paidView.isEnabled = false
                paidIcon.isEnabled = false

                paidView.setText(R.string.suscription_payment_paid)
                paidIcon.alpha = 0.13f
                paidView.alpha = 0.13f
            }
        }

        /**
         * Only true shows the refund row; false and null both hide it.
         */
        fun setRefunded(isRefunded: Boolean?) {
            if (isRefunded == true) {
                refundedRow.visibility = View.VISIBLE
                refundedView.setText(R.string.suscription_payment_refunded)
            } else {
                refundedRow.visibility = View.GONE
            }
        }
    }

    /**
     * Each cast of screen to PaymentViewHolder in this class relies on this return value.
     */
    override fun createHolder(view: View): BaseScreen = PaymentViewHolder(this, binding)

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        // The local copy is captured by the flow lambdas below.
        val binding = this.binding
        super.onFragmentViewCreated(fragment, view)
        // A null or empty caption is ignored, so the title already shown stays.
        viewModel.caption.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).run {
                if (!value.isNullOrEmpty()) {
                    toolbar?.title = value
                    collapsingToolbar.title = value
                }
            }
        }
        viewModel.price.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).run {
                if (!value.isNullOrEmpty()) {
                    priceView.text = value
                }
            }
        }
        // Only SUCCESS results are bound; loading and error states leave the purchase row as it
        // was.
        viewModel.purchaseBySuscription.observe(viewOwner) { value ->
            if (value?.status == ResourceStatus.SUCCESS) {
                (screen as PaymentViewHolder).bindPurchase(value.data)
            }
        }
        // As with the purchase, only a SUCCESS result updates the center card.
        viewModel.centerItem.observe(viewOwner) { value ->
            if (value?.status == ResourceStatus.SUCCESS) {
                (screen as PaymentViewHolder).showCenterItem(value.data)
            }
        }
        // Each emission replaces the FAB's click listener, so the button runs the action for the
        // latest status. Other statuses leave the FAB's visibility and listener unchanged.
        // Collection in viewScope ends with the view.
        viewModel.paymentStatus
            .onEach { paymentStatus ->
                when (paymentStatus) {
                    PaymentStatus.PAID -> binding.fabPay.hide()
                    PaymentStatus.PENDING -> {
                        binding.fabPay.show()
                        binding.fabPay.setOnClickListener { observeSuscriptionPayment() }
                    }
                    PaymentStatus.UNAUTHORIZED -> {
                        binding.fabPay.show()
                        binding.fabPay.setOnClickListener { handleNextAction() }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewScope)

        // Setting handled to true before acting means a replayed event, such as one seen again
        // after the view is recreated, does not start the Stripe next action a second time.
        // Content true means a next action is needed.
        viewModel.processingState
            .onEach { singleEvent ->
                // Each event is acted on only once
                if (!singleEvent.handled) {
                    singleEvent.handled = true
                    if (singleEvent.content) {
                        handleNextAction()
                    }
                }
            }
            .launchIn(viewScope)

        viewModel.refunded.observe(viewOwner) { isRefunded ->
            (screen as PaymentViewHolder).setRefunded(isRefunded)
        }
        // A payment method with no label resource hides the method text.
        viewModel.paymentMethod.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).run {
                if (value?.labelRes != null) {
                    paymentMethodView.setText(value.labelRes)
                    paymentMethodView.visibility = View.VISIBLE
                } else {
                    paymentMethodView.visibility = View.GONE
                }
            }
        }
        // This and the branch observers below update a field only for non-empty values; otherwise
        // the text already in the view stays.
        viewModel.branchName.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).run {
                if (!value.isNullOrEmpty()) {
                    infoTitle.setText(value)
                }
            }
        }
        viewModel.branchVatNumber.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).run {
                if (!value.isNullOrEmpty()) {
                    infoCif.setText(value)
                }
            }
        }
        viewModel.branchInvoiceName.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).run {
                if (!value.isNullOrEmpty()) {
                    infoSl.setText(value)
                }
            }
        }
        viewModel.branchAddress.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).run {
                if (!value.isNullOrEmpty()) {
                    infoAddress.setText(value)
                }
            }
        }
        viewModel.branchPhone.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).run {
                if (!value.isNullOrEmpty()) {
                    infoPhone.setText(value)
                }
            }
        }
        // The created and paid dates go to the holder unfiltered, so null or empty values dim the
        // step again.
        viewModel.createdDate.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).setRequestedDate(value)
        }
        viewModel.paidDate.observe(viewOwner) { value ->
            (screen as PaymentViewHolder).setPaidDate(value)
        }
        // Only trigger a reload when the purchase id changes
        val purchaseId = args.purchaseId
        // Assigning to a MutableLiveData notifies its observers even when the value is equal.
        // Comparing first stops a retained view model from loading again when the view is
        // recreated with the same argument.
        if (viewModel.purchaseIdTrigger.value != purchaseId) {
            viewModel.purchaseIdTrigger.value = purchaseId
        }
    }

    /**
     * Receives the result of the Stripe activity started by handleNextAction. A new Stripe client
     * built with the current publishable key parses it. Errors are shown through the holder as an
     * ApiError.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val paymentParams = viewModel.buildPaymentParams()
        val stripe = Stripe(requireContext(), paymentParams.publishableKey)

        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // Any outcome other than CANCELED, including failure, fetches the payment again,
                // so the screen follows the server's state.
                if (result.outcome != StripeIntentResult.Outcome.CANCELED) {
                    observeSuscriptionPayment()
                }
            }

            override fun onError(e: Exception) {
                (screen as PaymentViewHolder).showError(ApiError.fromThrowable(e))
            }
        })
    }

    /**
     * Needs suscriptionPaymentResource to hold data; otherwise the !! operators throw
     * NullPointerException. Each call creates a new resource whose result is observed for the
     * view's lifetime by PaymentResultObserver.
     */
    private fun observeSuscriptionPayment() {
        // Fetches the subscription payment again
        val holder =
            SuscriptionPaymentResource(viewModel.suscriptionPaymentResource.value!!.data!!.id)
        holder.result.observe(
            viewOwner,
            PaymentResultObserver(this)
        )
    }

    /**
     * The run block maps the params to null when the method id, the client secret or the
     * publishable key is empty, and nothing happens then. Otherwise Stripe starts the next action,
     * and its result returns through onActivityResult.
     */
    private fun handleNextAction() {
        val paymentParams = viewModel.buildPaymentParams()

        paymentParams
            .run {
                if (suscriptionPaymentMethodId.isEmpty() ||
                    suscriptionPaymentStripeSecret.isEmpty() || publishableKey.isEmpty()
                ) {
                    null
                } else {
                    this
                }
            }
            ?.run {
                // Handle next actions like 3DS
                val stripe = Stripe(requireContext(), publishableKey)
                stripe.handleNextActionForPayment(this@PaymentFragment, suscriptionPaymentStripeSecret)
            }
    }

    override fun getLayoutRes(): Int {
        // Layout inflated for this screen, whose views FragmentPaymentBinding binds.
        return R.layout.fragment_payment
    }
}
