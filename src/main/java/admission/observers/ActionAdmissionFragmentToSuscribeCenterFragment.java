package admission.observers;

import android.os.Bundle;

import com.beldavik.apilates.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation action whose only argument is evteNorId, kept in the public arguments map.
 */
public class ActionAdmissionFragmentToSuscribeCenterFragment implements NavDirections {
  public final HashMap arguments = new HashMap();
  public ActionAdmissionFragmentToSuscribeCenterFragment() {
  }

  // The parameter is not used.
  public ActionAdmissionFragmentToSuscribeCenterFragment(AdmissionFragmentDirections directions) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_admissionFragment_to_suscribeCenterFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // evteNorId is written only when an entry exists, so with nothing put into arguments
    // the Bundle is empty. A stored null is written as null.
    Bundle __result = new Bundle();
    if (arguments.containsKey("evteNorId")) {
      String evteNorId = (String) arguments.get("evteNorId");
      __result.putString("evteNorId", evteNorId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionAdmissionFragmentToSuscribeCenterFragment.class != object.getClass()) {
        return false;
    }
    ActionAdmissionFragmentToSuscribeCenterFragment that = (ActionAdmissionFragmentToSuscribeCenterFragment) object;
    if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
      return false;
    }
    if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    // Equals ignores the action id, but the id is the same constant for every instance, so hashing
    // stays consistent. A null evteNorId gives 961 plus the id.
    result = 31 * result + R.id.action_admissionFragment_to_suscribeCenterFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionAdmissionFragmentToSuscribeCenterFragment(actionId=" + R.id.action_admissionFragment_to_suscribeCenterFragment + "){"
        + "evteNorId=" + getEvteNorId()
        + "}";
  }
}
