/*
 * Registers the four edit screens of the "upload" group, which ARouter$$Root$$upload maps to this
 * class. Every route declares extras, so each entry builds a small map from extra name to type
 * code. Priority is -1 and the extra int is Integer.MIN_VALUE throughout, and each path argument
 * is its key in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlavik.module.upload.activity.KsUploadBaseInfoEditActivity;
import com.lorlavik.module.upload.activity.KsUploadChangeSalePropsActivity;
import com.lorlavik.module.upload.activity.KsUploadDeliveryFeeEditActivity;
import com.lorlavik.module.upload.activity.KsUploadLimitedEditActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "upload". ARouter calls loadInto the first time a path in this group is
 * requested; each key is the path as written in the target's @Route.
 */
public class ARouter$$Group$$upload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // mType shares its type code with mPosition and mLimitNum below, and mContent shares its code
    // with mSalePropsJson.
    atlas.put("/upload/KsUploadBaseInfoEditActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadBaseInfoEditActivity.class, "/upload/ksuploadbaseinfoeditactivity", "upload", new HashMap<String, Integer>() {{put("mContent", 8); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/upload/KsUploadChangeSalePropsActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadChangeSalePropsActivity.class, "/upload/ksuploadchangesalepropsactivity", "upload", new HashMap<String, Integer>() {{put("mSalePropsJson", 8); put("mPosition", 3); }}, -1, Integer.MIN_VALUE));
    // The only extra of this route, mDeliveryFee, has a type code used nowhere else in these
    // tables. A URI parameter for it is therefore converted differently from the other extras.
    atlas.put("/upload/KsUploadDeliveryFeeEditActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadDeliveryFeeEditActivity.class, "/upload/ksuploaddeliveryfeeeditactivity", "upload", new HashMap<String, Integer>() {{put("mDeliveryFee", 6); }}, -1, Integer.MIN_VALUE));
    atlas.put("/upload/KsUploadLimitedEditActivity", RouteMeta.build(RouteType.ACTIVITY, KsUploadLimitedEditActivity.class, "/upload/ksuploadlimitededitactivity", "upload", new HashMap<String, Integer>() {{put("mIsLimited", 0); put("mLimitNum", 3); }}, -1, Integer.MIN_VALUE));
  }
}
