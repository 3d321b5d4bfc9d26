/*
 * Binds each ad hosting entry into a row with its title, order ID, creation time, status label and
 * image, and opens a detail screen when the row is tapped. The adapter keeps the list reference
 * the caller passes in rather than a copy, so the caller owns later changes and must notify the
 * adapter. Binding writes the row position into the row layout's tag. The click listener, created
 * once per holder, reads that tag back to find the entry whose orderId is sent to the detail
 * route.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.AdHostingListEntity;

import java.util.List;

public class AdHostingListAdapter extends RecyclerView.Adapter<AdHostingListAdapter.AdHostingViewHolder> {

    private Context context;
    /**
     * Rows map one to one onto this list; getItemCount and the click listener both read it
     * directly.
     */
    private List<AdHostingListEntity.Item> items;

    public AdHostingListAdapter(Context context, List<AdHostingListEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AdHostingViewHolder holder, int position) {
        AdHostingListEntity.Item item = items.get(position);

        holder.getTitleView().setText(item.itemTitle);
        // The order ID and creation time are shown with fixed prefixes and are not formatted
        // further.
        String adId = "广告ID:  " + item.orderId;
        holder.getAdIdView().setText(adId);
        String time = "创建时间  " + item.createTime;
        holder.getTimeView().setText(time);
        // Only status codes 2, 4, 5 and 6 get a label; each sets its own text color before its
        // text. 4 uses the same accent red as other selected states in this package.
        if (item.status == 2) {
            holder.getStateView().setTextColor(Color.parseColor("#FF1E1E1E"));
            holder.getStateView().setText("已确认");
        } else if (item.status == 4) {
            holder.getStateView().setTextColor(Color.parseColor("#F41A51"));
            holder.getStateView().setText("待确认");
        } else if (item.status == 5) {
            holder.getStateView().setTextColor(Color.parseColor("#FF6C6C6C"));
            holder.getStateView().setText("已拒绝");
        } else if (item.status == 6) {
            holder.getStateView().setTextColor(Color.parseColor("#FF6C6C6C"));
            holder.getStateView().setText("已过期");
        } else {
            // Any other status clears the text but sets no color, so the view keeps the color from
            // its previous binding.
            holder.getStateView().setText("");
        }

        // The image is loaded from the URL returned by DensityUtils.formatImageUrl, not from
        // item.img directly.
        String imgUrl = DensityUtils.formatImageUrl(0,item.img);
        ImageLoader.getInstance().loadUrl(context, imgUrl).into(holder.getImageView());

        // The tag is refreshed on every bind so that a recycled holder's shared listener resolves
        // the position it currently shows.
        holder.getItemLayout().setTag(position);
    }

    @Override
    public AdHostingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout params on the XML root are not applied, and RecyclerView
        // supplies default params when it attaches the row.
        View view = View.inflate(context, R.layout.shop_ad_hosting_rv_item, null);
        return new AdHostingViewHolder(view);
    }

    class AdHostingViewHolder extends RecyclerView.ViewHolder {
        private ImageView   imageView;
        private TextView     titleView;
        private TextView     adIdView;
        private TextView     timeView;
        private TextView     stateView;
        private RelativeLayout itemLayout;

        public AdHostingViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            adIdView = (TextView) itemView.findViewById(R.id.tv_ad_id);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            stateView = (TextView) itemView.findViewById(R.id.tv_state);

            // One listener per holder, created at construction; it depends on the tag set in
            // onBindViewHolder rather than on a captured position.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag holds the Integer boxed at bind time; toString followed by parseInt
                    // returns the same int.
                    int position = Integer.parseInt(v.getTag().toString());

                    ARouter.getInstance().build("/app/ShopAdHostingDetailActivity").withString("mOrderId", items.get(position).orderId).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public RelativeLayout getItemLayout() {
            return itemLayout;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getAdIdView() {
            return adIdView;
        }

        public TextView getStateView() {
            return stateView;
        }
    }
}
