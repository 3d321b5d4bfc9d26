/*
 * A card for one stall in a search result list. setData stores the stall and its list position,
 * then fills in the name, badges, categories, slogan, credit tag, up to three product images and
 * two credit-rate rows. The stored stall is shared state: click handlers read it, and this view
 * changes some of its fields. Tapping the card opens the stall's home page. Tapping the follow
 * icon starts login, sends a follow request, or opens the home page, depending on the login token
 * and whether the stall is already followed. Each path reports the stored position to whichever
 * optional listener is set.
 */
package com.draletia.vvic.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.LoadingDialog;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.StallSearchResultImgAdapter;
import com.draletia.vvic.entity.StallCreditDataEntity;
import com.draletia.vvic.entity.StallSearchResult;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

public class ShopCardGeneralView extends LinearLayout {
    @Bind(R.id.tv_shop_name)
    TextView mShopNameTv;
    @Bind(R.id.iv_slzz)
    ImageView mStrengthIv;
    @Bind(R.id.iv_gold)
    ImageView mGoldIv;
    @Bind(R.id.iv_cooperate_shop_tag)
    ImageView mCooperateShopTagIv;
    @Bind(R.id.rv_goods_img)
    RecyclerView rvGoodsImg;
    @Bind(R.id.tv_category)
    TextView mCategoryTv;
    @Bind(R.id.tv_address)
    TextView mAddressTv;
    @Bind(R.id.tv_slogan)
    TextView tvSlogan;
    @Bind(R.id.iv_follow)
    ImageView ivFollow;
    @Bind(R.id.tv_blacklist)
    TextView mBlacklistTv;

    @Bind(R.id.scl_real_order)
    ShopCreditLevelView sclRealOrder;
    @Bind(R.id.scl_send_goods)
    ShopCreditLevelView sclSendGoods;

    @Bind(R.id.ll_root_view)
    View llRootView;
    @Bind(R.id.iv_credit_shop_tag)
    ImageView mCreditLevelTagIv;

    /**
     * The row index is passed back to every listener so the caller can tell which card was tapped.
     */
    private int position;
    /**
     * This view changes the stall object. updateViews replaces null category strings,
     * bindGoodsImages shortens itemList, and a successful follow sets isConcern.
     */
    private StallSearchResult.Stall stall;

    private GoodsClickListener goodsClickListener;
    private ToShopClickListener toShopClickListener;
    private ClickFollowListener clickFollowListener;

    /**
     * Holds the loading dialog this view opened. It is reset to null by dismissLoading once that
     * dialog is dismissed.
     */
    private Dialog dialog;

    public ShopCardGeneralView(Context context) {
        super(context);
        init(context, null);
    }

    public ShopCardGeneralView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public ShopCardGeneralView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(Context context, @Nullable AttributeSet attributeSet) {
        // The layout is attached to this view before ButterKnife.bind, so the @Bind fields can
        // find their children.
        LayoutInflater.from(context).inflate(R.layout.layout_shop_card_general_view, this, true);
        ButterKnife.bind(this);
    }

