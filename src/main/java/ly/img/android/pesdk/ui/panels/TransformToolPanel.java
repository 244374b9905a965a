/*
 * Rotates, straightens, flips and sets the crop aspect of the image, with every change going
 * through the shared TransformSettings. onAttached marks the settings active and binds the angle
 * slider, the flip and rotate buttons, and the aspect list with the current aspect selected.
 * onBeforeDetach marks the settings inactive. Clicking an aspect item either applies a
 * CropAspectAsset or, for the reset item, clears rotation, flip, orientation, aspect and crop
 * rect. A settings event is dispatched after each group of changes.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.math.MathKt;

import assets.Asset;
import app.model2.CropAspectAsset;
import app.geometry.RelativeRect;
import ui.items.CropItem;
import ui.items.SelectionStore;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.widgets.AdjustSlider;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;
import ly.img.android.pesdk.utils.ViewVisibilityListener;

/**
 * Tool used to transform the current canvas
 */
public class TransformToolPanel extends AbstractToolPanel implements AssetAdapter.OnItemClickListener<AdapterItem>, View.OnClickListener, AdjustSlider.ValueChangeListener {

  public final AssetConfig assetConfig;
  public final UiConfigAspect aspectConfig;
  public final TransformSettings transformSettings;

  public AssetAdapter aspectAdapter;

  public AdjustSlider angleSlider;
  public ImageSourceView flipButton;
  public ImageSourceView rotateButton;
  public HorizontalListView aspectList;

  @Keep
  public TransformToolPanel(StateHandler stateHandler) {
    super(stateHandler);
    assetConfig = stateHandler.getStateOf(AssetConfig.class);
    aspectConfig = stateHandler.getStateOf(UiConfigAspect.class);
    transformSettings = stateHandler.getStateOf(TransformSettings.class);
  }

  @Override
  public Class<? extends Settings>[] getHistorySettings() {
    //noinspection unchecked
    return new Class[]{TransformSettings.class,};
  }

  @Override
  public int getLayoutResource() {
    return 2131558548;
  }

  @Override
  public void onAttached(Context context, View view) {
    super.onAttached(context, view);
    // Transform settings stay active from attach until onBeforeDetach turns them off again.
    transformSettings.setActive(true, true);

    angleSlider = view.findViewById(R.id.angleSlider);
    aspectList = view.findViewById(R.id.aspectList);
    flipButton = view.findViewById(R.id.flipVertical);
    rotateButton = view.findViewById(R.id.rotateLeft);

    if (flipButton != null) {
      flipButton.setImageSource(ImageSource.create(2131231098));
      flipButton.setOnClickListener(this);
    }

    if (rotateButton != null) {
      rotateButton.setImageSource(ImageSource.create(2131231207));
      rotateButton.setOnClickListener(this);
    }

    if (angleSlider != null) {
      // The slider covers −45 to 45, and its value starts from the current orientation offset.
      angleSlider.setMin(-45);
      angleSlider.setMax(45);
      updateSliderValue();
      angleSlider.setChangeListener(this);
    }

    if (aspectList != null) {
      aspectAdapter = new AssetAdapter();

      aspectAdapter.setItems(aspectConfig.aspectItems);
      // The list selection is the aspect item whose id matches the aspect resolved by the
      // transform settings.
      aspectAdapter.setSelection(aspectConfig.aspectItems.findById(transformSettings.resolveAspect().getId(), false));


      aspectAdapter.onItemClickListener = this;
      aspectList.setAdapter(aspectAdapter);
    }

    if (angleSlider != null) {
      // The slider's on-screen top is passed to updateStageOverlapping.
      int[] coord = new int[2];
      angleSlider.getLocationOnScreen(coord);
      updateStageOverlapping(coord[1]);
    }

  }

  @Override
  public int onBeforeDetach(View view, boolean revertChanges) {
    // Deactivates the transform settings before the base class handles the detach.
    transformSettings.setActive(false, true);
    return super.onBeforeDetach(view, revertChanges);
  }

