/*
 * Reads two required String arguments, evteNorId and centerItemId, from a Bundle into a map-backed
 * holder, one after the other, and fails on the first that is missing or null. Each getter casts
 * its map entry back to String. equals compares the fields in the same order that hashCode folds
 * them, using key presence and then value, and toString prints both fields. An instance built with
 * the implicit constructor starts with an empty map, so both getters return null.
 */
package app.center.item.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class CenterItemFragmentArgs implements NavArgs {
  /**
   * The map holds up to two entries, keyed evteNorId and centerItemId, with String values. The
   * getters cast on read, so a non-String value stored from outside throws ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static CenterItemFragmentArgs fromBundle(Bundle bundle) {
    CenterItemFragmentArgs __result = new CenterItemFragmentArgs();
    // evteNorId is checked first, so when both are missing the exception names
    // evteNorId.
    if (LiveDataExtensions.hasArgument(CenterItemFragmentArgs.class, bundle, "evteNorId")) {
      String evteNorId;
      evteNorId = bundle.getString("evteNorId");
      if (evteNorId == null) {
        throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("evteNorId", evteNorId);
    } else {
      throw new IllegalArgumentException("Required argument \"evteNorId\" is missing and does not have an android:defaultValue");
    }
    // centerItemId is tested with Bundle.containsKey directly rather than through the
    // LiveDataExtensions helper used for evteNorId. In either case a missing key or a null value
    // throws before anything is returned.
    if (bundle.containsKey("centerItemId")) {
      String centerItemId;
      centerItemId = bundle.getString("centerItemId");
      if (centerItemId == null) {
        throw new IllegalArgumentException("Argument \"centerItemId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("centerItemId", centerItemId);
    } else {
      throw new IllegalArgumentException("Required argument \"centerItemId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  @SuppressWarnings("unchecked")
  public String getCenterItemId() {
    return (String) arguments.get("centerItemId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || CenterItemFragmentArgs.class != object.getClass()) {
        return false;
    }
    CenterItemFragmentArgs that = (CenterItemFragmentArgs) object;
    // For each field, key presence is compared first and the value second, so an absent key never
    // equals a key mapped to null.
    if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
      return false;
    }
    if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
      return false;
    }
    // This is reached only when evteNorId already matches on both sides.
    if (arguments.containsKey("centerItemId") != that.arguments.containsKey("centerItemId")) {
      return false;
    }
    if (getCenterItemId() != null ? !getCenterItemId().equals(that.getCenterItemId()) : that.getCenterItemId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fields fold in equals order: 31 * (31 + h(evteNorId)) + h(centerItemId), with null
    // counting as 0 and overflow wrapping.
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    result = 31 * result + (getCenterItemId() != null ? getCenterItemId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For evteNorId "e" and centerItemId "c" this produces CenterItemFragmentArgs{evteNorId=e,
    // centerItemId=c}.
    return LiveDataExtensions.stringBuilder("CenterItemFragmentArgs{evteNorId=")
        .append(getEvteNorId())
        .append(", centerItemId=")
        .append(getCenterItemId())
        .append("}")
        .toString();
  }
}
