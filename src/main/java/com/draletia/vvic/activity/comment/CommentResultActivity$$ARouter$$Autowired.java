/*
 * Copies the "commentResult" boolean intent extra into a CommentResultActivity's mCommentResult
 * when inject is called with that activity as the target.
 */
package com.draletia.vvic.activity.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommentResultActivity substitute = (CommentResultActivity)target;
        // The field's current value is passed as the default, so a missing extra leaves
        // mCommentResult unchanged, which is false unless it was set earlier.
        substitute.mCommentResult = substitute.getIntent().getBooleanExtra("commentResult", substitute.mCommentResult);
    }
}
