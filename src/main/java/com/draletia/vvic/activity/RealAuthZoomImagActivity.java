/*
 * Shows one image full screen, taking its URL or path from the "mZoomImgPath" extra (IMG_PATH_KEY)
 * through ARouter. initView sets the layout, binds mImgIv and injects imgPath, in that order.
 * initData then either finishes at once when imgPath is empty, or loads the image with grey
 * placeholders and puts it into mImgIv once the bitmap is ready. Both a tap on R.id.ll_zoom and
 * the back key go to click(), which finishes the activity.
 */
package com.draletia.vvic.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.ImageRequestBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

@Route(path = "/app/RealAuthZoomImagActivity")
public class RealAuthZoomImagActivity extends AppModuleActivity {
    public static final String IMG_PATH_KEY = "mZoomImgPath";
    @Autowired
    String imgPath;

    @Bind(R.id.iv_img)
    ImageView mImgIv;


    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_real_auth_zoom_img);
        // The layout must be set before binding, or the required iv_img lookup fails.
        ButterKnife.bind(this);
        // imgPath is filled here, so this must run before initData reads it.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // Covers both a missing extra (null) and an empty value, so the loader is never handed an
        // empty path.
        if (TextUtils.isEmpty(this.imgPath)) {
            finish();
            return;
        }
        ImageRequestBuilder builder = ImageLoader.getInstance().loadUrlWithPlaceholders(this, this.imgPath, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp);
        // 位图加载完成后再显示到ImageView
        builder.intoTarget(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Runs the same request again, now with mImgIv as its target, once the first load
                // has delivered the bitmap.
                builder.into(mImgIv);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @OnClick(R.id.ll_zoom)
    public void click() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as a tap on the image, so both simply finish the screen.
        click();
    }
}
