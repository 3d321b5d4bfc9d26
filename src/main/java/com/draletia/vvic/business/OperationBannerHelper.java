/*
 * Fills a set of image banners, keyed by operation id, from one operations request and keeps their
 * visibility in step with the result. loadBanners cancels any earlier request and, when the
 * account holds a token, asks for all keys at once. A successful response shows and fills each
 * returned banner that has materials and hides each returned banner that has none. An error or an
 * empty response hides every banner. Each bound item loads its image, records an exposure event
 * and opens a link or a jump target on click. Only changes to the banner under selectedKey reach
 * the listener.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OperationEntity;
import com.draletia.vvic.mvp.presenter.OperationPresenter;
import com.draletia.vvic.manager.PageJumpRouter;
import app.analytics.AnalyticsTracker;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OperationBannerHelper {

    /**
     * Maps operation id to banner. A constructor fills it once by copying the caller's map, so
     * later changes to that map are not seen here.
     */
    private Map<String, XBanner> banners = new HashMap<>();
    /**
     * Must be a BaseActivity, because loadBanners casts it both to that class and to Activity.
     */
    private Context context;
    private int layoutId;
    private AsyncSubscription subscription;
    private BannerVisibilityListener listener;
    /**
     * Only the banner with this id triggers listener calls; when it is null, no key matches and
     * the listener is never called.
     */
    private String selectedKey;

    /**
     * Without a selectedKey, no banner triggers the listener.
     */
    public OperationBannerHelper(Context context, @androidx.annotation.LayoutRes int layoutId, Map<String, XBanner> map) {
        this.context = context;
        this.layoutId = layoutId;

        if (!EmptyCheckUtils.isMapEmpty(map)) {
            banners.putAll(map);
        }
    }

    public OperationBannerHelper(Context context, @androidx.annotation.LayoutRes int layoutId, Map<String, XBanner> map, String selectedKey) {
        this.context = context;
        this.layoutId = layoutId;

        if (!EmptyCheckUtils.isMapEmpty(map)) {
            banners.putAll(map);
        }

        this.selectedKey = selectedKey;
    }

    public void loadBanners() {
        // With an empty map there is nothing to request, so no call is made and any earlier
        // subscription is left as it is.
        if (EmptyCheckUtils.isMapEmpty(banners)) {
            return;
        }

        // The earlier subscription is cancelled even when the token check below ends up making no
        // new request.
        if (subscription != null) {
            subscription.cancel();
        }

        OperationPresenter presenter = new OperationPresenter((BaseActivity) context, new ResultCallback<OperationEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // A response that arrives after the activity has started finishing is dropped, so
                // no views are touched.
                if (((Activity) context).isFinishing()) {
                    return;
                }

                // Any failure hides and stops every banner, and reports false if the selected one
                // is among them.
                Iterator<String> iterator = banners.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();

                    XBanner banner = banners.get(key);
                    if (banner != null) {
                        banner.setVisibility(View.GONE);
                        banner.stopAutoPlay();
                        if (key.equals(selectedKey) && listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(OperationEntity data) {
                if (((Activity) context).isFinishing()) {
                    return;
                }

                // With no data or an empty list, all banners are hidden and stopped. The listener
                // hears about it only if the hidden banner is the selected one.
                if (data == null || !EmptyCheckUtils.isListNotEmpty(data.list)) {
                    for (Map.Entry<String, XBanner> entry : banners.entrySet()) {
                        XBanner banner = entry.getValue();
                        banner.setVisibility(View.GONE);
                        banner.stopAutoPlay();
                        if (entry.getKey().equals(selectedKey) && listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                    }
                    return;
                }

                List<OperationEntity.ListBean> list = data.list;
                // Banners whose id is missing from the list keep their current state. Entries with
                // an empty id, or an id that is not in the map, are skipped.
                for (OperationEntity.ListBean bean : list) {
                    if (TextUtils.isEmpty(bean.operationalId)) {
                        continue;
                    }

                    XBanner banner = banners.get(bean.operationalId);
                    if (banner == null) {
                        continue;
                    }

                    if (EmptyCheckUtils.isListNotEmpty(bean.materielList)) {
                        banner.setVisibility(View.VISIBLE);
                        banner.setBannerData(layoutId, bean.materielList);
                        // XBanner calls this for each item it shows, and bindBannerItem binds that
                        // item's view.
                        banner.loadImage((xBanner, model, view, position) -> bindBannerItem(xBanner, model, view, position));
                        banner.startAutoPlay();

                        // Reported only after the banner has its data and has started playing.
                        if (bean.operationalId.equals(selectedKey) && listener != null) {
                            listener.onVisibilityChanged(true);
                        }

                    } else {
                        banner.setVisibility(View.GONE);
                        banner.stopAutoPlay();
                        if (bean.operationalId.equals(selectedKey) && listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                    }
                }
            }

            @SensorsDataInstrumented
            private void onBannerClick(OperationEntity.MaterielListBean bean, View view) {
                // A link takes precedence and opens the in-app web page; the jump model is used
                // only when the link is empty. The click event is tracked either way.
                if (!TextUtils.isEmpty(bean.link)) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", bean.link)
                            .withBoolean("mCanShare", false)
                            .withBoolean("isBackToFinishActivity", true)
                            .navigation();
                } else if (bean.jumpModel != null) {
                    PageJumpRouter.jump(context, bean.jumpModel);
                }

                if (bean.sensorData != null) {
                    AnalyticsTracker.trackEvent(bean.sensorData.clickData);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            // The item view may be the image itself or a layout holding iv_banner. A layout
            // without that id gets no image but still gets tracking and the click handler.
            private void bindBannerItem(XBanner xBanner, Object model, View view, int position) {
                OperationEntity.MaterielListBean bean = (OperationEntity.MaterielListBean) model;

                ImageView ivBanner;
                if (view instanceof ImageView) {
                    ivBanner = (ImageView) view;
                } else {
                    ivBanner = view.findViewById(R.id.iv_banner);
                }
                if (ivBanner != null) {
                    ImageLoader.getInstance().loadUrl(context, bean.img).into(ivBanner);
                }

                if (bean.sensorData != null) {
                    // Sent on every bind of an item, not once per material.
                    AnalyticsTracker.trackEvent(bean.sensorData.exposureData);
                }

                // Replaces any earlier click handler on the reused view with one bound to this
                // material.
                view.setOnClickListener(v -> onBannerClick(bean, v));
            }
        }, null);

        ArrayList<String> paths = new ArrayList<>(banners.keySet());
        // Without a token no request is made, and the banners keep their current state.
        if (AccountManager.getInstance().hasToken()) {
            subscription = presenter.requestOperations(paths);
        }
    }

    public void setListener(BannerVisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * Only banners that hold items, as reported by getRealCount, are started, so an empty banner
     * stays idle; stopBanners applies the same filter.
     */
    public void startBanners() {
        for (XBanner banner : banners.values()) {
            if (banner != null && banner.getRealCount() > 0) {
                banner.startAutoPlay();
            }
        }
    }

    public void stopBanners() {
        for (XBanner banner : banners.values()) {
            if (banner != null && banner.getRealCount() > 0) {
                banner.stopAutoPlay();
            }
        }
    }

    public interface BannerVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }
}
