/*
 * Holds the notification list screen's navigation arguments in a string-keyed map that fromBundle
 * fills from a Bundle. Each of the four strings is copied only when its key is found, so a missing
 * key is never an error. Only "id" rejects a key that is present but holds a null value. The
 * getters return null for absent keys, and equals, hashCode and toString all read through those
 * getters.
 */
package app.notifications;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class NotificationListFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static NotificationListFragmentArgs fromBundle(Bundle bundle) {
    NotificationListFragmentArgs __result = new NotificationListFragmentArgs();
    // This key is checked through LiveDataExtensions.hasArgument, while the other three use
    // Bundle.containsKey. In both cases a missing key is skipped without an error.
    if (LiveDataExtensions.hasArgument(NotificationListFragmentArgs.class, bundle, "resourceType")) {
      String resourceType;
      // A key present with a null value stores null. The getter then returns the same null as for
      // an absent key, but equals still tells the two cases apart through containsKey.
      resourceType = bundle.getString("resourceType");
      __result.arguments.put("resourceType", resourceType);
    }
    if (bundle.containsKey("resourceId")) {
      String resourceId;
      resourceId = bundle.getString("resourceId");
      __result.arguments.put("resourceId", resourceId);
    }
    if (bundle.containsKey("action")) {
      String action;
      action = bundle.getString("action");
      __result.arguments.put("action", action);
    }
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      // Only "id" rejects an explicit null here. A bundle without "id" still passes, and getId
      // then returns null.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    }
    return __result;
  }

  public String getResourceType() {
    return (String) arguments.get("resourceType");
  }

  public String getResourceId() {
    return (String) arguments.get("resourceId");
  }

  public String getAction() {
    return (String) arguments.get("action");
  }

  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || NotificationListFragmentArgs.class != object.getClass()) {
      return false;
    }
    NotificationListFragmentArgs that = (NotificationListFragmentArgs) object;
    // Presence is compared before each value, so an argument that is absent in one object and null
    // in the other makes the objects unequal.
    if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
      return false;
    }
    if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
      return false;
    }
    if (arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
      return false;
    }
    if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null) {
      return false;
    }
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null or absent fields each add 0. For example, with only id "a" set: 1 becomes 31, then 961,
    // then 29791, then 29791 * 31 + 97 = 923618.
    result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
    result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.newBuilder("NotificationListFragmentArgs{resourceType=")
        .append(getResourceType())
        .append(", resourceId=").append(getResourceId())
        .append(", action=").append(getAction())
        .append(", id=").append(getId())
        .append("}").toString();
  }
}
