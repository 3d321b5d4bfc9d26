/*
 * Fills PhysicalSearchResultActivity's injected fields from intent extras. The int fields keep
 * their current value when an extra is absent, and the string fields become null.
 * PhysicalSearchActivity sends mSearchText, mCurrentPageTab and mMarketNavId but not mSearchFrom.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhysicalSearchResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PhysicalSearchResultActivity substitute = (PhysicalSearchResultActivity) target;
        substitute.currentPageTab = substitute.getIntent().getIntExtra("mCurrentPageTab", substitute.currentPageTab);
        substitute.searchText = substitute.getIntent().getStringExtra("mSearchText");
        substitute.marketNavId = substitute.getIntent().getStringExtra("mMarketNavId");
        // Without the extra, searchFrom keeps its field default of 0.
        substitute.searchFrom = substitute.getIntent().getIntExtra("mSearchFrom", substitute.searchFrom);
    }
}
