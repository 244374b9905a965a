/*
 * States of measurement SDK setup, each with a numeric value.
 */
package app.verification2;

public enum SessionState {
    NO_SDK(0), ACTIVE(1), INACTIVE(2), ERROR(3);

    public final int value;

    SessionState(int value) {
        this.value = value;
    }
}
