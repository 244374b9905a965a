// Stand-in for the sign-in SDK's internal logger (the SDK is not served): writes to Logcat under
// its tag; a Throwable among the arguments goes out as its stack trace. Called members only.
package jp.co.valvilio.sdtd.user.internal;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, Object... args) {
        StringBuilder message = new StringBuilder();
        for (Object arg : args) {
            message.append(message.length() == 0 ? "" : " ")
                    .append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : arg);
        }
        Log.println(priority, tag, message.toString());
    }

    public void error(Object... args) {
        log(Log.ERROR, args);
    }
}
