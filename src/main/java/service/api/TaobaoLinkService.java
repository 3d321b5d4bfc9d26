/*
 * ARouter provider contract, looked up by PATH, with one method that takes the current Activity.
 */
package service.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TaobaoLinkService extends IProvider {
    String PATH = "/app_service/IIdentifyTaobaoLinkService";

    void openTaobaoLink(Activity activity);
}
