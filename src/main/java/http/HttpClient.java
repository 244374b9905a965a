/*
 * Wraps one blocking HttpURLConnection call in a Result2. send opens the connection, applies the
 * timeout, and writes an optional UTF-8 body. It then reads the status and whichever stream
 * carries the answer, and always disconnects. readAll drains and closes that stream.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ad.core.AdError;
import ad.core.ErrorCode;
import util.Result2;

/**
 * Sends one request over HttpURLConnection. Any status the server answers is a success carrying
 * an HttpResponse; only a transport failure gives an error result.
 */
public final class HttpClient {
    /**
     * Milliseconds. The same value limits both connecting and each read.
     */
    private final int timeoutMillis;

    public HttpClient(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @NonNull
    public Result2<HttpResponse> send(@NonNull String url, @NonNull String method, @Nullable String body,
                                      @Nullable String contentType) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // A request with no body sends neither a Content-Type header nor any output.
            if (body != null) {
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                connection.setDoOutput(true);
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, not the character count. For example, "é" is
                // 2 bytes.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int statusCode = connection.getResponseCode();
            // A status of 400 or more is read from the error stream, which may be null. In that
            // case the response body is null.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return Result2.success(new HttpResponse(statusCode, in == null ? null : readAll(in)));
        } catch (IOException | RuntimeException e) {
            // Both I/O and runtime failures become an AdError whose message names the method and
            // URL.
            return Result2.failure(new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NETWORK_CLIENT_ERROR,
                    method + " " + url, e, null));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies the stream in 8192-byte chunks and closes it when done, even if a read fails.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
