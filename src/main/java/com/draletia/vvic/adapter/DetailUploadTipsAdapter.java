/*
 * Lists plain tip strings with one text row each. onCreateViewHolder inflates the tip row layout
 * and the Holder binds its text view; onBindViewHolder then copies the string at that position
 * into it. The context and list are fixed at construction.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

import java.util.List;

public class DetailUploadTipsAdapter extends RecyclerView.Adapter<DetailUploadTipsAdapter.Holder> {

    private final Context context;
    private final List<String> tips;

    public DetailUploadTipsAdapter(Context context, List<String> tips){
        this.context = context;
        this.tips = tips;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailUploadTipsAdapter.Holder holder, int position) {
        String tip = tips.get(position);
        holder.mTipsContentTv.setText(tip);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached and tips.get is never
        // called.
        return tips == null?0:tips.size();
    }

    @NonNull
    @Override
    public DetailUploadTipsAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_upload_share_tips, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_tips_content)
        TextView mTipsContentTv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
