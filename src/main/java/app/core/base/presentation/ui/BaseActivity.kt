package app.core.base.presentation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

/**
 * An activity showing its binding's root, with a nav host whose controller it hands out.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getViewBinding(): ViewBinding

    abstract fun getNavHostId(): Int

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(getNavHostId()) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)
    }
}
