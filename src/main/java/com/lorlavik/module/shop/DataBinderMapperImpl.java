/*
 * Maps this module's layouts to their binding classes. A layout resource id is turned into a small
 * local code through LAYOUT_CODES; getDataBinder switches on that code and checks the root view's
 * tag before building the matching binding. getLayoutId goes the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a variable id into its name. collectDependencies
 * lists the mappers of the libraries this module builds on. Adding a layout means keeping
 * LAYOUT_CODES, the switch and LAYOUT_IDS_BY_TAG in step, because each is looked up on its own.
 */
package com.lorlavik.module.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.shop.databinding.ActivityGoodsInfoBindingImpl;
import com.lorlavik.module.shop.databinding.ActivityGoodsInfoSpProtectBindingImpl;
import com.lorlavik.module.shop.databinding.DailyActivityBindingImpl;
import com.lorlavik.module.shop.databinding.GoodsInfoOnSaleBindingImpl;
import com.lorlavik.module.shop.databinding.GoodsInfoRecommendBindingImpl;
import com.lorlavik.module.shop.databinding.GoodsInfoShelvesBindingImpl;
import com.lorlavik.module.shop.databinding.GoodsInfoSpProtectRvItemBindingImpl;
import com.lorlavik.module.shop.databinding.GoodsInfoUpdateStockActivityBindingImpl;
import com.lorlavik.module.shop.databinding.GoodsInfoUpdateStockPriceActivityBindingImpl;
import com.lorlavik.module.shop.databinding.HeadExpirationDateLayoutBindingImpl;
import com.lorlavik.module.shop.databinding.ShopGoodsInfoNewBindingImpl;
import com.lorlavik.module.shop.databinding.ShopGoodsInfoResortBindingImpl;
import com.lorlavik.module.shop.databinding.TestActivityBindingImpl;
import com.lorlavik.module.shop.databinding.WeightUpdateActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout outside this module; a layout given code 0 could never be bound.
   */
  private static final int LAYOUT_GOODSINFONEW = 1;

  private static final int LAYOUT_SHOPGOODSINFORESORT = 2;

  private static final int LAYOUT_DAILYACTIVITY = 3;

  private static final int LAYOUT_GOODSINFOONSALE = 4;

  private static final int LAYOUT_GOODSINFORECOMMEND = 5;

  private static final int LAYOUT_GOODSINFOSHELVES = 6;

  private static final int LAYOUT_ACTIVITYGOODSINFO = 7;

  private static final int LAYOUT_ACTIVITYGOODSINFOSPPROTECT = 8;

  private static final int LAYOUT_GOODSINFOSPPROTECTRVITEM = 9;

  /**
   * Despite its name, this code stands for the update-stock layout,
   * m_shop_goods_info_update_stock_activity.
   */
  private static final int LAYOUT_SHOPGOODSINFOEDIT = 10;

  /**
   * Despite its name, this code stands for the update-stock-price layout,
   * m_shop_goods_info_update_stock_price_activity.
   */
  private static final int LAYOUT_SHOPGOODSINFOPRICE = 11;

  private static final int LAYOUT_HEADEXPIRATIONDATELAYOUT = 12;

  private static final int LAYOUT_TESTACTIVITY = 13;

  private static final int LAYOUT_WEIGHTUPDATEACTIVITY = 14;

  /**
   * Built with room for the fourteen layouts below. A layout left out of this table makes
   * getDataBinder return null for it, even when the switch has a case for it.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(14);

  static {
    // Keys are R.layout resource ids and values the local codes above, so a lookup by resource id
    // gives the case to run.
    LAYOUT_CODES.put(R.layout.m_shop_activity_shop_goods_info_new, LAYOUT_GOODSINFONEW);
    LAYOUT_CODES.put(R.layout.m_shop_activity_shop_goods_info_resort, LAYOUT_SHOPGOODSINFORESORT);
    LAYOUT_CODES.put(R.layout.m_shop_daily_activity, LAYOUT_DAILYACTIVITY);
    LAYOUT_CODES.put(R.layout.m_shop_fragment_shop_goods_info_on_sale, LAYOUT_GOODSINFOONSALE);
    LAYOUT_CODES.put(R.layout.m_shop_fragment_shop_goods_info_recommend, LAYOUT_GOODSINFORECOMMEND);
    LAYOUT_CODES.put(R.layout.m_shop_fragment_shop_goods_info_shelves, LAYOUT_GOODSINFOSHELVES);
    LAYOUT_CODES.put(R.layout.m_shop_goods_info_activity, LAYOUT_ACTIVITYGOODSINFO);
    LAYOUT_CODES.put(R.layout.m_shop_goods_info_sp_protect_activity, LAYOUT_ACTIVITYGOODSINFOSPPROTECT);
    LAYOUT_CODES.put(R.layout.m_shop_goods_info_sp_protect_rv_item, LAYOUT_GOODSINFOSPPROTECTRVITEM);
    LAYOUT_CODES.put(R.layout.m_shop_goods_info_update_stock_activity, LAYOUT_SHOPGOODSINFOEDIT);
    LAYOUT_CODES.put(R.layout.m_shop_goods_info_update_stock_price_activity, LAYOUT_SHOPGOODSINFOPRICE);
    LAYOUT_CODES.put(R.layout.m_shop_head_expiration_date_layout, LAYOUT_HEADEXPIRATIONDATELAYOUT);
    LAYOUT_CODES.put(R.layout.m_shop_test_activity, LAYOUT_TESTACTIVITY);
    LAYOUT_CODES.put(R.layout.m_shop_weight_update_activity, LAYOUT_WEIGHTUPDATEACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the three mappers added below: the platform's base adapters and the
    // lib.base and module.base modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorlavik.lib.base.DataBinderMapperImpl());
    result.add(new com.lorlavik.module.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in the table, for example 4.
    return VariableNameLookup.VARIABLE_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown resource ids give 0 here, which skips the whole switch.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag throws instead of returning null, so an unknown layout (null) is kept
      // apart from a bad view (exception).
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.m_shop_daily_activity maps to 3, so a view tagged
      // "layout/m_shop_daily_activity_0" gets a DailyActivityBindingImpl, and any other tag throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_GOODSINFONEW: {
          // equals is called on the literal, so a tag of another type never matches and reaches
          // the throw below; it cannot cause a NullPointerException, since null was rejected
          // above.
          if("layout/m_shop_activity_shop_goods_info_new_0".equals(tag)) {
            return new ShopGoodsInfoNewBindingImpl(bindingComponent, view);
          }
          // A known layout with a wrong tag fails loudly, and the message carries the tag that was
          // found.
          throw new IllegalArgumentException("The tag for m_shop_activity_shop_goods_info_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPGOODSINFORESORT: {
          if("layout/m_shop_activity_shop_goods_info_resort_0".equals(tag)) {
            return new ShopGoodsInfoResortBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_activity_shop_goods_info_resort is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYACTIVITY: {
          if("layout/m_shop_daily_activity_0".equals(tag)) {
            return new DailyActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_daily_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINFOONSALE: {
          if("layout/m_shop_fragment_shop_goods_info_on_sale_0".equals(tag)) {
            return new GoodsInfoOnSaleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_fragment_shop_goods_info_on_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINFORECOMMEND: {
          if("layout/m_shop_fragment_shop_goods_info_recommend_0".equals(tag)) {
            return new GoodsInfoRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_fragment_shop_goods_info_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINFOSHELVES: {
          if("layout/m_shop_fragment_shop_goods_info_shelves_0".equals(tag)) {
            return new GoodsInfoShelvesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_fragment_shop_goods_info_shelves is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSINFO: {
          if("layout/m_shop_goods_info_activity_0".equals(tag)) {
            return new ActivityGoodsInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_goods_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSINFOSPPROTECT: {
          if("layout/m_shop_goods_info_sp_protect_activity_0".equals(tag)) {
            return new ActivityGoodsInfoSpProtectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_goods_info_sp_protect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINFOSPPROTECTRVITEM: {
          if("layout/m_shop_goods_info_sp_protect_rv_item_0".equals(tag)) {
            return new GoodsInfoSpProtectRvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_goods_info_sp_protect_rv_item is invalid. Received: " + tag);
        }
        // Despite its constant's name, this case binds the update-stock layout to
        // GoodsInfoUpdateStockActivityBindingImpl.
        case  LAYOUT_SHOPGOODSINFOEDIT: {
          if("layout/m_shop_goods_info_update_stock_activity_0".equals(tag)) {
            return new GoodsInfoUpdateStockActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_goods_info_update_stock_activity is invalid. Received: " + tag);
        }
        // Despite its constant's name, this case binds the update-stock-price layout to
        // GoodsInfoUpdateStockPriceActivityBindingImpl.
        case  LAYOUT_SHOPGOODSINFOPRICE: {
          if("layout/m_shop_goods_info_update_stock_price_activity_0".equals(tag)) {
            return new GoodsInfoUpdateStockPriceActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_goods_info_update_stock_price_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADEXPIRATIONDATELAYOUT: {
          if("layout/m_shop_head_expiration_date_layout_0".equals(tag)) {
            return new HeadExpirationDateLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_head_expiration_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTACTIVITY: {
          if("layout/m_shop_test_activity_0".equals(tag)) {
            return new TestActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_test_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTUPDATEACTIVITY: {
          if("layout/m_shop_weight_update_activity_0".equals(tag)) {
            return new WeightUpdateActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_shop_weight_update_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from LAYOUT_CODES; every known code either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw returns null from this overload, including calls for this
    // module's own layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value used for any tag this module does not know.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_TAG.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * A nested holder, so the table is filled only when getLayoutId first touches it, by normal Java
   * class initialization.
   */
  private static class LayoutIdLookup {
    /**
     * The keys must match the tag strings compared in getDataBinder exactly, including the "_0"
     * ending, or getLayoutId and getDataBinder will disagree about a layout.
     */
    static final HashMap<String,Integer> LAYOUT_IDS_BY_TAG = new HashMap<String,Integer>(14);

    static {
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_activity_shop_goods_info_new_0", R.layout.m_shop_activity_shop_goods_info_new);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_activity_shop_goods_info_resort_0", R.layout.m_shop_activity_shop_goods_info_resort);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_daily_activity_0", R.layout.m_shop_daily_activity);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_fragment_shop_goods_info_on_sale_0", R.layout.m_shop_fragment_shop_goods_info_on_sale);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_fragment_shop_goods_info_recommend_0", R.layout.m_shop_fragment_shop_goods_info_recommend);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_fragment_shop_goods_info_shelves_0", R.layout.m_shop_fragment_shop_goods_info_shelves);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_goods_info_activity_0", R.layout.m_shop_goods_info_activity);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_goods_info_sp_protect_activity_0", R.layout.m_shop_goods_info_sp_protect_activity);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_goods_info_sp_protect_rv_item_0", R.layout.m_shop_goods_info_sp_protect_rv_item);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_goods_info_update_stock_activity_0", R.layout.m_shop_goods_info_update_stock_activity);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_goods_info_update_stock_price_activity_0", R.layout.m_shop_goods_info_update_stock_price_activity);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_head_expiration_date_layout_0", R.layout.m_shop_head_expiration_date_layout);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_test_activity_0", R.layout.m_shop_test_activity);
      LAYOUT_IDS_BY_TAG.put("layout/m_shop_weight_update_activity_0", R.layout.m_shop_weight_update_activity);
    }
  }
  /**
   * Index 0 is "_all". The other ids follow BR: activity, model and viewModel.
   */
  private static class VariableNameLookup {
    /**
     * Sized for the four names put below; getting an id beyond them yields null.
     */
    static final SparseArray<String> VARIABLE_NAMES = new SparseArray<String>(4);

    static {
      VARIABLE_NAMES.put(0, "_all");
      VARIABLE_NAMES.put(1, "activity");
      VARIABLE_NAMES.put(2, "model");
      VARIABLE_NAMES.put(3, "viewModel");
    }
  }
}
