/*
 * Lists the topics attached to one search-result product as titled rows. A tap opens the topic's
 * page through ARouter with the topic id and title, then records a click event whose segment
 * carries the product's request and expose numbers plus the page name given to the constructor.
 * The product, topic list and page name are fixed at construction, so every row in one adapter
 * reports against the same product.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductSearchResult;

import java.util.List;

/**
 * 类描述：搜索结果页-话题item适配器
 */

public class SearchResultTopicAdapter extends RecyclerView.Adapter<SearchResultTopicAdapter.TopicItemHolder> {

    private Context context;
    private List<ProductSearchResult.Topic> topics;
    /**
     * Used only for the request and expose numbers in click tracking, read inside each click
     * rather than at bind time.
     */
    private ProductSearchResult.Product product;
    private String pageName;


    public SearchResultTopicAdapter(Context context,
                                    ProductSearchResult.Product product,
                                    List<ProductSearchResult.Topic> topics, String pageName) {
        this.context = context;
        this.product = product;
        this.topics = topics;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // Rows are shown only when the helper reports the list as non-empty; otherwise the count
        // is 0.
        if(EmptyCheckUtils.isListNotEmpty(topics)) {
            return topics.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultTopicAdapter.TopicItemHolder holder, int position) {
        // Final so the click handler created below can capture it.
        final ProductSearchResult.Topic topic = topics.get(position);

        holder.tvTopicName.setText(topic.title);
        // The listener is replaced on every bind, so a recycled row always opens and tracks the
        // topic it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs before tracking; the route string must match the path the
                // destination is registered under in ARouter.
                ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                        .withString("topicId", topic.id)
                        .withString("topicTitle", topic.title)
                        .navigation();

                // Each part is a literal key, an equals sign and the concatenated value; a null
                // value becomes the text "null".
                String segment = MinerixSegments.buildSegment(
                        "request_no=" + product.request_no,
                        "expose_no=" + product.expose_no,
                        "page_name=" + pageName
                );
                // Sends the two fixed event strings, the topic id, null for the following
                // argument, and the segment built above.
                MinerixTracking.trackClickWithIndexAndSegment(context,
                        "search_item","c_topic",
                        topic.id,null,segment);
            }
        });

    }

    @NonNull
    @Override
    public SearchResultTopicAdapter.TopicItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_result_topic_item, parent, false);
        return new TopicItemHolder(view);
    }


    public class TopicItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_topic_name)
        TextView tvTopicName;

        public TopicItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
