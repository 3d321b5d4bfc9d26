/*
 * Edits a list of fabric entries in place, one row per entry. Each row has a close icon that
 * removes non-mandatory entries and a percentage field whose text is written back to the entity as
 * the user types. Every bind stores the row's FabricEntity as the itemView tag. The listeners,
 * created once per holder, read that tag, so after recycling they act on the entry the row
 * currently shows. isPercentageValid then checks the collected percentages over the same list.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.FabricEntity;
import watcher.SimpleTextWatcher;

import java.util.List;

public class ProductFabricEditAdapter extends RecyclerView.Adapter<ProductFabricEditAdapter.FabricEditAViewHolder> {

    private Context context;
    private List<FabricEntity> fabrics;

    public ProductFabricEditAdapter(Context context, List<FabricEntity> fabrics) {
        this.context = context;
        this.fabrics = fabrics;
    }

    @Override
    public int getItemCount() {
        if (EmptyCheckUtils.isListNotEmpty(fabrics)) {
            return fabrics.size();
        }
        return 0;
    }

    /**
     * Treats empty text as 0 and fails at once on any value that cannot be parsed or is negative;
     * otherwise the sum must equal exactly 100. For example, 60 and 40 pass, 60 and 30 fail, and
     * 60 with an empty entry fails. A null or empty list counts as valid.
     */
    public boolean isPercentageValid() {
        float result = 0;
        if (EmptyCheckUtils.isListNotEmpty(fabrics)) {
            for (FabricEntity fabric : fabrics) {
                float percentage;
                if (TextUtils.isEmpty(fabric.percentage)) {
                    percentage = 0;
                } else {
                    try {
                        percentage = Float.parseFloat(fabric.percentage);
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
                if (percentage < 0) {
                    return false;
                }
                result += percentage;
            }
            return result == 100;
        }
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductFabricEditAdapter.FabricEditAViewHolder holder, int position) {
        FabricEntity fabric = fabrics.get(position);
        // INVISIBLE keeps the icon's space in the row while making it impossible to remove a
        // mandatory entry by tapping it.
        holder.ivClose.setVisibility(fabric._localMandatory ? View.INVISIBLE : View.VISIBLE);
        // This must run on every bind, because both listeners find their entity through this tag.
        holder.itemView.setTag(fabric);
    }

    @NonNull
    @Override
    public FabricEditAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_product_fabric_edit_view, parent, false);
        FabricEditAViewHolder fabricEditAViewHolder = new FabricEditAViewHolder(inflate);
        return fabricEditAViewHolder;
    }

    public class FabricEditAViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_close)
        ImageView ivClose;
        @Bind(R.id.et_fabric)
        EditText etFabric;
        @Bind(R.id.et_percentage)
        EditText etPercentage;

        public FabricEditAViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    FabricEntity fabricEntity = (FabricEntity) itemView.getTag();
                    // The position is looked up in the list instead of taken from the holder, and
                    // a tap on an entry that is no longer in the list is ignored.
                    int indexOf = fabrics.indexOf(fabricEntity);
                    if (indexOf < 0) {
                        return;
                    }
                    fabrics.remove(indexOf);
                    notifyItemRemoved(indexOf);
                    //instrumented ss自动埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            etPercentage.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    FabricEntity fabricEntity = (FabricEntity) itemView.getTag();
                    // The raw text is stored as typed, and only isPercentageValid checks it.
                    fabricEntity.percentage = editable.toString();
                }
            });
        }

    }
}
