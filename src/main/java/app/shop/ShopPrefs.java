/*
 * Reads the shop id and the POS flag from the account preferences file that SharedPrefs manages,
 * returning "" or 0 when the value was never stored.
 */
package app.shop;

import com.lorlavik.lib.base.BaseApplication;

import app.prefs.SharedPrefs;

public class ShopPrefs {
    public static String getShopId() {
        return SharedPrefs.getAccountPreferences(BaseApplication.instance.getApplicationContext()).getString("vvic.shop.center.auth.shopId", "");
    }

    public static int isPosEnabled() {
        return SharedPrefs.getAccountPreferences(BaseApplication.instance.getApplicationContext()).getInt("vvic.saas.auth.isPos", 0);
    }
}
