/*
 * Copies navigation extras from the activity's launching Intent into its ARouter-injected fields.
 * The orderId string is read directly. The batchInfo JSON string is parsed into a request entity
 * by whatever SerializationService ARouter returns.
 */
package com.draletia.vvic.activity.shopsend;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.entity.req.ShopSendChangeFeeRequestEntity;

public class ShopSendChangeFeeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSendChangeFeeActivity substitute = (ShopSendChangeFeeActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    // Without a SerializationService, batchInfo keeps its previous value and only an error is
    // logged, so the activity has to cope with a null batchInfo.
    if (null != serializationService) {
      substitute.batchInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("batchInfo"), new TypeWrapper<ShopSendChangeFeeRequestEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'batchInfo' in class 'ShopSendChangeFeeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
