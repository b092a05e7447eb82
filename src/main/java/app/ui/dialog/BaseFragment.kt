/*
 * Bottom sheet base fragment that hosts a BaseScreen through a FragmentScopedRef handed in by
 * attachRef, and exposes the host activity, analytics and navigation to it. Subclasses supply the
 * layout through getLayoutRes, which onCreateView inflates. After that, onViewCreated binds views
 * and onStart registers with the bus, both through CommonUtils. attachRef must run before screen
 * is read.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.platform.client.common.ui.BaseActivity
import app.ui.branches.BaseScreen
import app.ui.screen.BackHandler
import app.ui.screen.FragmentScopedRef
import app.ui.screen.ScreenHost
import app.ui.screen.ToolbarListener
import app.util.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseFragment : BottomSheetDialogFragment(), ScreenHost<BaseScreen>,
    BackHandler {

    lateinit var fragmentViewHolder: FragmentScopedRef<BaseScreen>

    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * Throws if attachRef has not run yet, or if the ref holds no value.
     */
    val screen: BaseScreen
        get() = fragmentViewHolder.value!!

    /** Null while the fragment has no view. */
    val navController: NavController?
        get() = view?.let { findNavController() }

    override fun attachRef(ref: FragmentScopedRef<BaseScreen>) {
        fragmentViewHolder = ref
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = layoutInflater.inflate(getLayoutRes(), container, false)

    override fun onStart() {
        super.onStart()
        CommonUtils.registerBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.bindViews(this, this, view)
    }


    override fun getAnalytics() = activity?.let { FirebaseAnalytics.getInstance(it) }

    override fun getToolbarListener(): ToolbarListener? = getAdapter()

    /**
     * Null while detached; a host activity that is not a BaseActivity causes a ClassCastException.
     */
    override fun getAdapter() = activity as BaseActivity<*>?
    fun getHostContext(): Context? = context
    override fun canGoBack() = false
}
