/*
 * Unregisters the stored SmsConsentReceiver from the stored Context each time it is invoked,
 * always returning Unit.
 */
package registration;

import android.content.Context;

import channel.flow.ReceiverFlowScope;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReceiverUnregisterAction implements Function0<Unit> {
    public final ReceiverFlowScope registry;
    public final Context context;
    public final SmsConsentReceiver receiver;

    public ReceiverUnregisterAction(ReceiverFlowScope registry, Context context, SmsConsentReceiver receiver) {
        this.registry = registry;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke() {
        Context context = this.context;
        SmsConsentReceiver receiver = this.receiver;
        Object result;
        // Unregister the receiver; a failure is caught and ignored.
        try {
            Result.Companion companion = Result.Companion;
            context.unregisterReceiver(receiver);
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // exceptionOrNull's return value is dropped; the Result never leaves this method.
        Result.exceptionOrNull_impl(result);
        return Unit.INSTANCE;
    }
}
