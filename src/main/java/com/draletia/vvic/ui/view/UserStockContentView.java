/*
 * Shows one order as a horizontal row with an image, a time and an order number. Construction
 * stores the context, inflates the row layout into this view and binds the three fields.
 * bindOrderInfo then loads the image through ImageLoader and fills in the two texts.
 */
package com.draletia.vvic.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;

public class UserStockContentView extends LinearLayout {
    @Bind(R.id.tv_time)
    TextView mTimeTv;
    @Bind(R.id.iv_icon)
    ImageView mIconIv;
    @Bind(R.id.tv_order_number)
    TextView mOrderNumTv;

    private Context context;

    public UserStockContentView(Context context) {
        super(context);
        initView(context);
    }

    public UserStockContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserStockContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.user_stock_content_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 绑定订单信息
     *
     * @param dateTime    时间
     * @param orderNumber 订单号
     */
    public void bindOrderInfo(String dateTime, String orderNumber, int imgPriority, String imgUrls) {
        // When the context is an Activity that is finishing, nothing is loaded or set, so no image
        // request starts for a closing screen.
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // The url comes from DensityUtils.getImageUrl given the priority and url string, and the
        // same drawable is passed for both placeholder arguments.
        String img = DensityUtils.getImageUrl(imgPriority, imgUrls);
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, img, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(mIconIv);

        mTimeTv.setText(dateTime);
        mOrderNumTv.setText(String.format("订单号：%s", orderNumber));
    }
}
