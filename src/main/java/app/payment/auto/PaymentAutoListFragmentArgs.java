/*
 * Reads one required suscriptionId from a navigation Bundle into a public map and exposes it
 * through a getter. equals, hashCode and toString are all derived from that single map entry.
 * fromBundle throws IllegalArgumentException rather than returning an object without the value.
 */
package app.payment.auto;

import android.os.Bundle;

import app.util.LiveDataExtensions;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentAutoListFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static PaymentAutoListFragmentArgs fromBundle(Bundle bundle) {
    PaymentAutoListFragmentArgs __result = new PaymentAutoListFragmentArgs();
    if (LiveDataExtensions.containsArgument(PaymentAutoListFragmentArgs.class, bundle, "suscriptionId")) {
      String suscriptionId;
      // Bundle.getString returns null for a non-String value too, so a wrongly typed suscriptionId
      // also ends in the exception below.
      suscriptionId = bundle.getString("suscriptionId");
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("suscriptionId", suscriptionId);
    } else {
      throw new IllegalArgumentException("Required argument \"suscriptionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getSuscriptionId() {
    return ((String) arguments.get("suscriptionId"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || PaymentAutoListFragmentArgs.class != object.getClass()) {
        return false;
    }
    PaymentAutoListFragmentArgs that = (PaymentAutoListFragmentArgs) object;
    // A key removed from the public map differs from a key holding null here, even though the
    // getter returns null for both.
    if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
      return false;
    }
    if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: suscriptionId "a" hashes to 31 + 97 = 128, and null gives 31.
    result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.newBuilder("PaymentAutoListFragmentArgs{suscriptionId=").append(getSuscriptionId()).append("}").toString();
  }
}
