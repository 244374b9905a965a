package ad.core;

import ad.controller.ErrorType;

/** One ad error: its code, an optional detail message, the exception behind it and a nested cause. */
public final class AdError {
    public final ErrorCode code;
    public final String message;
    public final Throwable exception;
    public final AdError cause;

    public AdError(ErrorCode code, String message, Throwable exception, AdError cause) {
        this.code = code;
        this.message = message;
        this.exception = exception;
        this.cause = cause;
    }

    public ErrorType getType() {
        return this.code.type;
    }

    public String getMessage() {
        return this.code.name() + (this.message != null ? ": " + this.message : "");
    }

    public String describe() {
        StringBuilder sb = new StringBuilder(getMessage());
        if (this.exception != null) {
            sb.append(", exception: ").append(this.exception);
        }
        if (this.cause != null) {
            sb.append(", cause: [").append(this.cause.describe()).append(']');
        }
        return sb.toString();
    }
}
