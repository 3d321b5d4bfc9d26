/*
 * ARouter provider at UdeskImService.PATH that forwards the Activity and info string to the static
 * UdeskChatHelper.openChat; its init does nothing.
 */
package service.impl;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.draletia.vvic.business.UdeskChatHelper;

import service.api.UdeskImService;

@Route(path = UdeskImService.PATH)
public class UdeskImServiceImpl implements UdeskImService {

    @Override
    public void openChat(Activity activity, String info) {
        UdeskChatHelper.openChat(activity,info);
    }

    @Override
    public void init(Context context) {

    }
}
