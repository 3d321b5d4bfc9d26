/*
 * Renders one SKU row of a physical order's goods list in one of two modes, chosen by bindData's
 * type. Type 0 shows the colour/size/count/price line, a delivery-status text, and a flow of tag
 * chips for waiting, cancelled and out-of-stock counts, each chip built by createTagView. Type 1
 * shows only colour/size/price, with the count in the separate number view. setViewDivider toggles
 * the divider independently of binding.
 */
package com.draletia.vvic.activity.myorder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.tagview.TagAdapter;
import com.lorlavik.lib.ui.tagview.TagFlowLayout;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPhysicalDetailsGoodsSKUView extends LinearLayout {
    private View dividerView;
    private TextView skuInfoView;
    private TextView numView;
    private TagFlowLayout tagFlowLayout;

    public MyOrderPhysicalDetailsGoodsSKUView(Context context) {
        super(context);
        initViews();
    }

    public MyOrderPhysicalDetailsGoodsSKUView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyOrderPhysicalDetailsGoodsSKUView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the row layout into this view itself, so the lookups below find its children.
     */
    private void initViews() {
        inflate(getContext(), R.layout.activity_myorder_physical_details_goods_sku_item, this);
        skuInfoView = findViewById(R.id.tv_sku_info);
        numView = findViewById(R.id.tv_num);
        dividerView = findViewById(R.id.view_divider);
        tagFlowLayout = findViewById(R.id.physical_details_tag_flowlayout);
    }


    /**
     * @param type 0：显示配货状态和数量标签，1：只显示价格和件数
     */
    public void bindData(MyOrderPhysicalGoodsEntity.SkuItemEntity skuItemEntity, int type) {
        // A null SKU returns before touching any view; a type other than 0 or 1 also changes
        // nothing.
        if (skuItemEntity == null) return;
        if (type == 0) {
            skuInfoView.setText(skuItemEntity.skuColor + "/" + skuItemEntity.skuSize + "/" + skuItemEntity.skuNum + "件/¥" + skuItemEntity.skuPrice);
            // deliveryStatus 0, 2 and 4 show fixed labels, 3 shows sendNum, and 1 or any other
            // code sets empty text, which clears any earlier text.
            if (skuItemEntity.deliveryStatus == 0) {
                numView.setText("已取消");
            } else if (skuItemEntity.deliveryStatus == 1) {
                numView.setText("");
            } else if (skuItemEntity.deliveryStatus == 2) {
                numView.setText("待成团");
            } else if (skuItemEntity.deliveryStatus == 3) {
                numView.setText("已发" + skuItemEntity.sendNum + "件");
            } else if (skuItemEntity.deliveryStatus == 4) {
                numView.setText("全部已发");
            } else {
                numView.setText("");
            }
            // Only positive counts produce tags. Example: waitNum 2, cancelNum 0 and stockOutNum 1
            // give two tags, "2件排单中" then "1件断货".
            List<String> list = new ArrayList<>();
            if (skuItemEntity.waitNum > 0) {
                list.add(skuItemEntity.waitNum + "件排单中");
            }
            if (skuItemEntity.cancelNum > 0) {
                list.add(skuItemEntity.cancelNum + "件取消");
            }
            if (skuItemEntity.stockOutNum > 0) {
                list.add(skuItemEntity.stockOutNum + "件断货");
            }
            // Old tag views are removed first; the adapter is set only when at least one tag
            // exists.
            tagFlowLayout.removeAllViews();
            if (!list.isEmpty()) {
                TagAdapter<String> adapter = new TagAdapter<String>(list) {
                    @Override
                    public View getView(int position, String s) {
                        // The position is passed through so createTagView can choose margins by
                        // index.
                        return createTagView(position, s);
                    }
                };
                tagFlowLayout.setLineLimit(3);
                tagFlowLayout.setAdapter(adapter);
            }
        } else if (type == 1) {
            // Type 1 leaves the tag layout as it was.
            skuInfoView.setText(skuItemEntity.skuColor + "/" + skuItemEntity.skuSize + "/¥" + skuItemEntity.skuPrice);
            numView.setText(skuItemEntity.skuNum + "件");
        }
    }

    /**
     * Builds a wrap-content chip with fixed fill and text colours and 12dp text, ellipsized at the
     * end when it is too long.
     */
    private TextView createTagView(int position, String text) {

        Context context = getContext();

        TagItemView.Builder builder = new TagItemView.Builder(context);

        int paddingH = DensityUtils.dp2px(context, 8);
        int paddingV = DensityUtils.dp2px(context, 2);
        int marginTop = DensityUtils.dp2px(context, 4);
        builder.setSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 奇数位置的标签左侧留出间距，第二行起顶部留出间距
        builder.setMargins(position % 2 != 1 ? 0 : paddingH, position <= 1 ? 0 : marginTop, 0, 0);
        builder.setPadding(paddingH, paddingH, paddingV, paddingV);
        builder.setBackgroundShape(1, Color.parseColor("#FFF5ED"), 0, Color.parseColor("#FFF5ED"));
        TagItemView tagItemView = builder.build();

        tagItemView.setText(text);
        tagItemView.setGravity(Gravity.CENTER);
        tagItemView.setTextColor(Color.parseColor("#FF6300"));
        tagItemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        tagItemView.setEllipsize(TextUtils.TruncateAt.END);
        return tagItemView;
    }
    
    /**
     * The argument goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setViewDivider(int visibility) {
        if (dividerView != null) {
            dividerView.setVisibility(visibility);
        }
    }
}
