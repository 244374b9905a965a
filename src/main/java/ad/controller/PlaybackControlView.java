/*
 * Builds a rounded, coloured playback bar made of optional start buttons, an elapsed-time label, a
 * seek bar, a total-time label and optional end buttons. The constructor reads positions and icon
 * state from the display controller once. It derives bar and button sizes from screen width,
 * orientation and the large-icon setting, and writes the effective height ratio back into sizes.
 * Buttons get icons from iconFor and send clicks to ActionClickListener or MuteClickListener,
 * while seek changes go to SeekBarListener with the given callback.
 */
package ad.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import ad.layout.AdMediaConfig;
import ad.config.ControlButton;
import ad.config.ControlButtonEnd;
import ad.layout.ProgressConfig;
import ad.core.DeviceInfo;
import ad.core.Orientation;
import ad.util.ImageSlot;
import app.ads.overlay.OverlayBitmaps;

public final class PlaybackControlView extends FrameLayout
{
    /**
     * Pairs of config entry and created ImageView for each button actually built: start buttons
     * first, then end buttons in reverse config order.
     */
    public final ArrayList buttons;
    public final Context context;
    public final int duration;
    public boolean expanded;
    public final Bitmap pauseBitmap;
    public final Bitmap playBitmap;
    public final Bitmap replayBitmap;
    public final Bitmap soundOnBitmap;
    public final Bitmap soundOffBitmap;
    public final SeekBar seekBar;
    public final AdDisplayController state;
    public final AdMediaConfig sizes;
    /**
     * Only the elapsed label is kept as a field; the total label stays local, so only this one can
     * be updated after construction.
     */
    public final TextView currentTimeText;


