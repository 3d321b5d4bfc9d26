/*
 * Forwards a click to MarketSelectDialog.handleDistrictTabClick. It passes along the dialog,
 * adapter, list view, three text views and a view that were captured at construction.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draletia.vvic.adapter.MarketSelectAdapter;

public final class FilterClickListener implements View.OnClickListener {
   public final MarketSelectDialog dialog;
   public final MarketSelectAdapter adapter;
   public final ListView listView;
   public final TextView firstTextView;
   public final TextView secondTextView;
   public final TextView thirdTextView;
   public final View view;

   public FilterClickListener(MarketSelectDialog dialog, MarketSelectAdapter adapter, ListView listView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, View view) {
      this.dialog = dialog;
      this.adapter = adapter;
      this.listView = listView;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      // The captured references are final, so every click forwards the same objects given to the
      // constructor; only the clicked view differs between calls.
      MarketSelectDialog.handleDistrictTabClick(this.dialog, this.adapter, this.listView, this.firstTextView, this.secondTextView, this.thirdTextView, this.view, clickedView);
   }
}
