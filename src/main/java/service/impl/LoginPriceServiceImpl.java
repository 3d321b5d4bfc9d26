/*
 * ARouter provider at LoginPriceService.PATH that passes the price string and its three TextViews
 * unchanged to PriceDisplayHelper.bindPriceText.
 */
package service.impl;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.module.base.business.PriceDisplayHelper;

import service.api.LoginPriceService;

@Route(path = LoginPriceService.PATH)
public class LoginPriceServiceImpl implements LoginPriceService {
    @Override
    public void showPrice(String price, TextView priceText, TextView originPriceText, TextView couponText) {
        PriceDisplayHelper.bindPriceText(price,priceText,originPriceText,couponText);
    }

    /**
     * Left empty; the service holds no state, so showPrice does not depend on init having run.
     */
    @Override
    public void init(Context context) {

    }
}
