/*
 * Shows the card saved for a subscription and lets the user add a card through a Stripe card
 * widget, or confirm its removal in a dialog. On view creation the fragment copies the
 * subscription id from its arguments into the view model. It then observes the credit card and
 * branch building streams, toggling the card fields, the warning and the add and unlink buttons. A
 * finished, valid card entry goes to createPaymentMethod, which starts a Stripe request and joins
 * its result into the credit card stream. The creatingPaymentMethod flag blocks new requests until
 * that stream reports success or error.
 */
package com.beldavik.old.main.account.profile.paymentMethod.payment_method

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.view.CardInputListener
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentPaymentMethodBinding
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.CreditCard
import app.payment.method.CreditCardRemoveListener
import app.payment.method.PaymentMethodRefreshObserver
import app.payment.method.NoopDialogListener
import app.payment.method.PaymentMethodFragmentArgs
import app.payment.method.PaymentMethodViewModel
import app.data.repository.PaymentMethodCallback
import app.network.result.Resource
import app.data.resource.ResourceStatus
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.common.ScreenName
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

class PaymentMethodFragment : BaseFragment() {
    val viewModel: PaymentMethodViewModel by viewModels()
    /**
     * Set by createPaymentMethod and cleared only by the credit card observer on ERROR or SUCCESS,
     * so a LOADING result leaves requests blocked.
     */
    private var creatingPaymentMethod = false
    private val binding: FragmentPaymentMethodBinding by viewBinding(FragmentPaymentMethodBinding::bind)

    override fun createHolder(view: View): BaseScreen = PaymentViews(this, binding)

    override fun getLayoutRes(): Int = R.layout.fragment_payment_method
    override val config: ScreenName get() = ScreenName.ProfilePaymentMethod

    // Creates the Stripe payment method and feeds its result into the credit card stream.
    private fun createPaymentMethod(params: PaymentMethodCreateParams) {
        // The widget can report completion from its card, expiry and CVC callbacks for one entry,
        // so this return keeps only the first from starting a request.
        if (creatingPaymentMethod) return
        val context = requireContext()
        // Both values must already be loaded before a card is completed; nothing is created while
        // branch data is missing, and the non-null assertion throws if the subscription id is.
        val building: EvteNor = viewModel.branchBuildings.value?.data ?: return
        val suscriptionId = viewModel.suscriptionId.value!!
        // Set only after both lookups pass, so an early return above leaves new attempts allowed.
        creatingPaymentMethod = true
        // Each attempt gets its own LiveData seeded with LOADING before the asynchronous Stripe
        // call, and PaymentMethodCallback is handed this same object to fill in.
        val result = MediatorLiveData<Resource<CreditCard>>()
        result.value = Resource(ResourceStatus.LOADING, null, null)
        // The Stripe client is built per attempt from the loaded branch's publishable key, and the
        // elvis keeps the constructor argument non-null.
        val stripe = Stripe(context, building.stripePublishableKey ?: "")
        stripe.createPaymentMethod(params, callback = PaymentMethodCallback(result, suscriptionId))
        // Registering the attempt's result as a source routes its updates through
        // PaymentMethodRefreshObserver, which also receives the view model and the result itself.
        viewModel.creditCards.addSource(result, PaymentMethodRefreshObserver(viewModel, result))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle owner stops updates once the view is destroyed, and a
        // null resource falls through to the empty else branch.
        viewModel.creditCards.observe(lifecycleOwner(), {
            when (it?.status) {
                ResourceStatus.LOADING -> {
                    (screen as PaymentViews).showLoading()
                }
                ResourceStatus.ERROR -> {
                    creatingPaymentMethod = false
                    (screen as PaymentViews).apply {
                        hideLoading()
                        showError(it.error)
                    }
                }
                ResourceStatus.SUCCESS -> {
                    creatingPaymentMethod = false
                    (screen as PaymentViews).apply {
                        hideLoading()
                        val card = it.data
                        if (card != null) {
                            // Month and year are joined with a slash exactly as stored, with no
                            // padding, and the masked placeholder is used if either one is null.
                            dateView.text = if (card.expireMonth != null && card.expireYear != null)
                                "${card.expireMonth}/${card.expireYear}" else "**/****"
                            numberView.text = getString(
                                R.string.placeholder_credit_card_number,
                                if (!card.last4.isNullOrEmpty()) card.last4 else "****"
                            )
                            nameView.text = if (!card.holder.isNullOrEmpty()) card.holder
                            else "***** ******* *******"
                            // A null or empty brand becomes an empty string before it is
                            // uppercased with the device's default locale.
                            brandView.text = (if (!card.brand.isNullOrEmpty()) card.brand else "")?.uppercase(
                                Locale.getDefault()
                            )
                            // With a card present, the details and the unlink button are shown and
                            // the entry widget is hidden. With SUCCESS but no card, only the add
                            // button is shown and the widget's visibility is left as it was.
                            addButton.visibility = View.GONE
                            unlinkButton.visibility = View.VISIBLE
                            dateView.visibility = View.VISIBLE
                            dateHintView.visibility = View.VISIBLE
                            numberView.visibility = View.VISIBLE
                            nameView.visibility = View.VISIBLE
                            brandView.visibility = View.VISIBLE
                            cardWidget.visibility = View.GONE
                        } else {
                            addButton.visibility = View.VISIBLE
                            unlinkButton.visibility = View.GONE
                            dateView.visibility = View.GONE
                            dateHintView.visibility = View.GONE
                            numberView.visibility = View.GONE
                            nameView.visibility = View.GONE
                            brandView.visibility = View.GONE
                        }
                    }
                }
                else -> {}
            }
        })
        // The toolbar title follows the building name only when both the data and the name are
        // non-null.
        viewModel.branchBuildings.observe(lifecycleOwner(), {
            (screen as PaymentViews).apply {
                it.data?.let { building ->
                    building.name?.let { buildingName -> toolbar?.title = buildingName }
                }
                val invoiceName = it.data?.invoiceName
                val invoiceVatNumber = it.data?.invoiceVatNumber
                // The warning appears when either invoice field is non-empty. It uses invoiceName,
                // or the building name when invoiceName is null, followed by the VAT number or
                // nothing. For example, invoiceName null, VAT "X1" and name "Gym" give "Gym X1".
                if (!invoiceName.isNullOrEmpty() || !invoiceVatNumber.isNullOrEmpty()) {
                    warningView.text = getString(
                        R.string.profile_card_warning,
                        "${if (it.data?.invoiceName == null) it.data?.name else it.data?.invoiceName} ${if (it.data?.invoiceVatNumber == null) "" else it.data?.invoiceVatNumber}"
                    )
                    warningView.visibility = View.VISIBLE
                } else {
                    warningView.visibility = View.GONE
                }
            }
        })
        val suscriptionId = PaymentMethodFragmentArgs.fromBundle(requireArguments()).suscriptionId
        // Writes only on change, because assigning a LiveData value always notifies observers even
        // when the value is equal, so a recreated view with the same argument causes no extra
        // emission.
        if (viewModel.suscriptionId.value != suscriptionId) {
            viewModel.suscriptionId.value = suscriptionId
        }
    }

