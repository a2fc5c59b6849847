/*
 * Callback contract through which the STOMP chat manager reports connection progress and each
 * decoded incoming message type. It also hands over the manager's Rx subscriptions, which the
 * implementer then disposes of within its own lifecycle.
 */
package com.zenridor.shillaLive.view.chat.stomp;

import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody;

import io.reactivex.disposables.Disposable;

public interface ChatListener {
    void addDisposable(Disposable disposable);
    void onConnected();
    void onConnecting();
    void onChannel(ChatPayloadBody chatPayloadBody);
    void onBroadcastStart();
    void onContents(ChatPayloadBody chatPayloadBody);
    void onLive10(ChatPayloadBody chatPayloadBody);
    void onLive20(ChatPayloadBody chatPayloadBody);
    void onLive30(ChatPayloadBody chatPayloadBody);
    void onLive40(ChatPayloadBody chatPayloadBody);
    void onTalk(ChatPayloadBody chatPayloadBody);
    void onTokenUpdate(ChatPayloadBody chatPayloadBody);
    void onBroadcastEnd(ChatPayloadBody chatPayloadBody);
}
