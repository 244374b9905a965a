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

import kotlin.reflect.KProperty;

import app.text.design.TextLayoutDesign;
import app.geometry.RectPool;
import ly.img.android.AppEnvironment;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign;
import ly.img.android.pesdk.utils.C_2;
import ly.img.android.pesdk.utils.x0_2;
import ui.support.ViewUtilsKt;
import text.LineLimitFilter;
import text.TextDrawer;

/**
 * This is the panel were the user can add the initial text layer or edit its text content.
 */
public class TextDesignToolPanel extends AbstractToolPanel implements
    ViewTreeObserver.OnGlobalLayoutListener,
    TextView.OnEditorActionListener {

  public final LayerListSettings layerList;
  public final UiStateTextDesign uiState;
  public TextDesignLayerSettings textDesignSettings;

  public View attachedView;
  public View parentView = null;
  public View expandView = null;
  public View contentView;

  public EditText textInput;

  public String savedText = "";

  private boolean textCommitted = false;

  public TextDrawer textMeasurer;

  /**
   * Creates the panel for entering or editing the text of a text design layer. The text config is
   * loaded here but not kept; the UI state and the layer list are kept for the detach step.
   */
  @Keep
  public TextDesignToolPanel(StateHandler stateHandler) {
    super(stateHandler);

    // Load configuration
    UiConfigTextDesign textConfig = stateHandler.f(UiConfigTextDesign.class);

    uiState = stateHandler.f(UiStateTextDesign.class);
    layerList = stateHandler.f(LayerListSettings.class);
  }

  @Override
  public final Animator createExitAnimator(View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1, 0),
        ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight()));
    animatorSet.addListener(new C_2(view));
    animatorSet.setDuration(300);

    return animatorSet;
  }

  @Override
  public final int getLayoutResource() {
    return R.layout.imgly_panel_toolpanel_design_text;
  }

  @Override
  public final Animator createShowAnimator(View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(contentView, "alpha", 0, 1),
        ObjectAnimator.ofFloat(contentView, "translationY",
            contentView.getHeight(), 0));

    animatorSet.addListener(new C_2(contentView));

    animatorSet.setDuration(300);

    // Shows the soft keyboard once the slide-in finishes, and hides it instead if the animation
    // was canceled.
    animatorSet.addListener(new Animator.AnimatorListener() {
      public boolean canceled = false;

      @Override
      public void onAnimationCancel(Animator animator) {
        canceled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        toggleSoftInput(!canceled);
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }

      @Override
      public void onAnimationStart(Animator animation) {
      }
    });
    return animatorSet;
  }

  @Override
  public final void onAttached(Context context, View view) {
    super.onAttached(context, view);
    attachedView = view;
    parentView = view.getRootView().findViewById(R.id.toolPanel);
    textInput = ((EditText) view.findViewById(R.id.text));
    contentView = view.findViewById(R.id.content);
    expandView = view.findViewById(R.id.expandView);

    textInput.setSingleLine(false);
    textInput.setLines(5);
    InputFilter[] FilterArray = new InputFilter[1];
    FilterArray[0] = new LineLimitFilter();
    textInput.setFilters(FilterArray);

    String setText = "";
    // Only a selected text design layer is edited; any other selection leaves textDesignSettings
    // null, so detaching creates a new layer.
    textDesignSettings = null;
    AbsLayerSettings selectedLayer = layerList.r;
    if (selectedLayer instanceof TextDesignLayerSettings) {
      textDesignSettings = (TextDesignLayerSettings) selectedLayer;
      // Read the text through the layer's delegated property
      KProperty<?> property = TextDesignLayerSettings.V[4];
      setText = (String) textDesignSettings.R.b(textDesignSettings, property);
    }

    // Text kept from an earlier detach (see onDetached) takes priority over the layer's stored
    // text, so input survives the panel being recreated.
    if (!savedText.isEmpty()) {
      setText = savedText;
    }

    textInput.setText(setText);
    // Puts the cursor after the last character of the prefilled text.
    textInput.setSelection(textInput.getText().toString().length());
    setLayoutListening(true);

    // The measurer gets the input's typeface and size, so line heights computed in onGlobalLayout
    // match the EditText.
    textMeasurer = new TextDrawer();
    Paint textPaint = textMeasurer.paint;
    textPaint.setTypeface(textInput.getTypeface());
    textPaint.setTextSize(textInput.getTextSize());
  }

  /**
   * Slides the content down, stops layout tracking and hides the keyboard. When isAbgedreht is
   * false, empty text removes an existing layer and non-empty text updates it or creates a new
   * one. Returns the 300 ms animation length.
   */
  @Override
  public final int onBeforeDetach(View view, boolean isAbgedreht) {
    super.onBeforeDetach(view, isAbgedreht);

    if (contentView != null) {
      AnimatorSet animatorSet = new AnimatorSet();

      animatorSet.playTogether(
          ObjectAnimator
              .ofFloat(contentView, "translationY", contentView.getTranslationY(),
                  contentView.getMeasuredHeight()));

      animatorSet.addListener(new C_2(view));
      animatorSet.setDuration(300);
      animatorSet.start();
    }

    setLayoutListening(false);
    toggleSoftInput(false);
    textCommitted = !isAbgedreht;

    if (!isAbgedreht && textInput != null) {
      String text = textInput.getText().toString().trim();

      /*
       * No Text was written
       */
      if (text.trim().isEmpty()) {
        if (textDesignSettings != null) {
          layerList.Q(textDesignSettings);
        }
      }
      /*
       * Text was written an need to be saved
       */
      else {
        if (textDesignSettings == null) {
          StateHandler stateHandler = getStateHandler();
          UiStateTextDesign uiStateTextDesign = stateHandler.getStateOf(UiStateTextDesign.class);
          AssetConfig assetConfig = stateHandler.getStateOf(AssetConfig.class);
          TextLayoutDesign textLayoutDesign =
              assetConfig.H(TextLayoutDesign.class, uiStateTextDesign.s());

          TextDesignLayerSettings textDesignLayerSettings =
              stateHandler.c(new Object[]{textLayoutDesign}, TextDesignLayerSettings.class);
          textDesignLayerSettings.t0(text);
          textDesignLayerSettings.s0(uiState.t());

          // Both branches add the layer; only the branch where CanvasSettings.G() is false calls
          // saveEndState().
          if (stateHandler.getStateOf(CanvasSettings.class).G()) {
            layerList.H(textDesignLayerSettings);
            layerList.T(textDesignLayerSettings);
          } else {
            layerList.H(textDesignLayerSettings);
            saveEndState();
          }
        } else {
          textDesignSettings.t0(text);
          textDesignSettings.s0(uiState.t());

          layerList.T(textDesignSettings);
        }
      }
    }

    return 300;
  }

  @Override
  public final void onDetached() {
    // Kept so onAttached can restore the typed text. A null input or committed text stores "",
    // which onAttached treats as nothing saved.
    savedText = textInput == null || textCommitted ? "" : textInput.getText().toString();
    View view = attachedView != null ? attachedView.getRootView() : null;
    view = view == null ? null : view.findViewById(R.id.toolPanel);
    if (view != null) {
      view.setTranslationY(0);
    }
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    getStateHandler().getStateOf(UiStateMenu.class).B(false);
    return true;
  }

  public final void toggleSoftInput(boolean toggle) {
    if (textInput != null) {
      InputMethodManager softInputManager = (InputMethodManager)
          AppEnvironment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

      if (toggle) {
        textInput.requestFocusFromTouch();
        softInputManager.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
      } else {
        softInputManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
      }
    }
  }

  public final void setLayoutListening(boolean listening) {
    if (attachedView != null) {
      // Always removed first, so calling this twice with true never registers the listener twice.
      attachedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

      if (listening) { // Start layout listening fo the keyboard translation
        attachedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
      } else { // Ending layout listening and reset translation
        textInput.setTranslationY(0f);

        if (parentView != null) {
          parentView.setTranslationY(0f);
        }
      }
    }
  }

  @Override
  public final void onGlobalLayout() {
    if (attachedView != null) {
      Rect localVisibleRect = ViewUtilsKt.getVisibleScreenRect(attachedView.getRootView());

      int[] viewWindowPosition = new int[2];
      attachedView.getLocationOnScreen(viewWindowPosition);
      // When the view sits above the visible top, its y position is moved by the visible top so
      // the comparisons below stay in visible-area terms.
      int offsetForStatusBar = viewWindowPosition[1] < localVisibleRect.top ?
          localVisibleRect.top : 0;

      viewWindowPosition[1] += offsetForStatusBar;

      if (textInput != null && parentView != null && expandView != null) {
        // The expand view fills the visible height left over after the tool panel.
        expandView.getLayoutParams().height = localVisibleRect.height() - parentView.getHeight();
        expandView.invalidate();

        float parentTop = ViewUtilsKt.getScreenTop(parentView);
        float parentBottom = parentTop + parentView.getHeight();
        float overlap = parentBottom - localVisibleRect.bottom;

        // Lifts the panel by the amount it reaches below the visible area, for example behind the
        // keyboard. A panel bottom at 1800 with a visible bottom at 1200 gives a translation of
        // -600. The panel never moves down.
        parentView.setTranslationY(-Math.max(0f, overlap));

        x0_2.a(localVisibleRect, parentTop + parentView.getTranslationY(),
            parentBottom + parentView.getTranslationY());

        float expandViewTop = ViewUtilsKt.getScreenTop(expandView);

        // The expand view is only pushed below the panel when the panel starts in the upper half
        // of the visible area.
        if (parentTop < localVisibleRect.centerY()) {
          expandView.setTranslationY(Math.max(0f, parentBottom - expandViewTop));
        }

        float freeSpace =
            localVisibleRect.height()
                - parentView.getHeight()
                ;

        int oldLines = textInput.getMaxLines();
        int newLines;

        // Font metrics are computed once and cached
        Paint.FontMetrics fontMetrics = textMeasurer.fontMetrics;
        if (fontMetrics == null) {
          fontMetrics = textMeasurer.paint.getFontMetrics();
          textMeasurer.fontMetrics = fontMetrics;
        }
        // Example: ascent -30 and bottom 8 give a line height of 38; 400 px of free space then
        // allows 10 lines.
        float lineHeight = fontMetrics.bottom - fontMetrics.ascent;

        // At least one line is always shown, even when the free space is smaller than a line
        // height.
        newLines = Math.max(1, (int) (freeSpace / lineHeight));

        // Min and max lines are only set when the count changes. This avoids triggering another
        // layout pass, which would call this listener again.
        if (newLines != oldLines) {
          textInput.setMinLines(newLines);
          textInput.setMaxLines(newLines);
        }
      }

      // The visible rect comes from RectPool and goes back to it here, so it must not be used
      // after this line.
      RectPool.recycle(localVisibleRect);
    }
  }
}