    private fun lifecycleOwner() = viewLifecycleOwner
    /**
     * The cast holds because createHolder always returns PaymentViews.
     */
    val viewHolder get() = screen as PaymentViews

    /**
     * Holds the bound views, starts with every card view hidden until the credit card stream
     * reports SUCCESS, and wires the card widget and both buttons to the fragment.
     */
    inner class PaymentViews(
        source: ScreenContext,
        view: FragmentPaymentMethodBinding
    ) : BaseScreen(source, view.root) {
        val brandView = view.textViewPaymentMethodBrand
        val numberView = view.textViewPaymentMethodNumber
        val dateView = view.textViewPaymentMethodDate
        val dateHintView = view.textViewPaymentMethodDateHint
        val nameView = view.textViewPaymentMethodName
        val warningView = view.textViewPaymentMethodWarning
        val addButton = view.buttonPaymentMethodAdd
        val cardWidget = view.cardMultilineWidgetMethodAdd
        val unlinkButton = view.buttonPaymentMethodUnlink
        val fragment get() = this@PaymentMethodFragment

        init {
            addButton.visibility = View.GONE
            unlinkButton.visibility = View.GONE
            dateView.visibility = View.GONE
            dateHintView.visibility = View.GONE
            numberView.visibility = View.GONE
            nameView.visibility = View.GONE
            brandView.visibility = View.GONE
            cardWidget.visibility = View.GONE


            // The card, expiry and CVC completion callbacks each validate every field and submit
            // the widget's params when present, so whichever field is finished last triggers the
            // request.
            cardWidget.setCardInputListener(object : CardInputListener {
                override fun onFocusChange(focusField: CardInputListener.FocusField) {

                }

                override fun onCardComplete() {
                    if (cardWidget.validateAllFields()) {
                        val params = cardWidget.paymentMethodCreateParams
                        if (params != null) {
                            createPaymentMethod(params)
                        }
                    }
                }

                override fun onExpirationComplete() {
                    if (cardWidget.validateAllFields()) {
                        val params = cardWidget.paymentMethodCreateParams
                        if (params != null) {
                            createPaymentMethod(params)
                        }
                    }
                }

                override fun onCvcComplete() {

                    cardWidget.paymentMethodCard
                    if (cardWidget.validateAllFields()) {
                        val params = cardWidget.paymentMethodCreateParams
                        if (params != null) {
                            createPaymentMethod(params)
                        }
                    }
                }
            })

            // The add button swaps itself for the entry widget, and the SUCCESS branch with a card
            // is what hides the widget again.
            addButton.setOnClickListener {
                addButton.visibility = View.GONE
                cardWidget.visibility = View.VISIBLE
            }
            // The confirm action is handed to CreditCardRemoveListener with this screen, while
            // cancel uses NoopDialogListener.
            unlinkButton.setOnClickListener {
                MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                    .setMessage(R.string.profile_section_payment_method_remove_alert_message)
                    .setPositiveButton(R.string.global_confirm,
                        CreditCardRemoveListener(
                            this
                        )
                    )
                    .setNegativeButton(R.string.global_cancel,
                        NoopDialogListener
                    )
                    .create()
                    .show()
            }
        }

        override val toolbarType get() = ToolbarListener.ToolbarMode.BACK

        /**
         * The title stays empty here, and the branch observer sets the toolbar title directly from
         * the building name.
         */
        override val title: String get() {
            return ""
        }
    }
}
