/*
 * Extracts one required String argument, evteNorId, from a Bundle into a map-backed holder through
 * fromBundle. getEvteNorId casts the stored entry back, and equals, hashCode and toString all work
 * from that getter. An instance made with the implicit constructor has no entry, and its getter
 * returns null.
 */
package app.center.item.list.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class CenterItemListFragmentArgs implements NavArgs {
  /**
   * The map is public, raw and mutable after construction. Only String values under evteNorId can
   * be read back without a ClassCastException from the getter.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static CenterItemListFragmentArgs fromBundle(Bundle bundle) {
    // A missing or null evteNorId throws IllegalArgumentException; no partial instance is
    // returned.
    CenterItemListFragmentArgs __result = new CenterItemListFragmentArgs();
    // The outcome depends on LiveDataExtensions.hasArgument for this class and key.
    if (LiveDataExtensions.hasArgument(CenterItemListFragmentArgs.class, bundle, "evteNorId")) {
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
    // A strict getClass match means subclass instances are never equal.
    if (object == null || CenterItemListFragmentArgs.class != object.getClass()) {
        return false;
    }
    CenterItemListFragmentArgs that = (CenterItemListFragmentArgs) object;
    // Comparing key presence separates a missing key from a key holding null, which the getter
    // cannot tell apart.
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
    // For a null evteNorId the hash is 31; otherwise it is 31 plus the string's hash, wrapping on
    // overflow.
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.stringBuilder("CenterItemListFragmentArgs{evteNorId=")
        .append(getEvteNorId())
        .append("}")
        .toString();
  }
}
