/*
 * Fills two fields of ProxyOrderDetailActivity from the Intent that launched it. mSAASAuth is
 * parsed from the JSON string extra of the same name through the SerializationService found via
 * ARouter. mLevelListJson is copied as a raw string. If no SerializationService is registered,
 * mSAASAuth is left as it was and an error is logged, but mLevelListJson is still read.
 */
package com.draletia.vvic.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.entity.SAASUserAuthEntity;

public class ProxyOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProxyOrderDetailActivity substitute = (ProxyOrderDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic Auth type at runtime so parseObject
      // knows which class to build.
      substitute.mSAASAuth = serializationService.<SAASUserAuthEntity.Auth>parseObject(substitute.getIntent().getStringExtra("mSAASAuth"), new TypeWrapper<SAASUserAuthEntity.Auth>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mSAASAuth' in class 'ProxyOrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mLevelListJson = substitute.getIntent().getStringExtra("mLevelListJson");
  }
}
