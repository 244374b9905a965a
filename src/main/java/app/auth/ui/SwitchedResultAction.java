/*
 * Callback chosen by kind: 0 closes a navigation controller and returns Unit; other kinds run
 * owner as a callback and then return true.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavigationController;

public final class SwitchedResultAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedResultAction(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        final NavigationController navigationController = (NavigationController) this.owner;
        navigationController.close();
        return Unit.INSTANCE;
      }
      default: {
        ((Function0) this.owner).invoke();
        // Returns Boolean true rather than Unit once the wrapped callback finishes.
        return true;
      }
    }
  }
}
