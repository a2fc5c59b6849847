package ua.naiksoftware.stomp.dto;

/** Stand-in STOMP client (not served by a registry): a change of the connection's state. */
public class LifecycleEvent {
    public enum Type {
        OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT
    }

    private final Type type;
    private final Exception exception;

    public LifecycleEvent(Type type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "LifecycleEvent " + type;
    }
}
