/*
 * Edits the text of a text layer in a panel that sits above the soft keyboard. onAttached fills a
 * multi-line editor from the selected text layer, or from text left over after an uncommitted
 * session, and starts a global layout listener. onGlobalLayout then resizes the content area,
 * shifts the panel up and sets the editor's line count to fit the visible screen area.
 * onBeforeDetach hides the options and the keyboard. Unless changes are reverted, it writes the
 * trimmed text into the existing layer, creates a new text layer from UiStateText defaults, or
 * removes the selected layer when the text is empty. The fields currentText, hasCurrentText,
 * pendingText and textCommitted carry state between these calls.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;

import kotlin.collections.CollectionsKt;

import ly.img.android.AppEnvironment;
import assets.FontAsset;
import app.model2.TextConfig;
import app.geometry.RectPool;
import text.LineLimitFilter;
import text.TextDrawer;
import ui.items.FontItem;
import ui.support.ViewUtilsKtKt;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.utils.RectUtils;
import ly.img.android.pesdk.utils.ViewVisibilityListener;

/**
 * Tool Panel used to edit TextLayer
 */
public class TextToolPanel extends AbstractToolPanel implements ViewTreeObserver.OnGlobalLayoutListener, TextView.OnEditorActionListener {

  public final AssetConfig assetConfig;
  public final LayerListSettings layerSettings;

  public EditText textEditor;
  public View attachedView;
  /**
   * True only when a TextLayerSettings was selected at attach; onBeforeDetach uses it to choose
   * between editing currentText in place and creating a new layer.
   */
  public boolean hasCurrentText = false;
  public TextConfig currentText;
  /**
   * Paint whose typeface and text size copy the editor's, so its font metrics give the editor's
   * line height in onGlobalLayout.
   */
  public TextDrawer textMeasure;
  /**
   * Editor content kept by onDetached after a detach that did not commit, so the next attach
   * without a selected text layer can restore it.
   */
  public String pendingText = "";
  /**
   * Set in onBeforeDetach to whether the text was committed (changes not reverted); onDetached
   * reads it to decide whether pendingText is cleared.
   */
  private boolean textCommitted = false;
  public View contentView = null;
  public View rootView;
  public View panelView = null;
  public View optionsView;

  /**
   * Looks up the asset config and layer list states once; both are used again when the panel
   * detaches.
   */
  @Keep
  public TextToolPanel(StateHandler stateHandler) {
    super(stateHandler);

    UiConfigText uiConfigText = stateHandler.getStateOf(UiConfigText.class);
    assetConfig = stateHandler.getStateOf(AssetConfig.class);
    layerSettings = stateHandler.getStateOf(LayerListSettings.class);
  }

  /**
   * The layer list is the only settings class reported for history, since every edit here adds,
   * changes or removes a layer in it.
   */
  @Override
  public Class<? extends Settings>[] getHistorySettings() {
    //noinspection unchecked
    return new Class[]{LayerListSettings.class,};
  }

  @Override
  public int getLayoutResource() {
    return 2131558543;
  }

