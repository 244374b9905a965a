package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.view.PriceSuggestionView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base holding two ComposeViews and a price suggestion view.
 */
public abstract class PriceBindingBase extends ViewDataBinding {

  public static final int NO_ID = 0;

  /**
   * The first compose view
   */
  @NonNull
  public final ComposeView firstComposeView;

  /**
   * The second compose view
   */
  @NonNull
  public final ComposeView secondComposeView;

  /**
   * The price suggestion
   */
  @NonNull
  public final PriceSuggestionView priceSuggestion;

  /**
   * @param bindingComponent The bindings to bind
   * @param root             The root element that the bindings will observe
   */
  public PriceBindingBase(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull ComposeView firstComposeView,
      @NonNull ComposeView secondComposeView,
      @NonNull PriceSuggestionView priceSuggestion) {
    // No observable fields; assignments follow parameter order.
    super(bindingComponent, root, 0);
    this.firstComposeView = firstComposeView;
    this.secondComposeView = secondComposeView;
    this.priceSuggestion = priceSuggestion;
  }
}
