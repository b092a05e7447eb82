/*
 * Reads two required String arguments from a Bundle into a map-backed holder, taking leaderboardId
 * first and then evteNorId, and throws on the first that is missing or null. The getters cast the
 * entries back to String. equals, hashCode and toString all follow the same order, leaderboardId
 * then evteNorId. An instance made with the implicit constructor has an empty map, so both getters
 * return null.
 */
package app.leaderboard.row.edit.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class LeaderboardRowEditFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name and holds String values. Being public and raw, it can be
   * altered from outside, and a non-String entry makes its getter throw ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static LeaderboardRowEditFragmentArgs fromBundle(Bundle bundle) {
    LeaderboardRowEditFragmentArgs __result = new LeaderboardRowEditFragmentArgs();
    // leaderboardId is checked first, so when both arguments are missing the exception names
    // leaderboardId. This key goes through the LiveDataExtensions helper.
    if (LiveDataExtensions.hasArgument(LeaderboardRowEditFragmentArgs.class, bundle, "leaderboardId")) {
      String leaderboardId;
      leaderboardId = bundle.getString("leaderboardId");
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leaderboardId", leaderboardId);
    } else {
      throw new IllegalArgumentException("Required argument \"leaderboardId\" is missing and does not have an android:defaultValue");
    }
    // evteNorId is tested with Bundle.containsKey directly. A missing key or a null value throws,
    // and no partly filled instance is returned.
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
    if (object == null || LeaderboardRowEditFragmentArgs.class != object.getClass()) {
        return false;
    }
    LeaderboardRowEditFragmentArgs that = (LeaderboardRowEditFragmentArgs) object;
    // Key presence is compared before value for each field, so an absent key never equals a key
    // mapped to null.
    if (arguments.containsKey("leaderboardId") != that.arguments.containsKey("leaderboardId")) {
      return false;
    }
    if (getLeaderboardId() != null ? !getLeaderboardId().equals(that.getLeaderboardId()) : that.getLeaderboardId() != null) {
      return false;
    }
    // This is reached only once leaderboardId matches on both sides.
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
    // 31 * (31 + h(leaderboardId)) + h(evteNorId), null counting 0; swapping these lines
    // changes the hash for the same values.
    result = 31 * result + (getLeaderboardId() != null ? getLeaderboardId().hashCode() : 0);
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For leaderboardId "l" and evteNorId "e" the output is
    // LeaderboardRowEditFragmentArgs{leaderboardId=l, evteNorId=e}.
    return LiveDataExtensions.stringBuilder("LeaderboardRowEditFragmentArgs{leaderboardId=")
        .append(getLeaderboardId())
        .append(", evteNorId=")
        .append(getEvteNorId())
        .append("}")
        .toString();
  }
}
