package com.beldavik.old.main.account.vouchers

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.branches.BaseScreen
import app.ui.dialog.BaseFragment
import com.beldavik.apilates.R

/** The voucher list of the screen's holder. */
internal val BaseScreen.recyclerView: RecyclerView get() = view.findViewById(R.id.recyclerViewVoucherList)

/** Observers follow the view's lifecycle. */
internal fun BaseFragment.observerOwner(): LifecycleOwner = viewLifecycleOwner
