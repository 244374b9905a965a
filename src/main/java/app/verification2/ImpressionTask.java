/*
 * Holds the measurement objects for one ad session and fires the SDK's impression event through
 * OmidReflection, reporting the failure message through MessageReporter if the reflective call
 * fails.
 */
package app.verification2;

import ad.controller.MessageReporter;

import util.Result2;

import verification.ScriptTarget;

public final class ImpressionTask {

    public final Object adSession;
    public final Object adSessionConfig;
    public final Object context;
    public final SessionListener listener;
    public final ScriptTarget verificationScript;

    public ImpressionTask(Object context, Object adSession, Object adSessionConfig,
             ScriptTarget verificationScript,
             MessageReporter errorLogger, SessionListener listener) {
        this.context = context;
        this.adSession = adSession;
        this.adSessionConfig = adSessionConfig;
        this.verificationScript = verificationScript;
        this.listener = listener;
    }

    public interface SessionListener {
    }

    public void notifyImpression() {
       // The object in adSession is the receiver, so it must be an instance of the events class
       // that declares impressionOccurred. Otherwise invoke fails and a failed Result2 comes back.
       // For a void method the successful value is null.
       Result2 impressionResult = OmidReflection.invokeReflective(void.class,
               OmidReflection.impressionOccurredMethod, adSession);
       if (!impressionResult.ok)
           MessageReporter.reportMessage(impressionResult.error.getMessage());
    }
}
