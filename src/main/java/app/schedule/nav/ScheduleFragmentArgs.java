/*
 * Reads the activityGroupId and evteNorId arguments from a Bundle and returns them through typed
 * getters. equals, hashCode and toString are built from the same map. fromBundle requires both
 * keys, checks activityGroupId first, and throws on the first one missing.
 */
package app.schedule.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Unlike evteNorId, activityGroupId must be present but may be null. getActivityGroupId can
 * therefore return null even after fromBundle succeeds.
 */
public class ScheduleFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public ScheduleFragmentArgs() {
  }

  public static ScheduleFragmentArgs fromBundle(Bundle bundle) {
    ScheduleFragmentArgs __result = new ScheduleFragmentArgs();
    bundle.setClassLoader(ScheduleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activityGroupId")) {
      String activityGroupId;
      // getString returns null for a missing mapping or a value of another type, so a non-String
      // activityGroupId is stored as null instead of failing.
      activityGroupId = bundle.getString("activityGroupId");
      __result.arguments.put("activityGroupId", activityGroupId);
    } else {
      throw new IllegalArgumentException("Required argument \"activityGroupId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("evteNorId")) {
      String evteNorId;
      // The same null result for a wrongly typed value makes a non-String evteNorId throw the
      // non-null message.
      evteNorId = bundle.getString("evteNorId");
      if (evteNorId == null) {
        throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("evteNorId", evteNorId);
    } else {
      throw new IllegalArgumentException("Required argument \"evteNorId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getActivityGroupId() {
    return (String) arguments.get("activityGroupId");
  }

  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ScheduleFragmentArgs.class != object.getClass()) {
        return false;
    }
    ScheduleFragmentArgs that = (ScheduleFragmentArgs) object;
    // An object from the bare constructor, whose map is empty, never equals one from fromBundle,
    // because presence is compared before the null-tolerant value test.
    if (arguments.containsKey("activityGroupId") != that.arguments.containsKey("activityGroupId")) {
      return false;
    }
    if (getActivityGroupId() != null ? !getActivityGroupId().equals(that.getActivityGroupId()) : that.getActivityGroupId() != null) {
      return false;
    }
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
    // With activityGroupId null and an evteNorId hash of h, the result is (31 + 0) * 31 + h = 961
    // + h.
    result = 31 * result + (getActivityGroupId() != null ? getActivityGroupId().hashCode() : 0);
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // A null activityGroupId prints as null, exactly like a missing key.
    return "ScheduleFragmentArgs{"
        + "activityGroupId=" + getActivityGroupId()
        + ", evteNorId=" + getEvteNorId()
        + "}";
  }
}
