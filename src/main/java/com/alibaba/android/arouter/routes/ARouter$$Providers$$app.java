/*
 * Maps each service interface name of module "app" to a PROVIDER RouteMeta for its implementation
 * class. ARouter looks a provider up by the fully qualified name of the class passed to
 * navigation, so each key must match a service.api interface name exactly. The path and the
 * "app_service" group give a second way in, through ARouter$$Root$$app. The paths do not follow
 * the interface names; for example, ActivityJumpService sits under IActivityJumpManagerService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;
import service.impl.ActivityJumpServiceImpl;
import service.impl.LoginPriceServiceImpl;
import service.impl.OneKeyLoginServiceImpl;
import service.impl.ProductDetailServiceImpl;
import service.impl.TaobaoLinkServiceImpl;
import service.impl.UdeskImServiceImpl;

/**
 * Providers of module "app", by the name of the service interface, for
 * ARouter.getInstance().navigation(Service.class).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // No params map, because a provider is not started with an intent. All six entries share
    // priority -1 and Integer.MIN_VALUE.
    providers.put("service.api.ActivityJumpService", RouteMeta.build(RouteType.PROVIDER, ActivityJumpServiceImpl.class, "/app_service/IActivityJumpManagerService", "app_service", null, -1, Integer.MIN_VALUE));
    providers.put("service.api.OneKeyLoginService", RouteMeta.build(RouteType.PROVIDER, OneKeyLoginServiceImpl.class, "/app_service/IAliMobileOneKeyLoginService", "app_service", null, -1, Integer.MIN_VALUE));
    providers.put("service.api.TaobaoLinkService", RouteMeta.build(RouteType.PROVIDER, TaobaoLinkServiceImpl.class, "/app_service/IIdentifyTaobaoLinkService", "app_service", null, -1, Integer.MIN_VALUE));
    providers.put("service.api.ProductDetailService", RouteMeta.build(RouteType.PROVIDER, ProductDetailServiceImpl.class, "/app_service/IIntentProductDetailService", "app_service", null, -1, Integer.MIN_VALUE));
    providers.put("service.api.LoginPriceService", RouteMeta.build(RouteType.PROVIDER, LoginPriceServiceImpl.class, "/app_service/ILoginShowPriceBusinessService", "app_service", null, -1, Integer.MIN_VALUE));
    providers.put("service.api.UdeskImService", RouteMeta.build(RouteType.PROVIDER, UdeskImServiceImpl.class, "/app_service/IUdeskIMBusinessService", "app_service", null, -1, Integer.MIN_VALUE));
  }
}
