package com.draletia.vvic.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.draletia.vvic.entity.ShopRefundListEntity;

/**
 * 对账管理（扫码退货）下的退货批次详情入口。列表把整条批次以 JSON 放在 "shopRefundDataStr" 里，
 * 这里按批次状态打开待处理明细（status 0）或已处理明细，然后自己关闭。
 */
@Route(path = "/app/ShopReturnGoodsDetailNewActivity")
public class ShopReturnGoodsDetailNewActivity extends Activity {

    String shopRefundDataStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopRefundDataStr = getIntent().getStringExtra("shopRefundDataStr");
        ShopRefundListEntity.Item item = TextUtils.isEmpty(shopRefundDataStr)
                ? null : JSON.parseObject(shopRefundDataStr, ShopRefundListEntity.Item.class);
        if (item != null) {
            if (item.status == 0) {
                ShopReturnGoodsDetailActivity.start(this, item.returnBatchId, item.ymd);
            } else {
                ShopReturnGoodsDetailSuccessActivity.start(this, item.returnBatchId);
            }
        }
        finish();
    }
}
