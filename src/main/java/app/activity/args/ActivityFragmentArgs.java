/*
 * Reads the activityId, evteNorId and selectedDate arguments out of a Bundle into a HashMap and
 * returns them through typed getters. fromBundle is the normal way in: it validates each key in
 * turn and either returns a filled object or throws. The no-argument constructor leaves the map
 * empty. equals, hashCode and toString all read through the getters, so they reflect whatever the
 * public map holds when they are called.
 */
package app.activity.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * Typed access to the activityId, evteNorId and selectedDate arguments. fromBundle either
 * fills all three keys or throws, so afterwards the getters never see a missing key, and only
 * selectedDate can be null.
 */
public class ActivityFragmentArgs implements NavArgs {
  /**
   * Public and mutable, so outside code can add or remove keys after fromBundle has returned; the
   * getters cast whatever is there.
   */
  public final HashMap arguments = new HashMap();

  public ActivityFragmentArgs() {
  }

  public static ActivityFragmentArgs fromBundle(Bundle bundle) {
    ActivityFragmentArgs __result = new ActivityFragmentArgs();
    // Set before any value is read so that Parcelable or Serializable values such as selectedDate
    // are restored with this app's class loader.
    bundle.setClassLoader(ActivityFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activityId")) {
      String activityId;
      // getString also yields null when the key holds a value of another type, so a non-String
      // activityId fails with the null message rather than a cast error.
      activityId = bundle.getString("activityId");
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activityId", activityId);
    } else {
      throw new IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("evteNorId")) {
      String evteNorId;
      evteNorId = bundle.getString("evteNorId");
      if (evteNorId == null) {
        throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("evteNorId", evteNorId);
    } else {
      throw new IllegalArgumentException("Required argument \"evteNorId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedDate")) {
      DateTime selectedDate;
      // The test looks only at the DateTime class, never at the stored value, so every call takes
      // the same branch; a null stored value passes and is kept as null.
      if (Parcelable.class.isAssignableFrom(DateTime.class) || Serializable.class.isAssignableFrom(DateTime.class)) {
        selectedDate = (DateTime) bundle.get("selectedDate");
      } else {
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("selectedDate", selectedDate);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getActivityId() {
    return (String) arguments.get("activityId");
  }

  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  public DateTime getSelectedDate() {
    return (DateTime) arguments.get("selectedDate");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActivityFragmentArgs.class != object.getClass()) {
        return false;
    }
    ActivityFragmentArgs that = (ActivityFragmentArgs) object;
    // Presence is compared before values because an empty map and a map holding null both make the
    // getter return null; an object from the bare constructor therefore never equals one from
    // fromBundle.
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
    // Key presence is not hashed, and equal objects still get equal hashes; when every getter
    // returns null the result is 31 * 31 * 31 = 29791.
    result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActivityFragmentArgs{"
        + "activityId=" + getActivityId()
        + ", evteNorId=" + getEvteNorId()
        + ", selectedDate=" + getSelectedDate()
        + "}";
  }
}
