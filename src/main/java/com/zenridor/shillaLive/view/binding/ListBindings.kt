/*
 * Data-binding adapters for the live broadcast screen. They feed product and chat lists into
 * RecyclerViews, colour chat names by role, show or hide the chat input together with the
 * keyboard, and turn nullable strings and counts into text or visibility. The list adapters create
 * a ProductAdapter or ChatAdapter on the first call (for products, the first call that has items).
 * Later calls only replace that adapter's items, so listeners and layout managers set up at
 * creation carry over to later bindings.
 */
@file:JvmName("ListBindings")

package com.zenridor.shillaLive.view.binding

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenridor.shillaLive.R
import com.zenridor.shillaLive.ext.NumberFormatKt
import com.zenridor.shillaLive.model.network.domain.ProdInfo
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody
import com.zenridor.shillaLive.utlis.AppUtils
import com.zenridor.shillaLive.utlis.UserRole

@BindingAdapter("list_visible", "prodInfoList", requireAll = true)
fun setProdList(recyclerView: RecyclerView, vm: LiveBroadcastViewModel, items: List<ProdInfo>) {
    AppUtils.logDebug("setAdapter Prod Adapter")

    // With no adapter yet, an empty list creates nothing. Once an adapter exists, an empty list is
    // still passed on so the old items are cleared.
    if(items.isEmpty() && recyclerView.adapter == null) {
        return
    }

    // Writes positions into the caller's objects in place, so each item's position matches its
    // index in the list just bound.
    items.forEachIndexed { index, obj ->
        obj.position = index
    }

    val adapter = recyclerView.adapter

    if (adapter == null) {
        val newAdapter = ProductAdapter(ArrayList(items), vm)
        recyclerView.adapter = newAdapter
    } else {
        if(adapter is ProductAdapter) {
            // An adapter of any other type is left untouched.
            adapter.setItems(ArrayList(items))
        }
    }
}

@BindingAdapter("android:chatList")
fun setChatList(recyclerView: RecyclerView, items: List<ChatPayloadBody>) {
    // Only the variable from the call that creates the adapter is kept, because both listeners
    // below capture it. Later calls create a fresh variable that nothing reads.
    var autoScroll = true

    val adapter = recyclerView.adapter
    if (adapter == null) {
        // Sorting by descending msgSeqno puts the newest message at index 0, and the reversed
        // layout draws index 0 at the bottom. For example, seqnos 3, 1, 2 become [3, 2, 1], with 3
        // shown lowest.
        val newAdapter = ChatAdapter(ArrayList(items.sortedByDescending { it.msgSeqno }))
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, true)
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = newAdapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    autoScroll = false // 드래그가 발생하면 데이터 갱신시 스크롤 하단 이동을 막음
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A settle or idle that ends away from the bottom leaves autoScroll false, so
                    // updates do not pull the reader away from older messages.
                    if (!recyclerView.canScrollVertically(1)) {
                        autoScroll = true // 스크롤이 최하단인 경우 새로 갱신되면 자동 하단이동
                    }
                }
            }
        })

        // 현재 스크롤의 위치에 따라 리스트를 항상 하단으로 스크롤한다.
        newAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if(autoScroll) {
                    // Position 0 is the newest message, which sits at the bottom in this reversed
                    // layout.
                    recyclerView.scrollToPosition(0)
                }
            }
        })

    } else {
        if(adapter is ChatAdapter) {
            adapter.setItems(ArrayList(items.sortedByDescending { it.msgSeqno }))
        }
    }
}

