/*
 * Shows one product of a return record as a card: picture, name, article number, a colour and size
 * line, the state of the no-reason-return quota, and a marker for an applied return. Every
 * constructor inflates the layout into this FrameLayout and binds the fields, so setInfo can fill
 * them from a ReturnRecordEntity.Item. Tapping the to-use-quota label passes the item's
 * refundDetailsId to the UseQuotaListener, then records the click for analytics. The listener is
 * read at click time, so it may be set before or after setInfo.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReturnRecordEntity;

public class ReturnRecordProductView extends FrameLayout {

	@Bind(R.id.iv_img)
	ImageView mImageView;
	@Bind(R.id.tv_title)
	TextView  mTitleTv;
	@Bind(R.id.tv_num)
	TextView  mNumTv;
	@Bind(R.id.tv_color_size)
	TextView  mColorSizeTv;

	@Bind(R.id.tv_to_use_quota)
	TextView mToUseQuotaTv;
	@Bind(R.id.tv_used_quota)
	TextView mUsedQuotaTv;
	@Bind(R.id.tv_prohibit_use_quota)
	TextView mProhibitUseQuotaTv;

	private Context mContext;

	private UseQuotaListener mUseQuotaListener;
	@Bind(R.id.tv_applied_return)
	TextView tvAppliedReturn;

	public ReturnRecordProductView(Context context) {
		super(context);
		initView(context);
	}

	public ReturnRecordProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ReturnRecordProductView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Inflation has to come before ButterKnife.bind, because binding looks up the ids among the
	 * children that inflate just attached to this view.
	 */
	private void initView(Context context) {
		mContext = context;
		inflate(context, R.layout.return_record_product_layout, this);
		ButterKnife.bind(this);
	}

	/**
	 * With no listener set, the callback is skipped but the click is still tracked.
	 */
	@SensorsDataInstrumented
	private void onUseQuotaClick(ReturnRecordEntity.Item item, View view) {
		if (mUseQuotaListener != null) {
			mUseQuotaListener.onUseQuota(item.refundDetailsId);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public void setInfo(final ReturnRecordEntity.Item item) {
		String url = DensityUtils.getImageUrl(item.item_type, item.itemImg);

		ImageLoader.getInstance().load(mContext, url).transform(new RoundedCornersTransform(mContext, 8)).into(mImageView);
		mTitleTv.setText(EmptyCheckUtils.nullToEmpty(item.itemName));

		// An empty or null itemSn shows the unknown-article-number string; otherwise the number is
		// inserted into the format string.
		String artNoText = TextUtils.isEmpty(item.itemSn)
				? mContext.getString(R.string.str_unknow_art_no)
				: String.format(mContext.getString(R.string.format_art_no), item.itemSn);

		mNumTv.setText(artNoText);

		// Each present part gets a label and a trailing "；". For example, colour "红" and size "M"
		// give "颜色：红；尺码：M" once the last separator is trimmed.
		StringBuilder colorSizeBuilder = new StringBuilder();

		if (!TextUtils.isEmpty(item.skuColor)) {
			colorSizeBuilder.append("颜色：");

			// The "nocolor" placeholder is replaced in the item itself, so later readers of the
			// item see the replacement text too; "nosize" below is handled the same way.
			if (item.skuColor.equals("nocolor")) {
				item.skuColor = "图片色";
			}

			colorSizeBuilder.append(item.skuColor);
			colorSizeBuilder.append("；");
		}
		if (!TextUtils.isEmpty(item.skuSize)) {
			colorSizeBuilder.append("尺码：");

			if (item.skuSize.equals("nosize")) {
				item.skuSize = "均码";
			}

			colorSizeBuilder.append(item.skuSize);
			colorSizeBuilder.append("；");
		}

		String colorSizeBp = colorSizeBuilder.toString();

		// When both colour and size are empty, the builder stays empty and the label shows an
		// empty string.
		if (colorSizeBp.endsWith("；")) {
			colorSizeBp = colorSizeBp.substring(0, colorSizeBp.length() - 1);
		}

		mColorSizeTv.setText(colorSizeBp);

		// A status other than 1, 2 or 3 leaves the three quota labels with whatever visibility
		// they already had.
		switch (item.refundWithoutReasonStatus) {
			case 1:
				mToUseQuotaTv.setVisibility(GONE);
				mUsedQuotaTv.setVisibility(GONE);
				mProhibitUseQuotaTv.setVisibility(VISIBLE);
				break;
			case 2:
				mToUseQuotaTv.setVisibility(VISIBLE);
				mUsedQuotaTv.setVisibility(GONE);
				mProhibitUseQuotaTv.setVisibility(GONE);
				break;
			case 3:
				mToUseQuotaTv.setVisibility(GONE);
				mUsedQuotaTv.setVisibility(VISIBLE);
				mProhibitUseQuotaTv.setVisibility(GONE);
				break;
		}
		// The marker shows only when refundStatus is 4 and sendBackStatus is 1 or 2; every other
		// combination hides it.
		if (item.refundStatus == 4) {
			if (item.sendBackStatus == 2 || item.sendBackStatus == 1) {
				tvAppliedReturn.setVisibility(VISIBLE);
			} else {
				tvAppliedReturn.setVisibility(GONE);
			}
		} else {
			tvAppliedReturn.setVisibility(GONE);
		}
		// The listener is replaced on each setInfo call, so a click always uses the item from the
		// latest call.
		mToUseQuotaTv.setOnClickListener(v -> onUseQuotaClick(item, v));
	}

	public void setUseQuotaListener(UseQuotaListener mUseQuotaListener) {
		this.mUseQuotaListener = mUseQuotaListener;
	}

	public interface UseQuotaListener {
		void onUseQuota(String id);
	}
}
