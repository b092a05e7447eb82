package app.platform.client.common.ui

import android.os.Bundle
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ui.screen.BackHandler
import app.ui.screen.ToolbarListener

/**
 * An activity showing its view binding. One that hosts navigation names the container; back goes
 * first to the shown screen, which may handle it.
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
