/*
 * Shows one invalid shopping-cart product as a vertical row. init inflates the layout into this
 * view and binds the annotated fields. setInfo then fills the image, title, color/size, art
 * number, price, quantity, the look-same entry and the lack marker from a ShopCartEntity.Product.
 * setInfo also stores that product, and toLookingSame reads it on click, so setInfo must run
 * before the row is tapped.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.entity.ShopCartEntity;

/**
 * 购物车无效商品View
 *
 */

public class ShopCartInvalidProductView extends LinearLayout {

    @Bind(R.id.iv_img)
    SquareImageView mImageView;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_color_size)
    TextView mColorSizeTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_count)
    TextView mCountTv;
    @Bind(R.id.ll_look_same)
    LinearLayout mLookSameLayout;
    @Bind(R.id.rl_lack)
    View mLackView;

    /**
     * Set by setInfo and read by toLookingSame when the look-same row is clicked.
     */
    private ShopCartEntity.Product product;
    /**
     * The constructor's context, used to load the image, read the art-number format string and
     * launch the look-same page.
     */
    private Context context;

    public ShopCartInvalidProductView(Context context) {
        super(context);
        init(context);
    }

    public ShopCartInvalidProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopCartInvalidProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call init. Inflating with attachToRoot true puts the layout's
     * children directly under this LinearLayout. ButterKnife.bind must follow inflation because it
     * looks the ids up in the inflated tree.
     */
    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.shop_cart_invalid_product_view_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setInfo(ShopCartEntity.Product product) {
        this.product = product;
        final String url = DensityUtils.getImageUrl(product.item_type, product.index_img_url);
        ImageLoader.getInstance().loadUrl(context, url).into(mImageView);

        mTitleTv.setText(TextUtils.isEmpty(product.title) ? "" : product.title);

        String color = product.color;
        String size = product.size;
        // Each part that is present is followed by "；". For example, color "red" with size
        // "nosize" builds "red；均码；", and the trailing separator is removed below.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(color)) {
            builder.append(color.equals("nocolor") ? "图片色" : color);
            builder.append("；");
        }
        if (!TextUtils.isEmpty(size)) {
            builder.append(size.equals("nosize") ? "均码" : size);
            builder.append("；");
        }
        String colorSize = builder.toString();
        // Only the final separator is removed, so with both parts present the one between them
        // stays, giving "red；均码".
        if (colorSize.endsWith("；")) {
            colorSize = colorSize.substring(0, colorSize.length() - 1);
        }
        if (!TextUtils.isEmpty(colorSize)) {
            mColorSizeTv.setText(colorSize);
        } else {
            mColorSizeTv.setText("");
        }

        // An art number that already contains "#" is shown unchanged. Any other art number is
        // passed as the argument of the format_art_no string resource. An empty value clears the
        // text.
        if (!TextUtils.isEmpty(product.art_no)) {
            if (product.art_no.contains("#")) {
                mNumTv.setText(product.art_no);
            } else {
                String artNoText = String.format(context.getString(R.string.format_art_no), product.art_no);
                mNumTv.setText(artNoText);
            }
        } else {
            mNumTv.setText("");
        }

        // With an empty discount_price the shown price is 0. A non-numeric value makes parseFloat
        // throw.
        float price = 0;
        if (!TextUtils.isEmpty(product.discount_price)) {
            price = Float.parseFloat(product.discount_price);
        }
        mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(price)));

        // The amount goes through %s, so an amount of 3 is shown as "x3".
        mCountTv.setText(String.format("x%s", product.amount));

        // type 为 0 时显示找相同入口
        mLookSameLayout.setVisibility(this.product.type == 0 ? VISIBLE : GONE);

        // The lack marker shows only when is_lack is exactly "2". Null, empty or any other value
        // hides it. Both branches set the visibility, so a later setInfo call always overrides the
        // previous product's state.
        if (!TextUtils.isEmpty(product.is_lack) && product.is_lack.equals("2")) {
            mLackView.setVisibility(VISIBLE);
        } else {
            mLackView.setVisibility(GONE);
        }
    }

    /**
     * 跳转找相同页面
     */
    @OnClick(R.id.ll_look_same)
    public void toLookingSame() {
        // An empty item_id does nothing. Otherwise the id is parsed as a long, and a non-numeric
        // id throws, before it is passed to LookingSameActivity.launch.
        if (!TextUtils.isEmpty(product.item_id)) {
            long itemId = Long.parseLong(product.item_id);
            LookingSameActivity.launch(context, itemId);
        }
    }
}
