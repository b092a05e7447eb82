/*
 * Turns a navigation Bundle into a map of up to four named values and hands them out through typed
 * getters. fromBundle reads evteNorId, admissionId, ticketId and action in that order and throws
 * at the first required key it cannot find, so the exception names the earliest missing one.
 * evteNorId's presence is decided by LiveDataExtensions.hasArgument, the other keys by
 * Bundle.containsKey. equals, hashCode and toString all read the same public map through the
 * getters, so edits to it after parsing change their results.
 */
package admission.observers;

import android.os.Bundle;
import android.os.Parcelable;

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.Action;

import app.util.LiveDataExtensions;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments read from a Bundle. evteNorId, admissionId and ticketId are required keys but
 * may hold null. action is optional, but if given it must be non-null.
 */
public class AdmissionFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names and values are String or Action. The map is public and unchecked,
   * so a value of another type put here makes the matching getter throw ClassCastException.
   */
  public final HashMap arguments = new HashMap();
  public AdmissionFragmentArgs() {
  }
  @SuppressWarnings("unchecked")
  public static AdmissionFragmentArgs fromBundle(Bundle bundle) {
    AdmissionFragmentArgs __result = new AdmissionFragmentArgs();
    if (LiveDataExtensions.hasArgument(AdmissionFragmentArgs.class, bundle, "evteNorId")) {
      String evteNorId;
      // Bundle.getString yields null both for a key mapped to null and for a non-String value, and
      // either case is stored as null rather than rejected.
      evteNorId = bundle.getString("evteNorId");
      __result.arguments.put("evteNorId", evteNorId);
    } else {
      throw new IllegalArgumentException("Required argument \"evteNorId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("admissionId")) {
      String admissionId;
      admissionId = bundle.getString("admissionId");
      __result.arguments.put("admissionId", admissionId);
    } else {
      throw new IllegalArgumentException("Required argument \"admissionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ticketId")) {
      String ticketId;
      ticketId = bundle.getString("ticketId");
      __result.arguments.put("ticketId", ticketId);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("action")) {
      Action action;
      // The test is on the Action class, not on the value, so if Action were neither Parcelable
      // nor Serializable every bundle carrying action would fail here.
      if (Parcelable.class.isAssignableFrom(Action.class) || Serializable.class.isAssignableFrom(Action.class)) {
        // A value of another type makes this cast throw ClassCastException.
        action = (Action) bundle.get("action");
      } else {
        throw new UnsupportedOperationException(Action.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("action", action);
    }
    return __result;
  }

  /**
   * For an instance from fromBundle, null here means action was absent from the bundle, since a
   * stored null is rejected there.
   */
  @SuppressWarnings("unchecked")
  public Action getAction() {
    return (Action) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  public String getAdmissionId() {
    return (String) arguments.get("admissionId");
  }

  @SuppressWarnings("unchecked")
  public String getEvteNorId() {
    return (String) arguments.get("evteNorId");
  }

  @SuppressWarnings("unchecked")
  public String getTicketId() {
    return (String) arguments.get("ticketId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AdmissionFragmentArgs.class != object.getClass()) {
        return false;
    }
    AdmissionFragmentArgs that = (AdmissionFragmentArgs) object;
    // Presence is compared before value because a missing key and a key holding null both read as
    // null; new AdmissionFragmentArgs() therefore differs from a parsed instance whose three
    // strings are null.
    if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
      return false;
    }
    if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
      return false;
    }
    if (arguments.containsKey("admissionId") != that.arguments.containsKey("admissionId")) {
      return false;
    }
    if (getAdmissionId() != null ? !getAdmissionId().equals(that.getAdmissionId()) : that.getAdmissionId() != null) {
      return false;
    }
    if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
      return false;
    }
    if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
      return false;
    }
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Presence is not hashed, which stays consistent with equals; an empty instance goes 1, 31,
    // 961, 29791, then 923521.
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    result = 31 * result + (getAdmissionId() != null ? getAdmissionId().hashCode() : 0);
    result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // An absent key and a stored null both print as null.
    return "AdmissionFragmentArgs{"
        + "evteNorId=" + getEvteNorId()
        + ", admissionId=" + getAdmissionId()
        + ", ticketId=" + getTicketId()
        + ", action=" + getAction()
        + "}";
  }
}
