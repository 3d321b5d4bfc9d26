/*
 * Copies the two routed launch values, searchText and src, from the activity's intent into its
 * fields when ARouter injects the activity.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveResourceSearchResultActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveResourceSearchResultActivity substitute = (LiveResourceSearchResultActivity)target;
    substitute.searchText = substitute.getIntent().getStringExtra("searchText");
    // If the intent has no "src" extra, the field keeps its current value, which is 0 unless it
    // was set earlier.
    substitute.src = substitute.getIntent().getIntExtra("src", substitute.src);
  }
}
