/*
 * Overlay for export progress: it inflates its own layout, registers with the state handler, and
 * its two update methods read a progress state to set the message text and visibility.
 * updateVisibility picks a message for exporting or finished and hides the view otherwise.
 * updateMessage replaces the text with a percentage only while exporting.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.editor.StateRelativeLayout;

import editor.activity.EditorContext;

import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.WeightedAverage;

public class ProgressView extends StateRelativeLayout {

    public final TextView messageView;
    public final Resources resources;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        resources = getResources();
        // Inflates through the editor context's base inflater when the context is an
        // EditorContext, otherwise through the plain context.
        final LayoutInflater inflater = getContext() instanceof EditorContext ? ((EditorContext) getContext()).getBaseInflater() : LayoutInflater.from(getContext());
        inflater.inflate(2131558550, this);

        messageView = findViewById(R.id.messageView);
        // Registration is skipped in the layout editor preview; a missing state handler at runtime
        // fails construction with a RuntimeException.
        try {
            if (!isInEditMode()) {
                StateHandler.findInViewContext(getContext()).registerListener(this);
            }
        } catch (StateHandler.StateHandlerNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public final void updateMessage(ProgressState progressState) {
        if (progressState.exporting.get()) {
            final WeightedAverage progressAverage = progressState.samples;
            final float progress;
            // The sample set is locked while averaging, matching any code that synchronizes on the
            // same object.
            synchronized (progressAverage) {
                progress = progressAverage.average().floatValue();
            }
            // The percentage is truncated to one decimal: an average of 0.4567 becomes 456 / 10 =
            // 45.6 and is passed to the string as 45.6%.
            final String msg = resources.getString(2131952774, (int) (progress * 1000) / 10f + "%");
            messageView.setText(msg);
        }
    }

    public final void updateVisibility(ProgressState progressState) {
        final boolean exporting = progressState.exporting.get();
        final boolean finished = progressState.finished.get();

        // Exporting takes precedence over finished; when neither flag is set the view is removed
        // from layout with GONE.
        if (exporting) {
            messageView.setText(2131952775);
            setVisibility(View.VISIBLE);
        } else if (finished) {
            messageView.setText(2131952777);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
