/*
 * Copies the four string extras topicId, topicTitle, itemId and relatedId from the launching
 * Intent into the same-named fields of a SearchTopicDirectActivity when ARouter injection runs. An
 * extra that is missing leaves its field null.
 */
package com.draletia.vvic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchTopicDirectActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if the target is not a SearchTopicDirectActivity.
        SearchTopicDirectActivity substitute = (SearchTopicDirectActivity) target;
        substitute.topicId = substitute.getIntent().getStringExtra("topicId");
        substitute.topicTitle = substitute.getIntent().getStringExtra("topicTitle");
        substitute.itemId = substitute.getIntent().getStringExtra("itemId");
        substitute.relatedId = substitute.getIntent().getStringExtra("relatedId");

    }
}
