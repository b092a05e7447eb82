/*
 * Describes one navigation action: a fixed action id plus the arguments handed to its destination.
 * The constructor checks and stores activityId, evteNorId and selectedDate in the public arguments
 * map. getArguments later copies every key still present into a new Bundle, using putString for
 * the strings and putParcelable or putSerializable for the date. Getters, equals, hashCode and
 * toString all read that map, so edits to it after construction show up in each of them.
 */
package app.activitygroup.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.beldavik.apilates.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * Navigation action carrying activityId and evteNorId, both non-null, and selectedDate,
 * which may be null. The constructor puts all three keys.
 */
public class ActionActivityGroupFragmentToActivityFragment implements NavDirections {
  /**
   * The constructor fills all three keys, but the map stays public, so a caller can later replace
   * a value, including with null, without the constructor's checks.
   */
  public final HashMap arguments = new HashMap();
  // The last parameter is not used.
  @SuppressWarnings("unchecked")
  public ActionActivityGroupFragmentToActivityFragment(String activityId,
      String evteNorId, DateTime selectedDate, ActivityGroupFragmentDirections directions) {
    // activityId is checked before evteNorId, so the exception names the first null in that
    // order. A throw means no object is returned.
    if (activityId == null) {
      throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("activityId", activityId);
    if (evteNorId == null) {
      throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("evteNorId", evteNorId);
    // selectedDate is stored even when null, so after construction every key is present and
    // getArguments writes all three.
    this.arguments.put("selectedDate", selectedDate);
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_activityGroupFragment_to_activityFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // A new Bundle is built on each call, so changing it does not touch the arguments map.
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
      // The null test sends a null date through putParcelable, because casting null always
      // succeeds; the Bundle then holds null under selectedDate.
      if (Parcelable.class.isAssignableFrom(DateTime.class) || selectedDate == null) {
        __result.putParcelable("selectedDate", (Parcelable) Parcelable.class.cast(selectedDate));
      } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
        __result.putSerializable("selectedDate", (Serializable) Serializable.class.cast(selectedDate));
      } else {
        // Reached only for a non-null date when DateTime is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getActivityId() {
    return (String) arguments.get("activityId");
  }

  @SuppressWarnings("unchecked")
  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  /**
   * Returns null both for a date passed as null and for a key removed from the map.
   */
  @SuppressWarnings("unchecked")
  public DateTime getSelectedDate() {
    return (DateTime) arguments.get("selectedDate");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionActivityGroupFragmentToActivityFragment.class != object.getClass()) {
        return false;
    }
    ActionActivityGroupFragmentToActivityFragment that = (ActionActivityGroupFragmentToActivityFragment) object;
    // Presence is checked first because a missing key and a stored null both read as null; right
    // after construction every key is present, so this differs only after the map is edited.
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
    // Joda's DateTime.equals also compares chronology and zone, so the same instant in two zones
    // makes two actions unequal.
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
    // The action id term is the same for every instance, so it shifts all hashes alike and keeps
    // them consistent with equals.
    result = 31 * result + R.id.action_activityGroupFragment_to_activityFragment;
    return result;
  }

  @Override
  public String toString() {
    // A null date and a missing date both print as selectedDate=null.
    return "ActionActivityGroupFragmentToActivityFragment(actionId=" + R.id.action_activityGroupFragment_to_activityFragment + "){"
        + "activityId=" + getActivityId()
        + ", evteNorId=" + getEvteNorId()
        + ", selectedDate=" + getSelectedDate()
        + "}";
  }
}
