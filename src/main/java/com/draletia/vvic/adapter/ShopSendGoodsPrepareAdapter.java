/*
 * Shows a flat list mixing order headers, goods rows and SKU rows, choosing the row layout from
 * each element's runtime class. Bound rows store their list index as a view tag; click handlers
 * read it back, change that element in dataList (check flag, chosen quantity) and ask the wrapping
 * HeaderFooterAdapter to redraw the row, offset by its header count. sendMode picks the controls:
 * mode 2 shows quantity steppers and the offline-send link, mode 4 hides the order check box, mode
 * 3 allows the delay label. Checked order indexes live in a set read through getCheckedItems,
 * which also drives the all-checked callback.
 */
package com.draletia.vvic.adapter;

import android.app.Dialog;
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendOrderEntity;

import java.util.HashSet;
import java.util.List;

import toast.ToastUtils;

/**
 * Keeps the caller's list itself, so the flags and counts mutated here are seen by the owner;
 * positions used here are list indexes without the wrapper's header offset.
 */
public class ShopSendGoodsPrepareAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<Object> dataList;
	/**
	 * At most one quantity dialog is kept; it is set to null after each confirm or cancel so the
	 * next open builds a fresh one.
	 */
	private Dialog numEditDialog;
	/**
	 * Outer adapter that actually feeds the RecyclerView; every refresh goes through it with its
	 * header count added, and it stays null until setWrapperAdapter is called.
	 */
	private HeaderFooterAdapter wrapperAdapter;
	private ClipboardManager clipboardManager;
	private int sendMode;
	/**
	 * Row type codes returned by getItemViewType and matched again in onCreateViewHolder; the two
	 * methods must agree.
	 */
	private int orderViewType = 1;
	private int goodsViewType = 2;
	private int skuViewType = 3;
	// 保存选中的index
	private HashSet<Integer> checkedPositions = new HashSet<>();
	private OnItemsAllCheckListener allCheckListener;

	public ShopSendGoodsPrepareAdapter(Context context,
			List<Object> dataList, int sendMode) {
		this.context = context;
		this.dataList = dataList;
		this.sendMode = sendMode;
		clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	/**
	 * Enables both steppers, then disables minus when nothing is chosen or plus when the chosen
	 * count equals the stock count. For example 3 of 5 leaves both enabled and 5 of 5 disables
	 * plus; this is the only limit on the stepper clicks, which change the count without checking
	 * bounds themselves.
	 */
	private void updateButtonStates(int infoNums,
			int skuNum, View mSkuSubIv, View mSkuAddIv) {
		mSkuSubIv.setEnabled(true);
		mSkuAddIv.setEnabled(true);
		if (infoNums == 0) {
			mSkuSubIv.setEnabled(false);
		} else if (infoNums == skuNum) {
			mSkuAddIv.setEnabled(false);
		}
	}

	/**
	 * Takes the last element's _orderIndex_ plus one as the order count and is true only when the
	 * checked set has exactly that many entries. Example: last row has _orderIndex_ 2, so 3
	 * orders; 3 checked gives true, 2 gives false. A null last element, another element type, or a
	 * count of zero or less gives false.
	 */
	private boolean allItemsChecked() {
		boolean allItemsChecked = true;
		int size = 0;
		Object obj = dataList.get(dataList.size() - 1);
		if (obj == null) {
			return false;
		}
		if (obj instanceof ShopSendOrderEntity.Order) {
			size = ((ShopSendOrderEntity.Order) obj)._orderIndex_ + 1;
		} else if (obj instanceof ShopSendOrderEntity.GoodsData) {
			size = ((ShopSendOrderEntity.GoodsData) obj)._orderIndex_ + 1;
		} else if (obj instanceof ShopSendOrderEntity.SkuDetailData) {
			size = ((ShopSendOrderEntity.SkuDetailData) obj)._orderIndex_ + 1;
		}

		if (size <= 0) {
			return false;
		}
		if (checkedPositions.size() != size) {
			allItemsChecked = false;
		}
		return allItemsChecked;
	}

	/**
	 * Opens the quantity editor for the row at adapterPosition, prefilled with num and capped at
	 * maxNum.
	 */
	private void showNumEditDialog(final int adapterPosition, final int num, final int maxNum) {
		// A dialog that is still showing is reused; its confirm and cancel listeners are replaced
		// below so they capture the new position and limit.
		if (numEditDialog == null || !numEditDialog.isShowing()) {
			numEditDialog = new ScreenWidthDialog()
					.createDialog(context,
							R.style.lib_ui_confirm_dialog,
							R.layout.m_physical_select_attrs_edit_num_dialog_layout,
							false, false);
		}
		final AppCompatEditText mEtNum = numEditDialog
				.findViewById(R.id.et_num);
		mEtNum.setText(String.valueOf(num));
		mEtNum.setSelection(mEtNum.getText().toString().trim().length());
		numEditDialog
				.findViewById(R.id.btn_confirm)
				.setOnClickListener(
						view -> {
                            // Blank input keeps the old value; text that is not a valid int,
                            // including numbers beyond int range, becomes Integer.MAX_VALUE so it
                            // fails the limit check below whenever maxNum is smaller.
                            int newNum = num;
                            if(!TextUtils.isEmpty(mEtNum.getText().toString().trim())) {
                                try {
                                    newNum = Integer.parseInt(mEtNum.getText().toString().trim());
                                } catch (NumberFormatException e) {
                                    newNum = Integer.MAX_VALUE;
                                }
                            }
                            // Over the limit the dialog stays open with a toast naming maxNum;
                            // e.g. maxNum 5 and input 8 shows the limit and changes nothing.
                            if(newNum > maxNum){
                                ToastUtils.show(String.format(context.getString(R.string.shop_send_num_limit_toast),String.valueOf(maxNum)));
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            // The new count is written straight into the list element, then only
                            // that row is redrawn through the wrapper at position plus header
                            // count.
                            Object o = dataList.get(adapterPosition);
                            if (o instanceof ShopSendOrderEntity.SkuDetailData) {
                                ShopSendOrderEntity.SkuDetailData data = (ShopSendOrderEntity.SkuDetailData) o;
                                data._skuNumSel_ = newNum;
                            }
                            wrapperAdapter.notifyItemChanged(adapterPosition
                                    + wrapperAdapter.getHeaderCount());
                            try {
                                DensityUtils.hideSoftInput(context, mEtNum);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            DialogUtils.dismissDialog(numEditDialog);
                            numEditDialog = null;
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
		// Cancel only hides the keyboard and closes the dialog; the element keeps its count.
		numEditDialog.findViewById(R.id.btn_cancel).setOnClickListener(
				view -> {
                    try {
                        DensityUtils.hideSoftInput(context, mEtNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DialogUtils.dismissDialog(numEditDialog);
                    numEditDialog = null;
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
	}

	@Override
	public int getItemCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (dataList.get(position) instanceof ShopSendOrderEntity.Order) {
			return orderViewType;
		} else if (dataList.get(position) instanceof ShopSendOrderEntity.GoodsData) {
			return goodsViewType;
		} else if (dataList.get(position) instanceof ShopSendOrderEntity.SkuDetailData) {
			return skuViewType;
		} else {
			return goodsViewType;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof OrderNoHolderContent) {
			ShopSendOrderEntity.Order order = (ShopSendOrderEntity.Order) dataList
					.get(position);
			OrderNoHolderContent orderNoHolderContent = (OrderNoHolderContent) holder;

			orderNoHolderContent.mOrderNoTv.setText(order.orderNo);
			// Each clickable view gets the list index as its tag, because listeners are attached
			// once per holder and must act on whichever element the recycled view now shows.
			orderNoHolderContent.mOrderNoTv.setTag(position);
			orderNoHolderContent.mJumpDetailView.setTag(position);
			orderNoHolderContent.mRightArrowIv.setTag(position);

			// In mode 4 the check box is hidden and its tag and image are left as they were.
			orderNoHolderContent.mOrderCheckIv
					.setVisibility(sendMode != 4 ?
							View.VISIBLE : View.GONE);
			if (sendMode != 4) {
				orderNoHolderContent.mOrderCheckIv.setTag(position);
				orderNoHolderContent.mOrderCheckIv
						.setImageResource(order._isCheck_ ?
								R.drawable.ic_selector_c_selected
								: R.drawable.ic_selector_c_default);
			}

			// The delay label shows only in mode 3 for orders whose delayTag is 1.
			orderNoHolderContent.mDeliveryDelayTv
					.setVisibility(sendMode == 3
							&& order.delayTag == 1 ? View.VISIBLE : View.GONE);
		} else if (holder instanceof GoodsHolderContent) {
			ShopSendOrderEntity.GoodsData goods = (ShopSendOrderEntity.GoodsData) dataList
					.get(position);
			ImageLoader.getInstance().load(context, goods.itemImg)
					.into(((GoodsHolderContent) holder).mGoodsIv);

			GoodsHolderContent goodsHolderContent = (GoodsHolderContent) holder;
			goodsHolderContent.mGoodsNoTv.setText(goods.itemSn);
			// The stock label is hidden when tag is null or empty, otherwise shown with that text.
			if (TextUtils.isEmpty(goods.tag)) {
				goodsHolderContent.mStockStateTv.setVisibility(View.GONE);
			} else {
				goodsHolderContent.mStockStateTv.setVisibility(View.VISIBLE);
				goodsHolderContent.mStockStateTv.setText(goods.tag);
			}
		} else if (holder instanceof SkuHolderContent) {
			ShopSendOrderEntity.SkuDetailData skuDetailData = (ShopSendOrderEntity.SkuDetailData) dataList
					.get(position);
			SkuHolderContent skuHolderContent = (SkuHolderContent) holder;
			// The last SKU of a goods item gets the rounded-bottom background; other SKU rows get
			// the square one.
			skuHolderContent.mSkuInfoLayout
					.setBackgroundResource(skuDetailData._isLastInGoods_ ? R.drawable.shop_send_sku_item_bottom_corners_bg
							: R.drawable.shop_send_sku_item_no_corners_bg);

			// Divider height in dp: 16.5 when the row closes both its goods and its order, 12 when
			// it closes only its goods, else 0; it is converted to pixels and cast to int,
			// dropping any fraction.
			float dividerHeight = skuDetailData._isLastInOrder_
					&& skuDetailData._isLastInGoods_ ? 16.5f
					: skuDetailData._isLastInGoods_ ? 12 : 0;
			dividerHeight = TagItemView.dp2px(context, dividerHeight);
			LinearLayout.LayoutParams dividerLl = (LinearLayout.LayoutParams) skuHolderContent.mSkuDividerView
					.getLayoutParams();
			dividerLl.height = (int) dividerHeight;
			skuHolderContent.mSkuDividerView.setLayoutParams(dividerLl);
			// Only the row that closes an order gets the rounded white bottom shape on its
			// divider.
			skuHolderContent.mSkuDividerView
					.setBackgroundResource(skuDetailData._isLastInOrder_
							&& skuDetailData._isLastInGoods_ ? R.drawable.common_shape_corners_bottom_white
							: R.color.white);

			// A missing colour or size prints as an empty string, so a row with colour Red and no
			// size shows Red/.
			skuHolderContent.mSkuInfoTv
					.setText(EmptyCheckUtils.nullToEmpty(skuDetailData.skuColor)
							+ "/"
							+ EmptyCheckUtils
									.nullToEmpty(skuDetailData.skuSize));
			// Mode 2 shows the minus, quantity and plus controls for the chosen count; other modes
			// show the fixed skuNum with its unit instead.
			skuHolderContent.mSkuSubIv
					.setVisibility(sendMode == 2 ? View.VISIBLE : View.GONE);
			skuHolderContent.mSkuAddIv
					.setVisibility(sendMode == 2 ? View.VISIBLE : View.GONE);
			skuHolderContent.mSkuNumTv
					.setVisibility(sendMode == 2 ? View.VISIBLE : View.GONE);
			skuHolderContent.mSkuSubIv.setTag(position);
			skuHolderContent.mSkuAddIv.setTag(position);
			skuHolderContent.mSkuNumTv.setTag(position);
			skuHolderContent.mSkuNumTv
					.setText(String.valueOf(skuDetailData._skuNumSel_));
			skuHolderContent.mSkuCountTv
					.setVisibility(sendMode != 2 ? View.VISIBLE : View.GONE);
			skuHolderContent.mSkuCountUnitTv
					.setVisibility(sendMode != 2 ? View.VISIBLE : View.GONE);
			skuHolderContent.mSkuCountTv
					.setText(String.valueOf(skuDetailData.skuNum));
			skuHolderContent.mSkuPriceTv
					.setText("￥" + skuDetailData.skuPrice);
			if (sendMode == 2) {
				updateButtonStates(skuDetailData._skuNumSel_,
						skuDetailData.skuNum, skuHolderContent.mSkuSubIv,
						skuHolderContent.mSkuAddIv);
			}
			skuHolderContent.mSendOfflineTv.setTag(position);
			// The offline-send link appears only in mode 2 when the first entry of _buttonList_ is
			// non-null with type 4; later entries are ignored.
			skuHolderContent.mSendOfflineTv
					.setVisibility(sendMode == 2
							&& EmptyCheckUtils.isListNotEmpty(skuDetailData._buttonList_) && skuDetailData._buttonList_.get(0) != null
							&& skuDetailData._buttonList_.get(0).type == 4 ? View.VISIBLE : View.GONE);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		if (i == orderViewType) {
			View itemView = LayoutInflater.from(context).inflate(
					R.layout.shop_send_recyclerview_order_title_item,
					viewGroup, false);
			return new OrderNoHolderContent(itemView);
		} else if (i == goodsViewType) {
			View itemView = LayoutInflater.from(context).inflate(
					R.layout.shop_send_recyclerview_goods_item, viewGroup,
					false);
			return new GoodsHolderContent(itemView);
		} else if (i == skuViewType) {
			View itemView = LayoutInflater.from(context).inflate(
					R.layout.shop_send_recyclerview_sku_item, viewGroup,
					false);
			return new SkuHolderContent(itemView);
		}
		return null;
	}

	class SkuHolderContent extends RecyclerView.ViewHolder {
		@Bind(R.id.ll_sku_info)
		LinearLayout mSkuInfoLayout;
		@Bind(R.id.view_divider_sku)
		View mSkuDividerView;
		@Bind(R.id.tv_sku_info)
		TextView mSkuInfoTv;
		@Bind(R.id.iv_sku_sub)
		ImageView mSkuSubIv;
		@Bind(R.id.tv_sku_num)
		TextView mSkuNumTv;
		@Bind(R.id.iv_sku_add)
		ImageView mSkuAddIv;
		@Bind(R.id.tv_sku_count)
		TextView mSkuCountTv;
		@Bind(R.id.tv_sku_count_unit)
		TextView mSkuCountUnitTv;
		@Bind(R.id.tv_sku_price)
		TextView mSkuPriceTv;
		@Bind(R.id.tv_send_offline)
		TextView mSendOfflineTv;

		SkuHolderContent(View view) {
			super(view);
			ButterKnife.bind(this, view);

			mSkuSubIv.setOnClickListener(this :: onSubClick);
			mSkuAddIv.setOnClickListener(this :: onAddClick);
            mSkuNumTv.setOnClickListener(this :: onNumClick);
            mSendOfflineTv.setOnClickListener(this :: onSendOfflineClick);
		}

		@SensorsDataInstrumented
		private void onSubClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Object o = dataList.get(position);
            if (o instanceof ShopSendOrderEntity.SkuDetailData) {
                ((ShopSendOrderEntity.SkuDetailData) o)._skuNumSel_--;
                wrapperAdapter.notifyItemChanged(position
                        + wrapperAdapter.getHeaderCount());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}

		@SensorsDataInstrumented
		private void onAddClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Object o = dataList.get(position);
            if (o instanceof ShopSendOrderEntity.SkuDetailData) {
                ((ShopSendOrderEntity.SkuDetailData) o)._skuNumSel_++;
                wrapperAdapter.notifyItemChanged(position
                        + wrapperAdapter.getHeaderCount());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}

		@SensorsDataInstrumented
		private void onNumClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Object o = dataList.get(position);
            if (o instanceof  ShopSendOrderEntity.SkuDetailData) {
                ShopSendOrderEntity.SkuDetailData purchaseItemSkuInfo = (ShopSendOrderEntity.SkuDetailData) o;
                showNumEditDialog(position, purchaseItemSkuInfo._skuNumSel_, purchaseItemSkuInfo.skuNum);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}

		@SensorsDataInstrumented
		private void onSendOfflineClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Object o = dataList.get(position);
            if (o instanceof ShopSendOrderEntity.SkuDetailData) {
                ARouter.getInstance()
                        .build("/app/ShopDeliverySendActivity")
                        .withString(
                                "mOrderId",
                                ((ShopSendOrderEntity.SkuDetailData) o)._orderId_)
                        .withBoolean("isFromStockManager", true).navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}

	class OrderNoHolderContent extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_order_check)
		ImageView mOrderCheckIv;
		@Bind(R.id.tv_order_no)
		TextView mOrderNoTv;
		@Bind(R.id.tv_delivery_delay)
		TextView mDeliveryDelayTv;
		@Bind(R.id.view_jump_detail)
		View mJumpDetailView;
		@Bind(R.id.iv_right_arrow)
		ImageView mRightArrowIv;

		OrderNoHolderContent(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

            mOrderCheckIv.setOnClickListener(this :: onCheckClick);
            mOrderNoTv.setOnClickListener(this :: onCopyNoClick);
            mJumpDetailView.setOnClickListener(this :: onJumpDetailClick);
            mRightArrowIv.setOnClickListener(this :: onArrowClick);
		}

        @SensorsDataInstrumented
        private void onCheckClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Object o = dataList.get(position);
            if (o instanceof ShopSendOrderEntity.Order) {
                ShopSendOrderEntity.Order order = (ShopSendOrderEntity.Order) o;
                order._isCheck_ = !order._isCheck_;
                if (order._isCheck_) {
                    checkedPositions.add(position);
                } else {
                    checkedPositions.remove(position);
                }
                if (allCheckListener != null) {
                    allCheckListener.onAllCheckChanged(allItemsChecked());
                }
                wrapperAdapter.notifyItemChanged(position
                        + wrapperAdapter.getHeaderCount());

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onCopyNoClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Object o = dataList.get(position);
            if (o instanceof ShopSendOrderEntity.Order) {
                String orderNum = ((ShopSendOrderEntity.Order) o).orderNo;
                ClipData clipData = ClipData.newPlainText("orderNumber", orderNum);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show(context.getString(R.string.shop_send_copy_order_no_toast));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onJumpDetailClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Object o = dataList.get(position);
            if (o instanceof ShopSendOrderEntity.Order) {
                String orderId = ((ShopSendOrderEntity.Order) o).orderId;
                ARouter.getInstance().build("/app/ShopSendOrderDetailBackActivity")
                        .withString("orderId", orderId).navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onArrowClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Object o = dataList.get(position);
            if (o instanceof ShopSendOrderEntity.Order) {
                String orderId = ((ShopSendOrderEntity.Order) o).orderId;
                ARouter.getInstance().build("/app/ShopSendOrderDetailBackActivity")
                        .withString("orderId", orderId).navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
	}

	class GoodsHolderContent extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_goods)
		ImageView mGoodsIv;
		@Bind(R.id.tv_goods_no)
		TextView mGoodsNoTv;
		@Bind(R.id.tv_stock_state)
		TextView mStockStateTv;

		GoodsHolderContent(View view) {
			super(view);
			ButterKnife.bind(this, view);

		}
	}

	/**
	 * Returns the adapter's own set, not a copy, so changes made by the caller also change what
	 * allItemsChecked counts.
	 */
	public HashSet<Integer> getCheckedItems() {
		return checkedPositions;
	}

	public void setOnItemsAllCheckListener(
			OnItemsAllCheckListener onItemsAllCheckListener) {
		allCheckListener = onItemsAllCheckListener;
	}

	/**
	 * Must be called before rows can be clicked, because every refresh calls into this adapter and
	 * adds its header count to the list index.
	 */
	public void setWrapperAdapter(HeaderFooterAdapter adapter) {
		wrapperAdapter = adapter;
	}

	/**
	 * Implemented by the owner to learn, after each order check toggle, whether every order is now
	 * checked.
	 */
	public interface OnItemsAllCheckListener {
		/**
		 * 确定是否全选了
		 *
		 * @param allChecked
		 *            全选?
		 */
		void onAllCheckChanged(boolean allChecked);
	}
}
