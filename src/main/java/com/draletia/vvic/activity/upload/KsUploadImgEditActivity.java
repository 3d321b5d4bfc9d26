/*
 * Lets the user review an ordered list of image URLs, add new ones up to a limit, replace or
 * delete entries, and hand the final list back. Launch extras fill the autowired fields. initData
 * parses urlListJson into imgList and binds it to the adapter, and adapter callbacks then change
 * imgList in place. Adding or replacing an image goes through KsUploadImgSelectorActivity and
 * returns as an EventStringCounts event, while an ImageUrlEvent opens the crop screen. updatePos
 * is shared by these paths: -1 means the next image is appended, and any other value names the row
 * to replace.
 */
package com.draletia.vvic.activity.upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ImageUrlEvent;
import com.lorlavik.module.base.eventbus.UploadImgListEvent;
import com.lorlavik.module.base.eventbus.EventStringCounts;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TbUploadCropImgActivity;
import com.draletia.vvic.adapter.UploadImageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import hash.HashUtil;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/KsUploadImgEditActivity")
public class KsUploadImgEditActivity extends AppModuleActivity {
    public static final int MAX_IMG_COUNT = 9;
    public static final int MAX_DESC_LENGTH = 20;
    public static final int TYPE_MAIN_IMG = 1;
    public static final int TYPE_DETAIL_IMG = 2;

    public static final int CROP_WIDTH = 800;
    public static final int CROP_HEIGHT = 800;

    /**
     * Set from the "mType" extra, compared with TYPE_MAIN_IMG and TYPE_DETAIL_IMG for the title,
     * and copied into the saved event's type.
     */
    @Autowired
    int pageType;
    @Autowired
    int cropImgWidth;
    @Autowired
    int cropImgHeight;
    /**
     * Cap on imgList size used by refreshAddButton; if the extra is absent it stays 0, and since
     * every size is >= 0 the add button is then always disabled.
     */
    @Autowired
    int maxImgsCount;
    /**
     * JSON array of image URL strings that seeds imgList.
     */
    @Autowired
    String urlListJson;
    /**
     * Comma-joined source URLs forwarded to the selector; when empty, row edits are ignored.
     */
    @Autowired
    String allImgSources;

    private UploadImageAdapter imgAdapter;
    /**
     * Passed to the adapter and changed in place by the delete, add and replace paths, each of
     * which then notifies the adapter.
     */
    private List<String> imgList = new ArrayList<>();

    private RecyclerView recyclerView;
    private TitleBar titleBar;
    private TextView addBtn;

