/*
 * Turns a Taobao share link into an image search. The clipboard check runs on the decor view's
 * queue; when the text holds an m.tb.cn link, it takes the first URL and any title between 【 and
 * 】, clears the clipboard and shows the search dialog. Tapping search leads through
 * TaobaoSearchClickListener and ImageSearchPermissionCallback to dismissSearchDialog and
 * searchTaobaoImage, which fetches the product images, downloads the first one and opens
 * UploadImageActivity with the local path. An error or an empty image list opens a failure dialog
 * that can return to the main screen. The context must be an Activity, and a BaseActivity for the
 * presenter and decor-view calls.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.ClipboardUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.IntroPageDialog;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.upload.base.UploadModuleActivity;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.UploadImageActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.GetTaobaoImgEntity;
import com.draletia.vvic.mvp.presenter.TaobaoImgPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.regex.Matcher;

import toast.ToastUtils;

public class TaobaoImageSearchHandler {

    /**
     * Package-private because TaobaoSearchClickListener and ImageSearchPermissionCallback read it
     * through the handler.
     */
    Context context;
    private Dialog imageSearchDialog;
    private Dialog errorDialog;

    public TaobaoImageSearchHandler(Context context) {
        this.context = context;
    }

    /**
     * 关闭提示框
     */
    private void dismissErrorDialog() {
        // Dismissal is skipped once the activity is finishing; a non-Activity context makes this
        // cast throw ClassCastException.
        if (context != null && !((Activity) context).isFinishing()) {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
                errorDialog = null;
            }
        }
    }

    /**
     * Calls onDataReady on the first activity base type the context matches; any other context is
     * ignored.
     */
    private void hideLoading(Context context) {
        if (context instanceof AppModuleActivity) {
            ((AppModuleActivity) context).onDataReady();
        } else if (context instanceof AppModuleActivity) {
            ((AppModuleActivity) context).onDataReady();
        } else if (context instanceof BaseModuleActivity) {
            ((BaseModuleActivity) context).onDataReady();
        } else if (context instanceof UploadModuleActivity) {
            ((UploadModuleActivity) context).onDataReady();
        } else if (context instanceof UserModuleActivity) {
            ((UserModuleActivity) context).onDataReady();
        }
    }

    /**
     * 关闭搜索框
     */
    void dismissSearchDialog() {
        // Called from ImageSearchPermissionCallback, so the dialog closes before the image request
        // starts.
        if (context != null && !((Activity) context).isFinishing()) {
            if (imageSearchDialog != null && imageSearchDialog.isShowing()) {
                imageSearchDialog.dismiss();
                imageSearchDialog = null;
            }
        }
    }

    /**
     * 检测淘宝链接
     */
    private void detectTaobaoLinkInClipboard() {
        ((BaseActivity) context).getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String str = ClipboardUtils.getClipboardTextOrEmpty(context);
                // Either scheme of the short-link host passes; any other text is ignored without a
                // dialog.
                if (!TextUtils.isEmpty(str) && (str.contains("https://m.tb.cn/") || str.contains("http://m.tb.cn/"))) {
                    // 用正则取出来那个链接中的淘宝短链接
                    Matcher matcher = Patterns.WEB_URL.matcher(str);
                    // Only the first URL found is used, even if the text holds several.
                    if (matcher.find()) {
                        String link = matcher.group();
                        if (TextUtils.isEmpty(link)) {
                            return;
                        }

                        // With the clipboard emptied, a later check finds no link and does not
                        // offer the same text again.
                        ClipboardUtils.setClipboardText(context, "Label", "");
                        String title = "";
                        int firstLeft = str.indexOf("【");
                        int firstRight = str.indexOf("】");
                        if (firstLeft != -1 && firstRight != -1) {
                            // If 】 comes before 【, the start index passes the end, substring
                            // throws, and the title stays empty.
                            try {
                                title = str.substring(firstLeft + 1, firstRight);
                            } catch (Exception e) {
                            }
                        }
                        showSearchDialog(link, title);
                        MinerixTracking.trackClick(context, "tbUrl", null);
                    }
                }
            }
        });
    }

    /**
     * 提取淘宝链接去搜索
     */
    void searchTaobaoImage(String linkCode) {
        TaobaoImgPresenter presenter = new TaobaoImgPresenter((BaseActivity) context, new ResultCallback<GetTaobaoImgEntity>() {

            @Override
            public void onError(ApiError2 error) {
                showFetchFailedDialog();
            }

            @Override
            public void onSuccess(GetTaobaoImgEntity result) {
                // Only the first image is downloaded; a null result, null list or empty list gets
                // the same failure dialog as a request error.
                if (result != null && result.imgs != null && result.imgs.size() > 0) {
                    String url = result.imgs.get(0);
                    showLoading(context);
                    ImagePicker.downloadImage(context, url, new ImagePicker.DownloadCallback() {
                        @Override
                        public void onSuccess(String url, String path) {
                            // Loading is hidden on both download outcomes, before the upload
                            // screen opens or the toast shows.
                            hideLoading(context);
                            UploadImageActivity.start(context, path);
                        }

                        @Override
                        public void onFail(String url) {
                            hideLoading(context);
                            ToastUtils.showToast(url);
                        }
                    });
                } else {
                    showFetchFailedDialog();
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                TaobaoImageSearchHandler.this.hideLoading(context);
            }

            @Override
            public void hideLoading() {
                TaobaoImageSearchHandler.this.showLoading(context);
            }
        });
        presenter.fetchTaobaoImg(linkCode);
    }

    private void showFetchFailedDialog() {
        // Only one failure dialog is built while one is already showing.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new DialogFactory().createMessageDialog(context, "获取失败", "未获取到淘宝商品的图片，请到首页搜索框中选择上传图片搜款", "取消", "返回首页", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissErrorDialog();
                }

                @Override
                public void onConfirm() {
                    // The dialog is dismissed before the tab event is posted and MainActivity is
                    // started.
                    dismissErrorDialog();
                    TabSwitchEvent event = new TabSwitchEvent();
                    event.tabIndex = 0;
                    EventBus.getDefault().post(event);
                    context.startActivity(new Intent(context, MainActivity.class));
                }
            });
        }
    }

    private void showLoading(Context context) {
        if (context instanceof AppModuleActivity) {
            ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
        } else if (context instanceof AppModuleActivity) {
            ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
        } else if (context instanceof BaseModuleActivity) {
            ((BaseModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
        } else if (context instanceof UploadModuleActivity) {
            ((UploadModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
        } else if (context instanceof UserModuleActivity) {
            ((UserModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
        }
    }

    /**
     * 淘宝搜索框
     */
    private void showSearchDialog(String link, String name) {
        // An already-showing dialog is reused; the title and listeners are bound again below, so
        // the search button always carries the latest link.
        if (imageSearchDialog == null || !imageSearchDialog.isShowing()) {
            imageSearchDialog = new IntroPageDialog().showIntroPage(context, R.layout.taobao_link_img_search_dialog_layout, false);
        }
        TextView tvName = imageSearchDialog.findViewById(R.id.tv_title);
        // A null or empty title leaves the title view blank.
        tvName.setText(TextUtils.isEmpty(name) ? "" : name);

        ImageView ivClose = imageSearchDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismissSearchDialog();
                MinerixTracking.trackClick(context, "tbUrlclose", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        TextView tvSearch = imageSearchDialog.findViewById(R.id.tv_search);
        // A fresh listener captures this handler and the current link for the permission flow.
        tvSearch.setOnClickListener(new TaobaoSearchClickListener(this, link));
    }

    public void onDestroy() {

    }
}
