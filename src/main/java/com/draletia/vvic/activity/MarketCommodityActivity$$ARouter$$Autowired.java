/*
 * Copies the String extras "mMarketNavId" and "mMarketName" from the activity's launch intent into
 * the same-named fields. MarketCommodityActivity.initView runs it through ARouter inject before
 * reading those fields.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MarketCommodityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MarketCommodityActivity substitute = (MarketCommodityActivity)target;
    // An absent extra leaves the field null, and the activity then shows the market name as empty
    // text.
    substitute.mMarketNavId = substitute.getIntent().getStringExtra("mMarketNavId");
    substitute.mMarketName = substitute.getIntent().getStringExtra("mMarketName");
  }
}
