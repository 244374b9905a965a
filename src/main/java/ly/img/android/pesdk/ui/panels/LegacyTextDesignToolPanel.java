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
import androidx.recyclerview.widget.RecyclerView;

import app.geometry.RectPool;
import ly.img.android.AppEnvironment;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign;
import ly.img.android.pesdk.utils.RectUtils;
import ly.img.android.pesdk.utils.ViewVisibilityListener;
import app.text.design.TextLayoutDesign;
import textdraw.LineLimitFilter;
import textdraw.TextDrawer;
import ui.items.ColorItem2;
import ui.support.ViewUtilsKt;

/**
 * Tool panel for entering text-design text. Its color list picks the design id, and on detach it
 * creates, updates or removes a TextDesignLayerSettings.
 */
public class LegacyTextDesignToolPanel extends AbstractToolPanel implements ViewTreeObserver.OnGlobalLayoutListener, TextView.OnEditorActionListener {
    public final UiConfigTextDesign uiConfig;
    public final LayerListSettings layerListSettings;
    public TextDesignLayerSettings layerSettings;

    public View panelView;
    public View contentView;
    public View toolbarView = null;
    public View spacerView = null;
    public TextDrawer textMeasurer;

    public RecyclerView recyclerView;
    public EditText editText;
    public AssetAdapter adapter;
    public int selectedFontId = 0;


    /**
     * Text kept from the last detach. When it is non-empty it is used on the next attach, unless
     * an existing text-design layer is selected.
     */
    public String savedText = "";

    private boolean textCommitted = false;

