/*
 * Shows second-level categories, each as a title above a two-column grid of its third-level
 * categories. Each bind builds a new StandardCategoryTierGrandChildAdapter over the row's catlist
 * and wraps a listener that forwards third-level taps to this adapter's own listener. One spacing
 * decoration is created in the constructor, and every holder adds it to its inner grid once.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.List;

import decoration.SidesSpacingItemDecoration;

/**
  * <p>
  * 标准分类 X级 adapter
  */
 public class StandardCategoryTierChildAdapter extends RecyclerView.Adapter<StandardCategoryTierChildAdapter.Holder> {

     private Context context;
     private List<CategoryEntity.Second> secondList;


     /**
      * Built once with 4 dp and 8 dp spacing and shared by every row's inner grid.
      */
     private SidesSpacingItemDecoration itemDecoration;

     /**
      * Read only when a third-level item is tapped, so it may be set or replaced after rows are
      * bound.
      */
     private StandardCategoryTierGrandChildAdapter.OnThirdClickListener grandChildClickListener;

     public StandardCategoryTierChildAdapter(Context context, List<CategoryEntity.Second> secondList) {
         this.context = context;
         this.secondList = secondList;

         itemDecoration = new SidesSpacingItemDecoration(DensityUtils.dpToPx(context, 4.0F),
                 DensityUtils.dpToPx(context, 8.0F));
     }

     @Override
     public int getItemCount() {
         return secondList == null ? 0 : secondList.size();
     }

     @Override
     public void onBindViewHolder(@NonNull Holder holder, int position) {
         CategoryEntity.Second second = secondList.get(position);

         // A fresh inner adapter per bind; selection still carries over because isSelect is stored
         // on the Third objects, not in the adapter.
         StandardCategoryTierGrandChildAdapter grandChildAdapter =
                 new StandardCategoryTierGrandChildAdapter(context, second.catlist);
         // The wrapper checks the field at tap time, so a null listener just drops the event.
         grandChildAdapter.setGrandChildClickListener(new StandardCategoryTierGrandChildAdapter.OnThirdClickListener() {
             @Override
             public void onThirdClick(CategoryEntity.Third third) {
                 if (grandChildClickListener != null)
                     grandChildClickListener.onThirdClick(third);
             }
         });
         // A new two-column layout manager is set on every bind.
         holder.ivCategoryThree.setLayoutManager(new GridLayoutManager(context, 2));
         holder.ivCategoryThree.setAdapter(grandChildAdapter);
         holder.tvCategoryTwo.setText(second.tag_name);


     }

     @NonNull
     @Override
     public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         View rootView = LayoutInflater.from(context)
                 .inflate(R.layout.item_standard_category_tier_child_layout, viewGroup, false);
         return new Holder(rootView);
     }

     public void setGrandChildClickListener(StandardCategoryTierGrandChildAdapter.OnThirdClickListener grandChildClickListener) {
         this.grandChildClickListener = grandChildClickListener;
     }

     public class Holder extends RecyclerView.ViewHolder {

         @Bind(R.id.tv_category_two)
         TextView tvCategoryTwo;
         @Bind(R.id.iv_category_three)
         RecyclerView ivCategoryThree;


         public Holder(@NonNull View itemView) {
             super(itemView);
             ButterKnife.bind(this, itemView);

             // With no change animation, the inner adapter's notifyDataSetChanged redraws the
             // selection colors at once.
             ivCategoryThree.getItemAnimator().setChangeDuration(0L);
             // Added once per holder rather than per bind, so rebinding a row does not stack extra
             // spacing.
             ivCategoryThree.addItemDecoration(itemDecoration);
         }
     }

 }
