/*
 * Shows one SKU row of a bill: colour, size, unit price (with the old price struck through when a
 * changed price exists), an editable quantity with add and subtract buttons, and a dialog for
 * entering a new price. bindItem must run before any user action, because add, sub,
 * afterTextChanged and the dialog all read item. Every quantity change, whether typed or from the
 * buttons, ends in afterTextChanged. That method writes item.count, enables or disables the
 * buttons and notifies the CountChangeListener. A confirmed price goes to the ChangePriceListener
 * together with the billId and position stored by setBillInfo.
 */
package com.draletia.vvic.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASBillEntity;

import toast.ToastUtils;

public class SAASBillSkuItemView extends LinearLayout implements TextWatcher, View.OnClickListener {

	@Bind(R.id.tv_color)
	TextView mColorTv;
	@Bind(R.id.tv_size)
	TextView mSizeTv;

	@Bind(R.id.tv_price)
	TextView mPriceTv;
	@Bind(R.id.tv_old_price)
	TextView mOldPriceTv;
	@Bind(R.id.tv_history_tag)
	TextView mHistoryPriceTagTv;
	@Bind(R.id.tv_change_price)
	TextView mChangePriceTv;

	@Bind(R.id.et_count)
	EditText    mCountEt;
	@Bind(R.id.iv_add)
	ImageView   mAddIv;
	@Bind(R.id.iv_sub)
	ImageView   mSubIv;
	private SAASBillEntity.Item item;
	private String              artNo;
	private boolean             allowNegative;

	private CountChangeListener countListener;
	private ChangePriceListener changePriceListener;

	private Context mContext;
	private int billId;
	private int position;

	private Dialog changePriceDialog;


	public SAASBillSkuItemView(Context context) {
		super(context);
		initView(context);
	}

	public SAASBillSkuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SAASBillSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * The reference is dropped only after a showing dialog is dismissed. A dialog that is no
	 * longer showing is replaced anyway the next time showChangePriceDialog runs.
	 */
	private void dismissDialog() {
		if (changePriceDialog != null && changePriceDialog.isShowing()) {
			changePriceDialog.dismiss();
			changePriceDialog = null;
		}
	}

	/**
	 * The view sets itself up as a vertical, full-width, white LinearLayout, inflates its children
	 * into itself and then binds them. The text watcher registered here makes every setText on the
	 * count field, including those in bindItem, add and sub, run afterTextChanged.
	 */
	private void initView(Context context) {
		mContext = context;
		LinearLayout contentView = this;
		contentView.setOrientation(VERTICAL);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		contentView.setBackgroundColor(0xffffffff);
		LayoutInflater.from(context).inflate(R.layout.saas_bill_sku_item, contentView, true);
		ButterKnife.bind(this);
		mOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		mCountEt.addTextChangedListener(this);
		mChangePriceTv.setOnClickListener(this);
	}

