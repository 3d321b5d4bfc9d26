/*
 * Supplies shared helpers that product-list adapters call from their bind code: they load cover
 * images through Glide, draw title tags, sale text and gradient backgrounds, and switch favorite
 * state through two presenters. context and blurTransform are set only in
 * onAttachedToRecyclerView, so every helper that reads them needs the adapter to be attached
 * first. One item's quick-shade overlay is tracked in quickShadeHolder. showQuickShade records the
 * holder and grows its overlay in, and hideQuickShade shrinks the overlay of that same holder.
 * When a favorite request succeeds, the callback writes is_favorited on the entity and repaints
 * the passed views through updateFavoriteState.
 */
package com.draletia.vvic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductSearchResultActivity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import toast.ToastUtils;

/**
 * 商品列表item基类
 */
public abstract class BaseProductAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Taken from the RecyclerView in onAttachedToRecyclerView and null until then, so the toasts,
     * string lookups and Glide loads here need an attached adapter.
     */
    protected Context context;
    /**
     * Glide rounded-corners transformation (radius 10, margin 2), built on attach and applied only
     * to products whose is_theft equals 1.
     */
    protected RoundedCornersTransformation blurTransform;
    /**
     * Holder whose quick_shade_view was last shown; hideQuickShade reads it, and nothing here
     * resets it to null.
     */
    protected RecyclerView.ViewHolder quickShadeHolder;

    private void hideShade(final View view) {
        // Returns early for a view that is not visible or still has an unfinished animation. A
        // hide request made while a grow or shrink is running is therefore dropped, not restarted.
        if (view.getVisibility() != View.VISIBLE || view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            return;
        }
        view.clearAnimation();
        // Scales from full size down to zero around the view's own center (pivot 0.5, 0.5 relative
        // to itself), over 250 ms.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        view.startAnimation(animation);
        animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // Visibility becomes GONE only when the shrink ends, so the overlay stays on
                // screen while it animates. Clearing the animation lets the guard at the top pass
                // on a later call.
                view.setVisibility(View.GONE);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });
    }

    /**
     * Unlike hideShade this has no guard. clearAnimation cancels any running shrink, and VISIBLE
     * is set in onAnimationStart so the overlay grows from zero.
     */
    private void showShade(final View view) {
        view.clearAnimation();
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        view.startAnimation(animation);
        animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });
    }

    /**
     * Sends a favorite request for entity.id together with its shop id. On success it sets
     * entity.is_favorited to true and repaints favView and actionView through
     * updateFavoriteState(..., true). Long.parseLong throws NumberFormatException for a
     * non-numeric id or shop_id.
     */
    protected void addFavorite(final BaseProductEntity entity, final View favView, final View actionView) {
        FavoriteMessagePresenter presenter = new FavoriteMessagePresenter(null, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.showToast(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                entity.is_favorited = true;
                updateFavoriteState(favView, actionView, true);
            }

            @Override
            public void onError(ApiError2 error) {
                // Error code 299 shows its message as a long toast. Every other code goes through
                // ToastUtils.showMessage.
                if (error.getErrorCode() == 299) {
                    ToastUtils.showToast(error.getErrorMsg(), Toast.LENGTH_LONG);
                    return;
                }
                ToastUtils.showMessage(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                favView.setEnabled(true);
                actionView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                favView.setEnabled(false);
                actionView.setEnabled(false);

            }
        });
        // A null or empty shop_id is sent as 0, and "123" is sent as 123. The request itself is
        // skipped entirely when entity.id is empty.
        long shopId = TextUtils.isEmpty(entity.shop_id) ? 0 : Long.parseLong(entity.shop_id);
        if (!TextUtils.isEmpty(entity.id)) {
            presenter.loadFavoriteMessages(Long.parseLong(entity.id), shopId);
        }
    }

    /**
     * Cancels the favorite keyed by String.valueOf(entity.id). On success it sets
     * entity.is_favorited to false and repaints the two views through updateFavoriteState(...,
     * false).
     */
    protected void removeFavorite(final BaseProductEntity entity, final View favView, final View actionView) {

        new FavoriteMessagePresenter2(null, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.showToast(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                entity.is_favorited = false;
                updateFavoriteState(favView, actionView, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                favView.setEnabled(true);
                actionView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                favView.setEnabled(false);
                actionView.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(entity.id));
    }

    protected void onShadeHidden() {
    }


    /**
     * Hides the overlay of the holder last given to showQuickShade. It does nothing when no holder
     * was recorded or that item's view has no quick_shade_view.
     */
    public void hideQuickShade() {
        if (quickShadeHolder != null && quickShadeHolder.itemView.findViewById(R.id.quick_shade_view) != null) {
            hideShade(quickShadeHolder.itemView.findViewById(R.id.quick_shade_view));
        }
    }

    @SuppressLint("CheckResult")
    protected void loadProductImage(ProductSearchResult.Product product, ImageView imageView, View girdPlaceHolder) {
        // The final URL is built by DensityUtils.getImageUrl from item_type and index_img_url. The
        // same placeholder drawable covers both loading and failure.
        String url = DensityUtils.getImageUrl(product.item_type, product.index_img_url);
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(url)
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // When is_theft is 1, blurTransform is added and girdPlaceHolder is shown. Any other value
        // hides the placeholder, which also resets a recycled row that showed it before.
        if (product.is_theft == 1) {
            requestBuilder.optionalTransform(blurTransform);
            girdPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            girdPlaceHolder.setVisibility(View.GONE);
        }
        // A CustomSizeImageView with a positive _ratio_ gets its height ratio set before the load.
        // With no ratio, the load goes through a StaggeredTarget built from the builder, the view
        // and the product. A plain ImageView loads directly.
        if (imageView instanceof CustomSizeImageView) {
            CustomSizeImageView customSizeImageView = (CustomSizeImageView) imageView;
            if (product._ratio_ > 0) {
                customSizeImageView.setMeasuredHeightRatio(product._ratio_);
                requestBuilder.into(customSizeImageView);
            } else {
                requestBuilder.into(new StaggeredTarget(requestBuilder, customSizeImageView, product));
            }
        } else {
            requestBuilder.into(imageView);
        }
    }


    /**
     * Looks up iv_favorited and tv_favorited inside iconView, so iconView must contain both ids.
     * It swaps the collect or uncollect drawable, the label text and the text color, forces both
     * views VISIBLE, and mirrors isFavorite in textView's selected state.
     */
    protected void updateFavoriteState(View iconView, View textView, boolean isFavorite) {
        iconView.setVisibility(View.VISIBLE);
        ImageView iv_favorited = iconView.findViewById(R.id.iv_favorited);
        TextView tv_favorited = iconView.findViewById(R.id.tv_favorited);
        if (isFavorite) {
            iv_favorited.setImageResource(R.drawable.product_detail_collect);
            tv_favorited.setText("已收藏");
            tv_favorited.setTextColor(Color.parseColor("#F41A51"));
        } else {
            iv_favorited.setImageResource(R.drawable.product_detail_uncollect);
            tv_favorited.setText("收藏商品");
            tv_favorited.setTextColor(Color.parseColor("#1E1E1E"));
        }
        textView.setVisibility(View.VISIBLE);
        textView.setSelected(isFavorite);
    }

    /**
     * Makes exactly the same view changes as updateFavoriteState for the same arguments.
     */
    protected void updateFavoriteStatus(View iconView, View textView, boolean isFavorite) {
        iconView.setVisibility(View.VISIBLE);
        ImageView iv_favorited = iconView.findViewById(R.id.iv_favorited);
        TextView tv_favorited = iconView.findViewById(R.id.tv_favorited);
        if (isFavorite) {
            iv_favorited.setImageResource(R.drawable.product_detail_collect);
            tv_favorited.setText("已收藏");
            tv_favorited.setTextColor(Color.parseColor("#F41A51"));
        } else {
            iv_favorited.setImageResource(R.drawable.product_detail_uncollect);
            tv_favorited.setText("收藏商品");
            tv_favorited.setTextColor(Color.parseColor("#1E1E1E"));
        }
        textView.setVisibility(View.VISIBLE);
        textView.setSelected(isFavorite);
    }

    protected void setBackgroundGradient(ProductSearchResult.Product product,View itemView){
        int startColor, endColor;
        int[] colors ;
        // 设置shape图片的开始结束背景颜色
        if (!TextUtils.isEmpty(product.bgColor)) {
            // With bgColor set, the gradient runs from bgColor at the right edge to white at the
            // left, because RIGHT_LEFT starts on the right. With bgColor empty, both stops are
            // white, which gives a flat white background. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            startColor = Color.parseColor(product.bgColor);
            endColor = Color.WHITE;
            colors = new int[]{startColor, endColor};
        } else {
            startColor = Color.WHITE;
            endColor = Color.WHITE;
            colors = new int[]{startColor, endColor};
        }
        // 初始化控件背景图片
        GradientDrawable gradientDrawable = new GradientDrawable();
        // 设置形状
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // 设置渐变方向(从右到左)
        gradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        gradientDrawable.setColors(colors);
        // A new drawable is built on every call, so rows never share gradient state.
        itemView.setBackground(gradientDrawable);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Context and transformation are created here rather than in a constructor, so they exist
        // only after attachment. Attaching again replaces both.
        context = recyclerView.getContext();
        blurTransform = new RoundedCornersTransformation(10, 2);
    }

    //更改单元素商品数据状态显示sale内容
    protected void showSaleInfo(ProductSearchResult.Product product, ProductSearchResultActivity activity,TextView tvSale) {
        // Starts from the type SalesDisclosureUtils picks from the three counters. The activity's
        // current sort tab then overrides it: up_time gives 4, hot 1, cur_upload_num 2 and
        // cur_fav_item_num 3. Any other sort value keeps the computed type, so sorting by "hot"
        // shows type 1 whatever the counters are. The activity's binding must already be inflated.
        int type =  SalesDisclosureUtils.chooseDisclosureType(product.cur_total_df_sale,product.cur_upload_num,product.cur_fav_item_num);
        // 当排序状态改变时 修改单元素商品展示
        String sortType = activity.binding.includedFilter.sortTabBar.getValue();
        if ("up_time".equals(sortType)) {
            type = 4;
        } else if ("hot".equals(sortType)) {
            type = 1;
        } else if ("cur_upload_num".equals(sortType)) {
            type = 2;
        } else if ("cur_fav_item_num".equals(sortType)) {
            type = 3;
        }
        SalesDisclosureUtils.setDisclosureText(context, tvSale, type,product.cur_total_df_sale,product.cur_upload_num,product.cur_fav_item_num,product.up_time);
    }

    protected void setTitleWithTags(ProductSearchResult.Product product, TagTextView tvTitle) {
        // strengthFactory == 1 is checked first, so when both flags are 1 only the factory tag
        // string is shown. With neither flag set, the title is shown without tags.
        if (product.strengthFactory == 1) {
            tvTitle.setTextWithTags(product.title,context.getString(R.string.str_strength_factory));
        } else if (product.strength == 1) {
            tvTitle.setTextWithTags(product.title, "实力质造");
        }else {
            tvTitle.setContent(product.title);
        }
    }


    public void showQuickShade(RecyclerView.ViewHolder holder) {
        // A null holder, or an item without quick_shade_view, is ignored and leaves
        // quickShadeHolder unchanged. Otherwise the holder is recorded for hideQuickShade; any
        // overlay shown earlier on another holder is not hidden here.
        if (holder == null || holder.itemView.findViewById(R.id.quick_shade_view) == null) {
            return;
        }
        quickShadeHolder = holder;
        showShade(holder.itemView.findViewById(R.id.quick_shade_view));
    }
}
