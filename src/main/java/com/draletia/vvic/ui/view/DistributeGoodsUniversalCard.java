/*
 * Shows a product card: title, optionally with an inline image, piece count, update time, price,
 * hot and video badges, cover image, stock status and supplier details. bind stores every value
 * and calls bindData to fill the views. It then sets up the store area and, if a LoginPriceService
 * is registered, lets it adjust the price views last. Each call to bind sets everything again, so
 * one card can be reused for other products.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import service.api.LoginPriceService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SupplierInfoEntity;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class DistributeGoodsUniversalCard extends LinearLayout {

    private static final int DEFAULT_VALUE = 1;

    private static final String FLAG_VIDEO = "1";
    private static final String STATUS_LACK = "2";

    private Context context;
    private String goodsId;
    private String title;
    private boolean htmlTitle;

    private String coverUrl;
    private String price;
    private String pieceCount;
    private String updateTime;
    private String lackStatus;
    private SupplierInfoEntity supplier;

    private String videoFlag;

    private boolean hot;
    private boolean updateTimeVisible;
    private boolean storeVisible;

    private boolean blurEnabled;

    private  BlurTransformation blurTransformation;


    private int position;

    ImageView coverView;
    TextView nameView;
    TextView priceTagView;
    TextView priceView;
    TextView numView;
    TextView updateTimeView;
    ImageView hotView;
    ImageView videoView;
    ImageView theftView;
    TextView priceErrorView;
    View lackView;

    LinearLayout storeLayout;
    TextView supplierView;
    TextView districtView;

    public DistributeGoodsUniversalCard(Context context) {
        this(context, null);
    }

    public DistributeGoodsUniversalCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistributeGoodsUniversalCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.m_physical_universal_st_goods_card_layout, this);
        coverView = findViewById(R.id.iv_cover);
        nameView = findViewById(R.id.tv_name);
        priceTagView = findViewById(R.id.tv_p);
        priceView = findViewById(R.id.tv_price);
        numView = findViewById(R.id.tv_num);
        updateTimeView = findViewById(R.id.tv_update_time);
        hotView = findViewById(R.id.iv_hot);
        videoView = findViewById(R.id.iv_video);
        theftView = findViewById(R.id.iv_theft);
        priceErrorView = findViewById(R.id.tv_price_error);
        lackView = findViewById(R.id.rl_lack);
        storeLayout = findViewById(R.id.ll_store_business_name);
        supplierView = findViewById(R.id.tv_supplier_name);
        districtView = findViewById(R.id.tv_business_district);

    }

    private void bindData() {
        // 设置 html 标题
        if (htmlTitle) {
            // The title is HTML-escaped so its own characters show as text. An img tag is placed
            // before it, and the image getter below loads its source.
            title = "<img src=\"2131231517\"> " + TextUtils.htmlEncode(String.valueOf(title)) + "</img>";

            Html.ImageGetter imageGetter = new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    // The img source string is parsed back to an int and used as a drawable
                    // resource id. The bounds are set to the drawable's own size so it draws
                    // inline.
                    int imgId = Integer.parseInt(source);
                    Drawable drawable = getResources().getDrawable(imgId);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            };

            CharSequence htmlTitle = Html.fromHtml(title, imageGetter, null);

            nameView.setText(htmlTitle);
        } else {
            nameView.setText(title);
        }

        numView.setText(String.format(context.getString(R.string.m_physical_str_pieced_together_count), EmptyCheckUtils.nullToEmpty(pieceCount)));

        // When the update time is shown, the title is held to one line to make room; otherwise it
        // gets two.
        if (updateTimeVisible) {
            updateTimeView.setVisibility(VISIBLE);
            updateTimeView.setText(String.format(context.getString(R.string.m_physical_str_update_time), EmptyCheckUtils.nullToEmpty(updateTime)));
            nameView.setLines(1);
        } else {
            updateTimeView.setVisibility(GONE);
            nameView.setLines(2);
        }

        // An empty price shows the error text in place of the tag and price.
        // price must parse as a float or this throws NumberFormatException. Zero or a negative
        // value shows the error text instead.
        if (!TextUtils.isEmpty(price) && Float.parseFloat(price) > 0) {
            priceTagView.setVisibility(VISIBLE);
            priceView.setVisibility(VISIBLE);
            priceErrorView.setVisibility(GONE);
            priceView.setText(price);
        } else {
            priceTagView.setVisibility(GONE);
            priceView.setVisibility(GONE);
            priceErrorView.setVisibility(VISIBLE);
        }

        hotView.setVisibility(hot ? VISIBLE : GONE);
        // The video badge shows only when videoFlag is exactly "1".
        videoView.setVisibility(FLAG_VIDEO.equals(videoFlag) ? VISIBLE : GONE);
        String newCoverUrl = DensityUtils.formatImageUrl(coverUrl);

        // Blur needs both the flag and a transformation from setBlurTransformation. A blurred
        // cover also shows the theft icon, and any other case loads the plain cover and hides it.
        if (blurEnabled && blurTransformation != null) {
            ImageLoader.getInstance().loadUrl(context, newCoverUrl)
                    .transform(blurTransformation)
                    .into(coverView);

            theftView.setVisibility(VISIBLE);
        } else {
            ImageLoader.getInstance().loadUrl(context, newCoverUrl)
                    .into(coverView);

            theftView.setVisibility(GONE);
        }

        // Only the status "2" shows the out-of-stock overlay; null, empty or any other value hides
        // it.
        if (!TextUtils.isEmpty(lackStatus) && lackStatus.equals(STATUS_LACK)) {
            lackView.setVisibility(VISIBLE);
        } else {
            lackView.setVisibility(GONE);
        }
    }

    public void bind(
            String goodsId,          // 款号
            String title,            // 标题
            String coverUrl,        // 封面
            String price,          // 价格
            String pieceCount,      // 多少件
            String updateTime,      // 更新时间
            String lackStatus,      // 缺货标志
            SupplierInfoEntity supplier,    // 档口信息
            boolean hot,
            boolean updateTimeVisible,
            boolean storeVisible,
            String videoFlag,       // 视频标志位
            boolean blurEnabled,
            boolean htmlTitle  // Html 标题
    ) {
        this.goodsId = goodsId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.price = price;
        this.pieceCount = pieceCount;
        this.updateTime = updateTime;
        this.lackStatus = lackStatus;
        this.supplier = supplier;
        this.hot = hot;
        this.updateTimeVisible = updateTimeVisible;
        this.storeVisible = storeVisible;
        this.videoFlag = videoFlag;
        this.blurEnabled = blurEnabled;
        this.htmlTitle = htmlTitle;

        // Renders the stored fields first; the store and price-service steps below then change
        // views that bindData has already set up.
        bindData();

        storeLayout.setVisibility(storeVisible ? VISIBLE : GONE);

        // District and supplier name are set only when a supplier is given, and an empty district
        // hides its label.
        if (supplier != null) {
            if (TextUtils.isEmpty(supplier.businessDistrict)) {
                districtView.setVisibility(GONE);
            } else {
                districtView.setVisibility(VISIBLE);
                districtView.setText(supplier.businessDistrict);
            }
            supplierView.setText(supplier.supplierName);
        }

        // The service is looked up by route path on every bind. Because it runs after bindData, it
        // can override the price visibility chosen there.
        LoginPriceService service = (LoginPriceService) ARouter.getInstance()
                .build("/app_service/ILoginShowPriceBusinessService")
                .navigation();

        if (service != null) service.showPrice(price, priceTagView, priceView, priceErrorView);
    }

    public void setBlurTransformation(BlurTransformation blurTransformation) {
        this.blurTransformation = blurTransformation;
    }

    /**
     * Stores a position that callers can read back with getPosition.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
