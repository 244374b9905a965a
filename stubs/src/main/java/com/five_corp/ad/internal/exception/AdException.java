package com.five_corp.ad.internal.exception;

import ad.core.ErrorCode;

/**
 * Stand-in for the ad SDK's checked exception (the SDK is not served): carries the ErrorCode
 * and, for an unknown enum value, the value that was read.
 */
public class AdException extends Exception {
    public final ErrorCode errorCode;

    public AdException(ErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }

    public AdException(ErrorCode errorCode, String detail) {
        super(errorCode.name() + ": " + detail);
        this.errorCode = errorCode;
    }

    public AdException(ErrorCode errorCode, int value) {
        super(errorCode.name() + ": " + value);
        this.errorCode = errorCode;
    }
}
