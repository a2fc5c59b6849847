/*
 * Runs a live-broadcast chat session over STOMP on a WebSocket. connect adds the user key and chat
 * token as headers, subscribes to lifecycle events and to the subscribe topic, then opens the
 * connection. Incoming topic frames are parsed from JSON and routed by message type code to
 * ChatListener callbacks. Outgoing calls fill one shared ChatPayloadSend and serialize it. Every
 * Rx subscription goes to the listener's addDisposable, so the listener owns disposal, and
 * sendHeartbeat doubles as the reconnect check.
 */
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

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

public final class StompChatManager {

    private final ChatInfo chatInfo;
    private final String chatToken;
    private final String contentsNo;

    /**
     * Connect headers; connect appends to this list, so it must be emptied before each reconnect.
     */
    private final ArrayList<StompHeader> headers;
    private final Gson gson;
    private final StompClient client;
    /**
     * Single reusable item for LIVE messages, cleared before each use so fields from an earlier
     * send do not carry over.
     */
    private final ChatPayloadItem chatPayloadItem;


    /**
     * True until the first OPENED lifecycle event, so onConnected fires once per manager even
     * across reconnects.
     */
    private boolean firstConnect;
    /**
     * One mutable payload reused by every send; sendMessage overwrites its type, description and
     * item each time, while its token may change on a TKN_10 message.
     */
    private ChatPayloadSend chatPayloadSend;
    private final ChatListener chatListener;


    public StompChatManager(final ChatInfo chatInfo, String chatToken, String contentsNo, ChatListener chatListener) {
        this.chatInfo = chatInfo;
        this.chatToken = chatToken;
        this.contentsNo = contentsNo;
        this.chatListener = chatListener;
        // The WebSocket endpoint is the echo URL with "/websocket" appended, using the OkHttp
        // connection provider.
        this.client = Stomp.over(Stomp.ConnectionProvider.OKHTTP, Intrinsics.stringPlus(chatInfo.getChatEchoURL(), "/websocket"));
        this.gson = new GsonBuilder().create();
        this.chatPayloadSend = new ChatPayloadSend(chatToken, contentsNo, "", null, null);
        this.headers = new ArrayList<>();
        this.firstConnect = true;
        this.chatPayloadItem = new ChatPayloadItem();

    }

    public final void startBroadcast() {
        sendMessage(MessageType.BROAD_10.getType(), null, null);
    }

    public final void stopBroadcast() {
        sendMessage(MessageType.BROAD_90.getType(), null, null);
    }

    /**
     * The heartbeat is only sent if the client is connected; when it is not, the frame is dropped
     * and reconnect rebuilds the connection instead.
     */
    public final void sendHeartbeat() {
        sendMessage(MessageType.HRTBT_10.getType(), null, null);
        reconnect();
    }

    // Re-establishes the connection when the client is no longer connected.
    private final void reconnect() {
        if (this.client != null) {
            if (!this.client.isConnected()) {
                // Without this clear, connect would add a second userKey and chatToken header pair
                // on every reconnect.
                headers.clear();
                this.client.disconnect();
                this.connect();
            }
        }
    }

    /**
     * Routes a decoded payload to the listener by its msgTpCd; CHNL_10 and CHNL_90 share
     * onChannel, and any unmatched code is ignored after logging.
     */
    private final void dispatchReceived(ChatPayloadBody chatPayload) {

        AppUtils.logDebug(Intrinsics.stringPlus("chatReceive msgTpcd : ", chatPayload));

        String msgTpCd = chatPayload.getMsgTpCd();

        if (Intrinsics.areEqual(msgTpCd, MessageType.TALK_10.getType())) {
            this.getChatListener().onTalk(chatPayload);

        } else if (Intrinsics.areEqual(msgTpCd, MessageType.CHNL_10.getType()) || Intrinsics.areEqual(msgTpCd, MessageType.CHNL_90.getType())) {
            this.getChatListener().onChannel(chatPayload);

        } else if (Intrinsics.areEqual(msgTpCd, MessageType.CNT_10.getType())) {
            this.getChatListener().onContents(chatPayload);

        } else if (Intrinsics.areEqual(msgTpCd, MessageType.LIVE_10.getType())) {
            this.getChatListener().onLive10(chatPayload);

        } else if (Intrinsics.areEqual(msgTpCd, MessageType.LIVE_20.getType())) {
            this.getChatListener().onLive20(chatPayload);

        } else if (Intrinsics.areEqual(msgTpCd, MessageType.LIVE_30.getType())) {
            this.getChatListener().onLive30(chatPayload);

        } else if (Intrinsics.areEqual(msgTpCd, MessageType.LIVE_40.getType())) {
            this.getChatListener().onLive40(chatPayload);

        } else if (Intrinsics.areEqual(msgTpCd, MessageType.TKN_10.getType())) {

            ChatPayloadSend outSend = this.chatPayloadSend;

            String newChatTokenVl = chatPayload.getNewChatToken();
            if (newChatTokenVl != null) {
                // The stored token is swapped only when it matches the payload's old token; e.g.
                // stored "A", old "A", new "B" gives "B", but stored "C" stays "C". The listener
                // is told either way once a new token is present.
                outSend.setChatToken(!Intrinsics.areEqual(outSend.getChatToken(), chatPayload.getOldChatToken()) ? outSend.getChatToken() : newChatTokenVl);
                this.getChatListener().onTokenUpdate(chatPayload);
            }
        } else if (Intrinsics.areEqual(msgTpCd, MessageType.BROAD_10.getType())) {
            this.getChatListener().onBroadcastStart();

        } else if (Intrinsics.areEqual(msgTpCd, MessageType.BROAD_90.getType())) {
            this.getChatListener().onBroadcastEnd(chatPayload);
        }
    }


