/*
 * Lets the user pick a font for the currently selected text layer from two lists that show the
 * same fonts, one horizontal and one vertical. The constructor fetches four state objects from the
 * StateHandler. onAttached then binds the views, fills both adapters, preselects the layer's
 * current font and scrolls to it. A click in either list keeps both selections in step, closes the
 * expand view and writes the chosen font into the selected text layer. The show and exit animators
 * read view heights, so they only work after onAttached has bound the views.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import assets.FontAsset;
import jp.co.ixralia.fril.R;
import ui.items.FontItem;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.widgets.DraggableExpandView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.VerticalListView;
import ly.img.android.pesdk.utils.ViewVisibilityListener;

/**
 * Tool panel to choose the font of the selected text layer.
 */
public class TextFontOptionToolPanel extends AbstractToolPanel implements AssetAdapter.OnItemClickListener<AdapterItem> {

  public final AssetConfig assetConfig;
  public final LayerListSettings layerList;
  public final UiStateText textState;
  public final UiConfigText textConfig;
  /**
   * Null until onAttached binds it, as are the list views and adapters below.
   */
  public DraggableExpandView expandView;

  public HorizontalListView fontListView;
  public AssetAdapter fontAdapter;

  public VerticalListView typefaceListView;
  public AssetAdapter styleAdapter;

  @Keep
  public TextFontOptionToolPanel(StateHandler stateHandler) {
    super(stateHandler);

    UiStateText textState = stateHandler.getStateOf(UiStateText.class);
    AssetConfig assetConfig = stateHandler.getStateOf(AssetConfig.class);
    UiConfigText textConfig = stateHandler.getStateOf(UiConfigText.class);
    LayerListSettings layerList = stateHandler.getStateOf(LayerListSettings.class);

    this.textState = textState;
    this.assetConfig = assetConfig;
    this.textConfig = textConfig;
    this.layerList = layerList;

  }

  @Override
  public final int getHistoryLevel() {
    return 2;
  }

  @Override
  public final Class<? extends Settings>[] getHistorySettings() {
    // Only LayerListSettings is returned, since the font change is written into the layer selected
    // in that list.
    return new Class[]{LayerListSettings.class};
  }

  @Override
  public final int getLayoutResource() {
    return R.layout.imgly_panel_toolpanel_text_option_font;
  }

  @Override
  public final Animator createShowAnimator(View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    // The font list slides up by its own height and the expand view by half of its height, while
    // the vertical list only fades in. If the views are not yet laid out, getHeight returns 0 and
    // only the fades remain.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(fontListView, "alpha", 0, 1),
        ObjectAnimator.ofFloat(typefaceListView, "alpha", 0, 1),
        ObjectAnimator.ofFloat(fontListView, "translationY",
            fontListView.getHeight(), 0),
        ObjectAnimator.ofFloat(expandView, "alpha", 0, 1),
        ObjectAnimator.ofFloat(expandView, "translationY",
            expandView.getHeight() / 2f, 0)
    );
    animatorSet.addListener(new ViewVisibilityListener(fontListView, typefaceListView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public final Animator createExitAnimator(View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1, 0),
        ObjectAnimator.ofFloat(view, "translationY", 0, fontListView.getHeight()));
    animatorSet.addListener(new ViewVisibilityListener(view));
    animatorSet.setDuration(300);

    return animatorSet;
  }

  @Override
  public final void onAttached(Context context, View view) {
    super.onAttached(context, view);

    expandView = ((DraggableExpandView) view.findViewById(R.id.expandView));

    fontListView = ((HorizontalListView) view.findViewById(R.id.fontListView));
    typefaceListView = (VerticalListView) view.findViewById(R.id.typefaceListView);

    // The selected layer may be null or a non-text layer, and then textLayerSettings stays null.
    AbsLayerSettings selectedLayer = layerList.selectedLayer;
    TextLayerSettings textLayerSettings = selectedLayer instanceof TextLayerSettings ?
        (TextLayerSettings) selectedLayer : null;

    styleAdapter = new AssetAdapter();
    fontAdapter = new AssetAdapter();

    /*
     * Init the asset fontAdapter
     */
    fontAdapter.setItems(textConfig.getFontList());
    // Both adapters get the same font list, and only isVertical differs between them.
    styleAdapter.setItems(textConfig.getFontList());

    FontItem currentFont = null;
    if (textLayerSettings != null) {
      // Can be null if the layer's font id is not in the list, and then scrolling below is
      // skipped.
      currentFont = textConfig.getFontList()
          .findById(textLayerSettings.getStickerConfig().font.getId(), false);
      fontAdapter.setSelection(currentFont);
      styleAdapter.setSelection(currentFont);

      // previewText is a static field, so the layer's text becomes the preview for every
      // FontAsset.
      FontAsset.previewText = textLayerSettings.getStickerConfig().text;
    }
    fontAdapter.onItemClickListener = this;
    styleAdapter.onItemClickListener = this;

    fontAdapter.isVertical = false;
    styleAdapter.isVertical = true;

    fontListView.setAdapter(fontAdapter);
    typefaceListView.setAdapter(styleAdapter);

    if (currentFont != null) {
      // The index is taken from the same list fontAdapter holds, so it matches the adapter
      // positions.
      int position = textConfig.getFontList().indexOfItem(currentFont);

      //noinspection Range
      fontListView.scrollToPosition(position);
    }
  }

  @Override
  public final int onBeforeDetach(View view, boolean revertChanges) {
    // The delay from super is returned unchanged, so closing the expand view does not lengthen it.
    int delay = super.onBeforeDetach(view, revertChanges);

    expandView.animateToClose();

    return delay;
  }

  @Override
  public final void onDetached() {
  }

  @Override
  public final void onItemClick(AdapterItem itemClicked) {
    // Both adapters are filled only with the font list, so any other item type would throw a
    // ClassCastException here.
    AbstractIdItem item = (FontItem) itemClicked;
    expandView.animateToClose();
    // Both adapters are updated, so the two lists agree whichever one was clicked.
    fontAdapter.setSelection(item);
    styleAdapter.setSelection(item);
    fontListView.scrollToEntity(item);

    // textState.text receives the font item's key, and this happens even when no text layer is
    // selected.
    textState.text = item.key;

    AbsLayerSettings selectedLayer = layerList.selectedLayer;
    TextLayerSettings textLayerSettings = null;
    if (selectedLayer instanceof TextLayerSettings) {
      textLayerSettings = (TextLayerSettings) selectedLayer;
    }

    if (textLayerSettings != null) {
      // lookup resolves the item against AssetConfig's FontAsset collection, and the result
      // replaces the layer's font before the change event is dispatched.
      textLayerSettings.getStickerConfig().font = item.lookup(assetConfig.getAssetCollection(FontAsset.class));
      textLayerSettings.dispatchEvent("TextLayerSettings.CONFIG", false);
    }
  }
}
