/*
 * Sends the edit details for an uploaded item and maps the reply to TbUploadEditInfoEntity.
 * editUploadInfo builds a new params map with six values and calls execute(), and
 * createSourceObservable forwards that map to ApiService.editUploadInfo.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 淘宝上传后修改
 */

public class TbUploadEditPresenter extends AppModelPresenter<TbUploadEditInfoEntity> {
    private Map<String, String> params;

    public TbUploadEditPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<TbUploadEditInfoEntity> getModelClass() {
        return TbUploadEditInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.editUploadInfo(params);
    }

    /**
     * @param toUserId 会员名
     * @param toPlat     目标平台
     * @param access_token 令牌
     * @param cid          商品分类id
     * @param wwNickname   阿里旺旺昵称
     * @param itemId       商品id
     */
    public void editUploadInfo(String toUserId, int toPlat, String access_token, String cid, String wwNickname, String itemId) {
        // A TreeMap keeps the keys sorted: accessToken, cid, itemId, toPlat, toUserId, wwNickname.
        params = new TreeMap<>();
        params.put("toUserId", toUserId);
        // toPlat is the only int argument and is converted to text, so 2 becomes "2".
        params.put("toPlat", String.valueOf(toPlat));
        // The access_token argument is sent under accessToken; the other keys keep their argument
        // names.
        params.put("accessToken", access_token);
        params.put("cid", cid);
        params.put("wwNickname", wwNickname);
        params.put("itemId", itemId);
        execute();
    }
}
