/*
 * Binds a live-broadcast screen layout to a LiveBroadcastViewModel. The constructor maps 45 view
 * slots from the inflated root, and executeBindings copies the view model's observable values into
 * those views and into four included child bindings. Changes come in through onFieldChange, which
 * sends each of 22 local field ids to a handler that sets one bit in mDirtyFlags. setViewModel
 * sets bit 22 and invalidateAll sets bit 23, and both end by asking for a rebind. A binding pass
 * takes and clears the flags under the instance lock, re-registers observers for each dirty
 * source, reads values with null-safe defaults and updates only the views whose mask matches.
 * Clicks on the share image and the event toggle reach onItemClick through two ClickHandler
 * instances, which forward them to the view model.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pedro.rtplibrary.view.OpenGlView;
import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.ext.ViewExtKt;
import com.zenridor.shillaLive.click.ClickHandler;
import com.zenridor.shillaLive.model.network.domain.EventInfo;
import com.zenridor.shillaLive.model.network.domain.FeedbackInfo;
import com.zenridor.shillaLive.model.network.domain.LiveInfo;
import com.zenridor.shillaLive.model.network.domain.ProdInfo;
import com.zenridor.shillaLive.model.network.domain.chat.chatpayload.ChatPayloadBody;
import com.zenridor.shillaLive.model.network.response.LiveSendInfoResponse;
import com.zenridor.shillaLive.utlis.ObservableValue;
import com.zenridor.shillaLive.view.binding.ListBindings;
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;
import com.zenridor.shillaLive.view.broadcastfinish.TextViewBindings;

import java.util.ArrayList;

/**
 * Implements ClickHandler.ClickCallback so the two listeners built in the constructor can call
 * back into onItemClick with their source ids 1 and 2.
 */
public class LiveBroadcastBinding extends LiveRoomBinding implements ClickHandler.ClickCallback {
   /**
    * Built once in the static block. For the views at slots 6, 20, 22 and 23 it names the included
    * layout and the slot, 27 to 30, where that child binding is stored.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps resource ids to slots 31 to 44 for views that mapBindings finds by id rather than by
    * tag.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Forwards to onItemClick with source id 2 and is attached to shareImage.
    */
   private final View.OnClickListener mCallback2;
   /**
    * Forwards to onItemClick with source id 1 and is attached to btnEventToggle.
    */
   private final View.OnClickListener mCallback1;
   // One bit per observed field (bits 0-21), bit 22 for the view model, bit 23 for a full rebind.
   private long mDirtyFlags = -1L;
   /**
    * These fields hold views from mapped slots that the parent binding has no field for, and their
    * tags are cleared in the constructor like the rest.
    */
   private final LinearLayout mLayoutBody;
   private final TextView mCartCountText;
   private final TextView mTitleText;
   private final ProdListBaseBinding mProdListInclude;
   private final ImageView mCameraIcon;
   private final RelativeLayout mCameraLayout;
   private final TextView mLiveCountText;
   private final TextView mViewCountText;

