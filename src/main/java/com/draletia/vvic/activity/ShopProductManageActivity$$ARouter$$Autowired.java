/*
 * Copies the four @Autowired fields of ShopProductManageActivity from the Intent that launched it.
 * Each field's current value is the fallback when its extra is missing. The shop id is read from
 * the key "mShopId", and the other three extras use their field names as keys.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopProductManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopProductManageActivity substitute = (ShopProductManageActivity)target;
    substitute.shopId = substitute.getIntent().getLongExtra("mShopId", substitute.shopId);
    substitute.isMemberShop = substitute.getIntent().getIntExtra("isMemberShop", substitute.isMemberShop);
    substitute.panggeFlag = substitute.getIntent().getIntExtra("panggeFlag", substitute.panggeFlag);
    substitute.isDf = substitute.getIntent().getIntExtra("isDf", substitute.isDf);
  }
}
