/*
 * Answers each HTTP request in dispatch while holding the stub's lock. The WebSocket path upgrades
 * to the Broker, the home path returns a fixed page, and /user/ and /channel/ paths go to chat().
 * Other paths find their live by contentsNo in a form or JSON body, with 404 for an unknown live
 * or path. Channel calls, broker CONNECT and chat SENDs accept only chatTokens issued by
 * /user/auth, so that call comes first. Broker SUBSCRIBE frames fill the list deliver() walks, so
 * messages reach only sockets subscribed to /topic/<contentsNo>. Each seeded live starts at
 * construction time and ends SCHEDULE_MINUTES later.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * Stand-in for the live service's server, which can't be had here: the REST endpoints of
 * LiveBroadcastAPI and ChatAPI, the management home page and a STOMP chat broker over WebSocket,
 * one program on localhost. It keeps each live's state (start / end time, product on air, event
 * flag, counts, chat) in memory, seeded from lives.json; dates are yyyyMMddHHmmss. Run its main
 * to serve on a port of this machine.
 */
public final class LiveServiceStub extends Dispatcher {
    private static final String OK = "0000";

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> lives = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private int msgSeqno = 0;

    private static final class Subscription {
        final WebSocket socket;
        final String id;
        final String destination;

        Subscription(WebSocket socket, String id, String destination) {
            this.socket = socket;
            this.id = id;
            this.destination = destination;
        }
    }

