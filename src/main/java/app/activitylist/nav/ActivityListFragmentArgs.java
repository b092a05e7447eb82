/*
 * Rebuilds the resourceId, resourceType and evteNorId arguments from a Bundle and exposes them
 * through typed getters. fromBundle checks the keys in that order and throws on the first one that
 * is missing or null. A returned object therefore holds three non-null Strings unless its public
 * map is changed later. equals, hashCode and toString read the same map through the getters.
 */
package app.activitylist.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ActivityListFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle; the bare constructor leaves it empty, and then every getter returns
   * null.
   */
  public final HashMap arguments = new HashMap();

  public ActivityListFragmentArgs() {
  }

  public static ActivityListFragmentArgs fromBundle(Bundle bundle) {
    ActivityListFragmentArgs __result = new ActivityListFragmentArgs();
    bundle.setClassLoader(ActivityListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("resourceId")) {
      String resourceId;
      // getString returns null both for a null value and for a value of another type, and either
      // case throws below.
      resourceId = bundle.getString("resourceId");
      if (resourceId == null) {
        throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("resourceId", resourceId);
    } else {
      throw new IllegalArgumentException("Required argument \"resourceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("resourceType")) {
      String resourceType;
      resourceType = bundle.getString("resourceType");
      if (resourceType == null) {
        throw new IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("resourceType", resourceType);
    } else {
      throw new IllegalArgumentException("Required argument \"resourceType\" is missing and does not have an android:defaultValue");
    }
    // Checked last, so a Bundle missing both resourceId and evteNorId reports resourceId.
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
    return __result;
  }

  /**
   * Getter order here differs from the check order in fromBundle; equals, hashCode and toString
   * follow the check order.
   */
  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  public String getResourceId() {
    return (String) arguments.get("resourceId");
  }

  public String getResourceType() {
    return (String) arguments.get("resourceType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActivityListFragmentArgs.class != object.getClass()) {
        return false;
    }
    ActivityListFragmentArgs that = (ActivityListFragmentArgs) object;
    // Presence is compared first so that a missing key and a key mapped to null, which both give a
    // null getter, still count as different.
    if (arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
      return false;
    }
    if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null) {
      return false;
    }
    if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
      return false;
    }
    if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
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
    // Order matters here. With hashCodes 97, 98 and 99 for resourceId, resourceType and
    // evteNorId: ((31 + 97) * 31 + 98) * 31 + 99 = 126145. Swapping the first two gives
    // 127075.
    result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
    result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    // The int arithmetic wraps silently on overflow, so large string hashes can give a negative
    // result.
    return result;
  }

  @Override
  public String toString() {
    // Prints null for a missing key, so a missing key and a null value look the same here even
    // though equals tells them apart.
    return "ActivityListFragmentArgs{"
        + "resourceId=" + getResourceId()
        + ", resourceType=" + getResourceType()
        + ", evteNorId=" + getEvteNorId()
        + "}";
  }
}
