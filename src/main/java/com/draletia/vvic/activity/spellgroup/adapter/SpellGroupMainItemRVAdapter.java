/*
 * Fills the nested grid of one subject with a cell for each goods entry, showing its title, its
 * price through PriceDisplayHelper and a cover image with rounded corners. The subject id and name
 * given at construction are shared by all cells, so a click on any cell opens that subject's
 * details page rather than a product page. Each cell's position is stored in its tag during bind
 * and read back on click to pick the goods id for the c_item event. That event is sent only when
 * no Fragment was supplied.
 */
package com.draletia.vvic.activity.spellgroup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.entity.SpellGroupMainEntity;

import java.util.List;

public class SpellGroupMainItemRVAdapter extends RecyclerView.Adapter<SpellGroupMainItemRVAdapter.Holder> {
    private Context context;
    private List<SpellGroupMainEntity.ItemGoods> goodsList;
    /**
     * Used both as the target of the details page and as the page_name value in click tracking.
     */
    private String subjectId;
    private String subjectName;
    /**
     * Null unless the five-argument constructor was used; its only effect here is to suppress the
     * c_item event on click.
     */
    private Fragment fragment;

    public SpellGroupMainItemRVAdapter(Context context, List<SpellGroupMainEntity.ItemGoods> goodsList, String id, String name) {
        this.context = context;
        this.goodsList = goodsList;
        subjectId = id;
        subjectName = name;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SpellGroupMainEntity.ItemGoods item = goodsList.get(position);
        holder.mNameTv.setText(item.title);
        PriceDisplayHelper.bindPrice(item.price, holder.mGoodsPriceView);
        ImageLoader.getInstance().loadUrl(context, item.indexImageUrl).transform(new RoundedCornersTransform(context, 10))
                .into(holder.mCoverIv);

        // Set on every bind so that the click handler, which parses it back into an index, matches
        // the goods entry now shown in the recycled cell.
        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.activity_spell_group_main_item_rvitem_layout, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView mCoverIv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;
        View rootView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            SpellGroupDetailsActivity.start(context, subjectId, subjectName);
            //埋点
            if (fragment == null)
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item",
                        goodsList.get(position).id, null,
                        "page_name=" + subjectId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * from Fragment
     */
    public SpellGroupMainItemRVAdapter(Context context, List<SpellGroupMainEntity.ItemGoods> goodsList, String id,
                                       String name, Fragment fragment) {
        // Delegates to the four-argument constructor, then keeps the Fragment.
        this(context, goodsList, id, name);
        this.fragment = fragment;
    }
}
