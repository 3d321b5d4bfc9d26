/*
 * Registers the routes of the "physical" group, which ARouter$$Root$$app maps to this class, by
 * putting one RouteMeta per path into the atlas the router passes in. Each RouteMeta.build call
 * gives the route type, the activity class, the path in lower case, the group name, an optional
 * map from extra names to ARouter type codes, priority -1 and an extra int. Entries share nothing,
 * and each path is a distinct key, so the order of the puts does not matter. A second put under an
 * existing key would replace the first entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draletia.vvic.activity.MarketCommodityActivity;
import com.draletia.vvic.activity.MemberReturnRecordActivity;
import com.draletia.vvic.activity.PhysicalAfterSalesDetailsActivity;
import com.draletia.vvic.activity.PhysicalAfterSalesManagementActivity;
import com.draletia.vvic.activity.PhysicalAfterSalesManagementSearchActivity;
import com.draletia.vvic.activity.PhysicalAfterSalesSendActivity;
import com.draletia.vvic.activity.PhysicalApplyExchangeActivity;
import com.draletia.vvic.activity.PhysicalApplyRefundActivity;
import com.draletia.vvic.activity.PhysicalApplyRefundMemberActivity;
import com.draletia.vvic.activity.PhysicalBatchFillExpressNoActivity;
import com.draletia.vvic.activity.PhysicalExchangeUploadPicActivity;
import com.draletia.vvic.activity.PhysicalNegotiationHistoryActivity;
import com.draletia.vvic.activity.PhysicalSupplierClaimActivity;
import com.draletia.vvic.activity.SelectAfterSalesTypeActivity;
import com.draletia.vvic.activity.SelectShopTypeActivity;
import com.draletia.vvic.activity.SupplierListActivity;
import com.draletia.vvic.activity.distribute.DistributeCategoryActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "physical". ARouter calls loadInto the first time a path in this group is
 * requested; each key is the path as written in the target's @Route.
 */
public class ARouter$$Group$$physical implements IRouteGroup {
  /**
   * Only fills the map it is given. It returns nothing and keeps no state of its own, so running
   * it again on a fresh atlas gives the same entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map is an anonymous HashMap subclass filled by its instance initialiser.
    // Its keys are the extra names declared for this route, and its values are the type codes
    // ARouter uses to convert URI query parameters of the same names before it starts the
    // activity.
    atlas.put("/physical/DistributeCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, DistributeCategoryActivity.class, "/physical/distributecategoryactivity", "physical", new HashMap<String, Integer>() {{put("mCategoryName", 8); put("mCategoryId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/physical/MarketCommodityActivity", RouteMeta.build(RouteType.ACTIVITY, MarketCommodityActivity.class, "/physical/marketcommodityactivity", "physical", new HashMap<String, Integer>() {{put("mMarketName", 8); put("mMarketNavId", 8); }}, -1, Integer.MIN_VALUE));
    // A null params map means no extras are declared for this route. This entry and most of the
    // after-sales routes below pass 10086 as the last argument; the rest of the table passes
    // Integer.MIN_VALUE.
    atlas.put("/physical/MemberReturnRecordActivity", RouteMeta.build(RouteType.ACTIVITY, MemberReturnRecordActivity.class, "/physical/memberreturnrecordactivity", "physical", null, -1, 10086));
    // Three extras, all with the same type code. reverseOrderNo is also the only extra of
    // PhysicalNegotiationHistoryActivity, under the same name and code.
    atlas.put("/physical/PhysicalAfterSalesDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalAfterSalesDetailsActivity.class, "/physical/physicalaftersalesdetailsactivity", "physical", new HashMap<String, Integer>() {{put("orderId", 8); put("reverseOrderNo", 8); put("skuId", 8); }}, -1, 10086));
    atlas.put("/physical/PhysicalAfterSalesManagementActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalAfterSalesManagementActivity.class, "/physical/physicalaftersalesmanagementactivity", "physical", null, -1, 10086));
    atlas.put("/physical/PhysicalAfterSalesManagementSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalAfterSalesManagementSearchActivity.class, "/physical/physicalaftersalesmanagementsearchactivity", "physical", null, -1, 10086));
    // mReverseType has a type code different from the other three extras of this route. This
    // after-sales route passes Integer.MIN_VALUE, not 10086.
    atlas.put("/physical/PhysicalAfterSalesSendActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalAfterSalesSendActivity.class, "/physical/physicalaftersalessendactivity", "physical", new HashMap<String, Integer>() {{put("mReverseType", 3); put("mReverseOrderId", 8); put("mReceiveInfo", 8); put("mReverseOrderNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/physical/PhysicalApplyExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalApplyExchangeActivity.class, "/physical/physicalapplyexchangeactivity", "physical", null, -1, 10086));
    atlas.put("/physical/PhysicalApplyRefundActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalApplyRefundActivity.class, "/physical/physicalapplyrefundactivity", "physical", null, -1, 10086));
    atlas.put("/physical/PhysicalApplyRefundMemberActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalApplyRefundMemberActivity.class, "/physical/physicalapplyrefundmemberactivity", "physical", new HashMap<String, Integer>() {{put("mMemberInfoStr", 8); }}, -1, 10086));
    atlas.put("/physical/PhysicalBatchFillExpressNoActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalBatchFillExpressNoActivity.class, "/physical/physicalbatchfillexpressnoactivity", "physical", null, -1, 10086));
    atlas.put("/physical/PhysicalExchangeUploadPicActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalExchangeUploadPicActivity.class, "/physical/physicalexchangeuploadpicactivity", "physical", new HashMap<String, Integer>() {{put("mListStr", 8); }}, -1, 10086));
    atlas.put("/physical/PhysicalNegotiationHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalNegotiationHistoryActivity.class, "/physical/physicalnegotiationhistoryactivity", "physical", new HashMap<String, Integer>() {{put("reverseOrderNo", 8); }}, -1, 10086));
    // The only map in this table with three distinct type codes, one per extra.
    atlas.put("/physical/PhysicalSupplierClaimActivity", RouteMeta.build(RouteType.ACTIVITY, PhysicalSupplierClaimActivity.class, "/physical/physicalsupplierclaimactivity", "physical", new HashMap<String, Integer>() {{put("isFromSelSite", 0); put("mStallInfoStr", 8); put("userId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/physical/SelectAfterSalesTypeActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAfterSalesTypeActivity.class, "/physical/selectaftersalestypeactivity", "physical", null, -1, 10086));
    atlas.put("/physical/SelectShopTypeActivity", RouteMeta.build(RouteType.ACTIVITY, SelectShopTypeActivity.class, "/physical/selectshoptypeactivity", "physical", new HashMap<String, Integer>() {{put("initiativeInto", 0); put("surveyState", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/physical/SupplierListActivity", RouteMeta.build(RouteType.ACTIVITY, SupplierListActivity.class, "/physical/supplierlistactivity", "physical", null, -1, Integer.MIN_VALUE));
  }
}
