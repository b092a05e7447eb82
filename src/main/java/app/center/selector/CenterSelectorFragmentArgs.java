/*
 * Rebuilds the argument set for a destination from a Bundle: an int "nextActionId" and a non-null
 * String "title" are required, and a boolean "filterByStripe" is optional. fromBundle fills the
 * public map, and the getters, equals, hashCode and toString all read back from that map.
 */
package app.center.selector;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CenterSelectorFragmentArgs implements NavArgs {
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	public final HashMap arguments = new HashMap();
	
	public CenterSelectorFragmentArgs() {
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static CenterSelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
		CenterSelectorFragmentArgs __result = new CenterSelectorFragmentArgs();
		// Set before any read so that values the bundle unparcels are resolved against this app's
		// classes.
		bundle.setClassLoader(CenterSelectorFragmentArgs.class.getClassLoader());
		// The checks run in declaration order, so a bundle missing both required keys reports
		// nextActionId first.
		if (bundle.containsKey("nextActionId")) {
			int nextActionId;
			// getInt is reached only when the key exists, so the 0 it would return for an absent
			// key never ends up in the map.
			nextActionId = bundle.getInt("nextActionId");
			__result.arguments.put("nextActionId", nextActionId);
		} else {
			throw new IllegalArgumentException("Required argument \"nextActionId\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("title")) {
			String title;
			title = bundle.getString("title");
			// A title key that maps to null is rejected as well, which keeps getTitle non-null for
			// any instance fromBundle returns.
			if (title == null) {
				throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("title", title);
		} else {
			throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
		}
		// There is no else branch, so an absent key leaves the map without an entry rather than
		// storing false.
		if (bundle.containsKey("filterByStripe")) {
			boolean filterByStripe;
			filterByStripe = bundle.getBoolean("filterByStripe");
			__result.arguments.put("filterByStripe", filterByStripe);
		}
		return __result;
	}
	
	/**
	 * The cast unboxes the stored value; returns false when fromBundle did not set the key.
	 */
	@SuppressWarnings("unchecked")
	public boolean getFilterByStripe() {
		Object filterByStripe = arguments.get("filterByStripe");
		return filterByStripe != null && (boolean) filterByStripe;
	}
	
	@SuppressWarnings("unchecked")
	public int getNextActionId() {
		return (int) arguments.get("nextActionId");
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public String getTitle() {
		return (String) arguments.get("title");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(@Nullable Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || CenterSelectorFragmentArgs.class != object.getClass()) {
			return false;
		}
		CenterSelectorFragmentArgs that = (CenterSelectorFragmentArgs) object;
		if (arguments.containsKey("nextActionId") != that.arguments.containsKey("nextActionId")) {
			return false;
		}
		if (getNextActionId() != that.getNextActionId()) {
			return false;
		}
		if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
			return false;
		}
		if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
			return false;
		}
		// Presence is compared separately because getFilterByStripe gives false both for an absent
		// key and for a stored false; those two instances are unequal here even though their hash
		// codes match.
		if (arguments.containsKey("filterByStripe") != that.arguments.containsKey("filterByStripe")) {
			return false;
		}
		if (getFilterByStripe() != that.getFilterByStripe()) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + getNextActionId();
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		// Example: nextActionId 5, null title and filterByStripe true give 31 + 5 = 36, then 36 *
		// 31 + 0 = 1116, then 1116 * 31 + 1 = 34597.
		result = 31 * result + (getFilterByStripe() ? 1 : 0);
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		return "CenterSelectorFragmentArgs{"
				+ "nextActionId=" + getNextActionId()
				+ ", title=" + getTitle()
				+ ", filterByStripe=" + getFilterByStripe()
				+ "}";
	}
}
