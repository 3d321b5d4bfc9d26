/*
 * Fills a ListView with express delivery options for an order. Each entry shows the option's name
 * and price, plus a check mark when it is the chosen one. Options that cannot deliver are greyed
 * out with a fixed "not supported" price label. For a checked, reachable option that carries tips,
 * a pickup-address line is shown, and tapping it copies the address to the clipboard and shows a
 * toast.
 */
package com.draletia.vvic.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;

import java.util.List;
import toast.ToastUtils;

public class ExpressListAdapter extends BaseAdapter {

    private Context context;
    private ClipboardManager clipboardManager;
    private List<ExpressOfShopCartEntity.Express> expresses;

    public ExpressListAdapter(Context context, List<ExpressOfShopCartEntity.Express> expresses) {
        this.context = context;
        this.expresses = expresses;
        // The clipboard service is fetched once here and reused by every copy click.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    class ExpressViewHolder {
        private TextView reasonView;
        private ImageView checkIcon;
        private TextView priceView;
        private LinearLayout pickTipsLayout;
        private TextView pickAddressView;
    }

    @Override
    public int getCount() {
        return expresses.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpressViewHolder holder;
        // Standard convertView reuse: on first inflation the child views are looked up and the
        // holder is stored as the view's tag. Later calls read the holder back from the tag
        // instead of calling findViewById again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.submit_order_express_list_item, null);
            holder = new ExpressViewHolder();
            holder.reasonView = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.pickTipsLayout = (LinearLayout) convertView.findViewById(R.id.ll_pick_tips);
            holder.pickAddressView = (TextView) convertView.findViewById(R.id.tv_pick_address);
            convertView.setTag(holder);
        } else {
            holder = (ExpressViewHolder) convertView.getTag();
        }
        ExpressOfShopCartEntity.Express express = expresses.get(position);
        if (express.reachable) {
            holder.reasonView.setText(express.expressFullName);
            holder.reasonView.setTextColor(Color.parseColor("#1E1E1E"));
            // The amount is wrapped in full-width brackets after a yuan sign, so an amount of 12.5
            // shows as "（ ¥12.5 ）".
            holder.priceView.setText(String.format("（ ¥%s ）", express.expressAmount));
            holder.priceView.setTextColor(Color.parseColor("#6C6C6C"));
            holder.checkIcon.setVisibility(express.isCheck ? View.VISIBLE : View.INVISIBLE);
            // The pickup tip needs three things at once: the option is checked, isTips is set, and
            // tips is non-empty. Otherwise the block is hidden and its text cleared, so a recycled
            // row does not keep an old address.
            if (express.isCheck && express.isTips && !TextUtils.isEmpty(express.tips)) {
                holder.pickTipsLayout.setVisibility(View.VISIBLE);
                holder.pickAddressView.setText(String.valueOf(express.tips));
            } else {
                holder.pickTipsLayout.setVisibility(View.GONE);
                holder.pickAddressView.setText("");
            }
        } else {
            holder.reasonView.setText(express.expressFullName);
            holder.reasonView.setTextColor(Color.parseColor("#9C9C9C"));
            holder.priceView.setText("（ 不支持 ）");
            holder.priceView.setTextColor(Color.parseColor("#9C9C9C"));
            // Unreachable options never show the check mark or the pickup block, even if isCheck
            // is set.
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.pickTipsLayout.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind so that it captures this position's express
        // entry rather than one from an earlier use of the recycled view.
        holder.pickAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (!TextUtils.isEmpty(express.tips)) {
                    String tips;
                    try {
                        // The tips text is split on the full-width colon and the part after it is
                        // kept. For example, "label：addr" copies "addr". If there is no colon,
                        // index 1 is out of range and the catch copies the whole tips string. With
                        // two or more colons, only the text between the first and second is
                        // copied.
                        tips = express.tips.split("：")[1];
                    } catch (Exception e) {
                        tips = express.tips;
                    }
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("pickAddress", tips));
                    ToastUtils.show("已复制提货地址");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }
}
