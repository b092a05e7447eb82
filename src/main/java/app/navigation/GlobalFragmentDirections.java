/*
 * Matches GlobalFragment2Directions except for the action id, the toString label and the
 * constructor's marker type. Two boolean flags live in a map, setters fill it, and getArguments
 * forwards only the flags that were set. Getters read an unset flag as false, while equals also
 * compares which flags are present.
 */
package app.navigation;

import android.os.Bundle;

import com.beldavik.apilates.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Same two optional booleans as GlobalFragment2Directions; arguments starts empty and only
 * the setters put them.
 */
public class GlobalFragmentDirections implements NavDirections {
    /**
     * Sole state of the instance, read by the Bundle builder, the getters, equals and hashCode.
     */
    public final HashMap arguments = new HashMap();

    public GlobalFragmentDirections() {
    }

    public GlobalFragmentDirections(DirectionsMarker marker) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("performLogOut")) {
            // Runs only when the key exists, so an unset flag is left out of the Bundle instead of
            // being written as false.
            boolean performLogOut = (boolean) arguments.get("performLogOut");
            __outBundle.putBoolean("performLogOut", performLogOut);
        }
        if (arguments.containsKey("showInvalidAccesKeyDialog")) {
            boolean showInvalidAccesKeyDialog = (boolean) arguments.get("showInvalidAccesKeyDialog");
            __outBundle.putBoolean("showInvalidAccesKeyDialog", showInvalidAccesKeyDialog);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_globalFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getPerformLogOut() {
        // Reads false while the key is absent.
        return Boolean.TRUE.equals(arguments.get("performLogOut"));
    }

    @SuppressWarnings("unchecked")
    public boolean getShowInvalidAccesKeyDialog() {
        // Uses the same TRUE comparison as getPerformLogOut, so reading never unboxes and never
        // throws.
        return Boolean.TRUE.equals(arguments.get("showInvalidAccesKeyDialog"));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GlobalFragmentDirections.class != object.getClass()) {
            return false;
        }
        GlobalFragmentDirections that = (GlobalFragmentDirections) object;
        // An instance that left performLogOut unset and one that set it to false differ here,
        // although both getters return false.
        if (arguments.containsKey("performLogOut") != that.arguments.containsKey("performLogOut")) {
            return false;
        }
        if (getPerformLogOut() != that.getPerformLogOut()) {
            return false;
        }
        if (arguments.containsKey("showInvalidAccesKeyDialog") != that.arguments.containsKey("showInvalidAccesKeyDialog")) {
            return false;
        }
        if (getShowInvalidAccesKeyDialog() != that.getShowInvalidAccesKeyDialog()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With both flags unset or false, result steps 1, 31, 961 and ends at 29791 plus the
        // action id; ignoring presence stays consistent with equals because equal instances have
        // equal values.
        int result = 1;
        result = 31 * result + (getPerformLogOut() ? 1 : 0);
        result = 31 * result + (getShowInvalidAccesKeyDialog() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalGlobalFragment(actionId=" + getActionId() + "){"
            + "performLogOut=" + getPerformLogOut()
            + ", showInvalidAccesKeyDialog=" + getShowInvalidAccesKeyDialog()
            + "}";
    }

    @SuppressWarnings("unchecked")
    public GlobalFragmentDirections setPerformLogOut(boolean performLogOut) {
        // Each call replaces the previous value for the key; returning this lets both setters be
        // chained before navigating.
        this.arguments.put("performLogOut", performLogOut);
        return this;
    }

    @SuppressWarnings("unchecked")
    public GlobalFragmentDirections setShowInvalidAccesKeyDialog(boolean showInvalidAccesKeyDialog) {
        this.arguments.put("showInvalidAccesKeyDialog", showInvalidAccesKeyDialog);
        return this;
    }
}