    public LiveServiceStub() {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                LiveServiceStub.class.getResourceAsStream("lives.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonObject live = entry.getValue().getAsJsonObject();
            JsonObject info = live.getAsJsonObject("LIVE_INFO");
            info.addProperty("LIVEST_DATE", date(new Date(now)));
            info.addProperty("LIVEED_DATE", date(new Date(now + live.get("SCHEDULE_MINUTES").getAsLong() * 60_000L)));
            live.addProperty("STREAMING_STATE_COUNT", 0);
            lives.put(entry.getKey(), live);
        }
        server.setDispatcher(this);
    }

    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** A live's state as the server keeps it. */
    public synchronized JsonObject live(String contentsNo) {
        return lives.get(contentsNo).deepCopy();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/chat/websocket")) {
            return new MockResponse().withWebSocketUpgrade(new Broker());
        }
        if (path.equals("/bapp/mgmt/home")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setHeader("Set-Cookie", "session=" + UUID.randomUUID() + "; Path=/")
                    .setBody("<html><body><h1>Live management</h1><button onclick=\"SLJavascript.postMessage("
                            + "'app://openLiveView?contentsNo=1001')\">Live 1001</button></body></html>");
        }
        String body = request.getBody().readUtf8();
        if (path.startsWith("/user/") || path.startsWith("/channel/")) {
            return chat(path, gson.fromJson(body, JsonObject.class));
        }
        Map<String, String> form = form(body);
        JsonObject live = lives.get(form.containsKey("contentsNo") ? form.get("contentsNo")
                : gson.fromJson(body, JsonObject.class).get("contentsNo").getAsString());
        if (live == null) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject info = live.getAsJsonObject("LIVE_INFO");
        JsonObject answer = result(OK, "success");
        switch (path) {
            case "/api/getLiveInfo":
                answer.addProperty("CURRENT_DATE", date(new Date()));
                answer.add("LIVE_INFO", info);
                answer.add("FEEDBACK_INFO", live.get("FEEDBACK_INFO"));
                answer.add("EVENT_INFO", live.get("EVENT_INFO"));
                break;
            case "/api/getProdList":
                answer.add("PROD_LIST", live.get("PROD_LIST"));
                answer.add("LIVEON_LIST", new JsonArray());
                break;
            case "/api/getLiveStreamingOn":
                String now = date(new Date());
                info.addProperty("LIVEREALST_DATE", now);
                info.addProperty("LIVEREALED_DATE", "");
                answer.addProperty("LIVEREALST_DATE", now);
                answer.addProperty("CURRENT_DATE", now);
                JsonObject channel = new JsonObject();
                channel.addProperty("RTMP_ADDRESS", "rtmp://127.0.0.1:1935/live");
                channel.addProperty("STREAM_KEY", "key-" + info.get("CONTENTS_NO").getAsString());
                answer.add("CHANNEL_INFO", channel);
                answer.add("CHAT_INFO", chatInfo(info));
                break;
            case "/api/getLiveClose":
                info.addProperty("LIVEREALED_DATE", date(new Date()));
                answer.add("LIVE_INFO", info);
                answer.add("FEEDBACK_INFO", live.get("FEEDBACK_INFO"));
                break;
            case "/api/getLiveOn":
                putOnAir(live, form.get("prodId"));
                break;
            case "/api/updateEventCd":
                live.getAsJsonObject("EVENT_INFO").addProperty("EVENT_SHOW_YN", form.get("eventShowYn"));
                break;
            case "/api/setLiveStreamingState":
                live.addProperty("STREAMING_STATE_COUNT", live.get("STREAMING_STATE_COUNT").getAsInt() + 1);
                live.add("STREAMING_STATE", JsonParser.parseString(body));
                break;
            case "/api/setLiveDeviceInfo":
                live.add("DEVICE_INFO", JsonParser.parseString(body));
                break;
            case "/api/getLiveCd":
                answer.add("CONTENTS_CD", info.get("CONTENTS_CD"));
                break;
            default:
                return new MockResponse().setResponseCode(404);
        }
        return json(answer);
    }

    private JsonObject chatInfo(JsonObject info) {
        String no = info.get("CONTENTS_NO").getAsString();
        JsonObject chat = new JsonObject();
        chat.addProperty("USER_KEY", "host-" + no);
        chat.addProperty("CHAT_URL_SUBSCRIBE", url() + "/topic/" + no);
        chat.addProperty("CHAT_URL_ECHO", url() + "/chat");
        chat.addProperty("CHAT_URL_SEND", url() + "/app/chat/" + no);
        chat.addProperty("CHAT_URL", url());
        chat.addProperty("MUTE_YN", "N");
        chat.add("NICK_NAME", info.get("NICK_NAME"));
        return chat;
    }

    /** user/auth issues a token; joins and leaves change the viewer counts and are told to the chat. */
    private MockResponse chat(String path, JsonObject param) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resCode", OK);
        answer.addProperty("resMessage", "success");
        String no = param.get("contentsNo").getAsString();
        JsonObject live = lives.get(no);
        if (path.equals("/user/auth")) {
            String userKey = param.get("userKey").getAsString();
            JsonObject old = param.has("chatToken") ? tokens.remove(param.get("chatToken").getAsString()) : null;
            boolean host = userKey.equals("host-" + no);
            JsonObject user = new JsonObject();
            user.addProperty("chatToken", UUID.randomUUID().toString());
            user.addProperty("chatName", host ? live.getAsJsonObject("LIVE_INFO").get("NICK_NAME").getAsString() : userKey);
            user.addProperty("authCd", host ? "CREATOR" : "USER");
            tokens.put(user.get("chatToken").getAsString(), user);
            answer.add("item", user);
            if (old != null) {
                // a refresh: the old token is void and the chat is told of its successor
                JsonObject refresh = message(user, "TKN_10", null, null);
                refresh.add("oldChatToken", old.get("chatToken"));
                refresh.add("newChatToken", user.get("chatToken"));
                deliver("/topic/" + no, gson.toJson(refresh));
            }
            return json(answer);
        }
        JsonObject user = param.has("chatToken") ? tokens.get(param.get("chatToken").getAsString()) : null;
        if (user == null) {
            return new MockResponse().setResponseCode(401);
        }
        boolean join = path.equals("/channel/joinChannel");
        JsonObject feedback = live.getAsJsonObject("FEEDBACK_INFO");
        boolean host = user.get("authCd").getAsString().equals("CREATOR"); // the host is no viewer
        int viewers = feedback.get("VIEW_CNT").getAsInt() + (host ? 0 : join ? 1 : -1);
        feedback.addProperty("VIEW_CNT", Math.max(0, viewers));
        if (join && !host) {
            feedback.addProperty("SUMVIEW_CNT", feedback.get("SUMVIEW_CNT").getAsInt() + 1);
        }
        JsonObject item = new JsonObject();
        item.addProperty("realUserCnt", feedback.get("VIEW_CNT").getAsInt());
        item.addProperty("sumUserCnt", feedback.get("SUMVIEW_CNT").getAsInt());
        JsonObject message = message(user, join ? "CHNL_10" : "CHNL_90", null, item);
        deliver("/topic/" + no, gson.toJson(message));
        return json(answer);
    }

    private JsonObject message(JsonObject sender, String msgTpCd, String msgDscr, JsonObject msgItem) {
        JsonObject body = new JsonObject();
        body.addProperty("msgSeqno", ++msgSeqno);
        body.add("chatToken", sender.get("chatToken"));
        body.add("chatName", sender.get("chatName"));
        body.add("authCd", sender.get("authCd"));
        body.addProperty("msgTpCd", msgTpCd);
        body.addProperty("msgDscr", msgDscr);
        body.addProperty("msgDttm", date(new Date()));
        body.add("msgItem", msgItem);
        return body;
    }

    private void putOnAir(JsonObject live, String prodId) {
        for (JsonElement prod : live.getAsJsonArray("PROD_LIST")) {
            JsonObject p = prod.getAsJsonObject();
            p.addProperty("LIVEON_SHOW_YN", p.get("PROD_ID").getAsString().equals(prodId) ? "Y" : "N");
        }
    }

    private void deliver(String destination, String payload) {
        for (Subscription subscription : subscriptions) {
            if (subscription.destination.equals(destination)) {
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("destination", destination);
                headers.put("subscription", subscription.id);
                headers.put("message-id", String.valueOf(msgSeqno));
                headers.put("content-type", "application/json");
                subscription.socket.send(new StompMessage("MESSAGE", headers, payload).compile());
            }
        }
    }

    /** The STOMP broker: a SEND to /app/chat/NO reaches the subscribers of /topic/NO. */
    private final class Broker extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (LiveServiceStub.this) {
                StompMessage frame = StompMessage.from(text);
                if (frame == null) {
                    socket.send("\n"); // heart-beat
                    return;
                }
                Map<String, String> headers = new LinkedHashMap<>();
                switch (frame.getCommand()) {
                    case "CONNECT":
                        if (!tokens.containsKey(frame.findHeader("chatToken"))) { // the chat knows its users by token
                            headers.put("message", "unknown chatToken");
                            socket.send(new StompMessage("ERROR", headers, null).compile());
                            socket.close(1008, null);
                            break;
                        }
                        headers.put("version", "1.2");
                        headers.put("heart-beat", "1000,1000");
                        socket.send(new StompMessage("CONNECTED", headers, null).compile());
                        break;
                    case "SUBSCRIBE":
                        subscriptions.add(new Subscription(socket, frame.findHeader("id"), frame.findHeader("destination")));
                        break;
                    case "UNSUBSCRIBE":
                        subscriptions.removeIf(s -> s.socket == socket && s.id.equals(frame.findHeader("id")));
                        break;
                    case "SEND":
                        send(frame.findHeader("destination"), gson.fromJson(frame.getPayload(), JsonObject.class));
                        break;
                    case "DISCONNECT":
                        onClosed(socket, 1000, "");
                        socket.close(1000, null);
                        break;
                    default:
                        headers.put("message", "unknown command " + frame.getCommand());
                        socket.send(new StompMessage("ERROR", headers, null).compile());
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (LiveServiceStub.this) {
                subscriptions.removeIf(s -> s.socket == socket);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            onClosed(socket, 1011, "");
        }
    }

    /** Applies a chat message to the live's state, then hands it to the subscribers. */
    private void send(String destination, JsonObject payload) {
        String no = destination.substring(destination.lastIndexOf('/') + 1);
        JsonObject live = lives.get(no);
        JsonObject sender = tokens.get(payload.get("chatToken").getAsString());
        if (live == null || sender == null) {
            return;
        }
        String msgTpCd = payload.get("msgTpCd").getAsString();
        JsonObject item = payload.has("msgItem") && payload.get("msgItem").isJsonObject()
                ? payload.getAsJsonObject("msgItem") : new JsonObject();
        JsonObject feedback = live.getAsJsonObject("FEEDBACK_INFO");
        switch (msgTpCd) {
            case "HRTBT_10":
                return;
            case "LIVE_10":
                putOnAir(live, item.get("prodId").getAsString());
                break;
            case "LIVE_20":
                live.getAsJsonObject("EVENT_INFO").add("EVENT_SHOW_YN", item.get("eventShowYn"));
                break;
            case "LIVE_30":
                feedback.addProperty("LIVEICON_CNT", feedback.get("LIVEICON_CNT").getAsInt() + 1);
                item.add("liveiconCnt", feedback.get("LIVEICON_CNT"));
                break;
            case "LIVE_40":
                feedback.addProperty("SUMCART_CNT", feedback.get("SUMCART_CNT").getAsInt() + 1);
                item.add("sumCartCnt", feedback.get("SUMCART_CNT"));
                break;
            default:
                break;
        }
        String msgDscr = payload.has("msgDscr") && !payload.get("msgDscr").isJsonNull() ? payload.get("msgDscr").getAsString() : null;
        JsonObject body = message(sender, msgTpCd, msgDscr, item);
        JsonArray messages = live.has("MESSAGES") ? live.getAsJsonArray("MESSAGES") : new JsonArray();
        messages.add(body);
        live.add("MESSAGES", messages);
        if (msgTpCd.equals("TALK_10")) {
            // talk comes wrapped as a response entity, the other messages bare
            JsonObject wrapped = new JsonObject();
            wrapped.add("headers", new JsonObject());
            wrapped.add("body", body);
            wrapped.addProperty("statusCode", "OK");
            wrapped.addProperty("statusCodeValue", 200);
            body = wrapped;
        }
        deliver("/topic/" + no, gson.toJson(body));
    }

    private static JsonObject result(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESULT_CODE", code);
        answer.addProperty("RESULT_MSG", message);
        return answer;
    }

    private MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String date(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
    }

    public static void main(String[] args) throws IOException {
        LiveServiceStub stub = new LiveServiceStub();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("live service stand-in at " + stub.url());
    }
}
