/*
 * Sets ImageSelectorActivity.mCurType from the intent extra named "mCurType", keeping the field's
 * current value when the extra is absent. The activity runs this through ARouter.inject in
 * initView.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageSelectorActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ImageSelectorActivity substitute = (ImageSelectorActivity) target;
        substitute.mCurType = substitute.getIntent().getIntExtra("mCurType", substitute.mCurType);
    }
}
