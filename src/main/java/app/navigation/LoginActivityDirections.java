/*
 * Carries one optional boolean for a fixed navigation action id, stored in a map under the same
 * key getArguments uses in the Bundle. Unlike the flag getters that compare with Boolean.TRUE,
 * getRedirectToLoginIntro unboxes directly, so equals, hashCode and toString each check for the
 * key or bypass the getter before reading.
 */
package app.navigation;

import android.os.Bundle;

import com.beldavik.apilates.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Single optional argument; getArguments() returns an empty Bundle until setRedirectToLoginIntro is called.
 */
public class LoginActivityDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public LoginActivityDirections() {
    }

    public LoginActivityDirections(DirectionsMarker marker) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("redirect_to_login_intro")) {
            boolean redirectToLoginIntro = (boolean) arguments.get("redirect_to_login_intro");
            __outBundle.putBoolean("redirect_to_login_intro", redirectToLoginIntro);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_loginActivity2;
    }

    @SuppressWarnings("unchecked")
    public boolean getRedirectToLoginIntro() {
        // Precondition: setRedirectToLoginIntro must have run, because unboxing the null that an
        // absent key yields throws NullPointerException.
        return (boolean) arguments.get("redirect_to_login_intro");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LoginActivityDirections.class != object.getClass()) {
            return false;
        }
        LoginActivityDirections that = (LoginActivityDirections) object;
        if (arguments.containsKey("redirect_to_login_intro") != that.arguments.containsKey("redirect_to_login_intro")) {
            return false;
        }
        // The presence check above means that whenever this map holds the key, so does the other
        // one, so neither getter call here meets an absent key.
        if (arguments.containsKey("redirect_to_login_intro") && getRedirectToLoginIntro() != that.getRedirectToLoginIntro()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The containsKey guard avoids unboxing an absent key; unset and false both add 0, and an
        // instance with the flag true hashes to 32 * 31, that is 992, plus the action id.
        result = 31 * result + (arguments.containsKey("redirect_to_login_intro") && getRedirectToLoginIntro() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Reads the map directly, so an unset flag prints null instead of throwing through the
        // getter.
        return "ActionGlobalLoginActivity2(actionId=" + getActionId() + "){"
            + "redirectToLoginIntro=" + arguments.get("redirect_to_login_intro")
            + "}";
    }

    @SuppressWarnings("unchecked")
    public LoginActivityDirections setRedirectToLoginIntro(boolean redirectToLoginIntro) {
        this.arguments.put("redirect_to_login_intro", redirectToLoginIntro);
        return this;
    }
}
