/*
 * ARouter route group that maps six service paths to their implementation classes as PROVIDER
 * routes. ARouter looks up a PROVIDER here, creates the instance once and reuses it for later
 * navigation or service lookups. The key and the class must stay in step with each
 * implementation's route path, or lookup by that path fails.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;
import service.impl.ActivityJumpServiceImpl;
import service.impl.LoginPriceServiceImpl;
import service.impl.OneKeyLoginServiceImpl;
import service.impl.ProductDetailServiceImpl;
import service.impl.TaobaoLinkServiceImpl;
import service.impl.UdeskImServiceImpl;

/**
 * Route table for group "app_service". ARouter calls loadInto the first time a path in this group is
 * requested; each key is the path as written in the target's @Route.
 */
public class ARouter$$Group$$app_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta gets the implementation class, a lowercase copy of the path, the group name,
    // no parameter types, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/app_service/IActivityJumpManagerService", RouteMeta.build(RouteType.PROVIDER, ActivityJumpServiceImpl.class, "/app_service/iactivityjumpmanagerservice", "app_service", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_service/IAliMobileOneKeyLoginService", RouteMeta.build(RouteType.PROVIDER, OneKeyLoginServiceImpl.class, "/app_service/ialimobileonekeyloginservice", "app_service", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_service/IIdentifyTaobaoLinkService", RouteMeta.build(RouteType.PROVIDER, TaobaoLinkServiceImpl.class, "/app_service/iidentifytaobaolinkservice", "app_service", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_service/IIntentProductDetailService", RouteMeta.build(RouteType.PROVIDER, ProductDetailServiceImpl.class, "/app_service/iintentproductdetailservice", "app_service", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_service/ILoginShowPriceBusinessService", RouteMeta.build(RouteType.PROVIDER, LoginPriceServiceImpl.class, "/app_service/iloginshowpricebusinessservice", "app_service", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_service/IUdeskIMBusinessService", RouteMeta.build(RouteType.PROVIDER, UdeskImServiceImpl.class, "/app_service/iudeskimbusinessservice", "app_service", null, -1, Integer.MIN_VALUE));
  }
}
