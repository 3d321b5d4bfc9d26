/*
 * Backs a sticky-header list of browsed products and groups rows by the local calendar day of each
 * item's browsing_time2. getHeaderId gives rows of the same day the same id, and getHeaderView
 * renders that day as month and day text. getView binds one product row from the shared items list
 * through a holder cached in the view tag, and stores the row position in the clickable views'
 * tags. The click listeners are created once per holder and read that position back at click time
 * to look up the current item, navigate through ARouter and send tracking events.
 */
package com.lorlavik.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.stickyheaderlv.StickyHeaderAdapter;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.main.R;
import com.lorlavik.module.main.entity.BrowsingHistoryEntity;

import java.util.List;
import java.util.TimeZone;

public class BrowsingHistoryAdapter extends BaseAdapter implements StickyHeaderAdapter{
    /**
     * Held by reference, not copied; every position given to the adapter and every click tag
     * indexes into this list.
     */
    private List<BrowsingHistoryEntity.Item> items;
    private Context context;

    public BrowsingHistoryAdapter(Context context, List<BrowsingHistoryEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        // Header views are recycled like rows: a new one is inflated only when none is offered,
        // and its holder is kept in the tag.
        BrowsingHistoryHeaderHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.m_main_browsing_history_header_item, null);
            holder = new BrowsingHistoryHeaderHolder(view);
            view.setTag(holder);
        } else {
            holder = (BrowsingHistoryHeaderHolder) view.getTag();
        }

        long browsingTime = items.get(position).browsing_time2;
        // A missing or non-positive time leaves the header blank instead of formatting it.
        if (browsingTime > 0) {
            String date = DateUtils.formatMillis(browsingTime, "yyyy-MM-dd");
            // Slices the fixed yyyy-MM-dd layout, taking characters 5 to 6 as the month and 8
            // onward as the day. Leading zeros are then dropped, so month "03" and day "07" become
            // "3" and "7" before the suffix characters are appended.
            String month = date.substring(5, 7);
            String day = date.substring(8);

            if (month.startsWith("0")) {
                month = month.substring(1);
            }
            if (day.startsWith("0")) {
                day = day.substring(1);
            }

            holder.dateView.setText(month + "月" + day + "日");
        } else {
            holder.dateView.setText("");
        }

        return view;
    }

    @Override
    public long getHeaderId(int position) {
        long browsingTime = items.get(position).browsing_time2;
        // Adds the default time zone offset before dividing by the milliseconds in a day, so the
        // id counts local days rather than UTC days. Example: 169,200,000 ms with an offset of
        // 28,800,000 gives 198,000,000 / 86,400,000 = 2, where the UTC value alone would give 1.
        return (browsingTime + TimeZone.getDefault().getOffset(browsingTime)) / 86400000L;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrowsingHistoryContentHolder holder;
        // Reuses the offered row view and its cached holder when there is one; only a fresh view
        // is inflated and tagged.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.m_main_browsing_history_content_item, null);
            holder = new BrowsingHistoryContentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BrowsingHistoryContentHolder) convertView.getTag();
        }

        BrowsingHistoryEntity.Item item = items.get(position);

        // Each field is written in both branches, so a recycled row never keeps text from a
        // previous item.
        if (!TextUtils.isEmpty(item.title)) {
            holder.title.setText(item.title);
        } else {
            holder.title.setText("");
        }

        if (!TextUtils.isEmpty(item.city_market_name)) {
            holder.city.setVisibility(View.VISIBLE);
            holder.city.setText(item.city_market_name);
        } else {
            holder.city.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.address)) {
            holder.market.setText(item.address);
        } else {
            holder.market.setText("");
        }

        if (!TextUtils.isEmpty(item.art_no)) {
            holder.number.setText(item.art_no);
        } else {
            holder.number.setText("");
        }

        if (!TextUtils.isEmpty(item.shop_name)) {
            holder.shopName.setText(item.shop_name);
        } else {
            holder.shopName.setText("");
        }

        // strengthFactory takes precedence when both flags are 1. Padding is set in both visible
        // branches because a recycled icon may still carry the 1dp padding from the other branch.
        if (item.strengthFactory == 1) {
            holder.strengthIcon.setVisibility(View.VISIBLE);
            holder.strengthIcon.setImageResource(R.drawable.market_strength_factory);
            holder.strengthIcon.setPadding(0, 0, 0, 0);
        } else if (item.strength == 1) {
            holder.strengthIcon.setVisibility(View.VISIBLE);
            holder.strengthIcon.setImageResource(R.drawable.product_card_slzz_icon);
            holder.strengthIcon.setPadding(DensityUtils.dp(context, 1.0F), 0, 0, 0);
        } else {
            holder.strengthIcon.setVisibility(View.GONE);
        }

        // The emptiness check guards the equals call; only a city_market_id of "9" hides the
        // same-style button.
        if (!TextUtils.isEmpty(item.city_market_id) && item.city_market_id.equals("9")) {
            holder.lookingSameButton.setVisibility(View.GONE);
        } else {
            holder.lookingSameButton.setVisibility(View.VISIBLE);
        }

        // Only status "1" binds the plain price; any other status, including null, uses the
        // fallback variant with the m_base_collection_item_down string.
        if ("1".equals(item.status)) {
            PriceDisplayHelper.bindPrice(item.discount_price, holder.priceView);
        } else {
            PriceDisplayHelper.bindPriceWithFallback(item.discount_price, holder.priceView, context.getString(R.string.m_base_collection_item_down));
        }

        // DensityUtils derives the image URL from the item type and index image, and the image is
        // loaded again on every bind.
        String imageUrl = DensityUtils.buildImageUrl(item.item_type, item.index_img_url);
        ImageLoader.getInstance()
                .loadUrl(context, imageUrl)
                .into(holder.image);

        // Only an isLack of "2" shows the lack overlay; the same value adds the sellout segment
        // when the row is clicked.
        if (!TextUtils.isEmpty(item.isLack) && item.isLack.equals("2")) {
            holder.lackView.setVisibility(View.VISIBLE);
        } else {
            holder.lackView.setVisibility(View.GONE);
        }

        // The holder's listeners parse these position tags to find the clicked item, so the tags
        // must be refreshed on every bind.
        holder.lookingSameButton.setTag(position);
        holder.itemLayout.setTag(position);

        return convertView;
    }

    class BrowsingHistoryHeaderHolder {
        TextView dateView;

        public BrowsingHistoryHeaderHolder(View view) {
            dateView = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    //商品详情
    class BrowsingHistoryContentHolder {
        ImageView image;
        TextView title;
        TextView city;
        TextView number;
        TextView market;
        TextView shopName;
        Button lookingSameButton;
        LinearLayout priceLayout;
        GoodsPriceView priceView;
        ImageView strengthIcon;
        RelativeLayout itemLayout;
        View lackView;

        public BrowsingHistoryContentHolder(View convertView) {
            image = (ImageView) convertView.findViewById(R.id.iv_img);
            title = (TextView) convertView.findViewById(R.id.tv_title);
            city = (TextView) convertView.findViewById(R.id.tv_city);
            number = (TextView) convertView.findViewById(R.id.tv_number);
            market = (TextView) convertView.findViewById(R.id.tv_market);
            shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            lookingSameButton = (Button) convertView.findViewById(R.id.btn_looking_same);
            priceLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
            priceView = (GoodsPriceView) convertView.findViewById(R.id.goods_price_view);
            strengthIcon = (ImageView) convertView.findViewById(R.id.iv_slzz);
            itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            lackView = convertView.findViewById(R.id.rl_lack);

            // Listeners are attached once per holder rather than per bind, and they resolve the
            // item from the tag when clicked.
            lookingSameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    // An empty id skips navigation and tracking. A non-empty id must be numeric,
                    // because Long.parseLong throws NumberFormatException otherwise.
                    String itemId = items.get(position).id;

                    if (!TextUtils.isEmpty(itemId)) {
                        ARouter.getInstance()
                                .build("/app/LookingSameNewActivity")
                                .withLong("mProductId", Long.parseLong(itemId))
                                .navigation(context);

                        MinerixTracking.trackClick(context, "samestyle", itemId);
                        AnalyticsUtils.onEvent(context,"browserHistory","click_area","samestyle");
                    }
                }
            });

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = Integer.parseInt(view.getTag().toString());
                    String itemId = items.get(index).id;

                    if (!TextUtils.isEmpty(itemId)) {
                        // navigation() is called here without a context and FLAG_ACTIVITY_NEW_TASK
                        // is set on the request. Unlike the same-style route, this one passes the
                        // id as a string.
                        ARouter.getInstance()
                                .build("/app/ProductDetailContainerActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withString("mProductId", itemId)
                                .navigation();

                        // The segment stays empty unless isLack is "2", and the clicked position
                        // is sent as an index pair with the exposure event.
                        String segment = "";
                        if (!TextUtils.isEmpty(items.get(index).isLack) && "2".equals(items.get(index).isLack)) {
                            segment = "sellout=1";
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context,"c_item",itemId, IndexUtils.makeIndexPair(index),segment);
                        AnalyticsUtils.onEvent(context,"browserHistory","click_area","item");
                    }
                }
            });
        }
    }
}
