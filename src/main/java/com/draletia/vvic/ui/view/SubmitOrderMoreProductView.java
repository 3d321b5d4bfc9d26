/*
 * Shows a multi-product order as one row: a horizontal list of product images next to a block with
 * the total item count. init inflates and binds the layout, derives one card width from the screen
 * width, and sizes the row, the list and the count block from it; the holder gives each card the
 * same width. setData installs an adapter over the given SKUs, fills the count text and makes the
 * count block open the full product list.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SubmitOrderProductListActivity;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ShopCartEntity;

import java.util.List;

/**
 * 提交订单多商品View
 */
public class SubmitOrderMoreProductView extends LinearLayout {
    /**
     * Kept for the adapter, holder and click listener, which inflate item views, load images and
     * start the product list activity.
     */
    private Context context;

    @Bind(R.id.ll_more_product)
    LinearLayout mMoreProductLayout;

    @Bind(R.id.rv)
    HorizonRecyclerView mRecyclerView;

    @Bind(R.id.rl_all_count)
    RelativeLayout mAllCountLayout;

    @Bind(R.id.tv_all_count)
    TextView mAllCountTv;

    /**
     * Computed once in init and read by every holder, so init must run before any holder is
     * created.
     */
    private int itemWidth;  // 卡片宽度

    public SubmitOrderMoreProductView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Replaces any params given at construction with full width and content height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color));
        LayoutInflater.from(context).inflate(R.layout.submit_order_more_product_view, this, true);
        ButterKnife.bind(this);
        // Four card widths share the screen after 65 dp are removed; with a 1080 px screen at
        // density 3: (1080 - 96 - 99) / 4 = 221 px, the integer division dropping the remainder.
        itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 32) - DensityUtils.dp2px(context, 33)) / 4;
        LinearLayout.LayoutParams moreProductLayoutParams=(LayoutParams) mMoreProductLayout.getLayoutParams();
        // The row is as tall as one card is wide.
        moreProductLayoutParams.height=itemWidth;
        mMoreProductLayout.setLayoutParams(moreProductLayoutParams);
        LinearLayout.LayoutParams recyclerViewLayoutParams=(LayoutParams) mRecyclerView.getLayoutParams();
        // Room for three cards plus their three 11 dp right margins (33 dp), e.g. 3 * 221 + 99 =
        // 762 px; the count block takes the fourth card width.
        recyclerViewLayoutParams.width=3*itemWidth+DensityUtils.dp2px(context, 33);
        mRecyclerView.setLayoutParams(recyclerViewLayoutParams);
        LinearLayout.LayoutParams rlAllCountLayoutParams=(LayoutParams) mAllCountLayout.getLayoutParams();
        rlAllCountLayoutParams.width=itemWidth;
        mAllCountLayout.setLayoutParams(rlAllCountLayoutParams);
        //recyclerview初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置多商品数据
     */
    public void setData(final List<OrderSkuEntity> skus, int allCount){
        // With a null or empty list the adapter is left as it was and only the count block is
        // hidden.
        if (skus !=null && skus.size()>0){
            OrderSkuAdapter adapter=new OrderSkuAdapter(skus);
            mRecyclerView.setAdapter(adapter);
            mAllCountLayout.setVisibility(VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("共");
            // Counts above 99 are capped in the text: 120 shows 共99+件, while 99 shows 共99件.
            if (allCount>99){
                builder.append("99+");
            }else {
                builder.append(allCount);
            }
            builder.append("件");
            mAllCountTv.setText(builder.toString());
        }else {
            mAllCountLayout.setVisibility(GONE);
        }
        // Attached in both branches; the activity receives the same list object passed to setData.
        mAllCountLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitOrderProductListActivity.start(context,skus);
            }
        });
    }

    public SubmitOrderMoreProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubmitOrderMoreProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            imageView = itemView.findViewById(R.id.iv_img);
            // Set here because the item is inflated without a parent, so its root layout params
            // are not kept; width is the shared card width, height fills the list, and the 11 dp
            // right margin is what the 33 dp in init accounts for.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            params.rightMargin = DensityUtils.dp2px(context, 11);
            cardView.setLayoutParams(params);
        }
    }

    class OrderSkuAdapter extends RecyclerView.Adapter<ProductViewHolder> {
        private List<OrderSkuEntity> skus;

        public OrderSkuAdapter(List<OrderSkuEntity> skus) {
            this.skus = skus;
        }

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.m_physical_submit_order_product_item_view, null);
            return new ProductViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
            // Assigning without a cast means OrderSkuEntity is a ShopCartEntity.Product; the image
            // URL is built from the product's type and index image.
            ShopCartEntity.Product product = skus.get(position);
            String url =  DensityUtils.getImageUrl(product.item_type, product.index_img_url);
            // The same placeholder drawable is used while loading and on failure.
            ImageLoader.getInstance().loadUrlWithPlaceholders(context, url, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            return skus.size();
        }
    }
}
