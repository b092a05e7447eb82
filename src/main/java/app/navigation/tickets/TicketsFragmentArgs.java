/*
 * Turns a navigation Bundle into a map that holds one required, non-null string under
 * "suscriptionId". fromBundle fills that map, and the getter, equals, hashCode and toString read
 * back from it. An instance made with the public constructor has an empty map.
 */
package app.navigation.tickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TicketsFragmentArgs implements NavArgs {
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	public final HashMap arguments = new HashMap();
	
	public TicketsFragmentArgs() {
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static TicketsFragmentArgs fromBundle(@NonNull Bundle bundle) {
		TicketsFragmentArgs __result = new TicketsFragmentArgs();
		// Set before any read so that values the bundle unparcels are resolved against this app's
		// classes.
		bundle.setClassLoader(TicketsFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("suscriptionId")) {
			String suscriptionId;
			suscriptionId = bundle.getString("suscriptionId");
			// A present key that maps to null fails just like a missing key, so any instance
			// fromBundle returns holds a non-null id.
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
		if (object == null || TicketsFragmentArgs.class != object.getClass()) {
			return false;
		}
		TicketsFragmentArgs that = (TicketsFragmentArgs) object;
		// Comparing presence first keeps an instance filled by fromBundle from equaling one built
		// with an empty map.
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
		// Example: an id whose String hash is h gives 31 + h, and a missing id gives 31.
		result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		return "TicketsFragmentArgs{"
				+ "suscriptionId=" + getSuscriptionId()
				+ "}";
	}
}
