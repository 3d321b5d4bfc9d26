/*
 * Lists negotiation history entries, each with a title, time, content and an optional nested list
 * of extra data. Every Holder creates its own StallNegotiationExtDataAdapter and
 * LinearLayoutManager once. onBindViewHolder hands an entry's non-empty extData to the holder,
 * which attaches that adapter on first use and refreshes it in place after that. The history list
 * is kept by reference.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallNegotiationHistoryEntity;

import java.util.List;

//线下摊位谈判历史记录适配器
public class StallNegotiationHistoryAdapter extends RecyclerView.Adapter<StallNegotiationHistoryAdapter.Holder> {
	private Context context;
	private List<StallNegotiationHistoryEntity.NegoHistoryListBean> historyList;
	
	public StallNegotiationHistoryAdapter(Context context, List<StallNegotiationHistoryEntity.NegoHistoryListBean> list) {
		this.context = context;
		this.historyList = list;
	}
	
	@Override
	public int getItemCount() {
		return historyList == null ? 0 : historyList.size();
	}
	
	@Override
	public void onBindViewHolder(@NonNull Holder holder, int position) {
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContentLayout.getLayoutParams();
		//历史记录条目顶部添加间距
		layoutParams.topMargin = position == 0 ? DensityUtils.dpToPx(context, 8.0F) : 0;
		StallNegotiationHistoryEntity.NegoHistoryListBean historyListBean = historyList.get(position);
		// For a null entry only the nested list is hidden; title, time and content are not
		// rewritten.
		if (historyListBean != null) {
			holder.mTitleTv.setText(historyListBean.title);
			holder.mTimeTv.setText(historyListBean.time);
			holder.mContentTv.setText(historyListBean.content);
			holder.mExtDataRv.setVisibility(EmptyCheckUtils.isListNotEmpty(historyListBean.extData) ? View.VISIBLE : View.GONE);
			if (EmptyCheckUtils.isListNotEmpty(historyListBean.extData)){
				holder.bindExtData(historyListBean.extData);
			}
		} else {
			holder.mExtDataRv.setVisibility(View.GONE);
		}
	}
	
	@NonNull
	@Override
	public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.m_physical_negotiation_history_item_layout, parent, false);
		return new Holder(itemView);
	}

	/**
	 * Static accessor that the inner Holder uses to reach the outer adapter's context.
	 */
	static Context getContext(StallNegotiationHistoryAdapter adapter) {
		return adapter.context;
	}

	class Holder extends RecyclerView.ViewHolder {
		@Bind(R.id.ll_content)
		LinearLayout mContentLayout;
		@Bind(R.id.tv_title)
		TextView mTitleTv;
		@Bind(R.id.tv_time)
		TextView mTimeTv;
		@Bind(R.id.tv_content)
		TextView mContentTv;
		@Bind(R.id.rv_ext_data)
		RecyclerView mExtDataRv;
		
		StallNegotiationExtDataAdapter extDataAdapter;
		
		public Holder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The nested adapter is created per holder, not per entry, so one instance is reused
			// for every entry this holder shows.
			extDataAdapter = new StallNegotiationExtDataAdapter(getContext(StallNegotiationHistoryAdapter.this));
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(StallNegotiationHistoryAdapter.this));
			mExtDataRv.setLayoutManager(layoutManager);
		}
		
		void bindExtData(List<StallNegotiationHistoryEntity.ExtDataBean> extDataList){
			// After the first bind the RecyclerView already holds extDataAdapter, so the data is
			// replaced and the whole list redrawn. Otherwise setAdapter fills and shows it for the
			// first time.
			if (mExtDataRv.getAdapter() != null){
				((StallNegotiationExtDataAdapter) mExtDataRv.getAdapter()).setData(extDataList);
				mExtDataRv.getAdapter().notifyDataSetChanged();
			}else {
				extDataAdapter.setData(extDataList);
				mExtDataRv.setAdapter(extDataAdapter);
			}
		}
	}
}
