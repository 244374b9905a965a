package app.mlsdk;

import android.content.Context;

import gmscommon.ClientSettings;
import telemetry.CmsClient;

import java.util.concurrent.atomic.AtomicLong;

public final class CmsClientProvider {
    /**
     * A value of -1 means no check has been recorded yet.
     */
    public final AtomicLong lastCheckedTime = new AtomicLong(-1L);
    public final CmsClient cmsClient;

    /**
     * Builds the client under the "mlkit:vision" settings name.
     */
    public CmsClientProvider(final Context context) {
        super();
        this.cmsClient = new CmsClient(context, CmsClient.API, new ClientSettings("mlkit:vision"), com.google.android.gms.common.api.b_2.a_2.c);
    }
}
