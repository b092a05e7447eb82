/*
 * Handles clicks on profile data. Selector 0 calls onCleared on the ProfileDataView's listener, 1
 * opens the date picker, 2 opens the gender dialog, and 3 forwards the click to
 * cardViewGallerySlide on a ViewMitaLixBinding. Any other selector throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.beldavik.databinding.ViewMitaLixBinding;
import com.beldavik.old.main.account.profile.profileData.ProfileDataView;

public final class ProfileClickListener
  implements View.OnClickListener {
  // Selects which of the merged listener bodies this instance runs.
  public final int which;
  public final Object target;

  public ProfileClickListener(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int i = this.which;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3)
            throw null;
          ((ViewMitaLixBinding) this.target).cardViewGallerySlide.callOnClick();
        } else {
          ProfileDataView.showGenderDialog((ProfileDataView) target);
        }
      } else {
        ProfileDataView.showDatePicker((ProfileDataView) target);
      }
    } else {
      ProfileDataView.Listener listener = ((ProfileDataView) target).getListener();
      // With no listener set, the clear click is dropped.
      if (listener != null)
        listener.onCleared();
    }
  }
}
