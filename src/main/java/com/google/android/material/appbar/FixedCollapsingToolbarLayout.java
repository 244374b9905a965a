package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A collapsing toolbar that reports each change of its scrim alpha (0..255) to a listener, so a
 * screen can fade its status bar with the toolbar. It sits in Material's package to override the
 * package-private setScrimAlpha.
 */
public class FixedCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public interface OnScrimAlphaChangedListener {
        void onScrimAlphaChanged(int alpha);
    }

    private OnScrimAlphaChangedListener onScrimAlphaChangedListener;

    public FixedCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public FixedCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrimAlphaChangedListener(OnScrimAlphaChangedListener listener) {
        onScrimAlphaChangedListener = listener;
    }

    @Override
    void setScrimAlpha(int alpha) {
        boolean changed = alpha != getScrimAlpha();
        super.setScrimAlpha(alpha);
        if (changed && onScrimAlphaChangedListener != null) {
            onScrimAlphaChangedListener.onScrimAlphaChanged(alpha);
        }
    }
}
