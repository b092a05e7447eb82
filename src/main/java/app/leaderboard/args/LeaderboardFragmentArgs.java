/*
 * Reads two required String arguments, evteNorId and then leaderboardId, from a Bundle into a
 * map-backed holder and throws on the first one that is absent or null. Two getters cast the map
 * entries back to String. equals walks the fields in the same order hashCode combines them, and
 * toString lists them in that order too. An instance made with the implicit constructor has an
 * empty map, so both getters return null.
 */
package app.leaderboard.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class LeaderboardFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name and holds String values. Because it is public and raw, an
   * entry replaced from outside with a non-String makes the matching getter throw
   * ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static LeaderboardFragmentArgs fromBundle(Bundle bundle) {
    // Checks run in order evteNorId then leaderboardId, and the first missing or null one
    // throws IllegalArgumentException.
    LeaderboardFragmentArgs __result = new LeaderboardFragmentArgs();
    if (LiveDataExtensions.hasArgument(LeaderboardFragmentArgs.class, bundle, "evteNorId")) {
      String evteNorId;
      evteNorId = bundle.getString("evteNorId");
      if (evteNorId == null) {
        throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("evteNorId", evteNorId);
    } else {
      throw new IllegalArgumentException("Required argument \"evteNorId\" is missing and does not have an android:defaultValue");
    }
    // leaderboardId is checked with Bundle.containsKey itself, while evteNorId goes through the
    // LiveDataExtensions helper. A missing key and a null value both still throw.
    if (bundle.containsKey("leaderboardId")) {
      String leaderboardId;
      leaderboardId = bundle.getString("leaderboardId");
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leaderboardId", leaderboardId);
    } else {
      throw new IllegalArgumentException("Required argument \"leaderboardId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  @SuppressWarnings("unchecked")
  public String getLeaderboardId() {
    return (String) arguments.get("leaderboardId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || LeaderboardFragmentArgs.class != object.getClass()) {
        return false;
    }
    LeaderboardFragmentArgs that = (LeaderboardFragmentArgs) object;
    // Each field compares key presence before value, so an absent key and a key mapped to null are
    // not equal.
    if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
      return false;
    }
    if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
      return false;
    }
    // This is reached only when evteNorId already matches.
    if (arguments.containsKey("leaderboardId") != that.arguments.containsKey("leaderboardId")) {
      return false;
    }
    if (getLeaderboardId() != null ? !getLeaderboardId().equals(that.getLeaderboardId()) : that.getLeaderboardId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Order matches the equals fields: 31 * (31 + h(evteNorId)) + h(leaderboardId); null
    // counts 0, so both null gives 961.
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    result = 31 * result + (getLeaderboardId() != null ? getLeaderboardId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For evteNorId "e" and leaderboardId "l" the output is LeaderboardFragmentArgs{evteNorId=e,
    // leaderboardId=l}.
    return LiveDataExtensions.stringBuilder("LeaderboardFragmentArgs{evteNorId=")
        .append(getEvteNorId())
        .append(", leaderboardId=")
        .append(getLeaderboardId())
        .append("}")
        .toString();
  }
}
