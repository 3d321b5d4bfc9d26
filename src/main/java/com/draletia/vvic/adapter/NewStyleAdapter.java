/*
 * Feeds goods items into a two-column RecyclerView and handles taps on a row and on its favorite
 * icon. Each Holder binds its views once, sets the image area height to itemHeight and wires both
 * click handlers. onBindViewHolder fills the row from items and stores the position as the tag of
 * the row and of the favorite icon. Row taps read that tag and go to itemClickListener; favorite
 * taps go to onFavoriteClicked, which either asks for login or sends an add or cancel request
 * whose callback updates the item and the icon. The favoriting flag links onFavoriteClicked to the
 * add callback, so favoriteListener fires only after a tapped add succeeds.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NewStyleActivity;
import com.draletia.vvic.entity.NewStyleEntity;
import com.draletia.vvic.listener.OnActionListener;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.TagTextView;

import java.util.List;

import decoration.ItemClickListener;

import app.constants.ScreenMetrics;

import toast.ToastUtils;

public class NewStyleAdapter extends RecyclerView.Adapter<NewStyleAdapter.Holder> implements View.OnClickListener {
    private static final int TYPE_DEFAULT = 1;

    private static final int TYPE_NEW_STYLE = 1;

    private static final int TYPE_CATEGORY = 1;
    private List<NewStyleEntity.Item> items;
    private Context context;
    /**
     * Pixel height of each row's image area, computed once here and applied in every Holder.
     */
    private int itemHeight;
    private NewStyleActivity activity;
    private ItemClickListener itemClickListener;
    private OnActionListener favoriteListener;
    /**
     * True from a tapped add until its success or error callback runs; cancel requests never touch
     * it.
     */
    private boolean favoriting = false;

    /**
     * The context must be a NewStyleActivity, since it is cast to one here and its sortType is
     * read on every bind. Example: on a 1080 px wide screen where 8dp is 24 px, itemHeight = (1080
     * - 24 * 3) / 2 = 504.
     */
    public NewStyleAdapter(Context context, List<NewStyleEntity.Item> items) {
        this.context = context;
        this.items = items;
        // 图片区域高度：两列，减去三处 8dp 间距
        this.itemHeight = (ScreenMetrics.screenWidth - DensityUtils.dip2px(context, 8.0F) * 3) / 2;
        // 获取NewStyleActivity实例
        this.activity = (NewStyleActivity) context;
    }


    /**
     * On success this marks the item favorited, selects the icon and notifies favoriteListener if
     * favoriting is set, then clears the flag; on error it clears the flag first. The shop id sent
     * is shopId only when positive, otherwise shop_id; for example, shopId 0 and shop_id 57 sends
     * 57.
     */
    private void addFavorite(final NewStyleEntity.Item item, final View view, final boolean z) {
        new FavoriteMessagePresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showWithType(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                item.is_favorited = true;
                setFavoriteState(view, true);
                if (favoriteListener != null && favoriting) {
                    favoriteListener.onAction();
                }
                favoriting = false;
            }

            @Override
            public void onError(ApiError2 apiError) {
                favoriting = false;
                // Error code 299 is shown with the typed long toast; any other error uses the
                // plain toast.
                if (apiError.getErrorCode() == 299) {
                    ToastUtils.showWithType(apiError.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.show(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                view.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                view.setEnabled(false);
            }
        }).loadFavoriteMessages(item.id, item.shopId > 0 ? item.shopId : item.shop_id);
    }

    /**
     * The request is keyed by the item id as a string. On success it clears is_favorited and
     * deselects the icon, but it never notifies favoriteListener.
     */
    private void cancelFavorite(final NewStyleEntity.Item item, final View view, final boolean z) {
        new FavoriteMessagePresenter2(null, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showWithType(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                item.is_favorited = false;
                setFavoriteState(view, false);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                view.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                view.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(item.id));
    }

    /**
     * Without a token, only one-key login starts, so nothing is requested or tracked. Otherwise
     * is_favorited picks cancel or add, and the tracking index sent is "0" for a cancel and "1"
     * for an add.
     */
    private void onFavoriteClicked(int position, View view, boolean z) {
        if (AccountManager.getInstance().hasToken()) {
            NewStyleEntity.Item item = items.get(position);
            if (item.is_favorited) {
                cancelFavorite(item, view, z);
                MinerixTracking.trackClickWithIndexAndSegment(
                        context,
                        "new",
                        "c_fav_item",
                        "0",
                        null,
                        MinerixSegments.of("item_id=" + item.id)
                );
            } else {
                // Set before the request so the success callback sees it.
                favoriting = true;
                addFavorite(item, view, z);
                MinerixTracking.trackClickWithIndexAndSegment(
                        context,
                        "new",
                        "c_fav_item",
                        "1",
                        null,
                        MinerixSegments.of("item_id=" + item.id)
                );
            }
            return;
        }
        OneKeyLoginManager.getInstance().startOneKeyLogin(context);
    }

    /**
     * Called both on bind and from the request callbacks; the icon is made visible each time, and
     * its selected state follows the given flag.
     */
    private void setFavoriteState(View view, boolean selected) {
        // 设置图片可见
        view.setVisibility(View.VISIBLE);
        // 根据商品是否已收藏设置收藏图标状态
        view.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag is the Integer position set in onBindViewHolder, parsed from its string form, so
        // it is the position as of the row's last bind.
        int position = Integer.parseInt(v.getTag().toString());
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NewStyleEntity.Item item = items.get(position);

        holder.mNameTv.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        holder.mShopNameTv.setText(TextUtils.isEmpty(item.shop_name) ? "" : item.shop_name);
        holder.mNumberTv.setText(!TextUtils.isEmpty(item.art_no) ? item.art_no : "");
        holder.mVideoFlagIv.setVisibility(item.video_flag == 1 ? View.VISIBLE : View.GONE);

        // is_recommend 1 shows the ad tag; mStrengthIv is hidden in both branches.
        if (item.is_recommend == 1) {
            //推广
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mAdTagIv.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mAdTagIv.setVisibility(View.GONE);
        }
        PriceDisplayHelper.bindPrice(item.discount_price, holder.mGoodsPriceView);
        // The tag row shows when is_sp or cooperateShop is 1, and the title is then held to one
        // line; otherwise it gets two lines.
        if (item.is_sp == 1 || item.cooperateShop == 1) {
            holder.mTagsLayout.setVisibility(View.VISIBLE);
            holder.mNameTv.setLines(1);
            holder.mSpTv.setVisibility(item.is_sp == 1 ? View.VISIBLE : View.GONE);
            holder.mYzdfTv.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.mTagsLayout.setVisibility(View.GONE);
            holder.mNameTv.setLines(2);
        }

        // sortType 0 shows the formatted up_time. Other values use INVISIBLE rather than GONE, so
        // the view keeps its space.
        if (activity.sortType == 0) {
            holder.mUpTimeTv.setVisibility(View.VISIBLE);
            String upTime = DensityUtils.formatTime(item.up_time);
            holder.mUpTimeTv.setText(upTime);
        } else {
            holder.mUpTimeTv.setVisibility(View.INVISIBLE);
        }
        String url = DensityUtils.getImageUrl(item.item_type, item.index_img_url);
        ImageLoader.getInstance().loadUrl(context,url).into(holder.mNewStyleIv);

        // isBlock 1 hides the normal shop name and shows the blacklist view with the shop name as
        // its left text; otherwise the reverse.
        holder.mShopNameTv.setVisibility(item.isBlock == 1 ? View.GONE : View.VISIBLE);
        holder.mBlackListShopNameTv.setVisibility(item.isBlock == 1 ? View.VISIBLE : View.GONE);
        if (item.isBlock == 1) {
            holder.mBlackListShopNameTv.setLeftText(item.shop_name);
        }
        if (item.strength == 1) {
            holder.mNameTv.setTextWithTags(item.title, "实力质造");
        } else {
            holder.mNameTv.setContent(item.title);
        }

        // Reset on every bind, because a recycled holder may still show the previous item's
        // favorite state.
        setFavoriteState(holder.mFeedFavoriteIv, item.is_favorited);
        // Both tags are refreshed on each bind, since holders are reused for other positions and
        // both click handlers read them.
        holder.itemView.setTag(position);
        holder.mFeedFavoriteIv.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout.
        View itemView = View.inflate(context, R.layout.new_style_item, null);
        return new Holder(itemView);
    }

    public void setOnFeedFavoriteListener(OnActionListener onActionListener) {
        favoriteListener = onActionListener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_new_style)
        ImageView mNewStyleIv;

        @Bind(R.id.tv_name)
        TagTextView mNameTv;

        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;

        @Bind(R.id.tv_number)
        TextView mNumberTv;

        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;

        @Bind(R.id.ll_tags)
        View mTagsLayout;

        @Bind(R.id.tv_sp)
        TextView mSpTv;

        @Bind(R.id.tv_yzdf)
        TextView mYzdfTv;

        @Bind(R.id.tv_up_time)
        TextView mUpTimeTv;

        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;

        @Bind(R.id.fl_img)
        FrameLayout mImgLayout;

        @Bind(R.id.iv_ad_tag)
        ImageView mAdTagIv;

        @Bind(R.id.iv_strength)
        ImageView mStrengthIv;

        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListShopNameTv;

        @Bind(R.id.iv_feed_favorite)
        ImageView mFeedFavoriteIv;

        View itemView;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The cast requires fl_img's parent in the row layout to be a LinearLayout; any other
            // parent type throws here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgLayout.getLayoutParams();
            layoutParams.height = itemHeight;
            mImgLayout.setLayoutParams(layoutParams);
            this.itemView = itemView;

            itemView.setOnClickListener(NewStyleAdapter.this);

            mFeedFavoriteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Uses the position tag written by the last bind to find the item.
                    int position = (int) mFeedFavoriteIv.getTag();
                    getAdapter().onFavoriteClicked(position, mFeedFavoriteIv, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        private NewStyleAdapter getAdapter() {
            return NewStyleAdapter.this;
        }
    }
}