  @Override
  public void onAttached(Context context, View view) {
    super.onAttached(context, view);

    // The attached view is kept because updateLayoutListener, onGlobalLayout and onDetached all
    // need it after attach.
    attachedView = view;
    rootView = view.getRootView();


    // The panel view is looked up from the root view, since it lies outside this panel's own view.
    panelView = rootView.findViewById(R.id.panelView);
    textEditor = view.findViewById(R.id.text);
    optionsView = view.findViewById(R.id.optionsView);
    contentView = view.findViewById(R.id.content);

    // Only a selected TextLayerSettings counts as existing text; any other layer type clears
    // currentText and a new layer is created on detach.
    AbsLayerSettings layerSettings = this.layerSettings.selectedLayer;

    TextLayerSettings selectedTextLayer = layerSettings instanceof TextLayerSettings ? (TextLayerSettings) layerSettings : null;
    currentText = selectedTextLayer != null ? selectedTextLayer.getStickerConfig() : null;
    hasCurrentText = currentText != null;

    // Text source in order: the selected layer's text (e.g. "Hi" → "Hi"), else non-empty pending
    // text from an earlier session, else an empty editor.
    String text = "";
    if (currentText != null) {
      text = currentText.text;
    } else if (!pendingText.isEmpty()) {
      text = pendingText;
    }

    textEditor.setText(text);

    textEditor.setSingleLine(false);
    // Five lines is only the starting height; onGlobalLayout later sets min and max lines to fit
    // the visible space.
    textEditor.setLines(5);
    // Places the caret after the last character so typing continues the existing text.
    textEditor.setSelection(textEditor.getText().length());
    textEditor.setFilters(new InputFilter[]{new LineLimitFilter()});
    // Registering the layout listener lets the editor and panel follow the keyboard as it opens
    // and closes.
    updateLayoutListener(true);

    // A fresh measuring drawer per attach, so its cached font metrics match the editor's current
    // typeface and size.
    textMeasure = new TextDrawer();
    Paint textMeasurePaint = textMeasure.paint;
    textMeasurePaint.setTypeface(textEditor.getTypeface());
    textMeasurePaint.setTextSize(textEditor.getTextSize());
  }


  @Override
  public int onBeforeDetach(View view, boolean revertChanges) {
    LayerListSettings layerSettings = this.layerSettings;

    super.onBeforeDetach(view, revertChanges);
    // The options slide down by their measured height over 300 ms.
    if (optionsView != null) {
      AnimatorSet set = new AnimatorSet();

      set.playTogether(
        ObjectAnimator.ofFloat(optionsView, "translationY", optionsView.getTranslationY(), optionsView.getMeasuredHeight())
      );
      set.addListener(new ViewVisibilityListener(view));
      set.setDuration(300L);
      set.start();
    }
    // Stops layout tracking and resets translations before the keyboard is hidden, so the
    // keyboard's closing layout pass does not move the views again.
    updateLayoutListener(false);
    toggleKeyboard(false);
    // Records whether this detach commits the text; onDetached reads it afterwards.
    textCommitted = !revertChanges;

    /*
     * If revertChanges is true the changes are no longer relevant, because this tool is reset to the last saved state.
     */
    if (!revertChanges && textEditor != null) {
      // Text is trimmed, so whitespace-only input counts as empty: "  " becomes "" and removes a
      // selected text layer instead of creating one.
      String text = textEditor.getText().toString().trim();

      AbsLayerSettings layerSettings1 = layerSettings.selectedLayer;
      TextLayerSettings selectedTextLayer = layerSettings1 instanceof TextLayerSettings ? (TextLayerSettings) layerSettings1 : null;

      if (!text.trim().isEmpty()) {
        TextConfig textConfig;
        /*
         * Try to optimise for OnChange Events try to change the currentText.
         * But this should only if the text layer was selected on Attach.
         */
        if (hasCurrentText && currentText != null) {
          // The in-place change is announced with a CONFIG event so listeners of the layer see the
          // new text; the event goes out only if a text layer is still selected.
          currentText.text = text;
          if (selectedTextLayer != null) {
            selectedTextLayer.dispatchEvent("TextLayerSettings.CONFIG", false);
          }
        }

        /*
          Else Create a new Text layer
         */
        else {
          StateHandler stateHandler = getStateHandler();
          UiStateText stateText = stateHandler.getStateOf(UiStateText.class);

          // Here stateText.text holds a font id, since it is passed to getAssetById for a
          // FontAsset. The fallback order is the stored id, then the config's default font, then
          // the first font in the list, which also becomes the default. An empty list with no
          // default throws.
          if (stateText.text == null) {
            UiConfigText configText = stateText.config;
            String fontId = configText.getDefaultFont();
            if (fontId == null) {
              FontItem firstFont = CollectionsKt.firstOrNull(configText.getFontList());
              fontId = firstFont == null ? null : firstFont.key;
              configText.setDefaultFont(fontId);
              if (fontId == null) {
                throw new RuntimeException("The UiConfigText.fontList is empty, please provide at minimum one item or set UiConfigText.setDefaultFont(String id)");
              }
            }
            stateText.text = fontId;
          }

          FontAsset fontAsset = assetConfig.getAssetById(FontAsset.class, stateText.text);
          // Minimum size, maximum size and alignment are each filled from the config defaults only
          // once and stored in UiStateText, so later new layers reuse them.
          if (stateText.minFontSize == null) {
            stateText.minFontSize = stateText.config.getDefaultMinFontSize();
          }
          int fontMinSize = stateText.minFontSize;
          if (stateText.maxFontSize == null) {
            stateText.maxFontSize = stateText.config.getDefaultMaxFontSize();
          }
          int fontMaxSize = stateText.maxFontSize;
          if (stateText.alignment == null) {
            UiConfigText configText = stateText.config;
            stateText.alignment = configText.getDefaultAlignment();
          }
          Paint.Align fontAlignment = stateText.alignment;

          // The new layer's config uses the trimmed text and becomes currentText.
          textConfig = new TextConfig(text, fontAlignment, fontAsset, fontMinSize, fontMaxSize);

          currentText = textConfig;

          // The state handler is asked for a TextLayerSettings with textConfig as its argument.
          selectedTextLayer = stateHandler.getStateOrDefaultArgs(new Object[]{textConfig}, TextLayerSettings.class);

          CanvasSettings canvasSettings = stateHandler.getStateOf(CanvasSettings.class);

          // With sprite auto-selection the new layer is added and selected; without it the layer
          // is only added and saveEndState is called.
          if (canvasSettings.getAutoSelectSprites()) {
            layerSettings.addLayer(selectedTextLayer);
            layerSettings.setSelectedLayer(selectedTextLayer);
          } else {
            layerSettings.addLayer(selectedTextLayer);
            saveEndState();
          }

        }
      } else if (selectedTextLayer != null) {
        // Empty text with a selected text layer removes that layer; empty text with nothing
        // selected changes nothing.
        layerSettings.removeLayer(selectedTextLayer);
      }
    }

    // Returns 300, the same as the 300 ms slide-out of the options.
    return 300;
  }

