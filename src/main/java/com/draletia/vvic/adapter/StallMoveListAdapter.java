/*
 * Binds StallMoveListEntity items into RecyclerView rows inflated from item_stall_move.
 * getItemCount reports the list size, and onCreateViewHolder inflates a row and lets Holder attach
 * its views. onBindViewHolder maps shopMoveStatus to the tip label, the tip background and the
 * review line, and maps supportPosition to either a free-text address or a stall number. The list
 * is held by reference, not copied, so a caller that changes it must notify the adapter itself.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallMoveListEntity;

import java.util.List;

//摊位迁移列表适配器
public class StallMoveListAdapter extends RecyclerView.Adapter<StallMoveListAdapter.Holder>{
	private Context context;
	/**
	 * May be null; getItemCount then reports zero, so onBindViewHolder is never asked to read it.
	 */
	private List<StallMoveListEntity> entities;
	
	public StallMoveListAdapter(Context context, List<StallMoveListEntity> list) {
		this.context = context;
		this.entities = list;
	}
	
	@Override
	public int getItemCount() {
		return entities == null ? 0 : entities.size();
	}
	
	@NonNull
	@Override
	public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false lets the row's layout params come from the parent
		// while RecyclerView does the attaching.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_stall_move, parent, false);
		return new Holder(itemView);
	}
	
	@Override
	public void onBindViewHolder(@NonNull Holder holder, int position) {
		// position lies in 0..size-1 as given by getItemCount. Elements must not be null, because
		// their fields are read directly below.
		StallMoveListEntity entity = entities.get(position);
		//新地址旧地址
		if (entity.shopMoveStatus == -1){
			holder.mTipIv.setText(context.getString(R.string.stall_move_old_address));
			holder.mTipIv.setBackground(ContextCompat.getDrawable(context, R.drawable.stall_move_old_tip));
		}else if (entity.shopMoveStatus == 1){
			holder.mTipIv.setText(context.getString(R.string.stall_move_pass_address));
			holder.mTipIv.setBackground(ContextCompat.getDrawable(context, R.drawable.stall_move_new_tip));
		}else {
			holder.mTipIv.setText(context.getString(R.string.stall_move_new_address));
			holder.mTipIv.setBackground(ContextCompat.getDrawable(context, R.drawable.stall_move_new_tip));
		}
		//审核状态
		holder.mLayoutCheck.setVisibility((entity.shopMoveStatus == 0 || entity.shopMoveStatus == 2) ? View.VISIBLE : View.GONE);
		// Text and color are set for every status, hidden or not. A status of 0 picks the checking
		// text and the price color; any other value picks the failure text and the selected-tab
		// color.
		holder.mCheckTv.setText(entity.shopMoveStatus == 0 ? context.getString(R.string.stall_move_status_checking) : context.getString(R.string.stall_move_status_fail));
		holder.mCheckTv.setTextColor(entity.shopMoveStatus == 0 ? ContextCompat.getColor(context, R.color.color_shop_send_sku_price) : ContextCompat.getColor(context, R.color.main_tab_text_selected));
		//驳回理由
		holder.mReasonTv.setText(EmptyCheckUtils.nullToEmpty(entity.checkRemark));
		//地址
		holder.mSiteTv.setText(EmptyCheckUtils.nullToEmpty(entity.cityMarketName));    //城市市场
		holder.mMarketTv.setText(EmptyCheckUtils.nullToEmpty(entity.marketName));      //市场
		//楼层
		holder.mFloorTv.setText(EmptyCheckUtils.nullToEmpty(entity.floor));
		// A null or empty floor hides the whole floor row, so the label never shows without a
		// value.
		holder.mLayoutFloor.setVisibility(TextUtils.isEmpty(entity.floor) ? View.GONE : View.VISIBLE);
		holder.mLayoutFloor.setVisibility(TextUtils.isEmpty(entity.floor) ? View.GONE : View.VISIBLE);
		//地址类型
		if (entity.supportPosition == 0){
			holder.mLayoutAddress.setVisibility(View.VISIBLE);
			holder.mLayoutStallNum.setVisibility(View.GONE);
			holder.mAddressTv.setText(EmptyCheckUtils.nullToEmpty(entity.address));
		}else {
			holder.mLayoutAddress.setVisibility(View.GONE);
			holder.mLayoutStallNum.setVisibility(View.VISIBLE);
			holder.mStallNumTv.setText(EmptyCheckUtils.nullToEmpty(entity.shopPosition));
		}
	}
	
	class Holder extends RecyclerView.ViewHolder{
		@Bind(R.id.iv_tip)
		TextView mTipIv;                        //标记
		
		@Bind(R.id.ll_check)
		LinearLayout mLayoutCheck;              //审核布局
		@Bind(R.id.tv_check)
		TextView mCheckTv;                      //审核状态
		@Bind(R.id.tv_reason)
		TextView mReasonTv;                     //驳回理由
		
		@Bind(R.id.tv_site)
		TextView mSiteTv;                       //城市市场
		@Bind(R.id.tv_market)
		TextView mMarketTv;                     //市场
		@Bind(R.id.ll_floor)
		LinearLayout mLayoutFloor;              //楼层布局
		@Bind(R.id.tv_floor)
		TextView mFloorTv;                      //楼层
		@Bind(R.id.ll_stall_num)
		LinearLayout mLayoutStallNum;           //摊位布局
		@Bind(R.id.tv_stall_num)
		TextView mStallNumTv;                   //摊位号
		@Bind(R.id.ll_address)
		LinearLayout mLayoutAddress;            //地址布局
		@Bind(R.id.tv_address)
		TextView mAddressTv;                    //地址
		
		public Holder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
