/*
 * Wraps the required purchaseId navigation argument. fromBundle copies it from the Bundle into the
 * public map, and the getter, equals, hashCode and toString read it back from there.
 */
package app.payment.auto.listener;

import android.os.Bundle;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class PaymentFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * The suppression covers the put into the raw HashMap; after a normal return the map holds a
   * single non-null String entry.
   */
  @SuppressWarnings("unchecked")
  public static PaymentFragmentArgs fromBundle(Bundle bundle) {
    PaymentFragmentArgs __result = new PaymentFragmentArgs();
    if (LiveDataExtensions.containsArgument(PaymentFragmentArgs.class, bundle, "purchaseId")) {
      String purchaseId;
      purchaseId = bundle.getString("purchaseId");
      if (purchaseId == null) {
        throw new IllegalArgumentException("Argument \"purchaseId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("purchaseId", purchaseId);
    } else {
      throw new IllegalArgumentException("Required argument \"purchaseId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getPurchaseId() {
    return ((String) arguments.get("purchaseId"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || PaymentFragmentArgs.class != object.getClass()) {
        return false;
    }
    PaymentFragmentArgs that = (PaymentFragmentArgs) object;
    // hashCode skips this presence check, so an absent key and a stored null hash alike; this
    // stays consistent because equals is the stricter of the two.
    if (arguments.containsKey("purchaseId") != that.arguments.containsKey("purchaseId")) {
      return false;
    }
    if (getPurchaseId() != null ? !getPurchaseId().equals(that.getPurchaseId()) : that.getPurchaseId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: purchaseId "a" hashes to 31 * 1 + 97 = 128; a null or absent value gives 31.
    result = 31 * result + (getPurchaseId() != null ? getPurchaseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.newBuilder("PaymentFragmentArgs{purchaseId=").append(getPurchaseId()).append("}").toString();
  }
}
