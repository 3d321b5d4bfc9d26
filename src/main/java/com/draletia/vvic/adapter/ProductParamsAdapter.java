/*
 * Fills a ListView with product parameters shown as name and value rows. getView reuses a recycled
 * row when one is passed in and takes its two text views from the holder kept in the row's tag. It
 * inflates a row and builds a holder only when no row is given. An empty name or value is written
 * as blank text, and values are trimmed before display.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.List;
import java.util.regex.Pattern;

public class ProductParamsAdapter extends BaseAdapter {
    private Context context;
    private List<ProductDetailEntity.Params> params;

    public ProductParamsAdapter(Context context, List<ProductDetailEntity.Params> params) {
        this.context = context;
        this.params = params;
    }



    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return params.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Params entry, so callers of getItem get an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParamViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with no parent means the layout_ attributes on the item's root are not
            // applied against the ListView.
            convertView = View.inflate(context, R.layout.detail_params_lv_item, null);
            viewHolder = new ParamViewHolder();
            viewHolder.setNameView((TextView) convertView.findViewById(R.id.tv_name));
            viewHolder.setValueView((TextView) convertView.findViewById(R.id.tv_value));
            // Keeping the holder in the tag means the findViewById lookups run once per row view,
            // not once per bind.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ParamViewHolder) convertView.getTag();
        }
        ProductDetailEntity.Params param = params.get(position);

        if (!TextUtils.isEmpty(param.name)) {
            viewHolder.getNameView().setText(param.name);
        } else {
            // The text is cleared explicitly so a recycled row does not keep the previous
            // parameter's name.
            viewHolder.getNameView().setText("");
        }

        if (!TextUtils.isEmpty(param.value)) {
            // Only the value is trimmed; the name is shown as stored.
            viewHolder.getValueView().setText(param.value.trim());
        } else {
            viewHolder.getValueView().setText("");
        }

        return convertView;
    }



    static class ParamViewHolder {
        private TextView nameView;
        private TextView valueView;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getValueView() {
            return valueView;
        }

        public void setValueView(TextView valueView) {
            this.valueView = valueView;
        }
    }


    private String removeWhitespace(String source) {
        // Removes every whitespace run and tab from source. For example, "a b\tc" becomes "abc".
        // The pattern also matches empty stretches, and those are replaced with nothing.
        return Pattern.compile("\\s*|\t").matcher(source).replaceAll("");
    }
}
