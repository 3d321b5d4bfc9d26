/*
 * Shows a product's images as a full-screen horizontal pager, with actions to favorite, add to
 * cart, buy now, upload and find similar items. launch serializes the product to a JSON extra, and
 * initView parses it back along with the start position. initData then builds the URL list (main
 * images, color images, then captured photos tagged with CAPTURED_PREFIX) and turns it into
 * adapter items plus one trailing item. It also wires a snapping RecyclerView whose scroll
 * listener keeps the page counter current and closes the screen when the user drags past the end.
 * Button actions run through presenters whose callbacks update shared state such as
 * productDetail.is_favorited, and a long press leads to a save dialog, a permission check and an
 * RxJava download on an I/O thread.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.EventStringFlag;
import com.lorlavik.module.base.eventbus.SaveImageTipEvent;
import com.lorlavik.module.base.eventbus.ZoomSwipeCloseEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.adapter.ProductDetailImageZoomAdapter;
import com.draletia.vvic.activity.goodsdetail.adapter.ProductDetailImageZoomAdapter.ImageItem;
import com.draletia.vvic.activity.goodsdetail.helper.SkuSelectHelper;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.FirstOrderGuideManager;
import com.draletia.vvic.dialog.PurchasedRecommendDialog;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.CancelCollectionEntity;
import com.draletia.vvic.entity.FavoriteMessageEntity;
import com.draletia.vvic.entity.ImmediateBuyEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.PurchasedRecommendEntity;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.helper.SubmitOrderHelper;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.BatchSelectPresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.ImmediateBuyPresenter;
import com.draletia.vvic.mvp.presenter.PurchasedRecommendPresenter;
import com.draletia.vvic.mvp.presenter.SkuDetailPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.analytics.AnalyticsTracker;
import hash.HashUtil;
import app.prefs.SharedPrefs;
import app.net.request.CancelCollectionRequest;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailImageZoomActivity extends AppModuleActivity {
    /**
     * Prepended in initData to captured-photo URLs stored in imageUrls; buildImageItems and
     * onSaveConfirmClick strip it off again before the URL is displayed or downloaded.
     */
    public static final String CAPTURED_PREFIX = "captured_dddddd";
    public static final String EXTRA_CURRENT_POSITION = "current_position_key";
    public static final String EXTRA_IMAGE_TYPE = "image_type_key";
    public static final String EXTRA_PRODUCT_DETAIL_ENTITY = "product_detail_entity_key";
    public static final String EXTRA_TRACE_ID = "trace_id_key";
    /**
     * Preference key holding, as a decimal string of milliseconds, the moment the save tip was
     * last posted; showSaveTipIfNeeded both reads and rewrites it.
     */
    public static final String SAVE_FLAG_KEY = "com.draletia.vvic.df.save.flag";
    /**
     * Same millisecond window that showSaveTipIfNeeded compares the elapsed time against, written
     * there as a literal.
     */
    public static final long SAVE_FLAG_EXPIRY_MS = 7776000000L;
    public static final String SOURCE_DETAIL = "detail";
    public static final String SOURCE_MAIN = "main";
    /**
     * Each dialog field holds at most one dialog; the show methods reuse it only while it is
     * showing, and the dismiss helpers null it so the next show builds a new one.
     */
    private Dialog blockDialog;
    private Dialog saveDialog;
    private Dialog sameDialog;
    private Dialog theftDialog;
    /**
     * Index of the item in view; starts from the intent extra and is overwritten by
     * updateBannerPage whenever the pager settles on a page.
     */
    private int currentPosition = 0;
    private boolean enableZoom = true;
    /**
     * Set in initData to 80dp in pixels; the swipe-to-close check needs the trailing item's left
     * edge to sit more than this far inside the screen's right edge.
     */
    private int edgeThreshold;
    private int screenWidth;
    /**
     * Set when the user starts a drag and cleared only when the swipe-to-close fires, so a settle
     * that follows a fling without a drag cannot close the screen.
     */
    private boolean isDragging = false;
    /**
     * Raw URLs in display order. Its size is the page count shown by the counter and is one less
     * than imageItems, which also holds the trailing item.
     */
    private List<String> imageUrls = new ArrayList<String>();
    /**
     * Final because the adapter keeps this same list instance; initData fills it after the adapter
     * has been created.
     */
    private final List<ImageItem> imageItems = new ArrayList<ImageItem>();
    private ProductDetailImageZoomAdapter imageAdapter;
    private String imageType;
    private ProductDetailEntity productDetail;
    private String traceId;
    @Bind(R.id.tv_add_shop_cart)
    TextView mAddShopCartTv;
    @Bind(R.id.tv_banner_page)
    TextView mBannerPageTv;
    @Bind(R.id.tv_collect)
    TextView mCollectTv;
    @Bind(R.id.rv_images)
    RecyclerView mImagesRv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_upload)
    TextView mUploadTv;
    @Bind(R.id.tv_captured_notif)
    TextView tvCapturedNotif;

    /**
     * Asks FavoriteMessagePresenter to favorite the item. On success it flips the button to
     * collected, notifies FirstOrderGuideManager, posts an EventStringFlag carrying the item id
     * with flag true so listeners elsewhere can sync, and logs an analytics event.
     */
    private void addFavorite() {
        FavoriteMessagePresenter mFavoriteMessagePresenter = new FavoriteMessagePresenter(this, new ResultCallback<FavoriteMessageEntity>(){

            @Override
            public void onError(ApiError2 apiError2) {
                // Error code 299 is shown as a plain long toast with the server's message; every
                // other code goes through the error toast.
                if (299 == apiError2.getErrorCode()) {
                    ToastUtils.show(apiError2.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showError(apiError2.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(FavoriteMessageEntity favoriteMessageEntity) {
                ToastUtils.show(ProductDetailImageZoomActivity.this.getString(R.string.collect_success), Toast.LENGTH_SHORT);
                ProductDetailImageZoomActivity.this.updateFavoriteUi(true);
                FirstOrderGuideManager.getInstance().onGoodsCollected(ProductDetailImageZoomActivity.this);
                EventStringFlag eventStringFlag = new EventStringFlag();
                eventStringFlag.text = String.valueOf(ProductDetailImageZoomActivity.this.productDetail.item.id);
                eventStringFlag.flag = true;
                EventBus.getDefault().post(eventStringFlag);
                AnalyticsTracker.trackItemFavoriteAd(SensorsDataAPI.sharedInstance().getLastScreenUrl(), "", String.valueOf(ProductDetailImageZoomActivity.this.productDetail.item.id), false, null, null, null, null, null);
            }
        }, new LoadingListener(){

            @Override
            public void hideLoading() {
                ProductDetailImageZoomActivity.this.mCollectTv.setEnabled(false);
                ProductDetailImageZoomActivity productDetailImageZoomActivity = ProductDetailImageZoomActivity.this;
                productDetailImageZoomActivity.showLoading(productDetailImageZoomActivity.getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                ProductDetailImageZoomActivity.this.mCollectTv.setEnabled(true);
                ProductDetailImageZoomActivity.this.onDataReady();
            }
        });
        ProductDetailEntity productDetailEntity = this.productDetail;
        ProductDetailEntity.Shop shop = productDetailEntity.shop;
        // A product without a shop sends 0 as the shop id instead of failing.
        mFavoriteMessagePresenter.loadFavoriteMessages(productDetailEntity.item.id, shop != null ? shop.id : 0L);
    }

    /**
     * Posts the selected SKU batch through BatchSelectPresenter. On success, market id "1" goes on
     * to request purchased-together recommendations; every other market shows a fixed message
     * straight away.
     */
    private void addToCart(int n, BatchSelectBodyEntity batchSelectBodyEntity) {
        new BatchSelectPresenter(this, new ResultCallback(){

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showError(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(Object object) {
                if ("1".equals(MarketSettings.getMarketId())) {
                    ProductDetailImageZoomActivity.this.loadPurchasedRecommend();
                } else {
                    ToastUtils.showError("\u6210\u529f\u52a0\u5165\u8fdb\u8d27\u8f66");
                }
            }
        }, new LoadingListener(){

            @Override
            public void hideLoading() {
                ProductDetailImageZoomActivity productDetailImageZoomActivity = ProductDetailImageZoomActivity.this;
                productDetailImageZoomActivity.showLoading(productDetailImageZoomActivity.getString(R.string.loading_dialog_loading), false);
            }

            @Override
            public void showLoading() {
                ProductDetailImageZoomActivity.this.onDataReady();
            }
        }).requestWithBody(batchSelectBodyEntity);
    }

    /**
     * Returns an empty list when imageUrls is empty; otherwise it returns one item per URL plus
     * one trailing type 1 item with no url. For example, ["a", CAPTURED_PREFIX + "b"] gives
     * [a/type 0, b/type 5, trailing/type 1]. An empty string is kept with type 0, because the
     * prefix test runs only on non-empty values.
     */
    private List<ImageItem> buildImageItems() {
        ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
        if (EmptyCheckUtils.isListNotEmpty(this.imageUrls)) {
            for (String si : this.imageUrls) {
                ImageItem item = new ImageItem();
                // captured photos carry a prefix and are shown as type 5
                if (!(TextUtils.isEmpty(si) || !si.startsWith(CAPTURED_PREFIX))) {
                    item.url = si.substring(CAPTURED_PREFIX.length());
                    item.type = 5;
                } else {
                    item.url = si;
                    item.type = 0;
                }
                imageItems.add(item);
            }
            // trailing item after the last image
            ImageItem imageItem = new ImageItem();
            imageItem.type = 1;
            imageItems.add(imageItem);
        }
        return imageItems;
    }

    /**
     * Fills the title, the price through a format string resource, and the collect button's
     * selected state. The add-to-cart button stays visible only when is_support_df is 1; otherwise
     * it is hidden and the upload button gets a different background.
     */
    private void bindProductInfo() {
        this.mTitleTv.setText(this.productDetail.item.title);
        String priceFormat = this.getString(R.string.m_physical_str_price_rmb_unit);
        this.mPriceTv.setText(String.format(priceFormat, this.productDetail.item.price));
        this.mCollectTv.setSelected(this.productDetail.is_favorited == 1);
        if (1 == this.productDetail.item.is_support_df) {
            this.mAddShopCartTv.setVisibility(View.VISIBLE);
        } else {
            this.mAddShopCartTv.setVisibility(View.GONE);
            this.mUploadTv.setBackgroundResource(R.drawable.lib_base_re_ffe8ec_50dp);
        }
    }

    /**
     * Counterpart of addFavorite. On success it sets the button to uncollected and posts an
     * EventStringFlag with flag false, but it sends no analytics and does not notify the
     * first-order guide.
     */
    private void cancelFavorite() {
        new CancelCollectionRequest(this, new ResultCallback<CancelCollectionEntity>(){

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showError(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(CancelCollectionEntity cancelCollectionEntity) {
                ToastUtils.show(ProductDetailImageZoomActivity.this.getString(R.string.collect_cancel), Toast.LENGTH_SHORT);
                ProductDetailImageZoomActivity.this.updateFavoriteUi(false);
                EventStringFlag eventStringFlag = new EventStringFlag();
                eventStringFlag.text = String.valueOf(ProductDetailImageZoomActivity.this.productDetail.item.id);
                eventStringFlag.flag = false;
                EventBus.getDefault().post(eventStringFlag);
            }
        }, new LoadingListener(){

            @Override
            public void hideLoading() {
                ProductDetailImageZoomActivity.this.mCollectTv.setEnabled(false);
                ProductDetailImageZoomActivity productDetailImageZoomActivity = ProductDetailImageZoomActivity.this;
                productDetailImageZoomActivity.showLoading(productDetailImageZoomActivity.getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                ProductDetailImageZoomActivity.this.mCollectTv.setEnabled(true);
                ProductDetailImageZoomActivity.this.onDataReady();
            }
        }).execute(String.valueOf(this.productDetail.item.id));
    }

    /**
     * Opens the loading dialog, runs downloadImageToFile on an I/O thread, and delivers its single
     * Boolean to onDownloadResult on the main thread. bindUntilEvent(DESTROY) disposes the chain
     * with the activity, so no result handling runs on a destroyed screen.
     */
    @SuppressLint(value={"CheckResult"})
    private void downloadAndSave(final String url, final File file) {
        this.showLoading(this.getString(R.string.loading_dialog_loading), true);
        Observable.<Boolean>create(emitter -> this.downloadImageToFile(file, url, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> this.onDownloadResult(file, result));
    }

    /**
     * Dismisses and nulls only a dialog that is showing on a live activity; a reference to a
     * hidden dialog is left in place, and showShopBlockedDialog replaces it on its next call.
     */
    private void dismissBlockDialog() {
        if (!this.isFinishing() && this.blockDialog != null && this.blockDialog.isShowing()) {
            this.blockDialog.dismiss();
            this.blockDialog = null;
        }
    }

    private void dismissSameDialog() {
        if (!this.isFinishing() && this.sameDialog != null && this.sameDialog.isShowing()) {
            this.sameDialog.dismiss();
            this.sameDialog = null;
        }
    }

    private void dismissTheftDialog() {
        if (!this.isFinishing() && this.theftDialog != null && this.theftDialog.isShowing()) {
            this.theftDialog.dismiss();
            this.theftDialog = null;
        }
    }

    /**
     * Unlike the other dismiss helpers, this one does not check isFinishing, so it also runs while
     * the activity is closing.
     */
    private void dismissSaveDialog() {
        if (this.saveDialog != null && this.saveDialog.isShowing()) {
            this.saveDialog.dismiss();
            this.saveDialog = null;
        }
    }

    /**
     * Binds UploadManager to this activity, then starts the upload with the item, its shop name,
     * the trace id and this class name. Callers reach it only after verifyAndPurchase has
     * confirmed that shop is non-null, which the shop_name read depends on.
     */
    private void doPurchase() {
        UploadManager.getInstance().bind(this, this);
        UploadManager uploadManager = UploadManager.getInstance();
        String string = String.valueOf(this.productDetail.item.id);
        ProductDetailEntity productDetailEntity = this.productDetail;
        uploadManager.startUpload(string, productDetailEntity.item, productDetailEntity.shop.shop_name, this.traceId, true, this.getComponentName().getClassName());
    }

    /**
     * Runs on the I/O thread. It waits 500 ms (an interrupt only cuts the wait short), then
     * downloads into file. On a successful download, API 30 and above also copies the file into
     * Downloads under a name derived from the URL hash, and older versions use the file's own Uri.
     * Either Uri is announced through a media-scanner broadcast. The result is emitted whether or
     * not the download worked.
     */
    private void downloadImageToFile(File file, String url, ObservableEmitter<Boolean> emitter) throws Throwable {

        try {
            Thread.sleep(500L);
        }
        catch (InterruptedException interruptedException) {
        }
        boolean downloaded = StorageUtils.downloadToFile(file, url);
        if (downloaded) {
            Uri uri = Build.VERSION.SDK_INT >= 30 ? StorageUtils.saveFileToDownloads(this, file, "vvic_" + HashUtil.hash(url) + ".png") : Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            this.sendBroadcast(intent);
        }
        emitter.onNext(downloaded);
    }

    /**
     * Calls onDataReady, the same call the loading listeners make when loading ends, before
     * reporting success or showing the failure toast.
     */
    private void onDownloadResult(File file, Boolean downloaded) throws Throwable {
        this.onDataReady();
        if (downloaded.booleanValue()) {
            this.onSaveSuccess(file);
        } else {
            ToastUtils.showRes(R.string.product_detail_zoom_download_fail);
        }
    }

    /**
     * Sends the SKU batch to ImmediateBuyPresenter. A response with at least one cart joins the
     * cart ids with commas (ids 11 and 12 give "11,12") and collects each vskuid, then checks out
     * with mode 2 and the item's city market id. A null or empty cart list does nothing and shows
     * no message.
     */
    private void immediateBuy(BatchSelectBodyEntity batchSelectBodyEntity) {
        new ImmediateBuyPresenter(this, new ResultCallback<ImmediateBuyEntity>(){

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showError(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(ImmediateBuyEntity immediateBuyEntity) {
                if (immediateBuyEntity != null && immediateBuyEntity.carts != null && immediateBuyEntity.carts.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    List arrayList = new ArrayList<>();
                    for (ImmediateBuyEntity.Item item : immediateBuyEntity.carts) {
                        if (stringBuilder.length() == 0) {
                            stringBuilder.append(item.id);
                        } else {
                            stringBuilder.append(",").append(item.id);
                        }
                        arrayList.add(item.vskuid);
                    }
                    ProductDetailImageZoomActivity.this.startCheckout(arrayList, stringBuilder.toString(), 2, ProductDetailImageZoomActivity.this.productDetail.item.city_market_id);
                }
            }
        }, new LoadingListener(){

            @Override
            public void hideLoading() {
                ProductDetailImageZoomActivity productDetailImageZoomActivity = ProductDetailImageZoomActivity.this;
                productDetailImageZoomActivity.showLoading(productDetailImageZoomActivity.getString(R.string.loading_dialog_loading), false);
            }

            @Override
            public void showLoading() {
                ProductDetailImageZoomActivity.this.onDataReady();
            }
        }).setBatchBody(batchSelectBodyEntity);
    }

    /**
     * The entity travels as a JSON string extra that initView parses back. position indexes
     * imageUrls, and imageType and traceId are kept only for tracking and upload calls.
     */
    public static void launch(Context context, ProductDetailEntity productDetailEntity, int position, String imageType, String traceId) {
        Intent intent = new Intent(context, ProductDetailImageZoomActivity.class);
        intent.putExtra(EXTRA_PRODUCT_DETAIL_ENTITY, JsonUtils.toJson2(productDetailEntity));
        intent.putExtra(EXTRA_CURRENT_POSITION, position);
        intent.putExtra(EXTRA_IMAGE_TYPE, imageType);
        intent.putExtra(EXTRA_TRACE_ID, traceId);
        context.startActivity(intent);
    }

    /**
     * Shows PurchasedRecommendDialog when the response has a non-empty recordList. An empty
     * response, or an error, shows the same fixed message used by addToCart. No request is sent
     * when productDetail or its item is missing.
     */
    private void loadPurchasedRecommend() {
        PurchasedRecommendPresenter purchasedRecommendPresenter = new PurchasedRecommendPresenter(this, new ResultCallback<PurchasedRecommendEntity>(){

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showError("\u6210\u529f\u52a0\u5165\u8fdb\u8d27\u8f66");
            }

            @Override
            public void onSuccess(PurchasedRecommendEntity purchasedRecommendEntity) {
                if (purchasedRecommendEntity != null && EmptyCheckUtils.isListNotEmpty(purchasedRecommendEntity.recordList)) {
                    ProductDetailImageZoomActivity.this.showPurchasedRecommendDialog(purchasedRecommendEntity.recordList);
                } else {
                    ToastUtils.showError("\u6210\u529f\u52a0\u5165\u8fdb\u8d27\u8f66");
                }
            }
        }, new LoadingListener(){

            @Override
            public void hideLoading() {
                ProductDetailImageZoomActivity productDetailImageZoomActivity = ProductDetailImageZoomActivity.this;
                productDetailImageZoomActivity.showLoading(productDetailImageZoomActivity.getString(R.string.loading_dialog_loading), false);
            }

            @Override
            public void showLoading() {
                ProductDetailImageZoomActivity.this.onDataReady();
            }
        });
        if (this.productDetail != null && this.productDetail.item != null) {
            purchasedRecommendPresenter.requestPurchasedRecommend(String.valueOf(this.productDetail.item.id));
        }
    }

    @SensorsDataInstrumented
    private void onSaveCancelClick(View view) {
        this.dismissSaveDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A missing shop, or a shop whose flag is 0, loads SKUs for the picker, passing 1 when
     * is_support_df is 1 and 2 otherwise, and logs the click and exposure. Any other flag shows
     * the similar-items dialog with the shop's ex_reason instead.
     */
    private void onAddToCartClicked() {
        ProductDetailEntity.Shop shop = this.productDetail.shop;
        if (shop == null || shop.flag == 0) {
            int n = 1 != this.productDetail.item.is_support_df ? 2 : 1;
            this.loadSkuAndAddToCart(n);
            MinerixTracking.trackClick(this, "tab_addcart", String.valueOf(this.productDetail.item.id));
            MinerixTracking.trackExposureWithIndexAndSegment(this, "c_addcart", "", null, "page_name=" + this.productDetail.item.id);
        } else {
            this.showSameDialog(shop.ex_reason);
        }
    }

    /**
     * A shop with isBlock 1 first asks for confirmation through showShopBlockedDialog; otherwise
     * it goes straight to the checks in verifyAndPurchase.
     */
    private void onPurchaseClick() {
        if (this.productDetail.shop != null && 1 == this.productDetail.shop.isBlock) {
            this.showShopBlockedDialog();
        } else {
            this.verifyAndPurchase();
        }
    }

    private void onSaveSuccess(File file) {
        ToastUtils.showRes(R.string.product_detail_zoom_download_success);
        this.showSaveTipIfNeeded();
    }

    /**
     * Posts SaveImageTipEvent and stores the current time when there is no stored time, when the
     * time since it is at least the window, or when the stored time lies in the future. A stored
     * time inside the window returns early. For example, stored 1000 and now 2000 gives an elapsed
     * 1000, which is inside the window, so nothing is posted.
     */
    private void showSaveTipIfNeeded() {
        String string = SharedPrefs.getString4(SAVE_FLAG_KEY);
        long l = System.currentTimeMillis();
        if (!TextUtils.isEmpty(string) ) {
            if (!(l - Long.parseLong(string) >= 7776000000L) && !(l - Long.parseLong(string) < 0L)) {
                return;
            }
        }
        SaveImageTipEvent saveImageTipEvent = new SaveImageTipEvent();
        EventBus.getDefault().post(saveImageTipEvent);
        SharedPrefs.putString2(SAVE_FLAG_KEY, String.valueOf(System.currentTimeMillis()));

    }

    /**
     * position indexes imageUrls, so the prefix is stripped here before saving. With both storage
     * permissions granted the image is saved directly; otherwise an explanation dialog asks first.
     */
    @SensorsDataInstrumented
    private void onSaveConfirmClick(int position, View view) {
        this.dismissSaveDialog();
        String currentUrl = this.imageUrls.get(position);
        if (currentUrl != null && currentUrl.startsWith(CAPTURED_PREFIX)) {
            currentUrl = currentUrl.substring(CAPTURED_PREFIX.length());
        }
        if (DensityUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            this.saveImage(currentUrl);
        } else {
            this.showPermissionDialog(currentUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The file name is a hash of the URL, so saving the same URL again finds the existing
     * non-empty file and reports success without downloading. The tracking call is sent only when
     * an imageType was passed to launch.
     */
    private void saveImage(String url) {
        File dir = Build.VERSION.SDK_INT >= 30 ? StorageUtils.getImageShareDirPreferExternal(this) : StorageUtils.getImageShareDir(this);
        File imageFile = new File(dir, "vvic_" + HashUtil.hash(url) + ".png");
        if (imageFile.exists() && imageFile.isFile() && imageFile.length() > 0L) {
            this.onSaveSuccess(imageFile);
        } else {
            this.downloadAndSave(url, imageFile);
        }
        if (!TextUtils.isEmpty(this.imageType)) {
            MinerixTracking.trackClickWithIndexAndSegment(this, "item_detail", "c_save_pic", this.imageType, null, "page_name=" + this.productDetail.item.id);
        }
    }

    /**
     * Builds the dialog only when none is showing. Its confirm action opens LookingSameActivity
     * for this item, and both buttons route through dismissSameDialog.
     */
    private void showSameDialog(String message) {
        if (!(this.sameDialog != null && this.sameDialog.isShowing())) {
            this.sameDialog = new DialogFactory().createConfirmDialog(this, message, "\u53d6\u6d88", "\u627e\u540c\u6b3e", new DialogActionListener(){

                @Override
                public void onCancel() {
                    ProductDetailImageZoomActivity.this.dismissSameDialog();
                }

                @Override
                public void onConfirm() {
                    ProductDetailImageZoomActivity.this.dismissSameDialog();
                    if (ProductDetailImageZoomActivity.this.productDetail != null && ProductDetailImageZoomActivity.this.productDetail.item != null) {
                        LookingSameActivity.launch(ProductDetailImageZoomActivity.this, ProductDetailImageZoomActivity.this.productDetail.item.id);
                    }
                }
            });
        }
    }

    /**
     * Only the right button gets a listener here; it requests storage permissions through
     * SaveImageClickListener, which saves imagePath once they are granted.
     */
    private void showPermissionDialog(String imagePath) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent(this.getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(this.getString(R.string.lib_base_str_authorize));
        builder.setLeftText(this.getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new SaveImageClickListener(this, imagePath));
        builder.build().show();
    }

    /**
     * Skips the dialog when the activity is finishing or destroyed, since the recommendation
     * response can arrive after the user has left.
     */
    private void showPurchasedRecommendDialog(List<PurchasedRecommendEntity.Item> list) {
        if (!this.isFinishing() && !this.isDestroyed() && this.productDetail != null && this.productDetail.item != null) {
            new PurchasedRecommendDialog(this, list, String.valueOf(this.productDetail.item.id)).show();
        }
    }

    /**
     * A dialog that is already showing is reused, but both listeners are set again on every call,
     * so the save button always acts on the latest long-pressed position.
     */
    private void showSavePicDialog(int position) {
        if (this.saveDialog == null || !this.saveDialog.isShowing()) {
            this.saveDialog = new ScreenWidthDialog().createDialog(this, R.style.lib_ui_confirm_dialog, R.layout.product_detail_save_pic_dialog, true, false);
        }
        TextView cancelView = (TextView)this.saveDialog.findViewById(R.id.tv_cancel);
        TextView saveView = (TextView)this.saveDialog.findViewById(R.id.tv_save);
        cancelView.setOnClickListener(view -> this.onSaveCancelClick(view));
        saveView.setOnClickListener(view -> this.onSaveConfirmClick(position, view));
    }

    /**
     * In this listener, onCancel dismisses the dialog and continues to verifyAndPurchase, while
     * onConfirm only dismisses it; btn_cancel is then recolored after the dialog is built.
     */
    private void showShopBlockedDialog() {
        if (this.blockDialog == null || !this.blockDialog.isShowing()) {
            this.blockDialog = new DialogFactory().createConfirmDialog(this, "\u8be5\u5546\u54c1\u6240\u5c5e\u6863\u53e3\u5df2\u7ecf\u88ab\u60a8\u5c4f\u853d\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u4f20\uff1f", "\u7ee7\u7eed\u4e0a\u4f20", "\u53d6\u6d88", new DialogActionListener(){

                @Override
                public void onCancel() {
                    ProductDetailImageZoomActivity.this.dismissBlockDialog();
                    ProductDetailImageZoomActivity.this.verifyAndPurchase();
                }

                @Override
                public void onConfirm() {
                    ProductDetailImageZoomActivity.this.dismissBlockDialog();
                }
            });
            Button cancelButton = (Button)this.blockDialog.findViewById(R.id.btn_cancel);
            cancelButton.setTextColor(this.getResources().getColor(R.color.color_button_border));
        }
    }

    /**
     * protect_status 3 chooses one message and right-button label, and any other value chooses the
     * alternatives. The left button proceeds to doPurchase after a login check. The right button
     * opens the original item when status is 3 and be_theft_item_id is non-empty; for other
     * statuses it opens LookingSameActivity.
     */
    private void showTheftDialog(ProductDetailEntity.Item item) {
        if (this.theftDialog == null || !this.theftDialog.isShowing()) {
            this.theftDialog = new BottomDialogBuilder().createBottomDialog(this, R.layout.detail_theft_info_dialog_layout, true, true);
        }
        TextView infoView = (TextView)this.theftDialog.findViewById(R.id.tv_info);
        TextView leftView = (TextView)this.theftDialog.findViewById(R.id.tv_left);
        TextView rightView = (TextView)this.theftDialog.findViewById(R.id.tv_right);
        if (3 == item.protect_status) {
            infoView.setText("\u5546\u54c1\u6d89\u5acc\u76d7\u56fe\uff0c\u4e3a\u4fdd\u969c\u60a8\u7684\u5229\u76ca\uff0c\n\u5efa\u8bae\u4ece\u5b9e\u62cd\u539f\u56fe\u6863\u53e3\u5904\u4e0a\u6b3e\u3002");
            rightView.setText("\u67e5\u770b\u539f\u5546\u54c1");
        } else {
            infoView.setText("\u5546\u54c1\u6d89\u5acc\u76d7\u56fe\uff0c\u4e3a\u4fdd\u969c\u60a8\u7684\u5229\u76ca\uff0c\n\u5efa\u8bae\u8c28\u614e\u4e0a\u6b3e\u3002");
            rightView.setText("\u627e\u540c\u6b3e");
        }
        leftView.setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ProductDetailImageZoomActivity.this.dismissTheftDialog();
                if (AccountManager.getInstance().hasToken()) {
                    ProductDetailImageZoomActivity.this.doPurchase();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(ProductDetailImageZoomActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rightView.setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ProductDetailImageZoomActivity.this.dismissTheftDialog();
                if (3 == item.protect_status) {
                    if (!TextUtils.isEmpty(item.be_theft_item_id)) {
                        ProductDetailActivity.start(ProductDetailImageZoomActivity.this, item.be_theft_item_id);
                    }
                } else if (ProductDetailImageZoomActivity.this.productDetail != null && ProductDetailImageZoomActivity.this.productDetail.item != null) {
                    LookingSameActivity.launch(ProductDetailImageZoomActivity.this, ProductDetailImageZoomActivity.this.productDetail.item.id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * An absent earlyWarning4Order is passed as an empty string. The picker's confirm callback
     * hands its five values straight to onSkuConfirmed.
     */
    private void showSkuPicker(SkuEntityV2 skuEntityV2, int n) {
        String string = this.productDetail != null && this.productDetail.item != null && !TextUtils.isEmpty(this.productDetail.item.earlyWarning4Order) ? this.productDetail.item.earlyWarning4Order : "";
        SkuSelectHelper skuSelectHelper = new SkuSelectHelper(this, this);
        skuSelectHelper.bindData(skuEntityV2, n, string);
        skuSelectHelper.show((type, count, sku, body, source) -> this.onSkuConfirmed(type, count, sku, body, source));
    }

    /**
     * Hands the vskuid list, the comma-joined cart ids, the mode and the market id to
     * SubmitOrderHelper, passing null for the last argument.
     */
    private void startCheckout(List<String> list, String string, int n, String string2) {
        SubmitOrderHelper.INSTANCE.submit(this, list, string,
                n, string2, null);
    }

    /**
     * Fetches SKU data for the item and opens the picker; a null response, or one without an item,
     * is dropped without any message.
     */
    private void loadSkuAndAddToCart(int n) {
        new SkuDetailPresenter(this, new ResultCallback<SkuEntityV2>(){

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showError(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(SkuEntityV2 skuEntityV2) {
                if (skuEntityV2 != null && skuEntityV2.item != null) {
                    ProductDetailImageZoomActivity.this.showSkuPicker(skuEntityV2, n);
                }
            }
        }, new LoadingListener(){

            @Override
            public void hideLoading() {
                ProductDetailImageZoomActivity productDetailImageZoomActivity = ProductDetailImageZoomActivity.this;
                productDetailImageZoomActivity.showLoading(productDetailImageZoomActivity.getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                ProductDetailImageZoomActivity.this.onDataReady();
            }
        }).loadSkuDetail(String.valueOf(this.productDetail.item.id));
    }

    /**
     * Type 1 adds to cart and type 2 buys now, which needs a login token first; any other type
     * does nothing. The tracking segment embeds the SKU string, as in
     * "page_name=123;c_item_sku=[S]". Without a token, type 2 only starts the one-key login and
     * sends no tracking.
     */
    private void onSkuConfirmed(int n, int n2, String string, BatchSelectBodyEntity batchSelectBodyEntity, String string2) {
        switch (n) {
            case 1: {
                this.addToCart(n2, batchSelectBodyEntity);
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_addcart_addcart", string2, null, "page_name=" + this.productDetail.item.id + ";c_item_sku=[" + string + "]");
                AnalyticsTracker.trackAddToCart(SensorsDataAPI.sharedInstance().getLastScreenUrl(), this.traceId, String.valueOf(this.productDetail.item.id), n2);
                break;
            }
            case 2: {
                if (AccountManager.getInstance().hasToken()) {
                    this.immediateBuy(batchSelectBodyEntity);
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_addcart_check", string2, null, "page_name=" + this.productDetail.item.id + ";c_item_sku=[" + string + "]");
                    AnalyticsTracker.trackOrderNow(SensorsDataAPI.sharedInstance().getLastScreenUrl(), this.traceId, String.valueOf(this.productDetail.item.id), n2);
                    break;
                }
                OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                break;
            }
        }
    }

    /**
     * Plays the zoom-in enter animation with no exit animation for the screen underneath.
     */
    @Override
    protected void initAfterPush() {
        this.overridePendingTransition(R.anim.zoom_activity_enter_anim, 0);
    }

    /**
     * Mirror of initAfterPush: no enter animation and the zoom-out exit animation on close.
     */
    @Override
    protected void onFinishing() {
        this.overridePendingTransition(0, R.anim.zoom_activity_exit_anim);
    }

    /**
     * Needs productDetail from initView, so initView must run first; a missing product or item
     * closes the screen at once. imageUrls must be complete before buildImageItems runs, and
     * captured photos are appended last so they take the final pages.
     */
    @Override
    protected void initData() {
        if (this.productDetail == null || this.productDetail.item == null) {
            this.finish();
            return;
        }
        this.screenWidth = DensityUtils.getScreenWidth(this);
        this.edgeThreshold = DensityUtils.dp2px(this, 80.0f);
        this.imageUrls.addAll(this.productDetail.item.imgs);
        if (EmptyCheckUtils.isListNotEmpty(this.productDetail.item.color_imageurls)) {
            this.imageUrls.addAll(this.productDetail.item.color_imageurls);
        }
        if (this.productDetail != null && this.productDetail.item.itemMobileCapturedFlag == 1
                && this.productDetail.item.itemMobileCapturedInfo != null) {
            List<ProductDetailEntity.MobileCapturedEntity.Item> mobileImages =  this.productDetail.item.itemMobileCapturedInfo.images;
            if (EmptyCheckUtils.isListNotEmpty(mobileImages)) {
                // Showing the notice here is only provisional; updateBannerPage at the end resets
                // it according to the item at the start position.
                this.tvCapturedNotif.setVisibility(View.VISIBLE);
                for (int i=0;i < mobileImages.size();i++){
                    ProductDetailEntity.MobileCapturedEntity.Item item = mobileImages.get(i);
                    this.imageUrls.add(CAPTURED_PREFIX + item.imageUrl);
                }
            }
        }
        this.bindProductInfo();
        this.imageAdapter = new ProductDetailImageZoomAdapter(this, this.imageItems, this.enableZoom, 1 == this.productDetail.item.is_theft, this.productDetail.item.protect_status, this.productDetail.item.be_theft_item_id);
        this.mImagesRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.mImagesRv.setAdapter(this.imageAdapter);
        this.imageAdapter.setImageItemClickListener(new ProductDetailImageZoomAdapter.ImageClickListener() {

            @Override
            public void onImageLongClick(int position) {
                ProductDetailImageZoomActivity.this.showSavePicDialog(position);
            }

            @Override
            public void onClick(int position) {
                ProductDetailImageZoomActivity.this.finish();
            }
        });
        // Snaps each fling to exactly one page; the override returns the superclass target
        // unchanged.
        final PagerSnapHelper snapHelper = new PagerSnapHelper(){

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                return position;
            }
        };
        snapHelper.attachToRecyclerView(this.mImagesRv);
        // finish() only schedules the close, so without URLs the remaining setup still runs on
        // empty lists.
        if (EmptyCheckUtils.isListNotEmpty(this.imageUrls)) {
            this.imageItems.addAll(this.buildImageItems());
        } else {
            this.finish();
        }
        this.updateFavoriteUi(1 == this.productDetail.is_favorited);
        // DRAGGING sets isDragging. SETTLING tests whether the last visible position is the
        // trailing item and has come far enough in. For example, with screenWidth 1080,
        // edgeThreshold 240 and the trailing view at x 700, 1080 - 700 = 380 > 240, so the screen
        // closes and ZoomSwipeCloseEvent is posted. IDLE passes the snapped position to
        // updateBannerPage.
        this.mImagesRv.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (ProductDetailImageZoomActivity.this.isUnavailable()) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragging = true;
                } else {
                    View lastView;
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                        int lastPosition=0 ;
                        // With no layout manager lastView stays null, so the close test below
                        // cannot pass.
                        if (layoutManager == null) {
                            lastView = null;
                        } else {
                            lastPosition = layoutManager.findLastVisibleItemPosition();
                            lastView = layoutManager.findViewByPosition(lastPosition);
                        }
                        // dragging far enough past the last image closes the viewer
                        if (lastPosition >= imageUrls.size() && lastView != null && screenWidth - lastView.getX() > edgeThreshold && isDragging) {
                            isDragging = false;
                            ProductDetailImageZoomActivity.this.finish();
                            EventBus.getDefault().post(new ZoomSwipeCloseEvent());

                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View snapView = snapHelper.findSnapView(view.getLayoutManager());
                        if (snapView != null) {
                            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                            if (layoutManager instanceof LinearLayoutManager) {
                                int snapPosition = ((LinearLayoutManager) layoutManager).getPosition(snapView);
                                updateBannerPage(snapPosition);
                            }
                        }
                    }
                }
            }
        });

        // Jumps to the requested image, then refreshes the counter directly because
        // scrollToPosition alone does not reach the IDLE branch above.
        this.mImagesRv.scrollToPosition(this.currentPosition);
        this.updateBannerPage(this.currentPosition);
    }

    /**
     * True while the activity is finishing or destroyed; scroll and counter updates use it to skip
     * UI work on a closing screen.
     */
    private boolean isUnavailable() {
        if (this.isFinishing()) {
            return true;
        }
        return this.isDestroyed();
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    /**
     * Sets the content view itself, which is why initTitleBar returns 0. ButterKnife.bind must come
     * after setContentView so the views exist.
     */
    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_product_image_zoom);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // When the product extra is missing or empty, productDetail stays null and initData then
        // finishes the screen.
        Intent intent = this.getIntent();
        if (intent != null) {
            String content = intent.getStringExtra(EXTRA_PRODUCT_DETAIL_ENTITY);
            if (!TextUtils.isEmpty(content)) {
                this.productDetail = JsonUtils.parseJson(content, ProductDetailEntity.class);
            }
            this.currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
            this.imageType = intent.getStringExtra(EXTRA_IMAGE_TYPE);
            this.traceId = intent.getStringExtra(EXTRA_TRACE_ID);
        }
    }

    /**
     * The page is position + 1, capped at imageUrls.size(), so the trailing item still shows the
     * last page: with 3 URLs, position 3 gives "3/3". The captured-photo notice is toggled only
     * for positions before the trailing item, so on the trailing item it keeps its previous state.
     */
    private void updateBannerPage(int position) {
        if (this.isUnavailable()) {
            return;
        }
        if (this.imageUrls == null) {
            return;
        }
        this.currentPosition = position;
        int page = position + 1;
        if (page > this.imageUrls.size()) {
            page = this.imageUrls.size();
        }
        if (position >= 0 && position < this.imageItems.size() - 1) {
            ImageItem imageItem = this.imageItems.get(position);
            if (imageItem != null && this.tvCapturedNotif != null) {
                if (imageItem.type == 5) {
                    this.tvCapturedNotif.setVisibility(View.VISIBLE);
                } else {
                    this.tvCapturedNotif.setVisibility(View.GONE);
                }
            }
        }
        if (this.mBannerPageTv != null) {
            this.mBannerPageTv.setText(page + "/" + this.imageUrls.size());
        }
    }

    /**
     * Writes is_favorited back into the entity, which tv_collect reads to choose between add and
     * cancel. Without a login token the button always shows the uncollected state, whatever favorited is.
     */
    private void updateFavoriteUi(boolean favorited) {
        this.productDetail.is_favorited = favorited ? 1 : 0;
        if (AccountManager.getInstance().hasToken()) {
            if (favorited) {
                this.mCollectTv.setSelected(true);
                this.mCollectTv.setText(this.getString(R.string.product_detail_bottom_collect));
            } else {
                this.mCollectTv.setSelected(false);
                this.mCollectTv.setText(this.getString(R.string.product_detail_bottom_uncollect));
            }
        } else {
            this.mCollectTv.setSelected(false);
            this.mCollectTv.setText(this.getString(R.string.product_detail_bottom_uncollect));
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the anonymous scroll listener, which holds this activity, before the superclass
        // teardown.
        if (this.mImagesRv != null) {
            this.mImagesRv.clearOnScrollListeners();
        }
        super.onDestroy();
    }

    /**
     * Receives the clicks routed by the ViewBinder. Upload is refused with a fixed message when
     * transactionMode is 2. Collect toggles by is_favorited when a login token exists, and
     * otherwise starts the one-key login.
     */
    @OnClick(value={R.id.iv_close, R.id.tv_add_shop_cart, R.id.tv_looking_same, R.id.tv_upload, R.id.tv_collect})
    public void onViewClick( View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                this.finish();
                return;
            }
            case R.id.tv_looking_same: {
                LookingSameActivity.launch(this, this.productDetail.item.id);
                MinerixTracking.trackClick(this, "samestyle", String.valueOf(this.productDetail.item.id));
                return;
            }
            case R.id.tv_add_shop_cart: {
                this.onAddToCartClicked();
                return;
            }
            case R.id.tv_upload: {
                if (!(this.productDetail == null || this.productDetail.item == null || this.productDetail.item.transactionMode != 2)) {
                    ToastUtils.showError("\u5b9a\u5236\u5546\u54c1\u4e0d\u53ef\u4e00\u952e\u94fa\u8d27");
                    return;
                }
                this.onPurchaseClick();
                return;
            }
            case R.id.tv_collect: {
                if (AccountManager.getInstance().hasToken()) {
                    if (1 == this.productDetail.is_favorited) {
                        this.cancelFavorite();
                        return;
                    }
                    this.addFavorite();
                    return;
                }
                OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                return;
            }
        }
    }

    /**
     * The tracking call runs before the null checks. After them, an item whose status is not 1
     * gets an out-of-date toast, an item with is_theft 1 gets the theft dialog, and anything else
     * goes to doPurchase, or to the one-key login when there is no token.
     */
    private void verifyAndPurchase() {
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_us", null, null, "item_id=" + this.productDetail.item.id);
        if (this.productDetail == null || this.productDetail.item == null || this.productDetail.shop == null) {
            ToastUtils.showError("\u5546\u54c1\u6570\u636e\u5f02\u5e38");
            return;
        }
        if (this.productDetail.item.status != 1) {
            ToastUtils.showRes(R.string.product_detail_out_date);
        } else if (this.productDetail.item.is_theft == 1) {
            this.showTheftDialog(this.productDetail.item);
        } else {
            if (AccountManager.getInstance().hasToken()) {
                this.doPurchase();
            } else {
                OneKeyLoginManager.getInstance().startOneKeyLogin(this);
            }
        }
    }

    /**
     * Carries the activity and the path to save from the permission explanation dialog into the
     * permission request; only a successful grant leads to saveImage.
     */
    private class SaveImageClickListener
            implements ConfirmDialog.ClickListener {
        private final ProductDetailImageZoomActivity activity;
        private final String imagePath;

        SaveImageClickListener(ProductDetailImageZoomActivity productDetailImageZoomActivity, String imagePath) {
            this.activity = productDetailImageZoomActivity;
            this.imagePath = imagePath;
        }

        @Override
        public void onClick() {
            PermissionHelper.requestStoragePermissions(this.activity, new SaveImagePermissionCallback(this));
        }

        /**
         * Reaches the path and activity through the enclosing listener instance it is given, so
         * the save uses the path chosen when the dialog was built.
         */
        private class SaveImagePermissionCallback
                implements PermissionHelper.PermissionCallback {
            final SaveImageClickListener clickListener;

            SaveImagePermissionCallback(SaveImageClickListener saveImageClickListener) {
                this.clickListener = saveImageClickListener;
            }

            @Override
            public void onSuccess() {
                this.clickListener.activity.saveImage(this.clickListener.imagePath);
            }
        }

    }

}
