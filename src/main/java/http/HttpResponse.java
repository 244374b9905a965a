package http;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

/** One HTTP answer: its status code and the raw body bytes (null when it had none). */
public final class HttpResponse {
    public final int statusCode;
    @Nullable public final byte[] bodyBytes;

    public HttpResponse(int statusCode, @Nullable byte[] bodyBytes) {
        this.statusCode = statusCode;
        this.bodyBytes = bodyBytes;
    }

    /** The body as UTF-8 text, or null when the answer had no body. */
    @Nullable
    public String body() {
        return bodyBytes == null ? null : new String(bodyBytes, StandardCharsets.UTF_8);
    }
}
