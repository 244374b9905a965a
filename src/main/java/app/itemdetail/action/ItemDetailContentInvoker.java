/*
 * Holds every argument of one ItemDetailScreen call, the screen states, eight action callbacks,
 * modifier, icon-label pair, item id, state holder and two flag words, and on invoke replays that
 * call with the Composer it is given, returning Unit. Because it captures fixed values, each
 * replay draws the same states until a new invoker is built with fresh ones.
 */
package app.itemdetail.action;

import compose.Composer;
import compose.ComposerUtils;

import app.comments.CommentsUiState;
import app.itemdetail2.DeliveryUiState;
import app.itemdetail2.ItemDetailState;
import app.itemlist.ItemListState;
import app.review.ReviewFormState;
import app.ui.IconLabelPair;
import app.webview.di.WebViewJavascriptInterface;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import midalio.widget.WidgetState;

public final class ItemDetailContentInvoker implements Function2 {
  public final WidgetState widgetState;
  
  public final ItemDetailState itemDetailState;
  
  public final DeliveryUiState deliveryUiState;
  
  public final ReviewFormState reviewFormState;
  
  public final CommentsUiState commentsUiState;
  
  public final ItemListState itemListState;
  
  public final Function1 onAction1;
  
  public final Function1 onAction2;
  
  public final Function1 onAction3;
  
  public final Function1 onAction4;
  
  public final Function2 onAction5;
  
  public final Function1 onAction6;
  
  public final Function1 onAction7;
  
  public final Function0 onAction8;
  
  public final Modifier modifier;
  
  public final IconLabelPair iconLabelPair;
  
  public final long itemId;
  
  public final WebViewJavascriptInterface stateHolder;
  
  /**
   * Change bits from the original call; invoke sets the lowest bit before passing them through
   * updateFlags.
   */
  public final int changedFlags;
  
  /**
   * Default-parameter bits, passed through updateFlags without modification.
   */
  public final int defaultFlags;
  
  /**
   * Only references are stored, with no null checks, so later changes inside a mutable state
   * object show up on replay.
   */
  public ItemDetailContentInvoker(WidgetState widgetState, ItemDetailState itemDetailState, DeliveryUiState deliveryUiState, ReviewFormState reviewFormState, CommentsUiState commentsUiState, ItemListState itemListState, Function1 onAction1, Function1 onAction2, Function1 onAction3, Function1 onAction4, Function2 onAction5, Function1 onAction6, Function1 onAction7, Function0 onAction8, Modifier modifier, IconLabelPair iconLabelPair, long itemId, WebViewJavascriptInterface stateHolder, int changedFlags, int defaultFlags) {
    this.widgetState = widgetState;
    this.itemDetailState = itemDetailState;
    this.deliveryUiState = deliveryUiState;
    this.reviewFormState = reviewFormState;
    this.commentsUiState = commentsUiState;
    this.itemListState = itemListState;
    this.onAction1 = onAction1;
    this.onAction2 = onAction2;
    this.onAction3 = onAction3;
    this.onAction4 = onAction4;
    this.onAction5 = onAction5;
    this.onAction6 = onAction6;
    this.onAction7 = onAction7;
    this.onAction8 = onAction8;
    this.modifier = modifier;
    this.iconLabelPair = iconLabelPair;
    this.itemId = itemId;
    this.stateHolder = stateHolder;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }
  
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    // Recomposition re-invokes the screen with refreshed flags.
    int changed = ComposerUtils.updateFlags(this.changedFlags | 0x1);
    int defaults = ComposerUtils.updateFlags(this.defaultFlags);
    // Arguments are positional: several callbacks share the Function1 type, so reordering fields
    // or parameters without matching ItemDetailScreen would swap callbacks without a compile
    // error.
    ItemDetailScreenKt.ItemDetailScreen(this.widgetState, this.itemDetailState, this.deliveryUiState, this.reviewFormState, this.commentsUiState, this.itemListState, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.modifier, this.iconLabelPair, this.itemId, this.stateHolder, composer, changed, defaults);
    // Unit.INSTANCE is the Kotlin value a Function2 returns when it has no result.
    return Unit.INSTANCE;
  }
}
