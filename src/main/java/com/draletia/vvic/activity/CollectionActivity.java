/*
 * Shows the signed-in user's favorited products in a pull-to-refresh grid and lets them filter,
 * search, cancel favorites and pick products for batch upload. When the favorites list comes back
 * empty, it fills the grid with recommended ad products instead. initView builds the binding, the
 * filter controllers and a CollectionAdapter wrapped in a HeaderFooterAdapter. initData adds the
 * header that holds the empty view, sets the span sizes and makes the first loadCollectionPage
 * call, so it relies on fields that initView sets. The products and adProducts lists are shared by
 * reference with the adapter and with the span lookup. adapter.selectedProducts holds the
 * selection, and editMode decides which bottom bar and header controls are visible.
 */
package com.draletia.vvic.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.swipe.PendingAction;
import com.lorlavik.lib.ui.swipe.SwipeHelper;
import com.lorlavik.module.base.eventbus.CollectionCancelEvent;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.lorlavik.module.user.entity.CommonConfigForUserEntity;
import com.lorlavik.module.user.manager.UserConfigManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CollectionAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.business.CollectionFilterBusiness;
import com.draletia.vvic.business.CreditFilterController;
import com.draletia.vvic.business.UploadChannelDialogHelper;
import com.draletia.vvic.databinding.ActivityCollectionBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.CollectionEntity;
import com.draletia.vvic.entity.DistributeMarketEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.entity.ShopCartRecommendAdEntity;
import com.draletia.vvic.helper.WxContactHelper;
import com.draletia.vvic.mvp.presenter.CollectionPresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.mvp.presenter.ShopCartRecommendAdPresenter;
import com.draletia.vvic.utils.NewUserGuideHelper;
import app.analytics.AnalyticsTracker;
import android.animation.AnimatorListenerAdapter;
import app.constants.ScreenMetrics;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles pull-to-refresh paging, item clicks from the header adapter, callbacks from both filter
 * controllers and clicks on its own views. editMode is public, while the rest of the state stays
 * private.
 */
