/*
 * ARouter provider at TaobaoLinkService.PATH whose openTaobaoLink builds a
 * TaobaoImageSearchHandler for the given Activity, then calls onDestroy on it within the same
 * call.
 */
package service.impl;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.draletia.vvic.business.TaobaoImageSearchHandler;

import service.api.TaobaoLinkService;

@Route(path = TaobaoLinkService.PATH)
public class TaobaoLinkServiceImpl implements TaobaoLinkService {

    private Context context;

    @Override
    public void openTaobaoLink(Activity activity) {
        // A new handler is made on each call; none is kept in a field between calls.
        TaobaoImageSearchHandler taobaoImageSearchHandler = new TaobaoImageSearchHandler(activity);
        taobaoImageSearchHandler.onDestroy();

    }

    @Override
    public void init(Context context) {
        // Stores the Context given at provider initialisation.
        this.context = context;

    }
}
