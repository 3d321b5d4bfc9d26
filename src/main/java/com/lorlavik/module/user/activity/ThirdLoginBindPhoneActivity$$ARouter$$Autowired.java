/*
 * Copies launch-intent extras into the fields of the ThirdLoginBindPhoneActivity passed to inject,
 * which casts target and so fails for any other type.
 */
package com.lorlavik.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**加载智能注入工具类**/
public class ThirdLoginBindPhoneActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		ThirdLoginBindPhoneActivity substitute = (ThirdLoginBindPhoneActivity)target;
		// An absent mType extra keeps the field's current value, since that value is passed as the
		// default.
		substitute.bindType = substitute.getIntent().getIntExtra("mType", substitute.bindType);

		// String extras have no default: each absent key sets its field to null, overwriting any
		// earlier value.
		substitute.appId = substitute.getIntent().getStringExtra("mAppId");

		substitute.openId = substitute.getIntent().getStringExtra("mOpenId");

		substitute.unionId = substitute.getIntent().getStringExtra("mUnionId");

		substitute.nickName = substitute.getIntent().getStringExtra("mNickName");

		substitute.avatarUrl = substitute.getIntent().getStringExtra("mAvatarUrl");

		substitute.account = substitute.getIntent().getStringExtra("mAccount");
	}
}
