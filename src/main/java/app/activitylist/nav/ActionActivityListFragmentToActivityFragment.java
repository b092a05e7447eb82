/*
 * Carries the activityId, evteNorId and selectedDate values for the navigation action
 * R.id.action_activityListFragment_to_activityFragment. The constructor checks the values and
 * stores them in a HashMap. getArguments turns that map into a Bundle whose keys match the ones
 * ActivityFragmentArgs.fromBundle reads. getActionId, equals, hashCode and toString all use the
 * same map and the same action id.
 */
package app.activitylist.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.beldavik.apilates.R;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class ActionActivityListFragmentToActivityFragment implements NavDirections {
  /**
   * Public and mutable; getArguments writes only the keys still present, so a key removed here is
   * missing from the Bundle, which a reader such as ActivityFragmentArgs.fromBundle would reject.
   */
  public final HashMap arguments = new HashMap();

  /**
   * activityId and evteNorId are rejected when null before the object is returned.
   * selectedDate may be null and is stored as is.
   */
  public ActionActivityListFragmentToActivityFragment(String activityId, String evteNorId,
      DateTime selectedDate, ActivityListNavArgs activityListNavArgs) {
    // activityId is checked and stored before evteNorId is checked, so when both are null the
    // exception names activityId.
    if (activityId == null) {
      throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("activityId", activityId);
    if (evteNorId == null) {
      throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("evteNorId", evteNorId);
    this.arguments.put("selectedDate", selectedDate);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("activityId")) {
      String activityId = (String) arguments.get("activityId");
      __result.putString("activityId", activityId);
    }
    if (arguments.containsKey("evteNorId")) {
      String evteNorId = (String) arguments.get("evteNorId");
      __result.putString("evteNorId", evteNorId);
    }
    if (arguments.containsKey("selectedDate")) {
      DateTime selectedDate = (DateTime) arguments.get("selectedDate");
      // A null selectedDate takes this branch whatever the class is, and
      // Parcelable.class.cast(null) returns null, so the Bundle still gets the key with a null
      // value; a reader that checks only the key, as ActivityFragmentArgs.fromBundle does, then
      // stores null.
      if (Parcelable.class.isAssignableFrom(DateTime.class) || selectedDate == null) {
        __result.putParcelable("selectedDate", (Parcelable) Parcelable.class.cast(selectedDate));
      } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
        __result.putSerializable("selectedDate", (Serializable) Serializable.class.cast(selectedDate));
      } else {
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Identifies the navigation action in the generated R class; hashCode and toString also fold
    // it in.
    return R.id.action_activityListFragment_to_activityFragment;
  }

  @SuppressWarnings("unchecked")
  public String getActivityId() {
    return (String) arguments.get("activityId");
  }

  @SuppressWarnings("unchecked")
  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  @SuppressWarnings("unchecked")
  public DateTime getSelectedDate() {
    return (DateTime) arguments.get("selectedDate");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionActivityListFragmentToActivityFragment.class != object.getClass()) {
        return false;
    }
    ActionActivityListFragmentToActivityFragment that = (ActionActivityListFragmentToActivityFragment) object;
    if (arguments.containsKey("activityId") != that.arguments.containsKey("activityId")) {
      return false;
    }
    if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
      return false;
    }
    if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
      return false;
    }
    if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
      return false;
    }
    if (arguments.containsKey("selectedDate") != that.arguments.containsKey("selectedDate")) {
      return false;
    }
    if (getSelectedDate() != null ? !getSelectedDate().equals(that.getSelectedDate()) : that.getSelectedDate() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
    // Mixing in the action id keeps equal argument values from different actions apart; when all
    // three getters return null this gives 29791 * 31 + id, that is, 923521 plus the action id.
    result = 31 * result + R.id.action_activityListFragment_to_activityFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionActivityListFragmentToActivityFragment(actionId=" + R.id.action_activityListFragment_to_activityFragment + "){"
        + "activityId=" + getActivityId()
        + ", evteNorId=" + getEvteNorId()
        + ", selectedDate=" + getSelectedDate()
        + "}";
  }
}
