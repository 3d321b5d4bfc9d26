/*
 * ARouter provider contract, looked up by PATH, for sending an Activity to a destination described
 * by a JumpModel.
 */
package service.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorlavik.module.base.entity.JumpModel;

public interface ActivityJumpService extends IProvider {

    String PATH = "/app_service/IActivityJumpManagerService";

    void jump(Activity activity, JumpModel info);
}
