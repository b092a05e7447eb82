/*
 * Packages a single required purchase id for a fixed navigation action id. The constructor rejects
 * null and stores the id in a map, and getArguments, the getter, equals and hashCode all read it
 * back from there.
 */
package app.navigation;

import android.os.Bundle;

import com.beldavik.apilates.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PaymentDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public PaymentDirections(String purchaseId, DirectionsMarker marker) {
        // The check runs before the put, so every constructed instance holds a non-null string
        // under purchaseId and getArguments writes it.
        if (purchaseId == null) {
            throw new IllegalArgumentException("Argument \"purchaseId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("purchaseId", purchaseId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("purchaseId")) {
            String purchaseId = (String) arguments.get("purchaseId");
            __outBundle.putString("purchaseId", purchaseId);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_paymentFragment;
    }

    @SuppressWarnings("unchecked")
    public String getPurchaseId() {
        return (String) arguments.get("purchaseId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PaymentDirections.class != object.getClass()) {
            return false;
        }
        PaymentDirections that = (PaymentDirections) object;
        // For instances built by the constructor both sides hold the key, so the value comparison
        // below decides the result.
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
        // For purchaseId "a", whose hashCode is 97: 31 + 97 = 128, then 128 * 31 = 3968, plus the
        // action id.
        int result = 1;
        result = 31 * result + (getPurchaseId() != null ? getPurchaseId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalPaymentFragment(actionId=" + getActionId() + "){"
            + "purchaseId=" + getPurchaseId()
            + "}";
    }
}
