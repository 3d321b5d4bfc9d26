/*
 * Lets the user pan and zoom an image inside a square crop frame, then sends the zoom, a scale
 * factor and the image's top-left offset in a crop request and passes the returned file name back.
 * initView inflates and binds the layout. initData reads the intent extras, sizes the frame and
 * has UCropHelper load the image. confirm turns the gesture view's current state into strings for
 * uploadCrop, whose success callback posts two EventBus events and closes the screen. maxSizeX and
 * maxSizeY feed the hint text, the frame math and the request.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.gesture.GestureCropImageView;
import com.lorlavik.lib.common.gesture.UCropView;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.UploadImgSelectorCloseEvent;
import com.lorlavik.module.base.eventbus.EventStringCounts;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UCropHelper;
import com.draletia.vvic.entity.CropImgEntity;
import com.draletia.vvic.mvp.presenter.CropImagePresenter;

import app.constants.ScreenMetrics;

import toast.ToastUtils;

import de.greenrobot.event.EventBus;

public class TbUploadCropImgActivity extends AppModuleActivity {
    /**
     * 要裁剪的图片
     */
    public static final String EXTRA_CROP_IMG_URL = "tb.upload.crop.img.url";
    /**
     * 主图更换位置
     */
    public static final String EXTRA_MAIN_IMG_CHANG_POSITION = "tb.upload.main.img.chang.position";
    /**
     * 是否显示裁剪描述
     */
    public static final String EXTRA_IS_SHOW_CROP_DESC = "tb.upload.is.show.crop.desc";
    public static final String EXTRA_IS_SHOW_IMG_DESC = "tb.upload.is.show.img.desc";

    /**
     * 要传递的cropType
     */
    public static final String EXTRA_KS_UPLOAD_CROP_TYPE = "ks.upload.crop.type";

    @Bind(R.id.tv_crop_desc)
    TextView mCropDescTv;
    @Bind(R.id.tv_desc1)
    TextView mDesc1Tv;
    @Bind(R.id.tv_desc2)
    TextView mDesc2Tv;
    @Bind(R.id.ucv)
    UCropView mUCropView;
    @Bind(R.id.fl_crop)
    FrameLayout mCropLayout;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_img_desc_title)
    TextView mImgDescTitleTv;

    private UCropHelper cropHelper;
    /**
     * Target output size in pixels, read in initData with a default of 800 each. It drives the
     * hint text, the crop multiple, the padding math and the cropWidth and cropHeight request
     * fields.
     */
    private int maxSizeX;
    private int maxSizeY;


    private String imageUrl;
    /**
     * Both are passed back unchanged in the success event, as start and end, together with the new
     * file name.
     */
    private int mainImgPosition;
    private int cropType;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("裁剪图片");
        return 1;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        cropHelper = new UCropHelper(this, mUCropView);

        cropType = intent.getIntExtra(EXTRA_KS_UPLOAD_CROP_TYPE, 0);

        //裁剪时转换为目标size
        maxSizeX = intent.getIntExtra("com.lorlavik.lib.common.gesture.MaxSizeX", 800);
        maxSizeY = intent.getIntExtra("com.lorlavik.lib.common.gesture.MaxSizeY", 800);
        imageUrl = intent.getStringExtra(EXTRA_CROP_IMG_URL);

        mainImgPosition = intent.getIntExtra(EXTRA_MAIN_IMG_CHANG_POSITION, 0);

        boolean isShowCropDesc = intent.getBooleanExtra(EXTRA_IS_SHOW_CROP_DESC, true);
        boolean isShowImgDesc = intent.getBooleanExtra(EXTRA_IS_SHOW_IMG_DESC, true);

        if (isShowCropDesc) {
            // Shows the target size in red, for example 800*800px with the default extras.
            String cd = "通过缩放进行图片裁切，裁图后尺寸：<font color='#FF0000'>" + maxSizeX + "*" + maxSizeY + "px</font>；";
            mCropDescTv.setText(Html.fromHtml(cd));
        }

        if (isShowImgDesc) {
            mImgDescTitleTv.setVisibility(View.VISIBLE);
            // Only an exactly square target shows both tips: 800x800 gives a ratio of 1, while
            // 750x1000 gives 1.333 and keeps only the portrait tip. A zero maxSizeX makes the
            // ratio infinite or NaN, which also falls to the else branch.
            if (((float) maxSizeY / maxSizeX) == 1) {
                String text1 = "1.<font color='#FF0000'>" + maxSizeX + "*" + maxSizeY + "px</font>以上图片上传后宝贝详情页自动提供放大镜功能；";
                mDesc1Tv.setText(Html.fromHtml(text1));

                String text2 = "2.<font color='#FF0000'>图5</font>上传商品<font color='#FF0000'>白底图</font>可增加手淘首页曝光机会；";
                mDesc2Tv.setText(Html.fromHtml(text2));
            } else {
                mDesc2Tv.setVisibility(View.GONE);
                String text1 = "传<font color='#FF0000'>竖图</font>，有利于在淘宝搜索列表、市场活动等页面的竖图模式正常展示宝贝！";
                mDesc1Tv.setText(Html.fromHtml(text1));
            }
        } else {
            mImgDescTitleTv.setVisibility(View.GONE);
        }

        // Makes the frame a square as wide as the screen; confirm relies on this when it measures
        // both axes' offsets from screenWidth.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mCropLayout.getLayoutParams();
        lp.width = ScreenMetrics.screenWidth;
        lp.height = ScreenMetrics.screenWidth;
        mCropLayout.setLayoutParams(lp);

        // The crop view is set up after the frame has its size and before the image from the
        // intent is loaded into it.
        cropHelper.setupCropView();

        //设置图片地址
        cropHelper.loadImage(intent, mVVICStateView);
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {

        // Checked first, so no coordinates are computed and no request is built while offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        //获取用户操作的缩放
        GestureCropImageView gestureCropImageView = mUCropView.getCropImageView();
        // Current zoom of the image as a string with three decimals, such as 1.250.
        String userScale = NumberFormatUtils.formatFloatWithPattern(gestureCropImageView.getCurrentScale(), "#0.000");

        final float cropPadding = getResources().getDimension(R.dimen.lib_common_ucrop_padding_crop_frame);

        //算出裁剪框尺寸，裁剪框有padding，所以倍率的参考尺寸要减掉
        float cropFrameSize = ScreenMetrics.screenWidth - cropPadding * 2;
        // Ratio of the output's longer side to the padded frame. With a screen width of 1080 and
        // padding of 32 the frame is 1016: 800x800 gives 800/1016 = 0.787, and 750x1000 uses
        // 1000/1016 = 0.984.
        String cropMultiple = NumberFormatUtils.formatFloatWithPattern(maxSizeY > maxSizeX ? (maxSizeY / cropFrameSize) : (maxSizeX / cropFrameSize), "#0.000");

        //裁剪起点X
        String cropStartX = "0";
        //裁剪起点Y
        String cropStartY = "0";

        //算出用户操作后图片的bounds
        float[] originalPoint = gestureCropImageView.getCurrentImageCorners();

        // The corner array starts with the top-left x and y; with fewer than two values the start
        // stays at 0,0.
        if (originalPoint.length >= 2) {

            float left = originalPoint[0];
            float top = originalPoint[1];

            //左右padding
            float leftPadding = cropPadding;
            //上下padding
            float topPadding = cropPadding;

            // The crop window fills the padded width on the longer axis and is centred on the
            // shorter one, so only the shorter axis gets extra padding. For 750x1000: realWidth =
            // 1016*750/1000 = 762, leftPadding = (1080-762)/2 = 159, and topPadding stays 32.
            if (maxSizeX >= maxSizeY) {
                float realPaddingVal = ScreenMetrics.screenWidth - (cropPadding * 2);
                float realHeight = realPaddingVal * maxSizeY / maxSizeX;
                topPadding = (ScreenMetrics.screenWidth - realHeight) / 2f;
            } else if (maxSizeY > maxSizeX) {
                float realPaddingVal = ScreenMetrics.screenWidth - (cropPadding * 2);
                float realWidth = realPaddingVal * maxSizeX / maxSizeY;
                leftPadding = (ScreenMetrics.screenWidth - realWidth) / 2f;
            }

            // Subtracting the padding gives the image's top-left relative to the crop window in
            // screen pixels. The value is negative when the image starts left of or above the
            // window, and it is rounded below.
            left = left - leftPadding;

            top = top - topPadding;

            cropStartX = String.valueOf(Math.round(left));
            cropStartY = String.valueOf(Math.round(top));
        }

        String cropHeight = String.valueOf(maxSizeY);
        String cropWidth = String.valueOf(maxSizeX);

        // The url is checked only after the math; an empty url closes the screen instead of
        // sending anything.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show("图片地址错误，请重新选择！");
            finish();
            return;
        }

        uploadCrop(userScale, cropMultiple, cropStartX, cropStartY, cropHeight, cropWidth, imageUrl);
    }

    private void uploadCrop(String userScale, String cropMultiple, String cropStartX, String cropStartY, String cropHeight, String cropWidth, String imageUrl) {
        // A new presenter is created for each tap and submits at once; its callbacks capture this
        // activity.
        new CropImagePresenter(this, new ResultCallback<CropImgEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(CropImgEntity cropImgEntity) {

                // A response without a file name counts as a failure, and the screen stays open
                // for another try.
                if (cropImgEntity == null || TextUtils.isEmpty(cropImgEntity.filename)) {
                    ToastUtils.show("裁剪图片失败，请重新裁剪！");
                    return;
                }

                // The event carries the new file name, the main image position and the crop type.
                EventStringCounts data = new EventStringCounts();
                data.name = cropImgEntity.filename;
                data.start = mainImgPosition;
                data.end = cropType;

                EventBus.getDefault().post(data);
                // Posted after the result event, so the two reach subscribers in that order before
                // the screen closes.
                EventBus.getDefault().post(new UploadImgSelectorCloseEvent());
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                TbUploadCropImgActivity.this.showLoading(getString(R.string.loading_dialog_crop), false);
            }
        }).submitCropImage(userScale, cropMultiple, cropStartX, cropStartY, cropHeight, cropWidth, imageUrl);
    }

    @Override
    protected void initView() {
        // initData reads these bound fields, so binding must happen before it runs.
        setContentView(R.layout.activity_tb_upload_crop_img);
        ButterKnife.bind(this);
    }
}
