/*
 * Binds one chat message to a row that holds a name text and a message text. Setting a payload
 * marks a dirty bit and schedules a rebind. executeBindings then copies the payload's name,
 * message and author code into the views and colours both texts by that code. Dirty bits are read
 * and reset under the object's lock, so a change made during binding is kept for the next pass.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody;
import com.zenridor.shillaLive.view.binding.ListBindings;

public class ChatItemBinding extends ChatPayloadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit value 1 marks a new payload and bit value 2 marks invalidateAll; executeBindings acts
     * when either bit is set.
     */
    private long mDirtyFlags;

    private final LinearLayout chatRoot;

    private final TextView chatNameText;

    private final TextView chatMessageText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three tagged views, with no included layouts and no views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private ChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.chatRoot = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the view while mapping.
        this.chatRoot.setTag(null);
        this.chatNameText = (TextView) bindings[1];
        this.chatNameText.setTag(null);
        this.chatMessageText = (TextView) bindings[2];
        this.chatMessageText.setTag(null);
        this.setRootTag(root);
        // Forces a first binding pass even before any payload has been set.
        this.invalidateAll();
    }

    @Override
    public void setChatPayload(ChatPayloadBody chatPayload) {
        this.chatPayload = chatPayload;

        synchronized (this) {
            // ORs in bit 1 instead of assigning, so a pending invalidateAll bit is kept.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChatPayloadBody chatPayload = this.chatPayload;
        String chatNameValue = null;
        String msgDscrValue = null;
        String authCdValue = null;
        // For example, after invalidateAll the flags are 2, and 2 & 3 = 2, so every view rebinds.
        // With a null payload, the texts get null and setUserRoleColor gets a null author code.
        long dirtyFlagsForChatPayload = dirtyFlags & 3L;
        if (dirtyFlagsForChatPayload != 0L) {
            if (chatPayload != null) {
                msgDscrValue = chatPayload.getMsgDscr();
                authCdValue = chatPayload.getAuthCd();
                chatNameValue = chatPayload.getChatName();
            }
        }

        if (dirtyFlagsForChatPayload != 0L) {
            TextViewBindingAdapter.setText(this.chatNameText, chatNameValue);
            ListBindings.setUserRoleColor(this.chatNameText, authCdValue);
            TextViewBindingAdapter.setText(this.chatMessageText, msgDscrValue);
            ListBindings.setUserRoleColor(this.chatMessageText, authCdValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
