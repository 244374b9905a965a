/*
 * Sends one text message to the crash reporter as a one-entry map under the key "wa".
 */
package ad.controller;

import crash.CrashReporter;

import java.util.HashMap;

public final class MessageReporter {
    public static void reportMessage(String msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wa", msg);
        CrashReporter.reportValues(params);
    }
}
