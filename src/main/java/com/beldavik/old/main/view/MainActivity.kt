/*
 * Hosts the main screen: it injects its dependencies, links the bottom navigation bar to the
 * navigation controller, and reacts to two view model streams. The query LiveData can start a
 * tap-target tutorial over the first three menu items. The visibility flow is collected for the
 * activity's lifetime through a chain of collectors that drops null values and sets the navigation
 * view's visibility.
 */
package com.beldavik.old.main.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.setupWithNavController
import app.platform.client.common.ui.BaseActivity
import app.client.legacy.core.view.LiveActivity
import app.common.TutorialHelper
import app.query.QueryViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.beldavik.apilates.R
import com.beldavik.databinding.ActivityMainBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : LiveActivity<ActivityMainBinding>(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Scoped to this activity, so the same view model instance is kept across configuration
     * changes.
     */
    private val viewModel by viewModels<QueryViewModel>()

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Inflates activity_main with no parent and binds it; the delegate creates the binding on
     * first access.
     */
    override val binding by viewBinding { activity: MainActivity ->
        ActivityMainBinding.bind(activity.layoutInflater.inflate(R.layout.activity_main, null, false))
    }

    override fun getContainerId(): Int? = R.id.fragmentMainContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are already set when the base
        // class creates the activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val bottomNavigationView = binding.navigationView
        val navController = this.navController

        // The !! makes onCreate fail at once if the base class provides no navigation controller.
        bottomNavigationView.setupWithNavController(navController!!)
        // Shows the navigation tutorial when the view model asks for it
        viewModel.query.observe(this) { if (it == true) emmit() }

        val visibility = viewModel.visibility
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            NavVisibilityCollector(flow = visibility, activity = this@MainActivity).collect()
        }
    }

    // Points out the three bottom navigation items, one after another, if this tutorial is due
    private fun emmit() {
        if (TutorialHelper.shouldShow(TutorialHelper.TutorialPlace.TUTORIAL_MAIN_NAVIGATION, true)) {
            // Each target finds the menu view as the first child of the navigation view and picks
            // an item by index; the cast throws if that child is not a BottomNavigationMenuView.
            TapTargetSequence(this).targets(
                TapTarget.forView(
                    (binding.navigationView.getChildAt(0) as BottomNavigationMenuView).getChildAt(0),
                    getString(R.string.onboarding_main_menu_1_title),
                    getString(R.string.onboarding_main_menu_1_subtitle)
                ).also { TutorialHelper.styleTapTarget(it, 60) },
                TapTarget.forView(
                    (binding.navigationView.getChildAt(0) as BottomNavigationMenuView).getChildAt(1),
                    getString(R.string.onboarding_main_menu_2_title),
                    getString(R.string.onboarding_main_menu_2_subtitle)
                ).also { TutorialHelper.styleTapTarget(it, 60) },
                TapTarget.forView(
                    (binding.navigationView.getChildAt(0) as BottomNavigationMenuView).getChildAt(2),
                    getString(R.string.onboarding_main_menu_3_title),
                    getString(R.string.onboarding_main_menu_3_subtitle)
                ).also { TutorialHelper.styleTapTarget(it, 60) }
            ).start()
        }
    }

    // view model, flow is used to determine when to show/hide the bottom navigation bar
}
