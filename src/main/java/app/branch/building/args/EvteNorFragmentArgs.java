/*
 * Wraps one required String argument, evteNorId, read from a Bundle by fromBundle into a
 * map-backed holder. getEvteNorId casts the stored value back out, and equals, hashCode and
 * toString all read it through that getter. An instance made with the implicit constructor has an
 * empty map, so its getter returns null.
 */
package app.branch.building.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class EvteNorFragmentArgs implements NavArgs {
  /**
   * The map is public and raw, so code outside can change it after fromBundle has run. Anything
   * other than a String stored under evteNorId makes the getter throw ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static EvteNorFragmentArgs fromBundle(Bundle bundle) {
    // Returns an instance with a non-null evteNorId or throws IllegalArgumentException; a
    // missing key and a null value both fail.
    EvteNorFragmentArgs __result = new EvteNorFragmentArgs();
    if (LiveDataExtensions.hasArgument(EvteNorFragmentArgs.class, bundle, "evteNorId")) {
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
    // Exact class comparison, so subclass instances are never equal to this one.
    if (object == null || EvteNorFragmentArgs.class != object.getClass()) {
        return false;
    }
    EvteNorFragmentArgs that = (EvteNorFragmentArgs) object;
    // An absent key and a key mapped to null are told apart here, because both make the getter
    // return null.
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
    // For evteNorId "a" ("a".hashCode() is 97) this gives 31 + 97 = 128; a null value gives 31.
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For evteNorId "a" this produces EvteNorFragmentArgs{evteNorId=a}.
    return LiveDataExtensions.stringBuilder("EvteNorFragmentArgs{evteNorId=")
        .append(getEvteNorId())
        .append("}")
        .toString();
  }
}