    /**
     * Mutates the shared payload and serializes it before checking the connection, so a send while
     * disconnected is logged and then dropped with no queueing or error callback.
     */
    private final void sendMessage(String msgTpCd, String msgDscr, ChatPayloadItem msgItem) {
        ChatPayloadSend payloadSend = this.chatPayloadSend;

        payloadSend.setMsgItem(msgItem);
        payloadSend.setMsgTpCd(msgTpCd);
        payloadSend.setMsgDscr(msgDscr);

        String sendMsg = this.gson.toJson(payloadSend);
        AppUtils.logDebug(Intrinsics.stringPlus("send Msg : ", sendMsg));
        if (this.client != null) {
            if (this.client.isConnected()) {
                // Only the path of the send URL is used as the STOMP destination.
                String path = this.toPath(this.chatInfo.getChatSendURL());
                AppUtils.logDebug(Intrinsics.stringPlus("chatSendURL : ", path));

                Disposable disposable = RxSchedulersKt.applyCompletableSchedulers(this.client.send(path, sendMsg)).subscribe(() -> onSendSuccess(), error -> onSendError(error));

                this.getChatListener().addDisposable(disposable);

            }
        }
    }

    /**
     * Order matters: headers are built, both heartbeats are set to 1000 ms, the lifecycle and
     * topic streams are subscribed, and only then is connect called with the headers.
     */
    public final void connect() {


        this.headers.add(new StompHeader("userKey", this.chatInfo.getUserKey()));
        this.headers.add(new StompHeader("chatToken", this.chatToken));
        if (this.client != null) {
            this.client.withClientHeartbeat(1000).withServerHeartbeat(1000);

            AppUtils.logDebug("Stomp connection opened 123213213123123");
            this.getChatListener().onConnecting();

            // doOnNext, doOnError and doOnComplete only log; the subscribe callbacks handle
            // lifecycle events and subscription errors.
            Disposable dispLifecycle = RxSchedulersKt.applySingleSchedulers(this.client.lifecycle())
                    .doOnNext(frame -> onNextFrame(frame))
                    .doOnError(error -> onFrameError(error))
                    .doOnComplete(() -> onComplete())
                    .subscribe(frame -> onLifecycleEvent(this, client, frame), error -> onSubscribeError(error));

            getChatListener().addDisposable(dispLifecycle);
            subscribeTopic(client);
            client.connect(headers);
        }


    }

    /**
     * Subscribes to the path part of the subscribe URL; each received frame goes through
     * onTopicMessage and then dispatchReceived.
     */
    private final void subscribeTopic(StompClient stompClient) {
        String subscribePath = toPath(chatInfo.getChatSubscribeURL());
        AppUtils.logDebug(Intrinsics.stringPlus("subscribeUrl : ", subscribePath));

        Flowable<StompMessage> topicFlow = stompClient.topic(subscribePath);

        Disposable dispTopic = RxSchedulersKt.applySingleSchedulers(topicFlow).subscribe(topicMessage -> onTopicMessage(this, topicMessage), error -> onTopicError(error));


        chatListener.addDisposable(dispTopic);
    }


    public final void sendTalk(String msgDscr) {
        sendMessage(MessageType.TALK_10.getType(), msgDscr, null);
    }

    /**
     * The listener gets onConnecting even when the client is already disconnected and nothing else
     * happens.
     */
    public final void disconnect() {
        this.chatListener.onConnecting();
        if (this.client != null) {
            if (!this.client.isConnected()) return;
            this.client.disconnect();
        }
    }

