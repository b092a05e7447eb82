/*
 * Gives the account screen typed access to its app bar, toolbar, the four floating action buttons,
 * the refreshable list and the coordinator root. inflate inflates the account layout, optionally
 * adds it to a parent and then delegates to bind. bind can also be called directly on a view
 * inflated elsewhere, such as a fragment's view. bind checks the eight ids one after another in a
 * fixed order and stops at the first that is absent, so a layout with several missing views
 * reports only the first one in that order.
 */
package com.beldavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.beldavik.apilates.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds res/layout/fragment_account.xml. The account screen: four shortcut buttons (bookings, vouchers, payments, inbox) under the toolbar and the account feed in a pull-to-refresh list.
 * Every field is non-null once bind returns; a missing view fails bind with its id name.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose covariant return type lets callers use it as
   * a CoordinatorLayout without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton floatingActionButtonAccountInbox;

  @NonNull
  public final FloatingActionButton floatingActionButtonAccountPurchases;

  @NonNull
  public final FloatingActionButton floatingActionButtonAccountTickets;

  @NonNull
  public final FloatingActionButton floatingActionButtonAccountVouchers;

  @NonNull
  public final RecyclerView recyclerViewAccount;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after each of the eight lookups has returned a
   * view.
   */
  private FragmentAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton floatingActionButtonAccountInbox, @NonNull FloatingActionButton floatingActionButtonAccountPurchases, @NonNull FloatingActionButton floatingActionButtonAccountTickets, @NonNull FloatingActionButton floatingActionButtonAccountVouchers, @NonNull RecyclerView recyclerViewAccount, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.floatingActionButtonAccountInbox = floatingActionButtonAccountInbox;
    this.floatingActionButtonAccountPurchases = floatingActionButtonAccountPurchases;
    this.floatingActionButtonAccountTickets = floatingActionButtonAccountTickets;
    this.floatingActionButtonAccountVouchers = floatingActionButtonAccountVouchers;
    this.recyclerViewAccount = recyclerViewAccount;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root have no parent to build
    // layout params from. Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only to build the root's layout params. Attaching happens through
    // addView below, so the value returned stays the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception can name the missing view.
    int id;
    // id is overwritten before each lookup. Whichever lookup fails first leaves its id behind for
    // the exception message after the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The four buttons are looked up in alphabetical order of their ids. If more than one is
      // missing, the error names the first in this order, not the first on screen.
      id = R.id.floatingActionButtonAccountInbox;
      FloatingActionButton floatingActionButtonAccountInbox = rootView.findViewById(id);
      if (floatingActionButtonAccountInbox == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonAccountPurchases;
      FloatingActionButton floatingActionButtonAccountPurchases = rootView.findViewById(id);
      if (floatingActionButtonAccountPurchases == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonAccountTickets;
      FloatingActionButton floatingActionButtonAccountTickets = rootView.findViewById(id);
      if (floatingActionButtonAccountTickets == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonAccountVouchers;
      FloatingActionButton floatingActionButtonAccountVouchers = rootView.findViewById(id);
      if (floatingActionButtonAccountVouchers == null) {
        break missingId;
      }

      id = R.id.recyclerViewAccount;
      RecyclerView recyclerViewAccount = rootView.findViewById(id);
      if (recyclerViewAccount == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The toolbar and appBarLayout ids are also used by the sessions layout. findViewById
      // searches only under rootView, so these lookups stay within this screen's tree.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout. A different root type throws
      // ClassCastException here, after all eight views were found.
      return new FragmentAccountBinding((CoordinatorLayout) rootView, appBarLayout, floatingActionButtonAccountInbox, floatingActionButtonAccountPurchases, floatingActionButtonAccountTickets, floatingActionButtonAccountVouchers, recyclerViewAccount, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
