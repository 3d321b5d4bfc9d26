/*
 * Runs the shop centre screen: one ShopMainDataEntity request fills three views at once, the
 * centre blocks through ShopCenterBinder, the category distribution and the business-data charts.
 * The first load uses the page's state view for loading and errors, while pull-to-refresh and a
 * date picked in the business data reload quietly and report errors as a toast. A chosen date
 * range is kept in fields and reused by every later load, including refreshes. The share icon
 * requests storage permission with a callback given menuItem10, and the static helpers build the
 * share file and send a captured PNG through the system chooser.
 */
package com.draletia.vvic.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.base.BaseFragment;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ShopMainSaleDataBusiness;
import com.draletia.vvic.databinding.FragmentShopCenterBinding;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.helper.MainCateDistributeHelper;
import com.draletia.vvic.helper.ShopCenterBinder;
import com.draletia.vvic.mvp.presenter.ShopMainDataPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import java.io.File;

import toast.ToastUtils;

/**
 * 档口中心：店铺数据、推广/会员等功能块（ShopCenterBinder），可把数据区截图分享
 */
public class ShopCenterFragment extends BaseFragment {
    /**
     * Shown as the dialog text and dialled when the dialog is confirmed.
     */
    private static final String SERVICE_PHONE = "400-0000-000";

    public FragmentShopCenterBinding binding;
    private ShopCenterBinder centerBinder;
    private MainCateDistributeHelper cateDistributeHelper;
    private ShopMainSaleDataBusiness saleDataBusiness;
    // 经营数据选中的统计时间，未选时按默认时间段请求
    private String beginDate;
    private String endDate;
    /**
     * Passed on only together with beginDate and endDate in a by-date request.
     */
    private int dateType;
    /**
     * Kept so that a second tap while the dialog is showing reuses it instead of building another.
     */
    private Dialog serviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_center;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
        // ll_sc_promote_content_view 放推广、会员等功能块
        centerBinder = new ShopCenterBinder(context, binding.addressRow);
        centerBinder.setFragment(this);
        // searchBar 是 shop_main_cate_distribute_view（类目分布），有数据前隐藏
        cateDistributeHelper = new MainCateDistributeHelper(context, binding.searchBar);
        // title_view_sale_data 与 shop_main_business_data_view：经营数据（访客、上款、收藏等图表），选择统计时间后按日期重新请求
        saleDataBusiness = new ShopMainSaleDataBusiness(rootView);
        // The picked range is stored before the reload, so it stays in effect for every later
        // refresh.
        saleDataBusiness.setSelectedDateListener((start, end, type) -> {
            beginDate = start;
            endDate = end;
            dateType = type;
            loadShopData(true);
        });
        // A refresh keeps the current date range, because loadShopData reads the stored fields.
        binding.swipeRefresh.setOnRefreshListener(() -> loadShopData(true));
        // iv_share：截图分享店铺数据
        binding.imageIcon2.setOnClickListener(this::onShareClick);
    }

    @Override
    public void initData() {
        // false: the first load uses the full-page loading and error views.
        loadShopData(false);
    }

    /**
     * @param fromRefresh 下拉刷新时不显示整页的加载状态
     */
    private void loadShopData(final boolean fromRefresh) {
        ShopMainDataPresenter presenter = new ShopMainDataPresenter((BaseActivity) context, new ResultCallback<ShopMainDataEntity>() {
            @Override
            public void onSuccess(ShopMainDataEntity data) {
                // Stops the refresh spinner on every result, even for a first load where it was
                // never started.
                binding.swipeRefresh.setRefreshing(false);
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
                centerBinder.bindShopData(data);
                cateDistributeHelper.setData(data);
                cateDistributeHelper.setContentVisible(true);
                // null goes in as the second argument, and the member flag falls back to 0 when
                // shopData is missing.
                saleDataBusiness.bindData(data, null, data.shopData == null ? 0 : data.shopData.isMemberShop);
            }

            @Override
            public void onError(ApiError2 error) {
                binding.swipeRefresh.setRefreshing(false);
                // A quiet load keeps what is on screen and shows only a toast; a first load
                // replaces the page with the network-error view for code -50005, or with the
                // generic failure view otherwise.
                if (fromRefresh) {
                    ToastUtils.show(error.getErrorMsg());
                } else if (error.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryListener());
                }
            }
        }, new LoadingListener() {
            // BaseApiRequest calls hideLoading when the request starts and showLoading when it ends.
            @Override
            public void hideLoading() {
                // The full-page loading view appears only for a first load, so a refresh keeps its
                // content visible behind the spinner.
                if (!fromRefresh) {
                    binding.stateView.showLoading();
                }
            }

            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }
        });
        // beginDate decides which request runs: once a range is picked, every load asks by date
        // with the same endDate and dateType.
        if (beginDate != null) {
            presenter.requestShopMainDataByDate(beginDate, endDate, dateType);
        } else {
            presenter.requestShopMainData();
        }
    }

    private void onShareClick(View v) {
        // 需要存储权限才能保存截图
        PermissionHelper.requestStoragePermissions(context, new PermissionGrantedCallback(this, binding.menuItem10));
    }

    /**
     * 客服电话弹窗，确认后拨打
     */
    public void showServiceDialog() {
        // A new dialog is built only when none exists yet or the last one is no longer showing.
        if (serviceDialog == null || !serviceDialog.isShowing()) {
            serviceDialog = new DialogFactory().createConfirmDialog(context, SERVICE_PHONE, getString(R.string.dialog_cancel), getString(R.string.dialgo_call), new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissServiceDialog();
                }

                @Override
                public void onConfirm() {
                    dismissServiceDialog();
                    // The dialog is dismissed before dialling, so it is gone when the call screen
                    // opens.
                    AppUtils.callPhone(context, SERVICE_PHONE);
                }
            });
        }
    }

    private void dismissServiceDialog() {
        if (serviceDialog != null && serviceDialog.isShowing()) {
            serviceDialog.dismiss();
        }
    }

    static File getShareImageFile(ShopCenterFragment fragment) {
        // A fixed file name in the app's external cache directory, so each share overwrites the
        // previous image.
        return new File(fragment.requireContext().getExternalCacheDir(), "shop_center_share.png");
    }

    /**
     * 把数据区截成 PNG 保存后分享，失败时提示
     */
    static void shareLayoutAsImage(ShopCenterFragment fragment, LinearLayout layout, File file) {
        Uri fileUri = null;
        // Captures the layout at its current width and height.
        Bitmap bitmap = BitmapUtils.captureView(layout, layout.getWidth(), layout.getHeight());
        if (bitmap != null) {
            // Quality 100; PNG compression is lossless, so this value does not lower image
            // quality.
            boolean saved = BitmapUtils.saveAsPng(bitmap, file, 100);
            // The bitmap is recycled right after saving, whatever the save result.
            bitmap.recycle();
            if (saved) {
                // From Android 11 (API 30) on, the file is handed to
                // StorageUtils.saveFileToDownloads and the Uri it returns is shared; on earlier
                // versions a file Uri to the cache file is shared directly.
                fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? StorageUtils.saveFileToDownloads(fragment.requireContext(), file, file.getName())
                        : Uri.fromFile(file);
            }
        }
        // A failure at any step (capture, save or Uri) ends in the same toast, with no share.
        if (fileUri == null) {
            ToastUtils.show(R.string.shop_center_no_share_image);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Lets the receiving app read the shared Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null chooser title uses the system default.
        fragment.startActivity(Intent.createChooser(intent, null));
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // A retry reloads as a first load, so the full-page loading state shows again.
            loadShopData(false);
        }
    }
}
