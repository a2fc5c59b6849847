/*
 * Abstract data-binding base that holds the ChatPayloadBody variable. Concrete bindings such as
 * ChatItemBinding implement setChatPayload to store it and refresh their views.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody;

public abstract class ChatPayloadBinding extends ViewDataBinding {

    protected ChatPayloadBody chatPayload;

    protected ChatPayloadBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setChatPayload(ChatPayloadBody chatPayload);
}
