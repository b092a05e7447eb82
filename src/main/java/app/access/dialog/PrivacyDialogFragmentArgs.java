/*
 * Reads one optional string argument from a Bundle into a map and gives it back through a getter.
 * An entry that is present may not hold null. Equality and hashing depend on whether the entry is
 * present and on its string value.
 */
package app.access.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.LiveDataExtensions;

import java.util.HashMap;

public class PrivacyDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static PrivacyDialogFragmentArgs fromBundle(Bundle bundle) {
        PrivacyDialogFragmentArgs __result = new PrivacyDialogFragmentArgs();
        if (LiveDataExtensions.containsArgument(PrivacyDialogFragmentArgs.class, bundle, "evteNorId")) {
            String evteNorId;
            evteNorId = bundle.getString("evteNorId");
            // A key that is present but maps to null is rejected, so a stored value is never null.
            if (evteNorId == null) {
                throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("evteNorId", evteNorId);
        }
        return __result;
    }

    /**
     * Returns null when the bundle had no evteNorId.
     */
    public String getEvteNorId() {
        return (String) arguments.get("evteNorId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PrivacyDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        PrivacyDialogFragmentArgs that = (PrivacyDialogFragmentArgs) object;
        // Presence is checked first. The null-safe value comparison below then only has to handle
        // the case where both sides are absent or both hold a string.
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
        // With no entry the result is 31*1+0 = 31. Otherwise it is 31 plus the string's hash.
        result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PrivacyDialogFragmentArgs{"
                + "evteNorId=" + getEvteNorId()
                + "}";
    }
}
