/*
 * Binds an admission details screen: a CoordinatorLayout root with an app bar and toolbar, table
 * rows with icons and texts for date, time, location, capacity, professional, resources and
 * comment, chips and chip groups, description, cancel policy and auto-repeat sections, a booking
 * button, a progress bar and a confirmation card with buttons and a title. bind checks the layout
 * with 42 ID lookups and one root cast in a fixed order. It throws on the first failure; otherwise
 * it hands every view to the constructor. The resulting object is a fixed set of references, and
 * getRoot returns the root.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.beldavik.apilates.R;

/**
 * Every public field is final and set once by the constructor; after a successful bind none is
 * null, so readers need no null checks, and a re-inflated layout needs a fresh bind.
 */
public final class FragmentAdmissionBinding implements ViewBinding {
  /**
   * The same CoordinatorLayout that bind received and getRoot returns; bind also passes it to the
   * constructor as rootLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found anywhere under the root; findViewById returns the first match in a depth-first search
   * starting at the root, so a duplicate ID earlier in the tree would resolve to that other view.
   */
  @NonNull
  public final MaterialButton buttonAdmissionConfirm;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The text and its row are found by separate IDs, and bind fails if either is absent, whatever
   * their nesting.
   */
  @NonNull
  public final TextView centerComments;

  @NonNull
  public final TableRow centerCommentsRow;

  /**
   * Typed Chip, so the view with this ID must be a Chip or a subclass; any other widget there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Chip chipAdmissionDetailsAlert;

  @NonNull
  public final Chip chipAdmissionDetailsStatus;

  /**
   * bind finds the professional group before the resources group, so when both are missing only
   * the professional ID is reported.
   */
  @NonNull
  public final ChipGroup chipGroupAdmissionDetailsProfessional;

  @NonNull
  public final ChipGroup chipGroupAdmissionDetailsResources;

  /**
   * Each of the seven ImageView fields is looked up separately, all of them between
   * chipGroupAdmissionDetailsStatus and the root cast, in the order capacity, comment, date,
   * location, professional, resources, time.
   */
  @NonNull
  public final ImageView imageViewAdmissionDetailsCapacity;

  @NonNull
  public final ImageView imageViewAdmissionDetailsComment;

  @NonNull
  public final ImageView imageViewAdmissionDetailsDate;

  @NonNull
  public final ImageView imageViewAdmissionDetailsLocation;

  @NonNull
  public final ImageView imageViewAdmissionDetailsProfessional;

  @NonNull
  public final ImageView imageViewAdmissionDetailsResources;

  @NonNull
  public final ImageView imageViewAdmissionDetailsTime;

  /**
   * The layout view under this ID must be an ExtendedFloatingActionButton or a subclass; a
   * MaterialButton there fails in bind with ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton materialButtonAdmissionDetailsBook;

  /**
   * Checked after the booking button and before the scroll container. The card must exist in the
   * layout even if it is hidden, because bind tests only presence, not visibility.
   */
  @NonNull
  public final MaterialCardView materialCardAdmissionConfirm;

  /**
   * Holds only the view; the switch's checked state stays in the widget and is not copied into the
   * binding.
   */
  @NonNull
  public final SwitchMaterial switchAdmissionDetailsAutoRepeat;

  /**
   * Row fields are typed TableRow, so each of these IDs must name a TableRow; bind checks the
   * seven rows by topic in alphabetical order, capacity first and time last.
   */
  @NonNull
  public final TableRow tableRowAdmissionDetailsCapacity;

  @NonNull
  public final TableRow tableRowAdmissionDetailsComment;

  @NonNull
  public final TableRow tableRowAdmissionDetailsLocation;

  @NonNull
  public final TableRow tableRowAdmissionDetailsProfessional;

  @NonNull
  public final TableRow tableRowAdmissionDetailsResources;

  /**
   * Text views are looked up after textViewAdmissionConfirmTitle and in the same alphabetical
   * topic order as the rows, beginning with cancel policy.
   */
  @NonNull
  public final TextView textViewAdmissionDetailsCancelPolicy;

  @NonNull
  public final TextView textViewAdmissionDetailsCapacity;

  @NonNull
  public final TextView textViewAdmissionDetailsComment;

  @NonNull
  public final TextView textViewAdmissionDetailsDate;

  @NonNull
  public final TextView textViewAdmissionDetailsDescription;

  @NonNull
  public final TextView textViewAdmissionDetailsLocation;

  @NonNull
  public final TextView textViewAdmissionDetailsTime;

