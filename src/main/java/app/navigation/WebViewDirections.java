/*
 * Holds the arguments for a fixed navigation action id: two required strings, one nullable string
 * and two optional booleans, all kept in one map keyed by their Bundle names. The constructor
 * fills the three string keys; the boolean keys appear only if something puts them into the public
 * arguments map, and getArguments forwards each key that is present. The boolean getters unbox
 * directly, so equals, hashCode and toString guard them with containsKey or read the map raw.
 */
package app.navigation;

import android.os.Bundle;

import com.beldavik.apilates.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class WebViewDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public WebViewDirections(String url, String title,
            String resourceType, DirectionsMarker marker) {
        // Checks run in argument order, so when url and title are both null the message names url.
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("url", url);
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", title);
        // Stored even when null, so the key is present and getArguments() writes a null String.
        this.arguments.put("resourceType", resourceType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __outBundle.putString("url", url);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __outBundle.putString("title", title);
        }
        if (arguments.containsKey("resourceType")) {
            String resourceType = (String) arguments.get("resourceType");
            __outBundle.putString("resourceType", resourceType);
        }
        if (arguments.containsKey("sendLogin")) {
            // Runs only for a present key, so an absent flag is omitted from the Bundle rather
            // than written as false.
            boolean sendLogin = (boolean) arguments.get("sendLogin");
            __outBundle.putBoolean("sendLogin", sendLogin);
        }
        if (arguments.containsKey("hideBottomBar")) {
            boolean hideBottomBar = (boolean) arguments.get("hideBottomBar");
            __outBundle.putBoolean("hideBottomBar", hideBottomBar);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
        return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getResourceType() {
        return (String) arguments.get("resourceType");
    }

    @SuppressWarnings("unchecked")
    public boolean getSendLogin() {
        // Precondition: the sendLogin key must be present, because unboxing the null an absent key
        // yields throws NullPointerException; getHideBottomBar behaves the same way.
        return (boolean) arguments.get("sendLogin");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBottomBar() {
        return (boolean) arguments.get("hideBottomBar");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || WebViewDirections.class != object.getClass()) {
            return false;
        }
        WebViewDirections that = (WebViewDirections) object;
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        // resourceType may be null; the null-safe comparison below treats two nulls as equal.
        if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
            return false;
        }
        if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
            return false;
        }
        if (arguments.containsKey("sendLogin") != that.arguments.containsKey("sendLogin")) {
            return false;
        }
        // The presence check above passed, so if this side has the key the other does too, and
        // both getter calls are reached only when the key is present.
        if (arguments.containsKey("sendLogin") && getSendLogin() != that.getSendLogin()) {
            return false;
        }
        if (arguments.containsKey("hideBottomBar") != that.arguments.containsKey("hideBottomBar")) {
            return false;
        }
        if (arguments.containsKey("hideBottomBar") && getHideBottomBar() != that.getHideBottomBar()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each string adds its hashCode, or 0 when null; each boolean adds 1 only when present and
        // true, with containsKey keeping the unboxing getters away from absent keys. The running
        // product may overflow int and wrap, which Java defines and hashing tolerates.
        int result = 1;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
        result = 31 * result + (arguments.containsKey("sendLogin") && getSendLogin() ? 1 : 0);
        result = 31 * result + (arguments.containsKey("hideBottomBar") && getHideBottomBar() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalWebViewFragment(actionId=" + getActionId() + "){"
            + "url=" + getUrl()
            + ", title=" + getTitle()
            + ", resourceType=" + getResourceType()
            + ", sendLogin=" + arguments.get("sendLogin")
            + ", hideBottomBar=" + arguments.get("hideBottomBar")
            + "}";
    }
}
