package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;

/**
 * Providers of module "upload", by the name of the service interface, for
 * ARouter.getInstance().navigation(Service.class).
 */
public class ARouter$$Providers$$upload implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
