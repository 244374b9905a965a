/*
 * Performs one ad check. It marks the request's bid as checked, builds a URL and a JSON body with
 * the request builder, POSTs them through the HTTP client and hands the parsed response to the
 * callback. Every failure posts an AdError through the callback's dispatcher to its controller and
 * then stops: a transport error, a 403, 4xx or 5xx status, a null or empty body, a parse failure
 * or any other exception.
 */
package ad.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import request.AdCheckRequest;
import http.HttpResponse;
import util.Result2;
import app.ads.AdCheckCallback;
import app.ads.AdCheckDispatcher;
import controller.AdController;
import crash.CrashReporter;
import org.json.JSONException;

public final class AdCheckTask implements Runnable {
    public final AdCheckDependencies dependencies;
    public final AdCheckRequest request;
    public final AdCheckCallback callback;
    public AdCheckTask(AdCheckDependencies deps, AdCheckRequest req, AdCheckCallback cb) {
        dependencies = deps;
        request = req;
        callback = cb;
    }
    @Override
    public final void run() {
        // The callback's parts are read into locals before the try, so the outer catch can report
        // through the same dispatcher and controller.
        @NonNull final AdCheckRequest r = this.request;
        @NonNull final AdCheckCallback cb = this.callback;
        @NonNull final AdController controller = cb.listener;
        @NonNull final AdCheckDispatcher dispatcher = cb.dispatcher;
        try {
            // This is set before the network call, so the bid counts as checked even when the
            // request later fails.
            r.bidInfo.checked = true;

            @NonNull AdCheckRequestBuilder factory = dependencies.requestFactory;
            @NonNull String url = factory.buildUrl(r);
            @NonNull String body = factory.buildBody(r).toString();

            // get result from http server
            @NonNull Result2 resR = dependencies.httpClient.send(url, "POST", body, "application/json;charset=utf-8");
            // A failed send carries its own error, which is forwarded unchanged instead of a
            // status-based code.
            if (!resR.ok) {
                AdCheckDispatcher.postError(dispatcher, resR.error, controller);
                return;
            }
            @NonNull HttpResponse res = (HttpResponse) resR.value;
            int statusCode = res.statusCode;
            // 403 is tested before the 4xx range, which it would also match, so it gets the
            // bad-app-id code.
            if (statusCode == 403) {
                AdCheckDispatcher.postError(dispatcher, new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_RESPONSE_BAD_APP_ID, null, null, null), controller);
                return;
            } else if (statusCode / 100 == 5) {
                AdCheckDispatcher.postError(dispatcher, new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NETWORK_SERVER_ERROR, null, null, null), controller);
                return;
            } else if (statusCode / 100 == 4) {
                AdCheckDispatcher.postError(dispatcher, new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NETWORK_CLIENT_ERROR, null, null, null), controller);
                return;
            }
            @Nullable String resBody = res.body();
            // A null body maps to the response-error code, while an empty string maps to no-fill.
            if (resBody == null) {
                AdCheckDispatcher.postError(dispatcher, new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NETWORK_RESPONSE_ERROR, null, null, null), controller);
                return;
            } else if (resBody.isEmpty()) {
                AdCheckDispatcher.postError(dispatcher, new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NO_FILL, null, null, null), controller);
                return;
            }
            try {
                // Only JSONException and the other listed exception are caught here, the latter
                // reusing its own error code. Anything else thrown while handling reaches the
                // outer catch as an unknown error.
                cb.handleResponse(JsonParser.parse(resBody));
            } catch (JSONException e) {
                AdCheckDispatcher.postError(dispatcher, new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_RESPONSE_JSON_ERROR, null, e, null), controller);
            } catch (com.five_corp.ad.internal.exception.b_2 e) {
                AdCheckDispatcher.postError(dispatcher, new AdError(e.a, null, e, null), controller);
            }
        } catch (Exception e) {
            // Unexpected exceptions go to the crash reporter before the unknown-error callback is
            // posted.
            CrashReporter.report(e);
            AdCheckDispatcher.postError(dispatcher, new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_RESPONSE_UNKNOWN_ERROR, null, e, null), controller);
        }
    }
}
