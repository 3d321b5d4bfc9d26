/*
 * Copies the launching intent's extras into the activity's injected fields. Keys carry an "m"
 * prefix over the field names. Each int extra falls back to the field's current value when it is
 * absent, while a missing string extra leaves its field null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FocusNewDetailsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up through ARouter on every injection; none of the fields below read it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FocusNewDetailsListActivity substitute = (FocusNewDetailsListActivity)target;
    substitute.stallListStr = substitute.getIntent().getStringExtra("mStallListStr");
    // Passing the field itself as the default keeps its declared value, 0 for these ints, when the
    // launcher sent no such extra.
    substitute.stallPosition = substitute.getIntent().getIntExtra("mStallPosition", substitute.stallPosition);
    substitute.stallPage = substitute.getIntent().getIntExtra("mStallPage", substitute.stallPage);
    substitute.stallPageCount = substitute.getIntent().getIntExtra("mStallPageCount", substitute.stallPageCount);
    substitute.adStallMaterialId = substitute.getIntent().getStringExtra("mAdStallMaterialId");
  }
}
