/*
 * Zero-argument function whose invoke reads ScrollToTopKt.LocalDispatcher into a local and returns
 * null.
 */
package app.ui2;

import G0.J1_2;

import kotlin.jvm.functions.Function0;

public final class NullProvider implements Function0 {
  public NullProvider() {
  }

  @Override
  public final Object invoke() {
    J1_2 local = ScrollToTopKt.LocalDispatcher;
    return null;
  }
}
