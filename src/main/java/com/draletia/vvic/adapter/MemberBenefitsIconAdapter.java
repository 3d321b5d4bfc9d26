/*
 * Shows member benefit icons, each with a Glide-loaded image and a description, and can collapse
 * the list to its first MAX_VISIBLE_COUNT entries. updateIcons keeps the full list in icons, and
 * setExpanded builds what is shown from that field. This lets the list be collapsed and expanded
 * again without losing the hidden icons.
 */
package com.draletia.vvic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MemberBenefitsEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberBenefitsIconAdapter extends BaseQuickAdapter<MemberBenefitsEntity.BenefitsIcon, BaseViewHolder> {

    private static final int MAX_VISIBLE_COUNT = 4;

    /**
     * Always the full list. When collapsed, the adapter's own data is only a sublist of it.
     */
    private List<MemberBenefitsEntity.BenefitsIcon> icons = new ArrayList<>();

    /**
     * Both updateIcons and setExpanded write this field, but nothing in this class reads it.
     */
    private boolean expanded;

    public MemberBenefitsIconAdapter() {
        super(R.layout.m_physical_member_icon_item);
    }

    @Override
    protected void convert(BaseViewHolder h, MemberBenefitsEntity.BenefitsIcon item) {

        ImageView iv = h.getView(R.id.iv_member_icon);

        Glide.with(iv.getContext())
                .load(item.iconUrl)
                .into(iv);

        h.setText(R.id.tv_member_text, item.desc);
    }

    public void updateIcons(List<MemberBenefitsEntity.BenefitsIcon> icons, boolean expanded) {
        this.icons = icons;
        this.expanded = expanded;
        setExpanded(expanded);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Expanding, or collapsing with fewer than 4 icons, or none, shows the list as given.
        // Collapsing with 6 icons shows the first 4.
        if (!expanded && EmptyCheckUtils.isListNotEmpty(this.icons) && this.icons.size() >= MAX_VISIBLE_COUNT) {
            // subList returns a view backed by icons, not a copy. With exactly 4 icons this branch
            // still runs, and subList(0, 4) shows all four.
            setNewInstance(this.icons.subList(0, MAX_VISIBLE_COUNT));
        } else {
            setNewInstance(this.icons);
        }
    }
}
