/*
 * Builds a holder for one required String navigation argument, centerId, by reading it from a
 * Bundle in fromBundle and storing it in a map. getCenterId reads the value back from that map,
 * and equals, hashCode and toString all go through that getter. An instance built with the
 * implicit constructor instead of fromBundle has an empty map, so getCenterId returns null.
 */
package app.branch.building.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class CenterEvteNorListFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are the Strings read from the bundle. The getter casts on
   * read, so a non-String value put here from outside throws ClassCastException there.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static CenterEvteNorListFragmentArgs fromBundle(Bundle bundle) {
    CenterEvteNorListFragmentArgs __result = new CenterEvteNorListFragmentArgs();
    // The branch depends on LiveDataExtensions.hasArgument for this class and key. Both failure
    // paths throw, so a returned instance always holds a non-null centerId.
    if (LiveDataExtensions.hasArgument(CenterEvteNorListFragmentArgs.class, bundle, "centerId")) {
      String centerId;
      centerId = bundle.getString("centerId");
      if (centerId == null) {
        throw new IllegalArgumentException("Argument \"centerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("centerId", centerId);
    } else {
      throw new IllegalArgumentException("Required argument \"centerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCenterId() {
    return (String) arguments.get("centerId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // The class must match exactly, so an instance of a subclass never compares equal.
    if (object == null || CenterEvteNorListFragmentArgs.class != object.getClass()) {
        return false;
    }
    CenterEvteNorListFragmentArgs that = (CenterEvteNorListFragmentArgs) object;
    // Checking key presence first keeps an absent key apart from a key mapped to null, which the
    // getter reports the same way.
    if (arguments.containsKey("centerId") != that.arguments.containsKey("centerId")) {
      return false;
    }
    if (getCenterId() != null ? !getCenterId().equals(that.getCenterId()) : that.getCenterId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null centerId gives 31; otherwise the result is 31 + centerId.hashCode(), wrapping on
    // overflow.
    result = 31 * result + (getCenterId() != null ? getCenterId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.stringBuilder("CenterEvteNorListFragmentArgs{centerId=")
        .append(getCenterId())
        .append("}")
        .toString();
  }
}