  /**
   * Typed LinearLayout, so another kind of ViewGroup carrying this ID would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final LinearLayout viewAdmissionDetailsAutoRepeat;

  @NonNull
  public final LinearLayout viewAdmissionDetailsCancelPolicy;

  @NonNull
  public final LinearLayout viewAdmissionDetailsDescription;

  /**
   * This is the last ID bind checks; if every earlier lookup succeeds and only this one is absent,
   * the exception names viewAdmissionDetailsStatusContainer.
   */
  @NonNull
  public final HorizontalScrollView viewAdmissionDetailsStatusContainer;

  /**
   * Takes 44 views in the order bind supplies them; rootView and rootLayout are the same object
   * when called from bind. Several neighbouring parameters share a type, for example seven
   * ImageView in a row, so swapping two arguments still compiles but binds the wrong view.
   * References are copied without checks, so a direct caller gets none of bind's ID validation.
   */
  public FragmentAdmissionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonAdmissionConfirm,
      @NonNull MaterialButton cancelButton, @NonNull TextView centerComments,
      @NonNull TableRow centerCommentsRow, @NonNull Chip chipAdmissionDetailsAlert,
      @NonNull Chip chipAdmissionDetailsStatus,
      @NonNull ChipGroup chipGroupAdmissionDetailsProfessional,
      @NonNull ChipGroup chipGroupAdmissionDetailsResources,
      @NonNull ChipGroup chipGroupAdmissionDetailsStatus,
      @NonNull ImageView imageViewAdmissionDetailsCapacity,
      @NonNull ImageView imageViewAdmissionDetailsComment,
      @NonNull ImageView imageViewAdmissionDetailsDate,
      @NonNull ImageView imageViewAdmissionDetailsLocation,
      @NonNull ImageView imageViewAdmissionDetailsProfessional,
      @NonNull ImageView imageViewAdmissionDetailsResources,
      @NonNull ImageView imageViewAdmissionDetailsTime, @NonNull CoordinatorLayout rootLayout,
      @NonNull ExtendedFloatingActionButton materialButtonAdmissionDetailsBook,
      @NonNull MaterialCardView materialCardAdmissionConfirm,
      @NonNull NestedScrollView nestedScrollViewAdmissionDetailsinfoContainer,
      @NonNull ProgressBar progressBar,
      @NonNull SwitchMaterial switchAdmissionDetailsAutoRepeat,
      @NonNull TableRow tableRowAdmissionDetailsCapacity,
      @NonNull TableRow tableRowAdmissionDetailsComment,
      @NonNull TableRow tableRowAdmissionDetailsDate,
      @NonNull TableRow tableRowAdmissionDetailsLocation,
      @NonNull TableRow tableRowAdmissionDetailsProfessional,
      @NonNull TableRow tableRowAdmissionDetailsResources,
      @NonNull TableRow tableRowAdmissionDetailsTime,
      @NonNull TextView textViewAdmissionConfirmTitle,
      @NonNull TextView textViewAdmissionDetailsCancelPolicy,
      @NonNull TextView textViewAdmissionDetailsCapacity,
      @NonNull TextView textViewAdmissionDetailsComment,
      @NonNull TextView textViewAdmissionDetailsDate,
      @NonNull TextView textViewAdmissionDetailsDescription,
      @NonNull TextView textViewAdmissionDetailsLocation,
      @NonNull TextView textViewAdmissionDetailsTime, @NonNull Toolbar toolbar,
      @NonNull LinearLayout viewAdmissionDetailsAutoRepeat,
      @NonNull LinearLayout viewAdmissionDetailsCancelPolicy,
      @NonNull LinearLayout viewAdmissionDetailsDescription,
      @NonNull HorizontalScrollView viewAdmissionDetailsStatusContainer) {
    this.rootView = rootView;
    this.buttonAdmissionConfirm = buttonAdmissionConfirm;
    this.cancelButton = cancelButton;
    this.centerComments = centerComments;
    this.centerCommentsRow = centerCommentsRow;
    this.chipAdmissionDetailsAlert = chipAdmissionDetailsAlert;
    this.chipAdmissionDetailsStatus = chipAdmissionDetailsStatus;
    this.chipGroupAdmissionDetailsProfessional = chipGroupAdmissionDetailsProfessional;
    this.chipGroupAdmissionDetailsResources = chipGroupAdmissionDetailsResources;
    this.imageViewAdmissionDetailsCapacity = imageViewAdmissionDetailsCapacity;
    this.imageViewAdmissionDetailsComment = imageViewAdmissionDetailsComment;
    this.imageViewAdmissionDetailsDate = imageViewAdmissionDetailsDate;
    this.imageViewAdmissionDetailsLocation = imageViewAdmissionDetailsLocation;
    this.imageViewAdmissionDetailsProfessional = imageViewAdmissionDetailsProfessional;
    this.imageViewAdmissionDetailsResources = imageViewAdmissionDetailsResources;
    this.imageViewAdmissionDetailsTime = imageViewAdmissionDetailsTime;
    this.materialButtonAdmissionDetailsBook = materialButtonAdmissionDetailsBook;
    this.materialCardAdmissionConfirm = materialCardAdmissionConfirm;
    this.switchAdmissionDetailsAutoRepeat = switchAdmissionDetailsAutoRepeat;
    this.tableRowAdmissionDetailsCapacity = tableRowAdmissionDetailsCapacity;
    this.tableRowAdmissionDetailsComment = tableRowAdmissionDetailsComment;
    this.tableRowAdmissionDetailsLocation = tableRowAdmissionDetailsLocation;
    this.tableRowAdmissionDetailsProfessional = tableRowAdmissionDetailsProfessional;
    this.tableRowAdmissionDetailsResources = tableRowAdmissionDetailsResources;
    this.textViewAdmissionDetailsCancelPolicy = textViewAdmissionDetailsCancelPolicy;
    this.textViewAdmissionDetailsCapacity = textViewAdmissionDetailsCapacity;
    this.textViewAdmissionDetailsComment = textViewAdmissionDetailsComment;
    this.textViewAdmissionDetailsDate = textViewAdmissionDetailsDate;
    this.textViewAdmissionDetailsDescription = textViewAdmissionDetailsDescription;
    this.textViewAdmissionDetailsLocation = textViewAdmissionDetailsLocation;
    this.textViewAdmissionDetailsTime = textViewAdmissionDetailsTime;
    this.viewAdmissionDetailsAutoRepeat = viewAdmissionDetailsAutoRepeat;
    this.viewAdmissionDetailsCancelPolicy = viewAdmissionDetailsCancelPolicy;
    this.viewAdmissionDetailsDescription = viewAdmissionDetailsDescription;
    this.viewAdmissionDetailsStatusContainer = viewAdmissionDetailsStatusContainer;
  }

  /**
   * Returns the root as a plain View; callers needing CoordinatorLayout methods can read rootView
   * instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Walks the IDs in a fixed order, each lookup searching rootView and its descendants. A null
   * result breaks out of the labeled block with id holding that ID and skips all later lookups.
   * Only presence is checked: a view that is GONE or INVISIBLE still counts as found.
   */
  @NonNull
  public static FragmentAdmissionBinding bind(@NonNull View rootView) {
    // Unassigned on purpose; each break comes right after an assignment, so id is definitely
    // assigned when it is read after the block.
    int id;
    missingId: {
      // Checked first, so passing a root from an unrelated layout that has no appBarLayout ID
      // fails right here.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonAdmissionConfirm;
      MaterialButton buttonAdmissionConfirm = rootView.findViewById(id);
      if (buttonAdmissionConfirm == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.centerComments;
      TextView centerComments = rootView.findViewById(id);
      if (centerComments == null) {
        break missingId;
      }

      id = R.id.centerCommentsRow;
      TableRow centerCommentsRow = rootView.findViewById(id);
      if (centerCommentsRow == null) {
        break missingId;
      }

      id = R.id.chipAdmissionDetailsAlert;
      Chip chipAdmissionDetailsAlert = rootView.findViewById(id);
      if (chipAdmissionDetailsAlert == null) {
        break missingId;
      }

      id = R.id.chipAdmissionDetailsStatus;
      Chip chipAdmissionDetailsStatus = rootView.findViewById(id);
      if (chipAdmissionDetailsStatus == null) {
        break missingId;
      }

      id = R.id.chipGroupAdmissionDetailsProfessional;
      ChipGroup chipGroupAdmissionDetailsProfessional = rootView.findViewById(id);
      if (chipGroupAdmissionDetailsProfessional == null) {
        break missingId;
      }

      id = R.id.chipGroupAdmissionDetailsResources;
      ChipGroup chipGroupAdmissionDetailsResources = rootView.findViewById(id);
      if (chipGroupAdmissionDetailsResources == null) {
        break missingId;
      }

      id = R.id.chipGroupAdmissionDetailsStatus;
      ChipGroup chipGroupAdmissionDetailsStatus = rootView.findViewById(id);
      if (chipGroupAdmissionDetailsStatus == null) {
        break missingId;
      }

      id = R.id.imageViewAdmissionDetailsCapacity;
      ImageView imageViewAdmissionDetailsCapacity = rootView.findViewById(id);
      if (imageViewAdmissionDetailsCapacity == null) {
        break missingId;
      }

      id = R.id.imageViewAdmissionDetailsComment;
      ImageView imageViewAdmissionDetailsComment = rootView.findViewById(id);
      if (imageViewAdmissionDetailsComment == null) {
        break missingId;
      }

      id = R.id.imageViewAdmissionDetailsDate;
      ImageView imageViewAdmissionDetailsDate = rootView.findViewById(id);
      if (imageViewAdmissionDetailsDate == null) {
        break missingId;
      }

      id = R.id.imageViewAdmissionDetailsLocation;
      ImageView imageViewAdmissionDetailsLocation = rootView.findViewById(id);
      if (imageViewAdmissionDetailsLocation == null) {
        break missingId;
      }

      id = R.id.imageViewAdmissionDetailsProfessional;
      ImageView imageViewAdmissionDetailsProfessional = rootView.findViewById(id);
      if (imageViewAdmissionDetailsProfessional == null) {
        break missingId;
      }

      id = R.id.imageViewAdmissionDetailsResources;
      ImageView imageViewAdmissionDetailsResources = rootView.findViewById(id);
      if (imageViewAdmissionDetailsResources == null) {
        break missingId;
      }

      id = R.id.imageViewAdmissionDetailsTime;
      ImageView imageViewAdmissionDetailsTime = rootView.findViewById(id);
      if (imageViewAdmissionDetailsTime == null) {
        break missingId;
      }

      // The root is cast, not searched for. This comes after 17 successful lookups, so a root of
      // another type that holds all of those IDs fails here with ClassCastException rather than
      // with a missing-ID error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.materialButtonAdmissionDetailsBook;
      ExtendedFloatingActionButton materialButtonAdmissionDetailsBook = rootView.findViewById(id);
      if (materialButtonAdmissionDetailsBook == null) {
        break missingId;
      }

      id = R.id.materialCardAdmissionConfirm;
      MaterialCardView materialCardAdmissionConfirm = rootView.findViewById(id);
      if (materialCardAdmissionConfirm == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewAdmissionDetailsinfoContainer;
      NestedScrollView nestedScrollViewAdmissionDetailsinfoContainer = rootView.findViewById(id);
      if (nestedScrollViewAdmissionDetailsinfoContainer == null) {
        break missingId;
      }

      // Any ProgressBar subclass satisfies this typed lookup.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchAdmissionDetailsAutoRepeat;
      SwitchMaterial switchAdmissionDetailsAutoRepeat = rootView.findViewById(id);
      if (switchAdmissionDetailsAutoRepeat == null) {
        break missingId;
      }

      id = R.id.tableRowAdmissionDetailsCapacity;
      TableRow tableRowAdmissionDetailsCapacity = rootView.findViewById(id);
      if (tableRowAdmissionDetailsCapacity == null) {
        break missingId;
      }

      id = R.id.tableRowAdmissionDetailsComment;
      TableRow tableRowAdmissionDetailsComment = rootView.findViewById(id);
      if (tableRowAdmissionDetailsComment == null) {
        break missingId;
      }

      id = R.id.tableRowAdmissionDetailsDate;
      TableRow tableRowAdmissionDetailsDate = rootView.findViewById(id);
      if (tableRowAdmissionDetailsDate == null) {
        break missingId;
      }

      id = R.id.tableRowAdmissionDetailsLocation;
      TableRow tableRowAdmissionDetailsLocation = rootView.findViewById(id);
      if (tableRowAdmissionDetailsLocation == null) {
        break missingId;
      }

      id = R.id.tableRowAdmissionDetailsProfessional;
      TableRow tableRowAdmissionDetailsProfessional = rootView.findViewById(id);
      if (tableRowAdmissionDetailsProfessional == null) {
        break missingId;
      }

      id = R.id.tableRowAdmissionDetailsResources;
      TableRow tableRowAdmissionDetailsResources = rootView.findViewById(id);
      if (tableRowAdmissionDetailsResources == null) {
        break missingId;
      }

      id = R.id.tableRowAdmissionDetailsTime;
      TableRow tableRowAdmissionDetailsTime = rootView.findViewById(id);
      if (tableRowAdmissionDetailsTime == null) {
        break missingId;
      }

      // The confirm title is checked between the table rows and the detail texts, so its absence
      // is reported before any missing text view ID.
      id = R.id.textViewAdmissionConfirmTitle;
      TextView textViewAdmissionConfirmTitle = rootView.findViewById(id);
      if (textViewAdmissionConfirmTitle == null) {
        break missingId;
      }

      id = R.id.textViewAdmissionDetailsCancelPolicy;
      TextView textViewAdmissionDetailsCancelPolicy = rootView.findViewById(id);
      if (textViewAdmissionDetailsCancelPolicy == null) {
        break missingId;
      }

      id = R.id.textViewAdmissionDetailsCapacity;
      TextView textViewAdmissionDetailsCapacity = rootView.findViewById(id);
      if (textViewAdmissionDetailsCapacity == null) {
        break missingId;
      }

      id = R.id.textViewAdmissionDetailsComment;
      TextView textViewAdmissionDetailsComment = rootView.findViewById(id);
      if (textViewAdmissionDetailsComment == null) {
        break missingId;
      }

      id = R.id.textViewAdmissionDetailsDate;
      TextView textViewAdmissionDetailsDate = rootView.findViewById(id);
      if (textViewAdmissionDetailsDate == null) {
        break missingId;
      }

      id = R.id.textViewAdmissionDetailsDescription;
      TextView textViewAdmissionDetailsDescription = rootView.findViewById(id);
      if (textViewAdmissionDetailsDescription == null) {
        break missingId;
      }

      id = R.id.textViewAdmissionDetailsLocation;
      TextView textViewAdmissionDetailsLocation = rootView.findViewById(id);
      if (textViewAdmissionDetailsLocation == null) {
        break missingId;
      }

      id = R.id.textViewAdmissionDetailsTime;
      TextView textViewAdmissionDetailsTime = rootView.findViewById(id);
      if (textViewAdmissionDetailsTime == null) {
        break missingId;
      }

      // The toolbar is the 38th lookup, so a missing toolbar is reported only after all 37 earlier
      // IDs were found.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAdmissionDetailsAutoRepeat;
      LinearLayout viewAdmissionDetailsAutoRepeat = rootView.findViewById(id);
      if (viewAdmissionDetailsAutoRepeat == null) {
        break missingId;
      }

      id = R.id.viewAdmissionDetailsCancelPolicy;
      LinearLayout viewAdmissionDetailsCancelPolicy = rootView.findViewById(id);
      if (viewAdmissionDetailsCancelPolicy == null) {
        break missingId;
      }

      id = R.id.viewAdmissionDetailsDescription;
      LinearLayout viewAdmissionDetailsDescription = rootView.findViewById(id);
      if (viewAdmissionDetailsDescription == null) {
        break missingId;
      }

      id = R.id.viewAdmissionDetailsStatusContainer;
      HorizontalScrollView viewAdmissionDetailsStatusContainer = rootView.findViewById(id);
      if (viewAdmissionDetailsStatusContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; rootView is cast again here,
      // so it is the same object as rootLayout.
      return new FragmentAdmissionBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonAdmissionConfirm, cancelButton, centerComments, centerCommentsRow,
          chipAdmissionDetailsAlert, chipAdmissionDetailsStatus, chipGroupAdmissionDetailsProfessional,
          chipGroupAdmissionDetailsResources, chipGroupAdmissionDetailsStatus,
          imageViewAdmissionDetailsCapacity, imageViewAdmissionDetailsComment,
          imageViewAdmissionDetailsDate, imageViewAdmissionDetailsLocation,
          imageViewAdmissionDetailsProfessional, imageViewAdmissionDetailsResources,
          imageViewAdmissionDetailsTime, rootLayout, materialButtonAdmissionDetailsBook,
          materialCardAdmissionConfirm, nestedScrollViewAdmissionDetailsinfoContainer, progressBar,
          switchAdmissionDetailsAutoRepeat, tableRowAdmissionDetailsCapacity,
          tableRowAdmissionDetailsComment, tableRowAdmissionDetailsDate,
          tableRowAdmissionDetailsLocation, tableRowAdmissionDetailsProfessional,
          tableRowAdmissionDetailsResources, tableRowAdmissionDetailsTime,
          textViewAdmissionConfirmTitle, textViewAdmissionDetailsCancelPolicy,
          textViewAdmissionDetailsCapacity, textViewAdmissionDetailsComment,
          textViewAdmissionDetailsDate, textViewAdmissionDetailsDescription,
          textViewAdmissionDetailsLocation, textViewAdmissionDetailsTime, toolbar,
          viewAdmissionDetailsAutoRepeat, viewAdmissionDetailsCancelPolicy,
          viewAdmissionDetailsDescription, viewAdmissionDetailsStatusContainer);
    }
    // Resolves the failing ID to its package:type/entry name; for a layout missing only the
    // switch, the thrown message ends with id/switchAdmissionDetailsAutoRepeat.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle a mismatched layout
    // and it propagates unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