    /**
     * -1 for an append, otherwise the index of the row being replaced; read when an ImageUrlEvent
     * arrives.
     */
    private int updatePos;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ks_upload_edit_img);
        // Fills the autowired fields from the launch extras; the title, the limit, the parsed list
        // and the selector launches all read them afterwards.
        ARouter.getInstance().inject(this);

        recyclerView = (RecyclerView) findView(R.id.rv);
        titleBar = (TitleBar) findView(R.id.title_bar);

        addBtn = (TextView) findView(R.id.tv_add);
        addBtn.setOnClickListener(this::onAddClick);
    }

    private void openImgSelector() {
        // Opens the selector in add mode without mUpdatePos, so the selector's updatePos stays 0,
        // which the add branch here never reads.
        ARouter.getInstance()
                .build("/app/KsUploadImgSelectorActivity")
                .withInt("mType", KsUploadImgSelectorActivity.TYPE_ADD)
                .withInt("mCropImgWidth", cropImgWidth)
                .withInt("mCropImgHeight", cropImgHeight)
                .withString("mAllImgSources", allImgSources)
                .navigation();
    }

    private void onAddClick(View v){
        // -1: a new image is added instead of replacing an existing one
        updatePos = -1;
        UploadImageSelectDialog.showImageSelectDialog(this, this::openImgSelector);
    }

    @Override
    protected int initTitleBar() {
        // Any other pageType leaves the centre title unset while the save item is still added.
        if (pageType == TYPE_MAIN_IMG) {
            titleBar.setCenterTextViewContent("修改主图");
        } else if (pageType == TYPE_DETAIL_IMG) {
            titleBar.setCenterTextViewContent("商品详情图");
        }
        titleBar.setRightItemsDefault("保存");
        titleBar.setRightLayoutListener(this::onSaveClick);
        return 1;
    }

    private void onSaveClick(View v) {
        saveImgList();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        // When the JSON yields null or an empty list, imgList stays empty and the user starts with
        // no images.
        List<String> tempList = JsonUtils.parseJsonList(urlListJson, String.class);
        if (tempList != null && tempList.size() > 0) {
            imgList.addAll(tempList);
        }
        // Runs before the adapter exists so the add button already matches the initial count, e.g.
        // 9 seeded URLs with maxImgsCount 9 disable it.
        refreshAddButton();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        imgAdapter = new UploadImageAdapter(this, imgList);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setListener(new UploadImageAdapter.OnImageActionListener() {
            @Override
            public void onDelete(int pos) {
                // Removing the last row triggers a full refresh. Otherwise the removed row is
                // animated out and rows from pos onward are rebound, e.g. deleting index 1 of 4
                // leaves 3 rows and rebinds from index 1 with a count of 3.
                if (pos == imgList.size() - 1) {
                    imgList.remove(pos);
                    imgAdapter.notifyDataSetChanged();
                }else{
                    imgList.remove(pos);
                    imgAdapter.notifyItemRemoved(pos);
                    imgAdapter.notifyItemRangeChanged(pos, imgList.size());
                }
                refreshAddButton();
            }

            @Override
            public void onEdit(int pos) {
                // Edits need selector sources; with none, the tap does nothing and updatePos is
                // left unchanged.
                if (TextUtils.isEmpty(allImgSources)){
                    return;
                }
                // Stored before the dialog opens so that a later ImageUrlEvent knows which row it
                // replaces.
                updatePos = pos;
                UploadImageSelectDialog.showImageSelectDialog(KsUploadImgEditActivity.this, () -> openSelector(pos));
            }

            @Override
            public void onUp(int fromPosition, int toPosition) {
            }

            @Override
            public void onDown(int fromPosition, int toPosition) {
            }

            // Same launch as openImgSelector but in update mode with the row index, which comes
            // back as the event's start.
            private void openSelector(int pos){
                ARouter.getInstance()
                        .build("/app/KsUploadImgSelectorActivity")
                        .withInt("mType", KsUploadImgSelectorActivity.TYPE_UPDATE)
                        .withInt("mUpdatePos", pos)
                        .withInt("mCropImgWidth", cropImgWidth)
                        .withInt("mCropImgHeight", cropImgHeight)
                        .withString("mAllImgSources", allImgSources)
                        .navigation();
            }
        });
    }

    private void refreshAddButton() {
        // Once the count reaches the limit, the button turns grey and stops taking clicks; e.g.
        // with a limit of 9, nine images disable it and deleting one re-enables it.
        if (imgList.size() >= maxImgsCount) {
            addBtn.setClickable(false);
            addBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.lib_ui_color_button_border));
        }else{
            addBtn.setClickable(true);
            addBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.return_request_submit_btn_enable));
        }
    }

    private void saveImgList(){
        // Saving an empty list is refused with a toast and the screen stays open.
        if (imgList.size() <= 0) {
            ToastUtils.show("至少添加一张图片");
            return;
        }
        UploadImgListEvent event = new UploadImgListEvent();
        // The event carries the imgList reference itself, and finish follows right after posting.
        event.imgUrls = imgList;
        event.type = pageType;
        EventBus.getDefault().post(event);

        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregisters to match the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ImageUrlEvent event) {
        // Events with no URL are ignored; cropping only starts after the storage permission
        // request succeeds.
        if (event != null && !TextUtils.isEmpty(event.url)) {
            PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(KsUploadImgEditActivity.this, TbUploadCropImgActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tb.upload.crop.img.url", event.url);
                    // The replace position is added only when a row is being replaced; appends
                    // send no position.
                    if (updatePos >= 0) {
                        bundle.putInt("tb.upload.main.img.chang.position", updatePos);
                    }

                    bundle.putParcelable("com.lorlavik.lib.common.gesture.InputUri", Uri.parse(event.url));
                    // The output name hashes the URL plus the current time, so cropping the same
                    // URL twice feeds the hash different inputs; the file goes in the upload
                    // directory.
                    String filename = HashUtil.hash(event.url + System.currentTimeMillis()) + ".png";
                    File cacheDir =  StorageUtils.getUploadDir(KsUploadImgEditActivity.this);
                    bundle.putParcelable("com.lorlavik.lib.common.gesture.OutputUri", Uri.fromFile(new File(cacheDir, filename)));
                    // Width and height serve as both the aspect ratio and the max size values,
                    // e.g. 800 by 800 gives a 1:1 ratio.
                    bundle.putFloat("com.lorlavik.lib.common.gesture.AspectRatioX", cropImgWidth);
                    bundle.putFloat("com.lorlavik.lib.common.gesture.AspectRatioY", cropImgHeight);
                    bundle.putInt("com.lorlavik.lib.common.gesture.MaxSizeX", cropImgWidth);
                    bundle.putInt("com.lorlavik.lib.common.gesture.MaxSizeY", cropImgHeight);
                    bundle.putBoolean("com.lorlavik.lib.common.gesture.ShowCropGrid", false);
                    bundle.putBoolean("tb.upload.is.show.img.desc", false);
                    // The crop type here follows updatePos, not pageType: a replacement sends
                    // TYPE_DETAIL_IMG and an append sends TYPE_MAIN_IMG.
                    if (updatePos >= 0) {
                        bundle.putInt("ks.upload.crop.type", TYPE_DETAIL_IMG);
                    } else {
                        bundle.putInt("ks.upload.crop.type", TYPE_MAIN_IMG);
                    }

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });
        }
    }


    @Subscribe
    public void onEventMainThread(EventStringCounts event) {
        if (event != null) {
            // end carries the selector's mode and start its row index; TYPE_ADD appends, and any
            // other mode overwrites imgList at start.
            if (event.end == KsUploadImgSelectorActivity.TYPE_ADD) {
                // Scrolls to the size before the add, which is the index the new row gets.
                recyclerView.scrollToPosition(imgList.size());
                imgList.add(event.name);
                imgAdapter.notifyItemInserted(imgList.size() - 1);
                // Rebinds every row before the new one, e.g. going from 3 to 4 images inserts
                // index 3 and refreshes indexes 0 to 2.
                imgAdapter.notifyItemRangeChanged(0, imgList.size() - 1);
                refreshAddButton();
            } else {
                // A replacement keeps the count unchanged, so the add button needs no refresh;
                // List.set throws IndexOutOfBoundsException if start is outside the list.
                imgList.set(event.start, event.name);
                imgAdapter.notifyDataSetChanged();
            }
        }
    }
}
