/*
 * Shows one row of a shop ranking: logo, name, main figure and an optional trend badge. bindData
 * either loads a remote logo with rounded corners or sets a local image. It then fills the texts
 * and styles the badge from a trend code.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;

/**
 * 档口首页排行
 */
public class ShopMainRankingItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView nameText, numText, trendText;
    /**
     * Trend codes compared in bindData: 1 is up, 2 is down, and any other non-empty code is
     * treated as flat.
     */
    private static String trendUpCode = "1", trendDownCode = "2";
    private Context context;
    private FrameLayout bgLayout;

    public ShopMainRankingItemView(Context context) {
        super(context);
        init(context);
    }

    public ShopMainRankingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopMainRankingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.shop_main_ranking_item_layout, this, true);
        nameText = (TextView) findViewById(R.id.tv_name);
        numText = (TextView) findViewById(R.id.tv_num);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        bgLayout = (FrameLayout) findViewById(R.id.fl_bg);
        trendText = (TextView) findViewById(R.id.tv_trend);
    }

    /**
     * @param iconUrl:   档口Logo
     * @param defaultImgResId: 默认图片
     * @param name:      档口名称
     * @param mainText:     代发量/上新数
     * @description 绑定排行数据
     */
    public void bindData(String iconUrl, int defaultImgResId, String name, String mainText, String trendCode, String trendString) {
        // A value of 0 means no local image: the frame gets its rounded background and the URL
        // loads with no placeholders. Any non-zero id is shown directly, and the URL is ignored.
        if (defaultImgResId == 0) {
            bgLayout.setBackgroundResource(R.drawable.shop_main_ranking_img_shape);
            ImageLoader.getInstance()
                    .loadUrlWithPlaceholders(context, iconUrl, 0, 0)
                    .transform(new RoundedCornersTransform(context))
                    .into(iconView);
        } else {
            iconView.setImageResource(defaultImgResId);
        }
        nameText.setText(TextUtils.isEmpty(name) ? "" : name);
        numText.setText(TextUtils.isEmpty(mainText) ? "" : mainText);
        // The badge is only touched when both code and text are present. Otherwise its visibility
        // and look stay as the layout or the previous bind left them.
        if (!TextUtils.isEmpty(trendCode) && !TextUtils.isEmpty(trendString)) {
            trendText.setVisibility(VISIBLE);
            trendText.setText(trendString);
            // Up uses a background drawable, down a plain background color; each also sets the
            // text color and arrow icon.
            if (trendCode.equals(trendUpCode)) {
                trendText.setBackgroundResource(R.drawable.common_shape_corners2dp_ffeee7);
                trendText.setTextColor(Color.parseColor("#F87240"));
                trendText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_up, 0, 0, 0);
            } else if (trendCode.equals(trendDownCode)) {
                trendText.setBackgroundColor(Color.parseColor("#FFF1FFE6"));
                trendText.setTextColor(Color.parseColor("#55C200"));
                trendText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_down, 0, 0, 0);
            } else {
                // For the flat case only the icon changes, so the background and text color keep
                // their earlier values.
                trendText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_equal, 0, 0, 0);
            }
        }
    }
}
