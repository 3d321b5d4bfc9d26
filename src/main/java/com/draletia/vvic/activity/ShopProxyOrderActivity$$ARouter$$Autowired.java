/*
 * Fills the activity's two autowired fields from its launch Intent: mSAASAuth is parsed from a
 * JSON string extra by the SerializationService that ARouter looks up, and mLevelListJson is
 * copied as a raw string.
 */
package com.draletia.vvic.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.entity.SAASUserAuthEntity;

public class ShopProxyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call; when none is registered, the parse is
    // skipped and mSAASAuth keeps its current value.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopProxyOrderActivity substitute = (ShopProxyOrderActivity)target;
    if (null != serializationService) {
      substitute.mSAASAuth = serializationService.parseObject(substitute.getIntent().getStringExtra("mSAASAuth"), new TypeWrapper<SAASUserAuthEntity.Auth>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mSAASAuth' in class 'ShopProxyOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mLevelListJson = substitute.getIntent().getStringExtra("mLevelListJson");
  }
}
