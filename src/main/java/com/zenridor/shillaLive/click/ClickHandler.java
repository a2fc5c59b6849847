/*
 * Turns a view click into a ClickCallback call, passing along the position fixed at construction
 * so one callback can tell list items apart.
 */
package com.zenridor.shillaLive.click;

import android.view.View;

public final class ClickHandler implements android.view.View.OnClickListener {

   final ClickCallback callback;
   final int position;

   @Override
   public void onClick(View v) {
      this.callback.onItemClick(this.position, v);
   }

   public ClickHandler(ClickCallback callback, int position) {
      this.callback = callback;
      this.position = position;
   }

   public interface ClickCallback {

      void onItemClick(int position, View view);
   }
}
