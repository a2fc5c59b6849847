package com.zenridor.shillaLive.view.chat.stomp;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenridor.shillaLive.ext.RxSchedulersKt;
import com.zenridor.shillaLive.model.network.domain.ChatInfo;
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody;
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadItem;
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadResponse;
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadSend;
import com.zenridor.shillaLive.utlis.AppUtils;
import com.zenridor.shillaLive.utlis.MessageType;

import d.a.e_2;

import e.a0.g_2;
import e.w.c.h_2;

import java.util.ArrayList;

import k.a.a.t;
import k.a.a.u;
import k.a.a.v.a_2;
import k.a.a.v.b_2;
import k.a.a.v.c_2;

/**
 * Sends and receives chat payloads over one STOMP client. The one ChatPayloadSend and
 * ChatPayloadItem are reused for every outgoing message.
 */
public final class StompChatManager {

    private final ChatInfo chatInfo;
    private final String chatToken;
    private final String contentsNo;

    private final ArrayList<b_2> headers;
    private final Gson gson;
    private final u client;
    private final ChatPayloadItem chatPayloadItem;


    private boolean firstConnect;
    private ChatPayloadSend chatPayloadSend;
    private final ChatListener chatListener;


    public StompChatManager(final ChatInfo chatInfo, String chatToken, String contentsNo, ChatListener chatListener) {
        this.chatInfo = chatInfo;
        this.chatToken = chatToken;
        this.contentsNo = contentsNo;
        this.chatListener = chatListener;
        this.client = t.b(t.a_2.OKHTTP, h_2.k(chatInfo.getChatEchoURL(), "/websocket"));
        this.gson = new GsonBuilder().create();
        this.chatPayloadSend = new ChatPayloadSend(chatToken, contentsNo, null, null, null, 28, null);
        this.headers = new ArrayList<>();
        this.firstConnect = true;
        this.chatPayloadItem = new ChatPayloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048575, null);

    }

    public final void startBroadcast() {
        sendMessage(MessageType.BROAD_10.getType(), (String) null, (ChatPayloadItem) null);
    }

    public final void stopBroadcast() {
        sendMessage(MessageType.BROAD_90.getType(), (String) null, (ChatPayloadItem) null);
    }

    /**
     * The heartbeat goes out first, then reconnect() runs. If the client check fails, the
     * heartbeat is dropped and the connection is rebuilt.
     */
    public final void sendHeartbeat() {
        sendMessage(MessageType.HRTBT_10.getType(), (String) null, (ChatPayloadItem) null);
        reconnect();
    }

    // Re-establishes the connection when the client is no longer connected.
    private final void reconnect() {
        if (this.client != null) {
            if (!this.client.f()) {
                // connect() appends userKey and chatToken every time. Without this clear, each
                // reconnect would add another pair of duplicate headers.
                headers.clear();
                this.client.b();
                this.connect();
            }
        }
    }

    private final void dispatchReceived(ChatPayloadBody chatPayload) {

        AppUtils.logDebug(h_2.k("chatReceive msgTpcd : ", chatPayload));

        String msgTpCd = chatPayload.getMsgTpCd();

        // Types not matched below are ignored without any callback.
        if (h_2.a(msgTpCd, MessageType.TALK_10.getType())) {
            this.getChatListener().onTalk(chatPayload);

        } else if (h_2.a(msgTpCd, MessageType.CHNL_10.getType()) || h_2.a(msgTpCd, MessageType.CHNL_90.getType())) {
            this.getChatListener().onChannel(chatPayload);

        } else if (h_2.a(msgTpCd, MessageType.CNT_10.getType())) {
            this.getChatListener().onContents(chatPayload);

        } else if (h_2.a(msgTpCd, MessageType.LIVE_10.getType())) {
            this.getChatListener().onLive10(chatPayload);

        } else if (h_2.a(msgTpCd, MessageType.LIVE_20.getType())) {
            this.getChatListener().onLive20(chatPayload);

        } else if (h_2.a(msgTpCd, MessageType.LIVE_30.getType())) {
            this.getChatListener().onLive30(chatPayload);

        } else if (h_2.a(msgTpCd, MessageType.LIVE_40.getType())) {
            this.getChatListener().onLive40(chatPayload);

        } else if (h_2.a(msgTpCd, MessageType.TKN_10.getType())) {

            // The token is replaced only when the current one equals oldChatToken. Otherwise the
            // current token stays. onTokenUpdate still fires whenever newChatToken is non-null.
            ChatPayloadSend outSend = this.chatPayloadSend;

            String newChatTokenVl = chatPayload.getNewChatToken();
            if (newChatTokenVl != null) {
                outSend.setChatToken(!h_2.a(outSend.getChatToken(), chatPayload.getOldChatToken()) ? outSend.getChatToken() : newChatTokenVl);
                this.getChatListener().onTokenUpdate(chatPayload);
            }
        } else if (h_2.a(msgTpCd, MessageType.BROAD_10.getType())) {
            this.getChatListener().onBroadcastStart();

        } else if (h_2.a(msgTpCd, MessageType.BROAD_90.getType())) {
            this.getChatListener().onBroadcastEnd(chatPayload);
        }
    }


    /**
     * Each send overwrites msgItem, msgTpCd and msgDscr on the shared payload, so a null argument
     * clears the previous value.
     */
    private final void sendMessage(String msgTpCd, String msgDscr, ChatPayloadItem msgItem) {
        ChatPayloadSend payloadSend = this.chatPayloadSend;

        payloadSend.setMsgItem(msgItem);
        payloadSend.setMsgTpCd(msgTpCd);
        payloadSend.setMsgDscr(msgDscr);

        String sendMsg = this.gson.toJson(payloadSend);
        AppUtils.logDebug(h_2.k("send Msg : ", sendMsg));
        // When either check fails the message is logged but not sent, with no error reported.
        if (this.client != null) {
            if (this.client.f()) {
                String path = this.toPath(this.chatInfo.getChatSendURL());
                AppUtils.logDebug(h_2.k("chatSendURL : ", path));

                d.a.r.b_2 disposable = RxSchedulersKt.applyCompletableSchedulers(this.client.B(path, sendMsg)).o(() -> onSendSuccess(), error -> onSendError(error));

                this.getChatListener().addDisposable(disposable);

            }
        }
    }

    public final void connect() {


        // Headers always carry the constructor's chatToken. A TKN_10 update changes only
        // chatPayloadSend's token.
        this.headers.add(new b_2("userKey", this.chatInfo.getUserKey()));
        this.headers.add(new b_2("chatToken ", this.chatToken));
        if (this.client != null) {
            this.client.I(1000).J(1000);

            AppUtils.logDebug("Stomp connection opened 123213213123123");
            this.getChatListener().onConnecting();

            StompChatManager manager = this;
            // The listener owns this subscription. ERROR, CLOSED and heartbeat failures are only
            // logged in onLifecycleEvent, so recovery depends on sendHeartbeat calling
            // reconnect().
            d.a.r.b_2 dispLifecycle = RxSchedulersKt.applySingleSchedulers(this.client.A())
                    .h(frame -> onNextFrame(frame))
                    .g(error -> onFrameError(error))
                    .e(() -> onComplete())
                    .t(frame -> onLifecycleEvent(manager, client, frame), error -> onSubscribeError(error));

            getChatListener().addDisposable(dispLifecycle);
            subscribeTopic(client);
            client.a(headers);
        }


    }

    private final void subscribeTopic(u stompClient) {
        String subscribePath = toPath(chatInfo.getChatSubscribeURL());
        AppUtils.logDebug(h_2.k("subscribeUrl : ", subscribePath));

        e_2<c_2> topicFlow = stompClient.F(subscribePath);

        StompChatManager manager = this;

        d.a.r.b_2 dispTopic = RxSchedulersKt.applySingleSchedulers(topicFlow).t(topicMessage -> onTopicMessage(manager, topicMessage), error -> onTopicError(error));


        chatListener.addDisposable(dispTopic);
    }


    public final void sendTalk(String msgDscr) {
        sendMessage(MessageType.TALK_10.getType(), msgDscr, (ChatPayloadItem) null);
    }

    public final void disconnect() {
        // onConnecting is reported even when the close call is skipped.
        this.chatListener.onConnecting();
        if (this.client != null) {
            if (!this.client.f()) return;
            this.client.b();
        }
    }

    public final void sendLive10(String prodId) {
        h_2.e(prodId, "prodId");
        AppUtils.logDebug(h_2.k("chatManager sendChatLive10? " , prodId));


        ChatPayloadItem mOutChatPayloadItem = this.chatPayloadItem;
        // The item is shared with sendLive20, so it is cleared before the single field for this
        // message is set.
        mOutChatPayloadItem.clear();
        mOutChatPayloadItem.setProdId(prodId);
        this.sendMessage(MessageType.LIVE_10.getType(), (String) null, mOutChatPayloadItem);
    }

    public final void sendLive20(String eventShowYn) {
        h_2.e(eventShowYn, "eventShowYn");
        ChatPayloadItem mOutChatPayloadItem = this.chatPayloadItem;
        // The item is shared with sendLive10, so it is cleared before eventShowYn is set.
        mOutChatPayloadItem.clear();
        mOutChatPayloadItem.setEventShowYn(eventShowYn);
        this.sendMessage(MessageType.LIVE_20.getType(), (String) null, mOutChatPayloadItem);
    }

    /**************************     EVENT LISTENER     **************************/


    public final ChatListener getChatListener() {
        return this.chatListener;
    }

    private static final void onNextFrame(a_2 frame) {
        AppUtils.logDebug(h_2.k("doOnNext:", frame));
    }

    private static final void onFrameError(Throwable error) {
        AppUtils.logDebug(h_2.k("doOnError:", error));
    }

    private static final void onComplete() {
        AppUtils.logDebug("complete");
    }

    private static final void onSendSuccess() {
        AppUtils.logDebug( "STOMP echo send successfully");
    }

    private static final void onSendError(Throwable error) {
        AppUtils.logDebug(h_2.k("Error send STOMP echo ", error));
    }


    private static final void onLifecycleEvent(StompChatManager manager, u client, a_2 event) {
        h_2.e(manager, "this$0");
        h_2.e(client, "$this_run");

        a_2.a_3 eventType = event.b();
        // Events without a type are ignored.
        if (eventType == null) {
            return;
        }

        switch (eventType) {
            case OPENED:
                AppUtils.logDebug("Stomp connection opened");
                // onConnected fires only on the first OPENED. Reopens after reconnect() do not
                // call it again.
                if (manager.firstConnect) {
                    manager.getChatListener().onConnected();
                    manager.firstConnect = false;
                }
                break;

            case ERROR:
                AppUtils.logDebug(h_2.k("Stomp connection error ", event.a()));
                break;
            case CLOSED:
                AppUtils.logDebug(h_2.k("Stomp connection closed 5555 ",client.f()));
                break;
            case FAILED_SERVER_HEARTBEAT:
                AppUtils.logDebug("Stomp failed server heartbeat");
                break;
        }
    }

    private static final void onSubscribeError(Throwable error) {
        AppUtils.logDebug(h_2.k("Error on subscribe topic " ,error));
    }


    private static final void onTopicMessage(StompChatManager manager, c_2 topicMessage) {
        h_2.e(manager, "this$0");

        AppUtils.logDebug(h_2.k("Received : ",topicMessage.d()));

        // Payloads wrapped with headers and body carry the message in their body.
        ChatPayloadBody chatPayload;
        if (g_2.B(topicMessage.d(), "headers", false, 2, (Object) null) && g_2.B(topicMessage.d(), "body", false, 2, (Object) null)) {
            chatPayload = manager.gson.fromJson(topicMessage.d(), ChatPayloadResponse.class).getBody();
        } else {
            chatPayload = manager.gson.fromJson(topicMessage.d(), ChatPayloadBody.class);
        }

        h_2.d(chatPayload, "chatPayload");
        manager.dispatchReceived(chatPayload);
    }

    private static final void onTopicError(Throwable error) {
        AppUtils.logDebug(h_2.k("Error on subscribe topic ", error));
    }

    private final String toPath(String str) {

        AppUtils.logDebug(h_2.k("str : ",str));

        String path = Uri.parse(str).getPath();
        return path;
    }

}
