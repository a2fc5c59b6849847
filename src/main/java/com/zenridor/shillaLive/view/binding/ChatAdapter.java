/*
 * Shows chat messages in a list, with one layout for every row and no view model attached. Each
 * holder binds its row by reading the message at its position from the adapter's list.
 */
package com.zenridor.shillaLive.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.base.BaseListAdapter;
import com.zenridor.shillaLive.binding.ChatPayloadBinding;
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody;
import com.zenridor.shillaLive.view.BaseViewHolder;

import java.util.List;

public final class ChatAdapter extends BaseListAdapter<ChatPayloadBody, LiveBroadcastViewModel> {

    public ChatAdapter(List<ChatPayloadBody> list) {
        // No extra value is passed, since rows need only the message.
        super(list, null);
    }

    public final class ChatViewHolder extends BaseViewHolder<ChatPayloadBinding> implements BaseListAdapter.ItemBinder<ChatPayloadBody> {

        public ChatViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ChatPayloadBody data, int position) {
            getBinding().setChatPayload(ChatAdapter.this.getItems().get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View inflate, int viewType) {
        return new ChatViewHolder(inflate);
    }

    @Override
    protected int getItemType(int position,ChatPayloadBody chatPayloadBody) {
        // Every position returns the same layout, so createViewHolder ignores viewType.
        return R.layout.item_chat_recycler_view;
    }
}
