/*
 * Describes one navigation action. getActionId returns a generated resource id, and getArguments
 * turns the public map into the Bundle that the destination reads. The constructor stores a
 * required int "nextActionId" and a non-null String "title". "filterByStripe" reaches the Bundle
 * only if a caller has put it into the public map, because no method here sets it. hashCode and
 * toString also include the action id.
 */
package app.navigation.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.apilates.R;

import java.util.HashMap;

public class ActionAccountFragmentToEvteNorListFragment implements NavDirections {
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	public final HashMap arguments = new HashMap();
	
	public ActionAccountFragmentToEvteNorListFragment(int nextActionId, @NonNull String title,
			AccountFragmentDirections directions) {
		arguments.put("nextActionId", nextActionId);
		// The @NonNull annotation is not enforced at runtime, so this explicit check keeps a null
		// title out of the map and the Bundle.
		if (title == null) {
			throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
		}
		arguments.put("title", title);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle getArguments() {
		Bundle __result = new Bundle();
		// Each key is written only when it is present, so the receiving side can tell an absent
		// filterByStripe from a false one.
		if (arguments.containsKey("nextActionId")) {
			int nextActionId = (int) arguments.get("nextActionId");
			__result.putInt("nextActionId", nextActionId);
		}
		if (arguments.containsKey("title")) {
			String title = (String) arguments.get("title");
			__result.putString("title", title);
		}
		if (arguments.containsKey("filterByStripe")) {
			boolean filterByStripe = (boolean) arguments.get("filterByStripe");
			__result.putBoolean("filterByStripe", filterByStripe);
		}
		return __result;
	}
	
	/**
	 * Callers must check that the key is present first, because the cast unboxes the stored
	 * Boolean and unboxing null throws NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	public boolean getFilterByStripe() {
		return (boolean) arguments.get("filterByStripe");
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
		if (object == null || ActionAccountFragmentToEvteNorListFragment.class != object.getClass()) {
			return false;
		}
		ActionAccountFragmentToEvteNorListFragment that = (ActionAccountFragmentToEvteNorListFragment) object;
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
		if (arguments.containsKey("filterByStripe") != that.arguments.containsKey("filterByStripe")) {
			return false;
		}
		// The value is compared only when the key is present, so the unboxing getter is never
		// called on an absent entry.
		if (arguments.containsKey("filterByStripe") && getFilterByStripe() != that.getFilterByStripe()) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + getNextActionId();
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		// The && short-circuits, so an absent key contributes 0 without calling the getter.
		result = 31 * result + (arguments.containsKey("filterByStripe") && getFilterByStripe() ? 1 : 0);
		// Example: nextActionId 5, a null title and no filterByStripe give ((31 + 5) * 31 + 0) *
		// 31 + 0 = 34596 before this step, which is then multiplied by 31 and added to the action
		// id.
		result = 31 * result + R.id.action_accountFragment_to_evteNorListFragment;
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		return "ActionAccountFragmentToEvteNorListFragment(actionId=" + R.id.action_accountFragment_to_evteNorListFragment + "){"
				+ "nextActionId=" + getNextActionId()
				+ ", title=" + getTitle()
				+ ", filterByStripe=" + arguments.get("filterByStripe")
				+ "}";
	}
	
	@Override
	public int getActionId() {
		return R.id.action_accountFragment_to_evteNorListFragment;
	}
}
