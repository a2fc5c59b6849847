/*
 * Maps a layout resource id to the generated binding class for that layout, so data binding can
 * wrap an inflated view of it. getDataBinder checks the id against the ten layouts in turn and
 * builds the matching binding with the given component and root view. Any other id yields null.
 */
package androidx.databinding;

import android.view.View;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.binding.ChatItemBinding;
import com.zenridor.shillaLive.binding.EventInfoItemBinding;
import com.zenridor.shillaLive.binding.LiveBroadcastBinding;
import com.zenridor.shillaLive.binding.LiveEndBinding;
import com.zenridor.shillaLive.binding.LottieAnimListBinding;
import com.zenridor.shillaLive.binding.ProdDetailBinding;
import com.zenridor.shillaLive.binding.ProdItemBinding;
import com.zenridor.shillaLive.binding.ProdListBinding;
import com.zenridor.shillaLive.binding.SplashBinding;
import com.zenridor.shillaLive.binding.WebViewBinding;

/** The app's part of data binding: which binding class each of its layouts builds. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout names and binding names follow no shared pattern here: the root activity layout
        // builds SplashBinding. A new layout therefore needs its own branch in this chain.
        if (layoutId == R.layout.activity_live_boradcast_root) {
            return new SplashBinding(component, view);
        } else if (layoutId == R.layout.fragment_webview) {
            return new WebViewBinding(component, view);
        } else if (layoutId == R.layout.fragment_streaming) {
            return new LiveBroadcastBinding(component, view);
        } else if (layoutId == R.layout.fragment_live_broadcast_finish) {
            return new LiveEndBinding(component, view);
        } else if (layoutId == R.layout.item_chat_recycler_view) {
            return new ChatItemBinding(component, view);
        } else if (layoutId == R.layout.item_prod_recycler_view) {
            return new ProdItemBinding(component, view);
        } else if (layoutId == R.layout.event_img_view) {
            return new EventInfoItemBinding(component, view);
        } else if (layoutId == R.layout.prod_view) {
            return new ProdDetailBinding(component, view);
        } else if (layoutId == R.layout.prod_list_view) {
            return new ProdListBinding(component, view);
        } else if (layoutId == R.layout.lottie_view) {
            return new LottieAnimListBinding(component, view);
        }
        // No branch matched, so the layout is not one of this app's bound layouts and no binding
        // is built for it.
        return null;
    }
}