    private void updateViews() {
        mShopNameTv.setText(stall.shopName);
        // The badge shows when either flag is 1, and the factory image wins. For example, strength
        // 1 with strengthFactory 0 shows market_slzz, while strengthFactory 1 shows
        // market_strength_factory.
        if (stall.strength == 1 || stall.strengthFactory == 1) {
            mStrengthIv.setVisibility(VISIBLE);
            mStrengthIv.setImageResource(stall.strengthFactory == 1 ? R.drawable.market_strength_factory : R.drawable.market_slzz);
        } else {
            mStrengthIv.setVisibility(GONE);
        }
        mGoldIv.setVisibility(stall.isGoldShop == 1 ? VISIBLE : GONE);
        mCooperateShopTagIv.setVisibility(stall.cooperateShop == 1 ? VISIBLE : GONE);
        // When both categories are empty, a "no main product" text is shown. Otherwise empty
        // values become "" on the stall itself and the two are joined with a space. For example,
        // "Dress" with a null second category shows "Dress " with a trailing space.
        if (TextUtils.isEmpty(stall.adCate) && TextUtils.isEmpty(stall.secondAdCate)) {
            mCategoryTv.setText(R.string.product_detail_no_main_product);
        } else {
            stall.adCate = TextUtils.isEmpty(stall.adCate) ? "" : stall.adCate;
            stall.secondAdCate = TextUtils.isEmpty(stall.secondAdCate) ? "" : stall.secondAdCate;
            mCategoryTv.setText(stall.adCate + " " + stall.secondAdCate);
        }
        // A selected follow icon means the stall is already followed (isConcern equals 1).
        ivFollow.setSelected(stall.isConcern == 1);

        // A blocked stall gets a background on its name and a visible blacklist label; otherwise
        // both are cleared.
        mShopNameTv.setBackground(stall.isBlock == 1 ? getResources().getDrawable(R.drawable.stall_black_list_title_left_bg) : null);
        mBlacklistTv.setVisibility(stall.isBlock == 1 ? VISIBLE : GONE);
        mAddressTv.setText(stall.address);
        if (!TextUtils.isEmpty(stall.slogan)) {
            tvSlogan.setVisibility(VISIBLE);
            // Only the values 1 and 0 set colors. Any other value keeps the colors the label
            // already has.
            if (stall.strengthSlogan == 1) {
                // 玫红
                tvSlogan.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffe8ec));
                tvSlogan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f21a53));
            } else if (stall.strengthSlogan == 0) {
                // 橙色
                tvSlogan.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fff7e8));
                tvSlogan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ef7013));
            }
            tvSlogan.setText(stall.slogan);
        } else {
            tvSlogan.setVisibility(GONE);
        }
        // The credit level is compared as a string from "0" to "3". A null or any other value
        // hides the tag.
        if ("3".equals(stall.creditLevel)) {
            mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_great);
            mCreditLevelTagIv.setVisibility(VISIBLE);
        } else if ("2".equals(stall.creditLevel)) {
            mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_good);
            mCreditLevelTagIv.setVisibility(VISIBLE);
        } else if ("1".equals(stall.creditLevel)) {
            mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_bad);
            mCreditLevelTagIv.setVisibility(VISIBLE);
        } else if ("0".equals(stall.creditLevel)) {
            mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_normal);
            mCreditLevelTagIv.setVisibility(VISIBLE);
        } else {
            mCreditLevelTagIv.setVisibility(GONE);
        }
    }

    /**
     * Picks the type 10 entry for the real-order row and the type 20 entry for the send-goods row.
     * If a type repeats, the last entry wins. If a type is absent, null is passed on for that row.
     */
    private void bindCreditData() {
        StallCreditDataEntity realOrderData = null;
        StallCreditDataEntity sendGoodsData = null;
        if (EmptyCheckUtils.isListNotEmpty(stall.creditDataList)) {
            for (StallCreditDataEntity item : stall.creditDataList) {
                if (item.type == 10) {
                    realOrderData = item;
                } else if (item.type == 20) {
                    sendGoodsData = item;
                }
            }
        }

        // Each row's visibility comes from the stall's show flag, not from whether data was found.
        // setCreditData is called even when the row is hidden.
        bindCreditLevel(stall.showSpRate == 1, sclRealOrder, realOrderData);
        bindCreditLevel(stall.showOntimeDeliveryRate == 1, sclSendGoods, sendGoodsData);
    }

    private void bindGoodsImages() {

        if (EmptyCheckUtils.isListNotEmpty(stall.itemList)) {
            // The list is cut to its first three items, which fits one row of the three-column
            // grid. subList returns a view of the original list, and that view is stored back on
            // the stall.
            if (stall.itemList.size() > 3) {
                stall.itemList = stall.itemList.subList(0, 3);
            }

            rvGoodsImg.setVisibility(VISIBLE);
            // A new adapter and layout manager are created on every setData call.
            StallSearchResultImgAdapter imgAdapter = new StallSearchResultImgAdapter(getContext(), stall.itemList);
            rvGoodsImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvGoodsImg.setAdapter(imgAdapter);
            imgAdapter.setImgClickListener(new StallSearchResultImgAdapter.OnProductClickListener() {
                @Override
                public void onProductClick(StallSearchResult.Product product) {
                    // The trace id stays an empty string when there is no sensor data, when the
                    // serialized click data is empty, or when it has no parsable "trace_id" field,
                    // because getString's JSONException is caught.
                    String clickDataJson = "";
                    if (product.sensorData != null) {
                        String data = JsonUtils.toJson2(product.sensorData.clickData);
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                clickDataJson = new JSONObject(data).getString("trace_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The detail screen opens first, and then the optional listener is told which
                    // product and row were tapped.
                    ProductDetailActivity.start(getContext(), product.getId(),clickDataJson);
                    if (goodsClickListener != null) {
                        goodsClickListener.onGoodsClick(stall, product, position);
                    }
                }
            });
        } else {
            rvGoodsImg.setVisibility(GONE);
        }
    }

    /**
     * Sets the row's visibility and its data independently, so a hidden row still receives the
     * entity, which may be null.
     */
    private void bindCreditLevel(boolean showCredit, ShopCreditLevelView view, StallCreditDataEntity creditDataEntity) {
        view.setVisibility(showCredit ? VISIBLE : GONE);
        view.setCreditData(creditDataEntity);
    }

    /**
     * Sends a follow request for the shop. On success it shows a toast, sets isConcern to 1 and
     * calls updateViews again, which turns the follow icon to selected. On error the server's
     * message is shown as a toast.
     */
    private void followShop(long shopId) {
        ShopSessionPresenter presenter = new ShopSessionPresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(R.string.focus_stall_success);
                stall.isConcern = 1;
                updateViews();
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showMessage(apiError2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                dismissLoading();
            }

            @Override
            public void hideLoading() {
                ShopCardGeneralView.this.showLoading(getContext().getString(R.string.loading_dialog_loading), true);
            }
        });
        // loadShop is called with the shop id, and its outcome arrives through the callbacks
        // above.
        presenter.loadShop(shopId);
    }

    /**
     * Acts only when this view's dialog is showing. After dismissing it, the field is cleared so
     * the next showLoading creates a new dialog.
     */
    public void dismissLoading(){
        if(dialog !=null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    public int getPosition(){
        return position;
    }

    /**
     * Must be called before any click reaches onViewClick, because the click handlers read the
     * stall stored here.
     */
    public void setData(StallSearchResult.Stall stall, int position) {
        this.stall = stall;
        this.position = position;
        updateViews();
        bindGoodsImages();
        bindCreditData();
    }

    @OnClick({R.id.iv_follow, R.id.ll_root_view})
    public void onViewClick(View v) {
        // stall.shopId must be a decimal long; otherwise parseLong throws NumberFormatException.
        long shopId = Long.parseLong(stall.shopId);
        switch (v.getId()) {
            case R.id.iv_follow:
                // Without a token, only one-key login starts and no listener is told. With a
                // token, an unfollowed stall is followed and the follow listener is told right
                // away, before the request result arrives. An already followed stall opens its
                // home page instead.
                if (AccountManager.getInstance().hasToken()) {
                    if (stall.isConcern != 1) {
                        followShop(shopId);
                        if (clickFollowListener != null) {
                            clickFollowListener.onClickFollow(stall, position);
                        }
                    } else {
                        StallHomeActivity.startStallHome(getContext(), shopId);
                        if (toShopClickListener != null) {
                            toShopClickListener.onToShopClick(stall, position);
                        }
                    }
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(getContext());
                }
                break;
            // A tap anywhere on the card opens the stall's home page and notifies the to-shop
            // listener.
            case R.id.ll_root_view:
                StallHomeActivity.startStallHome(getContext(), shopId);
                if (toShopClickListener != null) {
                    toShopClickListener.onToShopClick(stall, position);
                }
                break;
        }
    }

    /**
     * A new dialog is created only when none is showing, so repeated calls keep the dialog that is
     * already up.
     */
    public void showLoading(String msg, boolean cancelable) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog().showLoading(getContext(), msg, cancelable);
        }
    }

    /**
     * Called after the product detail screen is started, with the tapped product and this card's
     * position.
     */
    public interface GoodsClickListener {
        void onGoodsClick(StallSearchResult.Stall stall, StallSearchResult.Product item, int position);
    }

    public interface ToShopClickListener {
        void onToShopClick(StallSearchResult.Stall stall, int position);
    }

    /**
     * Called when a follow request is sent, not when it succeeds.
     */
    public interface ClickFollowListener {
        void onClickFollow(StallSearchResult.Stall stall, int position);
    }

    /**
     * Any listener may be left null; each use checks for null first.
     */
    public void setClickFollowEventListener(ClickFollowListener clickFollowListener) {
        this.clickFollowListener = clickFollowListener;
    }

    public void setGoodsClickEventListener(GoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    public void setToShopClickEventListener(ToShopClickListener toShopClickListener) {
        this.toShopClickListener = toShopClickListener;
    }
}
