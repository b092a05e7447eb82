/*
 * Runs the tutorial screen. It fills a view pager from an adapter built on the child fragment
 * manager, links a dots indicator to that pager, and makes the continue button leave for the main
 * activity. createHolder wraps the binding in TutorialViews. onFragmentViewCreated casts screen
 * back to TutorialViews, so it depends on screen being that holder.
 */
package com.beldavik.cleanarch.login.splash.tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.branches.BaseScreen
import app.tutorial.pages.TutorialPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentTutorialBinding

class TutorialFragment : BaseFragment() {
    private val binding by viewBinding(FragmentTutorialBinding::bind)
    override fun getLayoutRes() = R.layout.fragment_tutorial

    override fun createHolder(view: View): BaseScreen {
        return TutorialViews(this, binding)
    }

    override val config: ScreenName get() = ScreenName.Tutorial

    /**
     * Exposes the pager, indicator and button from the binding, and reports no toolbar and an
     * empty title.
     */
    inner class TutorialViews(source: ScreenContext, view: FragmentTutorialBinding):
        BaseScreen(source, view) {
        val viewPager = view.viewPagerTutorial
        val dotsIndicator = view.circleIndicatorTutorial
        val continueButton = view.appCompatButtonTutorialLogin
        override val toolbarType get() = ToolbarListener.ToolbarMode.NONE
        override val title: String get() = ""
    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        // The adapter gets the child fragment manager, which ties it to this fragment rather than
        // to the activity.
        val viewPagerAdapter = TutorialPagerAdapter(childFragmentManager)
        with(screen as TutorialViews) {
            viewPager.adapter = viewPagerAdapter
            // The adapter is set first, so the indicator attaches to a pager that already has its
            // pages.
            dotsIndicator.setViewPager(viewPager)
            continueButton.setOnClickListener {
                findNavController().navigate(
                    R.id.action_tutorialFragment_to_mainActivity2,
                    Bundle(),
                    null
                )
                // Finishing the host activity after navigating means Back from the main activity
                // does not return to this tutorial.
                activity?.finish()
            }
            viewPager.setCurrentItem(0)
        }
    }
}
