/*
 * Returns the stored target cast to m0_2 for selectors 0 and 1, so invoke hands back the object
 * given to the constructor. Any other selector throws a NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import z.a.a.a.v0.c.m0_2;

public final class CastValueSupplier extends Lambda
  implements Function0 {
  // Selects which of the merged lambda bodies this instance runs.
  public final int which;
  public final Object target;

  public CastValueSupplier(int which, Object target) {
    super(0);
    this.which = which;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    int i = this.which;
    m0_2 value;
    if (i != 0) {
      if (i != 1)
        throw null;
      value = (m0_2) target;
    } else {
      value = (m0_2) target;
    }
    return value;
  }
}
