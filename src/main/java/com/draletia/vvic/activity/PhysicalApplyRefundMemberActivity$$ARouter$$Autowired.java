/*
 * Copies the launching intent's "mMemberInfoStr" string extra into memberInfoStr of the target,
 * which must be a PhysicalApplyRefundMemberActivity, when ARouter runs injection. The
 * SerializationService lookup is stored in a field first.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhysicalApplyRefundMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhysicalApplyRefundMemberActivity substitute = (PhysicalApplyRefundMemberActivity)target;
    substitute.memberInfoStr = substitute.getIntent().getStringExtra("mMemberInfoStr");
  }
}
