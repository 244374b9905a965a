package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-runs the sign-up radio group for an enum with the captured title, entries, label renderer,
 * current selection, selection callback and modifier when invoked. The first argument must be a
 * Composer; the second is ignored.
 */
public final class ComposerEnumFunction implements Function2 {
  public final String title;

  public final EnumEntries entries;

  public final Function3 itemLabel;

  public final Enum selected;

  public final Function1 onSelect;

  public final Modifier modifier;

  /**
   * changedFlags is OR-ed with 1 and normalised before each call, while dirtyFlags is forwarded
   * unchanged as the last argument.
   */
  public final int changedFlags;

  public final int dirtyFlags;

  public ComposerEnumFunction(final String title, final EnumEntries entries, final Function3 function3, final Enum selected, final Function1 function1, final Modifier modifier, final int n, final int n2) {
    this.title = title;
    this.entries = entries;
    this.itemLabel = function3;
    this.selected = selected;
    this.onSelect = function1;
    this.modifier = modifier;
    this.changedFlags = n;
    this.dirtyFlags = n2;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    // Bit 0 is forced on, so a stored value of 4 reaches updateChangedFlags as 5.
    final int n = this.changedFlags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    SignUpScreenKtKt.EnumRadioGroup(this.title, this.entries, this.itemLabel, this.selected, this.onSelect, this.modifier, composer, changed, this.dirtyFlags);
    return Unit.INSTANCE;
  }
}