    /**
     * Sends a LIVE_10 message whose item carries only the product id; prodId must not be null.
     */
    public final void sendLive10(String prodId) {
        Intrinsics.checkNotNullParameter(prodId, "prodId");
        AppUtils.logDebug(Intrinsics.stringPlus("chatManager sendChatLive10? " , prodId));


        ChatPayloadItem mOutChatPayloadItem = this.chatPayloadItem;
        mOutChatPayloadItem.clear();
        mOutChatPayloadItem.setProdId(prodId);
        this.sendMessage(MessageType.LIVE_10.getType(), null, mOutChatPayloadItem);
    }

    /**
     * Sends a LIVE_20 message whose item carries only the event-show flag.
     */
    public final void sendLive20(String eventShowYn) {
        Intrinsics.checkNotNullParameter(eventShowYn, "eventShowYn");
        ChatPayloadItem mOutChatPayloadItem = this.chatPayloadItem;
        mOutChatPayloadItem.clear();
        mOutChatPayloadItem.setEventShowYn(eventShowYn);
        this.sendMessage(MessageType.LIVE_20.getType(), null, mOutChatPayloadItem);
    }

    /**************************     EVENT LISTENER     **************************/


    public final ChatListener getChatListener() {
        return this.chatListener;
    }

    private static final void onNextFrame(LifecycleEvent frame) {
        AppUtils.logDebug(Intrinsics.stringPlus("doOnNext:", frame));
    }

    private static final void onFrameError(Throwable error) {
        AppUtils.logDebug(Intrinsics.stringPlus("doOnError:", error));
    }

    private static final void onComplete() {
        AppUtils.logDebug("complete");
    }

    private static final void onSendSuccess() {
        AppUtils.logDebug( "STOMP echo send successfully");
    }

    private static final void onSendError(Throwable error) {
        AppUtils.logDebug(Intrinsics.stringPlus("Error send STOMP echo ", error));
    }


    /**
     * Maps lifecycle events to actions. Only OPENED acts beyond logging, and only on the first
     * open. A null event type is ignored, and types not listed fall through with no effect.
     */
    private static final void onLifecycleEvent(StompChatManager manager, StompClient client, LifecycleEvent event) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(client, "$this_run");

        LifecycleEvent.Type eventType = event.getType();
        if (eventType == null) {
            return;
        }

        switch (eventType) {
            case OPENED:
                AppUtils.logDebug("Stomp connection opened");
                if (manager.firstConnect) {
                    manager.getChatListener().onConnected();
                    manager.firstConnect = false;
                }
                break;

            case ERROR:
                AppUtils.logDebug(Intrinsics.stringPlus("Stomp connection error ", event.getException()));
                break;
            case CLOSED:
                AppUtils.logDebug(Intrinsics.stringPlus("Stomp connection closed 5555 ",client.isConnected()));
                break;
            case FAILED_SERVER_HEARTBEAT:
                AppUtils.logDebug("Stomp failed server heartbeat");
                break;
        }
    }

    private static final void onSubscribeError(Throwable error) {
        AppUtils.logDebug(Intrinsics.stringPlus("Error on subscribe topic " ,error));
    }


    private static final void onTopicMessage(StompChatManager manager, StompMessage topicMessage) {
        Intrinsics.checkNotNullParameter(manager, "this$0");

        AppUtils.logDebug(Intrinsics.stringPlus("Received : ",topicMessage.getPayload()));

        // Payloads wrapped with headers and body carry the message in their body.
        ChatPayloadBody chatPayload;
        // A case-sensitive substring test on the raw text: if both "headers" and "body" appear
        // anywhere, the text is parsed as a ChatPayloadResponse and its body is used; otherwise
        // the text is parsed as a ChatPayloadBody.
        if (StringsKt.contains(topicMessage.getPayload(), "headers", false) && StringsKt.contains(topicMessage.getPayload(), "body", false)) {
            chatPayload = manager.gson.fromJson(topicMessage.getPayload(), ChatPayloadResponse.class).getBody();
        } else {
            chatPayload = manager.gson.fromJson(topicMessage.getPayload(), ChatPayloadBody.class);
        }

        // Throws if parsing produced null, so dispatchReceived always gets a payload object.
        Intrinsics.checkNotNullExpressionValue(chatPayload, "chatPayload");
        manager.dispatchReceived(chatPayload);
    }

    private static final void onTopicError(Throwable error) {
        AppUtils.logDebug(Intrinsics.stringPlus("Error on subscribe topic ", error));
    }

    /**
     * Reduces a full URL to its path, dropping scheme, host and query, to form STOMP destinations.
     */
    private final String toPath(String str) {

        AppUtils.logDebug(Intrinsics.stringPlus("str : ",str));

        return Uri.parse(str).getPath();
    }

}
