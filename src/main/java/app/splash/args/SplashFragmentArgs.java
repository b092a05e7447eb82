/*
 * Reads up to three optional strings, accesTokenSerial, accesTokenId and resourceId, from a
 * navigation Bundle into a map. Cast getters return each one, or null when its key is absent.
 * Equality, hashing and printing walk the three entries in the same fixed order. fromBundle is the
 * only method here that fills the map, though the public map can also be written directly.
 */
package app.splash.args;

import android.os.Bundle;

import app.util.LiveDataExtensions;

import java.util.HashMap;

public class SplashFragmentArgs implements androidx.navigation.NavArgs {
	public final HashMap arguments = new HashMap();

	public static SplashFragmentArgs fromBundle(Bundle bundle) {
		SplashFragmentArgs __result = new SplashFragmentArgs();
		// Each present key must carry a non-null String; a null value throws
		// IllegalArgumentException and aborts the whole parse, so no partial result is returned.
		if (LiveDataExtensions.hasArgument(SplashFragmentArgs.class, bundle, "accesTokenSerial")) {
			String accesTokenSerial;
			accesTokenSerial = bundle.getString("accesTokenSerial");
			if (accesTokenSerial == null) {
				throw new IllegalArgumentException("Argument \"accesTokenSerial\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("accesTokenSerial", accesTokenSerial);
		}
		// The keys are independent: any subset may be present, and a missing one leaves its getter
		// returning null.
		if (bundle.containsKey("accesTokenId")) {
			String accesTokenId;
			accesTokenId = bundle.getString("accesTokenId");
			if (accesTokenId == null) {
				throw new IllegalArgumentException("Argument \"accesTokenId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("accesTokenId", accesTokenId);
		}
		if (bundle.containsKey("resourceId")) {
			String resourceId;
			resourceId = bundle.getString("resourceId");
			if (resourceId == null) {
				throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("resourceId", resourceId);
		}
		return __result;
	}

	public String getAccesTokenSerial() {
		return (String)arguments.get("accesTokenSerial");
	}

	public String getAccesTokenId() {
		return (String)arguments.get("accesTokenId");
	}

	public String getResourceId() {
		return (String)arguments.get("resourceId");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || SplashFragmentArgs.class != object.getClass()) {
			return false;
		}
		SplashFragmentArgs that = (SplashFragmentArgs)object;
		// Each key is checked for presence before value, so a key put directly with a null value
		// does not equal a missing key, even though both getters return null.
		if (arguments.containsKey("accesTokenSerial") != that.arguments.containsKey("accesTokenSerial")) {
			return false;
		}
		if (getAccesTokenSerial() != null ? !getAccesTokenSerial().equals(that.getAccesTokenSerial()) : that.getAccesTokenSerial() != null) {
			return false;
		}
		if (arguments.containsKey("accesTokenId") != that.arguments.containsKey("accesTokenId")) {
			return false;
		}
		if (getAccesTokenId() != null ? !getAccesTokenId().equals(that.getAccesTokenId()) : that.getAccesTokenId() != null) {
			return false;
		}
		if (arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
			return false;
		}
		if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Absent or null values add 0, so an empty instance goes 31, then 961, then 29791. Only
		// the values feed the hash, which keeps it consistent with equals.
		result = 31 * result + (getAccesTokenSerial() != null ? getAccesTokenSerial().hashCode() : 0);
		result = 31 * result + (getAccesTokenId() != null ? getAccesTokenId().hashCode() : 0);
		result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Absent entries print as null, for example SplashFragmentArgs{accesTokenSerial=null,
		// accesTokenId=null, resourceId=null}.
		return "SplashFragmentArgs{"
			+ "accesTokenSerial=" + getAccesTokenSerial()
			+ ", accesTokenId=" + getAccesTokenId()
			+ ", resourceId=" + getResourceId()
			+ "}";
	}
}
