/*
 * Binds customer items to list rows showing name, phone, level, a receipt type icon, outstanding
 * debt and a remark. Each optional part is shown only when its text is non-empty, and debt is
 * shown only when it parses to a positive number. The row position is stored as the root view's
 * tag. Each holder's click listener reads the tag back and passes the position to the
 * ManageItemClickListener, if one is set. The item list is shared with the caller, who must
 * refresh the adapter after changing it.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASCustomerEntity;

import java.util.List;

/**
 * 客户管理-列表适配器
 */
public class SAASCustomerManageAdapter extends RecyclerView.Adapter<SAASCustomerManageAdapter.Holder> {

    private Context context;
    private List<SAASCustomerEntity.Item> items;
    private ManageItemClickListener itemClickListener;

    public SAASCustomerManageAdapter(Context context, List<SAASCustomerEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position){

        // Every branch below sets visibility both ways. A reused holder may still show a layout
        // from an earlier item.
        final SAASCustomerEntity.Item item = items.get(position);

        //名称
        holder.mNameTv.setText(TextUtils.isEmpty(item.name) ? "" : item.name);

        //手机号
        if(!TextUtils.isEmpty(item.tel)){
            // The phone layout and text are handled together, so an empty tel hides the label as
            // well as the number.
            holder.mPhoneLayout.setVisibility(View.VISIBLE);
            holder.mPhoneTv.setText(item.tel);
        }else{
            holder.mPhoneLayout.setVisibility(View.GONE);
        }

        //等级
        if(!TextUtils.isEmpty(item.levelName)){
            holder.mLevelTv.setVisibility(View.VISIBLE);
            holder.mLevelTv.setText(item.levelName);
        }else{
            holder.mLevelTv.setVisibility(View.GONE);
        }

        //收款类型图标
        holder.mIconIv.setImageResource(item.receiptType == 1 ? R.drawable.saas_account_checking_xj : R.drawable.saas_account_checking_sz);

        //欠款
        if(!TextUtils.isEmpty(item.totalDebt)){

            // totalDebt arrives as text. For example, "12.5" parses to 12.5 and is shown as ¥
            // followed by the two-decimal form. "0" or "-3" hides the row, and text that is not a
            // number throws NumberFormatException from this method.
            double mDebt = Double.parseDouble(item.totalDebt);
            if(mDebt > 0){
                holder.mDebtLayout.setVisibility(View.VISIBLE);
                holder.mDebtTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(mDebt)));
            }else{
                holder.mDebtLayout.setVisibility(View.GONE);
            }
        }else{

            holder.mDebtLayout.setVisibility(View.GONE);
        }

        //备注
        if(!TextUtils.isEmpty(item.remark)){
            holder.mRemarkLayout.setVisibility(View.VISIBLE);
            // The remark gets a fixed label prefix, so the text view never shows the raw remark
            // alone.
            holder.mRemarkTv.setText(String.format("备注: %s", item.remark));
        }else{
            holder.mRemarkLayout.setVisibility(View.GONE);
        }

        // The click listener reads this tag, so the position is refreshed on every bind and
        // matches the row's current item.
        holder.rootLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType){

        // Inflating against the parent without attaching keeps the root's layout_ attributes from
        // the item layout.
        View view = LayoutInflater.from(context).inflate(R.layout.saas_customer_manage_item, parent, false);
        return new Holder(view);
    }

    public void setOnItemClickListener(ManageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.iv_icon)
        ImageView mIconIv;
        @Bind(R.id.tv_phone)
        TextView mPhoneTv;
        @Bind(R.id.ll_phone)
        LinearLayout mPhoneLayout;
        @Bind(R.id.tv_level)
        TextView mLevelTv;
        @Bind(R.id.ll_debt)
        LinearLayout mDebtLayout;
        @Bind(R.id.tv_debt)
        TextView mDebtTv;
        @Bind(R.id.tv_remark)
        TextView mRemarkTv;
        @Bind(R.id.fl_remark)
        FrameLayout mRemarkLayout;

        LinearLayout rootLayout;

        public Holder(View itemView){
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The item layout's root view must be a LinearLayout, or this cast throws
            // ClassCastException when the holder is created.
            rootLayout = (LinearLayout) itemView;
            rootLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                @SensorsDataInstrumented
                public void onClick(View v){

                    // For example, a tag of 4 becomes "4" and then 4. This position is what the
                    // listener receives.
                    int position = Integer.parseInt(v.getTag().toString());

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Receives only the clicked row's position. The caller looks the item up in its own copy of
     * the list.
     */
    public interface ManageItemClickListener{
        void onItemClick(int position);
    }
}
