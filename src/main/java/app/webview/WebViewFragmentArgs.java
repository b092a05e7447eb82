/*
 * Holds the web view screen's navigation arguments in a string-keyed map that fromBundle fills
 * from a Bundle. The url, title and resourceType keys are required, and url and title are also
 * rejected when null. The sendLogin and hideBottomBar flags default to false when absent, so a map
 * built by fromBundle holds all five keys. The getters, equals, hashCode and toString read the
 * values back through that map.
 */
package app.webview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.LiveDataExtensions;

public class WebViewFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromBundle(Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // Presence of url is checked through LiveDataExtensions.hasArgument, and the other keys use
    // containsKey. The checks run in order, so a bundle missing both url and title reports only
    // url.
    if (LiveDataExtensions.hasArgument(WebViewFragmentArgs.class, bundle, "url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // resourceType must be present but, unlike url and title, may hold null, in which case
    // getResourceType returns null.
    if (bundle.containsKey("resourceType")) {
      String resourceType;
      resourceType = bundle.getString("resourceType");
      __result.arguments.put("resourceType", resourceType);
    } else {
      throw new IllegalArgumentException("Required argument \"resourceType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sendLogin")) {
      boolean sendLogin;
      // getBoolean returns the stored flag, and it is boxed into the map as a Boolean.
      sendLogin = bundle.getBoolean("sendLogin");
      __result.arguments.put("sendLogin", sendLogin);
    } else {
      __result.arguments.put("sendLogin", false);
    }
    if (bundle.containsKey("hideBottomBar")) {
      boolean hideBottomBar;
      hideBottomBar = bundle.getBoolean("hideBottomBar");
      __result.arguments.put("hideBottomBar", hideBottomBar);
    } else {
      // Storing false here keeps the key in the map, just as for sendLogin.
      __result.arguments.put("hideBottomBar", false);
    }
    return __result;
  }

  public String getUrl() {
    return (String) arguments.get("url");
  }

  public String getTitle() {
    return (String) arguments.get("title");
  }

  public String getResourceType() {
    return (String) arguments.get("resourceType");
  }

  /**
   * This unboxes the stored Boolean; fromBundle stores false when "sendLogin" is absent from the
   * bundle. An arguments map without the key makes the unboxing throw NullPointerException.
   */
  public boolean getSendLogin() {
    return (boolean) arguments.get("sendLogin");
  }

  /**
   * Unboxes the stored Boolean directly, the same way getSendLogin does.
   */
  public boolean getHideBottomBar() {
    return (boolean) arguments.get("hideBottomBar");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || WebViewFragmentArgs.class != object.getClass()) {
      return false;
    }
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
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
    if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
      return false;
    }
    if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
      return false;
    }
    // fromBundle always stores both flags, so these presence checks differ only for maps filled
    // some other way.
    if (arguments.containsKey("sendLogin") != that.arguments.containsKey("sendLogin")) {
      return false;
    }
    if (getSendLogin() != that.getSendLogin()) {
      return false;
    }
    if (arguments.containsKey("hideBottomBar") != that.arguments.containsKey("hideBottomBar")) {
      return false;
    }
    if (getHideBottomBar() != that.getHideBottomBar()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
    // Each flag adds 1 for true and 0 for false. For example, with all strings null, sendLogin
    // true and hideBottomBar false: 1 becomes 31, then 961, then 29791, then 923522, then
    // 28629182.
    result = 31 * result + (getSendLogin() ? 1 : 0);
    result = 31 * result + (getHideBottomBar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.newBuilder("WebViewFragmentArgs{url=")
        .append(getUrl())
        .append(", title=").append(getTitle())
        .append(", resourceType=").append(getResourceType())
        .append(", sendLogin=").append(getSendLogin())
        .append(", hideBottomBar=").append(getHideBottomBar())
        .append("}").toString();
  }
}
