/*
 * Fills the two @Autowired fields of ShopProxyOrderSuccessActivity from the intent that launched
 * it. proxyOrderBack is parsed from a string extra through ARouter's SerializationService, and
 * totalAmount is copied directly from its extra; the activity calls inject from initView.
 */
package com.draletia.vvic.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.entity.ProxyOrderEntity;

public class ShopProxyOrderSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopProxyOrderSuccessActivity substitute = (ShopProxyOrderSuccessActivity)target;
    // If no SerializationService is registered, proxyOrderBack keeps its previous value and only
    // an error is logged, but totalAmount is still set below.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type ProxyOrderEntity.Submit
      // at runtime, so the parser knows what to build.
      substitute.proxyOrderBack = serializationService.parseObject(substitute.getIntent().getStringExtra("proxyOrderBack"), new TypeWrapper<ProxyOrderEntity.Submit>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'proxyOrderBack' in class 'ShopProxyOrderSuccessActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing extra yields null, which initData treats as empty and skips.
    substitute.totalAmount = substitute.getIntent().getStringExtra("totalAmount");
  }
}
