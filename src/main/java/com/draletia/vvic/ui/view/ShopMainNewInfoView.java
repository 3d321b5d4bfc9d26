/*
 * Shows two recent activity lines for the shop home page, each with a date and a sentence naming
 * the item and whether it was downloaded or distributed where. setContent1 and setContent2 run the
 * same steps for the first and second row. Each needs the shared ShopUploadCache.cache to turn the
 * record's type code into a name; without it, only the date is set.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.ShopUploadCache;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.utils.CacheItemHelper;

/**
 * 档口首页货源信息
 */
public class ShopMainNewInfoView extends LinearLayout {

    private TextView date1View, date2View, content1View, content2View;

    public ShopMainNewInfoView(Context context) {
        super(context);
        init(context);
    }

    public ShopMainNewInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopMainNewInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // Fixed height of 58 dp at full width, with rows stacked vertically and centered.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 58)));
        LayoutInflater.from(context).inflate(R.layout.shop_main_new_style_layout, this, true);
        date1View = (TextView) findViewById(R.id.tv_date1);
        date2View = (TextView) findViewById(R.id.tv_date2);
        content1View = (TextView) findViewById(R.id.tv_content1);
        content2View = (TextView) findViewById(R.id.tv_content2);
    }

    public void setContent1(ShopMainDataEntity.UploadData data) {
        date1View.setText(data.time);
        // The date is set before this check, so with no cache the date updates while the content
        // line keeps its earlier text.
        if (ShopUploadCache.cache == null) {
            return;
        }
        String artNoStr = data.artNo;
        // An empty item number becomes the unknown-item placeholder; otherwise a # is appended, so
        // A12 becomes A12#.
        if (TextUtils.isEmpty(artNoStr)) {
            artNoStr = "未知货号";
        } else {
            artNoStr += "#";
        }
        String typeText = CacheItemHelper.getCacheItem(ShopUploadCache.cache, data.type).name;
        // The three download kinds (data package, video, image) read as "A12# item video was
        // downloaded by a customer". Any other name is treated as a destination, giving "A12# was
        // one-click listed to" that name.
        if ("数据包".equals(typeText) || "视频".equals(typeText) || "图片".equals(typeText)) {
            content1View.setText(String.format("%s商品%s被客户下载使用", artNoStr, typeText));
        } else {
            content1View.setText(String.format("%s被客户一键铺货到%s", artNoStr, typeText));
        }
    }

    public void setContent2(ShopMainDataEntity.UploadData data) {
        date2View.setText(data.time);
        if (ShopUploadCache.cache == null) {
            return;
        }
        String artNoStr = data.artNo;
        if (TextUtils.isEmpty(artNoStr)) {
            artNoStr = "未知货号";
        } else {
            artNoStr += "#";
        }
        // Same lookup and wording as setContent1, applied to the second row.
        String typeText = CacheItemHelper.getCacheItem(ShopUploadCache.cache, data.type).name;
        if ("数据包".equals(typeText) || "视频".equals(typeText) || "图片".equals(typeText)) {
            content2View.setText(String.format("%s商品%s被客户下载使用", artNoStr, typeText));
        } else {
            content2View.setText(String.format("%s被客户一键铺货到%s", artNoStr, typeText));
        }
    }
}
