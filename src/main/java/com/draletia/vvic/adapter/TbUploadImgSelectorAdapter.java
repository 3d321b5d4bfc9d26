/*
 * Adapter for a three-column grid of candidate images, in which checking one image clears every
 * other. Each cell loads its URL, formatted with imageStyle, into a square image sized from the
 * screen width. It shows a check or uncheck icon taken from the entity's isCheck flag. Tapping the
 * picture opens it in a zoom previewer. Tapping the state area toggles isCheck on the shared
 * entity list, redraws the grid and tells the OnItemCheckedListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ImageZoomHelper;
import com.draletia.vvic.entity.TbUploadImgSelectorEntity;

import java.util.List;

import app.constants.ScreenMetrics;

/**
 * @description 淘宝上架选择图片适配器
 */
public class TbUploadImgSelectorAdapter extends RecyclerView.Adapter<TbUploadImgSelectorAdapter.Holder> {


    private Context context;
    private List<TbUploadImgSelectorEntity> entities;
    private TbUploadImgSelectorAdapter.OnItemCheckedListener onItemCheckedListener;
    private ImageZoomHelper previewer;
    private int itemSize;
    private int imageStyle;


    public TbUploadImgSelectorAdapter(Context context, List<TbUploadImgSelectorEntity> entities, int imageStyle) {
        this.context = context;
        this.entities = entities;
        this.imageStyle = imageStyle;

        // The cell edge is a third of the screen width after taking off 6dp; for example, a 1080
        // px screen where 6dp comes to 18 px gives (1080 - 18) / 3 = 354 px.
        itemSize = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 6.0F)) / 3;

        // One previewer is built per adapter and shared by every cell's image click.
        previewer = new ImageZoomHelper(context);
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TbUploadImgSelectorEntity e = entities.get(position);
        String url = DensityUtils.formatImageUrl(imageStyle, e.url);
        ImageLoader.getInstance()
                .loadUrl(context, url)
                .into(holder.mImageView);

        holder.mStateIv.setImageResource(e.isCheck ? R.drawable.tb_upload_img_selector_check : R.drawable.tb_upload_img_selector_uncheck);

        // The state area uses the plain tag and the picture uses a keyed tag, each holding the
        // index that its own click handler parses back.
        holder.mStateLayout.setTag(position);
        holder.mImageView.setTag(R.id.tag_tb_upload_img_selector_iv, position);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.tb_upload_img_selector_item_layout, null);
        return new Holder(view);
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img) ImageView mImageView;
        @Bind(R.id.rl_state) RelativeLayout mStateLayout;
        @Bind(R.id.iv_state) ImageView mStateIv;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This cast requires the image to sit in a FrameLayout. Width and height are both set
            // to itemSize so each cell is square.
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
            imageParams.height = itemSize;
            imageParams.width = itemSize;
            mImageView.setLayoutParams(imageParams);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag(R.id.tag_tb_upload_img_selector_iv).toString());
                    previewer.showZoomImage(entities.get(position).url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            mStateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Clicking a checked image unchecks only that image, while clicking an
                    // unchecked one checks it and the loop below clears all the rest.
                    int position = Integer.parseInt(v.getTag().toString());
                    TbUploadImgSelectorEntity e = entities.get(position);
                    boolean checked = false;
                    if (e.isCheck) {
                        e.isCheck = false;
                    } else {
                        e.isCheck = true;
                        checked = true;

                        // only one image may be checked at a time
                        for (int i = 0; i < entities.size(); i++) {
                            if (i != position) {
                                entities.get(i).isCheck = false;
                            }
                        }
                    }
                    // A full refresh is used because clearing other entries may change rows
                    // besides the one tapped.
                    notifyDataSetChanged();

                    if (null != onItemCheckedListener) {
                        // The listener receives 1 when this tap left the image checked and 0 when
                        // it unchecked it; no index is passed.
                        onItemCheckedListener.onItemChecked(checked ? 1 : 0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnItemCheckedListener(TbUploadImgSelectorAdapter.OnItemCheckedListener onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int checked);
    }
}
