/*
 * Shows the label/value pairs of one negotiation history entry inside a nested RecyclerView.
 * setData replaces the internal list. onBindViewHolder renders each pair either as text with an
 * optional copy button or as a row of thumbnails loaded from comma-separated URLs. The copy button
 * puts the value stored in its tag on the clipboard, and tapping a thumbnail opens the zoom screen
 * through ARouter with the full URL list and that thumbnail's index. setData does not notify, so
 * the owner must refresh the view afterwards.
 */
package com.draletia.vvic.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallNegotiationHistoryEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class StallNegotiationExtDataAdapter extends RecyclerView.Adapter<StallNegotiationExtDataAdapter.Holder> {
	private Context context;
	private ClipboardManager clipboardManager;
	/**
	 * Owned by the adapter and never reassigned, so it is never null here; setData copies into it
	 * rather than keeping the caller's list.
	 */
	private List<StallNegotiationHistoryEntity.ExtDataBean> extDataList = new ArrayList<>();
	
	/**
	 * Rendering compares valueType only with this value. 1 is shown as text, and any other
	 * valueType takes the picture branch.
	 */
	private int textValueType = 1;        //文本值类型
	private int picValueType = 2;        //图片值类型
	/**
	 * Only the first entry of buttonList is checked, and only type 1 shows the copy button.
	 */
	private int copyButtonType = 1;        //复制按钮类型
	
	/**
	 * The clipboard service is fetched once per adapter and shared by all of its holders.
	 */
	StallNegotiationExtDataAdapter(Context context) {
		this.context = context;
		this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}
	
	@Override
	public int getItemCount() {
		return extDataList == null ? 0 : extDataList.size();
	}
	
	@Override
	public void onBindViewHolder(@NonNull Holder holder, int position) {
		StallNegotiationHistoryEntity.ExtDataBean extDataBean = extDataList.get(position);
		// A null entry clears the key, hides the value and copy button, and collapses the picture
		// row.
		if (extDataBean != null) {
			// The label goes through the colon format string, with a null label replaced by empty
			// text.
			holder.mExtKeyTv.setText(String.format(context.getString(R.string.colon), EmptyCheckUtils.nullToEmpty(extDataBean.label)));
			if (extDataBean.valueType == textValueType) {  //文本
				holder.mExtValueTv.setText(extDataBean.value);
				holder.mExtValueTv.setVisibility(View.VISIBLE);
				holder.mPicLayout.setVisibility(View.GONE);
				//添加复制按钮
				if (EmptyCheckUtils.isListNotEmpty(extDataBean.buttonList) && extDataBean.buttonList.get(0).type == copyButtonType){
					holder.mCopyTv.setVisibility(View.VISIBLE);
					holder.mCopyTv.setText(extDataBean.buttonList.get(0).displayName);
					// The tag carries the text to copy, so onCopyClick never needs the entity; a
					// null value is stored as empty text.
					holder.mCopyTv.setTag(EmptyCheckUtils.nullToEmpty(extDataBean.value));
				}else {
					// INVISIBLE keeps the button's space in the layout, unlike GONE.
					holder.mCopyTv.setVisibility(View.INVISIBLE);
				}
			} else {                                       //图片
				holder.mExtValueTv.setVisibility(View.INVISIBLE);
				holder.mCopyTv.setVisibility(View.INVISIBLE);
				holder.mPicLayout.setVisibility(View.VISIBLE);
				// The previous children must be removed, because a recycled holder still holds
				// thumbnails from the row it showed before.
				holder.mPicLayout.removeAllViews();
				if (!TextUtils.isEmpty(extDataBean.value)) {
					// For example, "a.jpg,b.jpg" gives two images; an empty or null value adds no
					// images and leaves the row empty.
					final List<String> picList = Arrays.asList(extDataBean.value.split(","));
					// Five thumbnails share the width left after 56dp. On a 1080px screen where
					// 56dp is 168px, each is (1080 - 168) / 5 = 182px square.
					int childSize = (int) ((ScreenMetrics.screenWidth - DensityUtils.dpToPx(context, 56.0F)) / 5.f);
					for (int i = 0, size = picList.size(); i < size; i++) {
						ImageView picIv = new ImageView(context);
						picIv.setScaleType(ImageView.ScaleType.FIT_XY);
						// The index is stored as a tag so the static click handler can tell which
						// thumbnail was tapped.
						picIv.setTag(R.id.tag_negotiation_ext_img_position, i);
						final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childSize, childSize);
						// The first image gets no left margin, and each later one gets 6dp.
						params.leftMargin = i == 0 ? 0 : DensityUtils.dpToPx(context, 6.0F);
						holder.mPicLayout.addView(picIv, params);
						ImageLoader.getInstance().loadUrl(context, picList.get(i)).into(picIv);
						picIv.setOnClickListener(v -> openImagePreview(picList, v));
					}
				}
			}
		} else {
			holder.mExtKeyTv.setText("");
			holder.mExtValueTv.setVisibility(View.INVISIBLE);
			holder.mCopyTv.setVisibility(View.INVISIBLE);
			holder.mPicLayout.setVisibility(View.GONE);
		}
	}
	
	@SensorsDataInstrumented
	private static void openImagePreview(List picList, View v) {
		int tag = (int) v.getTag(R.id.tag_negotiation_ext_img_position);
		ARouter.getInstance()
				.build("/app/ProductDetailZoomActivity")
				.withString("mUrlListJsonStr", JsonUtils.toJson2(picList))
				.withInt("mCurrentPos", tag)
				.navigation();
		// The click is reported to tracking after navigation is started.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	
	@NonNull
	@Override
	public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.m_physical_negotiation_ext_data_item_layout, parent, false);
		return new Holder(itemView);
	}
	
	/**
	 * list must not be null, since addAll throws a NullPointerException on null.
	 */
	public void setData(List<StallNegotiationHistoryEntity.ExtDataBean> list){
		extDataList.clear();
		extDataList.addAll(list);
	}
	
	class Holder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_ext_key)
		TextView mExtKeyTv;
		@Bind(R.id.tv_ext_value)
		TextView mExtValueTv;
		@Bind(R.id.tv_copy)
		TextView mCopyTv;
		@Bind(R.id.ll_pic)
		LinearLayout mPicLayout;
		
		public Holder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The listener is set once per holder; the text and tag it relies on change with each
			// bind.
			mCopyTv.setOnClickListener(this::onCopyClick);
		}
		
		@SensorsDataInstrumented
		private void onCopyClick(View view) {
			// Copies and shows the toast only while the button is visible; tracking is recorded on
			// every call.
			if (mCopyTv.getVisibility() == View.VISIBLE) {
				String reverseOrderNo = (String) mCopyTv.getTag();
				clipboardManager.setPrimaryClip(ClipData.newPlainText("reverseOrderNo", reverseOrderNo));
				ToastUtils.show(R.string.reverse_order_no_copy_success);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}
}
