/*
 * Binds a list of product reviews into RecyclerView rows. Each row shows the review time, the
 * product image, name and code, a star bar, the review text and a rating label, plus optional
 * attached images and an optional seller reply. The list is given once through the constructor and
 * is never swapped, and a null list gives zero rows. Each optional section is set either visible
 * or gone on every bind, so a recycled row keeps nothing from the review it showed before.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemCommentDetailsBinding;
import com.draletia.vvic.entity.CommentedDetailsEntity;

import java.util.Arrays;
import java.util.List;

public class CommentDetailsAdapter extends RecyclerView.Adapter<CommentDetailsAdapter.CommentDetailsViewHolder> {
    private List<CommentedDetailsEntity.CommentInfo> comments;
    private Context context;

    /**
     * A rate from 1 to 5 maps to one of five fixed labels. Any other value, such as 0 or 6, gives
     * an empty string, so the label view shows nothing.
     */
    public static String ratingText(int rating) {
        switch (rating) {
            case 1:
                return "差";
            case 2:
                return "较差";
            case 3:
                return "一般";
            case 4:
                return "较好";
            case 5:
                return "很好";
            default:
                return "";
        }
    }

    public CommentDetailsAdapter(Context context, List<CommentedDetailsEntity.CommentInfo> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public class CommentDetailsViewHolder extends RecyclerView.ViewHolder {
        ItemCommentDetailsBinding binding;

        public CommentDetailsViewHolder(@NonNull ItemCommentDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommentDetailsViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        CommentedDetailsEntity.CommentInfo comment = comments.get(position);
        String format = context.getString(R.string.str_comment_time_format);
        holder.binding.timeText.setText(String.format(format, comment.evaluateDate));
        String url = DensityUtils.getImageUrl(comment.itemImg);
        Glide.with(holder.binding.squareImage.getContext()).load(url)
                .error(R.drawable.lib_common_image_placeholder_white)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .into(holder.binding.squareImage);
        holder.binding.itemNameText.setText(comment.itemName);
        holder.binding.titleText.setText(comment.itemSn);
        holder.binding.starBar.setStarData(comment.rate);
        // The bar is left disabled after its score is set, so it only displays the rate given in
        // the review.
        holder.binding.starBar.setEnabled(false);
        holder.binding.contentText.setText(comment.comment);
        holder.binding.nameText.setText(ratingText(comment.rate));
        // attachImgs holds comma-separated image addresses. When it is null or empty, the image
        // strip is hidden.
        if (!TextUtils.isEmpty(comment.attachImgs)) {
            holder.binding.recyclerView.setVisibility(View.VISIBLE);
            // split keeps empty entries in the middle but drops trailing ones. So "a.jpg,,b.jpg"
            // gives three entries with an empty middle one, and "a.jpg,b.jpg," gives two. asList
            // wraps the resulting array as a fixed-size list.
            List<String> data = Arrays.asList(comment.attachImgs.split(","));
            // A new image adapter is built on every bind, which replaces whatever the recycled
            // row's strip held before.
            CommentImageAdapter attachmentAdapter = new CommentImageAdapter(context, data);
            holder.binding.recyclerView.setAdapter(attachmentAdapter);
        } else {
            holder.binding.recyclerView.setVisibility(View.GONE);
        }
        // Only replyStatus 1 shows the reply header and the reply card with the reply date and
        // content. Any other value hides both.
        if (comment.replyStatus == 1) {//该评论有回复
            holder.binding.priceText.setVisibility(View.VISIBLE);
            holder.binding.cardRoot.setVisibility(View.VISIBLE);
            holder.binding.tagText.setText(comment.replyDate);
            holder.binding.statusText.setText(comment.replyContent);
        } else {
            holder.binding.priceText.setVisibility(View.GONE);
            holder.binding.cardRoot.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CommentDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommentDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_comment_details_layout, parent, false);
        return new CommentDetailsViewHolder(binding);
    }
}