  @Override
  public void onDetached() {
    // Uncommitted text in the editor is kept for the next attach; committed text is not. It
    // becomes null when no editor was ever bound.
    pendingText = textEditor == null ? null : textCommitted ? "" : textEditor.getText().toString();

    // The root and panel views are looked up again so the panel's keyboard shift from
    // onGlobalLayout can be undone.
    rootView = attachedView != null ? attachedView.getRootView() : null;
    panelView = rootView != null ? rootView.findViewById(R.id.panelView) : null;
    if (panelView != null) {
      panelView.setTranslationY(0);
    }
  }

  /**
   * Removing first means repeated calls with true never register the listener twice; false also
   * clears the editor and panel translations. It does nothing before a view is attached.
   */
  public void updateLayoutListener(final boolean isOn) {
    if (attachedView == null) {
      return;
    }

    attachedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if (isOn) {
      attachedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    } else {
      textEditor.setTranslationY(0);
      if (panelView != null) {
        panelView.setTranslationY(0);
      }
    }
  }

  @Override
  public void onGlobalLayout() {
    if (attachedView == null) {
      return;
    }

    // The pooled visible-area rect is recycled at the end of this method.
    Rect visibleScreenRect = ViewUtilsKtKt.getVisibleScreenRect(attachedView.getRootView());

    int[] location = new int[2];
    attachedView.getLocationOnScreen(location);

    if (location[1] < visibleScreenRect.top) {
      location[1] += visibleScreenRect.top;
    }

    // Sizing runs only once the editor, panel and content views are all bound.
    if (textEditor != null && panelView != null && contentView != null) {
      // Content height is the visible height minus the panel height, e.g. 1200 − 200 = 1000.
      contentView.getLayoutParams().height = visibleScreenRect.height() - panelView.getHeight();
      contentView.invalidate();

      float top = ViewUtilsKtKt.getScreenTop(panelView);
      float bottom = top + panelView.getHeight();

      // The panel moves up by as much as its bottom lies below the visible area, and never down.
      // Example: top 1500, height 200, so bottom 1700; visible bottom 1200 gives offset 500 and
      // translationY −500.
      float offsetBottom = bottom - visibleScreenRect.bottom;
      float newOffset = Math.max(0, offsetBottom);
      panelView.setTranslationY(-newOffset);
      // The visible height is read before updateRect below overwrites visibleScreenRect with the
      // panel's shifted top and bottom.
      int visibleHeight = visibleScreenRect.height();

      RectUtils.updateRect(visibleScreenRect,
        top + panelView.getTranslationY(),
        bottom + panelView.getTranslationY());

      float mainListScreenTop = ViewUtilsKtKt.getScreenTop(contentView);

      // When the panel's top lies above that rect's centre, the content is pushed down by the
      // overlap between the panel's bottom and the content's top, never by a negative amount.
      if (top < visibleScreenRect.centerY()) {
        contentView.setTranslationY(Math.max(0, bottom - mainListScreenTop));
      }

      float availableSpace = visibleHeight - panelView.getHeight();
      // Font metrics are cached on the text drawer after the first lookup
      Paint.FontMetrics fm = textMeasure.fontMetrics;
      if (fm == null) {
        fm = textMeasure.paint.getFontMetrics();
        textMeasure.fontMetrics = fm;
      }
      // Ascent is negative, so bottom − ascent is the full line height.
      float lineHeight = fm.bottom - fm.ascent;


      // Line count is floor(available / lineHeight), at least 1; e.g. 1000 / 50 gives 20. Setting
      // the lines only when the count changes keeps the relayout this causes from starting another
      // resize.
      int lines = Math.max(1, (int) (availableSpace / lineHeight));
      if (lines != textEditor.getMaxLines()) {
        textEditor.setMinLines(lines);
        textEditor.setMaxLines(lines);
      }
    }

    RectPool.recycle(visibleScreenRect);
  }

