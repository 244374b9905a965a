package tasks;

import gl.thread.EditorView;

/**
 * Redraws an editor view when the editor resumes (posted to the view).
 */
public final class ViewRefreshTask implements Runnable {
    public final int kind;
    public final EditorView view;

    public ViewRefreshTask(int kind, EditorView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        view.requestRedraw(true);
    }
}
