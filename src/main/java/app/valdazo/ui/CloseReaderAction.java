/*
 * Runs one of two actions, chosen by kind: kind 0 sends RefreshEvent.Cancelled to a callback held
 * in payload, and any other kind releases the camera and executor of a QR code reader held in
 * payload. The payload's type must match the kind, or the cast fails.
 */
package app.valdazo.ui;

import app.qrscan.QrCodeReaderHolder;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import scanner.ScannerContext;

import logging.Logger;

public final class CloseReaderAction
implements Function0 {
    public final int kind;
    public final Object payload;

    public CloseReaderAction(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        try {
            Object payload = this.payload;
            switch (kind) {
                case 0: {
                    ((Function1)payload).invoke(RefreshEvent.Cancelled.INSTANCE);
                    return Unit.INSTANCE;
                }
                default: {
                    Logger.log("awaitClose qrCodeReader");
                    ScannerContext qrCodeReader = ((QrCodeReaderHolder)payload).getQrCodeReader();
                    // get() blocks until the camera provider future completes, and unbindAll then
                    // detaches every use case bound to that provider.
                    ProcessCameraProvider.getInstance(qrCodeReader.getApplication()).get().unbindAll();
                    ExecutorService executor = qrCodeReader.getExecutor();
                    // The executor may be absent, so it is shut down only when present.
                    if (executor != null) {
                        executor.shutdown();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any failure propagates unchanged, including a ClassCastException from a mismatched
            // payload or an exception from the camera provider future.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the future without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
