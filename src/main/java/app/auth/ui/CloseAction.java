/*
 * Adapts a navigation controller to a no-argument callback: invoking it closes the controller and
 * returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavigationController;

public final class CloseAction implements Function0 {
  public final NavigationController navigationController;

  public CloseAction(final NavigationController navigationController) {
    this.navigationController = navigationController;
  }

  @Override
  public final Object invoke() {
    this.navigationController.close();
    return Unit.INSTANCE;
  }
}
