/*
 * Binds a list layout whose root is a CoordinatorLayout and which places a login suggestion card,
 * with its own button, beside a recycler view. bind resolves each required id under the given root
 * in a fixed order and throws NullPointerException naming the first id it cannot find. When all
 * ids are present, it calls the constructor, which keeps the root, the suggestion button, the
 * recycler view and the card as final fields. getRoot returns that root.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class FragmentCenterListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonCenterListSuggestLogin;

  @NonNull
  public final RecyclerView recyclerViewCenterList;

  @NonNull
  public final MaterialCardView viewCenterListListSuggestLogin;

  /**
   * Only the root, the button, the recycler view and the card are stored. bind checks that the
   * other parameters, such as the suggestion title and subtitle, are present before it calls this
   * constructor.
   */
  public FragmentCenterListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonCenterListSuggestLogin,
      @NonNull RecyclerView recyclerViewCenterList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewCenterListSuggestLoginSubtitle,
      @NonNull TextView textViewCenterListSuggestLoginTitle, @NonNull Toolbar toolbar,
      @NonNull MaterialCardView viewCenterListListSuggestLogin) {
    this.rootView = rootView;
    this.buttonCenterListSuggestLogin = buttonCenterListSuggestLogin;
    this.recyclerViewCenterList = recyclerViewCenterList;
    this.viewCenterListListSuggestLogin = viewCenterListListSuggestLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it names the view being sought at the moment a break
    // happens.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonCenterListSuggestLogin;
      MaterialButton buttonCenterListSuggestLogin = rootView.findViewById(id);
      if (buttonCenterListSuggestLogin == null) {
        break missingId;
      }

      id = R.id.recyclerViewCenterList;
      RecyclerView recyclerViewCenterList = rootView.findViewById(id);
      if (recyclerViewCenterList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // These two lookups make the title and subtitle text views required, so a layout without
      // either one fails to bind.
      id = R.id.textViewCenterListSuggestLoginSubtitle;
      TextView textViewCenterListSuggestLoginSubtitle = rootView.findViewById(id);
      if (textViewCenterListSuggestLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewCenterListSuggestLoginTitle;
      TextView textViewCenterListSuggestLoginTitle = rootView.findViewById(id);
      if (textViewCenterListSuggestLoginTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This check comes last, so it runs only when all seven lookups before it have succeeded.
      id = R.id.viewCenterListListSuggestLogin;
      MaterialCardView viewCenterListListSuggestLogin = rootView.findViewById(id);
      if (viewCenterListListSuggestLogin == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all the lookups. A root of the
      // wrong type therefore throws ClassCastException rather than the missing-view exception.
      return new FragmentCenterListBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonCenterListSuggestLogin, recyclerViewCenterList, swipeRefreshLayout,
          textViewCenterListSuggestLoginSubtitle, textViewCenterListSuggestLoginTitle, toolbar,
          viewCenterListListSuggestLogin);
    }
    // getResourceName converts the stored int into a package:type/entry string, for example one
    // ending in id/recyclerViewCenterList when that view is absent. It throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
