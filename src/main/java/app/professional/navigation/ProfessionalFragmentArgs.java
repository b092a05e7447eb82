/*
 * Parses a navigation Bundle into a map holding professionalId and evteNorId, read back through
 * two getters. fromBundle checks professionalId first, through LiveDataExtensions.hasArgument,
 * then evteNorId through Bundle.containsKey, so when both are missing the exception names
 * professionalId. equals, hashCode and toString read the same public map via the getters.
 */
package app.professional.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.LiveDataExtensions;

import java.util.HashMap;

/**
 * Holds professionalId and evteNorId, both required and non-null. fromBundle throws
 * IllegalArgumentException on a missing key or a null value.
 */
public class ProfessionalFragmentArgs implements NavArgs {
  /**
   * Public and mutable; the no-argument constructor leaves it empty, so getters return null until
   * keys are put here.
   */
  public final HashMap arguments = new HashMap();
  public ProfessionalFragmentArgs() {
  }
  @SuppressWarnings("unchecked")
  public static ProfessionalFragmentArgs fromBundle(Bundle bundle) {
    ProfessionalFragmentArgs __result = new ProfessionalFragmentArgs();
    if (LiveDataExtensions.hasArgument(ProfessionalFragmentArgs.class, bundle, "professionalId")) {
      String professionalId;
      // Bundle.getString also yields null for a non-String value, which then fails the null check
      // below.
      professionalId = bundle.getString("professionalId");
      if (professionalId == null) {
        throw new IllegalArgumentException("Argument \"professionalId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("professionalId", professionalId);
    } else {
      throw new IllegalArgumentException("Required argument \"professionalId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("evteNorId")) {
      String evteNorId;
      // The same null rule applies here: a null or non-String value fails the check below.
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
  public String getProfessionalId() {
    return (String) arguments.get("professionalId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProfessionalFragmentArgs.class != object.getClass()) {
        return false;
    }
    ProfessionalFragmentArgs that = (ProfessionalFragmentArgs) object;
    // Presence is checked before value because an absent key and a stored null both read as null
    // from the getters.
    if (arguments.containsKey("professionalId") != that.arguments.containsKey("professionalId")) {
      return false;
    }
    if (getProfessionalId() != null ? !getProfessionalId().equals(that.getProfessionalId()) : that.getProfessionalId() != null) {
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
    // For professionalId "a" with evteNorId absent: 31 * 1 + 97 = 128, then 31 * 128 + 0 = 3968.
    int result = 1;
    result = 31 * result + (getProfessionalId() != null ? getProfessionalId().hashCode() : 0);
    result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // An absent key and a stored null both print as null.
    return "ProfessionalFragmentArgs{"
        + "professionalId=" + getProfessionalId()
        + ", evteNorId=" + getEvteNorId()
        + "}";
  }
}
