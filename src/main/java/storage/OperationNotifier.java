package storage;

/** Passes one notice code to a load operation's listener, unless the operation was cancelled. */
public final class OperationNotifier implements Runnable {
    public final int code;
    public final LoadOperation operation;

    public OperationNotifier(int code, LoadOperation operation) {
        this.code = code;
        this.operation = operation;
    }

    @Override
    public final void run() {
        if (!operation.cancelled) operation.listener.onNotify(code);
    }
}
