/*
 * Opens the shop center product info page through the ActivityJumpService that ARouter finds.
 * Optional filters are packed into a JSON string carried in JumpModel.otherValue.
 */
package app.shop;

import android.app.Activity;
import android.text.TextUtils;

import service.api.ActivityJumpService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lorlavik.module.base.entity.JumpModel;

public class ShopJumper {
    public static void openProductInfo(Activity activity, int contentValue, int type, String searchKey, boolean protection) {
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_shopcenter_productinfo";
        jumpModel.contentValue = String.valueOf(contentValue);
        // Example: type 2, searchKey "bag" and protection true give inventoryType 3, searchKey
        // "bag" and protectionType 2; any other type, an empty key and false add nothing, leaving
        // "{}".
        JSONObject otherValue = new JSONObject();
        if (type == 2) {
            otherValue.put("inventoryType", 3);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            otherValue.put("searchKey", searchKey);
        }
        if (protection) {
            otherValue.put("protectionType", 2);
        }
        jumpModel.otherValue = otherValue.toJSONString();
        ActivityJumpService activityJumpService = (ActivityJumpService) ARouter.getInstance().build("/app_service/IActivityJumpManagerService").navigation();
        // The null check skips the jump when navigation yields no service.
        if (activityJumpService != null) {
            activityJumpService.jump(activity, jumpModel);
        }
    }
}
