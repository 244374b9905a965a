/*
 * Callback chosen by kind: 0 disables the member-info view model's UI state, and any other value
 * sends the official-shop filter choice to an event callback.
 */
package app.auth.ui;

import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.search2.DetailSearchDialog;

public final class SwitchedFilterAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedFilterAction(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        final RakutenMemberInfoViewModel vm = (RakutenMemberInfoViewModel) this.owner;
        final Boolean value = false;
        // Writes false into the existing isEnabled state holder rather than replacing the UI state
        // object.
        vm.getUiState().isEnabled().setValue(value);
        return Unit.INSTANCE;
      }
      default: {
        final DetailSearchDialog event = DetailSearchDialog.SelectOfficialShopFilter;
        ((Function1) this.owner).invoke(event);
        return Unit.INSTANCE;
      }
    }
  }
}
