/*
 * Runnable base whose run calls doWork and reports, then swallows, any Throwable, so posted tasks
 * never throw on the handler's thread.
 */
package ad.controller;

import crash.CrashReporter;

public abstract class SafeTask implements Runnable {

    @Override
    public final void run() {
        try {
            this.doWork();
        } catch (Throwable error) {
            CrashReporter.report(error);
        }
    }

    public abstract void doWork() throws Exception;
}
