/*
 * Reads the arguments for a navigation destination out of a Bundle and into a map, and requires a
 * non-null string under "suscriptionId". fromBundle is the only code here that fills the map. The
 * getter, equals, hashCode and toString all read back from it, so an instance made with the public
 * constructor holds no entry and its getter returns null.
 */
package app.account.autotickets.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutoTicketListFragmentArgs implements NavArgs {
	/**
	 * Keyed by argument name with raw values, so each getter casts the stored object to the type
	 * it expects.
	 */
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	public final HashMap arguments = new HashMap();
	
	public AutoTicketListFragmentArgs() {
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static AutoTicketListFragmentArgs fromBundle(@NonNull Bundle bundle) {
		AutoTicketListFragmentArgs __result = new AutoTicketListFragmentArgs();
		// Set before any read so that values the bundle unparcels are resolved against this app's
		// classes.
		bundle.setClassLoader(AutoTicketListFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("suscriptionId")) {
			String suscriptionId;
			suscriptionId = bundle.getString("suscriptionId");
			// A key that is present but maps to null is rejected just like a missing key, so every
			// instance fromBundle returns holds a non-null id.
			if (suscriptionId == null) {
				throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("suscriptionId", suscriptionId);
		} else {
			throw new IllegalArgumentException("Required argument \"suscriptionId\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public String getSuscriptionId() {
		return (String) arguments.get("suscriptionId");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(@Nullable Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || AutoTicketListFragmentArgs.class != object.getClass()) {
			return false;
		}
		AutoTicketListFragmentArgs that = (AutoTicketListFragmentArgs) object;
		// Presence is compared before the value, so an instance filled by fromBundle never equals
		// one whose map is empty.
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
		// Example: an id whose String hash is h gives 31 * 1 + h = 31 + h, and a null id gives 31.
		result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		return "AutoTicketListFragmentArgs{"
				+ "suscriptionId=" + getSuscriptionId()
				+ "}";
	}
}
