/*
 * Lists after-sale refund orders that still need a return tracking number for one warehouse, lets
 * the user select some, enter an express number and company, and submit them. The warehouse type
 * is read from the arguments in onCreate and passed to the list and warehouse-address requests.
 * initView puts a header (warehouse receiver, tracking inputs, tips) above the RecyclerView of
 * records, and initData loads the first page plus the warehouse address and notice. When any
 * selected order has reverse type 3, submission goes through an exchange-address dialog, fetching
 * that address first if none is cached. Each request keeps its subscription in a field and cancels
 * the previous one before starting again.
 */
package com.draletia.vvic.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.module.base.base.BaseModuleFragment;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.RefundWarehouseAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.AddressSelectorDialog;
import com.draletia.vvic.business.PhysicalOrderAddressSelectDialog;
import com.draletia.vvic.business.ExpressSelector;
import com.draletia.vvic.entity.PhysicalAddressAndNoticeEntity;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;
import com.draletia.vvic.entity.PhysicalOrderAddressEntity;
import com.draletia.vvic.entity.PhysicalRefundFillExpressNoEntity;
import com.draletia.vvic.mvp.presenter.PhysicalAddressPresenter;
import com.draletia.vvic.mvp.presenter.PhysicalOrderAddressPresenter;
import com.draletia.vvic.mvp.presenter.ExpressSubmitPresenter;
import com.draletia.vvic.mvp.presenter.PhysicalRefundPresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class CityWarehouseFragment extends BaseModuleFragment implements OnRefreshListener<RecyclerView>, View.OnClickListener {
	/**
	 * Argument key under which newInstance stores the business type that onCreate reads back into
	 * warehouseType.
	 */
	private static final String CITY_WAREHOUSE_BUNDLE_KEY = "city_warehouse_fragment_bundle";
	/**
	 * Page number sent with the next list request, starting at 1; a successful non-empty load
	 * advances it only while more pages remain.
	 */
	private int pageIndex = 1;
	/**
	 * Defaults to 1 when the fragment has no arguments; sent with list and address requests and
	 * used to pick the city name in the header tips.
	 */
	private int warehouseType = 1;

	PullToRefreshRecyclerView refreshView;
	VVICStateView stateView;
	ImageView selectAllIcon;
	TextView selectAllText;
	TextView orderCountText;

	private RecyclerView recyclerView;
	private View headerView;
	private RefundWarehouseAdapter adapter;
	private HeaderFooterAdapter headerAdapter;
	private TextView receiverNameText, receiverTelText, receiverAddressText;
	private EditText expressNoInput;
	private LinearLayout expressCompanyLayout;
	private TextView expressCompanyText;
	private TextView warehouseTipsText;
	private LinearLayout headerEmptyLayout;
	/**
	 * Shared with RefundWarehouseAdapter and never reassigned, so loads clear and refill it in
	 * place and then notify the header adapter.
	 */
	private List<PhysicalRefundFillExpressNoEntity.RecordListBean> records = new ArrayList<>();
	/**
	 * Mirrors the selected state of the select-all icon; every list load resets it to false.
	 */
	private boolean allSelected = false;

	private ExpressSelector expressCompanyPicker;
	/**
	 * Holds the company code passed to setExpressCompany and is used only for the empty check in
	 * onSubmitClick; submitRefund sends the text shown in expressCompanyText instead.
	 */
	private String expressCompanyName;

	private PhysicalOrderAddressSelectDialog addressListDialog;
	/**
	 * Rebuilt from the selected records on every submit click and sent as the list of reverse
	 * order numbers.
	 */
	private List<String> selectedReverseOrderNos;
	private CustomDialog addressDialog;
	/**
	 * True when at least one selected record has reverse type 3; only then is exchangeAddress sent
	 * with the submission.
	 */
	private boolean needsExchangeAddress = false;
	/**
	 * Cached after the first fetch and reused by later submits; the dialog's text watchers and the
	 * region picker edit this object in place.
	 */
	private PhysicalOrderAddressEntity exchangeAddress;
	private AddressSelectorDialog regionPicker;

	private AsyncSubscription submitTask;
	private AsyncSubscription refundListTask;
	private AsyncSubscription addressNoticeTask;
	/**
	 * Last notice from the address request, replayed to the listener each time the fragment
	 * becomes visible; null until that request succeeds.
	 */
	private PhysicalApplyRefundListEntity.NoticeBean notice;
	private AsyncSubscription exchangeAddressTask;
	private NoticeListener noticeListener;

	/**
	 * Stores the business type in the arguments so it is restored with the fragment; onCreate
	 * reads it into warehouseType.
	 */
	public static CityWarehouseFragment newInstance(int businessType) {
		CityWarehouseFragment fragment = new CityWarehouseFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(CITY_WAREHOUSE_BUNDLE_KEY, businessType);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void makeHeaderEmptyVisible() {
		headerEmptyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * A null bean leaves the previous receiver texts unchanged.
	 */
	private void setWareHouseAddressText(PhysicalAddressAndNoticeEntity.WareHouseAddressVoBean wareHouseAddressVoBean) {
		if (wareHouseAddressVoBean != null) {
			receiverNameText.setText(wareHouseAddressVoBean.consignee);
			receiverTelText.setText(wareHouseAddressVoBean.mobile);
			receiverAddressText.setText(wareHouseAddressVoBean.address);
		}
	}

	/**
	 * Requires exchangeAddress to be non-null, since its fields fill the dialog. The dialog is
	 * built only when none exists; onDialogDismissed clears the field, so the next call rebuilds
	 * it from the current exchangeAddress values.
	 */
	private void showAddressDialog() {
		if (addressDialog == null) {
			addressDialog = CustomDialog.Builder
				.withContext(context)
				.setLayoutId(R.layout.m_physical_exchange_address_dialog_layout)
				.setStyle(R.style.lib_ui_bottom_dialog)
				.setRoundedBackground(false)
				.setFullWidth()
				.setGravity(Gravity.BOTTOM)
				.setText(R.id.et_receiver_name, exchangeAddress.consignee)
				.setText(R.id.et_receiver_tel, exchangeAddress.mobile)
				.setText(R.id.tv_receiver_area, String.format(getString(R.string.m_physical_ship_info),
					exchangeAddress.province, exchangeAddress.city, exchangeAddress.area))
				.setText(R.id.et_receiver_address, exchangeAddress.address)
				.setOnClickListener(R.id.ll_receiver_area, this::showRegionPicker)
				.setOnClickListener(R.id.tv_change_address, this::onChangeAddressClick)
				.setOnClickListener(R.id.tv_confirm, this::onDialogConfirmClick)
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.setOnDismissListener(this::onDialogDismissed)
				.create();

			((EditText) addressDialog.getViewHolder().findView(R.id.et_receiver_name)).addTextChangedListener(new TextWatcher() {
				// Each watcher writes the trimmed text back into exchangeAddress, so the object
				// sent by submitRefund carries the user's edits.
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					exchangeAddress.consignee = s.toString().trim();
				}
			});

			((EditText) addressDialog.getViewHolder().findView(R.id.et_receiver_tel)).addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					exchangeAddress.mobile = s.toString().trim();
				}
			});

			((EditText) addressDialog.getViewHolder().findView(R.id.et_receiver_address)).addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					exchangeAddress.address = s.toString().trim();
				}
			});
		}
		// Showing is skipped when the dialog is already on screen, so repeated taps do not stack
		// it.
		if (addressDialog != null && !addressDialog.isShowing()) {
			addressDialog.show();
		}
	}

	/**
	 * Counts selected records and sums their reverse item quantities. For example, two selected
	 * records with totalReverseNum 3 and 2 show 2 orders and 5 items; a selected record without
	 * reverseItem adds an order but no items.
	 */
	private void updateOrderCountText() {
		int selectedOrderCount = 0;
		int selectedProductCount = 0;

		if (EmptyCheckUtils.isListNotEmpty(records)) {
			for (PhysicalRefundFillExpressNoEntity.RecordListBean recordListBean : records) {
				if (recordListBean._selected_) {
					selectedOrderCount++;
					if (recordListBean.reverseItem != null) {
						selectedProductCount += recordListBean.reverseItem.totalReverseNum;
					}
				}
			}
		}

		orderCountText.setText(String.format(getString(R.string.m_physical_selected_physical_refund_order_format), selectedOrderCount, selectedProductCount));
	}

	/**
	 * Cancels any running submission first. The receiver fields are read from the header's
	 * warehouse address views, and the exchange address is attached only when needsExchangeAddress
	 * was set by onSubmitClick.
	 */
	private void submitRefund() {
		if (submitTask != null) {
			submitTask.cancel();
		}

		String expressNo = expressNoInput.getText().toString().trim();
		String expressCompanyName = expressCompanyText.getText().toString().trim();
		String receiverName = receiverNameText.getText().toString().trim();
		String receiverTel = receiverTelText.getText().toString().trim();
		String receiverAddress = receiverAddressText.getText().toString().trim();

		submitTask = new ExpressSubmitPresenter((BaseActivity) context, new ResultCallback<String>() {
			@Override
			public void onSuccess(String tips) {
				if (!TextUtils.isEmpty(tips)) {
					ToastUtils.show(tips);
				} else {
					ToastUtils.showRes(R.string.m_physical_submit_success_text);
				}
				// 刷新售后单状态列表
				pageIndex = 1;
				fetchRefundList(true, true);
				// Other event bus subscribers are told that orders changed so they can reload
				// their own lists.
				EventBus.getDefault().post(new OrderRefreshEvent());
			}

			@Override
			public void onError(ApiError2 error) {
				ToastUtils.show(error.getErrorMsg());
			}
		}, new LoadingListener() {
			@Override
			public void showLoading() {
				((AppModuleActivity) context).onDataReady();
			}

			@Override
			public void hideLoading() {
				((AppModuleActivity) context).showLoading(CityWarehouseFragment.this.context.getString(R.string.m_physical_loading_dialog_submit), true);
			}
		}).submitExpressInfo(expressNo, expressCompanyName, selectedReverseOrderNos, receiverName, receiverTel, receiverAddress, needsExchangeAddress
			? exchangeAddress : null);
	}

	/**
	 * Checks run in order: express number, company, then selection, and each failure shows its own
	 * toast and sends nothing. The order id comes from the first selected type-3 record: with
	 * selected records A (type 1), B (type 3, order X) and C (type 3, order Y), the address is
	 * fetched for X.
	 */
	private void onSubmitClick() {
		if (TextUtils.isEmpty(expressNoInput.getText().toString().trim())) {
			ToastUtils.showRes(R.string.m_physical_tips_no_empty_express_no);
			return;
		}
		if (TextUtils.isEmpty(expressCompanyName)) {
			ToastUtils.showRes(R.string.m_physical_tips_no_empty_express_company);
			return;
		}
		if (selectedReverseOrderNos == null) {
			selectedReverseOrderNos = new ArrayList<>();
		} else {
			selectedReverseOrderNos.clear();
		}

		needsExchangeAddress = false;
		String orderId = "";
		for (PhysicalRefundFillExpressNoEntity.RecordListBean recordListBean : records) {
			if (recordListBean._selected_) {
				selectedReverseOrderNos.add(recordListBean.reverseOrderNo);
				// 售后类型 3 需要填写收货地址
				if (recordListBean.reverseType == 3) {
					needsExchangeAddress = true;
					if (TextUtils.isEmpty(orderId)) {
						orderId = recordListBean.orderId;
					}
				}
			}
		}
		// No selected record means no request and only a prompt to choose orders.
		if (EmptyCheckUtils.isCollectionEmpty(selectedReverseOrderNos)) {
			ToastUtils.showRes(R.string.m_physical_refund_select_order_toast);
			return;
		}

		// The exchange address is fetched only when no cached one exists; otherwise the dialog
		// opens straight away.
		if (needsExchangeAddress) {
			if (exchangeAddress != null) {
				showAddressDialog();
			} else {
				fetchExchangeAddress(orderId);
			}
		} else {
			submitRefund();
		}
	}

	/**
	 * Errors are ignored, leaving the header and notice as they were. On success the notice is
	 * stored and forwarded, and the warehouse receiver texts are filled in.
	 */
	private void fetchAddressAndNotice() {
		if (addressNoticeTask != null) {
			addressNoticeTask.cancel();
		}

		addressNoticeTask = new PhysicalAddressPresenter((BaseActivity) context, new ResultCallback<PhysicalAddressAndNoticeEntity>() {
			@Override
			public void onSuccess(PhysicalAddressAndNoticeEntity entity) {
				if (entity != null) {
					notice = entity.notice;
					if (noticeListener != null) {
						noticeListener.onNoticeLoaded(notice);
					}

					setWareHouseAddressText(entity.wareHouseAddressVo);
				}
			}

			@Override
			public void onError(ApiError2 error) {

			}
		}, null).loadPhysicalAddress(warehouseType);
	}

	/**
	 * On success the address is cached and the dialog is opened; a null entity shows a failure
	 * toast and keeps any earlier cache.
	 */
	private void fetchExchangeAddress(String orderId) {
		if (exchangeAddressTask != null) {
			exchangeAddressTask.cancel();
		}
		exchangeAddressTask = new PhysicalOrderAddressPresenter((BaseActivity) context, new ResultCallback<PhysicalOrderAddressEntity>() {
			@Override
			public void onSuccess(PhysicalOrderAddressEntity entity) {
				if (entity != null) {
					exchangeAddress = entity;
					showAddressDialog();
				} else {
					ToastUtils.showRes(R.string.m_physical_get_exchange_address_info_failure_str);
				}
			}

			@Override
			public void onError(ApiError2 error) {
				ToastUtils.show(error.getErrorMsg());
			}
		}, new LoadingListener() {
			@Override
			public void showLoading() {
				stateView.hideLoading();
			}

			@Override
			public void hideLoading() {
				stateView.showLoadingWithColor(0);
			}
		}).loadPhysicalOrderAddress(orderId);
	}

	/**
	 * Reads warehouseType, so it depends on onCreate having already run.
	 */
	private void initHeader(View contentView) {
		// 收件人
		receiverNameText = contentView.findViewById(R.id.tv_receiver_name);
		receiverTelText = contentView.findViewById(R.id.tv_receiver_tel);
		receiverAddressText = contentView.findViewById(R.id.tv_address);
		// 快递单号
		expressNoInput = contentView.findViewById(R.id.et_express_no);
		// 快递公司
		expressCompanyLayout = contentView.findViewById(R.id.ll_express_company);
		expressCompanyText = contentView.findViewById(R.id.tv_express_company);

		warehouseTipsText = contentView.findViewById(R.id.tv_warehouse_tips);
		headerEmptyLayout = contentView.findViewById(R.id.ll_header_empty);

		// Type 1 selects the first city name resource; any other value selects the second.
		String warehouseName = getString(1 == warehouseType ? R.string.m_physical_city_name_gz :
			R.string.m_physical_city_name_hz);
		warehouseTipsText.setText(String.format(getString(R.string.m_physical_refund_header_tips_format), warehouseName));

		expressCompanyLayout.setOnClickListener(this::showExpressCompanyPicker);
	}

	/**
	 * The picker supplies both code and display name; only the name is shown, and the code goes
	 * into the field checked before submitting.
	 */
	private void setExpressCompany(String expressCode, String expressName) {
		this.expressCompanyName = expressCode;
		expressCompanyText.setText(expressName);
	}

	/**
	 * Replays the stored notice whenever the fragment becomes visible, so a shared listener shows
	 * this warehouse's notice; the value may still be null.
	 */
	@Override
	protected void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		if (visible) {
			if (noticeListener != null) {
				noticeListener.onNoticeLoaded(notice);
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		fetchRefundList(false, false);
	}

	@Override
	public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
		// Without a network connection no request is made and a toast is shown.
		if (!NetworkUtils.isNetworkConnected(context)) {
			this.refreshView.refresh();
			ToastUtils.show("网络异常，请稍后重试！");
			return;
		}

		// A second load is refused while one is still in progress.
		if (this.refreshView.isLoadingMore()) {
			this.refreshView.refresh();
			ToastUtils.showRes(R.string.m_physical_is_scroll_load_refreshing);
			return;
		}
		pageIndex = 1;
		fetchRefundList(true, true);
		fetchAddressAndNotice();
	}

	/**
	 * Receives the warehouse notice after it loads and again each time this fragment becomes
	 * visible.
	 */
	public interface NoticeListener {
		void onNoticeLoaded(PhysicalApplyRefundListEntity.NoticeBean notice);
	}

	public void setNoticeListener(NoticeListener noticeListener) {
		this.noticeListener = noticeListener;
	}

	/**
	 * The header view is added through HeaderFooterAdapter, which wraps the item adapter and is
	 * the adapter set on the RecyclerView. The item adapter gets a reference to the wrapper, and
	 * all notifications in this fragment go through the wrapper.
	 */
	@Override
	public void initView() {
		refreshView = rootView.findViewById(R.id.rv_pull_refresh);
		stateView = rootView.findViewById(R.id.vvic_state_view);
		selectAllIcon = rootView.findViewById(R.id.iv_all_select);
		selectAllText = rootView.findViewById(R.id.tv_all_select);
		orderCountText = rootView.findViewById(R.id.tv_order_count_info);

		selectAllIcon.setOnClickListener(this);
		selectAllText.setOnClickListener(this);
		rootView.findViewById(R.id.tv_submit).setOnClickListener(this);

		recyclerView = refreshView.getRefreshableView();
		headerView = LayoutInflater.from(context).inflate(R.layout.m_physical_refund_header_layout, recyclerView, false);
		initHeader(headerView);
		refreshView.setOnRefreshListener(this);
		adapter = new RefundWarehouseAdapter(context, records);
		headerAdapter = new HeaderFooterAdapter(adapter);
		adapter.setInnerAdapter(headerAdapter);
		headerAdapter.addHeader(new HeaderViewHolder(headerView));
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(headerAdapter);
		refreshView.setPullRefreshEnabled(true);
		refreshView.setScrollLoadEnabled(true);

		adapter.setItemsAllSelectListener(this::onAllSelectChanged);

		// Shows zero orders and zero items before any data arrives.
		updateOrderCountText();
		selectAllIcon.setSelected(allSelected);
	}

	/**
	 * Called by the adapter with whether every item is now selected; the icon changes only when
	 * that state differs, but the counts are always recomputed.
	 */
	private void onAllSelectChanged(boolean allSelected) {
		if (this.allSelected != allSelected) {
			this.allSelected = allSelected;
			selectAllIcon.setSelected(allSelected);
		}
		updateOrderCountText();
	}

	/**
	 * Select-all toggles the flag and the icon even when the list is empty; records and counts
	 * change only when there are records.
	 */
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.iv_all_select || vid == R.id.tv_all_select) {
			allSelected = !allSelected;
			selectAllIcon.setSelected(allSelected);

			if (EmptyCheckUtils.isListNotEmpty(records)) {
				int size = records.size();
				for (int i = 0; i < size; i++) {
					PhysicalRefundFillExpressNoEntity.RecordListBean bean = records.get(i);
					bean._selected_ = allSelected;
					// Selecting adds every index to the adapter's selected positions, and
					// deselecting clears them, so the adapter's set matches each record's flag.
					if (allSelected) {
						adapter.getSelectedPositions().add(i);
					}
				}

				if (!allSelected) {
					adapter.getSelectedPositions().clear();
				}

				headerAdapter.notifyDataSetChanged();
				updateOrderCountText();
			}
		} else if (vid == R.id.tv_submit) {
			onSubmitClick();
		}
		// Reports the click to the analytics helper after handling it.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public int getLayoutId() {
		return R.layout.m_physical_fragment_city_warehouse;
	}

	/**
	 * Keeps the host activity as context, which later calls cast to the activity base classes.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		if (getArguments() != null) {
			warehouseType = getArguments().getInt(CITY_WAREHOUSE_BUNDLE_KEY);
		}
	}

	/**
	 * First load replaces the list and uses the full-screen state view rather than the load-more
	 * footer.
	 */
	@Override
	public void initData() {
		fetchRefundList(true, false);
		fetchAddressAndNotice();
	}

	/**
	 * Retries with refresh set and load-more cleared, using the current pageIndex; when offline it
	 * only shows a toast.
	 */
	private class RetryListener implements VVICStateView.ReloadClickListener {
		@Override
		public void onReloadClick(View v) {
			if (NetworkUtils.isNetworkConnected(context)) {
				fetchRefundList(true, false);
			} else {
				ToastUtils.show("网络异常，请稍后重试！");
			}
		}
	}

	/**
	 * The express picker is created once and reused; a selection calls setExpressCompany with the
	 * code and name.
	 */
	@SensorsDataInstrumented
	private void showExpressCompanyPicker(View view) {
		if (expressCompanyPicker == null) {
			expressCompanyPicker = new ExpressSelector((AppModuleActivity) context);
			expressCompanyPicker.setOnExpressCompanySelectedListener(this::setExpressCompany);
		}
		expressCompanyPicker.selectExpress();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * Opens preset to the exchange address's current province, city and area IDs, so
	 * exchangeAddress must already be loaded.
	 */
	@SensorsDataInstrumented
	private void showRegionPicker(View v) {
		if (regionPicker == null) {
			regionPicker = new AddressSelectorDialog((BaseActivity) context);
			regionPicker.setOnAddressIdConfirmListener(this::onAddressConfirmed);
		}
		regionPicker.show(exchangeAddress.provinceId, exchangeAddress.cityId, exchangeAddress.areaId);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Writes the confirmed region into exchangeAddress and refreshes the area label; it depends on
	 * addressDialog still existing.
	 */
	private void onAddressConfirmed(int provinceId, String province, int cityId, String city, int areaId, String area) {
		exchangeAddress.provinceId = provinceId;
		exchangeAddress.province = province;
		exchangeAddress.cityId = cityId;
		exchangeAddress.city = city;
		exchangeAddress.areaId = areaId;
		exchangeAddress.area = area;
		addressDialog.getViewHolder().setText(R.id.tv_receiver_area,
			String.format(getString(R.string.m_physical_ship_info), exchangeAddress.province, exchangeAddress.city, exchangeAddress.area));
	}

	/**
	 * The address list dialog is created once, shares this fragment's state view, and opens with
	 * the current address so it can be marked.
	 */
	@SensorsDataInstrumented
	private void onChangeAddressClick(View v) {
		if (addressListDialog == null) {
			addressListDialog = new PhysicalOrderAddressSelectDialog((BaseActivity) context);
			addressListDialog.setStateView(stateView);
			addressListDialog.setOnAddressListSelectListener(this::applyAddressSelection);
		}

		addressListDialog.show(exchangeAddress);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Replaces the cached address. If the dialog exists its fields are rewritten; the text
	 * watchers then copy the same trimmed values back into the new object.
	 */
	private void applyAddressSelection(PhysicalOrderAddressEntity addressEntity) {
		exchangeAddress = addressEntity;
		if (addressDialog == null) {
			showAddressDialog();
		} else {
			addressDialog.getViewHolder().setText(R.id.et_receiver_name, exchangeAddress.consignee);
			addressDialog.getViewHolder().setText(R.id.et_receiver_tel, exchangeAddress.mobile);
			addressDialog.getViewHolder()
				.setText(R.id.tv_receiver_area,
					String.format(getString(R.string.m_physical_ship_info), exchangeAddress.province, exchangeAddress.city, exchangeAddress.area));
			addressDialog.getViewHolder().setText(R.id.et_receiver_address, exchangeAddress.address);
		}
	}

	/**
	 * Submits first and then dismisses, which clears addressDialog through the dismiss listener;
	 * edits already live in exchangeAddress.
	 */
	@SensorsDataInstrumented
	private void onDialogConfirmClick(View v) {
		submitRefund();
		if (addressDialog != null && addressDialog.isShowing()) {
			addressDialog.dismiss();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void onDialogDismissed(DialogInterface dialog) {
		addressDialog = null;
	}

	/**
	 * 获取待填写快递单号的售后单信息
	 */
	public void fetchRefundList(boolean refresh, boolean loadMore) {
		// With refresh set, the result replaces the records; otherwise it is appended. loadMore
		// selects how errors are reported. Requests 20 records per page for the current pageIndex
		// and warehouse type.
		if (this.refundListTask != null) {
			this.refundListTask.cancel();
		}

		this.refundListTask = new PhysicalRefundPresenter((BaseActivity) context, new ResultCallback<PhysicalRefundFillExpressNoEntity>() {
			@Override
			public void onSuccess(PhysicalRefundFillExpressNoEntity refundFillExpressNoEntity) {
				if (refundFillExpressNoEntity != null) {
					List<PhysicalRefundFillExpressNoEntity.RecordListBean> list = refundFillExpressNoEntity.recordList;
					if (EmptyCheckUtils.isListNotEmpty(list)) {
						// For example, with pageIndex 1 and pageCount 3, pageIndex becomes 2 and
						// the footer allows more. When pageIndex equals pageCount, it stays and
						// loading ends.
						if (pageIndex < refundFillExpressNoEntity.pageCount) {
							pageIndex++;
							refreshView.finishLoad(true, true);
						} else {
							refreshView.finishLoad(false, true);
						}
						headerEmptyLayout.setVisibility(View.GONE);
						if (refresh) {
							records.clear();
							records.addAll(list);
							headerAdapter.notifyDataSetChanged();
							recyclerView.scrollToPosition(0);
							// Selected positions are cleared because indexes from the old list no
							// longer match the new records.
							adapter.getSelectedPositions().clear();
						} else {
							//加载更多操作
							int originalDataCount = records.size();
							records.addAll(list);
							headerAdapter.notifyItemRangeInserted(originalDataCount, list.size());
						}

						// Any non-empty result resets select-all and enables it again.
						allSelected = false;
						selectAllIcon.setEnabled(true);
						selectAllText.setEnabled(true);
						selectAllIcon.setSelected(allSelected);
						updateOrderCountText();
					} else {
						// Only a first-page empty result clears the list and ends loading with no
						// more data. In every empty case the empty header shows and select-all is
						// disabled.
						if (pageIndex == 1) {
							records.clear();
							headerAdapter.notifyDataSetChanged();
							refreshView.finishLoad(false, false);
						}

						makeHeaderEmptyVisible();
						allSelected = false;
						adapter.getSelectedPositions().clear();
						selectAllIcon.setEnabled(false);
						selectAllText.setEnabled(false);
						updateOrderCountText();
					}
				}
			}

			@Override
			public void onError(ApiError2 error) {
				// Without loadMore but with refresh, errors go to the full-screen state view: code
				// -50005 shows the network error view, and any other code shows the default
				// failure view, both with a retry. With loadMore, the message goes to the footer
				// and a toast.
				if (!loadMore) {
					if (refresh) {
						if (error.getErrorCode() == -50005) {
							stateView.showNetworkError(new RetryListener());
						} else {
							stateView.showLoadFailureDefault(new RetryListener());
						}
					}
				} else {
					refreshView.setLoadException(error.getErrorMsg());
					ToastUtils.show(error.getErrorMsg());
				}
				// Select-all stays usable only if records remain after the failure.
				selectAllIcon.setEnabled(EmptyCheckUtils.isListNotEmpty(records));
				selectAllText.setEnabled(EmptyCheckUtils.isListNotEmpty(records));
			}
		}, new LoadingListener() {
			@Override
			public void showLoading() {
				if (!loadMore) {
					if (refresh) {
						stateView.hideLoading();
					}
				} else {
					refreshView.refresh();
				}
			}

			@Override
			public void hideLoading() {
				if (refresh && !loadMore) {
					stateView.showLoading();
					stateView.hideNetworkError();
					stateView.hideLoadFailureView();
					stateView.hideEmptyView();
				}
			}
		}).loadPhysicalRefund(pageIndex, 20, warehouseType);
	}
}
