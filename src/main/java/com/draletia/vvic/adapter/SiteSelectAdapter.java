/*
 * Shows city entries as image tiles. The first three positions use a wide banner row and every
 * later position uses a square tile with margins set for three columns. Tile heights and spacing
 * are computed once in the constructor from the screen width, and each holder fixes its image
 * height when it is created. The adapter is the click listener for every image; each image carries
 * its position as a tag, which onClick passes to the ItemClickListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CityListEntity;

import java.util.List;

import app.constants.ScreenMetrics;
import decoration.ItemClickListener;

public class SiteSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<CityListEntity.City> cities;

    private final static int TYPE_ONE = 1;
    private final static int TYPE_TWO = 2;

    private int oneItemHeight;
    private int twoItemHeight;
    private int spacing;

    private ItemClickListener itemClickListener;

    private Context context;

    public SiteSelectAdapter(Context context, List<CityListEntity.City> cities) {
        this.context = context;
        this.cities = cities;
        // The banner width leaves 32 dp of outer padding. The tile width also removes the 24 dp of
        // the four 6 dp margins between three tiles. At density 3 with 1080 px: oneWidth is 984,
        // so the banner height is 307; twoWidth is (1080 - 168) / 3 = 304, used as both width and
        // height.
        int oneWidth = ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 32.0F);
        int twoWidth = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 56.0F)) / 3;

        oneItemHeight = (int) (oneWidth / 3.2);

        twoItemHeight = twoWidth;
        spacing = DensityUtils.dp2px(context, 6.0F);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0 to 2 are banners and everything from 3 on is a tile, so each type is decided
        // by position alone.
        if (position < 3) {
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CityListEntity.City city = cities.get(position);

        if (holder instanceof OneHolder) {
            OneHolder oneHolder = (OneHolder) holder;
            ImageLoader.getInstance().loadUrlWithPlaceholders(context, city.indexImage, R.drawable.image_site_select_placeholder_shape, R.drawable.lib_base_re_eeeeee_0dp
            ).into(oneHolder.mImageView);
            oneHolder.mImageView.setTag(position);

            oneHolder.mImageView.getLayoutParams();


        } else {
            TwoHolder twoHolder = (TwoHolder) holder;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) twoHolder.mImageView.getLayoutParams();

            // Column index counts from the first tile. For example, position 7 gives 4, remainder
            // 1, the middle column with spacing on both sides; position 3 gives 0, the left column
            // with only a right margin.
            int position2 = position - 3;
            int remainder = position2 % 3;

            if (remainder == 0) {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = spacing;
            } else if (remainder == 1) {
                layoutParams.leftMargin = spacing;
                layoutParams.rightMargin = spacing;
            } else {
                layoutParams.leftMargin = spacing;
                layoutParams.rightMargin = 0;
            }

            // Margins are reset on every bind because a recycled tile holder can move to a
            // different column.
            twoHolder.mImageView.setLayoutParams(layoutParams);

            ImageLoader.getInstance().loadUrlWithPlaceholders(context, city.indexImage, R.drawable.image_site_select_placeholder_shape, R.drawable.lib_base_re_eeeeee_0dp
            ).into(twoHolder.mImageView);

            twoHolder.mImageView.setTag(position);


        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The tag holds the position set during bind; with no listener set, a click only reaches
        // the analytics call.
        int position = Integer.parseInt(v.getTag().toString());
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout and holder class, so position 0 to 2
        // always gets a OneHolder.
        if (viewType == TYPE_ONE) {

            View itemView = View.inflate(context, R.layout.site_select_one_item, null);
            OneHolder oneHolder = new OneHolder(itemView);
            return oneHolder;
        } else {
            View itemView = View.inflate(context, R.layout.site_select_two_item, null);

            TwoHolder twoHolder = new TwoHolder(itemView);
            return twoHolder;
        }
    }


    class OneHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;

        OneHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The cast needs the image's parent in site_select_one_item to be a LinearLayout; the
            // height set here lasts for the holder's life.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            layoutParams.height = oneItemHeight;
            mImageView.setLayoutParams(layoutParams);

            // One shared listener on the adapter serves every holder, and onClick tells rows apart
            // only by the tag.
            mImageView.setOnClickListener(SiteSelectAdapter.this);
        }
    }


    class TwoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;

        TwoHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The fixed height makes the tile square, matching the width computed in the
            // constructor; the cast also needs a LinearLayout parent in site_select_two_item.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            layoutParams.height = twoItemHeight;
            mImageView.setLayoutParams(layoutParams);


            mImageView.setOnClickListener(SiteSelectAdapter.this);

        }
    }


}
