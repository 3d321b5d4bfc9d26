/*
 * Shows factory shops in a RecyclerView, one row per FactoryEntity.Item, and lets the user open a
 * shop or follow and unfollow it. onBindViewHolder fills a recycled Holder from the item and
 * stores the row's position as the item view's tag. The click listeners are attached once in the
 * Holder constructor and read that tag back to find the item in the shared items list. Follow
 * clicks go through cancelFollow or followShop, which build a presenter on the hosting activity
 * and, on success, redraw the icon through updateFollowIcon. The fragment supplied at construction
 * receives loading and refresh calls.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.lorlavik.lib.ui.view.FlexBoxMaxLinesLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.FactoryEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.fragment.FindFactoryFragment;
import com.draletia.vvic.mvp.presenter.ShopBatchPresenter;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.utils.FavoriteViewUtils;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.util.List;

public class FactoryAdapter extends RecyclerView.Adapter<FactoryAdapter.Holder> {


    /**
     * Used to inflate rows, read string resources and build tag views, and cast to BaseActivity
     * when presenters are created, so it must be a BaseActivity.
     */
    private Context context;
    /**
     * Held by reference, not copied; followShop writes isFollowed back into these same items.
     */
    private List<FactoryEntity.Item> items;

    /**
     * Receives the loading-dialog and onDataReady calls made from the follow flows.
     */
    private FindFactoryFragment fragment;
    /**
     * Padding unit for tag views in pixels, computed once in the constructor from 1 dp.
     */
    private int unitPadding;


    public FactoryAdapter(Context context, List<FactoryEntity.Item> items, FindFactoryFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        unitPadding = DensityUtils.dp2px(context, 1.0F);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false resolves the row root's layout
        // parameters against the RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_factory, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The Holder's click listeners find their item through this tag; because it is rewritten
        // on every bind, a reused holder always points at its current row.
        holder.itemView.setTag(position);

        FactoryEntity.Item item = items.get(position);
        String imgUrl = DensityUtils.formatImageUrl(item.factoryImg);
        ImageLoader.getInstance().loadUrl(context, imgUrl).into(holder.mShopPicIv);
        holder.mShopNameTv.setText(item.shopName);

        // Either flag shows the badge, and strengthFactory picks the image: strength 1 with
        // strengthFactory 0 shows market_slzz, while strengthFactory 1 shows
        // market_strength_factory whatever strength is.
        if (item.strength == 1 || item.strengthFactory == 1) {
            holder.mStrengthFactoryIv.setVisibility(View.VISIBLE);
            holder.mStrengthFactoryIv.setImageResource(item.strengthFactory == 1 ? R.drawable.market_strength_factory : R.drawable.market_slzz);
        } else {
            holder.mStrengthFactoryIv.setVisibility(View.GONE);
        }
        holder.mGoldIv.setVisibility(item.isGoldShop == 1 ? View.VISIBLE : View.GONE);
        holder.mCooperateShopTagIv.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);
        // The constant is compared first, so a null creditLevel falls through to the last branch
        // and hides the badge; only "0" to "3" select an image.
        if ("3".equals(item.creditLevel)) {
            holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_great);
            holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.creditLevel)) {
            holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_good);
            holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.creditLevel)) {
            holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_bad);
            holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
        } else if ("0".equals(item.creditLevel)) {
            holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_normal);
            holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
        } else {
            holder.mCreditLevelTagIv.setVisibility(View.GONE);
        }

        // 主营
        if (!TextUtils.isEmpty(item.cateText)) {
            holder.mMainProductTv.setVisibility(View.VISIBLE);
            holder.mMainProductTv.setText(item.cateText);
        } else {
            holder.mMainProductTv.setVisibility(View.GONE);
        }

        // 地址
        if (!TextUtils.isEmpty(item.addressText)) {
            // Visibility is toggled on the whole ll_address container, not just the text view.
            holder.mAddressView.setVisibility(View.VISIBLE);
            holder.mAddressTv.setText(item.addressText);
        } else {
            holder.mAddressView.setVisibility(View.GONE);
        }

        // 加工方式
        holder.mProcessingMethodLayout.removeAllViews();
        // The container was emptied just above because holders are reused; without that, tags from
        // a previously bound item would remain.
        if (EmptyCheckUtils.isListNotEmpty(item.processingMethod)) {
            for (BaseSloganEntity temp : item.processingMethod) {
                TextView tv = createTagView(temp);
                holder.mProcessingMethodLayout.addView(tv);
            }
        }
        // 加工工艺
        holder.mProcessingTechLayout.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(item.processingTechnology)) {
            for (BaseSloganEntity temp : item.processingTechnology) {
                TextView tv = createTagView(temp);
                holder.mProcessingTechLayout.addView(tv);
            }
        }
        // Foreign tags go into the same container after the technology tags, so both share the
        // three-line limit set in the Holder.
        if (EmptyCheckUtils.isListNotEmpty(item.foreign)) {
            for (BaseSloganEntity temp : item.foreign) {
                TextView tv = createTagView(temp);
                holder.mProcessingTechLayout.addView(tv);
            }
        }
        // 面积
        String area = !TextUtils.isEmpty(item.area) ? item.area : " - ";
        // An empty or null area becomes " - " before being formatted into format_area, so the
        // label is always filled.
        holder.mAreaTv.setText(String.format(context.getString(R.string.format_area), area));
        // 产量
        String output = !TextUtils.isEmpty(item.output) ? item.output : " - ";
        holder.mOutputTv.setText(String.format(context.getString(R.string.format_output), output));
        // 设备数
        String equNum = !TextUtils.isEmpty(item.equNum) ? item.equNum : " - ";
        // Device and employee counts use the same " - " placeholder but are shown as bare values
        // with no format string.
        holder.mEquNumTv.setText(equNum);
        // 员工数
        String fixedEmpNum = !TextUtils.isEmpty(item.fixedEmpNum) ? item.fixedEmpNum : " - ";
        holder.mFixedEmpNumTv.setText(fixedEmpNum);

        // Block state overrides follow state; see updateFollowIcon.
        updateFollowIcon(holder.mFollowIv, item.isFollowed == 1, item.isBlock == 1);
    }

    /**
     * Builds one styled tag label from a slogan entity. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, so textColor, bgColor and strokeColor
     * must each be a valid color string for every tag of the item.
     */
    private TextView createTagView(BaseSloganEntity item) {
        TextView tv = new TextView(context);
        tv.setText(item.slogan);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        tv.setTextColor(Color.parseColor(item.textColor));
        tv.setBackground(TagItemView.createBackground(Color.parseColor(item.bgColor), Color.parseColor(item.strokeColor), 1, DensityUtils.dp2px(context, 1.0F)));
        // Four units left and right and one unit top and bottom; with a unit of 3 px that gives 12
        // px sides and 3 px top and bottom.
        tv.setPadding(unitPadding * 4, unitPadding, unitPadding * 4, unitPadding);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * Inner rather than static, so its listeners can read the adapter's items and call
     * cancelFollow and followShop directly.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_shop_pic)
        ImageView mShopPicIv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.iv_strength_factory)
        ImageView mStrengthFactoryIv;
        @Bind(R.id.iv_gold)
        View mGoldIv;
        @Bind(R.id.iv_cooperate_shop_tag)
        View mCooperateShopTagIv;
        @Bind(R.id.iv_credit_level_tag)
        ImageView mCreditLevelTagIv;
        @Bind(R.id.tv_main_product)
        TextView mMainProductTv;
        @Bind(R.id.ll_address)
        View mAddressView;
        @Bind(R.id.tv_address)
        TextView mAddressTv;
        @Bind(R.id.fl_processing_method)
        FlexboxLayout mProcessingMethodLayout;
        @Bind(R.id.fl_processing_tech)
        FlexBoxMaxLinesLayout mProcessingTechLayout;
        @Bind(R.id.tv_area)
        TextView mAreaTv;
        @Bind(R.id.tv_output)
        TextView mOutputTv;
        @Bind(R.id.tv_equ_num)
        TextView mEquNumTv;
        @Bind(R.id.tv_fixed_emp_num)
        TextView mFixedEmpNumTv;
        @Bind(R.id.iv_follow)
        ImageView mFollowIv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first: the fields used below stay null until ButterKnife.bind
            // fills them.
            ButterKnife.bind(this, itemView);

            // Caps the processing-technology and foreign tags of this row at three lines.
            mProcessingTechLayout.setMaxLine(3);

            // Set once per holder; the item is looked up from the tag at click time, so it matches
            // the row's latest bind.
            itemView.setOnClickListener(v -> {
                int position = (int) itemView.getTag();
                FactoryEntity.Item item = items.get(position);

                // Opens the stall page by route path with shopId under the key mStallId; the click
                // event is tracked only when the item carries sensor data.
                ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", item.shopId).navigation();
                SensorEventDataEntity clickData = item.sensorData;
                if (clickData != null) {
                    AnalyticsTracker.trackEvent(clickData.clickData);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Branches on the item's current isFollowed flag: 1 unfollows, any other value follows
            // and, if sensor data exists, records a follow event.
            mFollowIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag();
                    FactoryEntity.Item item = items.get(position);

                    if (item.isFollowed == 1) {
                        cancelFollow(mFollowIv, item);
                    } else {
                        followShop(mFollowIv, item);
                        if (item.sensorData != null) {
                            AnalyticsTracker.trackShopFollow("", item.sensorData.clickData);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * 取消关注摊档
     */
    private void cancelFollow(ImageView followView, FactoryEntity.Item item) {
        // The cast requires the adapter's context to be a BaseActivity. On success a toast
        // confirms and the icon is redrawn as not followed, still shielded if the item is blocked;
        // on error the API message is shown as a long toast.
        ShopBatchPresenter presenter = new ShopBatchPresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(R.string.focus_stall_cancel);
                updateFollowIcon(followView, false, item.isBlock == 1);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg(), Toast.LENGTH_LONG);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                followView.setEnabled(true);
                refreshFollowList();
            }

            @Override
            public void hideLoading() {
                followView.setEnabled(false);
                showLoadingDialog();
            }
        });

        // The shop id is sent as its decimal string; the outcome arrives on the callbacks above.
        presenter.requestShopsByIds(String.valueOf(item.shopId));
    }

    private void refreshFollowList() {
        // Hands the refresh to the fragment's onDataReady.
        fragment.onDataReady();
    }


    /**
     * Blocking wins: a blocked shop gets a disabled SHIELDED icon whatever isFollow says, so
     * isFollow true with isProtected true still yields SHIELDED. Otherwise the view is enabled and
     * shows FAVORITED for true and ORDINARY for false.
     */
    private void updateFollowIcon(ImageView followView, boolean isFollow, boolean isProtected) {
        if (isProtected) {
            followView.setEnabled(false);
            FavoriteViewUtils.setFavoriteIcon(followView, FavoriteViewUtils.FavoriteState.SHIELDED);
        } else {
            if (isFollow) {
                followView.setEnabled(true);
                FavoriteViewUtils.setFavoriteIcon(followView, FavoriteViewUtils.FavoriteState.FAVORITED);
            } else {
                followView.setEnabled(true);
                FavoriteViewUtils.setFavoriteIcon(followView, FavoriteViewUtils.FavoriteState.ORDINARY);
            }
        }
    }

    private void showLoadingDialog() {
        // Shows the fragment's loading indicator with the loading_dialog_loading text.
        fragment.showLoading(context.getString(R.string.loading_dialog_loading), true);
    }

    /**
     * 关注档口
     */
    private void followShop(ImageView followView, FactoryEntity.Item shopEntity) {
        // On success isFollowed is set to 1 in the item itself, so the next bind and the next
        // follow click on this row treat the shop as followed and route to cancelFollow. Errors
        // show the API message as a toast.
        ShopSessionPresenter presenter = new ShopSessionPresenter((BaseActivity) context, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast(R.string.focus_stall_success);
                shopEntity.isFollowed = 1;
                updateFollowIcon(followView, shopEntity.isFollowed == 1, shopEntity.isBlock == 1);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                followView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                followView.setEnabled(false);
            }
        });

        // Starts the request with the numeric shopId; results come back through the callbacks
        // above.
        presenter.loadShop(shopEntity.shopId);
    }
}
