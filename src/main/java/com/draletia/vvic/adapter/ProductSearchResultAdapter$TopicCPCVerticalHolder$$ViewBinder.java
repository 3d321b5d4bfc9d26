/*
 * Connects a vertical topic CPC row's views to its holder's fields, using the same ids and field
 * names as the horizontal binder. The fields are a background container, a background image, and
 * three slots (0, 1, 2), each with a card, an image, a topic name and a product count. bind fills
 * them from source in that order, and unbind resets all fourteen to null. The holder's fields are
 * usable only between these two calls.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ProductSearchResultAdapter$TopicCPCVerticalHolder$$ViewBinder<T extends ProductSearchResultAdapter.TopicCPCVerticalHolder> implements ButterKnife.ViewBinder<T> {
    // Every id is required, and a missing one throws an error naming the field, so the layout
    // inflated for this holder must contain all fourteen ids.
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_topic_cpc_bg, "field 'mTopicCPCBgView'");
        // The container and card views go in uncast, so those fields accept a plain View.
        target.mTopicCPCBgView = view;
        view = finder.findRequiredView(source, R.id.iv_topic_cpc_bg, "field 'mTopicCPCBgIv'");
        // Image and text views pass through castView, which fails naming the field when the found
        // view does not match the field's type.
        target.mTopicCPCBgIv = finder.castView(view, R.id.iv_topic_cpc_bg, "field 'mTopicCPCBgIv'");
        // From here the same card, image, name and count lookup runs for slot 0, then for slots 1
        // and 2.
        view = finder.findRequiredView(source, R.id.cv_topic_0, "field 'mTopic0CV'");
        target.mTopic0CV = view;
        view = finder.findRequiredView(source, R.id.iv_topic_0, "field 'mTopic0Iv'");
        target.mTopic0Iv = finder.castView(view, R.id.iv_topic_0, "field 'mTopic0Iv'");
        view = finder.findRequiredView(source, R.id.tv_topic_name_0, "field 'mTopicName0Tv'");
        target.mTopicName0Tv = finder.castView(view, R.id.tv_topic_name_0, "field 'mTopicName0Tv'");
        view = finder.findRequiredView(source, R.id.tv_product_count_0, "field 'mProductCount0Tv'");
        target.mProductCount0Tv = finder.castView(view, R.id.tv_product_count_0, "field 'mProductCount0Tv'");
        view = finder.findRequiredView(source, R.id.cv_topic_1, "field 'mTopic1CV'");
        target.mTopic1CV = view;
        view = finder.findRequiredView(source, R.id.iv_topic_1, "field 'mTopic1Iv'");
        target.mTopic1Iv = finder.castView(view, R.id.iv_topic_1, "field 'mTopic1Iv'");
        view = finder.findRequiredView(source, R.id.tv_topic_name_1, "field 'mTopicName1Tv'");
        target.mTopicName1Tv = finder.castView(view, R.id.tv_topic_name_1, "field 'mTopicName1Tv'");
        view = finder.findRequiredView(source, R.id.tv_product_count_1, "field 'mProductCount1Tv'");
        target.mProductCount1Tv = finder.castView(view, R.id.tv_product_count_1, "field 'mProductCount1Tv'");
        view = finder.findRequiredView(source, R.id.cv_topic_2, "field 'mTopic2CV'");
        target.mTopic2CV = view;
        view = finder.findRequiredView(source, R.id.iv_topic_2, "field 'mTopic2Iv'");
        target.mTopic2Iv = finder.castView(view, R.id.iv_topic_2, "field 'mTopic2Iv'");
        view = finder.findRequiredView(source, R.id.tv_topic_name_2, "field 'mTopicName2Tv'");
        target.mTopicName2Tv = finder.castView(view, R.id.tv_topic_name_2, "field 'mTopicName2Tv'");
        view = finder.findRequiredView(source, R.id.tv_product_count_2, "field 'mProductCount2Tv'");
        target.mProductCount2Tv = finder.castView(view, R.id.tv_product_count_2, "field 'mProductCount2Tv'");
    }

    // Clears exactly the fields bind assigned, in the same order.
    @Override
    public void unbind(T target) {
        target.mTopicCPCBgView = null;
        target.mTopicCPCBgIv = null;
        target.mTopic0CV = null;
        target.mTopic0Iv = null;
        target.mTopicName0Tv = null;
        target.mProductCount0Tv = null;
        target.mTopic1CV = null;
        target.mTopic1Iv = null;
        target.mTopicName1Tv = null;
        target.mProductCount1Tv = null;
        target.mTopic2CV = null;
        target.mTopic2Iv = null;
        target.mTopicName2Tv = null;
        target.mProductCount2Tv = null;
    }
}
