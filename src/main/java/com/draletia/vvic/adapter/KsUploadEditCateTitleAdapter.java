/*
 * Shows a list of title strings as RecyclerView rows, where the entry at selectedPosition gets a
 * highlight colour and an underline as wide as its text. Holder inflates each row and routes
 * clicks on its root view to onClick. onClick passes the position stored in the view's tag to an
 * optional ItemClickListener. Unlike the category list, the highlight here follows the adapter's
 * selectedPosition, so callers change it with setSelectedPosition and must rebind rows before the
 * change shows.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

import java.util.List;

import decoration.ItemClickListener;

public class KsUploadEditCateTitleAdapter extends RecyclerView.Adapter<KsUploadEditCateTitleAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<String> titles;
    private int selectedPosition;
    private ItemClickListener listener;

    public KsUploadEditCateTitleAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // An empty or null title is shown as a fixed placeholder label, and that label is what
        // gets measured below.
        String name = TextUtils.isEmpty(titles.get(position)) ? "请选择" : titles.get(position);
        holder.mCateNameTv.setText(name);
        // measureText returns the drawn width of the text in pixels with this TextView's paint; a
        // measured 47.8 is cut to 47 by the cast.
        int widthDp = (int) holder.mCateNameTv.getPaint().measureText(name);
        if (selectedPosition == position) {
            holder.mLineView.setVisibility(View.VISIBLE);
            holder.mCateNameTv.setTextColor(ContextCompat.getColor(context,R.color.price_color));
        } else {
            holder.mLineView.setVisibility(View.GONE);
            holder.mCateNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
        }
        ViewGroup.LayoutParams params = holder.mLineView.getLayoutParams();
        // The underline width is set on every bind, whether the line is shown or hidden, so a
        // recycled row never keeps the width of its previous title.
        params.width = widthDp;
        holder.mLineView.setLayoutParams(params);
        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taobao_upload_edit_cate_title_item_layout, parent, false);
        return new Holder(view);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; nothing is redrawn until the adapter is told its rows have
        // changed.
        this.selectedPosition = selectedPosition;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        View rootView;
        @Bind(R.id.tv_name)
        TextView mCateNameTv;
        @Bind(R.id.view_line)
        View mLineView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            rootView.setOnClickListener(KsUploadEditCateTitleAdapter.this);
        }
    }
}
