/*
 * One-argument callback for NotificationListFragment that takes a String and navigates away from
 * the notification list. Selector 2 treats the argument as a purchase id and navigates with
 * CommonUtils.purchaseDetailAction. Selector 1 treats it as a subscription id and opens the
 * voucher list with it under "suscriptionId". Selector 0 ignores the argument and opens the inbox
 * message screen. Each branch does nothing when there is no NavController, and any other selector
 * throws a NullPointerException.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.util.CommonUtils;
import com.beldavik.apilates.R;
import com.beldavik.old.main.notifications.NotificationListFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotificationNavigationAction extends Lambda<Unit>
  implements Function1<String, Unit> {
  // Selects which of the merged lambda bodies this instance runs.
  public final int which;
  public final Object target;

  public NotificationNavigationAction(int which, Object target) {
    super(1);
    this.which = which;
    this.target = target;
  }

  @Override
  public final Unit invoke(String obj) {
    int i = this.which;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          throw null;
        }
        String purchaseId = (String) obj;
        NavController controller = ((NotificationListFragment) this.target).getNavController();
        if (controller != null) {
          controller.navigate(CommonUtils.purchaseDetailAction(purchaseId));
        }
      } else {
        String suscriptionId = (String) obj;
        NavController controller = ((NotificationListFragment) this.target).getNavController();
        if (controller != null) {
          // Only keys set in the map are copied into the Bundle, so the id arrives under
          // "suscriptionId". A null id is still copied, as a null string.
          HashMap map = new HashMap<>();
          map.put("suscriptionId", suscriptionId);
          Bundle bundle = new Bundle();
          if (map.containsKey("suscriptionId")) {
            bundle.putString("suscriptionId", (String) map.get("suscriptionId"));
          }
          // Only keys present in the map are copied. This map never holds evteNorId, so the
          // bundle never carries one.
          if (map.containsKey("evteNorId")) {
            bundle.putString("evteNorId", (String) map.get("evteNorId"));
          }
          controller.navigate(R.id.action_notificationListFragment_to_voucherListFragment, bundle, null);
        }
      }
    } else {
      NavController controller = ((NotificationListFragment) this.target).getNavController();
      if (controller != null) {
        HashMap map = new HashMap<>();
        // The key is present with a null value, so containsKey is true and the bundle carries the
        // key mapped to null rather than lacking it.
        map.put("selectedInboxMessageId", null);
        Bundle bundle = new Bundle();
        if (map.containsKey("selectedInboxMessageId")) {
          bundle.putString("selectedInboxMessageId", (String) map.get("selectedInboxMessageId"));
        }
        controller.navigate(R.id.action_notificationListFragment_to_inboxMessageFragment, bundle, null);
      }
    }
    return Unit.INSTANCE;
  }
}
