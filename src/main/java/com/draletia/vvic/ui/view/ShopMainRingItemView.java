/*
 * Draws one legend row under the ring chart: a color swatch and a line giving the source type, its
 * share and its count. bindData reads the shared ShopUploadCache.cache to name the type code. If
 * the cache is null, it returns without touching the row, not even the color.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.ShopUploadCache;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.utils.CacheItemHelper;

/**
 * 档口首页环形图底部标准栏
 */
public class ShopMainRingItemView extends LinearLayout {
    private View colorView;
    private TextView textView;

    public ShopMainRingItemView(Context context) {
        super(context);
        init(context);
    }

    public ShopMainRingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopMainRingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 13 dp bottom margin spaces the stacked rows apart.
        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(context, 13));
        this.setLayoutParams(layoutParams);
        this.setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.shop_main_ring_item_layout, this, true);
        colorView = findViewById(R.id.view_color);
        textView = (TextView) findViewById(R.id.tv_text);
    }

    /**
     * @param type: 货源类型
     * @param ratio： 占比
     * @param num:   件数
     * @param color: 颜色
     * @description 标准栏数据和颜色
     */
    public void bindData(int type, float ratio, int num, int color) {
        if (ShopUploadCache.cache == null) {
            return;
        }
        colorView.setBackgroundColor(color);
        String itemName = CacheItemHelper.getCacheItem(ShopUploadCache.cache, type).name;
        String typeName = "";
        // Download kinds get a download suffix, the name "other" stays "other", and any other name
        // becomes "uploaded to" that name.
        if ("数据包".equals(itemName) || "视频".equals(itemName) || "图片".equals(itemName)) {
            typeName = itemName + "下载";
        } else {
            typeName = "其他";
            if (!"其他".equals(itemName)) {
                typeName = "上传到" + itemName;
            }
        }
        // Example: image, ratio 12.5 and num 8 give "image download", then the formatted ratio
        // with a percent sign in bold blue, then (8). Html.fromHtml turns the tags into styling.
        String msg = typeName +
                " <strong><font color='#4B98F8'>" + NumberFormatUtils.format(ratio) + "%</font></strong> (" + num + ")";
        textView.setText(Html.fromHtml(msg));
    }
}
