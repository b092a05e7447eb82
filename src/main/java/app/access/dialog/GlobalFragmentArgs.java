/*
 * Collects two optional boolean navigation flags from a Bundle into a key-keyed map, and compares
 * instances by which keys are present and their values. fromBundle fills the map, the getters read
 * it back, and equals, hashCode and toString all read the same map.
 */
package app.access.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.LiveDataExtensions;

import java.util.HashMap;

public class GlobalFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static GlobalFragmentArgs fromBundle(Bundle bundle) {
        GlobalFragmentArgs __result = new GlobalFragmentArgs();
        // Each flag is stored only when its check succeeds, so a missing flag leaves no entry
        // rather than a false one.
        if (LiveDataExtensions.containsArgument(GlobalFragmentArgs.class, bundle, "performLogOut")) {
            boolean performLogOut = bundle.getBoolean("performLogOut");
            __result.arguments.put("performLogOut", performLogOut);
        }
        if (bundle.containsKey("showInvalidAccesKeyDialog")) {
            boolean showInvalidAccesKeyDialog = bundle.getBoolean("showInvalidAccesKeyDialog");
            __result.arguments.put("showInvalidAccesKeyDialog", showInvalidAccesKeyDialog);
        }
        return __result;
    }

    /**
     * Unboxes the stored value, so calling this when the flag was never stored throws a
     * NullPointerException.
     */
    public boolean getPerformLogOut() {
        return (boolean) arguments.get("performLogOut");
    }

    public boolean getShowInvalidAccesKeyDialog() {
        return (boolean) arguments.get("showInvalidAccesKeyDialog");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GlobalFragmentArgs.class != object.getClass()) {
            return false;
        }
        GlobalFragmentArgs that = (GlobalFragmentArgs) object;
        // A flag that is absent on one side and present on the other makes the two unequal, even
        // if the present value is false.
        if (arguments.containsKey("performLogOut") != that.arguments.containsKey("performLogOut")) {
            return false;
        }
        if (arguments.containsKey("performLogOut") && getPerformLogOut() != that.getPerformLogOut()) {
            return false;
        }
        if (arguments.containsKey("showInvalidAccesKeyDialog") != that.arguments.containsKey("showInvalidAccesKeyDialog")) {
            return false;
        }
        if (arguments.containsKey("showInvalidAccesKeyDialog") && getShowInvalidAccesKeyDialog() != that.getShowInvalidAccesKeyDialog()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An absent flag and a false flag both add 0 here, which agrees with equals. For example,
        // both flags true gives 31*(31*1+1)+1 = 993.
        result = 31 * result + (Boolean.TRUE.equals(arguments.get("performLogOut")) ? 1 : 0);
        result = 31 * result + (Boolean.TRUE.equals(arguments.get("showInvalidAccesKeyDialog")) ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GlobalFragmentArgs{"
                + "performLogOut=" + arguments.get("performLogOut")
                + ", showInvalidAccesKeyDialog=" + arguments.get("showInvalidAccesKeyDialog")
                + "}";
    }
}
