/*
 * Registered with ARouter under ActivityJumpService.PATH, so a lookup of that path yields this
 * class. It hands the Activity and JumpModel straight to PageJumpRouter.jump.
 */
package service.impl;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.manager.PageJumpRouter;

import service.api.ActivityJumpService;

@Route(path = ActivityJumpService.PATH)
public class ActivityJumpServiceImpl implements ActivityJumpService {

    @Override
    public void jump(Activity activity, JumpModel info) {
        PageJumpRouter.jump(activity,info);
    }

    /**
     * init does nothing, and jump keeps no state.
     */
    @Override
    public void init(Context context) {

    }
}
