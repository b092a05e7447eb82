/*
 * Binds a NestedScrollView-rooted screen that shows contact-support and help buttons, a
 * connection-status text, an error image and an update text. bind requires twelve child IDs,
 * including two guidelines, three plain text views and two linear layouts. It stops at the first
 * missing ID and names it in a NullPointerException. The constructor keeps the root and five of
 * those views in final fields.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

public final class FragmentInvalidAccesKeyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton contactSupportButton;

  @NonNull
  public final MaterialButton helpButton;

  /**
   * Filled from the view with ID conntectionStatusText; the field name and the ID differ, so a
   * text search for one misses the other.
   */
  @NonNull
  public final TextView connectionStatusText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView updateText;

  /**
   * buttonContactSupport and buttonHelp land in contactSupportButton and helpButton. The two
   * layouts, both guidelines and textView, textView2 and textView3 are taken in but not stored,
   * yet bind fails if any of them is absent.
   */
  public FragmentInvalidAccesKeyBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonContactSupport, @NonNull MaterialButton buttonHelp,
      @NonNull LinearLayout connectionStatusLayout, @NonNull TextView conntectionStatusText,
      @NonNull ImageView errorImage, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull LinearLayout updateLayout, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.contactSupportButton = buttonContactSupport;
    this.helpButton = buttonHelp;
    this.connectionStatusText = conntectionStatusText;
    this.errorImage = errorImage;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks twelve IDs in a fixed order. Reordering the checks changes which ID the exception names
   * when several are missing: with both guideline6 and updateText absent, it names guideline6.
   */
  @NonNull
  public static FragmentInvalidAccesKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonContactSupport;
      MaterialButton buttonContactSupport = rootView.findViewById(id);
      if (buttonContactSupport == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      MaterialButton buttonHelp = rootView.findViewById(id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.connectionStatusLayout;
      LinearLayout connectionStatusLayout = rootView.findViewById(id);
      if (connectionStatusLayout == null) {
        break missingId;
      }

      id = R.id.conntectionStatusText;
      TextView conntectionStatusText = rootView.findViewById(id);
      if (conntectionStatusText == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      // Guidelines are views, so findViewById finds them like any other child, and the layout must
      // give them these IDs for bind to succeed.
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.updateLayout;
      LinearLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all twelve lookups succeed, so a wrong root type
      // is reported after any missing child.
      return new FragmentInvalidAccesKeyBinding((NestedScrollView) rootView, buttonContactSupport,
          buttonHelp, connectionStatusLayout, conntectionStatusText, errorImage, guideline6,
          guideline7, textView, textView2, textView3, updateLayout, updateText);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
