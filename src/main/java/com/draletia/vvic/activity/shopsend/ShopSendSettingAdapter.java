/*
 * Shows one row per shop send setting, each with a title, a description, two mutually exclusive
 * options (support and no support) and a tip banner. onBindViewHolder picks each row's state from
 * three values: auth decides whether the options can be used at all, value decides which option is
 * selected and whether a reminder banner shows, and optionEnabled can disable each option
 * separately. Every bind stores the row position as the tag of both option layouts. The holder's
 * click handlers read that tag and pass it, with the clicked view, to the listener set through
 * setListener, then report the click to the analytics helper.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendSettingEntity;

import java.util.List;

public class ShopSendSettingAdapter extends RecyclerView.Adapter<ShopSendSettingAdapter.Holder> {

    /**
     * Compared with entity.auth: 0 disables both options and shows the hint banner; any other
     * value enables the normal path.
     */
    public static final int STATE_OFF = 0;
    /**
     * Compared with entity.value: -1 shows the reminder banner that asks the user to finish the
     * setting.
     */
    public static final int STATE_UNSET = -1;
    private Context context;
    /**
     * Stored as given; getItemCount reads its size, so it must not be null.
     */
    private List<ShopSendSettingEntity.SettingInfo> settingInfos;
    /**
     * Stays null until setListener is called; the click handlers check for that.
     */
    private OnOptionClickListener listener;

    public ShopSendSettingAdapter(Context context, List<ShopSendSettingEntity.SettingInfo> settingInfos) {
        this.context = context;
        this.settingInfos = settingInfos;
    }

    @Override
    public int getItemCount() {
        return settingInfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShopSendSettingAdapter.Holder holder, int position) {
        ShopSendSettingEntity.SettingInfo entity = settingInfos.get(position);
        holder.mTitleTv.setText(entity.name);
        holder.mDescTv.setText(entity.remake);

        // Every view touched in one branch is also set in the other, or carried over, because
        // recycled holders keep whatever the last bound row left.
        if (entity.auth != STATE_OFF) {    //开启授权
            //未设置
            if (entity.value == STATE_UNSET) {
                holder.mTipsIv.setBackgroundResource(R.drawable.ic_remind_forget_pwd);
                holder.mTipTv.setText(String.format(context.getString(R.string.shop_send_setting_finish_info), entity.name));
                holder.mLayoutTips.setBackgroundColor(context.getResources().getColor(R.color.shop_send_setting_tips));
                holder.mTipTv.setTextColor(context.getResources().getColor(R.color.udesk_black));
                holder.mViewLineTop.setBackgroundColor(context.getResources().getColor(R.color.color_fast_delivery_yellow));
                holder.mViewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.color_fast_delivery_yellow));
                holder.mLayoutTips.setVisibility(View.VISIBLE);

            } else {
                // Hiding the banner here clears one left visible by a recycled holder.
                holder.mLayoutTips.setVisibility(View.GONE);
            }
            // Index 0 controls the support option and index 1 the no-support option; 1 enables an
            // option, and a missing index also enables it. Example: [1, 0] enables support and
            // disables no-support; [0] disables support and enables no-support.
            if (EmptyCheckUtils.isListNotEmpty(entity.optionEnabled)) {

                holder.mLayoutSupport.setEnabled(entity.optionEnabled.size() <= 0 || entity.optionEnabled.get(0) == 1);
                holder.mSelectIv.setEnabled(entity.optionEnabled.size() <= 0 || entity.optionEnabled.get(0) == 1);

                holder.mLayoutNoSupport.setEnabled(entity.optionEnabled.size() <= 1 || entity.optionEnabled.get(1) == 1);
                holder.mNoSelectIv.setEnabled(entity.optionEnabled.size() <= 1 || entity.optionEnabled.get(1) == 1);
            } else {
                // A null or empty optionEnabled list enables both options.
                holder.mLayoutSupport.setEnabled(true);
                holder.mLayoutNoSupport.setEnabled(true);
                holder.mSelectIv.setEnabled(true);
                holder.mNoSelectIv.setEnabled(true);
            }

            // value 1 selects support and 0 selects no-support; -1 or any other value selects
            // neither.
            holder.mSelectIv.setSelected(entity.value == 1);
            holder.mNoSelectIv.setSelected(entity.value == 0 ? true : false);

        } else {    //关闭授权
            // With auth off, both options are disabled and unselected, and the banner shows the
            // hint text in its own colors.
            holder.mLayoutSupport.setEnabled(false);
            holder.mLayoutNoSupport.setEnabled(false);
            holder.mSelectIv.setEnabled(false);
            holder.mNoSelectIv.setEnabled(false);
            holder.mSelectIv.setSelected(false);
            holder.mNoSelectIv.setSelected(false);
            holder.mLayoutTips.setVisibility(View.VISIBLE);
            holder.mTipsIv.setBackgroundResource(R.drawable.icon_hint);
            holder.mTipTv.setText(String.format(context.getString(R.string.shop_send_setting_tips), entity.name));
            holder.mLayoutTips.setBackgroundColor(context.getResources().getColor(R.color.shop_send_setting_no_tips));
            holder.mTipTv.setTextColor(context.getResources().getColor(R.color.color_tab_select_foot));
            holder.mViewLineTop.setBackgroundColor(context.getResources().getColor(R.color.color_tab_select_foot));
            holder.mViewLineBottom.setBackgroundColor(context.getResources().getColor(R.color.color_tab_select_foot));
        }
        // Set on every bind so a recycled holder reports its current row. The position is the one
        // at bind time.
        holder.mLayoutSupport.setTag(position);
        holder.mLayoutNoSupport.setTag(position);
    }

    @NonNull
    @Override
    public ShopSendSettingAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.shop_send_setting_item, parent, false);
        return new Holder(view);
    }

    /**
     * The holder reads the listener field at click time, so setting it after rows exist still
     * takes effect.
     */
    public void setListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Non-static inner class, so the click handlers can read the adapter's listener field.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_desc)
        TextView mDescTv;
        @Bind(R.id.tv_support)
        TextView mSupportTv;
        @Bind(R.id.iv_select)
        ImageView mSelectIv;
        @Bind(R.id.iv_no_select)
        ImageView mNoSelectIv;
        @Bind(R.id.ll_tips)
        LinearLayout mLayoutTips;
        @Bind(R.id.iv_tips)
        ImageView mTipsIv;
        @Bind(R.id.tv_tips)
        TextView mTipTv;
        @Bind(R.id.view_line_top)
        View mViewLineTop;
        @Bind(R.id.view_line_bottom)
        View mViewLineBottom;
        @Bind(R.id.ll_support)
        LinearLayout mLayoutSupport;
        @Bind(R.id.ll_no_support)
        LinearLayout mLayoutNoSupport;

        public Holder(View view) {
            super(view);
            // Must run before the listeners are set, since it fills mLayoutSupport and
            // mLayoutNoSupport. Android does not deliver clicks to a disabled view, so disabled
            // options never reach the handlers.
            ButterKnife.bind(this, view);

            mLayoutSupport.setOnClickListener(v -> onSupportClick(v));
            mLayoutNoSupport.setOnClickListener(v -> onNoSupportClick(v));

        }

        @SensorsDataInstrumented
        private void onSupportClick(View v) {
            // The tag is the Integer stored in onBindViewHolder, unboxed here.
            int position = (Integer) v.getTag();
            if (listener != null) listener.onSupportClick(v, position);
            // Runs even when no listener is set, so every click on an enabled option is tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onNoSupportClick(View v) {
            int position = (Integer) v.getTag();
            if (listener != null) listener.onNoSupportClick(v, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }


    /**
     * Receives the clicked option layout and its adapter position; settingInfos.get(position)
     * gives the matching entry.
     */
    public interface OnOptionClickListener {
        void onSupportClick(View view, int position);

        void onNoSupportClick(View view, int position);
    }


}
