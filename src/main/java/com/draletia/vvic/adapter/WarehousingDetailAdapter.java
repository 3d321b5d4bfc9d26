/*
 * Lists warehousing detail items with data binding. Code sets four texts from the discounted
 * price, the total amount, sn and the quantity, and the item is also handed to the binding as a
 * variable. The row position is stored as a tag on the row's linear layout.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ShopVerifyAccountManageWarehousingDetailRvItemBinding;
import com.draletia.vvic.entity.ShopWarehousingDetailListEntity;

import java.util.List;

public class WarehousingDetailAdapter extends RecyclerView.Adapter<WarehousingDetailAdapter.WarehousingDetailHolder> {

    private Context context;
    private List<ShopWarehousingDetailListEntity.Item> items;

    public WarehousingDetailAdapter(Context context, List<ShopWarehousingDetailListEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull WarehousingDetailHolder holder, int position) {
        ShopWarehousingDetailListEntity.Item item = items.get(position);
        // The two amounts get a ¥ prefix and the quantity gets an x prefix, so a num of 3 shows as
        // "x3".
        holder.binding.textView4.setText("¥" + item.discountPrice);
        holder.binding.textView6.setText("¥" + item.itemTotalAmount);
        holder.binding.textView5.setText(item.sn);
        holder.binding.textView2.setText("x" + item.num);
        // Gives the layout's binding expressions access to the whole item as well as the four
        // texts set above.
        holder.binding.setItem(item);
        holder.binding.linearLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list passed to the constructor must not be null.
        return items.size();
    }

    @NonNull
    @Override
    public WarehousingDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context. The context field is stored but not used here.
        ShopVerifyAccountManageWarehousingDetailRvItemBinding binding =DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.shop_verify_account_manage_warehousing_detail_rv_item, parent, false);
        return new WarehousingDetailHolder(binding);
    }

    class WarehousingDetailHolder extends RecyclerView.ViewHolder{

        ShopVerifyAccountManageWarehousingDetailRvItemBinding binding;

        public WarehousingDetailHolder(ShopVerifyAccountManageWarehousingDetailRvItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
