/*
 * Pushes a Boolean LiveData value into a flag on the AdmissionListFragment's adapter and redraws
 * the list. Selector 1 writes showProfessional, selector 0 writes showCapacity, and any other
 * selector throws a NullPointerException.
 */
package unnamed;

import app.admissions.adapter.AdmissionAdapter;
import app.admission.list.AdmissionListFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterStateObserver<T> implements Observer {
  // Selects which of the merged observer bodies this instance runs.
  public final int which;
  public final Object target;

  public AdapterStateObserver(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    int i = this.which;
    if (i != 0) {
      if (i != 1)
        throw null;
      Boolean showProfessional = (Boolean) value;
      AdmissionAdapter adapter = AdmissionListFragment.getAdapter((AdmissionListFragment) target);
      // The check fails fast on a null emission before the flag is written, so the adapter never
      // receives a null.
      Intrinsics.checkNotNull(showProfessional);
      adapter.showProfessional = showProfessional;
      // Changing the field alone does not redraw rows already bound, so the whole data set is
      // marked changed.
      adapter.notifyDataSetChanged();
    } else {
      Boolean showCapacity = (Boolean) value;
      AdmissionAdapter adapter = AdmissionListFragment.getAdapter((AdmissionListFragment) target);
      Intrinsics.checkNotNull(showCapacity);
      adapter.showCapacity = showCapacity;
      adapter.notifyDataSetChanged();
    }
  }
}
