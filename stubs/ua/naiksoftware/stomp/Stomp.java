package ua.naiksoftware.stomp;

/** Stand-in STOMP client (not served by a registry): builds a client for a WebSocket URL. */
public final class Stomp {
    public enum ConnectionProvider {
        OKHTTP
    }

    private Stomp() {
    }

    public static StompClient over(ConnectionProvider provider, String uri) {
        return new StompClient(uri);
    }
}
