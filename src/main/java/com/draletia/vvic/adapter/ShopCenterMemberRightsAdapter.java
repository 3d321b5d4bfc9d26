/*
 * Shows a list of member rights as rows with a title, a description, an icon and a goto text.
 * onCreateViewHolder inflates each row, and the holder wires the goto click once. onBindViewHolder
 * fills the row and stores the item's position in the goto view's tag. onGotoClick reads that tag
 * back to look up the same entry in rights. The list is kept by reference, so a caller that
 * changes it must notify the adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

public class ShopCenterMemberRightsAdapter extends RecyclerView.Adapter<ShopCenterMemberRightsAdapter.ViewHolder> {

    private Context context;
    private List<ShopMainDataEntity.RightEntity> rights;

    public ShopCenterMemberRightsAdapter(Context context, List<ShopMainDataEntity.RightEntity> rights) {
        this.context = context;
        this.rights = rights;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any rights are supplied.
        return rights == null ? 0 : rights.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopMainDataEntity.RightEntity rightEntity = rights.get(position);
        holder.mRightTitleTv.setText(rightEntity.name);
        holder.mDescTv.setText(rightEntity.description);
        // The goto text is shown only when the right has a jump target, so rows with nothing to
        // open offer no link.
        holder.mGotoTv.setVisibility(rightEntity.jumpModel == null ? View.GONE : View.VISIBLE);
        // The tag is set on every bind because holders are recycled across positions; onGotoClick
        // casts it back to int.
        holder.mGotoTv.setTag(position);
        ImageLoader.getInstance().loadUrl(context, rightEntity.icon).into(holder.mRightIconIv);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // parent and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_center_member_rights, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_right_title)
        TextView mRightTitleTv;
        @Bind(R.id.iv_right_icon)
        ImageView mRightIconIv;
        @Bind(R.id.tv_desc)
        TextView mDescTv;
        @Bind(R.id.tv_goto)
        TextView mGotoTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder, not on each bind, and finds its item through
            // the tag instead of capturing a position.
            mGotoTv.setOnClickListener(this::onGotoClick);
        }

        @SensorsDataInstrumented
        private void onGotoClick(View v) {
            int position = (int) v.getTag();
            ShopMainDataEntity.RightEntity rightEntity = rights.get(position);
            // jumpModel is checked again before routing, and nothing is opened when it is null.
            if ( rightEntity.jumpModel != null ) {
                PageJumpRouter.jump(context, rightEntity.jumpModel);
            }
            // The click is reported to analytics after routing, whether or not a jump happened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
