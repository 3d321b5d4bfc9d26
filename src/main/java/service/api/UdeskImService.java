/*
 * ARouter provider contract, looked up by PATH, for opening a chat from an Activity with an info
 * string.
 */
package service.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UdeskImService extends IProvider {
    String PATH = "/app_service/IUdeskIMBusinessService";

    void openChat(Activity activity, String info);
}
