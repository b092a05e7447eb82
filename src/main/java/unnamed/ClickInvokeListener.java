/*
 * Click listener whose selectors 0 and 1 both run the showTickets callback of the
 * AccountFeedViewHolder.TicketViewHolder target. The clicked View is ignored, and any other
 * selector throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.account.feed.adapters.AccountFeedViewHolder;

public final class ClickInvokeListener
  implements View.OnClickListener {
  // Selects which of the merged listener bodies this instance runs.
  public final int which;
  public final Object target;

  public ClickInvokeListener(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int i = this.which;
    if (i != 0) {
      if (i != 1)
        throw null;
      ((AccountFeedViewHolder.TicketViewHolder) target).showTickets.invoke();
    } else {
      ((AccountFeedViewHolder.TicketViewHolder) target).showTickets.invoke();
    }
  }
}