    @Keep
    public LegacyTextDesignToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        uiConfig = stateHandler.getState(UiConfigTextDesign.class);
        layerListSettings = stateHandler.getState(LayerListSettings.class);
    }

    @Override
    public final Animator createExitAnimator(final View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(panelView, "translationY", 0, panelView.getHeight())
        );

        animatorSet.addListener(new ViewVisibilityListener(panelView));
        animatorSet.setDuration(300);

        return animatorSet;
    }

    @Override
    public final Animator createShowAnimator(View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(contentView, "translationY", contentView.getHeight(), 0)
        );

        animatorSet.addListener(new ViewVisibilityListener(contentView));

        animatorSet.setDuration(300);

        animatorSet.addListener(new Animator.AnimatorListener() {
            boolean cancelled = false;
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled show animation hides the keyboard instead of showing it.
                final boolean visible = !cancelled;
                setKeyboardVisible(visible);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.text_design_layer_panel;
    }

    @Override
    public final void onAttached(Context context, View attachedInView) {
        super.onAttached(context, attachedInView);
        panelView = attachedInView;
        toolbarView = attachedInView.getRootView().findViewById(R.id.toolList);
        editText = attachedInView.findViewById(R.id.editTextObviLix);
        contentView = attachedInView.findViewById(R.id.obviLixContent);
        recyclerView = attachedInView.findViewById(R.id.toolScroll);
        spacerView = attachedInView.findViewById(R.id.spacer);

        // Five lines is only the start value. onGlobalLayout later sets the min and max lines to
        // fit the visible screen.
        editText.setSingleLine(false);
        editText.setLines(5);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new LineLimitFilter();
        editText.setFilters(filters);

        String initialText = "";
        // An existing text-design layer is edited in place. Otherwise the last design id from
        // UiStateTextDesign is used.
        AbsLayerSettings layerSettings = layerListSettings.selectedLayer;
        if (layerSettings instanceof TextDesignLayerSettings) {
            this.layerSettings = (TextDesignLayerSettings) layerSettings;
            selectedFontId = this.layerSettings.getDesignId();
            initialText = this.layerSettings.getText();
        } else {
            this.layerSettings = null;
            UiStateTextDesign t = getStateHandler().getState(UiStateTextDesign.class);
            selectedFontId = t.getDesignId();
        }

        if (!(layerSettings instanceof TextDesignLayerSettings) && !savedText.isEmpty()) {
            initialText = savedText;
        }

        editText.setText(initialText);
        editText.setSelection(editText.getText().length());
        setKeyboardLayoutListening(true);
        // Measures with the EditText's own typeface and size, so the line count in onGlobalLayout
        // matches what is drawn.
        textMeasurer = new TextDrawer();
        Paint paint = textMeasurer.paint;
        paint.setTypeface(editText.getTypeface());
        paint.setTextSize(editText.getTextSize());

        adapter = new AssetAdapter();
        adapter.setItems(uiConfig.getColorListValue());

        // Selects the color item whose value equals the design id and scrolls to it. If none
        // matches, nothing is selected.
        for (ColorItem2 color : uiConfig.getColorListValue()) {
            if (color.getColorValue().getValue() == selectedFontId) {
                adapter.setSelected(color);
                recyclerView.f0(adapter.dataSource.getPosition(color));
                break;
            }
        }

        recyclerView.setAdapter(adapter);

        adapter.onItemClickListener = new TextDesignItemClickListener(this);
    }

    @Override
    public final int onBeforeDetach(View attachedInView, boolean hideCompleted) {
        super.onBeforeDetach(attachedInView, hideCompleted);


        LayerListSettings layerListSettings = this.layerListSettings;
        // A completed hide only drops the selection. No text is committed in that case.
        if (hideCompleted) {
            layerListSettings.setSelectedLayer(null);
        }

        if (contentView != null) {
            AnimatorSet animatorSet = new AnimatorSet();

            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), contentView.getMeasuredHeight())
            );

            animatorSet.addListener(new ViewVisibilityListener(attachedInView));

            animatorSet.setDuration(300);

            animatorSet.start();
        }

        setKeyboardLayoutListening(false);
        setKeyboardVisible(false);
        textCommitted = !hideCompleted;
        // The chosen design is saved back to UiStateTextDesign, so the next new layer starts with
        // it.
        getStateHandler().getState(UiStateTextDesign.class).designId = selectedFontId;

        if (!hideCompleted && editText != null) {

            String text = editText.getText().toString().trim();
            int designId = selectedFontId;

            // Blank or whitespace-only text never creates a layer. If an existing layer is edited
            // to blank, that layer is removed.
            if (!text.trim().isEmpty()) {
                if (layerSettings == null) {

                    StateHandler stateHandler = getStateHandler();
                    final UiStateTextDesign uiStateTextDesign = stateHandler.getState(UiStateTextDesign.class);
                    final TextDesignLayerSettings textDesignLayerSettings =
                            (TextDesignLayerSettings) stateHandler.createState(
                                    new Object[]{stateHandler.getState(AssetConfig.class).getAssetById(TextLayoutDesign.class, uiStateTextDesign.getFontId())},
                                    TextDesignLayerSettings.class);
                    textDesignLayerSettings.setText(text);
                    textDesignLayerSettings.setDesignId(designId);
                    // When sprites auto-select, the new layer becomes selected. Otherwise the
                    // editor state is saved as the end state instead.
                    if (stateHandler.getState(CanvasSettings.class).getAutoSelectSprites2()) {
                        layerListSettings.addLayer(textDesignLayerSettings);
                        layerListSettings.setSelectedLayer(textDesignLayerSettings);
                    } else {
                        layerListSettings.addLayer(textDesignLayerSettings);
                        saveEndState();
                    }
                } else {
                    layerSettings.setText(text);
                    layerSettings.setDesignId(designId);
                    layerListSettings.setSelectedLayer(layerSettings);
                }
            } else if (layerSettings != null) {
                layerListSettings.removeLayer(layerSettings);
            }

        }

        return 300;
    }

    @Override
    public final void onDetached() {
        // Stored here so that reopening the panel restores the typed text; committed text is not kept.
        savedText = editText == null ? null : textCommitted ? "" : editText.getText().toString();

        View rootView = panelView != null ? panelView.getRootView() : null;
        View toolList = rootView != null ? rootView.findViewById(R.id.toolList) : null;
        if (toolList != null) {
            toolList.setTranslationY(0f);
        }
    }

    /**
     * Shows the keyboard, focusing the EditText first, or hides it. Does nothing before the
     * EditText is attached.
     */
    public final void setKeyboardVisible(boolean visibility) {
        if (editText != null) {
            final Context applicationContext = AppEnvironment.getContext();
            InputMethodManager mgr = (InputMethodManager) applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (visibility) {
                editText.requestFocusFromTouch();
                mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onGlobalLayout() {

        if (panelView != null) {
            Rect visibleScreen = ViewUtilsKt.getVisibleScreenRect(panelView.getRootView());
            int[] pos = new int[2];
            panelView.getLocationOnScreen(pos);
            // Adds the top inset when the panel's position lies above the visible area.
            if (pos[1] < visibleScreen.top) {
                pos[1] += visibleScreen.top;
            }

            if (editText != null && toolbarView != null && spacerView != null) {
                spacerView.getLayoutParams().height = visibleScreen.height() - toolbarView.getHeight();
                spacerView.invalidate();

                float topScreen = ViewUtilsKt.getScreenTop(toolbarView);
                float endScreen = topScreen + toolbarView.getHeight();

                float outScreen = endScreen - visibleScreen.bottom;
                // Lifts the toolbar by the amount its bottom overhangs the visible bottom. The
                // lift is never negative, so a toolbar that fits stays put.
                toolbarView.setTranslationY(-Math.max(0, outScreen));
                RectUtils.adjustVerticalRange(visibleScreen, topScreen + toolbarView.getTranslationY(), endScreen + toolbarView.getTranslationY());
                // toolbar position before any translation, used for the spacer below
                float toolbarTop = topScreen;
                float toolbarEnd = endScreen;

                topScreen = ViewUtilsKt.getScreenTop(recyclerView);
                endScreen = topScreen + recyclerView.getHeight();

                outScreen = endScreen - visibleScreen.bottom;
                recyclerView.setTranslationY(-Math.max(0, outScreen));
                RectUtils.adjustVerticalRange(visibleScreen, topScreen + recyclerView.getTranslationY(), endScreen + recyclerView.getTranslationY());

                topScreen = ViewUtilsKt.getScreenTop(spacerView);
                // Only when the toolbar sits in the upper half is the spacer pushed down below the
                // toolbar's bottom edge.
                if (toolbarTop < visibleScreen.centerY()) {
                    spacerView.setTranslationY(Math.max(0, toolbarEnd - topScreen));
                }

                int textHeight = visibleScreen.height() - toolbarView.getHeight();
                Paint.FontMetrics fontMetrics = textMeasurer.fontMetrics;
                if (fontMetrics == null) {
                    fontMetrics = textMeasurer.paint.getFontMetrics();
                    textMeasurer.fontMetrics = fontMetrics;
                }
                // Line count is the available height divided by one line's height. For example,
                // 1000 px over a 50 px line gives 20 lines. The result is at least 1.
                int lines = (int) (textHeight / (fontMetrics.bottom - fontMetrics.ascent));
                lines = Math.max(1, lines);
                // Sets the lines only on change, which avoids a relayout loop caused by this
                // listener.
                if (lines != editText.getMaxLines()) {
                    editText.setMinLines(lines);
                    editText.setMaxLines(lines);
                }
            }
            // The rect comes from RectPool and is returned here. Do not use visibleScreen after
            // this line.
            RectPool.recycle(visibleScreen);
        }
    }

    /**
     * Always removes the listener first, so repeated enabling never registers it twice. Disabling
     * also resets the translations.
     */
    public final void setKeyboardLayoutListening(boolean listening) {
        if (panelView != null) {
            panelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (listening) {
                panelView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            } else {

                editText.setTranslationY(0);

                if (toolbarView != null) {
                    toolbarView.setTranslationY(0);
                }
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any editor action, such as the IME done key, closes the tool and commits the text
        // through onBeforeDetach.
        getStateHandler().getState(UiStateMenu.class).dismissTool(false);
        return true;
    }
}
