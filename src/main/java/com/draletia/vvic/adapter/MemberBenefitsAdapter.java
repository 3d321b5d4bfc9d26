/*
 * Renders member benefit cards: a background image loaded with Glide, plus a lock badge and a
 * dimming mask on cards whose isLock is "1". The title, subtitle, amount and highlighted
 * description are filled in only for cards that have a subtitle; cards without one hide that text
 * block.
 */
package com.draletia.vvic.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MemberBenefitsEntity;

public class MemberBenefitsAdapter extends BaseQuickAdapter<MemberBenefitsEntity.Benefits, BaseViewHolder> {

    private static final String LOCKED_VALUE = "1";

    public MemberBenefitsAdapter() {
        super(R.layout.m_physical_member_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBenefitsEntity.Benefits item) {
        ImageView imageView = helper.getView(R.id.iv_card_bg);
        Glide.with(getContext()).load(item.backUrl).into(imageView);
        TextView title = helper.getView(R.id.tv_card_title);
        TextView explain = helper.getView(R.id.tv_card_explain);
        TextView price = helper.getView(R.id.tv_card_price);
        TextView detail = helper.getView(R.id.tv_card_detail);
        helper.setVisible(R.id.ll_text_content, !TextUtils.isEmpty(item.subTitle));
        // Calling equals on the constant means a null isLock simply counts as unlocked.
        helper.setVisible(R.id.in_lack_flag, LOCKED_VALUE.equals(item.isLock));
        helper.setVisible(R.id.v_lock_mask, LOCKED_VALUE.equals(item.isLock));
        // Text is set only under this check. A card without a subtitle keeps whatever a recycled
        // view last held, but that block is hidden.
        if (!TextUtils.isEmpty(item.subTitle)) {
            title.setText(item.title);
            explain.setText(item.subTitle);
            price.setText(item.rightAmount);
            StringUtils.setMultiHighlightText(detail, item.desc, item.enhanceText, Color.parseColor("#CCFFFFFF"), 1.0f, true);
        }
    }
}