@BindingAdapter("chatUserRole")
fun setUserRoleColor(txtView: TextView, chatUserRoleCode: String?){
    chatUserRoleCode?.let{
        // A role code not among these four leaves the colour the view already had, which matters
        // when the view is reused for another row.
        when(chatUserRoleCode){
            UserRole.ADMIN.label -> {
                txtView.setTextColor(Color.parseColor("#5DFF83"))
            }
            UserRole.CREATOR.label -> {
                txtView.setTextColor(Color.parseColor("#FFFA76"))
            }
            UserRole.MANAGER.label -> {
                txtView.setTextColor(Color.parseColor("#89F8FF"))
            }
            UserRole.USER.label -> {
                txtView.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }
}

@BindingAdapter("chatLayout_visible")
fun toggleChatInput(view: RelativeLayout, isToggle: Boolean) {
    view.visibility = (if (isToggle) View.VISIBLE else View.GONE)

    val imm = view.rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The layout must contain edit_txt_chat, because the next lines use the result without a null
    // check.
    val editChatInput = view.findViewById<EditText>(R.id.edit_txt_chat);

    // 키보드 메뉴를 올리지 않는 경우 허용
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        editChatInput.showSoftInputOnFocus = true
    }

    if(isToggle) {
        // Shows the keyboard first and then focuses the input so typing goes to the chat field.
        // Hiding uses the input's window token.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        editChatInput.requestFocus()
    } else {
        imm.hideSoftInputFromWindow(editChatInput.windowToken, 0)
    }
}

@BindingAdapter("speakerRecogntionAccuracy")
fun setFormattedText(txt: TextView, recogntionAccuracy: String?) {
    recogntionAccuracy?.let {
        // A null value leaves the previous text in place instead of clearing it.
        txt.text = NumberFormatKt.wrapInParentheses(it)
    }
}

@BindingAdapter("speakerRecogntionAccuracyAlt")
fun setAltFormattedText(txt: TextView, recogntionAccuracy: String?) {
    recogntionAccuracy?.let {
        txt.text = NumberFormatKt.formatPercent(it)
    }
}

@BindingAdapter("android:prodListLayoutVisible")
fun setProdListVisible(itemView: View, visible: Boolean) {
    AppUtils.logDebug("setProdListLayoutVisible visible : ${visible} ")
    itemView.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("prodTotalText")
fun setProdTotalText(textView: TextView, totalCount: Int) {
    AppUtils.logDebug("setProdTotalPlus text : $totalCount")
    // Appends the counter suffix directly to the number, for example 5 becomes "5개".
    textView.text = "${totalCount}개"
}

@BindingAdapter("prodTotalPlusText")
fun setProdTotalPlusText(textView: TextView, totalCount: Int) {
    AppUtils.logDebug("setProdTotalPlus text : $totalCount")
    textView.text = "${totalCount}+"
}

@BindingAdapter("prodListSelection")
fun selectProdPosition(recyclerView: RecyclerView, position: Int) {
    // A negative position means there is no selection and is ignored.
    if(position < 0) {
        return
    }

    val adapter = recyclerView.adapter
    // Also skips the selection when the product list has not been bound yet.
    if(adapter == null || adapter !is ProductAdapter) {
       return
    }

    adapter.selectProduct(position)
}


@BindingAdapter("setTextOrHide")
fun setTextOrHide(txt: TextView, text: String?) {
    if (text == null) {
        txt.visibility = View.GONE
    } else {
        txt.text = text
        txt.visibility = View.VISIBLE
    }
}

@BindingAdapter("setViewHiddenIfEmpty")
fun setViewHiddenIfEmpty(view: View, text: String?) {
    // Null and "" are both treated as empty and hide the view without keeping its space.
    val visibility = if (text == null || text.isEmpty()) View.GONE else View.VISIBLE
    view.visibility = visibility
}

@BindingAdapter("setViewInvisibleIfEmpty")
fun setViewInvisibleIfEmpty(view: View, text: String?) {
    // Unlike the GONE variant above, INVISIBLE keeps the view's space in the layout.
    val visibility = if (text == null || text.isEmpty()) View.INVISIBLE else View.VISIBLE
    view.visibility = visibility
}

@BindingAdapter("isOn")
fun setToggleImage(view: ImageView, isOn: String?) {
    isOn?.let {
        // Only the exact string "Y" shows the on image. Any other non-null value shows off, and
        // null leaves the image unchanged.
        val resId = if (isOn == "Y") R.drawable.btn_toggle_on else R.drawable.btn_toggle_off
        view.setImageResource(resId)
    } ?: return
}
