/*
 * Shows a RecyclerView of search suggestions that mixes plain keyword entries with product ads and
 * topic ads. getItemViewType picks the type from each entry's runtime class. onCreateViewHolder
 * inflates one shared layout for both ad types and a key layout otherwise. onBindViewHolder fills
 * the row and attaches a click listener that passes the row's position and entry to
 * AssociativeClickListener. The keyword given to setKeyword is highlighted in keyword rows, so it
 * should be set before the list is bound or refreshed; the listener and the keyword stay null
 * until their setters run.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SearchConnectEntity;
import com.draletia.vvic.ui.view.TagTextView;

import java.util.List;

import app.common.SloganType;

public class SearchAssociativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_KEY = 0;
    public static final int TYPE_AD_ITEM = 1; // 商品
    public static final int TYPE_AD_TOPIC = 2; // 专题
    private Context context;
    /**
     * Mixed entries: any entry that is neither an AdSuggestItem nor an AdSuggestTopic is treated,
     * and cast, as a SearchConnectEntity.Item.
     */
    private List<SearchConnectEntity.BaseSearch> items;
    /**
     * Resolved once in the constructor and reused for every highlighted keyword row.
     */
    private int highlightColor;
    private String keyword;
    private AssociativeClickListener clickListener;

    public SearchAssociativeAdapter(Context context, List<SearchConnectEntity.BaseSearch> items) {
        this.context = context;
        this.items = items;
        highlightColor = context.getResources().getColor(R.color.return_request_submit_btn_enable);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list this falls back to RecyclerView's default type 0, which equals
        // TYPE_KEY.
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            SearchConnectEntity.BaseSearch item = items.get(position);
            if (item instanceof SearchConnectEntity.AdSuggestItem) {
                return TYPE_AD_ITEM;
            } else if (item instanceof SearchConnectEntity.AdSuggestTopic) {
                return TYPE_AD_TOPIC;
            } else {
                return TYPE_KEY;
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both ad kinds share one layout and HolderAd; onBindViewHolder tells them apart by
        // checking the entry itself.
        if (viewType == TYPE_AD_ITEM || viewType == TYPE_AD_TOPIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_associative_ad_item, parent, false);
            return new HolderAd(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.search_associative_key_item, parent, false);
            return new HolderKey(view);
        }
    }

    /**
     * The keyword is only stored here; rows already on screen keep the old highlight until they
     * are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Sets the slogan text and styles the tag from sloganType with a background, a text colour and
     * a left icon. bg starts as the pink shape, so the hot, upload and collection types keep that
     * background while getting red text. For example, SLOGAN_TYPE_HOT gives the pink background,
     * color_ff0000 text and icon_ad_hot. Any enum value not listed in the switch removes the
     * background, as an unknown type does.
     */
    public void bindSloganTag(TextView tvSloganTag, int sloganType, String tagText) {
        tvSloganTag.setText(tagText);
        Context context = tvSloganTag.getContext();
        int bg = R.drawable.shape_corners_2dp_ffe6f5;
        int textColorRes = 0;
        int resId = 0;
        SloganType slogan = SloganType.getSloganByType(sloganType);
        // An unknown type has no enum value; it is styled like the default case below.
        if (slogan == null) bg = 0;
        else switch (slogan) {
            case SLOGAN_TYPE_RECOMMEND:
            case SLOGAN_TYPE_SELECT:
                bg = R.drawable.shape_corners_2dp_ffe6f5;
                textColorRes = R.color.color_fa0091;
                resId = R.drawable.icon_ad_recommend;
                break;
            case SLOGAN_TYPE_FOLLOW:
                bg = R.drawable.shape_corners_2dp_ffeedd;
                textColorRes = R.color.color_fa4017;
                resId = R.drawable.icon_ad_follow;
                break;
            case SLOGAN_TYPE_TD_NEW:
            case SLOGAN_TYPE_TM_NEW:
                bg = R.drawable.shape_corners_2dp_e4f3ff;
                textColorRes = R.color.color_0c92ff;
                resId = R.drawable.icon_ad_new;
                break;
            case SLOGAN_TYPE_HOT:
            case SLOGAN_TYPE_UPLOAD:
            case SLOGAN_TYPE_COLLECTION:
                textColorRes = R.color.color_ff0000;
                resId = R.drawable.icon_ad_hot;
                break;
            default:
                bg = 0;
                break;
        }
        tvSloganTag.setBackgroundResource(bg);
        // A zero colour id leaves the text colour as it was, so the default case does not change
        // it.
        if (textColorRes != 0) {
            tvSloganTag.setTextColor(context.getResources().getColor(textColorRes));
        }

        // When there is no icon id the drawable is null, which clears any left icon left over from
        // a recycled row.
        Drawable drawable = resId != 0 ? context.getResources().getDrawable(resId) : null;
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // its minimum size; without this the icon would have empty bounds and would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvSloganTag.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is stored in the tag so that the click listeners below read it at click
        // time.
        holder.itemView.setTag(position);
        if (holder instanceof HolderAd) {
            HolderAd holderAd = (HolderAd) holder;
            SearchConnectEntity.BaseSearch baseSearch = items.get(position);
            String imgUrl = "";
            String sloganTag = "";
            int sloganType = 0;
            String adType = "";
            // An ad holder only receives the two ad entry types, so anything that is not an
            // AdSuggestItem is cast to an AdSuggestTopic.
            if (baseSearch instanceof SearchConnectEntity.AdSuggestItem) {
                SearchConnectEntity.AdSuggestItem adItem = (SearchConnectEntity.AdSuggestItem) baseSearch;
                adType = "商品";
                imgUrl = adItem.indexImgUrl;
                imgUrl = DensityUtils.getImageUrl(imgUrl);
                // The title tag follows the same order as SearchAdapter's badges: strengthFactory
                // first, then strength, and otherwise the plain title with no tag.
                if (adItem.strengthFactory == 1) {
                    holderAd.tvTitle.setTextWithTags(adItem.title, context.getString(R.string.str_strength_factory));
                } else if (adItem.strength == 1) {
                    holderAd.tvTitle.setTextWithTags(adItem.title, "实力质造");
                } else {
                    holderAd.tvTitle.setContent(adItem.title);
                }
                // A new listener is set on every bind so that it captures the current entry; it
                // replaces the listener left by a recycled row.
                holderAd.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onAdClick((Integer) holder.itemView.getTag(), adItem);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                sloganTag = adItem.slogan;
                sloganType = adItem.sloganType;
            } else {
                SearchConnectEntity.AdSuggestTopic adItem = (SearchConnectEntity.AdSuggestTopic) baseSearch;
                adType = "专题";
                holderAd.tvTitle.setContent(adItem.title);
                imgUrl = adItem.indexImgUrl;
                imgUrl = DensityUtils.getImageUrl(imgUrl);
                holderAd.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onTopicClick((Integer) holder.itemView.getTag(), adItem);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                sloganTag = adItem.slogan;
                // Topics take no slogan type from the entry and are always styled as recommend.
                sloganType = SloganType.SLOGAN_TYPE_RECOMMEND.type;
            }

            bindSloganTag(holderAd.tvSloganTag, sloganType, sloganTag);

            // Glide loads the image into ivGoods asynchronously, so the image can appear after the
            // bind has returned.
            Glide.with(context).load(imgUrl).into(holderAd.ivGoods);

            holderAd.tvAdType.setText(adType);
        } else if (holder instanceof HolderKey) {
            HolderKey holderKey = (HolderKey) holder;
            // Any entry that reaches a key holder must be a SearchConnectEntity.Item, or this cast
            // throws ClassCastException.
            SearchConnectEntity.Item association = (SearchConnectEntity.Item) items.get(position);
            // Draws the word with the current keyword coloured in highlightColor; a null keyword
            // is passed through as it is.
            StringUtils.setHighlightText(holderKey.tvAssociativeText, association.word, keyword, highlightColor, 0.0F, false);

            holderKey.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick((Integer) holder.itemView.getTag(), association);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // extra bottom space under the last item
        if (position == items.size() - 1) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = DensityUtils.dp2px(context, 44.0F);
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = 0;
        }
    }

    /**
     * The listener may be null; each click handler checks for it and still reports the click to
     * Sensors tracking.
     */
    public void setAssociativeClickListener(AssociativeClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Each callback gets the position read from the row's tag at click time, together with the
     * entry captured at bind.
     */
    public interface AssociativeClickListener {

        void onItemClick(int pos, SearchConnectEntity.Item association);

        void onAdClick(int pos, SearchConnectEntity.AdSuggestItem adSuggestItem);

        void onTopicClick(int pos, SearchConnectEntity.AdSuggestTopic adSuggestTopic);
    }

    /**
     * One holder serves both product and topic ads; ButterKnife.bind in the constructor fills the
     * four fields.
     */
    class HolderAd extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods)
        ImageView ivGoods;
        @Bind(R.id.tv_title)
        TagTextView tvTitle;
        @Bind(R.id.tv_ad_type)
        TextView tvAdType;
        @Bind(R.id.tv_slogan_tag)
        TextView tvSloganTag;

        public HolderAd(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for keyword rows, which only have the highlighted text view.
     */
    class HolderKey extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_associative_text)
        TextView tvAssociativeText;

        public HolderKey(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
