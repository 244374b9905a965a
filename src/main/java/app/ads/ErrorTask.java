/*
 * Runnable that passes its stored AdError to the listener's handleError when it is executed.
 */
package app.ads;

import controller.AdController;

import ad.core.AdError;
import ad.core.ErrorCallback;

/**
 * 执行时把广告错误交给监听器处理。
 */
public final class ErrorTask implements Runnable {
    public final ErrorCallback listener;
    public final AdError error;

    public ErrorTask(ErrorCallback listener, AdError error) {
        this.listener = listener;
        this.error = error;
    }

    /**
     * Casts listener to AdController, so any other ErrorCallback throws ClassCastException here.
     */
    @Override
    public void run() {
        ((AdController) listener).handleError(error);
    }
}
