/*
 * Holds every argument of TimelineHeaderKt.sectionHeader and replays that call when invoked with a
 * Composer, returning Unit. The replay reuses the same title, subtitle, click action, colour,
 * padding and flags. The second argument must be an Integer, but only its unboxing happens.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l0.u0_2;
import androidx.compose.ui.Modifier;

public final class ImageRecomposeWrapper implements Function2 {
  public final String $title;
  public final String $subtitle;
  public final Function0 $onClick;
  public final Modifier $modifier;
  public final long $color;
  public final boolean $enabled;
  public final u0_2 $contentPadding;
  public final boolean $selected;
  /**
   * Changed flags from the original call. Invoke sets their lowest bit and passes them through
   * updateChangedFlags.
   */
  public final int $$changed;
  /**
   * Forwarded to sectionHeader exactly as stored, unlike $$changed.
   */
  public final int $$default;

  public ImageRecomposeWrapper(String str, String str2, Function0 function0, Modifier modifier, long j, boolean z, u0_2 paddingValues, boolean z2, int i, int i2) {
    this.$title = str;
    this.$subtitle = str2;
    this.$onClick = function0;
    this.$modifier = modifier;
    this.$color = j;
    this.$enabled = z;
    this.$contentPadding = paddingValues;
    this.$selected = z2;
    this.$$changed = i;
    this.$$default = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    int value = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    TimelineHeaderKt.sectionHeader($title, $subtitle, $onClick, $modifier, $color, $enabled, $contentPadding, $selected, (Composer) obj, value, $$default);
    return Unit.INSTANCE;
  }
}
