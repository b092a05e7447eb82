/*
 * Parses a navigation Bundle into a map holding evteNorId and activityGroupId and returns them
 * through getters. fromBundle checks the first key with LiveDataExtensions.hasArgument and the
 * second with Bundle.containsKey, and throws before returning if either check or its null test
 * fails. equals, hashCode and toString all read the public map, so their results change if it is
 * edited after parsing.
 */
package app.activitygroup.detail;

import android.os.Bundle;

import app.util.LiveDataExtensions;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * evteNorId and activityGroupId are both required and non-null. fromBundle throws
 * IllegalArgumentException otherwise, so any instance it returns holds both.
 */
public class ActivityGroupFragmentArgs implements NavArgs {
  /**
   * An instance made with the no-argument constructor starts empty, and its getters return null
   * until keys are put here.
   */
  public final HashMap arguments = new HashMap();
  public ActivityGroupFragmentArgs() {
  }
  @SuppressWarnings("unchecked")
  public static ActivityGroupFragmentArgs fromBundle(Bundle bundle) {
    ActivityGroupFragmentArgs __result = new ActivityGroupFragmentArgs();
    // evteNorId is checked first, so when both are bad the exception names it.
    if (LiveDataExtensions.hasArgument(ActivityGroupFragmentArgs.class, bundle, "evteNorId")) {
      String evteNorId;
      // Bundle.getString also returns null for a non-String value, so that case fails the null
      // check below with the non-null message.
      evteNorId = bundle.getString("evteNorId");
      if (evteNorId == null) {
        throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("evteNorId", evteNorId);
    } else {
      throw new IllegalArgumentException("Required argument \"evteNorId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("activityGroupId")) {
      String activityGroupId;
      // As with evteNorId, a non-String value reads as null here and is rejected by the check
      // below.
      activityGroupId = bundle.getString("activityGroupId");
      if (activityGroupId == null) {
        throw new IllegalArgumentException("Argument \"activityGroupId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activityGroupId", activityGroupId);
    } else {
      throw new IllegalArgumentException("Required argument \"activityGroupId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getActivityGroupId() {
    return (String) arguments.get("activityGroupId");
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
    if (object == null || ActivityGroupFragmentArgs.class != object.getClass()) {
        return false;
    }
    ActivityGroupFragmentArgs that = (ActivityGroupFragmentArgs) object;
    // Presence is compared before value; an empty instance and one whose keys map to null both
    // return null from the getters yet are unequal.
    if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
      return false;
    }
    if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
      return false;
    }
    if (arguments.containsKey("activityGroupId") != that.arguments.containsKey("activityGroupId")) {
      return false;
    }
    if (getActivityGroupId() != null ? !getActivityGroupId().equals(that.getActivityGroupId()) : that.getActivityGroupId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Presence is not hashed; an empty instance gives 31 and then 961.
    int result = 1;
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    result = 31 * result + (getActivityGroupId() != null ? getActivityGroupId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // A missing key and a null value both print as null.
    return "ActivityGroupFragmentArgs{"
        + "evteNorId=" + getEvteNorId()
        + ", activityGroupId=" + getActivityGroupId()
        + "}";
  }
}
