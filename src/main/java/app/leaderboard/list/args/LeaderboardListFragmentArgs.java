/*
 * Holds one required String argument, evteNorId, which fromBundle copies from a Bundle into a map.
 * getEvteNorId casts it back out, and equals, hashCode and toString rely on that getter. Building
 * an instance with the implicit constructor leaves the map empty, so the getter returns null.
 */
package app.leaderboard.list.args;

import android.os.Bundle;

import app.util.LiveDataExtensions;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LeaderboardListFragmentArgs implements NavArgs {
  /**
   * The map is public and raw, so it can be changed after fromBundle. A non-String value under
   * evteNorId makes the getter throw ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static LeaderboardListFragmentArgs fromBundle(Bundle bundle) {
    // Throws IllegalArgumentException unless the bundle carries a non-null evteNorId.
    LeaderboardListFragmentArgs __result = new LeaderboardListFragmentArgs();
    // The branch taken depends on LiveDataExtensions.hasArgument for this class and key.
    if (LiveDataExtensions.hasArgument(LeaderboardListFragmentArgs.class, bundle, "evteNorId")) {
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

  @SuppressWarnings("unchecked")
  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact same class, so subclasses never compare equal.
    if (object == null || LeaderboardListFragmentArgs.class != object.getClass()) {
        return false;
    }
    LeaderboardListFragmentArgs that = (LeaderboardListFragmentArgs) object;
    // Key presence is compared separately because a missing key and a null value both read as null
    // through the getter.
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
    // Null yields 31; for evteNorId "a" the result is 31 + 97 = 128.
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.stringBuilder("LeaderboardListFragmentArgs{evteNorId=")
        .append(getEvteNorId())
        .append("}")
        .toString();
  }
}
