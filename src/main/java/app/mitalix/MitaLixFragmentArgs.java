package app.mitalix;

import android.os.Bundle;

import java.util.HashMap;

import app.util.LiveDataExtensions;

/**
 * Typed view of a navigation argument Bundle with an optional mitaLixId and a required
 * evteNorId.
 */
public class MitaLixFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static MitaLixFragmentArgs fromBundle(Bundle bundle) {
    MitaLixFragmentArgs __result = new MitaLixFragmentArgs();
    // mitaLixId is optional. When this check fails nothing is stored and getMitaLixId
    // returns null, but a present null value is rejected.
    if (LiveDataExtensions.containsArgument(MitaLixFragmentArgs.class, bundle, "mitaLixId")) {
      String mitaLixId;
      mitaLixId = bundle.getString("mitaLixId");
      if (mitaLixId == null) {
        throw new IllegalArgumentException("Argument \"mitaLixId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mitaLixId", mitaLixId);
    }
    // The evteNorId key must exist, yet its value may be null because no null check
    // follows.
    if (!bundle.containsKey("evteNorId")) {
      throw new IllegalArgumentException("Required argument \"evteNorId\" is missing and does not have an android:defaultValue");
    }
    String evteNorId;
    evteNorId = bundle.getString("evteNorId");
    __result.arguments.put("evteNorId", evteNorId);
    return __result;
  }

  public String getEvteNorId() {
    return ((String) arguments.get("evteNorId"));
  }

  public String getMitaLixId() {
    return ((String) arguments.get("mitaLixId"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || MitaLixFragmentArgs.class != object.getClass()) {
        return false;
    }
    MitaLixFragmentArgs that = (MitaLixFragmentArgs) object;
    // Key presence counts here, so an object whose map lacks mitaLixId never equals one that
    // holds it.
    if (arguments.containsKey("mitaLixId") != that.arguments.containsKey("mitaLixId")) {
      return false;
    }
    if (getMitaLixId() != null ? !getMitaLixId().equals(that.getMitaLixId()) : that.getMitaLixId() != null) {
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
    // Null fields hash as 0, so with both fields null the result is 31 * 31 = 961.
    result = 31 * result + (getMitaLixId() != null ? getMitaLixId().hashCode() : 0);
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.newBuilder("MitaLixFragmentArgs{mitaLixId=").append(getMitaLixId()).append(", evteNorId=")
        .append(getEvteNorId()).append("}").toString();
  }
}
