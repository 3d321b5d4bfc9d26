/*
 * Shows a list of image URLs as thumbnails and mirrors the chosen one into a cover ImageView
 * supplied by the caller. selectedIndex starts at 0, and onBindViewHolder shows the selector
 * overlay only on the row at that index. A row click reads its position from the root view's tag,
 * loads that URL into the cover view, updates selectedIndex and redraws all rows so the overlay
 * moves.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;

import java.util.List;

public class ShopAdHostingDetailRVAdapter extends RecyclerView.Adapter<ShopAdHostingDetailRVAdapter.Holder> {

    private Context context;
    /**
     * Must not be null, because getItemCount calls size() without a check.
     */
    private List<String> imageUrls;
    private ImageView coverView;
    /**
     * Starts at 0 so the first row shows as selected. This adapter loads nothing into the cover
     * view until a row is clicked.
     */
    private int selectedIndex = 0;

    public ShopAdHostingDetailRVAdapter(Context context, List<String> imageUrls, ImageView coverView) {
        super();
        this.context = context;
        this.imageUrls = imageUrls;
        this.coverView = coverView;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String videoImage = imageUrls.get(position);
        ImageLoader.getInstance().loadUrl(context, videoImage).into(holder.mCoverIv);
        if (selectedIndex == position) {
            holder.mSelectorView.setVisibility(View.VISIBLE);
        } else {
            holder.mSelectorView.setVisibility(View.GONE);
        }
        // This plain tag holds the position as an Integer, and onRootClick parses it back through
        // toString.
        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so this call does not apply the row root's layout params from
        // the XML.
        View view = View.inflate(context, R.layout.activity_shop_ad_hosting_detail_rvitem_layout, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_cover) ImageView mCoverIv;
        @Bind(R.id.rl_selector) View mSelectorView;
        View rootView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            rootView.setOnClickListener(v -> onRootClick(v));
        }

        @SensorsDataInstrumented
        private void onRootClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            selectItem(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private void selectItem(int position) {
        ImageLoader.getInstance().loadUrl(context, imageUrls.get(position)).into(coverView);
        this.selectedIndex = position;
        // A full refresh is used because both the old and the new selected rows change overlay
        // visibility. For example, clicking row 2 while row 0 is selected hides row 0's overlay
        // and shows row 2's.
        notifyDataSetChanged();
    }
}
