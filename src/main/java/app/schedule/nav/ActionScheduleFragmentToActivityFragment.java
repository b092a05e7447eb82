/*
 * Packs activityId, evteNorId and selectedDate for the navigation action
 * R.id.action_scheduleFragment_to_activityFragment. The constructor puts the values into a
 * HashMap, and getArguments returns them as a Bundle using the key names
 * ActivityFragmentArgs.fromBundle expects. Apart from the action id and the type of the last
 * constructor parameter, its code matches ActionActivityListFragmentToActivityFragment.
 */
package app.schedule.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.beldavik.apilates.R;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class ActionScheduleFragmentToActivityFragment implements NavDirections {
  /**
   * Keys are written only by the constructor, but the map is public, so later changes show up in
   * getArguments, the getters, equals and hashCode.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Rejects a null activityId or evteNorId with IllegalArgumentException; selectedDate may be null
   * and is kept as null. The ScheduleNavArgs argument is not stored.
   */
  public ActionScheduleFragmentToActivityFragment(String activityId, String evteNorId,
      DateTime selectedDate, ScheduleNavArgs scheduleNavArgs) {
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
    // Each key is copied only if present, so a key removed from the map is absent from the Bundle
    // rather than stored as null.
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
      // The null test lets a null selectedDate through regardless of the class, storing the key
      // with a null value via putParcelable.
      if (Parcelable.class.isAssignableFrom(DateTime.class) || selectedDate == null) {
        __result.putParcelable("selectedDate", (Parcelable) Parcelable.class.cast(selectedDate));
      } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
        // Reached for a non-null DateTime whose class is Serializable but not Parcelable.
        __result.putSerializable("selectedDate", (Serializable) Serializable.class.cast(selectedDate));
      } else {
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_scheduleFragment_to_activityFragment;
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
    if (object == null || ActionScheduleFragmentToActivityFragment.class != object.getClass()) {
        return false;
    }
    ActionScheduleFragmentToActivityFragment that = (ActionScheduleFragmentToActivityFragment) object;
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
    // The action id is added last, so two directions with equal values but different action ids
    // hash apart; when every getter returns null the result is 923521 plus the id.
    result = 31 * result + R.id.action_scheduleFragment_to_activityFragment;
    return result;
  }

  @Override
  public String toString() {
    // The action id is printed before the values so logs show which action the arguments belong
    // to.
    return "ActionScheduleFragmentToActivityFragment(actionId=" + R.id.action_scheduleFragment_to_activityFragment + "){"
        + "activityId=" + getActivityId()
        + ", evteNorId=" + getEvteNorId()
        + ", selectedDate=" + getSelectedDate()
        + "}";
  }
}
