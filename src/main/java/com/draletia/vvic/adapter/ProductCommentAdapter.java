/*
 * Lists products to be reviewed, each row showing the product image, name and itemSn above its own
 * nested list of comment templates. Every bind builds a fresh ProductCommentEntryAdapter for that
 * product's templateList and listens to its clicks. Each click recomputes hasFullySelectedProduct
 * over all products and passes the result to the registered CommentListener. A product counts as
 * fully selected when every template in its non-empty list has a non-null _localSelectModel.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CommentTemplateEntity;
import com.draletia.vvic.entity.ToEvaluateProductEntity;

import java.util.List;

public class ProductCommentAdapter extends RecyclerView.Adapter<ProductCommentAdapter.CommentViewHolder> {
    private final Context context;
    private final List<ToEvaluateProductEntity.Product> products;
    private CommentListener listener;

    public ProductCommentAdapter(Context context, List<ToEvaluateProductEntity.Product> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_comment_item_layout, parent, false);

        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        ToEvaluateProductEntity.Product product = products.get(position);
        // GOODS IMG
        String itemImg = DensityUtils.getImageUrl(product.itemImg);
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.ivGoodsImg.getContext()).load(itemImg)
                .error(R.drawable.lib_common_image_placeholder))
                .placeholder(R.drawable.lib_common_image_placeholder))
                .into(holder.ivGoodsImg);

        holder.tvGoodsName.setText(product.itemName);

        holder.tvGoodsNo.setText(product.itemSn);

        // A new adapter and layout manager are created on every bind, so the nested list always
        // shows the bound product's templateList even when the holder is reused.
        ProductCommentEntryAdapter adapter = new ProductCommentEntryAdapter(context, product.templateList);
        holder.rvCommentEntry.setLayoutManager(new LinearLayoutManager(context));
        holder.rvCommentEntry.setAdapter(adapter);

        adapter.setCommentClickListener(new ProductCommentEntryAdapter.CommentClickListener() {
            @Override
            public void onCommentClick() {
                // The listener is read at click time, so a listener set after binding still
                // receives the result.
                if (listener != null) {
                    boolean allPrepared = hasFullySelectedProduct();
                    listener.onCommentChanged(allPrepared);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null products list shows no rows; onBindViewHolder is only called for positions below
        // this count.
        return products==null?0:products.size();
    }

    /**
     * Returns true as soon as any one product has all its templates selected, not only when every
     * product does; a list that isListNotEmpty rejects gives false.
     */
    public boolean hasFullySelectedProduct() {
        if (EmptyCheckUtils.isListNotEmpty(products)) {
            for (ToEvaluateProductEntity.Product product : products) {
                if (isAllTemplatesSelected(product.templateList)) {
                    return true; // 如果有任一 Product 的所有 CommentTemplateEntity 都被选中，则返回 true
                }
            }
        }
        return false; // 如果 products 为空或者所有 Product 都没有全部选中，则返回 false
    }

    /**
     * A template list that isListNotEmpty rejects gives false, so a product with no templates
     * never counts as selected. For example, select models [set, null, set] give false, and [set,
     * set] give true.
     */
    public static boolean isAllTemplatesSelected(List<CommentTemplateEntity> templates) {
        if (EmptyCheckUtils.isListNotEmpty(templates)) {
            // 遍历列表中的每个 CommentTemplateEntity
            for (CommentTemplateEntity template : templates) {
                // 如果 _localSelectModel 为 null，则说明没有被选中任何评价
                if (template._localSelectModel == null) {
                    return false; // 如果有任何一个未选中，返回 false
                }
            }
            return true; // 所有的 CommentTemplateEntity 都有被选中
        }
        return false;
    }


    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        SquareImageView ivGoodsImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_no)
        TextView tvGoodsNo;
        @Bind(R.id.rv_comment_entry)
        RecyclerView rvCommentEntry;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void setCommentListener(CommentListener listener) {
        this.listener = listener;
    }

    public interface CommentListener {
        void onCommentChanged(boolean commentPrepared);
    }

}
