/*
 * Reads a destination's arguments from a navigation Bundle into a map: suscriptionId must be
 * present, and evteNorId is copied only when its key exists. Every getter, equals, hashCode and
 * toString reads through that map, so the exact set of keys fromBundle stored affects equality but
 * not the hash.
 */
package app.navigation.voucher;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * suscriptionId is required and non-null; evteNorId is optional and may be null.
 */
public class VoucherListFragmentArgs implements NavArgs {
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	public final HashMap arguments = new HashMap();
	
	public VoucherListFragmentArgs() {
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static VoucherListFragmentArgs fromBundle(@NonNull Bundle bundle) {
		VoucherListFragmentArgs __result = new VoucherListFragmentArgs();
		// Set before any read so that values the bundle unparcels are resolved against this app's
		// classes.
		bundle.setClassLoader(VoucherListFragmentArgs.class.getClassLoader());
		// The required key is checked first, so a bundle lacking it throws before evteNorId is
		// looked at.
		if (bundle.containsKey("suscriptionId")) {
			String suscriptionId;
			suscriptionId = bundle.getString("suscriptionId");
			// A present suscriptionId that maps to null is rejected, unlike evteNorId further
			// down.
			if (suscriptionId == null) {
				throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("suscriptionId", suscriptionId);
		} else {
			throw new IllegalArgumentException("Required argument \"suscriptionId\" is missing and does not have an android:defaultValue");
		}
		// evteNorId is stored even when the bundle maps it to null, and is left out
		// entirely when the key is absent.
		if (bundle.containsKey("evteNorId")) {
			String evteNorId;
			evteNorId = bundle.getString("evteNorId");
			__result.arguments.put("evteNorId", evteNorId);
		}
		return __result;
	}
	
	@SuppressWarnings("unchecked")
	@Nullable
	public String getEvteNorId() {
		return (String) arguments.get("evteNorId");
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
		if (object == null || VoucherListFragmentArgs.class != object.getClass()) {
			return false;
		}
		VoucherListFragmentArgs that = (VoucherListFragmentArgs) object;
		// fromBundle either stores this key or throws, so this check only separates its instances
		// from ones made with the public constructor.
		if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
			return false;
		}
		if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
			return false;
		}
		// An absent evteNorId and one stored as null are not equal, even though both
		// getters return null.
		if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
			return false;
		}
		// Null-safe comparison: two null ids match, and a null id never matches a non-null one.
		if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
		// Presence is ignored here, so an absent evteNorId and one stored as null both add 0;
		// equal objects therefore still hash alike. Example: suscriptionId hash h and no evteNorId
		// give (31 + h) * 31.
		result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		// An absent evteNorId and one stored as null both print as null, so this text cannot tell
		// them apart.
		return "VoucherListFragmentArgs{"
				+ "suscriptionId=" + getSuscriptionId()
				+ ", evteNorId=" + getEvteNorId()
				+ "}";
	}
}
