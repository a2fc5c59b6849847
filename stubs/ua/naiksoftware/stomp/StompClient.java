/*
 * connect() opens the WebSocket and, on open, sends CONNECT with the heart-beat pair and the
 * caller's headers. The CONNECTED reply sets connected, sends a SUBSCRIBE for each topic
 * registered so far, starts the heartbeat timer and emits OPENED. topic() may be called at any
 * time but subscribes on the wire only once connected, and the last cancel of a topic sends
 * UNSUBSCRIBE; send() fails its Completable unless connected. MESSAGE frames go to the topic named
 * by their destination header and are dropped if none is registered. Closing, failure and
 * disconnect() all end in closed(), which emits CLOSED only if a socket was still open.
 */
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * Stand-in STOMP 1.2 client (not served by a registry) over OkHttp's WebSocket: CONNECT with the
 * given headers and heart-beats, SUBSCRIBE per topic (sent once connected), SEND, DISCONNECT.
 * The last lifecycle event is replayed to a late subscriber.
 */
public class StompClient {
    private final String uri;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final BehaviorProcessor<LifecycleEvent> lifecycle = BehaviorProcessor.create();
    private final Map<String, PublishProcessor<StompMessage>> topics = new ConcurrentHashMap<>();
    private final Map<String, String> topicIds = new ConcurrentHashMap<>();
    private int clientHeartbeat = 0;
    private int serverHeartbeat = 0;
    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private volatile long lastReceived;
    private ScheduledExecutorService heartbeats;

    StompClient(String uri) {
        this.uri = uri;
    }

    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(List<StompHeader> headers) {
        List<StompHeader> connectHeaders = new ArrayList<>(headers);
        webSocket = okHttpClient.newWebSocket(new Request.Builder().url(uri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                Map<String, String> frameHeaders = new LinkedHashMap<>();
                frameHeaders.put("accept-version", "1.2");
                frameHeaders.put("heart-beat", clientHeartbeat + "," + serverHeartbeat);
                for (StompHeader header : connectHeaders) {
                    frameHeaders.put(header.getKey(), header.getValue());
                }
                socket.send(new StompMessage("CONNECT", frameHeaders, null).compile());
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                lastReceived = System.currentTimeMillis();
                StompMessage frame = StompMessage.from(text);
                if (frame == null) {
                    return;
                }
                switch (frame.getCommand()) {
                    case "CONNECTED":
                        connected = true;
                        for (String destination : topics.keySet()) {
                            sendSubscribe(destination);
                        }
                        startHeartbeats();
                        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null));
                        break;
                    case "MESSAGE":
                        PublishProcessor<StompMessage> topic = topics.get(frame.findHeader("destination"));
                        if (topic != null) {
                            topic.onNext(frame);
                        }
                        break;
                    case "ERROR":
                        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(frame.findHeader("message"))));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed();
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                closed();
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(t)));
            }
        });
    }

    public Flowable<StompMessage> topic(String destination) {
        PublishProcessor<StompMessage> topic = topics.computeIfAbsent(destination, d -> PublishProcessor.create());
        if (connected) {
            sendSubscribe(destination);
        }
        return topic.doOnCancel(() -> {
            if (!topic.hasSubscribers()) {
                topics.remove(destination);
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("id", topicIds.remove(destination));
                sendFrame(new StompMessage("UNSUBSCRIBE", headers, null));
            }
        });
    }

    public Completable send(String destination, String data) {
        return Completable.fromAction(() -> {
            if (!connected) {
                throw new IllegalStateException("not connected");
            }
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("destination", destination);
            headers.put("content-type", "application/json");
            sendFrame(new StompMessage("SEND", headers, data));
        });
    }

    public void disconnect() {
        WebSocket socket = webSocket;
        if (socket != null && connected) {
            socket.send(new StompMessage("DISCONNECT", new LinkedHashMap<>(), null).compile());
            socket.close(1000, null);
        }
        closed();
    }

    private void sendSubscribe(String destination) {
        String id = topicIds.computeIfAbsent(destination, d -> UUID.randomUUID().toString());
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("id", id);
        headers.put("destination", destination);
        sendFrame(new StompMessage("SUBSCRIBE", headers, null));
    }

    private void sendFrame(StompMessage frame) {
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.send(frame.compile());
        }
    }

    private synchronized void startHeartbeats() {
        if (heartbeats != null || (clientHeartbeat <= 0 && serverHeartbeat <= 0)) {
            return;
        }
        heartbeats = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "stomp-heartbeat");
            thread.setDaemon(true);
            return thread;
        });
        int period = clientHeartbeat > 0 ? clientHeartbeat : serverHeartbeat;
        heartbeats.scheduleAtFixedRate(() -> {
            WebSocket socket = webSocket;
            if (clientHeartbeat > 0 && socket != null) {
                socket.send("\n");
            }
            if (serverHeartbeat > 0 && System.currentTimeMillis() - lastReceived > 3L * serverHeartbeat) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT, null));
            }
        }, period, period, TimeUnit.MILLISECONDS);
    }

    private synchronized void closed() {
        boolean wasOpen = connected || webSocket != null;
        connected = false;
        webSocket = null;
        if (heartbeats != null) {
            heartbeats.shutdownNow();
            heartbeats = null;
        }
        if (wasOpen) {
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, null));
        }
    }
}
