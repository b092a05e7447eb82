package app.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ui.branches.BaseScreen
import app.ui.screen.FragmentScopedRef
import app.ui.screen.ScreenContext
import app.ui.screen.ScreenHost

/**
 * Small static helpers shared across the app (navigation targets, LiveData plumbing,
 * collections). Java callers reach them as static methods.
 */
object CommonUtils {

    /** The values of a collection as one list, in iteration order; a value that is a list gives its items. */
    @JvmStatic
    fun <T> toList(values: Collection<T>): List<Any?> = values.flatMap { if (it is Collection<*>) it else listOf(it) }

    /** Calls [onChange] with the latest value of each source whenever either emits. */
    @JvmStatic
    fun <A, B> combineSources(result: MediatorLiveData<*>, first: LiveData<A>, second: LiveData<B>, onChange: (A?, B?) -> Unit) {
        result.addSource(first) { onChange(it, second.value) }
        result.addSource(second) { onChange(first.value, it) }
    }

    /** Like [combineSources], with the sources' values handed to a reducer. */
    @JvmStatic
    fun <A, B> combine(result: MediatorLiveData<*>, first: LiveData<A>, second: LiveData<B>, reducer: (A?, B?) -> Unit) =
        combineSources(result, first, second, reducer)

    /** Injects [activity] from the application's injector (dagger.android's AndroidInjection). */
    @JvmStatic
    fun injectActivity(activity: android.app.Activity) = dagger.android.AndroidInjection.inject(activity)

    /** A LinkedHashMap sized to hold [expectedSize] entries without rehashing (as Dagger's). */
    @JvmStatic
    fun <K, V> newLinkedHashMapWithExpectedSize(expectedSize: Int): LinkedHashMap<K, V> =
        dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize)

    /** The value of a [app.result.Result.Value]; null for a [app.result.Result.Error]. */
    @JvmStatic
    fun <V> getValueOrNull(result: app.result.Result<*, V>): V? = (result as? app.result.Result.Value<V>)?.value

    /** Builds the screen's holder for its new view, keeps it while the view lives, then runs the screen's hook. */
    @JvmStatic
    fun <T : BaseScreen> bindViews(fragment: Fragment, host: ScreenHost<T>, view: View) {
        host.attachRef(FragmentScopedRef(fragment, host.createHolder(view)))
        host.onFragmentViewCreated(fragment, view)
    }

    /** Reports the shown screen to analytics under its screen name. */
    @JvmStatic
    fun registerBus(screen: ScreenContext) {
        (screen as? Fragment)?.activity?.let { screen.getAnalytics()?.setCurrentScreen(it, screen.config.title, screen.config.name) }
    }

    /** The text of an input field, empty when it has none. */
    @JvmStatic
    fun getText(field: android.widget.EditText): String = field.text?.toString().orEmpty()

    /** action_splashFragment_to_mainActivity: from the splash into the main activity. */
    @JvmStatic
    fun startDestinationDirections(): androidx.navigation.NavDirections =
        androidx.navigation.ActionOnlyNavDirections(com.beldavik.apilates.R.id.action_splashFragment_to_mainActivity)

    /** action_global_loginActivity2: the login activity; callers may set redirect_to_login_intro. */
    @JvmStatic
    fun loginDirections(): app.navigation.LoginActivityDirections = app.navigation.LoginActivityDirections()

    /** action_global_webViewFragment: a document (url, title, resourceType) in the web view. */
    @JvmStatic
    fun toWebView(url: String, title: String, resourceType: String?): app.navigation.WebViewDirections =
        app.navigation.WebViewDirections(url, title, resourceType, null)

    /** A purchase's receipt in the web view (see [toWebView]). */
    @JvmStatic
    fun purchaseReceiptDirections(url: String, title: String, resourceType: String?): app.navigation.WebViewDirections =
        toWebView(url, title, resourceType)

    /** Same as [purchaseReceiptDirections]. */
    @JvmStatic
    fun buildArgs(url: String, title: String, resourceType: String?): app.navigation.WebViewDirections =
        toWebView(url, title, resourceType)

    /** action_global_paymentFragment: the detail of one purchase. */
    @JvmStatic
    fun toPurchaseDetails(purchaseId: String): app.navigation.PaymentDirections = app.navigation.PaymentDirections(purchaseId, null)

    /** Same as [toPurchaseDetails]. */
    @JvmStatic
    fun purchaseDetailAction(purchaseId: String): app.navigation.PaymentDirections = toPurchaseDetails(purchaseId)

    /** action_global_zoomableActivity: these slides full screen. */
    @JvmStatic
    fun galleryDirections(slides: Array<com.beldavik.old.core.presentation.helper.GallerySlide>): app.navigation.ZoomableActivityDirections =
        app.navigation.ZoomableActivityDirections(slides, null)

    /** Same as [galleryDirections]. */
    @JvmStatic
    fun toDirections(slides: Array<com.beldavik.old.core.presentation.helper.GallerySlide>): app.navigation.ZoomableActivityDirections =
        galleryDirections(slides)

    /** Same as [galleryDirections]. */
    @JvmStatic
    fun toNavTarget(slides: Array<com.beldavik.old.core.presentation.helper.GallerySlide>): app.navigation.ZoomableActivityDirections =
        galleryDirections(slides)

    /** action_accountFragment_to_evteNorListFragment: pick a branch, then go on with [nextActionId]. */
    @JvmStatic
    fun toEvteNorList(nextActionId: Int, title: String): app.navigation.account.ActionAccountFragmentToEvteNorListFragment =
        app.navigation.account.ActionAccountFragmentToEvteNorListFragment(nextActionId, title, null)

    /** A usable map coordinate: present and a finite number. */
    @JvmStatic
    fun isValid(coordinate: Double?): Boolean = coordinate != null && coordinate.isFinite()

    /** action_global_admissionFragment: the session a ticket belongs to (evteNorId, admissionId, ticketId). */
    @JvmStatic
    fun toTicketDetails(evteNorId: String?, admissionId: String?, ticketId: String?): androidx.navigation.NavDirections =
        ticketDetail(evteNorId, admissionId, ticketId)

    /** Same as [toTicketDetails]. */
    @JvmStatic
    fun actionToTicketDetail(evteNorId: String?, admissionId: String?, ticketId: String?): androidx.navigation.NavDirections =
        toTicketDetails(evteNorId, admissionId, ticketId)

    /** action_global_admissionFragment: the admission a ticket belongs to. */
    @JvmStatic
    fun ticketDetail(evteNorId: String?, admissionId: String?, ticketId: String?): app.navigation.AdmissionDirections =
        app.navigation.AdmissionDirections(evteNorId, admissionId, ticketId, null)

    /** The colour a colour resource stands for. */
    @JvmStatic
    fun resolveColor(context: android.content.Context, colorRes: Int): Int = androidx.core.content.ContextCompat.getColor(context, colorRes)
}
