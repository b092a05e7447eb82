/*
 * Turns a navigation Bundle into a map-backed argument holder and fails fast when evteNorId or
 * title is absent or null. fromBundle fills the public arguments map once, and the typed getters,
 * equals, hashCode and toString all read back from that map rather than from fields. Anything a
 * caller later puts into or removes from the map is therefore seen by every one of them, and
 * equals treats a removed key as different from a stored null.
 */
package app.mitalix.adapter;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

/**
 * Typed view of a navigation argument Bundle in which evteNorId and title are both required
 * and non-null.
 */
public class MitaLixListFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it is public and mutable, so keys can be removed after
   * construction, which is why equals compares key presence before values.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static MitaLixListFragmentArgs fromBundle(Bundle bundle) {
    MitaLixListFragmentArgs __result = new MitaLixListFragmentArgs();
    if (LiveDataExtensions.containsArgument(MitaLixListFragmentArgs.class, bundle, "evteNorId")) {
      String evteNorId;
      // Bundle.getString yields null both for an absent key and for a value that is not a String,
      // so a wrongly typed evteNorId is rejected by the null check below.
      evteNorId = bundle.getString("evteNorId");
      if (evteNorId == null) {
        throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("evteNorId", evteNorId);
    } else {
      throw new IllegalArgumentException("Required argument \"evteNorId\" is missing and does not have an android:defaultValue");
    }
    // title is checked only after evteNorId, so a Bundle missing both reports
    // evteNorId first.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // On a normal return both keys are present and hold non-null Strings; any failure throws
    // instead of returning a partly filled object.
    return __result;
  }

  public String getEvteNorId() {
    return ((String) arguments.get("evteNorId"));
  }

  public String getTitle() {
    return ((String) arguments.get("title"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Exact class comparison, so an instance of a subclass never equals an instance of this class.
    if (object == null || MitaLixListFragmentArgs.class != object.getClass()) {
        return false;
    }
    MitaLixListFragmentArgs that = (MitaLixListFragmentArgs) object;
    if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
      return false;
    }
    if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: evteNorId "a" and title "b" give 31 * (31 + 97) + 98 = 4066.
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    // Field order matters: the hash is 31 * (31 + hash(evteNorId)) + hash(title), and
    // swapping the fields changes it.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.newBuilder("MitaLixListFragmentArgs{evteNorId=").append(getEvteNorId()).append(", title=").append(getTitle())
        .append("}").toString();
  }
}