	/**
	 * Reads item, so bindItem must have run. A skuPrice such as "12.5" is parsed as a double and
	 * shown with formatTwoDecimals as a coloured price followed by a per-piece suffix; an empty
	 * skuPrice clears the label.
	 */
	private void showCurrentPrice() {
		mOldPriceTv.setVisibility(GONE);
		if (!TextUtils.isEmpty(item.skuPrice)) {
			mPriceTv.setText(Html.fromHtml(String.format("<font color='#F41A51'>¥%s</font><font color='#1E1E1E'>/件</font>", NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.skuPrice)))));
		} else {
			mPriceTv.setText("");
		}
	}

	/**
	 * A new dialog is created when none exists or the current one is not showing. The clear, text,
	 * cancel and confirm handlers are attached again on every call.
	 */
	private void showChangePriceDialog() {
		if (changePriceDialog == null || !changePriceDialog.isShowing()) {
			Dialog dialog = new ScreenWidthDialog().createDialog(mContext, R.style.confirm_dialog_white, R.layout.saas_bill_change_price_dialog, false, false);

			changePriceDialog = dialog;
		}
		final EditText priceEt = changePriceDialog.findViewById(R.id.et_price);
		final ImageView clearIv = changePriceDialog.findViewById(R.id.iv_clear);
		clearIv.setOnClickListener(new View.OnClickListener() {
			@SensorsDataInstrumented @Override public void onClick(View v) {
				priceEt.setText("");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		priceEt.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// The clear icon is visible only while the field holds text; limitTwoDecimalInput
			// receives both the string and the editable.
			@Override public void afterTextChanged(Editable s) {
				String content = s.toString();
				clearIv.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
				NumberFormatUtils.limitTwoDecimalInput(content, s);
			}
		});
		TextView artTv = changePriceDialog.findViewById(R.id.tv_art_no);
		artTv.setText(TextUtils.isEmpty(artNo) ? "货号: 档口未提供" : "货号: " + artNo);
		TextView colorSizeTv = changePriceDialog.findViewById(R.id.tv_color_size);
		// Colour and size are joined with a space, so a row with only a size gets a leading space.
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(item.color)) {
			builder.append(item.color);
		}

		if (!TextUtils.isEmpty(item.size)) {
			builder.append(" ");
			builder.append(item.size);
		}

		colorSizeTv.setText(builder.toString());
		Button cancel = changePriceDialog.findViewById(R.id.btn_cancel);

		cancel.setOnClickListener(new OnClickListener() {
			@SensorsDataInstrumented @Override public void onClick(View v) {
				dismissDialog();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		Button confirm = changePriceDialog.findViewById(R.id.btn_confirm);
		// Checks run in order: empty text, a value of zero or less, then a value above 999999.99.
		// For example, "0" is rejected and "12.3" passes. Each rejection shows a toast and returns
		// after tracking the click. On success the dialog is dismissed before the listener
		// receives the trimmed text, not the parsed number.
		confirm.setOnClickListener(new OnClickListener() {
			@SensorsDataInstrumented @Override public void onClick(View v) {
				String priceStr = priceEt.getText().toString().trim();
				if (TextUtils.isEmpty(priceStr)) {
					ToastUtils.show("请输入价格");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				double priceNum = Double.parseDouble(priceStr);

				if (priceNum <= 0D) {
					ToastUtils.show("价格需大于0");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				if (priceNum > 999999.99) {
					ToastUtils.show("输入价格有误");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				dismissDialog();
				if (changePriceListener != null) {
					changePriceListener.onChangePrice(priceStr, billId, position);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	/**
	 * The stored skuPrice becomes the struck-through old price, and priceNum is shown as the
	 * current price.
	 */
	private void setHadHistoryPriceUI(double priceNum) {
		mOldPriceTv.setVisibility(VISIBLE);
		if (!TextUtils.isEmpty(item.skuPrice)) {
			mOldPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.skuPrice))));
		} else {
			mOldPriceTv.setText("");
		}
		mPriceTv.setText(Html.fromHtml(String.format("<font color='#F41A51'>¥%s</font><font color='#1E1E1E'>/件</font>", NumberFormatUtils.formatTwoDecimals(priceNum))));
	}

	/**
	 * setText triggers afterTextChanged, which stores the count again and notifies the listener;
	 * the selection moves the cursor to the end of the text.
	 */
	@OnClick(R.id.iv_add)
	public void add() {
		item.count++;
		String countStr = String.valueOf(item.count);
		mCountEt.setText(countStr);
		mCountEt.setSelection(countStr.length());
	}

	@Override
	public void afterTextChanged(Editable s) {
		String num = s.toString();
		int count = 0;
		if (!TextUtils.isEmpty(num)) {
			if (!allowNegative) {
				count = Integer.parseInt(num);
			} else {
				// in negative mode the text is forced to start with "-" and positive values are negated
				if (!num.equals("-")) {
					// This local position shadows the billId/position field of the same name and
					// only holds the index of the minus sign.
					int position = num.indexOf("-");
					// A minus typed after other characters, for example "12-3", is cut down to
					// "-3". The setText call re-enters this method with the new text, so the
					// return avoids handling the old text a second time.
					if (position > 0) {
						String temp = num.substring(position);
						mCountEt.setText(temp);
						mCountEt.setSelection(temp.length());
						return;
					}
					count = Integer.parseInt(num);
					// A positive value in negative mode, for example "5", is rewritten as "-5".
					// The nested call then stores the count and notifies the listener.
					if (count > 0) {
						count = 0 - count;
						String temp = String.valueOf(count);
						mCountEt.setText(temp);
						mCountEt.setSelection(temp.length());
						return;
					}
				}
			}
		}
		item.count = count;

		// Negative mode keeps the count between -9999 and 0, and normal mode keeps it between 0
		// and 9999, by disabling the button that would step past the limit.
		if (allowNegative) {
			mSubIv.setEnabled(item.count > -9999);
			mAddIv.setEnabled(item.count < 0);
		} else {
			mSubIv.setEnabled(item.count > 0);
			mAddIv.setEnabled(item.count < 9999);
		}
		if (countListener != null) {
			countListener.onClick();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * item and allowNegative are assigned before setText, because setText immediately runs
	 * afterTextChanged, which reads both. A changePrice above zero shows the old and new prices;
	 * an empty or non-positive changePrice shows only skuPrice.
	 */
	public void bindItem(SAASBillEntity.Item item, boolean allowNegative, String artNo, boolean showHistoryPrice) {
		this.item = item;
		this.allowNegative = allowNegative;
		this.artNo = artNo;
		mColorTv.setText(TextUtils.isEmpty(item.color) ? "" : "颜色：" + item.color);
		mSizeTv.setText(TextUtils.isEmpty(item.size) ? "" : "尺码：" + item.size);
		mCountEt.setText(String.valueOf(item.count));
		if (allowNegative) {
			mCountEt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
			mSubIv.setEnabled(item.count > -9999);
			mAddIv.setEnabled(item.count < 0);
		} else {
			mCountEt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
			mSubIv.setEnabled(item.count > 0);
			mAddIv.setEnabled(item.count < 9999);
		}

		String lastPrice = item.changePrice;

		if (!TextUtils.isEmpty(lastPrice)) {
			double price = Double.parseDouble(lastPrice);
			if (price > 0D) {
				setHadHistoryPriceUI(price);
			} else {
				showCurrentPrice();
			}
		} else {
			showCurrentPrice();
		}
		// Passing showHistoryPrice as true always hides the tag; otherwise the tag follows
		// item.showHistoryTag.
		if (showHistoryPrice) {
			mHistoryPriceTagTv.setVisibility(GONE);
		} else {
			mHistoryPriceTagTv.setVisibility(item.showHistoryTag ? VISIBLE : GONE);
		}


	}

	/**
	 * These values are not used for display; they are only passed back unchanged in onChangePrice.
	 */
	public void setBillInfo(int billId, int position) {
		this.billId = billId;
		this.position = position;
	}

	/**
	 * Only the change-price label registers this view as its click listener, so every click here
	 * opens the price dialog.
	 */
	@SensorsDataInstrumented @Override public void onClick(View v) {
		showChangePriceDialog();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void setChangePriceListener(ChangePriceListener changePriceListener) {
		this.changePriceListener = changePriceListener;
	}

	public void setSubOrAddListener(CountChangeListener countChangeListener) {
		this.countListener = countChangeListener;
	}

	/**
	 * As with add, the new text passes through afterTextChanged, which stores the count and
	 * notifies the listener.
	 */
	@OnClick(R.id.iv_sub)
	public void sub() {
		item.count--;
		String countStr = String.valueOf(item.count);
		mCountEt.setText(countStr);
		mCountEt.setSelection(countStr.length());
	}

	/**
	 * Called after every quantity change that afterTextChanged stores.
	 */
	public interface CountChangeListener {
		void onClick();
	}

	/**
	 * newPrice is the trimmed text the user typed, already checked to be above zero and at most
	 * 999999.99.
	 */
	public interface ChangePriceListener {
		void onChangePrice(String newPrice, int billId, int position);
	}

}
