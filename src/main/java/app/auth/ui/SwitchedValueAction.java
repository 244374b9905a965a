/*
 * Callback chosen by kind: 0 runs owner as a callback and returns Unit, and other kinds return the
 * Boolean held in a MutableState.
 */
package app.auth.ui;

import app.feed6.BannerScreenKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedValueAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedValueAction(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        ((Function0) this.owner).invoke();
        return Unit.INSTANCE;
      }
      default: {
        final float smallSpacing = BannerScreenKt.getSmallSpacing();
        // A null held value fails on unboxing, so the state must hold a Boolean.
        return ((Boolean) ((MutableState) this.owner).getValue()).booleanValue();
      }
    }
  }
}
