/*
 * Turns a navigation Bundle into a map that holds at most the evteNorId string. A cast getter
 * reads it back, and equality, hashing and printing all depend on that one entry.
 */
package app.evtenor.subscription;

import android.os.Bundle;

import app.util.LiveDataExtensions;

import java.util.HashMap;

/**
 * Holds the optional evteNorId argument. If it is absent from the bundle, it is absent here
 * and the getter returns null.
 */
public class CreateSubscriptionFragmentArgs implements androidx.navigation.NavArgs {
	public final HashMap arguments = new HashMap();

	public static CreateSubscriptionFragmentArgs fromBundle(Bundle bundle) {
		CreateSubscriptionFragmentArgs __result = new CreateSubscriptionFragmentArgs();
		// When the key is reported, a null value throws IllegalArgumentException, so after this
		// block the entry is either absent or holds a non-null String.
		if (LiveDataExtensions.hasArgument(CreateSubscriptionFragmentArgs.class, bundle, "evteNorId")) {
			String evteNorId;
			evteNorId = bundle.getString("evteNorId");
			if (evteNorId == null) {
				throw new IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("evteNorId", evteNorId);
		}
		return __result;
	}

	public String getEvteNorId() {
		return (String)arguments.get("evteNorId");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || CreateSubscriptionFragmentArgs.class != object.getClass()) {
			return false;
		}
		CreateSubscriptionFragmentArgs that = (CreateSubscriptionFragmentArgs)object;
		// Presence is compared before value, so an entry put directly into the public map with a
		// null value does not equal an absent one, even though both getters return null.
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
		// Absent or null adds 0, so an empty instance hashes to 31, while evteNorId "a" gives 31 +
		// 97 = 128.
		result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CreateSubscriptionFragmentArgs{"
			+ "evteNorId=" + getEvteNorId()
			+ "}";
	}
}
