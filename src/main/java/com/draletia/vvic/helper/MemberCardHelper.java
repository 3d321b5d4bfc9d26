/*
 * Loads a shop's member-card info for the shop id given at construction and renders it into a
 * bound view. bindView stores the view and starts the request; reload repeats it. On success the
 * entity is cached in memberCard, updateView fills the title, discount text and purchase button,
 * and the optional listener receives the entity. Errors and loading events are dropped, so a
 * failed request leaves the view as it was.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMemberCardInfoEntity;
import com.draletia.vvic.mvp.presenter.MemberCardInfoPresenter;
import app.analytics.AnalyticsTracker;

public class MemberCardHelper {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_SIX = 6;

    private Context context;
    private int shopId;
    private ShopMemberCardInfoEntity memberCard;
    private View view;
    private OnMemberCardLoadedListener dataBackListener;

    public MemberCardHelper(Context context, int shopId) {
        this.context = context;
        this.shopId = shopId;
    }

    private void loadMemberCard() {
        // Each call builds a new presenter; nothing cancels an earlier request, so overlapping
        // loads each update the view when they succeed.
        new MemberCardInfoPresenter(null, new ResultCallback<ShopMemberCardInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(ShopMemberCardInfoEntity entity) {
                // Cached before updateView, which reads this field rather than the callback
                // argument.
                memberCard = entity;
                updateView();
                if (dataBackListener != null) {
                    dataBackListener.onMemberCardLoaded(memberCard);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {

            }
        }).requestMemberCardInfo(shopId);
    }

    /**
     * Uses the same shop id; if bindView was never called the data is cached and passed to the
     * listener, but updateView returns early.
     */
    public void reload() {
        loadMemberCard();
    }

    public void updateView() {
        // Returns with no change until a view is bound, data has loaded and it holds a logo block,
        // so the view keeps its layout visibility until then.
        if (view == null) return;
        if (memberCard == null) return;
        if (memberCard.memberShopLogo == null) return;
        ShopMemberCardInfoEntity.MemberShopLogo logo = memberCard.memberShopLogo;
        TextView title = view.findViewById(R.id.tv_member_expire);
        TextView content = view.findViewById(R.id.tv_member_discounts);
        TextView btn = view.findViewById(R.id.tv_function_btn);
        // Any nonzero status shows the card and reports exposure, and this repeats on each
        // updateView call that finds it visible.
        if (logo.status != 0) {
            //status为0隐藏
            view.setVisibility(View.VISIBLE);
            //上报曝光
            if (logo.sensorData != null) {
                AnalyticsTracker.trackEvent(logo.sensorData.exposureData);
            }
        } else {
            view.setVisibility(View.GONE);
        }

        // Only the value 1 shows the button; any other value makes it INVISIBLE, which keeps its
        // space in the layout.
        if (logo.purchaseButton == 1) {
            //购卡按钮，1显示， 0隐藏
            btn.setVisibility(View.VISIBLE);
            btn.setText(logo.purchaseButtonText);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    //购卡
                    String shopId = String.valueOf(AccountManager.getInstance().getShopId());
                    // A hadMemberOrder of 1 opens the detail page; any other value opens the
                    // introduce page.
                    if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                        //没买过会员，跳转到购买页面
                        ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                                .withString("shopId", shopId)
                                .navigation();
                    } else {
                        //跳转到详情页
                        ARouter.getInstance().build("/app/StallVipDetailActivity")
                                .withString("shopId", shopId)
                                .navigation();
                    }
                    if (logo.sensorData != null) {
                        AnalyticsTracker.trackEvent(logo.sensorData.clickData);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            btn.setVisibility(View.INVISIBLE);
        }
        content.setText(logo.operationContent);
        // Writes logoTips into the title with logoTipsHighlightText marked in the colour #E20F44.
        StringUtils.setMultiHighlightText(title,
                logo.logoTips,
                logo.logoTipsHighlightText,
                Color.parseColor("#E20F44"),
                0.0F,
                true);
    }

    /**
     * Every bind starts a new request, so rebinding to a fresh view reloads the data.
     */
    public void bindView(View view) {
        this.view = view;
        loadMemberCard();
    }

    public void setDataBackListener(OnMemberCardLoadedListener l) {
        this.dataBackListener = l;
    }

    public interface OnMemberCardLoadedListener {
        void onMemberCardLoaded(ShopMemberCardInfoEntity memberCardInfo);
    }
}
