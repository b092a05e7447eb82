package app.platform.client.common.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ui.screen.BackHandler
import app.ui.screen.ToolbarListener

/**
 * An activity showing its view binding. One that hosts navigation names the container; back goes
 * first to the shown screen, which may handle it. A screen with an options menu has its toolbar
 * made the action bar, so that its menu items show there.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ToolbarListener {

    abstract val binding: VB

    open fun getContainerId(): Int? = null

    private val navHost: NavHostFragment?
        get() = getContainerId()?.let { supportFragmentManager.findFragmentById(it) as NavHostFragment? }

    val navController: NavController?
        get() = navHost?.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                val toolbar = v.findViewById<Toolbar>(com.beldavik.apilates.R.id.toolbar) ?: return
                if (!f.hasOptionsMenu()) return
                setSupportActionBar(toolbar)
                // The action bar takes the navigation icon's clicks; they still go back.
                toolbar.setNavigationOnClickListener { onBackPressed() }
            }
        }, true)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        val shown = navHost?.childFragmentManager?.primaryNavigationFragment
        if (shown is BackHandler && shown.canGoBack()) return
        super.onBackPressed()
    }

    override fun bindBack(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun bindClose(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_clear_material)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun bindSearch(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_search_api_material)
    }
}
