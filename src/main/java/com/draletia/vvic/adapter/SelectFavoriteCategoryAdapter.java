/*
 * Shows selectable categories, each with a picture, a name and a check mark reflecting its
 * isSelect flag, and forwards taps on the picture or check mark to an optional
 * CategoryClickListener as a position. Full binds load everything and stamp the position as a tag
 * on both clickable views; binds carrying any payload redraw only the check mark. A caller that
 * toggles isSelect can therefore notify the changed item with a payload and avoid reloading its
 * image. The adapter never changes isSelect itself; the listener decides what a tap does.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SelectCategoryEntity;

import java.util.List;

public class SelectFavoriteCategoryAdapter extends RecyclerView.Adapter<SelectFavoriteCategoryAdapter.Holder> {
    private final List<SelectCategoryEntity.Category> categories;
    private Context context;

    public SelectFavoriteCategoryAdapter(Context context, List<SelectCategoryEntity.Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // The count reads the stored list each time, so changes the caller makes to that same list
        // appear once the caller notifies the adapter.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SelectCategoryEntity.Category category = categories.get(position);

        ImageLoader.getInstance().loadUrl(context, category.href_url).into(holder.mPicIv);

        holder.mCategoryNameTv.setText(category.dict_value);
        // isSelect true shows the selected drawable, false the default one.
        holder.mCheckIv.setImageResource(category.isSelect ? R.drawable.ic_selector_a_selected : R.drawable.ic_selector_a_default);

        // The same position goes on both views because either can be tapped; dispatchClick reads
        // it back.
        holder.mPicIv.setTag(position);
        holder.mCheckIv.setTag(position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; any payload at all, whatever its contents,
        // takes the lighter path below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the check mark is redrawn; the image, name and tags keep what the last full
            // bind set.
            SelectCategoryEntity.Category category = categories.get(position);
            holder.mCheckIv.setImageResource(category.isSelect ? R.drawable.ic_selector_a_selected : R.drawable.ic_selector_a_default);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.select_favorite_category_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_pic)
        ImageView mPicIv;
        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.tv_category_name)
        TextView mCategoryNameTv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            //图片点击事件
            mPicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //分发事件
                    dispatchClick(v);
                }
            });

            //选择框点击事件
            mCheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //分发事件
                    dispatchClick(v);
                }
            });
        }

        private void dispatchClick(View view) {
            // The tag holds the Integer set in onBindViewHolder; going through its string form
            // yields the same number, so tag 4 gives position 4.
            int position = Integer.parseInt(view.getTag().toString());
            // Taps before a listener is set are ignored.
            if (clickListener != null) {
                clickListener.onClick(position);
            }
        }
    }

    //自定义点击监听器
    public interface CategoryClickListener {
        void onClick(int position);
    }

    /**
     * Read on each tap, so a listener set after items are shown still takes effect.
     */
    private SelectFavoriteCategoryAdapter.CategoryClickListener clickListener;

    //给外部提供的方法
    public void setOnItemClickListener(SelectFavoriteCategoryAdapter.CategoryClickListener categoryClickListener) {
        this.clickListener = categoryClickListener;
    }

}
