/*
 * Drives a color adjustment panel made of three parts: a horizontal list of adjustment tools, an
 * optional secondary list of undo and redo items, and a seek slider that edits the
 * ColorAdjustmentSettings state. onAttached wires up the lists and the slider, and it must run
 * before updateSeekMode, which uses the views it stores. Tapping a tool sets seekMode and calls
 * updateSeekMode, which loads the current setting into the slider, applies the tool's min and max
 * from the UI config, and animates the slider in or out. Moving the slider calls
 * onSeekValueChanged, which writes the setting back using the inverse of the scaling that
 * updateSeekMode applies, so a value survives the round trip.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;

import java.util.Iterator;

import ui.items.AdjustmentOption;
import ui.items.SelectableImageItem;

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.ViewVisibilityListener;

import ui.items.FloatValueItem;

public class AdjustmentToolPanel
  extends AbstractToolPanel
  implements SeekSlider.OnSeekBarChangeListener, AssetAdapter.OnItemClickListener<AdapterItem> {
    public final ColorAdjustmentSettings colorSettings;
    public AssetAdapter adjustmentAdapter;
    public HorizontalListView adjustmentList;
    public DataSourceArrayList optionItems;
    public AssetAdapter optionAdapter;
    public SeekSlider seekSlider;
    public HorizontalListView secondaryList;
    /**
     * Id of the adjustment the slider edits. The value 2 means no tool is selected and 14 is the
     * reset item; both hide the slider. Every other id accepted by updateSeekMode matches one case
     * in onSeekValueChanged.
     */
    public int seekMode = 2;
    public final UiConfigAdjustment uiConfig;

    @Keep
    public AdjustmentToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        // Both state objects are fetched once from the state handler, and the setters below change
        // that state object directly.
        colorSettings = stateHandler.getStateOf(ColorAdjustmentSettings.class);
        uiConfig = stateHandler.getStateOf(UiConfigAdjustment.class);
    }

    @Override
    public final void onSeekValueChanged(float progress) {
        // Each id maps to one setting. An id with no case, such as 2 or 14, writes nothing.
        switch (seekMode) {
            case 6:
                colorSettings.setSaturation(progress);
                return;
            case 5:
                // Positive contrast is doubled and negative contrast is kept, so slider 0.5 stores
                // contrast 1.0 and slider -0.4 stores -0.4. updateSeekMode halves positive values
                // to undo this.
                if (progress > 0.0F) {
                    progress *= 2.0F;
                }
                colorSettings.setContrast(progress);
                return;
            case 10:
                colorSettings.setExposure(progress);
                return;
            case 9:
                colorSettings.setHighlight(progress);
                return;
            case 7:
                colorSettings.setBrightness(progress);
                return;
            case 3:
                // Gamma is stored around 1.0, with the negative half of the slider compressed:
                // slider 0.5 gives gamma 1.5, and slider -0.6 gives 1 + (-0.3) = 0.7.
                colorSettings.setGamma(1.0F + ((progress > 0.0F) ? progress : progress * 0.5F));
                return;
            case 4:
                colorSettings.setClarity(progress);
                return;
            case 13:
                colorSettings.setWhites(progress);
                return;
            case 12:
                colorSettings.setBlacks(progress);
                return;
            case 11:
                // Shadow is stored at twice the slider value, so 0.3 becomes 0.6. updateSeekMode
                // divides by 2 to reverse this.
                colorSettings.setShadow(progress * 2.0F);
                return;
            case 15:
                colorSettings.setSharpness(progress);
                return;
            case 8:
                colorSettings.setTemperature(progress);
        }
    }

    /**
     * Fades the view out and slides it down by the tool list's height over 300 ms.
     */
    @Override
    public final Animator createExitAnimator(View paramView) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(paramView, "alpha", new float[] { 1.0F, 0.0F });
        ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(paramView, "translationY", new float[] { 0.0F, adjustmentList.getHeight() });
        animatorSet.playTogether(localObjectAnimator1, localObjectAnimator2);
        animatorSet.addListener(new ViewVisibilityListener(paramView));
        animatorSet.setDuration(300L);
        return animatorSet;
    }

    @Override
    public final Animator createShowAnimator(View paramView) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(paramView, "alpha", new float[] { 0.0F, 1.0F });
        ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(paramView, "translationY", new float[] { adjustmentList.getHeight(), 0.0F });
        animatorSet.playTogether(localObjectAnimator1, localObjectAnimator2);
        animatorSet.addListener(new ViewVisibilityListener(paramView));
        // The show animation takes 0 ms when the menu's main tool id is this adjustment tool's id,
        // so the panel appears at once; otherwise it takes 300 ms.
        boolean isMainTool = "imgly_tool_adjustment".equals(getStateHandler().getStateOf(UiStateMenu.class).mainToolId);
        animatorSet.setDuration(isMainTool ? 0L : 300L);
        return animatorSet;
    }

    @Override
    public final Class<? extends Settings>[] getHistorySettings() {
        // Names ColorAdjustmentSettings as the only settings class this panel reports for history.
        return new Class[]{ColorAdjustmentSettings.class};
    }

    @Override
    public final int getLayoutResource() {
        return 2131558536;
    }

    @Override
    public final void onAttached(Context paramContext, View paramView) {
        super.onAttached(paramContext, paramView);

        adjustmentList = ((HorizontalListView) paramView.findViewById(R.id.adjustment_options));
        adjustmentAdapter = new AssetAdapter();
        // The tool items come from uiConfig.tools. The same list is searched by id below to
        // restore a selection, and again in updateSeekMode to read slider limits.
        DataSourceArrayList adjustmentItems = uiConfig.tools;
        adjustmentAdapter.setItems(adjustmentItems);
        adjustmentAdapter.onItemClickListener = this;
        adjustmentList.setAdapter(adjustmentAdapter);
        // The secondary list may be absent from the layout. When it is, optionAdapter and
        // optionItems stay null, and updateUndoRedoItems checks for that.
        secondaryList = ((HorizontalListView) paramView.findViewById(R.id.secondary_options));
        if (secondaryList != null) {
            optionAdapter = new AssetAdapter();
            optionItems = uiConfig.options;
            optionAdapter.setItems(optionItems);
            // Secondary items get their own listener, so undo and redo clicks bypass the tool
            // selection logic in onItemClick.
            optionAdapter.onItemClickListener = new AdjustmentItemClickListener();
            secondaryList.setAdapter(optionAdapter);
        }

        seekSlider = ((SeekSlider) paramView.findViewById(R.id.seek_slider));
        // Hidden at once so the slider does not show before its offset can be set.
        seekSlider.setAlpha(0.0F);
        seekSlider.setOnSeekBarChangeListener(this);
        // Posted so it runs after layout, when getHeight returns the measured height. The slider
        // and the secondary list are then pushed down by that height, which is the same hidden
        // position updateSeekMode animates to.
        seekSlider.post(
          new Runnable() {
              @Override
              public final void run() {
                  seekSlider.setAlpha(0.0F);
                  seekSlider.setTranslationY(seekSlider.getHeight());
                  // The layout may lack the secondary list, which the null check above allows.
                  if (secondaryList != null) {
                      secondaryList.setTranslationY(seekSlider.getHeight());
                  }
              }
          }
        );
        // seekMode is not reset on detach, so if a tool was active, it is selected again, scrolled
        // into view and its slider restored. Modes 2 and 14 need no restore.
        if (seekMode != 2 && seekMode != 14) {
            for (int i = 0; i < adjustmentItems.size(); i++) {
                AdjustmentOption option = (AdjustmentOption) adjustmentItems.get(i);
                if (option.getAdjustmentOptionId() == seekMode) {
                    adjustmentAdapter.setSelection(option);
                    adjustmentList.smoothScrollToPosition(i);
                    updateSeekMode();
                    break;
                }
            }
        }
    }

    @Override
    public final void onDetached() {
        // Removing the listener stops slider callbacks from writing into the settings after
        // detach.
        if (seekSlider != null) {
            seekSlider.setOnSeekBarChangeListener(null);
        }
    }

    @Override
    public final void onItemClick(AdapterItem calledItem) {
        AdjustmentOption adjustmentOption = (AdjustmentOption) calledItem;
        // The reset item sets gamma to its neutral 1.0, sets every other adjustment to 0 and
        // clears the tool selection, then continues into the seekMode logic below.
        if (adjustmentOption.getAdjustmentOptionId() == 14) { // reset all adjustments
            colorSettings.setGamma(1.0F);
            colorSettings.setBlacks(0.0F);
            colorSettings.setWhites(0.0F);
            colorSettings.setShadow(0.0F);
            colorSettings.setClarity(0.0F);
            colorSettings.setExposure(0.0F);
            colorSettings.setContrast(0.0F);
            colorSettings.setHighlight(0.0F);
            colorSettings.setSharpness(0.0F);
            colorSettings.setSaturation(0.0F);
            colorSettings.setBrightness(0.0F);
            colorSettings.setTemperature(0.0F);
            adjustmentAdapter.setSelection(null);
        }
        // Tapping the active tool again switches back to 2 and clears the selection, which hides
        // the slider; tapping another tool switches to it. Example: with seekMode 6, tapping 6
        // gives 2 and tapping 5 gives 5. Two reset taps in a row likewise end at 2.
        boolean sameTool = (seekMode == adjustmentOption.getAdjustmentOptionId());
        seekMode = (sameTool ? 2 : adjustmentOption.getAdjustmentOptionId());
        if (sameTool) {
            adjustmentAdapter.setSelection(null);
        }
        updateSeekMode();
    }

    /**
     * Marks each selectable item in the secondary list as selected when its step is available: the
     * redo item (id 1) when canRedo(1), the undo item (id 0) when canUndo(1), and any other item
     * not selected. Without a secondary list it does nothing.
     */
    public final void updateUndoRedoItems(HistoryState paramHistoryState) {
        if (optionItems != null) {
            Iterator iterator = optionItems.iterator();
            while (iterator.hasNext()) {
                AdjustmentOption adapterItem = (AdjustmentOption) iterator.next();
                if (adapterItem instanceof SelectableImageItem) {
                    SelectableImageItem selectableImageItem = (SelectableImageItem) adapterItem;
                    boolean selected = true;
                    // Trace: for id 1 with redo available, the outer test fails and selected stays
                    // true. Otherwise, id 0 with undo available gives true, and every other case
                    // gives false.
                    if (selectableImageItem.getAdjustmentOptionId() != 1 || !paramHistoryState.canRedo(1)) {
                        if (selectableImageItem.getAdjustmentOptionId() == 0 && paramHistoryState.canUndo(1)) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                    }
                    selectableImageItem.selected = selected;
                    optionAdapter.updateItem(selectableImageItem);
                }
            }
        }
    }

    /**
     * Reads the active setting into sliderValue using the inverse of onSeekValueChanged's scaling,
     * then sets the slider range. It then animates, together over 300 ms, the slider's value,
     * alpha and offset and the secondary list's offset. An unknown id throws RuntimeException.
     */
    public final void updateSeekMode() {
        boolean showSlider = false;
        float sliderValue = 0.0F;
        boolean isLinear = false;
        float f = 0;
        switch (seekMode) {
            case 6:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getSaturation();
                showSlider = true;
                break;
            case 5:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getContrast();
                showSlider = true;
                // Inverse of the contrast mapping: stored 1.0 shows as 0.5, and stored -0.4 shows
                // as -0.4.
                sliderValue = sliderValue > f ? sliderValue / 2.0F : sliderValue;
                break;
            case 10:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getExposure();
                showSlider = true;
                break;

            case 9:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getHighlight();
                showSlider = true;
                break;
            case 7:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getBrightness();
                showSlider = true;
                break;
            case 3:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                // Inverse of the gamma mapping: gamma 1.5 gives 0.5, and gamma 0.7 gives -0.3 /
                // 0.5 = -0.6.
                sliderValue = colorSettings.getGamma() - 1.0F;
                showSlider = true;

                if (sliderValue > f) isLinear = true;
                sliderValue = isLinear ? sliderValue : sliderValue / 0.5f;
                break;
            case 4:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getClarity();
                showSlider = true;
                break;
            case 13:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getWhites();
                showSlider = true;
                break;
            case 12:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getBlacks();
                showSlider = true;
                break;
            case 11:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getShadow();
                showSlider = true;
                sliderValue /= 2.0F;
                break;
            case 15:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getSharpness();
                showSlider = true;
                break;
            case 8:
                seekSlider.setSnapValue(Float.valueOf(0.0F));
                sliderValue = colorSettings.getTemperature();
                showSlider = true;
                break;
            case 2: // no adjustment selected
            case 14: // reset
                saveLocalState();
                break;
            default:
                throw new RuntimeException("Unsupported SeekMode " + seekMode);
        }

        // The thumb's relative position is read before the range changes and restored after, so it
        // keeps its place within the new range, and the value animation starts from there.
        float f2 = seekSlider.getPercentageProgress();
        // Linear search for the tool item whose id equals seekMode; limit2 ends up null when no
        // item matches.
        Iterator<FloatValueItem> iterator = uiConfig.tools.iterator();
        FloatValueItem limit2;
        do {
            if (iterator.hasNext()) {
                limit2 = iterator.next();
            } else {
                limit2 = null;
                break;
            }
        } while (limit2.getAdjustmentOptionId() != seekMode);

        seekSlider.setSteps(1024);

        // With no matching item, or when min >= max, the range falls back to -1 to 1. For example,
        // min 0.5 with max 0.5 is logged and ignored.
        if (limit2 == null) {
            seekSlider.setMin(-1.0F);
            seekSlider.setMax(1.0F);
        } else {
            float minValue = limit2.getMinValue();
            float maxValue = limit2.getMaxValue();
            if (minValue >= maxValue) {
                Log.i("IMGLY", "Adjustment limit of " + limit2.label + "ignored because `min` is bigger or equal `max`");
                seekSlider.setMin(-1.0F);
                seekSlider.setMax(1.0F);
            } else {
                seekSlider.setMin(minValue);
                seekSlider.setMax(maxValue);
            }
        }


        seekSlider.setPercentageProgress(f2);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(seekSlider, "value", new float[]{
                seekSlider.getValue(), sliderValue
        });
        // When shown, alpha goes to 1 and the offset to 0; when hidden, alpha goes to 0 and the
        // offset moves down by the slider's own height.
        if (showSlider) {
            f2 = 1.0F;
        } else {
            f2 = 0.0F;
        }
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(seekSlider, "alpha", new float[]{
                seekSlider.getAlpha(), f2
        });
        if (showSlider) {
            f2 = 0.0F;
        } else {
            f2 = seekSlider.getHeight();
        }
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(seekSlider, "translationY", new float[]{
                seekSlider.getTranslationY(), f2
        });

        float f3;
        if (showSlider) {
            f3 = 0.0F;
        } else {
            f3 = seekSlider.getHeight();
        }
        // The secondary list's animation starts from the slider's current offset rather than its
        // own, so the two views end up moving in step.
        float[] arrayOfFloat4 = new float[2];
        arrayOfFloat4[0] = seekSlider.getTranslationY();
        arrayOfFloat4[1] = f3;
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(secondaryList, "translationY", arrayOfFloat4);
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4);

        // The value passed on is the slider's untranslated top on screen (screen y minus
        // translationY), which is where it sits once fully shown. When the slider is hidden, -1 is
        // passed.
        if (showSlider) {
            int[] arrayOfInt = new int[2];
            seekSlider.getLocationOnScreen(arrayOfInt);
            updateStageOverlapping((int) (arrayOfInt[1] - seekSlider.getTranslationY()));
        } else {
            updateStageOverlapping(-1);
        }
        animatorSet.addListener(
                new ViewVisibilityListener(new View[]{seekSlider})
        );
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    /**
     * Click handler for the secondary list: id 0 undoes, id 1 redoes, and other ids do nothing.
     */
    public final class AdjustmentItemClickListener implements AssetAdapter.OnItemClickListener<AdapterItem> {
        @Override
        public final void onItemClick(AdapterItem calledItem) {
            AdjustmentOption adjustmentOption = (AdjustmentOption) calledItem;
            if (adjustmentOption.getAdjustmentOptionId() == 0) { // undo
                undo();
            } else if (adjustmentOption.getAdjustmentOptionId() == 1) { // redo
                redo();
            }
        }
    }
}