    public PlaybackControlView(Context context, AdDisplayController adDisplayController, DeviceInfo deviceInfo, ProgressConfig progressConfig, SeekCallback seekCallback) {
        super(context);
        buttons = new ArrayList();
        this.context = context;
        state = adDisplayController;
        // The creative's getDuration() is the position reached (the pulse passes it to
        // updateProgress) and getCurrentPosition() the total length, so duration holds
        // getCurrentPosition() and position holds getDuration(). The text labels and the seek
        // progress use them directly.
        this.duration = adDisplayController.playbackController.getCurrentPosition();
        int position = adDisplayController.playbackController.getDuration();
        Bitmap soundOff;
        // Large icons come from the shared overlay bitmaps; otherwise pause and play use the
        // platform's media drawables.
        if (progressConfig.largeIcons) {
            this.pauseBitmap = OverlayBitmaps.PAUSE_LARGE;
            this.playBitmap = OverlayBitmaps.PLAY_LARGE;
            this.replayBitmap = OverlayBitmaps.REPLAY_LARGE;
            this.soundOnBitmap = OverlayBitmaps.SOUND_ON_LARGE;
            soundOff = OverlayBitmaps.SOUND_OFF_LARGE;
        } else {
            this.pauseBitmap = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_media_pause);
            this.playBitmap = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_media_play);
            this.replayBitmap = OverlayBitmaps.REPLAY;
            this.soundOnBitmap = OverlayBitmaps.SOUND_ON;
            soundOff = OverlayBitmaps.SOUND_OFF;
        }
        this.soundOffBitmap = soundOff;
        this.seekBar = new SeekBar(context);
        this.seekBar.setMax(100);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, progressConfig, seekCallback));
        // Progress is a percentage from integer division, e.g. position 15000 of duration 60000
        // gives 25; duration must not be 0 here, as integer division by zero throws.
        this.seekBar.setProgress(this.seekBar.getMax() * position / this.duration);
        // Bar width is 0.9 of screen width in both orientations; height starts as 0.111 of that
        // width in portrait and 0.0625 in landscape.
        this.sizes = new AdMediaConfig(0);
        this.sizes.widthRatioPortrait = 0.9D;
        this.sizes.heightRatioPortrait = 0.111D;
        this.sizes.widthRatioLandscape = 0.9D;
        this.sizes.heightRatioLandscape = 0.0625D;
        Orientation orientation = deviceInfo.getOrientation();
        int screenWidth = deviceInfo.getScreenWidth();
        deviceInfo.getScreenHeight();

        // With large icons the minimum is 48 dp plus a ninth, so the 9/10-sized image keeps about
        // 48 dp. For example, at 2 px per dp, 96 * 10 / 9 = 106 and the image gets 95 px. Without
        // large icons the minimum is 0.
        int minButtonSize = (progressConfig.largeIcons.booleanValue()
                ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, deviceInfo.context.getResources().getDisplayMetrics())
                : 0) * 10 / 9;
        // The seek bar drawable's minimum height is a floor for the bar height.
        int minimumHeight = this.seekBar.getProgressDrawable().getMinimumHeight();
        int barHeight;
        int buttonSize;
        // Portrait example at 1080 px wide: bar width 972, ratio height (int) 107.89 = 107,
        // buttonSize 972 / 10 = 97, each before the minimums apply.
        if (orientation == Orientation.PORTRAIT) {
            double width = screenWidth;
            barHeight = Math.max(Math.max(minimumHeight, (int) (this.sizes.heightRatioPortrait.doubleValue() * (this.sizes.widthRatioPortrait * width))), minButtonSize);
            buttonSize = Math.max((int) (this.sizes.widthRatioPortrait.doubleValue() * width) / 10, minButtonSize);
            // store the effective height ratio after applying the minimum sizes
            this.sizes.heightRatioPortrait = barHeight / (this.sizes.widthRatioPortrait * width);
        } else {
            // Landscape example at 1920 px wide: bar width 1728, ratio height 108, buttonSize 172.
            double width = screenWidth;
            barHeight = Math.max(Math.max(minimumHeight, (int) (this.sizes.heightRatioLandscape.doubleValue() * (this.sizes.widthRatioLandscape * width))), minButtonSize);
            buttonSize = Math.max((int) (this.sizes.widthRatioLandscape.doubleValue() * width) / 10, minButtonSize);
            this.sizes.heightRatioLandscape = barHeight / (this.sizes.widthRatioLandscape * width);
        }

        this.currentTimeText = new TextView(context);
        this.currentTimeText.setText(formatTime(position));
        this.currentTimeText.setTextColor(-1);
        this.currentTimeText.setGravity(17);
        this.currentTimeText.setSingleLine(true);
        TextView textView2 = new TextView(context);
        textView2.setText(formatTime(this.duration));
        textView2.setTextColor(-1);
        textView2.setGravity(17);
        textView2.setSingleLine(true);
        LinearLayout startContainer;
        // A null or empty start list builds no start container.
        if (progressConfig.startControls != null && progressConfig.startControls.size() > 0) {
            startContainer = new LinearLayout(context);
            startContainer.setOrientation(0);
            startContainer.setGravity(16);

            for (int index = 0; index < progressConfig.startControls.size(); ++index) {
                ControlButton button = (ControlButton) progressConfig.startControls.get(index);
                ImageView imageView = null;
                // Ordinal 0 builds a pause/resume button and ordinal 1 a sound toggle; other
                // entries, or a null icon, add nothing.
                switch (button.ordinal()) {
                    case 0: {
                        Bitmap bitmap = this.iconFor(ControlButton.PAUSE_RESUME);
                        if (bitmap != null) {
                            imageView = new ImageView(this.context);
                            imageView.setImageBitmap(bitmap);
                            imageView.setOnClickListener(new ActionClickListener(this));
                        }
                        break;
                    }
                    case 1: {
                        Bitmap bitmap = this.iconFor(ControlButton.TOGGLE_SOUND);
                        if (bitmap != null) {
                            imageView = new ImageView(this.context);
                            imageView.setImageBitmap(bitmap);
                            imageView.setOnClickListener(new MuteClickListener(this));
                        }
                        break;
                    }
                    default:
                        break;
                }

                if (imageView != null) {
                    this.buttons.add(new ImageSlot(button, imageView));
                    // Each image is 9/10 of buttonSize with buttonSize / 20 margins on every side,
                    // e.g. buttonSize 97 gives 87 px images and 4 px margins.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(buttonSize * 9 / 10, buttonSize * 9 / 10);
                    int margin = buttonSize / 20;
                    params.setMargins(margin, margin, margin, margin);
                    startContainer.addView(imageView, params);
                }
            }
        } else {
            startContainer = null;
        }

        // The seek bar's row height is its thumb's intrinsic height.
        int thumbHeight = this.seekBar.getThumb().getIntrinsicHeight();
        LinearLayout endContainer;
        if (progressConfig.endControls != null && progressConfig.endControls.size() > 0) {
            endContainer = new LinearLayout(this.context);
            endContainer.setOrientation(0);
            endContainer.setGravity(16);

            // End controls are walked from last to first, so the last configured entry is added
            // first and sits leftmost.
            for (int index = progressConfig.endControls.size() - 1; index >= 0; --index) {
                ControlButtonEnd button = (ControlButtonEnd) progressConfig.endControls.get(index);
                ImageView imageView = null;
                switch (button.ordinal()) {
                    // Both end cases ask iconFor for the ControlButton icons, so they get the same
                    // bitmaps as start buttons.
                    case 0: {
                        Bitmap bitmap = this.iconFor(ControlButton.PAUSE_RESUME);
                        if (bitmap != null) {
                            imageView = new ImageView(this.context);
                            imageView.setImageBitmap(bitmap);
                            imageView.setOnClickListener(new ActionClickListener(this));
                        }
                        break;
                    }
                    case 1: {
                        Bitmap bitmap = this.iconFor(ControlButton.TOGGLE_SOUND);
                        if (bitmap != null) {
                            imageView = new ImageView(this.context);
                            imageView.setImageBitmap(bitmap);
                            imageView.setOnClickListener(new MuteClickListener(this));
                        }
                        break;
                    }
                    default:
                        break;
                }

                if (imageView != null) {
                    this.buttons.add(new ImageSlot(button, imageView));
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(buttonSize * 9 / 10, buttonSize * 9 / 10);
                    int margin = buttonSize / 20;
                    params.setMargins(margin, margin, margin, margin);
                    endContainer.addView(imageView, params);
                }
            }
        } else {
            endContainer = null;
        }

        // Horizontal bar: start buttons, elapsed label, seek bar, total label, end buttons; the
        // labels take barHeight and the seek bar, weighted 1, takes the leftover width.
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(0);
        bar.setGravity(17);
        if (startContainer != null) {
            bar.addView(startContainer, new LinearLayout.LayoutParams(-2, -2));
        }

        bar.addView(this.currentTimeText, new LinearLayout.LayoutParams(-2, barHeight));
        bar.addView(this.seekBar, new LinearLayout.LayoutParams(-1, thumbHeight, 1.0F));
        bar.addView(textView2, new LinearLayout.LayoutParams(-2, barHeight));
        if (endContainer != null) {
            bar.addView(endContainer, new LinearLayout.LayoutParams(-2, -2));
        }

        // The bar fills this view, centred.
        this.addView(bar, new FrameLayout.LayoutParams(-1, -1, 17));
        // An unparsable colour falls back to opaque black through parseColor.
        int backgroundColor = ViewUtils.parseColor(progressConfig.backgroundColor);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(5.0F);
        this.setBackground(background);
    }


    /**
     * Splits milliseconds into minutes and seconds, truncating, e.g. 125400 gives 125 s, then 2
     * min 5 s, printed 02:05. Minutes are not wrapped, so 3700000 prints 61:40.
     */
    public static String formatTime(int time) {
        int sec = time / 1000;
        int min = sec / 60;
        sec -= min * 60;
        return String.format("%02d:%02d", new Object[]{min, sec});
    }

    /**
     * Picks icons from the display controller's current state. The playback icon is replay when
     * secondaryView is set, else pause while playbackController.isMuted() is true, else play. The
     * sound icon is on while adSession.isFocused() is true, else off.
     */
    public final Bitmap iconFor(Object button) {
        Bitmap playback;
        if (this.state.secondaryView != null) {
            playback = this.replayBitmap;
        } else if (this.state.playbackController.isMuted()) {
            playback = this.pauseBitmap;
        } else {
            playback = this.playBitmap;
        }

        Bitmap sound;
        if (this.state.adSession.isFocused()) {
            sound = this.soundOnBitmap;
        } else {
            sound = this.soundOffBitmap;
        }

        if (button instanceof ControlButton) {
            switch ((ControlButton) button) {
                case PAUSE_RESUME: return playback;
                case TOGGLE_SOUND: return sound;
            }
        }
        // End buttons map by ordinal: 0 to the playback icon, 1 to the sound icon.
        if (button instanceof ControlButtonEnd) {
            switch (((ControlButtonEnd) button).ordinal()) {
                case 0: return playback;
                case 1: return sound;
            }
        }
        // Any other button or type yields null, and the constructor then skips that button.
        return null;
    }
}