  /**
   * Does nothing before the editor is bound. Showing first requests focus so the keyboard attaches
   * to the editor; hiding uses the editor's window token.
   */
  public void toggleKeyboard(boolean show) {
    if (textEditor != null) {
      InputMethodManager inputMethodManager = (InputMethodManager) AppEnvironment.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (show) {
        textEditor.requestFocusFromTouch();
        inputMethodManager.showSoftInput(textEditor, InputMethodManager.SHOW_IMPLICIT);
      } else {
        inputMethodManager.hideSoftInputFromWindow(textEditor.getWindowToken(), 0);
      }
    }
  }

  @Override
  public Animator createExitAnimator(View root) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
      ObjectAnimator.ofFloat(root, "alpha", 1, 0),
      ObjectAnimator.ofFloat(root, "translationY", 0, root.getHeight())
    );
    set.addListener(new ViewVisibilityListener(root));
    set.setDuration(300L);
    return set;
  }

  @Override
  public Animator createShowAnimator(View root) {

    AnimatorSet set = new AnimatorSet();

    set.playTogether(
      ObjectAnimator.ofFloat(optionsView, "alpha", 0, 1),
      ObjectAnimator.ofFloat(optionsView, "translationY", optionsView.getHeight(), 0)
    );
    set.addListener(new ViewVisibilityListener(optionsView));

    set.setDuration(300L);
    set.addListener(new Animator.AnimatorListener() {
      // onAnimationEnd also runs after a cancel, so this flag makes a cancelled show hide the
      // keyboard and an uncancelled one show it.
      boolean cancelled = false;

      @Override
      public void onAnimationRepeat(Animator animator) {
      }

      @Override
      public void onAnimationCancel(Animator animator) {
        cancelled = true;
      }

      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        toggleKeyboard(!cancelled);
      }
    });
    return set;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    StateHandler stateHandler = getStateHandler();
    UiStateMenu uiStateMenu = stateHandler.getStateOf(UiStateMenu.class);
    uiStateMenu.dismissTool(false);
    return true;
  }
}
