/*
 * Lists products, binding each row to its product and to the view model given at construction.
 * selectProduct keeps at most one product flagged "Y" as shown. It rewrites the flags in place and
 * refreshes only the rows whose flag changes.
 */
package com.zenridor.shillaLive.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.base.BaseListAdapter;
import com.zenridor.shillaLive.binding.ProductBinding;
import com.zenridor.shillaLive.model.network.domain.ProdInfo;
import com.zenridor.shillaLive.view.BaseViewHolder;

import java.util.List;

public final class ProductAdapter extends BaseListAdapter<ProdInfo, LiveBroadcastViewModel> {

    public ProductAdapter(List<ProdInfo> list, LiveBroadcastViewModel viewModel) {
        super(list, viewModel);
    }

    public final class ProductViewHolder extends BaseViewHolder<ProductBinding> implements BaseListAdapter.ItemBinder<ProdInfo>, BaseListAdapter.OnItemClickListener {

        public ProductViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ProdInfo data, int position) {
            // The adapter's extra is handed to the row layout as its view model.
            getBinding().setViewModel(ProductAdapter.this.getExtra());
            getBinding().setProduct(data);

            ProductAdapter.this.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }

    // Marks only the item at the given position as shown and refreshes every item whose state changes.
    public final void selectProduct(int position) {
        int i = 0;
        for (ProdInfo prodInfo : getItems()) {
            // Items already "N" are skipped unless they are the target; a null flag counts as not
            // "N" and is rewritten.
            if (!"N".equals(prodInfo.getProdShowYn()) || i == position) {
                // Example: values Y, N, N with position 2 make item 0 "N" and item 2 "Y", and only
                // those two are refreshed.
                if (i != position || !"Y".equals(prodInfo.getProdShowYn())) {
                    // A position outside the list matches no item, so every shown item becomes
                    // "N".
                    prodInfo.setProdShowYn(i == position ? "Y" : "N");
                    notifyItemChanged(i);
                }
            }
            i++;
        }
    }
    @Override
    public RecyclerView.ViewHolder createViewHolder(View inflate, int viewType) {
        return new ProductViewHolder(inflate);
    }

    @Override
    protected int getItemType(int position, ProdInfo prodInfo) {
        // All rows share one layout, so createViewHolder ignores viewType.
        return R.layout.item_prod_recycler_view;
    }
}
