/*
 * Shows and edits the title, description text and description images of one upload item. initView
 * must run first: it binds the views and registers for EventBus events, and setEditItem uses those
 * views. setEditItem fills the title, reveals the length tips and copies the item's image URLs.
 * edit opens an editor screen through ARouter for the tapped row. The two event handlers take back
 * the edited text or the new image list and write it into editItem or descImgUrls. buildBaseInfo
 * returns only the image list, and onDestroy unregisters from the bus.
 */
package com.draletia.vvic.activity.upload;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.BaseInfoEditEvent;
import com.lorlavik.module.base.eventbus.DescImgsEvent;
import com.lorlavik.module.upload.entity.KsUploadBaseInfo;
import com.lorlavik.module.upload.entity.KsUploadEditInfoEntity;
import com.draletia.vvic.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class KsUploadBaseInfoFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_title_tips)
    TextView mTitleTipsTv;
    @Bind(R.id.tv_desc_tips)
    TextView mDescTipsTv;

    /**
     * Holds the object passed to setEditItem, not a copy, so title and description edits written
     * here by the event handler are visible to whoever passed it.
     */
    private KsUploadEditInfoEntity.Item editItem;
    private LinearLayout rootLayout;
    /**
     * Starts empty; setEditItem appends to it, while a DescImgsEvent replaces the field with the
     * event's own list.
     */
    private List<String> descImgUrls=new ArrayList<>();

    public static KsUploadBaseInfoFragment newInstance() {
        return new KsUploadBaseInfoFragment();
    }

    /**
     * Appends a full-width blank view of the given height in pixels; rootLayout is set only in
     * initView, so this must be called after it.
     */
    public void addSpacer(int height) {
        View spacerView = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        spacerView.setLayoutParams(lp);
        rootLayout.addView(spacerView);
    }

    /**
     * The result holds the list instance current at call time. A later DescImgsEvent points the
     * field at a new list, which an earlier result does not see.
     */
    public KsUploadBaseInfo buildBaseInfo() {

        KsUploadBaseInfo baseInfo = new KsUploadBaseInfo();
        baseInfo.descImgUrlList = descImgUrls;

        return baseInfo;
    }

    /**
     * A null item is ignored and leaves the previous state and views untouched.
     */
    public void setEditItem(KsUploadEditInfoEntity.Item editItem) {
        if (editItem == null) {
            return;
        }
        this.editItem = editItem;
        mTitleTv.setText(this.editItem.title);
        // A 16-character title shows the tip; a title of 15 or fewer characters leaves the tip as
        // the layout set it, since nothing here hides it.
        if (this.editItem.title.length() > 15) {
            mTitleTipsTv.setVisibility(View.VISIBLE);
        }
        // A null or empty description skips the check; 301 characters or more shows the tip.
        if (!TextUtils.isEmpty(this.editItem.desc_text) && this.editItem.desc_text.length() > 300) {
            mDescTipsTv.setVisibility(View.VISIBLE);
        }
        if (EmptyCheckUtils.isListNotEmpty(editItem.desc_imgs)) {
            // addAll appends, so a second setEditItem with images keeps the first item's URLs as
            // well.
            descImgUrls.addAll(editItem.desc_imgs);
        }
    }

    @OnClick({R.id.rl_edit_title, R.id.rl_edit_desc, R.id.rl_edit_desc_imgs})
    public void edit(View view) {
        // The mType values sent here match the event handler, which reads BaseInfoEditEvent type 1
        // as the title and type 2 as the description.
        switch (view.getId()) {
            case R.id.rl_edit_title:
                String title = mTitleTv.getText().toString();
                ARouter.getInstance().build("/upload/KsUploadBaseInfoEditActivity")
                        .withInt("mType", 1)
                        .withString("mContent", title)
                        .navigation();
                MinerixTracking.trackClick(context, "title_edit", null);
                break;
            case R.id.rl_edit_desc:
                ARouter.getInstance().build("/upload/KsUploadBaseInfoEditActivity")
                        .withInt("mType", 2)
                        .withString("mContent", editItem.desc_text)
                        .navigation();
                MinerixTracking.trackClick(context, "business_code", null);
                break;
            case R.id.rl_edit_desc_imgs:
                // With no image sources the tap does nothing. Otherwise the editor gets the
                // current URLs as JSON, an 800x800 crop and a 20-image limit. The DescImgsEvent
                // handler accepts only type 2, matching the mType sent here.
                if (!TextUtils.isEmpty(editItem.allImgSources)) {

                    ARouter.getInstance().build("/app/KsUploadImgEditActivity")
                            .withInt("mType", 2)
                            .withInt("mCropImgWidth", 800)
                            .withInt("mCropImgHeight", 800)
                            .withInt("mMaxImgsCount", 20)
                            .withString("mUrlListJson", JsonUtils.toJson2(descImgUrls))
                            .withString("mAllImgSources", editItem.allImgSources)

                            .navigation();

                }
                break;
        }
    }

    @Override
    public void initView() {
        // Views are bound before rootView is cast, and rootView must be a LinearLayout or the cast
        // throws ClassCastException.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        rootLayout = (LinearLayout) rootView;

    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in initView, so no event reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(final BaseInfoEditEvent editEvent) {

        if (editEvent != null) {

            // Type 1 updates the title text and hides its tip; type 2 stores only desc_text, since
            // no view shows it; other types are ignored. Both cases need editItem set by
            // setEditItem.
            switch (editEvent.type) {
                case 1:
                    this.editItem.title = editEvent.content;
                    mTitleTv.setText(editItem.title);
                    mTitleTipsTv.setVisibility(View.GONE);
                    break;
                case 2:
                    editItem.desc_text = editEvent.content;
                    mDescTipsTv.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ks_upload_edit_base_info_layout;
    }

    @Override
    public void initData() {

    }

    @Subscribe
    public void onEventMainThread(final DescImgsEvent descEvent) {
        // The event's list replaces descImgUrls outright rather than being merged into it.
        if (descEvent != null&&descEvent.type== 2){
            descImgUrls=descEvent.imgUrls;
        }
    }
}
