/*
 * Lets the user choose and extend the color options of an upload item, each with an optional
 * image. initView injects the routed extras, and only then can initData parse colorJson into
 * colorList and hand it to a RecyclerView adapter. The adapter's check, pick-image and reset-image
 * actions act on rows by position. Picking an image opens a selector screen. An ImageUrlEvent then
 * starts the crop screen for changePosition, and an EventStringCounts event sets the image URL of
 * a row. Saving posts the whole list as JSON in a ColorSizeSelectEvent and closes the screen.
 */
package com.draletia.vvic.activity.upload;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ColorSizeSelectEvent;
import com.lorlavik.module.base.eventbus.ImageUrlEvent;
import com.lorlavik.module.base.eventbus.EventStringCounts;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TbUploadCropImgActivity;
import com.draletia.vvic.adapter.TbUploadColorAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadColorSizeEntity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import hash.HashUtil;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择颜色分类
 */
@Route(path = "/app/KsUploadColorActivity")
public class KsUploadColorActivity extends AppModuleActivity {

    /**
     * Passed on unchanged as the ColorSizeSelectEvent type and as the crop screen's type.
     */
    @Autowired
    int cropType;
    /**
     * JSON array of TbUploadColorSizeEntity from the caller; parsed once in initData.
     */
    @Autowired
    String colorJson;
    /**
     * Forwarded unchanged to the image selector screen.
     */
    @Autowired
    String allImgSources;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_size)
    RecyclerView mSizeRecyclerView;
    @Bind(R.id.tv_info)
    TextView mInfoTv;
    @Bind(R.id.tv_new_info)
    TextView mNewInfoTv;

    private Dialog addColorDialog;
    private Dialog noticeDialog;

    private TbUploadColorAdapter colorAdapter;

    /**
     * Row whose image is being picked. onSelectImgClick sets it, and the ImageUrlEvent handler
     * reads it so the crop targets that row; it stays 0 until a row is picked.
     */
    private int changePosition;
    /**
     * Replaced in initData by the parsed list, which goes to the adapter. Later code changes items
     * in place or appends, then notifies the adapter.
     */
    private List<TbUploadColorSizeEntity> colorList = new ArrayList<>();
    /**
     * Sent both as the crop aspect ratio, 500:500 or square, and as the maximum crop size.
     */
    int cropWidth = 500;
    int cropHeight = 500;


    /**
     * The reference is cleared after dismissing, so the next showAddColorDialog builds a fresh
     * dialog.
     */
    private void dismissAddDialog() {

        if (addColorDialog != null && addColorDialog.isShowing()) {

            addColorDialog.dismiss();
            addColorDialog = null;
        }
    }

    /**
     * Counts checked rows on each call by scanning the whole list; both the 20-color limit and the
     * keep-one rule use it.
     */
    private int countChecked() {


        int checkCount = 0;
        for (TbUploadColorSizeEntity item : colorList) {
            if (item.isCheck) {
                checkCount++;
            }
        }

        return checkCount;
    }

    private void onSaveClick(View v) {

        saveAndFinish();
    }

    /**
     * Sets the centre title and a right-side save action that calls saveAndFinish.
     */
    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("颜色分类");
        mTitleBar.setRightItemsDefault("保存");
        mTitleBar.setRightLayoutListener(v -> onSaveClick(v));
        return 1;
    }

    @OnClick(R.id.rl_add)
    public void add() {

        showAddColorDialog();
    }

    /**
     * Input that is empty after trimming does nothing and leaves the dialog open.
     */
    private void onAddColorConfirm(EditText et, View v) {

        String colorName = et.getText().toString().trim();
        if (TextUtils.isEmpty(colorName)) {
            return;
        }

        // Names are compared with String.equals on trimmed input, so the match is case-sensitive;
        // a duplicate shows a toast and keeps the dialog open.
        for (TbUploadColorSizeEntity item : colorList) {
            if (colorName.equals(item.data)) {

                ToastUtils.show("添加失败，该颜色已添加");

                return;
            }
        }

        // The dialog closes before the limit check, so a refused add still closes it.
        dismissAddDialog();
        int checkCount = countChecked();
        // Adding is refused once 20 colors are checked. The new color is added already checked.
        if (checkCount >= 20) {
            ToastUtils.show("添加失败，颜色数量超出限制");
            return;
        }
        TbUploadColorSizeEntity item = new TbUploadColorSizeEntity();
        item.isCheck = true;
        // id -1 with isValidId false marks a color added on this screen rather than one received
        // in colorJson.
        item.id = "-1";
        item.isValidId = false;
        item.data = colorName;
        colorList.add(item);
        colorAdapter.notifyDataSetChanged();
    }

    private void showAddColorDialog() {

        // A dialog that is already showing is reused; otherwise a new one is built.
        if (addColorDialog == null || !addColorDialog.isShowing()) {

            ScreenWidthDialog tmpDialog = new ScreenWidthDialog();
            addColorDialog = tmpDialog.createDialog(this, R.style.confirm_dialog_white,
                    R.layout.tb_upload_add_color_size_dialog_layout, true, false);

        }

        TextView tvTitle = (TextView) addColorDialog.findViewById(R.id.tv_title);
        EditText inputEt = (EditText) addColorDialog.findViewById(R.id.et_input);
        Button confirmBtn = (Button) addColorDialog.findViewById(R.id.btn_confirm);

        tvTitle.setText("新增颜色");
        inputEt.setHint("输入颜色名称");

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int startTextIdx, int replacedCount, int newCount) {

            }

            @Override
            public void onTextChanged(CharSequence s, int startTextIdx, int removedCount, int addedCount) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only text still enables confirm; onAddColorConfirm then trims it to
                // empty and ignores it.
                confirmBtn.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
        confirmBtn.setOnClickListener(v -> onAddColorConfirm(inputEt, v));


    }

    /**
     * Nothing new is built while a notice is already showing.
     */
    private void showKeepOneColorDialog(){


        if (noticeDialog == null || !noticeDialog.isShowing()) {

            DialogFactory dialogFactory = new DialogFactory();
            noticeDialog = dialogFactory.createConfirmDialog(this,
                    "颜色必须保留一个",
                    "",
                    "知道了",
                    new DialogActionListener() {
                        @Override
                        public void onConfirm() {

                            // Clearing the reference lets the next showKeepOneColorDialog build a
                            // new dialog.
                            if (noticeDialog != null && noticeDialog.isShowing()) {

                                noticeDialog.dismiss();
                                noticeDialog = null;
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }


    /**
     * Checked and unchecked colors are all serialized, so the receiver must read isCheck; finish
     * runs right after posting.
     */
    private void saveAndFinish() {

        ColorSizeSelectEvent colorEvent = new ColorSizeSelectEvent();
        colorEvent.type = cropType;
        colorEvent.json = JsonUtils.toJson2(colorList);
        EventBus.getDefault().post(colorEvent);
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tb_upload_color);
        // Reads the extras and must run before initData parses colorJson.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mInfoTv.setText("颜色分类");
        mNewInfoTv.setText("新增颜色");
        // colorJson must already be set by the injection in initView.
        colorList = JsonUtils.parseJsonList(colorJson, TbUploadColorSizeEntity.class);

        mSizeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        colorAdapter = new TbUploadColorAdapter(this, colorList);
        mSizeRecyclerView.setAdapter(colorAdapter);
        colorAdapter.notifyDataSetChanged();

        colorAdapter.setOnItemClickListener(new TbUploadColorAdapter.OnColorActionListener() {
            @Override
            public void onCheckClick(int position) {

                // With 1 checked row, tapping it shows the keep-one notice and leaves it checked.
                // With 20 checked, tapping an unchecked row shows a toast instead. The row is
                // refreshed with the "check" payload in every case.
                int checkCount = countChecked();
                if (colorList.get(position).isCheck) {
                    if (checkCount == 1) {
                        showKeepOneColorDialog();
                    } else {
                        colorList.get(position).isCheck = false;
                    }
                } else {
                    if (checkCount >= 20) {
                        ToastUtils.show("最多只能选择20个颜色");
                    } else {
                        colorList.get(position).isCheck = true;
                    }

                }
                colorAdapter.notifyItemChanged(position, "check");
            }

            @Override
            public void onSelectImgClick(int position) {

                changePosition = position;
                // The dialog's callback opens the selector for this same row.
                UploadImageSelectDialog.showImageSelectDialog(KsUploadColorActivity.this, () -> launchImgSelector(position));
            }

            @Override
            public void onResetImgClick(int position) {

                // An empty string marks the row as having no image.
                colorList.get(position).imgUrl = "";
                colorAdapter.notifyItemChanged(position);
            }
            private void launchImgSelector(int position) {

                // mUpdatePos carries the row index to the selector, together with the 500x500 crop
                // size and the image sources.
                ARouter.getInstance().build("/app/KsUploadImgSelectorActivity")
                        .withInt("mType", 2)
                        .withInt("mUpdatePos", position)
                        .withInt("mCropImgWidth", cropWidth)
                        .withInt("mCropImgHeight", cropHeight)
                        .withString("mAllImgSources", allImgSources)
                        .navigation();
            }
        });


    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(final EventStringCounts event) {

        if (event != null) {

            // event.start is used as the row index and event.name as the new image URL.
            TbUploadColorSizeEntity item = colorList.get(event.start);
            item.imgUrl = event.name;
            colorAdapter.notifyItemChanged(event.start);

        }
    }

    @Subscribe
    public void onEventMainThread(final ImageUrlEvent cropEvent) {

        // Empty URLs are ignored, and the crop screen opens only after storage permission
        // succeeds.
        if (cropEvent != null && !TextUtils.isEmpty(cropEvent.url)) {
            PermissionHelper.requestStoragePermissions(KsUploadColorActivity.this,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onSuccess() {

                            Intent intent = new Intent(KsUploadColorActivity.this, TbUploadCropImgActivity.class);
                            Bundle bd = new Bundle();
                            bd.putString("tb.upload.crop.img.url", cropEvent.url);
                            // The row index is included only when it is non-negative.
                            if (changePosition >= 0) {
                                bd.putInt("tb.upload.main.img.chang.position", changePosition);
                            }
                            Uri inputUri = Uri.parse(cropEvent.url);
                            bd.putParcelable("com.lorlavik.lib.common.gesture.InputUri", inputUri);
                            // Hashing the URL together with the current time gives repeat crops of
                            // the same URL different file names in the upload directory.
                            String outputFileName = HashUtil.md5(cropEvent.url + System.currentTimeMillis()) + ".png";
                            File outDir = StorageUtils.getUploadDir(KsUploadColorActivity.this);
                            File outputFile = new File(outDir, outputFileName);
                            bd.putParcelable("com.lorlavik.lib.common.gesture.OutputUri", Uri.fromFile(outputFile));
                            bd.putFloat("com.lorlavik.lib.common.gesture.AspectRatioX", cropWidth);
                            bd.putFloat("com.lorlavik.lib.common.gesture.AspectRatioY", cropHeight);
                            bd.putInt("com.lorlavik.lib.common.gesture.MaxSizeX", cropWidth);
                            bd.putInt("com.lorlavik.lib.common.gesture.MaxSizeY", cropHeight);
                            bd.putBoolean("com.lorlavik.lib.common.gesture.ShowCropGrid", false);
                            bd.putBoolean("tb.upload.is.show.img.desc", false);
                            // cropType travels to the crop screen alongside the row index.
                            bd.putInt("ks.upload.crop.type", cropType);

                            intent.putExtras(bd);
                            startActivity(intent);
                        }
                    });
        }


    }

}
