/*
 * Shows either goods or suppliers in one list, never a mix of the two. While the goods list is
 * non-empty, every position is a goods row and the count is the goods size. Otherwise every
 * position is a supplier row, counted from the supplier list. Goods rows show title, update time,
 * sales and a price block, then pass the price views to a login-price service. Supplier rows
 * rebuild their category chips and picture panel on every bind. Both row types store their
 * position as a tag, which their click handlers use to open the product detail or supplier home
 * page and to record a click event with the position index.
 */
package com.draletia.vvic.activity.distribute.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.DistributeSupplierHomeActivity;
import com.draletia.vvic.entity.DistributeGoodsEntity;
import com.draletia.vvic.entity.FocusSupplierEntity;
import com.draletia.vvic.ui.view.PhysicalSupplierSearchMoreDynamicView;
import service.api.LoginPriceService;
import service.api.ProductDetailService;

import java.util.List;

public class GoodsAndSupplierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DistributeGoodsEntity.Item> goods;
    private String pageName;

    /**
     * These two view type values are returned by getItemViewType. onCreateViewHolder treats any
     * value other than viewTypeGoods as a supplier row.
     */
    private int viewTypeGoods = 1;
    private int viewTypeSupplier = 2;
    private List<FocusSupplierEntity.Item> suppliers;
    private Html.ImageGetter imageGetter;

    public GoodsAndSupplierAdapter(Context context, List<DistributeGoodsEntity.Item> goods,
                                   String pageName, List<FocusSupplierEntity.Item> suppliers) {
        this.context = context;
        this.goods = goods;
        this.pageName = pageName;
        this.suppliers = suppliers;

        // the img src holds a drawable resource id
        imageGetter=new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                // parseInt throws for a non-numeric src, so every <img> rendered with this getter
                // has to carry a numeric id.
                int id = Integer.parseInt(s);
                Drawable drawable = context.getResources().getDrawable(id);
                // Bounds are set to the intrinsic size; a drawable with empty bounds would draw
                // nothing inline.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                return drawable;
            }
        };
    }

    @Override
    public int getItemCount() {

        // Goods take priority. For example, 3 goods and 10 suppliers give a count of 3, and no
        // goods with 10 suppliers gives 10. A null supplier list counts as 0 when there are no
        // goods.
        return EmptyCheckUtils.isListNotEmpty(goods) ? goods.size() : suppliers == null ? 0 : suppliers.size();

    }

    @Override
    public int getItemViewType(int position) {
        // This uses the same check as getItemCount, so the row type always matches the list that
        // the count came from.
        return EmptyCheckUtils.isListNotEmpty(goods) ? viewTypeGoods : viewTypeSupplier;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class reflects the view type chosen in onCreateViewHolder, and goods or
        // suppliers are indexed directly by position.
        if (holder instanceof GoodsViewHolder) {
            DistributeGoodsEntity.Item item = goods.get(position);
            // For benchmark items, the title is HTML-escaped so that characters such as < or &
            // stay literal text, then placed after an inline image that imageGetter resolves from
            // the src number.
            if (item.benchMarkItem) {
                String text = "<img src=\"2131231517\"> " + TextUtils.htmlEncode(String.valueOf(item.title)) + "</img>";
                ((GoodsViewHolder) holder).nameText.setText(Html.fromHtml(text, imageGetter, null));
            }else {
                ((GoodsViewHolder) holder).nameText.setText(item.title);
            }
            ((GoodsViewHolder) holder).shopNameText.setVisibility(View.VISIBLE);
            // upTime is inserted into a localized format string and shown in the shop-name view,
            // which is forced visible on every bind.
            String uptimeStr=String.format(context.getString(R.string.m_physical_str_update_time),item.upTime);
            ((GoodsViewHolder) holder).shopNameText.setText(uptimeStr);
            ((GoodsViewHolder) holder).nameText.setLines(1);
            ((GoodsViewHolder) holder).salesText.setText(item.salesDesc);

            // A price that parses above 0 shows the promo and price views and hides the error
            // view. Zero or a negative price shows only the error view. For example, "12.5"
            // displays 12.5 and "0" shows the error text. An empty or null price skips this block.
            if (!TextUtils.isEmpty(item.price)) {
                if (Float.parseFloat(item.price) > 0) {
                    ((GoodsViewHolder) holder).promoText.setVisibility(View.VISIBLE);
                    ((GoodsViewHolder) holder).priceText.setVisibility(View.VISIBLE);
                    ((GoodsViewHolder) holder).priceErrorText.setVisibility(View.GONE);
                    ((GoodsViewHolder) holder).priceText.setText(item.price);
                } else {
                    ((GoodsViewHolder) holder).promoText.setVisibility(View.GONE);
                    ((GoodsViewHolder) holder).priceText.setVisibility(View.GONE);
                    ((GoodsViewHolder) holder).priceErrorText.setVisibility(View.VISIBLE);
                }
            }

            // fullUrl is applied to the stored image path before it is loaded into the cover.
            ImageLoader.getInstance().loadUrl(context, DensityUtils.fullUrl(item.indexImageUrl)).into(((GoodsViewHolder) holder).coverImage);

            // The service is resolved on each bind and called after the local visibility logic, so
            // whatever it sets on the promo, price and error views is what remains displayed.
            LoginPriceService service = (LoginPriceService) ARouter.getInstance().build("/app_service/ILoginShowPriceBusinessService").navigation();
            if(service != null){
                service.showPrice(item.price, ((GoodsViewHolder) holder).promoText, ((GoodsViewHolder) holder).priceText, ((GoodsViewHolder) holder).priceErrorText);
            }

            ((GoodsViewHolder) holder).rootView.setTag(position);

        } else if (holder instanceof SupplierViewHolder) {

            // Supplier rows index the supplier list, which is the source of the count whenever the
            // goods list is empty.
            FocusSupplierEntity.Item supplier = suppliers.get(position);

            ((SupplierViewHolder) holder).supplierNameText.setText(supplier.supplierName);
            ((SupplierViewHolder) holder).addressText.setText(supplier.address);

            ((SupplierViewHolder) holder).categoryContainer.removeAllViews();
            // The container was emptied just above so that a recycled holder does not keep chips
            // from another supplier. Categories are comma-separated, and each piece becomes an
            // 11dp chip with 3dp and 1dp padding and a 4dp left margin. For example, "A,B" yields
            // two chips. String.split drops trailing empty pieces, so "A,B," also yields two.
            if (!TextUtils.isEmpty(supplier.category)) {
                ((SupplierViewHolder) holder).categoryTitleText.setText(R.string.m_physical_supplier_major_title);

                String[] split = supplier.category.split(",");
                for (String category : split) {
                    TextView mainProductText = new TextView(context);
                    mainProductText.setText(category);
                    mainProductText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    mainProductText.setTextColor(0xFFFC72A5);
                    mainProductText.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_base_color_fafafa));
                    mainProductText.setPadding(DensityUtils.dp(context, 3), DensityUtils.dp(context, 1), DensityUtils.dp(context, 3), DensityUtils.dp(context, 1));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = DensityUtils.dp(context, 4);
                    mainProductText.setLayoutParams(lp);

                    ((SupplierViewHolder) holder).categoryContainer.addView(mainProductText);
                }
            } else {
                ((SupplierViewHolder) holder).categoryTitleText.setText(R.string.m_physical_product_detail_no_main_product);
            }

            // The delete flag takes precedence: a deleted supplier hides the up flag whatever its
            // upStatus is. Otherwise the up flag shows only when upStatus is greater than 0.
            if (supplier.deleteFlag) {
                ((SupplierViewHolder) holder).upFlagText.setVisibility(View.GONE);
                ((SupplierViewHolder) holder).deleteFlagText.setVisibility(View.VISIBLE);
            } else {
                ((SupplierViewHolder) holder).upFlagText.setVisibility(supplier.upStatus > 0 ? View.VISIBLE : View.GONE);
                ((SupplierViewHolder) holder).deleteFlagText.setVisibility(View.GONE);
            }

            ((SupplierViewHolder) holder).picContainer.removeAllViews();
            // The picture panel is hidden for deleted suppliers and for suppliers with no images.
            // Otherwise a new dynamic view is built from the supplier and added to the container
            // that was just cleared.
            if (supplier.deleteFlag) {
                ((SupplierViewHolder) holder).picContainer.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(supplier.images)) {
                    ((SupplierViewHolder) holder).picContainer.setVisibility(View.GONE);
                } else {
                    ((SupplierViewHolder) holder).picContainer.setVisibility(View.VISIBLE);

                    PhysicalSupplierSearchMoreDynamicView moreDynamicView = new PhysicalSupplierSearchMoreDynamicView(context);
                    moreDynamicView.setContent(supplier);
                    ((SupplierViewHolder) holder).picContainer.addView(moreDynamicView);
                }
            }

            ((SupplierViewHolder) holder).rootView.setTag(position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeGoods) {
            // Inflating against the parent with attach set to false gives the row the parent's
            // layout params and leaves attaching to RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.m_physical_goods_card_item_gate_layout, parent, false);
            return new GoodsViewHolder(view);
        } else {

            View view = LayoutInflater.from(context).inflate(R.layout.m_physical_supplier_search_result_item, parent, false);
            return new SupplierViewHolder(view);
        }
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView nameText;
        TextView shopNameText;
        TextView promoText;
        TextView priceText;
        TextView salesText;
        TextView priceErrorText;

        View rootView;

        GoodsViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            promoText = itemView.findViewById(R.id.tv_p);
            priceText = itemView.findViewById(R.id.tv_price);
            salesText = itemView.findViewById(R.id.tv_num);
            shopNameText = itemView.findViewById(R.id.tv_shop_name);
            priceErrorText = itemView.findViewById(R.id.tv_price_error);

            rootView = itemView;
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // The tag is the Integer position stored in onBindViewHolder, and the cast unboxes it.
            int position = (int) v.getTag();

            // When the route yields null, navigation is skipped, but the click is still tracked
            // with the same position.
            ProductDetailService service = (ProductDetailService) ARouter.getInstance().build("/app_service/IIntentProductDetailService").navigation();
            if (service != null) {
                service.openDetailByItemId(context, goods.get(position).itemId);
            }

            // The page name supplied in the constructor is sent as a "page_name=" segment on every
            // goods click.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", goods.get(position).itemId, IndexUtils.makeIndexPair(position), "page_name=" + pageName);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    class SupplierViewHolder extends RecyclerView.ViewHolder {

        TextView supplierNameText;
        TextView deleteFlagText;
        LinearLayout categoryContainer;
        TextView addressText;
        TextView upFlagText;
        TextView categoryTitleText;
        LinearLayout picContainer;

        private View rootView;

        SupplierViewHolder(View itemView) {
            super(itemView);

            supplierNameText = itemView.findViewById(R.id.tv_supplier_name);
            deleteFlagText = itemView.findViewById(R.id.tv_delete_flag);
            categoryContainer = itemView.findViewById(R.id.ll_category_container);
            addressText = itemView.findViewById(R.id.tv_address);
            upFlagText = itemView.findViewById(R.id.tv_up_flag);
            categoryTitleText = itemView.findViewById(R.id.tv_category_title);
            picContainer = itemView.findViewById(R.id.ll_pic);

            rootView = itemView;
            itemView.setOnClickListener(this::onSupplierClick);
        }

        @SensorsDataInstrumented
        private void onSupplierClick(View v) {
            // The supplier tag is read back through toString and parseInt, the same way as in the
            // other adapters.
            int position = Integer.parseInt(v.getTag().toString());

            FocusSupplierEntity.Item supplier = suppliers.get(position);

            DistributeSupplierHomeActivity.launch(context, supplier.supplierId);

            // expose_no from the supplier entry is appended after "expose_no=" in the click
            // segment.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_supplier", supplier.supplierId, IndexUtils.makeIndexPair(position), "expose_no=" + supplier.expose_no);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }

}
