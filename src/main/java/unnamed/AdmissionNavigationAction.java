/*
 * A no-argument callback tied to AdmissionFragment's ContentHolder, reaching the fragment through
 * the holder's this$0 field. Selectors 1 and 2 both ask the fragment's AdmissionViewModel to
 * refresh with default arguments. Selector 0 reads the current evteNor Resource and navigates to
 * the subscribe-center destination with its id, but only when the resource, its data and the id
 * are all non-null. Every branch returns Unit.INSTANCE, and any other selector throws a
 * NullPointerException.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.network.result.Resource;
import admission.observers.ActionAdmissionFragmentToSuscribeCenterFragment;
import admission.observers.AdmissionViewModel;
import com.beldavik.old.core.data.local.model.EvteNor;
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class AdmissionNavigationAction extends Lambda
  implements Function0 {
  // Selects which of the merged lambda bodies this instance runs.
  public final int which;
  public final Object target;

  public AdmissionNavigationAction(int which, Object target) {
    super(0);
    this.which = which;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    ActionAdmissionFragmentToSuscribeCenterFragment action = null;
    int i = this.which;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          throw null;
        }
        AdmissionFragment fragment = ((AdmissionFragment.ContentHolder) this.target).this$0;
        KProperty[] delegatedProperties = AdmissionFragment.delegatedProperties;
        // The Kotlin default-argument helper with mask 1 and a null first argument makes the view
        // model use its own default for that parameter.
        AdmissionViewModel.refresh$default(fragment.getViewModel(), null, 1);
      } else {
        AdmissionFragment fragment = ((AdmissionFragment.ContentHolder) this.target).this$0;
        KProperty[] delegatedProperties = AdmissionFragment.delegatedProperties;
        AdmissionViewModel.refresh$default(fragment.getViewModel(), null, 1);
      }
    } else {
      AdmissionFragment fragment = ((AdmissionFragment.ContentHolder) this.target).this$0;
      KProperty[] delegatedProperties = AdmissionFragment.delegatedProperties;
      // getValue is null until a value has been set, and the null checks below then skip
      // navigation entirely.
      Resource resource = fragment.getViewModel().evteNor.getValue();
      if (resource != null) {
        EvteNor evteNor = (EvteNor) resource.data;
        if (evteNor != null) {
          String id = evteNor.getId();
          if (id != null) {
            action = new ActionAdmissionFragmentToSuscribeCenterFragment(null);
            // The id goes in under the key "evteNorId". A null action here would never
            // reach navigate.
            action.arguments.put("evteNorId", id);
          }
        }
      }
      if (action != null) {
        // The controller is looked up from the NavHost that contains this fragment, so the
        // fragment must be attached to one when the callback runs.
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(action);
      }
    }
    return Unit.INSTANCE;
  }
}
