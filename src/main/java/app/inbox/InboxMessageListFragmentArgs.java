/*
 * Copies the selected inbox message id from a navigation Bundle into a map. The key must be
 * present, but its value may be null. equals, hashCode and toString all go through the nullable
 * getter.
 */
package app.inbox;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InboxMessageListFragmentArgs implements NavArgs {
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	public final HashMap arguments = new HashMap();
	
	public InboxMessageListFragmentArgs() {
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static InboxMessageListFragmentArgs fromBundle(@NonNull Bundle bundle) {
		InboxMessageListFragmentArgs __result = new InboxMessageListFragmentArgs();
		// Set before any read so that values the bundle unparcels are resolved against this app's
		// classes.
		bundle.setClassLoader(InboxMessageListFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("selectedInboxMessageId")) {
			String selectedInboxMessageId;
			// No null check follows, so a key that maps to null is stored as null and the getter
			// later returns null.
			selectedInboxMessageId = bundle.getString("selectedInboxMessageId");
			__result.arguments.put("selectedInboxMessageId", selectedInboxMessageId);
		} else {
			// Only a missing key is fatal; a present key holding null passes through.
			throw new IllegalArgumentException("Required argument \"selectedInboxMessageId\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}
	
	@SuppressWarnings("unchecked")
	@Nullable
	public String getSelectedInboxMessageId() {
		return (String) arguments.get("selectedInboxMessageId");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(@Nullable Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || InboxMessageListFragmentArgs.class != object.getClass()) {
			return false;
		}
		InboxMessageListFragmentArgs that = (InboxMessageListFragmentArgs) object;
		// fromBundle either stores this key or throws, so this check only separates its instances
		// from ones made with the public constructor, whose map is empty.
		if (arguments.containsKey("selectedInboxMessageId") != that.arguments.containsKey("selectedInboxMessageId")) {
			return false;
		}
		// Null-safe comparison: two null ids match, and a null id never matches a non-null one.
		if (getSelectedInboxMessageId() != null ? !getSelectedInboxMessageId().equals(that.getSelectedInboxMessageId()) : that.getSelectedInboxMessageId() != null) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		// A null id contributes 0, so an instance holding a null id hashes to 31.
		result = 31 * result + (getSelectedInboxMessageId() != null ? getSelectedInboxMessageId().hashCode() : 0);
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		return "InboxMessageListFragmentArgs{"
				+ "selectedInboxMessageId=" + getSelectedInboxMessageId()
				+ "}";
	}
}
