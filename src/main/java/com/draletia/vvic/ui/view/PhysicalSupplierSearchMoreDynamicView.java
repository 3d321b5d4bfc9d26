/*
 * Card showing a horizontal strip of supplier product thumbnails followed by a "more" tile, plus a
 * last-update time. init inflates the layout and sizes every part from one item width derived from
 * the screen width. setContent builds the strip's adapter from a comma-separated URL string, once
 * per view. onInterceptTouchEvent takes every touch, so the strip and its tiles never receive any.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.FocusSupplierEntity;

import java.util.Arrays;
import java.util.List;

public class PhysicalSupplierSearchMoreDynamicView extends LinearLayout {
	private Context context;
	private int itemWidth;
	LinearLayout moreProductLayout;
	HorizonRecyclerView recyclerView;
	LinearLayout lastUpTimeLayout;
	TextView lastUpTimeView;


	public PhysicalSupplierSearchMoreDynamicView(Context context) {
		super(context);
		init(context);
	}

	public PhysicalSupplierSearchMoreDynamicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PhysicalSupplierSearchMoreDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setOrientation(VERTICAL);
		setBackgroundResource(R.drawable.lib_base_re_f5f5f5_4dp);
		LayoutInflater.from(context).inflate(R.layout.m_physical_focus_supplier_more_dynamic_view, this, true);
		moreProductLayout = findViewById(R.id.ll_more_product);
		recyclerView = findViewById(R.id.rv);
		lastUpTimeLayout = findViewById(R.id.ll_last_uptime);
		lastUpTimeView = findViewById(R.id.tv_last_uptime);
		// Example: a 1080px screen at 3x gives (1080 - 240) / 5.3, which is 158px per item.
		itemWidth = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 80)) / 5.3);

		LayoutParams more_params = (LayoutParams) moreProductLayout.getLayoutParams();
		// The product row is one item width tall, and item cards fill that height.
		more_params.height = itemWidth;
		moreProductLayout.setLayoutParams(more_params);

		LayoutParams rv_params = (LayoutParams) recyclerView.getLayoutParams();
		// The strip shows four items, and each adds a 4dp right margin, hence 16dp extra.
		rv_params.width = itemWidth * 4 + DensityUtils.dp2px(context, 16);
		recyclerView.setLayoutParams(rv_params);
		LayoutParams ll_last_params = (LayoutParams) lastUpTimeLayout.getLayoutParams();
		// The time panel is 1.3 item widths; with the four items this fills the 5.3 widths used in
		// the divisor.
		ll_last_params.width = (int) (itemWidth * 1.3);
		lastUpTimeLayout.setLayoutParams(ll_last_params);

		LinearLayoutManager imageLayoutManager = new LinearLayoutManager(context);
		imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(imageLayoutManager);
		recyclerView.setFocusableInTouchMode(false);

	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true routes all touches to this view, so the strip cannot be scrolled or
		// tapped.
		return true;
	}

	public void setContent(FocusSupplierEntity.Item item) {
		// Only the first call with images fills the view; later calls are ignored while an adapter
		// is set.
		if (recyclerView.getAdapter() != null)
			return;
		// An empty string yields no URLs; "a,b" yields two, giving three strip items with the
		// "more" tile.
		List<String> images = item.images.isEmpty() ? Arrays.<String>asList() : Arrays.asList(item.images.split(","));
		if (EmptyCheckUtils.isListNotEmpty(images)) {
			recyclerView.setAdapter(new ImageAdapter(images));
			lastUpTimeLayout.setVisibility(VISIBLE);
			lastUpTimeView.setText(item.lastUpTime);
		} else {
			// Without images no adapter is set, so a later call can still fill the view.
			lastUpTimeLayout.setVisibility(GONE);
		}
	}


	class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
		private List<String> images;

		public ImageAdapter(List<String> images) {
			this.images = images;
		}

		@Override
		@NonNull
		public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = View.inflate(context, R.layout.m_physical_submit_order_product_item_view, null);
			return new ImageViewHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
			// 最后一项显示“更多”图标
			if (position == images.size()) {
				holder.imageView.setImageResource(R.drawable.ic_more_tag);
				holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
				holder.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_base_color_f5f5f5));
			} else {
				String url = images.get(position);
				// The URL is trimmed to drop spaces around commas; the same drawable is passed for
				// both placeholder arguments.
				ImageLoader.getInstance().loadUrlWithPlaceholders(context, DensityUtils.formatImageUrl(url.trim()),
						R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(holder.imageView);
			}
		}

		@Override
		public int getItemCount() {
			// One more than the URL count, for the trailing "more" tile.
			return images.size() + 1;
		}
	}

	class ImageViewHolder extends RecyclerView.ViewHolder {
		private CardView cardView;
		private ImageView imageView;

		public ImageViewHolder(View itemView) {
			super(itemView);
			cardView = itemView.findViewById(R.id.cardView);
			imageView = itemView.findViewById(R.id.iv_img);
			// Each card is one item width wide, fills the row height and keeps a 4dp gap to its
			// right.
			ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.rightMargin = DensityUtils.dp2px(context, 4);
			cardView.setLayoutParams(lp);
		}
	}
}
