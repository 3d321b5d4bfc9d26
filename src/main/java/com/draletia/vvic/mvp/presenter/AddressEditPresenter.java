/*
 * Sends an address edit to the server: submitAddress gathers the form fields into a sorted map,
 * stores it in params and starts the request, and createSourceObservable hands that map to
 * ApiService.editAddress, with the result typed as String.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class AddressEditPresenter extends AppModelPresenter<String> {
    /**
     * Built anew by each submitAddress call and read by createSourceObservable; it is null until
     * the first submit.
     */
    private Map<String, String> params;

    public AddressEditPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.editAddress(params);
    }

    public void submitAddress(int type, String mobile, String tel, String name, String detailAddress) {
        params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        // Only type is always sent; an empty or null mobile, tel, name or address leaves its key
        // out, so type 1 with only a name gives the keys name and type.
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(tel)) {
            params.put("tel", tel);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            params.put("detailAddress", detailAddress);
        }
        execute();
    }
}