  /**
   * Nothing is released here; the settings were already deactivated in onBeforeDetach.
   */
  @Override
  public void onDetached() {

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
      ObjectAnimator.ofFloat(root, "alpha", 0, 1),
      ObjectAnimator.ofFloat(root, "translationY", root.getHeight(), 0)
    );
    set.addListener(new ViewVisibilityListener(root));
    // No show animation when the transform tool is the tool the menu currently points to
    set.setDuration("imgly_tool_transform".equals(getStateHandler().getStateOf(UiStateMenu.class).mainToolId) ? 0L : 300L);
    return set;
  }

  /**
   * Update the Slider Value.
   */
  public void updateSliderValue() {
    if (transformSettings.isHorizontalFlipped()) {
      angleSlider.setValue(-transformSettings.getOrientationOffset());
    } else {
      angleSlider.setValue(transformSettings.getOrientationOffset());
    }
  }


  @Override
  public void onItemClick(AdapterItem item) {
    AbstractIdItem idItem = (AbstractIdItem) item;
    CropAspectAsset aspectAsset = idItem.lookup(assetConfig.getAssetCollection(CropAspectAsset.class));
    if (aspectAsset != null) {
      transformSettings.updateAspect(aspectAsset);
    } else if ("imgly_crop_reset".equals(idItem.getKey())) {
      // Reset the rotation under the write lock; read locks held by this thread are released meanwhile
      ReentrantReadWriteLock lock = transformSettings.getRotationAccessLock();
      ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
      // Read holds are counted only when this thread has no write hold. A ReentrantReadWriteLock
      // read lock cannot be upgraded, so these holds are dropped before writeLock blocks.
      int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
      for (int i = 0; i < readHoldCount; i++) {
        readLock.unlock();
      }
      ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
      writeLock.lock();
      try {
        // 0.0F % 360 / 90 is 0, which rounds to 0, and 0 × 90 gives rotation 0. The offset then
        // becomes 0 − 0 = 0.
        transformSettings.setOrientationRotationValue(MathKt.roundToInt(0.0F % 360 / 90.0) * 90);
        float orientationOffset = 0.0F - transformSettings.getOrientationRotationValue();
        transformSettings.updateOrientationOffset(orientationOffset);
        transformSettings.isCropRectDirty().set(false);
      } finally {
        // Read holds are taken again before the write lock is released; the lock allows this
        // downgrade, so the thread ends holding what it held before.
        for (int i = 0; i < readHoldCount; i++) {
          readLock.lock();
        }
        writeLock.unlock();
      }
      // The ROTATION event is sent only after the lock is fully released.
      transformSettings.dispatchEvent("TransformSettings.ROTATION", false);

      // Each reset step clears the crop-rect dirty flag before sending its own event.
      transformSettings.setHorizontalFlippedValue(false);
      transformSettings.isCropRectDirty().set(false);
      transformSettings.dispatchEvent("TransformSettings.HORIZONTAL_FLIP", false);

      // Orientation, aspect, aspect ratio, fixed-aspect flag and relative crop rect are reset
      // together, then the ASPECT and CROP_RECT events follow.
      transformSettings.setOrientation(0);
      transformSettings.setAspect(null);
      transformSettings.setAspectRatioValue(-1.0);
      transformSettings.setHasFixedAspect(false);
      transformSettings.updateCurrentRelativeCropRect(new RelativeRect(0));
      transformSettings.isCropRectDirty().set(false);
      transformSettings.dispatchEvent("TransformSettings.ASPECT", false);
      transformSettings.dispatchEvent("TransformSettings.CROP_RECT", false);
    }
  }

  /**
   * Updates the Aspect Ratio List Item.
   */
  public void updateAspectList() {
    Asset aspect = transformSettings.resolveAspect();
    CropItem aspectItem = aspectConfig.aspectItems.findById(aspect.getId(), false);
    if (aspectItem instanceof SelectionStore) {
      ((SelectionStore) aspectItem).select(aspect.getId());
      aspectAdapter.updateItem(aspectItem);
    }

    aspectAdapter.setSelection(aspectItem);
    aspectList.smoothScrollToPosition(Math.max(aspectAdapter.getItemCount() - 2, 0));
  }

  @Override
  public void onClick(View v) {
    // Unflipped rotation steps back by 90 (0→270, 90→0); flipped it steps forward by 90 (0→90,
    // 270→0). Any value outside 0, 90, 180 and 270 becomes 0 in both tables. Example: 90 gives 0
    // unflipped and 180 flipped.
    if (v.getId() == R.id.rotateLeft) {
      int rotation = transformSettings.getOrientationRotationValue();
      boolean isFlipped = transformSettings.isHorizontalFlipped();

      int newRotationIfNotFlipped = 0;
      switch (rotation) {
        case 0:
          newRotationIfNotFlipped = 270;
          break;
        case 90:
          newRotationIfNotFlipped = 0;
          break;
        case 180:
          newRotationIfNotFlipped = 90;
          break;
        case 270:
          newRotationIfNotFlipped = 180;
          break;
      }

      int newRotationIfFlipped = 0;
      switch (rotation) {
        case 0:
          newRotationIfFlipped = 90;
          break;
        case 90:
          newRotationIfFlipped = 180;
          break;
        case 180:
          newRotationIfFlipped = 270;
          break;
        case 270:
          newRotationIfFlipped = 0;
          break;
      }

      int newRotation = isFlipped ? newRotationIfFlipped : newRotationIfNotFlipped;
      transformSettings.setOrientation(newRotation);

    } else if (v.getId() == R.id.flipVertical) {
      boolean flipped = !transformSettings.isHorizontalFlipped();
      transformSettings.setHorizontalFlippedValue(flipped);
      transformSettings.isCropRectDirty().set(false);
      transformSettings.dispatchEvent("TransformSettings.HORIZONTAL_FLIP", false);
    }
  }

}
