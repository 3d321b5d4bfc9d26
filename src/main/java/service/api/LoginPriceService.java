/*
 * ARouter provider contract, looked up by PATH, that fills three TextViews from one price string.
 */
package service.api;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginPriceService extends IProvider {
    String PATH = "/app_service/ILoginShowPriceBusinessService";

    void showPrice(String price, TextView priceText, TextView originPriceText, TextView couponText);
}