@Route(path = "/app/CollectionActivity", extras = 10086)
@BiPage(biPageName = "user_favorite")
public class CollectionActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener,
		CollectionFilterBusiness.FilterListener, FilterMenu.ChooseFilterListener, View.OnClickListener {
	/**
	 * FirstMarkManager key for the batch-upload tip. showBatchUploadTips marks it the first time
	 * the tip is shown, so the tip appears on one visit only.
	 */
	public static final String FIRST_BATCH_UPLOAD_TIPS = "first_collection_batch_upload_tips";

	/**
	 * Values for editMode. NORMAL shows the filters and the batch-upload card, EDIT shows the
	 * cancel-favorites bar with select-all, and BATCH shows the upload bar with a capped count
	 * label.
	 */
	public static final int MODE_NORMAL = 0;
	public static final int MODE_EDIT = 1;
	public static final int MODE_BATCH = 2;
	/**
	 * Used here only as the denominator of the batch count label, for example "3/100".
	 */
	public static final int MAX_BATCH_COUNT = 100;

	/**
	 * The next product page to request, starting at 1. A successful page raises it only while it
	 * is below the server's pageCount.
	 */
	private int pageNo = 1;
	private String marketId;
	private String keyword = null, categoryId = null;

	private int sortType;
	/**
	 * Time of the last product in the latest page, sent with each request. It is reset to 0
	 * whenever pageNo goes back to 1.
	 */
	private long lastTime = 0;
	private CollectionAdapter adapter;
	/**
	 * Both lists are handed to CollectionAdapter in initView and changed in place. Below the
	 * header, the grid shows every product and then every ad entry, with a divider entry at ad
	 * index 0.
	 */
	private List<CollectionEntity.Product> products = new ArrayList<>();
    private List<ShopCartAdProductEntity> adProducts = new ArrayList<>();
	private RecyclerView recyclerView;
	private LinearLayout emptyView;
	/**
	 * One of the MODE_ constants. Change it only together with updateEditUi, which re-syncs the
	 * visible controls.
	 */
	public int editMode = MODE_NORMAL;
	private HeaderFooterAdapter wrapperAdapter;
	/**
	 * Handles returned by the presenters. A new request cancels the previous one so an older
	 * response cannot overwrite a newer list.
	 */
	private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestDisposable, adRequestDisposable;
	/**
	 * Set to true once the last product page has arrived. After that, onRefresh pages through
	 * recommended ads instead of products.
	 */
	private boolean noMoreAds = false;
	/**
	 * Next ad page to request, 1-based. Page 1 rebuilds adProducts with the divider entry in
	 * front.
	 */
	private int adPage = 1;
	private Dialog confirmDialog;
	private ActivityCollectionBinding binding;
	private WxContactHelper batchEditHelper;
	private CreditFilterController filterMenu;
	private CollectionFilterBusiness filterBusiness;
	/**
	 * Pixel form of 114dp. The divider row's top is compared against it to decide whether the
	 * floating cardViewTwo stays visible.
	 */
	private int stickyOffset;
	/**
	 * Read from the launching intent. handleGuideType consumes it once and then blanks it.
	 */
	private String guideType;

	/**
	 * Becomes true after the first response that carries a non-null entity. It stops updateEditUi
	 * from re-enabling pull-to-refresh before any data exists.
	 */
	private boolean dataLoaded;

	/**
	 * With a token, the user config is requested and updateAuthUi decides on the animated upload
	 * badge. Without a token, the badge always shows.
	 */
	private void checkUploadAuth() {
		if (AccountManager.getInstance().hasToken()) {
			UserConfigManager.getInstance().requestConfigWithCallback(
					true,
					false,
					this::updateAuthUi);
		} else {
			binding.imageViewFour.setVisibility(View.VISIBLE);
			Glide.with(this)
					.asGif()
					.load(R.drawable.ic_upload_free_am)
					.into(binding.imageViewFour);
		}
	}

	/**
	 * Posted on the RecyclerView with a 500 ms delay so the guide anchors to a laid-out view. It
	 * runs after every successful load, but because handleGuideType blanks guideType, the guide
	 * shows at most once.
	 */
	private void scheduleGuideType() {
		if (TextUtils.isEmpty(guideType)) return;
		recyclerView.postDelayed(this::handleGuideType, 500);
	}

	/**
	 * emptyView lives inside the list header created in initData, so this requires initData to
	 * have run.
	 */
	public void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs on every scroll, and only in normal mode. It walks visible positions from the first up
	 * to, but not including, the last, looking for a view tagged with an AdDividerHolder. Example:
	 * stickyOffset = 342 px and the divider top = 300 gives 300 − 342 < 0, so cardViewTwo is
	 * hidden. A top of 400 shows it again.
	 */
	private void updateStickyHeader(final RecyclerView recyclerView) {
		if (editMode != MODE_NORMAL) {
			return;
		}
		// GridLayoutManager extends LinearLayoutManager, so the cast result can be held as the
		// base type for the visible-position queries.
		final LinearLayoutManager mLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
		if (mLayoutManager == null) {
			return;
		}
		final int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
		final int lastPosition = mLayoutManager.findLastVisibleItemPosition();
		for (int position = firstPosition; position < lastPosition; position++) {
			View view = mLayoutManager.findViewByPosition(position);
			if (view != null) {
				if (view.getTag() != null && view.getTag() instanceof CollectionAdapter.AdDividerHolder) {
					if (view.getTop() - stickyOffset < 0) {
						binding.cardViewTwo.setVisibility(View.GONE);
					} else {
						binding.cardViewTwo.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * The box is checked only when every product is selected. For example, 5 products with 5
	 * selected checks it, and 5 with 4 does not. An empty list always unchecks it.
	 */
	private void updateSelectAllState() {
		if (EmptyCheckUtils.isListNotEmpty(products)) {
			binding.checkBox.setChecked(products.size() == adapter.selectedProducts.size());
		} else {
			binding.checkBox.setChecked(false);
		}
	}

	/**
	 * Falls back to "0" before the adapter exists. EDIT writes only the cancel bar count, BATCH
	 * writes only the upload label, and NORMAL writes both so neither bar keeps a stale number.
	 */
	private void updateSelectCount() {
		String countStr = "0";
		if (adapter != null) {
			countStr = String.valueOf(adapter.selectedProducts.size());
		}
		if (editMode == MODE_EDIT) {
			binding.textViewSix.setText(countStr);
		} else if (editMode == MODE_BATCH) {
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append("已选 ");
			// Only the "count/100" part gets the dark colour span. With 3 selected, the label
			// reads the fixed prefix, then "3/100", then the fixed suffix.
			builder.append(countStr + "/" + MAX_BATCH_COUNT, new ForegroundColorSpan(Color.parseColor("#333333")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			builder.append(" 个商品");
			binding.textViewEleven.setText(builder);
		} else {
			binding.textViewSix.setText(countStr);
			binding.textViewEleven.setText(countStr);
		}
	}

	/**
	 * Rebinds the whole list through adapter.runAction when products exist, so item views redraw
	 * their mode-specific controls. It then switches the header and bottom-bar views for the
	 * current mode. Pull-to-refresh is disabled in EDIT and BATCH, and is turned back on in NORMAL
	 * only after data has loaded.
	 */
	private void updateEditUi() {
		if (EmptyCheckUtils.isListNotEmpty(products)) {
			adapter.runAction(new PendingAction() {
				@Override
				public void run() {
					wrapperAdapter.notifyDataSetChanged();
				}
			});
		}
		if (editMode == MODE_NORMAL) {
			binding.imageViewFive.setVisibility(View.VISIBLE);
			binding.textViewEight.setVisibility(View.VISIBLE);
			binding.textViewEight.setTextColor(Color.parseColor("#1E1E1E"));
			binding.textViewEight.setText(R.string.collection_edit);
			binding.relativeLayout.setVisibility(View.GONE);
			binding.linearLayoutSix.setVisibility(View.GONE);
			binding.linearLayoutFour.setVisibility(View.VISIBLE);
			binding.cardViewTwo.setVisibility(View.VISIBLE);
			// 数据加载回来之后才重新开启下拉刷新
			if (dataLoaded) {
				binding.gridView.setPullRefreshEnabled(true);
			}
		} else if (editMode == MODE_EDIT) {
			binding.imageViewFive.setVisibility(View.GONE);
			binding.textViewEight.setVisibility(View.VISIBLE);
			binding.textViewEight.setTextColor(Color.parseColor("#F41A51"));
			binding.textViewEight.setText(R.string.collection_complete);
			binding.relativeLayout.setVisibility(View.VISIBLE);
			binding.linearLayoutSix.setVisibility(View.GONE);
			binding.linearLayoutFour.setVisibility(View.GONE);
			binding.cardViewTwo.setVisibility(View.GONE);
			binding.gridView.setPullRefreshEnabled(false);
		} else if (editMode == MODE_BATCH) {
			binding.imageViewFive.setVisibility(View.GONE);
			binding.textViewEight.setVisibility(View.GONE);
			binding.textViewEight.setTextColor(Color.parseColor("#1E1E1E"));
			binding.textViewEight.setText(R.string.collection_edit);
			binding.relativeLayout.setVisibility(View.GONE);
			binding.linearLayoutSix.setVisibility(View.VISIBLE);
			binding.linearLayoutFour.setVisibility(View.GONE);
			binding.cardViewTwo.setVisibility(View.GONE);
			binding.gridView.setPullRefreshEnabled(false);
		}
		updateSelectCount();
	}

	@Override
	protected int initTitleBar() {
		binding.titleBar.setCenterTextViewContent(getString(R.string.collection_title));
		return 1;
	}

	@Override
	protected void initData() {
		// Products, the divider entry and any position outside both lists take 2 spans. Ordinary
		// ad entries take 1. Example with 1 header, 3 products and adProducts = [divider, a, b]:
		// position 5 becomes 4, giving ad index 1, which is item a with 1 span. Position 0 becomes
		// −1 and returns 2 through either branch.
		GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
		if (layoutManager != null) {
			layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// Positions from the wrapper include the header, so the header count is
					// removed before indexing into the two lists.
					position -= wrapperAdapter.getHeaderCount();
					int productCount = products.size();
                    int adCount = adProducts.size();
                    if (productCount > 0) {
                        if (position < productCount) {
                            return 2;
                        } else {
                            if (adCount > 0) {
                                int index = position - productCount;
                                if (index >= 0 && index < adCount) {
                                    ShopCartAdProductEntity product = adProducts.get(index);
                                    return product._isShopCartListDivider_ ? 2 : 1;
                                } else {
                                    return 2;
                                }
                            } else {
                                return 2;
                            }
                        }
                    } else {
                        if (adCount > 0) {
                            int index = position;
                            if (index >= 0 && index < adCount) {
                                ShopCartAdProductEntity product = adProducts.get(index);
                                return product._isShopCartListDivider_ ? 2 : 1;
                            } else {
                                return 2;
                            }
                        } else {
                            return 2;
                        }
                    }
				}
			});
		}
		wrapperAdapter.setClickListener(this);
		View headerView = View.inflate(this, R.layout.collection_header_view, null);
		emptyView = (LinearLayout) headerView.findViewById(R.id.ll_empty);
		// The header must be added before setPositionOffset reads getHeaderCount, or the adapter
		// would use an offset of 0 and bind the wrong items.
		wrapperAdapter.addHeader(new HeaderViewHolder(headerView));
		adapter.setPositionOffset(wrapperAdapter.getHeaderCount());
		recyclerView.setAdapter(wrapperAdapter);
		binding.gridView.setPullRefreshEnabled(true);
		binding.gridView.setScrollLoadEnabled(true);
		// Whenever a scroll starts or changes state away from idle, the adapter's current holder
		// is released. Every scroll step also rechecks the divider for the floating card.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState != RecyclerView.SCROLL_STATE_IDLE)
					adapter.releaseCurrentHolder();
			}

			@Override
			public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
				super.onScrolled(recyclerView, dx, dy);
				updateStickyHeader(recyclerView);
			}
		});
		binding.stateView.showListSkeleton(recyclerView, wrapperAdapter, null);
		adapter.setSelectListener((position, selected) -> onItemSelected(position, selected));
		SwipeHelper helper = SwipeHelper.create(recyclerView).setItemType(2);
		adapter.setSwipeHelper(helper);
		// The sort type is taken from the filter bar before the first request so both start in
		// agreement.
		sortType = filterBusiness.getCurrentSortType();
		// First load: refresh replaces the list, reset is false so categories are fetched after
		// success, and loadMore is false so errors use the full-screen state view.
		loadCollectionPage(true, false, false);
		//上传统计
		AnalyticsUtils.onEventValue(this, "favoriteitem", 1);

		//批量操作
		binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllToggled(buttonView, isChecked));
		// The helper is shown or hidden by refreshVisibility as the page enters or leaves edit and
		// batch modes.
		batchEditHelper = new WxContactHelper(this, binding.cardViewOne, binding.textViewThirteen);
		batchEditHelper.requestContactWay();
		checkUploadAuth();
	}

	/**
	 * position indexes products directly, and the header count is added back only for the notify
	 * call. selected = true toggles the product in or out of the selection. selected = false
	 * cancels that single favorite instead. Example: position 2 with one header refreshes wrapper
	 * item 3.
	 */
	private void onItemSelected(final int position, final boolean selected) {
		final CollectionEntity.Product product = products.get(position);
		if (selected) {
			if (!adapter.selectedProducts.contains(product)) {
				adapter.addSelectedProduct(product);
			} else {
				adapter.selectedProducts.remove(product);
			}
			wrapperAdapter.notifyItemChanged(position + wrapperAdapter.getHeaderCount());
			updateSelectAllState();
			updateSelectCount();
		} else {
			cancelCollection(false, product.id, position);
		}
	}

	/**
	 * isPressed separates a user tap from programmatic setChecked calls made by
	 * updateSelectAllState and cancelCollection. Those calls are only tracked and return early, so
	 * they never fill or wipe the selection. A tap selects every loaded product or clears them
	 * all, then redraws the list.
	 */
	@SensorsDataInstrumented
	private void onSelectAllToggled(final CompoundButton button, final boolean isChecked) {
		if (!button.isPressed()) {
			SensorsDataAutoTrackHelper.trackViewOnClick(button);
			return;
		}
		if (isChecked) {
			adapter.addSelectedProducts(products);
		} else {
			adapter.selectedProducts.clear();
		}
		binding.textViewSix.setText(String.valueOf(adapter.selectedProducts.size()));
		wrapperAdapter.notifyDataSetChanged();
		SensorsDataAutoTrackHelper.trackViewOnClick(button);
	}

	/**
	 * A null config hides the badge. A config reporting authBindShop as false shows the animated
	 * badge.
	 */
	private void updateAuthUi(CommonConfigForUserEntity entity) {
		if (entity != null && !entity.authBindShop) {
			binding.imageViewFour.setVisibility(View.VISIBLE);
			Glide.with(this)
					.asGif()
					.load(R.drawable.ic_upload_free_am)
					.into(binding.imageViewFour);
		} else {
			binding.imageViewFour.setVisibility(View.GONE);
		}
	}

	/**
	 * Each known guide value maps to a guide step anchored on linearLayoutTwo. The value is then
	 * blanked so later loads skip the guide.
	 */
	private void handleGuideType() {
		if ("distribution".equals(guideType)) {
			NewUserGuideHelper.showGuide(this, getLifecycle(), binding.linearLayoutTwo, 3);
		} else if ("order".equals(guideType)) {
			NewUserGuideHelper.showGuide(this, getLifecycle(), binding.linearLayoutTwo, 4);
		}
		guideType = "";
	}

	/**
	 * Clears both the search keyword and the category filter kept by the filter bar.
	 */
	private void resetFilterKeyword() {
		keyword = null;
		if (filterBusiness != null) {
			filterBusiness.resetCategoryFilter();
		}
	}

	private void enterEditMode() {
		editMode = MODE_EDIT;
		updateEditUi();
		batchEditHelper.refreshVisibility(true);
	}

	/**
	 * updateEditUi runs first and the selection is cleared after it. updateSelectAllState then
	 * unchecks the select-all box.
	 */
	private void exitEditMode() {
		editMode = MODE_NORMAL;
		updateEditUi();
		adapter.selectedProducts.clear();
		updateSelectAllState();
		batchEditHelper.refreshVisibility(false);
	}

	private void enterBatchMode() {
		editMode = MODE_BATCH;
		updateEditUi();
		batchEditHelper.refreshVisibility(true);
	}

	/**
	 * The vid and id arrays are filled in the same order, so each index pairs the values of one
	 * product. The dialog's prepared callback returns to normal mode and clears the selection.
	 */
	private void submitUpload() {
		if (adapter.selectedProducts.size() == 0) {
			ToastUtils.show(getString(R.string.str_please_select_upload_product));
		} else {
			UploadChannelDialogHelper dialogHelper = new UploadChannelDialogHelper(this, this);
			dialogHelper.setPreparedListener(new UploadChannelDialogHelper.PreparedListener() {
				@Override
				public void onPrepared() {
					editMode = MODE_NORMAL;
					adapter.selectedProducts.clear();
					updateEditUi();
					wrapperAdapter.notifyDataSetChanged();
				}
			});

			final List<String> originIds = new ArrayList<>();
			final List<String> ids = new ArrayList<>();
			for (final CollectionEntity.Product product : adapter.selectedProducts) {
				originIds.add(product.vid);
				ids.add(product.id);
			}
			dialogHelper.show(originIds.toArray(new String[0]), ids.toArray(new String[0]));
		}
	}

	/**
	 * Removes favorites on the server, then mirrors the change locally. batch removes every
	 * selected product, and otherwise only the item at position is removed. Batch mode passes −1
	 * because it does not use the position.
	 */
	private void cancelCollection(final boolean batch, final String itemIds, final int position) {
		new FavoriteMessagePresenter2(this, new ResultCallback() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            // The batch loop counts every visited product, so each removed product is reported
            // with its original 1-based position. For [A, B, C] with B selected, B is reported at
            // index 2.
            @Override
            public void onSuccess(Object result) {
                if (batch) {
                    // 批量取消
                    Iterator<CollectionEntity.Product> iterator = products.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        CollectionEntity.Product product = iterator.next();
                        index += 1;
                        if (adapter.selectedProducts.contains(product)) {
                            iterator.remove();
                            // 上报商品曝光
                            ListExposureReporter.trackActivityExposureWithIndex(CollectionActivity.this, "e_item",
                                    product.id, IndexUtils.makeIndexPair(index));
                        }
                    }
                    adapter.selectedProducts.clear();
                    // The list shrinks by an arbitrary set of rows, so the wrapper's last-bound
                    // marker is reset and the whole list is redrawn.
                    wrapperAdapter.resetLastBound();
                    wrapperAdapter.notifyDataSetChanged();
                    binding.textViewSix.setText("0");
                    binding.checkBox.setChecked(false);
                    binding.gridView.completeRefresh(true, 0);
                } else {
                    // 单个取消
                    if (position >= 0 && position < products.size()) {
                        ListExposureReporter.trackActivityExposureWithIndex(CollectionActivity.this, "e_item",
                                products.get(position).id, IndexUtils.makeIndexPair(position));
                        products.remove(position);
                        wrapperAdapter.notifyItemRemoved(position + wrapperAdapter.getHeaderCount());
                    }
                    // In edit mode the select-all box stays checked only if something is still
                    // selected and that covers every remaining product.
                    if (editMode == MODE_EDIT) {
                        int selectedCount = adapter.selectedProducts.size();
                        binding.checkBox.setChecked(selectedCount > 0 && selectedCount == products.size());
                        binding.textViewSix.setText(String.valueOf(selectedCount));
                    }
                }
                // Applies to both branches: removing the last favorite shows the empty header.
                if (products.size() == 0) {
                    showEmptyView();
                }
                ToastUtils.show(getString(R.string.collect_cancel));
            }
        }, new LoadingListener() {
            // The presenter's showLoading hook calls the inherited onDataReady, and its
            // hideLoading hook opens the blocking loading dialog. The presenter decides when each
            // of them fires.
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                CollectionActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestByItemIds(itemIds);
	}

	/**
	 * Cancels any pending page request and reports exposure for the list that is about to be
	 * replaced. It then resets both cursors and the ad page. resetKeyword = true keeps the keyword
	 * and skips the category reload: onCategoryChanged("x") keeps "x". With false, the keyword and
	 * category filter are cleared and categories are fetched again after success.
	 */
	private void reloadList(boolean resetKeyword) {
		if (requestDisposable != null) {
			requestDisposable.cancel();
		}
		ListExposureReporter.reportListExposure(this, products, wrapperAdapter, "e_item", "id", null, null);
		pageNo = 1;
		lastTime = 0;
		adPage = 1;
		if (!resetKeyword) {
			resetFilterKeyword();
		}
		loadCollectionPage(true, resetKeyword, false);
	}

	/**
	 * The field is cleared on dismissal so the next showCancelConfirm builds a fresh dialog.
	 */
	private void dismissConfirmDialog() {
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.dismiss();
			confirmDialog = null;
		}
	}

	/**
	 * Joins the selected ids with commas and drops the final comma, so ids 11 and 12 give "11,12".
	 * It needs at least one selected product, because an empty string makes substring(0, −1)
	 * throw. The only path here is through a handler that checks the count is above zero first.
	 */
	private String getSelectedIdsString() {
		StringBuilder ids = new StringBuilder();
		for (CollectionEntity.Product product : adapter.selectedProducts) {
			ids.append(product.id).append(",");
		}
		String content = ids.toString();
		return content.substring(0, content.length() - 1);
	}

	/**
	 * While a dialog is already showing, nothing new is built. The ids are collected when the user
	 * confirms, not when the dialog opens.
	 */
	private void showCancelConfirm(int num) {
		if (confirmDialog == null || !confirmDialog.isShowing()) {
			DialogFactory dialogFactory = new DialogFactory();
			confirmDialog = dialogFactory.createMessageDialog(
					this,
					"取消收藏商品",
					"确定要取消收藏这" + (num) + "件商品",
					"关闭",
					"确认",
					new DialogActionListener() {
						@Override
						public void onCancel() {
							dismissConfirmDialog();
						}

						@Override
						public void onConfirm() {
							dismissConfirmDialog();
							String ids = getSelectedIdsString();
							cancelCollection(true, ids, -1);
						}
					});
		}
	}

	/**
	 * refresh replaces the list instead of appending. reset suppresses the category reload after
	 * success. loadMore sends loading and error states to the list footer instead of the
	 * full-screen state view.
	 */
	private void loadCollectionPage(final boolean refresh, final boolean reset, final boolean loadMore) {
		CollectionPresenter presenter = new CollectionPresenter(this, new ResultCallback<CollectionEntity>() {
            @Override
            public void onSuccess(CollectionEntity entity) {
                if (entity != null) {
                    dataLoaded = true;
                    List<CollectionEntity.Product> recordList = entity.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(recordList)) {
                        // Example: page 1 of 3 moves pageNo to 2 and keeps product paging on. Page
                        // 3 of 3 leaves pageNo at 3 and sets noMoreAds, so the next onRefresh
                        // fetches ads.
                        if (pageNo < entity.pageCount) {
                            pageNo += 1;
                            noMoreAds = false;
                        } else {
                            noMoreAds = true;
                        }
                        binding.gridView.onLoadFinished(true, true);
                        int size = recordList.size();
                        // Only the final iteration assigns, so lastTime ends as the time of the
                        // last record on the page.
                        for (int i = 0; i < size; ++i) {
                            CollectionEntity.Product product = recordList.get(i);
                            if (i == size - 1) {
                                lastTime = product.time;
                            }
                        }
                        // A replacing load also clears the selection and the ad list and scrolls
                        // to the top, so no rows remain from an earlier filter.
                        if (refresh) {
                            products.clear();
                            products.addAll(recordList);
                            adapter.selectedProducts.clear();
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                            adProducts.clear();
                        } else {
                            // Appending notifies only the new range. For example, 20 existing
                            // products, 1 header and 20 new records insert at wrapper position 21
                            // with a count of 20.
                            int oldSize = products.size();
                            products.addAll(recordList);
                            wrapperAdapter.notifyItemRangeInserted(oldSize + wrapperAdapter.getHeaderCount(), recordList.size());
                        }
                        // While select-all is checked in edit or batch mode, the new records are
                        // selected too, so "all selected" stays true after paging.
                        if (editMode == MODE_EDIT || editMode == MODE_BATCH) {
                            if (binding.checkBox.isChecked()) {
                                adapter.addSelectedProducts(recordList);
                                updateSelectAllState();
                            }
                        } else {
                            adapter.selectedProducts.clear();
                        }
                        updateSelectCount();
                    } else if (pageNo == 1) {
                        showEmptyView();
                        products.clear();
                        adapter.selectedProducts.clear();
                        wrapperAdapter.notifyDataSetChanged();
                        loadRecommendAds();
                    }
                    boolean isRefresh = refresh && !reset;
                    if (isRefresh) {
                        if (filterBusiness != null) {
                            filterBusiness.loadCategories();
                        }
                    }
                    // Runs after every non-null response, whether or not it held products.
                    scheduleGuideType();
                } else if (pageNo == 1) {
                    showEmptyView();
                    products.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    loadRecommendAds();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // The error code −50005 gets the network-error view, and any other code gets the
                // default failure view. Both retry through RetryListener with the same reset flag.
                if (refresh && !loadMore) {
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryListener(reset));
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryListener(reset));
                    }
                } else {
                    binding.gridView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            // For a refresh, the showLoading hook hides the state view's loading layer. For
            // loadMore, it calls the grid's refresh(). The hideLoading hook clears all full-screen
            // states for a non-loadMore refresh and always hides the empty header.
            @Override
            public void showLoading() {
                if (!loadMore) {
                    if (refresh) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.gridView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (refresh && !loadMore) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
                emptyView.setVisibility(View.GONE);
            }
        });
		// The handle is kept so reloadList can cancel this request. The invoice filter is sent as
		// 1 or 0, and the fourth argument is always null here.
		requestDisposable = presenter.requestCollections(
				pageNo,
				keyword,
				filterMenu.isExcellentStatusChecked(),
				null,
				lastTime,
				marketId,
				categoryId,
				filterMenu.isExcellentCreditChecked(),
				filterMenu.isGoodCreditChecked(),
				filterMenu.isShipRateNinetyChecked(),
				filterMenu.isShipRateSeventyFiveChecked(),
				filterMenu.isReturnRateNinetyChecked(),
				filterMenu.isReturnRateSeventyFiveChecked(),
				filterMenu.isReturnPercentThirtyChecked(),
				filterMenu.isReturnPercentFiftyChecked(),
				filterMenu.isPickItemChecked(),
				filterMenu.isInvoiceChecked() ? 1 : 0);
	}

	/**
	 * Cancels any earlier ad request before fetching page adPage. On page 1 it rebuilds adProducts
	 * as the divider entry followed by the records, and later pages append. Each success notifies
	 * the whole list.
	 */
	private void loadRecommendAds() {
		if (adRequestDisposable != null) {
			adRequestDisposable.cancel();
		}
		ShopCartRecommendAdPresenter presenter = new ShopCartRecommendAdPresenter(this, new ResultCallback<ShopCartRecommendAdEntity>() {
            @Override
            public void onError(ApiError2 error) {
                binding.gridView.setLoadException(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ShopCartRecommendAdEntity entity) {
                if (entity == null) {
                    return;
                }
                if (adPage == 1) {
                    wrapperAdapter.clearClicked();
                }
                if (EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
                    if (adPage == 1) {
                        adProducts.clear();
                        ShopCartAdProductEntity dividerEntity = new ShopCartAdProductEntity();
                        dividerEntity._isShopCartListDivider_ = true;
                        dividerEntity._isShopCartAdProductList_ = false;
                        dividerEntity.title = getString(R.string.str_collection_ad_divider_title);
                        adProducts.add(dividerEntity);
                        adProducts.addAll(entity.recordList);
                    } else {
                        adProducts.addAll(entity.recordList);
                    }
                    // adPage advances only while more pages remain. The second argument to
                    // onLoadFinished is true in both cases.
                    if (adPage < entity.pageCount) {
                        ++adPage;
                        binding.gridView.onLoadFinished(true, true);
                    } else {
                        binding.gridView.onLoadFinished(false, true);
                    }

                    // One request number is shared by every ad in the page, and each ad's exposeNo
                    // appends its own id. eventList becomes the comma-joined event strings, for
                    // example "a,b", with the trailing comma dropped.
                    final String requestNo = ScreenMetrics.requestNoPrefix + System.nanoTime();
                    final StringBuilder eventList = new StringBuilder();
                    for (ShopCartAdProductEntity adProduct : entity.recordList) {
                        eventList.append(adProduct.eventStr)
                                .append(",");
                        adProduct.requestNo = requestNo;
                        adProduct.exposeNo = requestNo + adProduct.id;
                    }
                    if (eventList.toString().endsWith(",")) {
                        eventList.deleteCharAt(eventList.length() - 1);
                    }
                    MinerixTracking.trackExposureWithIndexAndSegment(CollectionActivity.this, "c_request", null, null,
                            MinerixSegments.of("request_no=" + requestNo, "ad_item_list=" + eventList.toString()));
                } else {
                    // An empty first page clears the ads. If the empty header is also visible, the
                    // grid is told to finish loading with no further content.
                    if (adPage == 1) {
                        adProducts.clear();
                        if (emptyView.getVisibility() == View.VISIBLE) {
                            binding.gridView.onLoadFinished(false, false);
                        }
                    }
                }
                wrapperAdapter.notifyDataSetChanged();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.gridView.reset();
            }

            @Override
            public void hideLoading() {

            }
        });
		adRequestDisposable = presenter.requestRecommendAds(adPage);
	}

	/**
	 * Retries only when the network is connected. It resets the product cursors but leaves adPage
	 * alone. With refresh = false it also clears the keyword and category filter, matching
	 * reloadList.
	 */
	private class RetryListener implements VVICStateView.ReloadClickListener {
		private boolean refresh;

		public RetryListener(boolean refresh) {
			this.refresh = refresh;

		}

		@Override
		public void onReloadClick(View view) {
			if (NetworkUtils.isConnected(CollectionActivity.this)) {
				pageNo = 1;
				lastTime = 0;
				if (!refresh) {
					resetFilterKeyword();
				}
				loadCollectionPage(true, refresh, false);
			} else {
				ToastUtils.show("网络异常，请稍后重试！");
			}
		}
	}

	/**
	 * Pages forward: while product pages remain it appends the next product page, and once they
	 * are exhausted it fetches the next ad page.
	 */
	@Override
	public void onRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
		if (!noMoreAds) {
			loadCollectionPage(false, false, false);
		} else {
			loadRecommendAds();
		}
	}

	/**
	 * Starts a fresh reload from page 1, skipped when offline or when the grid is already loading
	 * more. The reload keeps the keyword, skips the category reload and reports errors inline.
	 * Exposure for the current list is reported before it is replaced.
	 */
	@Override
	public void onLoadMore(final PullToRefreshBase<RecyclerView> refreshView) {
		if (!NetworkUtils.isConnected(this)) {
			binding.gridView.refresh();
			ToastUtils.show("网络异常，请稍后重试！");
		} else if (binding.gridView.isLoadingMore()) {
			binding.gridView.refresh();
			ToastUtils.show(getString(R.string.is_scroll_load_refreshing));
		} else {
			ListExposureReporter.reportListExposure(this, products, wrapperAdapter, "e_item", "id", null, null);
			pageNo = 1;
			lastTime = 0;
			adPage = 1;
			loadCollectionPage(true, true, true);
		}
	}

	/**
	 * The filter button's selected state mirrors whether the menu is open. The reload clears the
	 * keyword.
	 */
	@Override
	public void onFilterChosen() {
		binding.textViewTen.setSelected(filterMenu.isFilterShowing());
		reloadList(false);
	}

	@Override
	public void onCategoryChanged(String keyword) {
		this.keyword = keyword;
		reloadList(true);
	}

	/**
	 * sortType is stored and the list reloads from page 1 with the keyword cleared.
	 */
	@Override
	public void onSortChanged(int sortType) {
		this.sortType = sortType;
		reloadList(false);
	}

	@Override
	public void onFavDayChanged(String categoryId) {
		this.categoryId = categoryId;
		reloadList(false);
	}

	@Override
	protected void initView() {
		// The binding must exist before any view below is wired. The header view that sets
		// emptyView is added later, in initData.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_collection);
		// Kept until the first successful load, when scheduleGuideType consumes it.
		guideType = getIntent().getStringExtra("guideType");
		// Paired with the unregister call in onDestroy.
		EventBus.getDefault().register(this);
		binding.textViewFour.setOnClickListener(this);
		binding.textViewTen.setOnClickListener(this);
		binding.cardViewTwo.setOnClickListener(this);
		binding.textViewFourteen.setOnClickListener(this);
		binding.textViewEight.setOnClickListener(this);
		binding.imageViewFive.setOnClickListener(this);
		binding.textViewFifteen.setOnClickListener(this);
		filterBusiness = new CollectionFilterBusiness(this, binding.linearLayoutFour);
		filterBusiness.setListener(this);
		filterMenu = new CreditFilterController(this, binding.filterMenuLayout);
		filterMenu.setChooseFilterListener(this);
		// The floating cardViewTwo is hidden while the filter menu is open and shown again when it
		// closes.
		filterMenu.setFilterMenuStateChangeListener(new FilterMenu.FilterMenuStateListener() {
			@Override
			public void onMenuOpened() {
				if (binding.cardViewTwo != null) {
					binding.cardViewTwo.setVisibility(View.GONE);
				}
			}

			@Override
			public void onClose() {
				if (binding.cardViewTwo != null) {
					binding.cardViewTwo.setVisibility(View.VISIBLE);
				}
			}
		});
		binding.textViewTen.setSelected(filterMenu.isFilterShowing());
		recyclerView = binding.gridView.getRefreshableView();
		binding.gridView.setOnRefreshListener(this);
		// The adapter receives the same list objects that this activity later changes.
		adapter = new CollectionAdapter(this, products, adProducts);
		adapter.setActivity(this);
		wrapperAdapter = new HeaderFooterAdapter(adapter);
		// The dp value becomes pixels once, here, so updateStickyHeader does no conversion while
		// scrolling.
		stickyOffset = DensityUtils.dp2px(this, 114f);
		showBatchUploadTips();
		// Puts the controls into normal mode. Pull-to-refresh is enabled in initData, because
		// dataLoaded is still false here.
		updateEditUi();
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		// The edit button toggles between normal and edit mode. Cancelling an upload exits through
		// the same path as leaving edit mode.
		switch (view.getId()) {

			case R.id.tv_filter:
				filterMenu.onFilterReset();
				break;
			case R.id.tv_collect_edit:
				if (editMode == MODE_NORMAL) {
					enterEditMode();
					MinerixTracking.trackClick(this, "edit", null);
				} else {
					exitEditMode();
				}
				break;
			case R.id.iv_goods_search:
				startActivity(new Intent(CollectionActivity.this, CollectionSearchActivity.class));
				// Minerix 上报
				MinerixTracking.trackClick(this, "favoriteitem_search", null);
				break;
			case R.id.cv_batch_upload:
				// 批量上传
				enterBatchMode();
				break;
			case R.id.tv_upload_cancel:
				// 取消
				exitEditMode();
				break;
			case R.id.tv_upload_submit:
				// 去上传
				submitUpload();
				break;
			case R.id.tv_cancel_collection:
				// The confirm dialog opens only when something is selected. This also keeps
				// getSelectedIdsString away from an empty selection.
				int selectedCount = adapter.selectedProducts.size();
				if (selectedCount > 0) {
					showCancelConfirm(selectedCount);
				} else {
					ToastUtils.show(getString(R.string.collection_cancel_check_count));
				}
				break;
			default:
				break;
		}
		// Runs after every branch, including ids not handled above.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	protected void onDestroy() {
		//退出页面之后也需要上报一次曝光
		ListExposureReporter.reportListExposure(this, products, wrapperAdapter, "e_item", "id", null, null);
		// Unregistering lets the bus stop delivering events to this destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Removes the first product whose id matches the event's item id and reports it at its 1-based
	 * position. The list is redrawn even when nothing matched. A null event is ignored.
	 */
	@Subscribe
	public void onEventMainThread(final CollectionCancelEvent eventEntity) {
		if (eventEntity != null) {
			int index = 0;
			String proId = eventEntity.itemId;
			Iterator<CollectionEntity.Product> iterator = products.iterator();
			while (iterator.hasNext()) {
				CollectionEntity.Product product = iterator.next();
				index += 1;
				if (product.id.equals(proId)) {
					ListExposureReporter.trackActivityExposureWithIndex(this, "e_item", product.id, IndexUtils.makeIndexPair(index));
					wrapperAdapter.resetLastBound();
					iterator.remove();
					break;
				}
			}
			wrapperAdapter.notifyDataSetChanged();
			if (products.size() == 0) {
				showEmptyView();
			}
		}
	}

    /**
     * Returns right away when there are no ads, so product exposure below is reported only while
     * ads exist. Index 0 is the divider and is skipped, so ad exposure is reported with the
     * 0-based ad index. Example: 4 products and position 6 give index 2, the second real ad,
     * reported as index 1.
     */
    @Override
    public void onItemClicked(int position) {
        if (EmptyCheckUtils.isCollectionEmpty(adProducts)) {
            return;
        }
        final int productCount = products.size();
        final int adCount = adProducts.size();
        int index = position - productCount;
        if (index > 0 && index < adCount) {
            ShopCartAdProductEntity productEntity = adProducts.get(index);
            BaseAdDetailEntity adDetail = productEntity.ad_detail;
            if (adDetail != null) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid",
                        EmptyCheckUtils.nullToEmpty(adDetail.getMaterialId()), IndexUtils.makeIndexPair(index - 1),
                        MinerixSegments.of("item_id=" + productEntity.id,
                                "ad_id=" + productEntity.ad_detail.adId,
                                "request_no=" + productEntity.requestNo,
                                "ad=" + productEntity.ad_detail.ad_exposure_detail,
                                productEntity.ad_detail.adsType == 2 ? "cpcAlgoId=" + productEntity.ad_detail.cpcAlgoId : ""));
            }
            SensorEventDataEntity sensorEvent = productEntity.sensorData;
            if (sensorEvent != null) {
                AnalyticsTracker.trackItemExposure("", sensorEvent.exposureData);
            }
        }
        // For a product position, its own exposure data and each similar item's event data are
        // sent.
        if (position < productCount) {
            CollectionEntity.Product product = products.get(position);
            if (product != null) {
                SensorEventDataEntity sensorEvent = product.sensorData;
                if (sensorEvent != null) {
                    AnalyticsTracker.trackItemExposure("", sensorEvent.exposureData);
                }
            }
            // 上报神策推荐商品曝光
            if (product != null && EmptyCheckUtils.isListNotEmpty(product.similarItems)) {
                for (CollectionEntity.SimilarItem similarItem : product.similarItems) {
                    SensorEventDataEntity sensorEvent = similarItem.sensorData;
                    if (sensorEvent != null) {
                        AnalyticsTracker.trackEvent(sensorEvent.exposureData);
                    }
                }
            }
        }
    }

	/**
	 * The market id is passed to setMarketName, and the list reloads from page 1 with the keyword
	 * cleared.
	 */
	@Override
	public void onCityChanged(DistributeMarketEntity.Market market) {
		marketId = market.id;
		adapter.setMarketName(marketId);
		reloadList(false);
	}

	// 延时隐藏批量上传提示条
	private final Handler tipHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			// Only the code that showBatchUploadTips sends is handled. Any other message is
			// ignored.
			switch (msg.what) {
				case 100010:
					animateHideTip();
					break;
				default:
			}
		}
	};

	/**
	 * Slides the tip card 800 px to the right over 200 ms, then sets it to GONE so it stops taking
	 * space.
	 */
	private void animateHideTip() {
		ObjectAnimator animatorOther = ObjectAnimator.ofFloat(binding.cardViewThree, "translationX", 0f, 800f);
		animatorOther.setDuration(200);
		AnimatorSet animatorSet2 = new AnimatorSet();
		animatorSet2.playTogether(animatorOther);
		animatorSet2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(@NonNull Animator animation) {
				binding.cardViewThree.setVisibility(View.GONE);
			}
		});
		animatorSet2.start();
	}

	/**
	 * On the first visit, shows the tip with its focus phrase in bold dark text. It schedules the
	 * hide 6000 ms later and marks the key right away, so later visits keep the card hidden.
	 */
	private void showBatchUploadTips() {
		if (FirstMarkManager.getInstance().isNotMarked(FIRST_BATCH_UPLOAD_TIPS)) {
			binding.cardViewThree.setVisibility(View.VISIBLE);
			String hint = getString(R.string.str_batch_upload_tips_text);
			String focus = getString(R.string.str_batch_upload_tips_focus);
			StringUtils.setHighlightTextStyled(binding.textViewThree, hint, focus, Color.parseColor("#333333"), Typeface.BOLD, 0, true);
			tipHandler.sendEmptyMessageDelayed(100010, 6000);
			FirstMarkManager.getInstance().markTag(FIRST_BATCH_UPLOAD_TIPS);
		} else {
			binding.cardViewThree.setVisibility(View.GONE);
		}
	}
}
