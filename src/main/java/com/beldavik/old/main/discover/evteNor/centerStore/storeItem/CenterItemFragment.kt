/*
 * Shows the detail screen for one store item. The fragment observes the LiveData of
 * CenterItemViewModel and passes each value to the inner CenterItemView holder, which fills the
 * title, description, price, image and highlight chip, and sets up the buy button from the
 * purchase state. Buying goes through a bottom sheet, and confirming it attaches EvteNorObserver
 * to the evteNor data. When the loading flow of the shared CreateSubscriptionViewModel emits true,
 * the fragment reassigns the item id, checks sign-in again and shows a snackbar. Failed evteNor
 * results go to showError, which opens its own dialog for two payment error codes and passes every
 * other error to the base screen.
 */
package com.beldavik.old.main.discover.evteNor.centerStore.storeItem

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentCenterItemBinding
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.presentation.helper.PaymentUnableResponse
import app.ui.extensions.getCompatColor
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.evtenor.subscription.CreateSubscriptionViewModel
import app.common.AppConstants
import app.common.ImageLoader
import app.common.ScreenName
import app.data.resource.ResourceStatus as Status
import app.network.result.ApiError
import app.network.result.Resource
import androidx.lifecycle.Observer
import app.ui.dialog.BaseFragment
import app.ui.dialog.DeepLinkClickListener
import app.ui.dialog.NoOpClickListener
import app.ui.dialog.EvteNorClickListener
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.center.item.args.EvteNorObserver
import app.center.item.args.CenterItemFragmentArgs
import app.center.item.args.CenterItemViewModel
import app.center.item.args.CenterItemViewModel.PurchaseState
import app.center.item.args.CenterItemViewModelFactory
import app.center.item.args.GalleryClickListener
import app.ui.extensions.setMaxLines
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CenterItemFragment : BaseFragment() {

    /*
    region Fields
     */
    override val config: ScreenName
        get() = ScreenName.CenterItem
    override fun getLayoutRes(): Int = R.layout.fragment_center_item

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Built by CenterItemViewModelFactory from centerItemId and evteNorId in the navigation
     * arguments. Because the delegate is lazy, the arguments are only read on first access, so the
     * first access must come after the arguments bundle is set.
     */
    val viewModel: CenterItemViewModel by viewModels { CenterItemViewModelFactory(args.centerItemId, args.evteNorId) }
    /**
     * Shared with every destination under R.id.evteNorFragment, which must be on the back
     * stack when this is first read, or Navigation throws. Its loadingFlow is collected below.
     */
    private val subscriptionViewModel: CreateSubscriptionViewModel by navGraphViewModels(R.id.evteNorFragment) { factory }
    private val binding: FragmentCenterItemBinding by viewBinding()
    /**
     * The arguments are parsed again from the bundle on every access. requireArguments throws if
     * the fragment has no arguments.
     */
    val args: CenterItemFragmentArgs
        get() = CenterItemFragmentArgs.fromBundle(requireArguments())
    /*
    endregion
     */

    /*
    region Common Methods Region
     */
    override fun createHolder(view: View): BaseScreen = CenterItemView(this, binding)
    /**
     * Injection runs before super.onAttach, so factory is already set by the time any later
     * lifecycle step reads subscriptionViewModel.
     */
    override fun onAttach(context: Context) {
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
    }
    /*
    endregion
     */

    /*
    region Activity Life Cycle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer below casts screen to CenterItemView, which is the type createHolder
        // returns. If createHolder returned any other BaseScreen, these casts would fail.
        viewModel.caption.observe(lifecycleOwner) { (screen as CenterItemView).showTitle(it) }
        viewModel.description.observe(lifecycleOwner) { (screen as CenterItemView).showDescription(it) }
        viewModel.displayPrice.observe(lifecycleOwner) { (screen as CenterItemView).showPrice(it) }
        // A null value is treated like false, so the chip stays hidden until the view model
        // reports true.
        viewModel.highlighted.observe(lifecycleOwner) { (screen as CenterItemView).highlightChip.isVisible = (it == true) }
        // The loader is given the uri even when it is null, and in that case the image view is
        // hidden. The gallery click listener also receives the possibly null uri.
        viewModel.imageUrl.observe(lifecycleOwner) { uri: Uri? ->
            val centerItemView = screen as CenterItemView
            val imageLoader = ImageLoader.from(centerItemView.context)
            imageLoader.url = uri
            imageLoader.into(centerItemView.avatarImage)
            imageLoader.load()
            centerItemView.avatarImage.isVisible = uri != null
            centerItemView.avatarImage.setOnClickListener(GalleryClickListener(this@CenterItemFragment, uri))
        }
        viewModel.purchaseAction.observe(lifecycleOwner) { (screen as CenterItemView).bindPurchaseAction(it) }
        // LOADING and SUCCESS both bind the data, which can still be null while loading;
        // bindEvteNor ignores null. Any other status, including a null resource, goes to showError
        // with that resource's error, which may itself be null.
        viewModel.evteNor.observe(lifecycleOwner) { evteNor ->
            if (evteNor?.status == Status.SUCCESS ||
                evteNor?.status == Status.LOADING
            ) {
                (screen as CenterItemView).bindEvteNor(evteNor?.data)
            } else {
                (screen as CenterItemView).showError(evteNor?.error)
            }
        }
        val loadingFlow = subscriptionViewModel.loadingFlow
        // Collection is scoped to the view lifecycle, so it is cancelled when the view is
        // destroyed and launched again for the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null emissions are dropped and false is ignored. Only true starts the refresh, the
            // sign-in check and the snackbar.
            loadingFlow.filterNotNull().collect {
                if (it) {
                    val centerItemViewModel = viewModel
                    val centerItemId = centerItemViewModel.centerItemId
                    // Re-emit the current id so the item is loaded again
                    centerItemId.value = centerItemId.value
                    // Sign-in status is checked again after the reload so that purchaseAction, and
                    // with it the buy button, can change.
                    centerItemViewModel.checkSignInStatus()
                    val message: String? = getString(R.string.create_suscription_sucess)
                    val rootView = this@CenterItemFragment.view
                    // The fragment's view may already be gone when the flow emits. In that case no
                    // snackbar is shown, but the reload and the sign-in check have already run.
                    if (rootView != null) {
                        val snackbar = Snackbar.make(rootView, message ?: "", Snackbar.LENGTH_LONG)
                        // Five lines allow a long success message to wrap instead of being cut off
                        // at the snackbar's default line limit.
                        snackbar.setMaxLines(5)
                        snackbar.show()
                    }
                }
            }
        }
    }
    /*
    endregion
     */

    /*
    region View Holder
     */
    inner class CenterItemView(source: ScreenContext, view: FragmentCenterItemBinding) : BaseScreen(source, view.root) {

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK
        override val title: String
            get() = ""

        /**
         * These fields read the fragment's binding, not the constructor's view parameter.
         * createHolder passes the same binding instance, so both refer to the same views.
         */
        var collapsingToolbar = binding.collapsingToolbar
        var avatarImage = binding.imageViewCenterItemAvatar
        var descriptionText = binding.textViewCenterItemDescription
        var titleText = binding.textViewCenterItemTitle
        var priceText = binding.textViewCenterItemPrice
        var buyButton = binding.buttonCenterItemBuy
        var highlightChip = binding.chipCenterItemHighlighted

        /**
         * The sheet is built once per holder and reused every time the buy button opens it.
         */
        private val confirmDialog = BottomSheetDialog(context, 0)
        val addressLine1Text: TextView
        private val addressLine2Text: TextView
        private val confirmBuyButton: MaterialButton

        init {

            // The root view is passed so layout params can be resolved, but attachToRoot is false
            // because the dialog becomes the owner of this view.
            val confirmView = layoutInflater.inflate(R.layout.view_center_item_confirmation, view.rootView, false)
            confirmDialog.setContentView(confirmView)
            val bottomSheetBehavior = confirmDialog.behavior
            // The behavior is set to expanded so the whole sheet, including the confirm button, is
            // visible as soon as it opens.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            addressLine1Text = confirmView.findViewById(R.id.textViewCenterItemDeliverAddressLine1)
            addressLine2Text = confirmView.findViewById(R.id.textViewCenterItemDeliverAddressLine2)
            confirmBuyButton = confirmView.findViewById(R.id.buttomCenterItemConfirmBuy)

            // The sheet is dismissed first, then the purchase is handed to EvteNorObserver
            // through the evteNor data.
            confirmBuyButton.setOnClickListener {
                (screen as CenterItemView).confirmDialog.dismiss()
                viewModel.evteNor.observe(this@CenterItemFragment.lifecycleOwner, EvteNorObserver(this@CenterItemFragment))
            }

        }

        /**
         * A null evteNor leaves the earlier text in place. The second address line is hidden when
         * the address is null or empty, but its text is still assigned.
         */
        fun bindEvteNor(evteNor: EvteNor?) {
            if (evteNor != null) {
                addressLine1Text.text = evteNor.name
                val addressLine2 = evteNor.address
                addressLine2Text.isVisible = (addressLine2?.isNotEmpty() == true)
                addressLine2Text.text = addressLine2
            }
        }

        /**
         * A null or empty title keeps whatever title was shown before. The toolbar is updated only
         * if one exists, while the collapsing toolbar and the title text view are always updated.
         */
        fun showTitle(title: String?) {
            if (!title.isNullOrEmpty()) {
                toolbar?.title = title
                collapsingToolbar.title = title
                titleText.text = title
            }
        }

        /**
         * A null or empty description hides the text view instead of showing a blank line.
         * showPrice follows the same rule for the price.
         */
        fun showDescription(description: String?) {
            if (!description.isNullOrEmpty()) {
                descriptionText.text = description
                descriptionText.isVisible = true
            } else {
                descriptionText.isVisible = false
            }
        }

        fun showPrice(displayPrice: String?) {
            if (!displayPrice.isNullOrEmpty()) {
                priceText.text = displayPrice
                priceText.isVisible = true
            } else {
                priceText.isVisible = false
            }
        }

        /**
         * LOADING and ERROR hide the button. A null resource or null status changes nothing, so
         * the button keeps its previous setup. Only SUCCESS shows the button, and the data then
         * decides its label, icon and click action.
         */
        fun bindPurchaseAction(purchaseAction: Resource<PurchaseState>?) {
            when (purchaseAction?.status) {
                Status.LOADING, Status.ERROR -> {
                    buyButton.isVisible = false
                }
                Status.SUCCESS -> {
                    buyButton.isVisible = true
                    when (purchaseAction?.data) {
                        PurchaseState.SIGN_IN -> {
                            buyButton.isEnabled = true
                            buyButton.setText(R.string.global_sign_in)
                            buyButton.setIconResource(R.drawable.ic2_outline_account_circle_24)
                            buyButton.setOnClickListener {
                                // Waits until evteNor reports SUCCESS before opening it, once. A
                                // value that is already SUCCESS is delivered as soon as the
                                // observer is added.
                                viewModel.evteNor.observe(viewLifecycleOwner, object : Observer<Resource<EvteNor>> {
                                    override fun onChanged(it: Resource<EvteNor>) {
                                        if (it?.status == Status.SUCCESS) {
                                            viewModel.evteNor.removeObserver(this)
                                            // The login destination receives the
                                            // redirect_to_login_intro flag set to true.
                                            navController?.navigate(R.id.action_global_loginActivity2, bundleOf("redirect_to_login_intro" to true))
                                        }
                                    }
                                })
                            }
                        }
                        PurchaseState.SIGN_UP -> {
                            buyButton.isEnabled = true
                            buyButton.setText(R.string.global_sign_up)
                            buyButton.setIconResource(R.drawable.ic2_outline_account_circle_24)
                            buyButton.setOnClickListener {
                                viewModel.evteNor.observe(viewLifecycleOwner, object : Observer<Resource<EvteNor>> {
                                    override fun onChanged(it: Resource<EvteNor>) {
                                        if (it?.status == Status.SUCCESS) {
                                            viewModel.evteNor.removeObserver(this)
                                            // The id of the loaded evteNor is passed as
                                            // "evteNorId". If the data is null at that point, the
                                            // id passed is null too.
                                            navController?.navigate(R.id.suscribeCenterFragment, bundleOf("evteNorId" to it.data?.id))
                                        }
                                    }
                                })
                            }
                        }
                        PurchaseState.AVAILABLE -> {
                            buyButton.isEnabled = true
                            buyButton.setText(R.string.global_buy)
                            buyButton.setIconResource(R.drawable.ic2_outline_shopping_cart_24)
                            buyButton.setOnClickListener {
                                // This click only opens the confirmation sheet. The purchase
                                // itself starts from the sheet's confirm button.
                                confirmDialog.show()
                            }
                        }
                        // The button is disabled and recolored, and no new click listener is set.
                        // Because the button is disabled, any listener left over from an earlier
                        // state cannot fire.
                        PurchaseState.OUT_OF_STOCK -> {
                            buyButton.isEnabled = false
                            buyButton.setBackgroundColor(getCompatColor(R.color.disabled_surface))
                            buyButton.setText(R.string.global_out_of_stock)
                            buyButton.setIconResource(R.drawable.ic_remove_shopping_cart_24)
                            buyButton.setIconTintResource(R.color.disabled_content)
                        }
                        null -> Unit
                    }
                }
                null -> Unit
            }
        }

        /**
         * Each error branch returns a dialog builder or null, and a builder is shown only when it
         * is not null. If getAdapter returns null, neither payment branch builds a dialog.
         */
        override fun showError(error: ApiError?) {
            val dialogBuilder = when (error?.type) {
                ApiError.ErrorCode.PAYMENT_METHOD_ERROR -> {
                    this@CenterItemFragment.getAdapter()?.let {
                        MaterialAlertDialogBuilder(it, R.style.AppTheme_Dialog_Alert)
                            .setMessage(R.string.profile_section_payment_method_should_add_alert_message)
                            .setPositiveButton(R.string.global_accept, EvteNorClickListener(it))
                            .setNegativeButton(R.string.global_cancel, NoOpClickListener)
                    }
                }
                ApiError.ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION -> {
                    // The error message is parsed leniently as PaymentUnableResponse JSON to get
                    // the payment resource id. If the message or any field along the chain is
                    // null, the id is null, and it is passed to DeepLinkClickListener as null.
                    val pagoTarjetaCredito = (error?.message?.let { AppConstants.interceptor.adapter(PaymentUnableResponse::class.java).lenient().fromJson(it) })
                        ?.suscriptionPayment
                        ?.resourceId
                    this@CenterItemFragment.getAdapter()?.let {
                        MaterialAlertDialogBuilder(it, R.style.AppTheme_Dialog_Alert)
                            .setTitle(R.string.dialog_authorize_payment_title)
                            .setMessage(R.string.dialog_authorize_payment_message)
                            .setPositiveButton(R.string.global_accept, DeepLinkClickListener(it, pagoTarjetaCredito))
                    }
                }
                else -> {
                    // Every other error type is handled by the base screen. This branch returns
                    // null so that no second dialog is shown.
                    super.showError(error)
                    null
                }
            }
            dialogBuilder?.show()
        }
    }
    /*
    endregion
     */
}
