/*
 * Gives one object that holds the views of a profile screen: action buttons, icons, name and email
 * texts, table rows, a version text and a data container, so callers can reach them without
 * looking each one up again. The static bind method is the entry point. It looks up every required
 * child under a given root by id, in a fixed order. It stops at the first id that is absent and
 * throws a NullPointerException naming it; otherwise it passes all the views to the constructor.
 * getRoot hands back the root CoordinatorLayout so a host can attach the whole tree.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

/**
 * Instances never change after construction: every field is final and set once in the constructor.
 * Each field is marked non-null because bind builds an instance only after every lookup has found
 * its view.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The same object bind received, cast to CoordinatorLayout, so the layout's top element must be
   * of that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the view with id buttonProfileDataOpenSourceLicenses; the field name does not
   * match the id.
   */
  @NonNull
  public final MaterialButton openSourceLicensesButton;

  /**
   * Filled from the view with id buttonProfileDataTOS.
   */
  @NonNull
  public final MaterialButton tosButton;

  /**
   * Filled from the view with id buttonProfileLogout.
   */
  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final ImageView imageViewProfileCalendar;

  @NonNull
  public final ImageView imageViewProfileData;

  /**
   * Typed as a TextView, not an ImageView. bind looks it up with this type, so the layout element
   * must be a TextView or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView imageViewProfileEmail;

  @NonNull
  public final ImageView imageViewProfileImage;

  @NonNull
  public final ImageView imageViewProfileInfoAgreements;

  /**
   * Also a TextView despite its prefix, and bound under that type in the same way as the email
   * view.
   */
  @NonNull
  public final TextView imageViewProfileName;

  @NonNull
  public final ImageView imageViewProfileNotificationSettings;

  @NonNull
  public final ImageView imageViewProfilePassword;

  @NonNull
  public final ImageView imageViewProfilePaymentMethod;

  /**
   * Comes from id tableRowProfileCalendar; each row field drops the tableRowProfile prefix of its
   * id, so agreementsRow maps to tableRowProfileInfoAgreements.
   */
  @NonNull
  public final TableRow calendarRow;

  @NonNull
  public final TableRow agreementsRow;

  @NonNull
  public final TableRow notificationSettingsRow;

  @NonNull
  public final TableRow passwordRow;

  @NonNull
  public final TableRow paymentMethodRow;

  @NonNull
  public final TextView textViewProfileVersion;

  /**
   * Comes from the ConstraintLayout with id viewProfileInfoData.
   */
  @NonNull
  public final ConstraintLayout dataView;

  /**
   * Arguments are matched by position, and bind passes them in exactly this order. Several
   * neighbours share a type, such as the three buttons and the run of ImageView and TableRow
   * parameters. Swapping two of them still compiles but silently wires the wrong view to a field.
   */
  public FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonProfileOpenSourceLicenses,
      @NonNull MaterialButton buttonProfileDataTOS, @NonNull MaterialButton buttonProfileLogout,
      @NonNull CoordinatorLayout coordinatorLayoutProfileRoot,
      @NonNull ImageView imageViewProfileCalendar, @NonNull ImageView imageViewProfileData,
      @NonNull TextView imageViewProfileEmail, @NonNull ImageView imageViewProfileImage,
      @NonNull ImageView imageViewProfileInfoAgreements, @NonNull TextView imageViewProfileName,
      @NonNull ImageView imageViewProfileNotificationSettings,
      @NonNull ImageView imageViewProfilePassword, @NonNull ImageView imageViewProfilePaymentMethod,
      @NonNull TableRow tableRowProfileCalendar, @NonNull TableRow tableRowProfileInfoAgreements,
      @NonNull TableRow tableRowProfileNotificationSettings,
      @NonNull TableRow tableRowProfilePassword, @NonNull TableRow tableRowProfilePaymentMethod,
      @NonNull TextView textViewProfileVersion, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewProfileInfoData) {
    this.rootView = rootView;
    this.openSourceLicensesButton = buttonProfileOpenSourceLicenses;
    this.tosButton = buttonProfileDataTOS;
    this.logoutButton = buttonProfileLogout;
    this.imageViewProfileCalendar = imageViewProfileCalendar;
    this.imageViewProfileData = imageViewProfileData;
    this.imageViewProfileEmail = imageViewProfileEmail;
    this.imageViewProfileImage = imageViewProfileImage;
    this.imageViewProfileInfoAgreements = imageViewProfileInfoAgreements;
    this.imageViewProfileName = imageViewProfileName;
    this.imageViewProfileNotificationSettings = imageViewProfileNotificationSettings;
    this.imageViewProfilePassword = imageViewProfilePassword;
    this.imageViewProfilePaymentMethod = imageViewProfilePaymentMethod;
    // From here the rows are stored under shorter names than their parameters; which row lands in
    // which field depends only on position.
    this.calendarRow = tableRowProfileCalendar;
    this.agreementsRow = tableRowProfileInfoAgreements;
    this.notificationSettingsRow = tableRowProfileNotificationSettings;
    this.passwordRow = tableRowProfilePassword;
    this.paymentMethodRow = tableRowProfilePaymentMethod;
    this.textViewProfileVersion = textViewProfileVersion;
    this.dataView = viewProfileInfoData;
  }

  /**
   * Returns the stored root, the same instance that was handed to bind, so attaching it attaches
   * every bound child.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated profile layout as rootView. It returns a fully populated binding, or
   * throws when any required id is absent or the root is not a CoordinatorLayout.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it was
    // looking for. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id, which is what each check below tests.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonProfileDataOpenSourceLicenses;
      MaterialButton buttonProfileOpenSourceLicenses = rootView.findViewById(id);
      if (buttonProfileOpenSourceLicenses == null) {
        break missingId;
      }

      id = R.id.buttonProfileDataTOS;
      MaterialButton buttonProfileDataTOS = rootView.findViewById(id);
      if (buttonProfileDataTOS == null) {
        break missingId;
      }

      id = R.id.buttonProfileLogout;
      MaterialButton buttonProfileLogout = rootView.findViewById(id);
      if (buttonProfileLogout == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup. The cast throws ClassCastException when
      // rootView is not a CoordinatorLayout, and it does so only after the four lookups above have
      // succeeded.
      CoordinatorLayout coordinatorLayoutProfileRoot = (CoordinatorLayout) rootView;

      id = R.id.imageViewProfileCalendar;
      ImageView imageViewProfileCalendar = rootView.findViewById(id);
      if (imageViewProfileCalendar == null) {
        break missingId;
      }

      id = R.id.imageViewProfileData;
      ImageView imageViewProfileData = rootView.findViewById(id);
      if (imageViewProfileData == null) {
        break missingId;
      }

      // Looked up as a TextView, which matches the field type.
      id = R.id.imageViewProfileEmail;
      TextView imageViewProfileEmail = rootView.findViewById(id);
      if (imageViewProfileEmail == null) {
        break missingId;
      }

      id = R.id.imageViewProfileImage;
      ImageView imageViewProfileImage = rootView.findViewById(id);
      if (imageViewProfileImage == null) {
        break missingId;
      }

      id = R.id.imageViewProfileInfoAgreements;
      ImageView imageViewProfileInfoAgreements = rootView.findViewById(id);
      if (imageViewProfileInfoAgreements == null) {
        break missingId;
      }

      id = R.id.imageViewProfileName;
      TextView imageViewProfileName = rootView.findViewById(id);
      if (imageViewProfileName == null) {
        break missingId;
      }

      id = R.id.imageViewProfileNotificationSettings;
      ImageView imageViewProfileNotificationSettings = rootView.findViewById(id);
      if (imageViewProfileNotificationSettings == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePassword;
      ImageView imageViewProfilePassword = rootView.findViewById(id);
      if (imageViewProfilePassword == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePaymentMethod;
      ImageView imageViewProfilePaymentMethod = rootView.findViewById(id);
      if (imageViewProfilePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tableRowProfileCalendar;
      TableRow tableRowProfileCalendar = rootView.findViewById(id);
      if (tableRowProfileCalendar == null) {
        break missingId;
      }

      id = R.id.tableRowProfileInfoAgreements;
      TableRow tableRowProfileInfoAgreements = rootView.findViewById(id);
      if (tableRowProfileInfoAgreements == null) {
        break missingId;
      }

      id = R.id.tableRowProfileNotificationSettings;
      TableRow tableRowProfileNotificationSettings = rootView.findViewById(id);
      if (tableRowProfileNotificationSettings == null) {
        break missingId;
      }

      id = R.id.tableRowProfilePassword;
      TableRow tableRowProfilePassword = rootView.findViewById(id);
      if (tableRowProfilePassword == null) {
        break missingId;
      }

      id = R.id.tableRowProfilePaymentMethod;
      TableRow tableRowProfilePaymentMethod = rootView.findViewById(id);
      if (tableRowProfilePaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewProfileVersion;
      TextView textViewProfileVersion = rootView.findViewById(id);
      if (textViewProfileVersion == null) {
        break missingId;
      }

      // The toolbar and the app bar are checked like every other view, so a layout lacking either
      // one makes bind throw even though no field stores them.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewProfileInfoData;
      ConstraintLayout viewProfileInfoData = rootView.findViewById(id);
      if (viewProfileInfoData == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. The argument order must mirror the
      // constructor's parameter list exactly.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonProfileOpenSourceLicenses, buttonProfileDataTOS, buttonProfileLogout,
          coordinatorLayoutProfileRoot, imageViewProfileCalendar, imageViewProfileData,
          imageViewProfileEmail, imageViewProfileImage, imageViewProfileInfoAgreements,
          imageViewProfileName, imageViewProfileNotificationSettings, imageViewProfilePassword,
          imageViewProfilePaymentMethod, tableRowProfileCalendar, tableRowProfileInfoAgreements,
          tableRowProfileNotificationSettings, tableRowProfilePassword,
          tableRowProfilePaymentMethod, textViewProfileVersion, toolbar, viewProfileInfoData);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name in
    // package:type/entry form. Because lookups run top to bottom, if both toolbar and
    // viewProfileInfoData are missing, only toolbar is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
