package app.shop;

import android.app.Activity;
import android.text.TextUtils;

import service.api.ActivityJumpService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lorlavik.module.base.entity.JumpModel;

public class ShopJumper {
    public static void openProductInfo(Activity activity, int i, int i2, String str, boolean z) {
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_shopcenter_productinfo";
        jumpModel.contentValue = String.valueOf(i);
        JSONObject jSONObject = new JSONObject();
        if (i2 == 2) {
            jSONObject.put("inventoryType", (Object) Integer.valueOf(3));
        }
        if (!TextUtils.isEmpty(str)) {
            jSONObject.put("searchKey", (Object) str);
        }
        if (z) {
            jSONObject.put("protectionType", (Object) Integer.valueOf(2));
        }
        jumpModel.otherValue = jSONObject.toJSONString();
        ActivityJumpService activityJumpService = (ActivityJumpService) ARouter.getInstance().build("/app_service/IActivityJumpManagerService").navigation();
        if (activityJumpService != null) {
            activityJumpService.jump(activity, jumpModel);
        }
    }
}
