/*
 * Fills VisitorInviteMsgActivity's sessionCode and talkerName from the launching Intent's string
 * extras when ARouter injects that activity.
 */
package com.draletia.vvic.activity.notice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitorInviteMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitorInviteMsgActivity substitute = (VisitorInviteMsgActivity)target;
    // An absent extra leaves the field null, because getStringExtra returns null for a missing
    // key.
    substitute.sessionCode = substitute.getIntent().getStringExtra("sessionCode");
    substitute.talkerName = substitute.getIntent().getStringExtra("talkerName");
  }
}
