/*
 * Shows product images in a three-column grid where the user picks images to share, up to
 * maxShareCount. Each entity carries its pick order in number (0 for not picked) and a
 * showTransparent flag that dims unpicked cells once the limit is reached. selectedPositions keeps
 * the picked positions in pick order. Binding draws the checkbox, order number and overlay from
 * those fields and tags the image and the checkbox area with the position. A click on the image
 * opens a zoomed view, and a click on the checkbox area updates the pick state and reports the new
 * count to the listener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ImageZoomHelper;
import com.draletia.vvic.entity.ProductAllImageEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class ProductAllImageAdapter extends RecyclerView.Adapter<ProductAllImageAdapter.Holder> {

    private Context context;
    private List<ProductAllImageEntity> entities;
    private int imageWidth;
    //选中图片的位置，按选中顺序
    public List<String> selectedPositions = new CopyOnWriteArrayList<>();
    /**
     * Upper bound on picks: when the picked count reaches it, every entity gets showTransparent,
     * which blocks further picks and zoom on unpicked cells.
     */
    private int maxShareCount;
    private ImageSelectListener selectListener;
    private int itemSize;
    private ImageZoomHelper shareHelper;

    public ProductAllImageAdapter(Context context, List<ProductAllImageEntity> entities, int imageWidth, int maxShareCount) {
        this.context = context;
        this.entities = entities;
        this.imageWidth = imageWidth;
        this.maxShareCount = maxShareCount;

        //计算自适应尺寸
        int space = DensityUtils.dp2px(context, 6.0F);
        // Splits the screen width, less 6 dp of spacing, into three equal cells; for example, a
        // 1080 px screen where 6 dp comes to 18 px gives (1080 - 18) / 3 = 354 px per side.
        itemSize = (ScreenMetrics.screenWidth - space) / 3;

        shareHelper = new ImageZoomHelper(context);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        //数据源
        ProductAllImageEntity entity = entities.get(position);
        String imgUrl = DensityUtils.getResizedImageUrl(imageWidth, entity.url);

        ImageLoader.getInstance().loadUrl(context, imgUrl)
                .into(holder.mImageView);
        //是否被选中 0 没选中
        if (entity.number == 0) {
            holder.mStateIv.setImageResource(R.drawable.checkbox_uncheck);
            holder.mStateTv.setVisibility(View.GONE);
            //图片选择状态
            if (entity.showTransparent) {
                holder.mTransparentView.setVisibility(View.VISIBLE);
            } else {
                holder.mTransparentView.setVisibility(View.GONE);
            }
        } else {
            // A picked cell shows its 1-based pick order and is never dimmed.
            holder.mStateIv.setImageResource(R.drawable.checkbox_check);
            holder.mStateTv.setVisibility(View.VISIBLE);
            holder.mStateTv.setText(String.valueOf(entity.number));
            holder.mTransparentView.setVisibility(View.GONE);
        }
        //选中布局按钮
        holder.mStateLayout.setTag(position);
        // Both click handlers read these tags back as the position: the checkbox area uses the
        // plain tag set just above, and the image uses this keyed tag.
        holder.mImageView.setTag(R.id.tag_product_all_image_iv, position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.product_all_image_item_layout, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImageView;//显示图片
        @Bind(R.id.rl_state)
        RelativeLayout mStateLayout;//选中容器
        @Bind(R.id.iv_state)
        ImageView mStateIv;
        @Bind(R.id.tv_state)
        TextView mStateTv;
        @Bind(R.id.view_transparent)
        View mTransparentView;
        @Bind(R.id.fl_root)
        FrameLayout mRootLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Forces the root into an itemSize square; the cast requires mRootLayout's layout
            // params to be FrameLayout params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRootLayout.getLayoutParams();
            params.height = itemSize;
            params.width = itemSize;
            mRootLayout.setLayoutParams(params);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag(R.id.tag_product_all_image_iv).toString());
                    ProductAllImageEntity entity = entities.get(position);
                    //达到最大分享张数
                    if (entity.number == 0 && entity.showTransparent) {
                        ToastUtils.show("每次最多分享" + maxShareCount + "张图片");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Only reached when the cell is picked or the limit is not reached.
                    shareHelper.showZoomImage(entity.url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mStateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    ProductAllImageEntity entity = entities.get(position);
                    //达到最大分享张数
                    if (entity.number == 0 && entity.showTransparent) {
                        ToastUtils.show("每次最多分享" + maxShareCount + "张图片");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Picking appends the position. Unpicking removes it by value, since the
                    // element is a String, and resets that entity's number.
                    if (entity.number == 0) {
                        selectedPositions.add(String.valueOf(position));
                    } else {
                        selectedPositions.remove(String.valueOf(position));
                        entity.number = 0;
                    }
                    // Renumbers every picked entity from its place in the list, so later picks
                    // close the gap: with picks [4, 1, 7] and 1 removed, entity 4 gets 1 and
                    // entity 7 gets 2.
                    int selectCount = selectedPositions.size();
                    if (selectCount > 0) {
                        for (int i = 0; i < selectCount; i++) {
                            int itemPosition = Integer.parseInt(selectedPositions.get(i));
                            ProductAllImageEntity tempEntity = entities.get(itemPosition);
                            tempEntity.number = i + 1;
                        }
                        //刷新每一项透明度
                        for (ProductAllImageEntity tempEntity : entities) {
                            // With maxShareCount 3, the third pick sets showTransparent on all
                            // entities, and dropping back to two picks clears it; picked cells
                            // ignore the flag when bound.
                            tempEntity.showTransparent = selectCount >= maxShareCount;
                        }
                    }

                    // The count passed is the list size after the add or remove.
                    if (selectListener != null) {
                        selectListener.onImageSelected(selectCount);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setImageSelectListener(ImageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface ImageSelectListener {
        void onImageSelected(int selectCount);
    }
}
