package com.beldavik.old.main.account.tickets.view.fragments

import androidx.navigation.NavController
import app.ui.branches.BaseScreen
import app.ui.dialog.BaseFragment

/** The fragment's holder. */
internal val BaseFragment.screenView: BaseScreen get() = screen

/** Null while the fragment has no view. */
internal fun BaseFragment.findNavControllerOrNull(): NavController? = navController
