/*
 * Shows the extra key/value entries of a negotiation history record. Each value is either text or
 * a comma-separated list of image URLs. A text entry can show a copy button, taken from the
 * entry's first button, that puts the value on the clipboard. An image entry becomes a row of
 * square thumbnails, and tapping one opens a full-screen preview at that index. Data arrives
 * through setData, which replaces the list contents without notifying the adapter.
 */
package com.draletia.vvic.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NegotiationHistoryEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class ExtDataAdapter extends RecyclerView.Adapter<ExtDataAdapter.ExtDataViewHolder> {
    private Context context;
    /**
     * Obtained once in the constructor and reused for every copy click.
     */
    private ClipboardManager clipboardManager;

    /**
     * Never reassigned; setData clears and refills this same list.
     */
    private List<NegotiationHistoryEntity.ExtDataBean> dataList = new ArrayList<>();
    /**
     * A valueType of 1 selects the text branch in onBindViewHolder. Any other value takes the
     * image branch, not only imageValueType.
     */
    private int textValueType = 1;
    private int imageValueType = 2;

    /**
     * Only the first button of an entry is compared with this type; any further buttons are
     * ignored.
     */
    private int copyButtonType = 1;

    ExtDataAdapter(Context context) {
        this.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ExtDataViewHolder holder, int position) {
        final NegotiationHistoryEntity.ExtDataBean extDataBean = this.dataList.get(position);

        // A null entry still gets a row, with an empty label and every value view hidden.
        if( null != extDataBean ){
            holder.keyView.setText( extDataBean.label );

            if( extDataBean.valueType == this.textValueType ){
                // 文本
                holder.valueView.setText( extDataBean.value );
                holder.valueView.setVisibility(View.VISIBLE);
                holder.imageContainer.setVisibility(View.GONE);
                // The copy button shows only when the button list is non-empty and its first
                // button has the copy type. Otherwise it is INVISIBLE, so it still keeps its
                // space.
                if( EmptyCheckUtils.isListNotEmpty( extDataBean.buttonList  )  && extDataBean.buttonList.get(0).type == this.copyButtonType ){
                    // 按钮进行复制
                    holder.copyView.setVisibility(View.VISIBLE);
                    holder.copyView.setText( extDataBean.buttonList.get(0).displayName );
                    // The text to copy travels on the view's tag, with null turned into an empty
                    // string. The click handler set once in the holder therefore needs no position
                    // lookup.
                    holder.copyView.setTag( EmptyCheckUtils.nullToEmpty( extDataBean.value ) );
                }else{
                    holder.copyView.setVisibility(View.INVISIBLE);
                }
            }else {
                // 图片
                holder.valueView.setVisibility(View.INVISIBLE);
                holder.copyView.setVisibility(View.INVISIBLE);
                holder.imageContainer.setVisibility(View.VISIBLE);
                // Old thumbnails are removed because a recycled holder's container may still hold
                // images from another entry.
                holder.imageContainer.removeAllViews();
                if( !TextUtils.isEmpty( extDataBean.value ) ) {
                    // For example, "a.jpg,b.jpg" gives two URLs. Java's split drops trailing empty
                    // strings, so "a.jpg," gives one.
                    List<String> imageUrlList = Arrays.asList( extDataBean.value.split(","));
                    // Five thumbnails fit across. On a 1080 px screen at density 3, 56 dp is 168
                    // px, leaving 912 px, so each square is 182 px after the int cast.
                    int itemWidth = (int) (((ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 56.0F)) / 5.0f));
                    for (int i = 0, len = imageUrlList.size(); i < len; i++) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The index tag lets openImagePreview start the preview on the tapped
                        // image.
                        imageView.setTag(R.id.tag_negotiation_ext_img_position, i);
                        LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                        // Every thumbnail but the first gets a 6 dp left gap.
                        paras.leftMargin = i == 0 ? 0 : DensityUtils.dp2px(context, 6.0F);
                        holder.imageContainer.addView(imageView, paras);
                        ImageLoader.getInstance().loadUrl(context, imageUrlList.get(i)).into(imageView);
                        // 点击之后，进入大图预览页面
                        imageView.setOnClickListener(view -> openImagePreview(imageUrlList, view));
                    }
                }
            }
        }else{
            holder.keyView.setText("");
            holder.valueView.setVisibility(View.INVISIBLE);
            holder.copyView.setVisibility(View.INVISIBLE);
            holder.imageContainer.setVisibility(View.GONE);
        }
    }

    //打开大图预览
    @SensorsDataInstrumented
    private static void openImagePreview(List imageUrlList, View view) {
        // Reads back the index stored when the thumbnail was built; the cast requires that tag to
        // be an Integer.
        int tag = (int) view.getTag(R.id.tag_negotiation_ext_img_position);
        // Navigates through ARouter to the zoom page, passing every URL as one JSON string
        // together with the start index.
        ARouter.getInstance()
                .build("/app/ProductDetailZoomActivity")
                .withString( "mUrlListJsonStr" , JsonUtils.toJson2( imageUrlList ) )
                .withInt("mCurrentPos", tag)
                .navigation();
        // Reports the click to the Sensors analytics helper after navigation has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public ExtDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate( R.layout.m_physical_negotiation_ext_data_item_layout , parent, false );
        return new ExtDataViewHolder( view );
    }

    /**
     * newlyData must not be null. The caller has to notify the adapter afterwards, since nothing
     * here does.
     */
    public void setData(List<NegotiationHistoryEntity.ExtDataBean> newlyData) {
        this.dataList.clear();
        this.dataList.addAll( newlyData );
    }

    class ExtDataViewHolder extends RecyclerView.ViewHolder {
        TextView keyView;
        TextView valueView;
        TextView copyView;
        LinearLayout imageContainer;

        public ExtDataViewHolder(View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.tv_ext_key);
            valueView = itemView.findViewById(R.id.tv_ext_value);
            copyView = itemView.findViewById(R.id.tv_copy);
            imageContainer = itemView.findViewById(R.id.ll_pic);
            // The listener is attached once per holder; the copied value comes from the tag set
            // during each bind.
            copyView.setOnClickListener(v -> copyOrderNo(v));
        }

        @SensorsDataInstrumented
        private void copyOrderNo(View view) {
            // Copies only while the button is shown. The click is reported to analytics in either
            // case.
            if (copyView.getVisibility() == View.VISIBLE) {
                String value = (String) copyView.getTag();
                // The clip label is a fixed string; the copied text is the value taken from the
                // tag.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("reverseOrderNo", value));
                ToastUtils.showRes(R.string.m_physical_reverse_order_no_copy_success);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
