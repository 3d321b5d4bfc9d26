/*
 * Fills SpellGroupDetailsActivity's subjectId and subjectName from the same-named string extras of
 * its launching intent, the keys start() writes. inject casts its argument, so any other target
 * type throws ClassCastException, and a missing extra leaves its field null.
 */
package com.draletia.vvic.activity.spellgroup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpellGroupDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpellGroupDetailsActivity substitute = (SpellGroupDetailsActivity)target;
    substitute.subjectId = substitute.getIntent().getStringExtra("subjectId");
    substitute.subjectName = substitute.getIntent().getStringExtra("subjectName");
  }
}