   /**
    * mapBindings walks the inflated root into a 45-entry array using sIncludes and sViewsWithIds,
    * and the private constructor then casts each entry to its view type.
    */
   public LiveBroadcastBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
   }

   private LiveBroadcastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes 22 to the parent as the number of local observable slots, which matches field ids 0
      // to 21 in onFieldChange. Each cast must match the view type at that slot in the layout, or
      // inflation fails with a ClassCastException.
      super(bindingComponent, root, 22, (ImageView)bindings[32], (ImageView)bindings[43], (ImageView)bindings[19], (ImageView)bindings[44], (ImageView)bindings[2], (ImageView)bindings[33], (ImageView)bindings[3], (RelativeLayout)bindings[38], (RelativeLayout)bindings[0], (EditText)bindings[41], (RelativeLayout)bindings[35], (ImageView)bindings[37], (LottieAnimBaseBinding)bindings[30], (FrameLayout)bindings[20], (LinearLayout)bindings[42], (LinearLayout)bindings[39], (LinearLayout)bindings[40], (LinearLayout)bindings[14], (RelativeLayout)bindings[21], (LinearLayout)bindings[16], (EventInfoBinding)bindings[27], (LinearLayout)bindings[23], (ProdDetailBaseBinding)bindings[28], (RelativeLayout)bindings[24], (LinearLayout)bindings[36], (LinearLayout)bindings[34], (TextView)bindings[5], (RelativeLayout)bindings[4], (RelativeLayout)bindings[6], (TextView)bindings[7], (TextView)bindings[12], (ProgressBar)bindings[11], (RelativeLayout)bindings[22], (RecyclerView)bindings[18], (OpenGlView)bindings[31], (ImageView)bindings[13], (TextView)bindings[17]);
      // Clears the mapping tag on each bound view once the view is held in a field.
      this.shareImage.setTag(null);
      this.btnBroadStart.setTag(null);
      this.btnBroadStartTest.setTag(null);
      this.chatLayout.setTag(null);
      // Registers the included binding as a child of this one. The same is done for
      // eventInfoLayout, stubLayout and mProdListInclude below.
      this.setContainedBinding(this.liveInfoLayout);
      this.contentFrame.setTag(null);
      this.layoutChat.setTag(null);
      this.priceLayout.setTag(null);
      this.cartLayout.setTag(null);
      this.setContainedBinding(this.eventInfoLayout);
      this.productLayout.setTag(null);
      this.setContainedBinding(this.stubLayout);
      this.chatRoomLayout.setTag(null);
      this.titleText.setTag(null);
      this.bottomSheet.setTag(null);
      this.overlayLayout.setTag(null);
      this.timeText.setTag(null);
      this.viewerCountText.setTag(null);
      this.loadingBar.setTag(null);
      // Slots 1, 8, 9, 10, 15, 25 and 26 are cast here, and slot 29 is an included binding,
      // because the parent binding has no field for them.
      this.mLayoutBody = (LinearLayout)bindings[1];
      this.mLayoutBody.setTag(null);
      this.mCartCountText = (TextView)bindings[10];
      this.mCartCountText.setTag(null);
      this.mTitleText = (TextView)bindings[15];
      this.mTitleText.setTag(null);
      this.mProdListInclude = (ProdListBaseBinding)bindings[29];
      this.setContainedBinding(this.mProdListInclude);
      this.mCameraIcon = (ImageView)bindings[25];
      this.mCameraIcon.setTag(null);
      this.mCameraLayout = (RelativeLayout)bindings[26];
      this.mCameraLayout.setTag(null);
      this.mLiveCountText = (TextView)bindings[8];
      this.mLiveCountText.setTag(null);
      this.mViewCountText = (TextView)bindings[9];
      this.mViewCountText.setTag(null);
      this.errorLayout.setTag(null);
      this.chatList.setTag(null);
      this.btnEventToggle.setTag(null);
      this.nameText.setTag(null);
      // Tags the root view with this binding so the binding can be found from the view later.
      this.setRootTag(root);
      // The ids 1 and 2 are the only values onItemClick acts on.
      this.mCallback1 = new ClickHandler(this, 1);
      this.mCallback2 = new ClickHandler(this, 2);
      // Sets the full-rebind bit and requests the first pass. The click listeners are only
      // attached in a pass where that bit is set.
      this.invalidateAll();
   }

   /**
    * Stores the view model, then sets bit 22 (4194304). Every update mask in executeBindings
    * includes this bit, so a new view model re-reads all the sources, re-registers their observers
    * and is handed to the included bindings.
    */
   @Override
   public void setViewModel(LiveBroadcastViewModel viewModel) {
      this.viewModel = viewModel;
      // Uses the same lock that executeBindings takes when it reads and clears the flags, so a bit
      // set here is not lost between the read and the reset.
      synchronized(this) {
         this.mDirtyFlags |= 4194304L;
      }

      this.notifyPropertyChanged(3);
      // Schedules a binding pass rather than running executeBindings here.
      super.requestRebind();
   }

   /**
    * Called when an observed source reports a change. localFieldId is the slot used in
    * updateLiveDataRegistration and picks the handler, which sets bit 1 << localFieldId. For
    * example, a ProdInfo change arrives as id 13 and sets 8192. Ids 7, 10 and 15 are passed
    * included binding objects rather than view model values.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeProgressMax((ObservableValue)object, fieldId);
      case 1:
         return this.onChangeChatEnabledFlag((ObservableValue)object, fieldId);
      case 2:
         return this.onChangeCartCount((ObservableValue)object, fieldId);
      case 3:
         return this.onChangeProgress((ObservableValue)object, fieldId);
      case 4:
         return this.onChangeChatList((ObservableValue)object, fieldId);
      case 5:
         return this.onChangeLiveSendInfo((MutableLiveData)object, fieldId);
      case 6:
         return this.onChangeLiveStartedFlag((ObservableValue)object, fieldId);
      case 7:
         return this.onChangeEventImgInclude((EventInfoBinding)object, fieldId);
      case 8:
         return this.onChangeSubtitleText((ObservableValue)object, fieldId);
      case 9:
         return this.onChangeRemainTime((ObservableValue)object, fieldId);
      case 10:
         return this.onChangeProdDetail((ProdDetailBaseBinding)object, fieldId);
      case 11:
         return this.onChangeFinishFlag((ObservableValue)object, fieldId);
      case 12:
         return this.onChangeNetworkFlag((ObservableValue)object, fieldId);
      case 13:
         return this.onChangeProdInfo((MutableLiveData)object, fieldId);
      case 14:
         return this.onChangeStepIdleFlag((ObservableValue)object, fieldId);
      case 15:
         return this.onChangeLottieInclude((LottieAnimBaseBinding)object, fieldId);
      case 16:
         return this.onChangeEventInfo((MutableLiveData)object, fieldId);
      case 17:
         return this.onChangeEventTitle((ObservableValue)object, fieldId);
      case 18:
         return this.onChangeTitleText((ObservableValue)object, fieldId);
      case 19:
         return this.onChangeBottomText((ObservableValue)object, fieldId);
      case 20:
         return this.onChangeBroadcastVisible((ObservableValue)object, fieldId);
      case 21:
         return this.onChangeCameraReverseFlag((ObservableValue)object, fieldId);
      // An unknown id returns false, so no rebind follows.
      default:
         return false;
      }
   }

   /**
    * Passes the owner on to all four included bindings, so the LiveData inside them is observed
    * with the same lifecycle as this binding's own.
    */
   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.eventInfoLayout.setLifecycleOwner(lifecycleOwner);
      this.stubLayout.setLifecycleOwner(lifecycleOwner);
      this.mProdListInclude.setLifecycleOwner(lifecycleOwner);
      this.liveInfoLayout.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Checks this binding's flags first under the lock, then each included binding in turn. Any
    * non-zero flag or pending child returns true.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Children are checked in the same order they are invalidated and executed.
      if (this.eventInfoLayout.hasPendingBindings()) {
         return true;
      } else if (this.stubLayout.hasPendingBindings()) {
         return true;
      } else if (this.mProdListInclude.hasPendingBindings()) {
         return true;
      } else if (this.liveInfoLayout.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Replaces the flags with bit 23 (8388608) instead of ORing into them. Every mask includes bit
    * 23, so the next pass reads every source and also reattaches the click listeners.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8388608L;
      }

      // Children are invalidated as well, so their views refresh in the same pass.
      this.eventInfoLayout.invalidateAll();
      this.stubLayout.invalidateAll();
      this.mProdListInclude.invalidateAll();
      this.liveInfoLayout.invalidateAll();
      this.requestRebind();
   }

   /**
    * Routes by the id given to each ClickHandler: 2 calls onShareClick and 1 calls onEventClick.
    * Other ids, or a null view model, do nothing.
    */
   @Override
   public final void onItemClick(int sourceView, View viewObject) {
      if (sourceView != 1) {
         if (sourceView == 2) {
            LiveBroadcastViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onShareClick();
            }
         }
      } else {
         LiveBroadcastViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            // Passes the event LiveData's current value, which may be null if nothing has been
            // posted. Only a null LiveData object skips the call.
            LiveData eventInfo = viewModel.getEventInfo();
            if (eventInfo != null) {
               viewModel.onEventClick((EventInfo)eventInfo.getValue());
            }
         }
      }

   }

   /**
    * Each handler below reacts only to fieldId 0, the whole-object change, by setting its own bit
    * and returning true to ask for a rebind; other field ids return false. Local field 0 sets bit
    * 0, value 1, which executeBindings tests with mask 12582913 to refresh loadingBar's max.
    */
   private boolean onChangeProgressMax(ObservableValue<Integer> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 1 sets 2, which mask 12582914 tests to update btnBroadStartTest's selected state.
    */
   private boolean onChangeChatEnabledFlag(ObservableValue<Boolean> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 2 sets 4. Mask 12582916 then sets btnBroadStartTest's image level from the cart
    * count.
    */
   private boolean onChangeCartCount(ObservableValue<Integer> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 3 sets 8, so only loadingBar's progress is refreshed, through mask 12582920.
    */
   private boolean onChangeProgress(ObservableValue<Integer> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 4 sets 16, which drives the chatList update.
    */
   private boolean onChangeChatList(ObservableValue<ArrayList<ChatPayloadBody>> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 5 sets 32. This one bit covers the title text and the three count texts, which
    * all come from the same response.
    */
   private boolean onChangeLiveSendInfo(MutableLiveData<LiveSendInfoResponse> liveData, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 6 sets 64 for btnBroadStart's selected state.
    */
   private boolean onChangeLiveStartedFlag(ObservableValue<Boolean> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 7 sets 128. The outer mask 16743295 leaves out bits 7, 10 and 15, so a pass whose
    * only dirty bits are these skips the view model reads.
    */
   private boolean onChangeEventImgInclude(EventInfoBinding EventImgInclude, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 8 sets 256. The subtitle value updates both layoutChat's visibility and
    * mTitleText.
    */
   private boolean onChangeSubtitleText(ObservableValue<String> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 9 sets 512 for btnBroadStart's image level.
    */
   private boolean onChangeRemainTime(ObservableValue<Integer> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 10 sets 1024.
    */
   private boolean onChangeProdDetail(ProdDetailBaseBinding ProdDetail, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 11 sets 2048. The finish flag and its negation are both worked out in the same
    * block.
    */
   private boolean onChangeFinishFlag(ObservableValue<Boolean> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 12 sets 4096 for chatRoomLayout's visibility and mCameraIcon's state.
    */
   private boolean onChangeNetworkFlag(ObservableValue<Boolean> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 13 sets 8192. Apart from bits 22 and 23, it is the only bit that pushes ProdInfo
    * into stubLayout.
    */
   private boolean onChangeProdInfo(MutableLiveData<ProdInfo> liveData, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 14 sets 16384. bottomSheet and overlayLayout take opposite visibility from this
    * flag.
    */
   private boolean onChangeStepIdleFlag(ObservableValue<Boolean> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 15 sets 32768.
    */
   private boolean onChangeLottieInclude(LottieAnimBaseBinding LottieInclude, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32768L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 16 sets 65536. The event value feeds eventInfoLayout and btnEventToggle.
    */
   private boolean onChangeEventInfo(MutableLiveData<EventInfo> liveData, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 65536L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 17 sets 131072 for titleText.
    */
   private boolean onChangeEventTitle(ObservableValue<String> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 131072L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 18 sets 262144. cartLayout's visibility and nameText both follow the title value.
    */
   private boolean onChangeTitleText(ObservableValue<String> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 262144L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 19 sets 524288 for viewerCountText.
    */
   private boolean onChangeBottomText(ObservableValue<String> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 524288L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 20 sets 1048576 for errorLayout.
    */
   private boolean onChangeBroadcastVisible(ObservableValue<Boolean> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1048576L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 21 sets 2097152, the highest field bit, just below the view model bit 22.
    */
   private boolean onChangeCameraReverseFlag(ObservableValue<Boolean> value, int Field) {
      if (Field == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2097152L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Runs one binding pass. It takes a snapshot of the dirty bits, reads the view model sources
    * whose bits are set, then writes to views and children. Each mask is 12582912 (bits 22 and 23)
    * plus one field bit, so a source is read when its own value changed, when the view model was
    * replaced or when everything was invalidated.
    */
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Reading and zeroing the flags together means that a change reported while this pass runs
      // sets a fresh bit and causes another pass, instead of being cleared unseen.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once into a local, so the whole pass uses one view model even if setViewModel runs in
      // the meantime.
      LiveBroadcastViewModel viewModel = this.viewModel;
      boolean viewModelChatEnabledFlag;
      int sumviewCnt;
      int viewModelProgressMax;
      int viewModelCartCount;
      int viewModelProgress;
      int liveiconCnt;
      String title;
      ArrayList viewModelChatList;
      boolean viewModelLiveStartedFlag;
      String viewModelSubtitleText;
      String eventShowYn;
      EventInfo eventInfo;
      String evsignName;
      String viewModelEventTitle;
      String viewModelBottomText;
      boolean viewModelCameraReverseFlag;
      int sumcartCnt;
      boolean viewModelFinishFlag;
      int viewModelRemainTime;
      boolean viewModelStepIdleFlag;
      boolean viewModelNotStepIdleFlag;
      boolean viewModelBroadcastVisible;
      String viewModelTitleText;
      ProdInfo prodInfo;
      boolean viewModelNetworkFlag;
      boolean viewModelNotFinishFlag;
      // 16743295 is every bit from 0 to 23 except 7, 10 and 15. When none of those bits are set,
      // the else branch gives every value its default.
      if ((16743295L & dirtyFlags) != 0L) {
         // 12582913 is 12582912 + 1, that is bit 0 together with the view model and full-rebind
         // bits.
         if ((dirtyFlags & 12582913L) != 0L) {
            ObservableValue<Integer> observable;
            if (viewModel != null) {
               observable = viewModel.getProgressMax();
            } else {
               observable = null;
            }

            // Re-registering slot 0 moves the observer to the current view model's source, or
            // drops it when the source is null, so a replaced view model stops driving this view.
            this.updateLiveDataRegistration(0, observable);
            // safeUnbox turns a null value into 0, so an unset max becomes 0.
            viewModelProgressMax = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelProgressMax = 0;
         }

         if ((dirtyFlags & 12582914L) != 0L) {
            ObservableValue<Boolean> observable;
            if (viewModel != null) {
               observable = viewModel.getChatEnabledFlag();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(1, observable);
            viewModelChatEnabledFlag = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelChatEnabledFlag = false;
         }

         if ((dirtyFlags & 12582916L) != 0L) {
            ObservableValue<Integer> observable;
            if (viewModel != null) {
               observable = viewModel.getCartCount();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(2, observable);
            viewModelCartCount = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelCartCount = 0;
         }

         if ((dirtyFlags & 12582920L) != 0L) {
            ObservableValue<Integer> observable;
            if (viewModel != null) {
               observable = viewModel.getProgress();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(3, observable);
            viewModelProgress = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelProgress = 0;
         }

         if ((dirtyFlags & 12582928L) != 0L) {
            ObservableValue<ArrayList<ChatPayloadBody>> observable;
            if (viewModel != null) {
               observable = viewModel.getChatList();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(4, observable);
            // A null source or null value leaves the chat list null, and it is passed to
            // setChatList as it is.
            if (observable != null) {
               viewModelChatList = observable.getValue();
            } else {
               viewModelChatList = null;
            }
         } else {
            viewModelChatList = null;
         }

         // 12582944 adds bit 5 (32). One response gives four values.
         if ((dirtyFlags & 12582944L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.getLiveSendInfo();
            } else {
               liveData = null;
            }

            this.updateLiveDataRegistration(5, liveData);
            LiveSendInfoResponse response;
            if (liveData != null) {
               response = (LiveSendInfoResponse)liveData.getValue();
            } else {
               response = null;
            }

            LiveInfo liveInfo;
            FeedbackInfo feedbackInfo;
            // A null at any step (response, liveInfo or feedbackInfo) gives a null title and zero
            // counts. For example, a response with live info but no feedback info still shows its
            // title, with all three counts at 0.
            if (response != null) {
               liveInfo = response.getLiveInfo();
               feedbackInfo = response.getFeedbackInfo();
            } else {
               feedbackInfo = null;
               liveInfo = null;
            }

            if (liveInfo != null) {
               title = liveInfo.getTitle();
            } else {
               title = null;
            }

            if (feedbackInfo != null) {
               sumcartCnt = feedbackInfo.getSumcartCnt();
               sumviewCnt = feedbackInfo.getSumviewCnt();
               liveiconCnt = feedbackInfo.getLiveiconCnt();
            } else {
               liveiconCnt = 0;
               sumcartCnt = 0;
               sumviewCnt = 0;
            }
         } else {
            liveiconCnt = 0;
            title = null;
            sumcartCnt = 0;
            sumviewCnt = 0;
         }

         if ((dirtyFlags & 12582976L) != 0L) {
            ObservableValue<Boolean> observable;
            if (viewModel != null) {
               observable = viewModel.getLiveStartedFlag();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(6, observable);
            viewModelLiveStartedFlag = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelLiveStartedFlag = false;
         }

         if ((dirtyFlags & 12583168L) != 0L) {
            ObservableValue<String> observable;
            if (viewModel != null) {
               observable = viewModel.getSubtitleText();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(8, observable);
            if (observable != null) {
               viewModelSubtitleText = observable.getValue();
            } else {
               viewModelSubtitleText = null;
            }
         } else {
            viewModelSubtitleText = null;
         }

         if ((dirtyFlags & 12583424L) != 0L) {
            ObservableValue<Integer> observable;
            if (viewModel != null) {
               observable = viewModel.getRemainTime();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(9, observable);
            viewModelRemainTime = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelRemainTime = 0;
         }

         // 12584960 adds bit 11 (2048).
         if ((dirtyFlags & 12584960L) != 0L) {
            ObservableValue<Boolean> observable;
            if (viewModel != null) {
               observable = viewModel.getFinishFlag();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(11, observable);
            viewModelFinishFlag = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
            // The negation is worked out here rather than read, so finish true gives notFinish
            // false. A null source unboxes to false, which makes notFinish true.
            viewModelNotFinishFlag = ViewDataBinding.safeUnbox(!viewModelFinishFlag);
         } else {
            viewModelFinishFlag = false;
            viewModelNotFinishFlag = false;
         }

         if ((dirtyFlags & 12587008L) != 0L) {
            ObservableValue<Boolean> observable;
            if (viewModel != null) {
               observable = viewModel.getNetworkFlag();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(12, observable);
            viewModelNetworkFlag = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelNetworkFlag = false;
         }

         if ((dirtyFlags & 12591104L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.getProdInfo();
            } else {
               liveData = null;
            }

            this.updateLiveDataRegistration(13, liveData);
            if (liveData != null) {
               prodInfo = (ProdInfo)liveData.getValue();
            } else {
               prodInfo = null;
            }
         } else {
            prodInfo = null;
         }

         // 12599296 adds bit 14 (16384).
         if ((dirtyFlags & 12599296L) != 0L) {
            ObservableValue<Boolean> observable;
            if (viewModel != null) {
               observable = viewModel.getStepIdleFlag();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(14, observable);
            viewModelStepIdleFlag = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
            // Step idle true gives notStepIdle false. A null source gives false and true.
            viewModelNotStepIdleFlag = ViewDataBinding.safeUnbox(!viewModelStepIdleFlag);
         } else {
            viewModelStepIdleFlag = false;
            viewModelNotStepIdleFlag = false;
         }

         // 12648448 adds bit 16 (65536). eventInfo is kept whole for eventInfoLayout and split
         // into two strings for btnEventToggle.
         if ((dirtyFlags & 12648448L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.getEventInfo();
            } else {
               liveData = null;
            }

            this.updateLiveDataRegistration(16, liveData);
            if (liveData != null) {
               eventInfo = (EventInfo)liveData.getValue();
            } else {
               eventInfo = null;
            }

            if (eventInfo != null) {
               evsignName = eventInfo.getEvsignName();
               eventShowYn = eventInfo.getEventShowYn();
            } else {
               evsignName = null;
               eventShowYn = null;
            }
         } else {
            eventInfo = null;
            evsignName = null;
            eventShowYn = null;
         }

         if ((dirtyFlags & 12713984L) != 0L) {
            ObservableValue<String> observable;
            if (viewModel != null) {
               observable = viewModel.getEventTitle();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(17, observable);
            if (observable != null) {
               viewModelEventTitle = observable.getValue();
            } else {
               viewModelEventTitle = null;
            }
         } else {
            viewModelEventTitle = null;
         }

         if ((dirtyFlags & 12845056L) != 0L) {
            ObservableValue<String> observable;
            if (viewModel != null) {
               observable = viewModel.getTitleText();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(18, observable);
            if (observable != null) {
               viewModelTitleText = observable.getValue();
            } else {
               viewModelTitleText = null;
            }
         } else {
            viewModelTitleText = null;
         }

         if ((dirtyFlags & 13107200L) != 0L) {
            ObservableValue<String> observable;
            if (viewModel != null) {
               observable = viewModel.getBottomText();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(19, observable);
            if (observable != null) {
               viewModelBottomText = observable.getValue();
            } else {
               viewModelBottomText = null;
            }
         } else {
            viewModelBottomText = null;
         }

         if ((dirtyFlags & 13631488L) != 0L) {
            ObservableValue<Boolean> observable;
            if (viewModel != null) {
               observable = viewModel.getBroadcastVisible();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(20, observable);
            viewModelBroadcastVisible = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelBroadcastVisible = false;
         }

         if ((dirtyFlags & 14680064L) != 0L) {
            ObservableValue<Boolean> observable;
            if (viewModel != null) {
               observable = viewModel.getCameraReverseFlag();
            } else {
               observable = null;
            }

            this.updateLiveDataRegistration(21, observable);
            viewModelCameraReverseFlag = ViewDataBinding.safeUnbox(observable != null ? observable.getValue() : null);
         } else {
            viewModelCameraReverseFlag = false;
         }
      } else {
         // These are the defaults when no field, view model or full-rebind bit is set. No update
         // block below runs in that case, since each block's mask needs one of those bits.
         viewModelRemainTime = 0;
         viewModelCartCount = 0;
         viewModelCameraReverseFlag = false;
         viewModelChatEnabledFlag = false;
         viewModelLiveStartedFlag = false;
         viewModelNetworkFlag = false;
         eventShowYn = null;
         evsignName = null;
         eventInfo = null;
         viewModelTitleText = null;
         viewModelSubtitleText = null;
         prodInfo = null;
         liveiconCnt = 0;
         viewModelProgressMax = 0;
         sumviewCnt = 0;
         sumcartCnt = 0;
         viewModelStepIdleFlag = false;
         viewModelNotStepIdleFlag = false;
         viewModelFinishFlag = false;
         viewModelNotFinishFlag = false;
         viewModelProgress = 0;
         viewModelBroadcastVisible = false;
         viewModelEventTitle = null;
         title = null;
         viewModelBottomText = null;
         viewModelChatList = null;
      }

      // Listeners are attached only on a full rebind, and the constructor's invalidateAll makes
      // sure the first pass is one. They are fixed objects, so they do not need reattaching after
      // a view model change.
      if ((dirtyFlags & 8388608L) != 0L) {
         this.shareImage.setOnClickListener(this.mCallback2);
         this.btnEventToggle.setOnClickListener(this.mCallback1);
      }

      // Each block below runs under the same mask that read its value, so a view is only touched
      // when its source, the view model or the full-rebind bit changed.
      if ((dirtyFlags & 12582976L) != 0L) {
         ViewExtKt.bindSelected(this.btnBroadStart, viewModelLiveStartedFlag);
      }

      // btnBroadStart takes its image level from the remain time under bit 9, separately from its
      // selected state under bit 6.
      if ((dirtyFlags & 12583424L) != 0L) {
         ViewExtKt.bindImageLevel(this.btnBroadStart, viewModelRemainTime);
      }

      if ((dirtyFlags & 12582914L) != 0L) {
         ViewExtKt.bindSelected(this.btnBroadStartTest, viewModelChatEnabledFlag);
      }

      if ((dirtyFlags & 12582916L) != 0L) {
         ViewExtKt.bindImageLevel(this.btnBroadStartTest, viewModelCartCount);
      }

      // An empty or null subtitle hides layoutChat, while the same text goes into mTitleText.
      if ((dirtyFlags & 12583168L) != 0L) {
         ListBindings.setViewHiddenIfEmpty(this.layoutChat, viewModelSubtitleText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, viewModelSubtitleText);
      }

      // priceLayout's visibility follows the camera reverse flag through setProdListVisible.
      if ((dirtyFlags & 14680064L) != 0L) {
         ListBindings.setProdListVisible(this.priceLayout, viewModelCameraReverseFlag);
      }

      if ((dirtyFlags & 12845056L) != 0L) {
         ListBindings.setViewHiddenIfEmpty(this.cartLayout, viewModelTitleText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTitleText);
      }

      // Pushes the whole EventInfo into the included binding, hides the toggle when the sign name
      // is empty and sets its image from the show flag string.
      if ((dirtyFlags & 12648448L) != 0L) {
         this.eventInfoLayout.setEventInfo(eventInfo);
         ListBindings.setViewHiddenIfEmpty(this.btnEventToggle, evsignName);
         ListBindings.setToggleImage(this.btnEventToggle, eventShowYn);
      }

      // Mask 12582912 is only bits 22 and 23, so the included bindings get the view model only
      // when it is replaced or everything is invalidated, never on a field change.
      if ((dirtyFlags & 12582912L) != 0L) {
         this.stubLayout.setViewModel(viewModel);
         this.mProdListInclude.setViewModel(viewModel);
      }

      // stubLayout gets ProdInfo through its own setter, under bit 13 as well as bits 22 and 23.
      if ((dirtyFlags & 12591104L) != 0L) {
         this.stubLayout.setProdInfo(prodInfo);
      }

      // The network flag both shows or hides chatRoomLayout and sets mCameraIcon's image state.
      if ((dirtyFlags & 12587008L) != 0L) {
         ViewExtKt.setVisibleOrGone(this.chatRoomLayout, viewModelNetworkFlag);
         ViewExtKt.bindImageState(this.mCameraIcon, viewModelNetworkFlag);
      }

      if ((dirtyFlags & 12713984L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEventTitle);
      }

      // When the broadcast is finishing, bottomSheet and overlayLayout are disabled, mLayoutBody
      // is gone and mCameraLayout is shown; when it is not finishing, the reverse holds.
      if ((dirtyFlags & 12584960L) != 0L) {
         ViewExtKt.bindEnabled(this.bottomSheet, viewModelNotFinishFlag);
         ViewExtKt.bindEnabled(this.overlayLayout, viewModelNotFinishFlag);
         ViewExtKt.setVisibleOrGone(this.mLayoutBody, viewModelNotFinishFlag);
         ViewExtKt.setVisibleOrGone(this.mCameraLayout, viewModelFinishFlag);
      }

      // This block also sets the visibility of bottomSheet and overlayLayout. It runs after the
      // finish block in the same pass, while their enabled state comes only from the finish flag.
      if ((dirtyFlags & 12599296L) != 0L) {
         ViewExtKt.setVisibleOrGone(this.bottomSheet, viewModelNotStepIdleFlag);
         ViewExtKt.setVisibleOrGone(this.overlayLayout, viewModelStepIdleFlag);
      }

      // title goes to timeText, and setCountText formats the three feedback counts.
      if ((dirtyFlags & 12582944L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, title);
         TextViewBindings.setCountText(this.mCartCountText, sumcartCnt);
         TextViewBindings.setCountText(this.mLiveCountText, liveiconCnt);
         TextViewBindings.setCountText(this.mViewCountText, sumviewCnt);
      }

      // viewerCountText is set directly with setText, not through the binding adapter used for the
      // other texts.
      if ((dirtyFlags & 13107200L) != 0L) {
         this.viewerCountText.setText(viewModelBottomText);
      }

      // Max is set before progress in the same pass. ProgressBar clamps progress to the current
      // max, so when max rises from 100 to 200 with a new progress of 150, the progress stays 150
      // instead of being clamped to 100.
      if ((dirtyFlags & 12582913L) != 0L) {
         this.loadingBar.setMax(viewModelProgressMax);
      }

      if ((dirtyFlags & 12582920L) != 0L) {
         this.loadingBar.setProgress(viewModelProgress);
      }

      // errorLayout's visibility follows the broadcast visible flag.
      if ((dirtyFlags & 13631488L) != 0L) {
         ListBindings.setProdListVisible(this.errorLayout, viewModelBroadcastVisible);
      }

      // The chat list update comes from bit 4.
      if ((dirtyFlags & 12582928L) != 0L) {
         ListBindings.setChatList(this.chatList, viewModelChatList);
      }

      // Children run their own pending bindings last, so they see the values set on them earlier
      // in this same pass.
      ViewDataBinding.executeBindingsOn(this.eventInfoLayout);
      ViewDataBinding.executeBindingsOn(this.stubLayout);
      ViewDataBinding.executeBindingsOn(this.mProdListInclude);
      ViewDataBinding.executeBindingsOn(this.liveInfoLayout);
   }

   static {
      // 45 matches the slot count passed to mapBindings.
      sIncludes = new ViewDataBinding.IncludedLayouts(45);
      // The view in slot 6 holds an include of event_img_view, whose binding goes to slot 27. The
      // next three lines map slots 20, 22 and 23 to 28, 29 and 30 in the same way.
      sIncludes.setIncludes(6, new String[]{"event_img_view"}, new int[]{27}, new int[]{R.layout.event_img_view});
      sIncludes.setIncludes(20, new String[]{"prod_view"}, new int[]{28}, new int[]{R.layout.prod_view});
      sIncludes.setIncludes(22, new String[]{"prod_list_view"}, new int[]{29}, new int[]{R.layout.prod_list_view});
      sIncludes.setIncludes(23, new String[]{"lottie_view"}, new int[]{30}, new int[]{R.layout.lottie_view});
      // Slots 31 to 44 are found by resource id. Several of them are cast in the constructor, for
      // example slot 31 to OpenGlView.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.surface_view, 31);
      sViewsWithIds.put(R.id.btn_camera_reverse, 32);
      sViewsWithIds.put(R.id.btn_step_idle_back, 33);
      sViewsWithIds.put(R.id.live_broadcast_remain_start_time, 34);
      sViewsWithIds.put(R.id.header_layout, 35);
      sViewsWithIds.put(R.id.live_broadcast_content_layout, 36);
      sViewsWithIds.put(R.id.img_network_rate, 37);
      sViewsWithIds.put(R.id.chatting_layout, 38);
      sViewsWithIds.put(R.id.layout_chat, 39);
      sViewsWithIds.put(R.id.layout_chat_ad_notice, 40);
      sViewsWithIds.put(R.id.edit_txt_chat, 41);
      sViewsWithIds.put(R.id.layout_btn_chat_input, 42);
      sViewsWithIds.put(R.id.btn_chat_input, 43);
      sViewsWithIds.put(R.id.btn_error_finish, 44);
   }
}
