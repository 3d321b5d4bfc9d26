/*
 * Edits the ordered image URLs that the shared edit info keeps as one comma-separated imgs string.
 * initView builds a horizontal strip with an add-image footer over imageUrls, and picking an image
 * shows it in the large view and refreshes the indicator and buttons. initData registers for
 * images picked through the host activity and loads imageUrls from the entity. Confirm joins the
 * list back into imgs, posts an integer event with value 2 and closes the page.
 */
package com.draletia.vvic.activity.tbupload;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.eventbus.EventIntValue;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ImageEditAdapter;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TbUploadImgEditFragment extends TbUploadBaseFragment {
    public static TbUploadImgEditFragment newInstance() {
        return new TbUploadImgEditFragment();
    }

    @Bind(R.id.iv_main_img)
    ImageView mMainImgIv;
    @Bind(R.id.tv_indicator)
    TextView mIndicatorIv;
    @Bind(R.id.prv_images)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.tv_move_left)
    TextView mMoveLeftTv;
    @Bind(R.id.tv_move_right)
    TextView mMoveRightTv;
    @Bind(R.id.tv_replace)
    TextView mReplaceTv;
    @Bind(R.id.tv_delete)
    TextView mDeleteTv;

    /**
     * This list is passed to ImageEditAdapter's constructor and changed in place by the entity
     * load and the picker callback, which then notify wrapperAdapter.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private ImageEditAdapter imageAdapter;

    private HeaderFooterAdapter wrapperAdapter;

    private RecyclerView imageRecyclerView;

    private View addView;

    /**
     * Together with an empty imageUrls, this gates loading from the entity. It is cleared on the
     * first load and set again in submitImages, so deleting every image does not make the next
     * refresh bring the saved images back.
     */
    private boolean needsReload = true;

    /**
     * Example: with 3 images and selectedPosition 2, move-left is enabled and move-right is
     * disabled because 2 < 2 is false. Replace and delete are enabled whenever any image exists.
     */
    private void updateButtonStates() {
        mMoveLeftTv.setEnabled(imageAdapter.selectedPosition > 0);
        mMoveRightTv.setEnabled(imageAdapter.selectedPosition < imageUrls.size() - 1);
        mReplaceTv.setEnabled(EmptyCheckUtils.isListNotEmpty(imageUrls));
        mDeleteTv.setEnabled(EmptyCheckUtils.isListNotEmpty(imageUrls));
    }

    /**
     * Example: ["a","b"] builds "a,b," and the last comma is dropped to give "a,b". An empty list
     * would make deleteCharAt fail at index -1, so submitImages checks for emptiness before
     * calling this.
     */
    private String joinImageUrls() {
        StringBuffer sb = new StringBuffer();
        for (String url : imageUrls) {
            sb.append(url);
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Splitting "a,,b" yields "a", "", "b", and the empty piece is skipped. The add footer is
     * hidden once five images are present. wrapperAdapter is notified even when there is no edit
     * info.
     */
    private void syncImagesFromEntity() {
        if (editInfo != null && !TextUtils.isEmpty(editInfo.schemaItemDto.imgs)) {
            List<String> imgList = Arrays.asList(editInfo.schemaItemDto.imgs.split(","));
            if (EmptyCheckUtils.isListNotEmpty(imgList)) {
                if (imageUrls.size() == 0 && needsReload) {
                    needsReload = false;
                    for (String url : imgList) {
                        if (!TextUtils.isEmpty(url)) {
                            imageUrls.add(url);
                        }
                    }
                }
            }
            addView.setVisibility(imageUrls.size() >= 5 ? View.GONE : View.VISIBLE);
        }

        wrapperAdapter.notifyDataSetChanged();
    }

    private void updateIndicator() {
        // Shows the one-based position over the count. For example, selectedPosition 0 with 3
        // images gives "1/3".
        String sb = imageAdapter.selectedPosition + 1 + "/" + imageUrls.size();
        mIndicatorIv.setText(sb);
        addView.setVisibility(imageUrls.size() >= 5 ? View.GONE : View.VISIBLE);
        updateButtonStates();
    }

    @Override
    protected void refreshData() {
        syncImagesFromEntity();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);

        imageAdapter = new ImageEditAdapter(context, imageUrls);

        imageAdapter.setOnImageSelectListener(new ImageEditAdapter.OnImageSelectListener() {
            @Override
            public void onImageSelected(int position, String url) {
                Glide.with(context).load(url).into(mMainImgIv);
                updateIndicator();
            }
        });

        imageRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        wrapperAdapter = new HeaderFooterAdapter(imageAdapter);
        imageRecyclerView.setAdapter(wrapperAdapter);
        View layoutView = LayoutInflater.from(context).inflate(R.layout.tb_upload_img_edit_add_layout, imageRecyclerView, false);

        addView = layoutView.findViewById(R.id.iv_image_add);

        wrapperAdapter.addFooter(new FooterViewHolder(layoutView));
        imageAdapter.setAdapter(wrapperAdapter);

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host activity for an image with argument 0, while replace passes 1. The
                // initData listener appends when change is 0 and replaces the selected image when
                // it is 1.
                activity.openImageSelect(0);
            }
        });

        updateIndicator();
    }

    @OnClick({R.id.tv_back_left, R.id.tv_move_left, R.id.tv_move_right, R.id.tv_replace, R.id.tv_delete, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_left:
                closePage(0);
                break;
            case R.id.tv_move_left:
                imageAdapter.moveSelectedLeft();
                break;
            case R.id.tv_move_right:
                imageAdapter.moveSelectedRight();
                break;
            case R.id.tv_replace:
                activity.openImageSelect(1);
                break;
            case R.id.tv_delete:
                imageAdapter.removeSelected();
                break;
            case R.id.tv_confirm:
                submitImages();
        }
    }

    private void submitImages() {
        // An empty list is refused with a toast, which also keeps joinImageUrls from running on an
        // empty buffer.
        if (EmptyCheckUtils.isCollectionEmpty(imageUrls)) {
            ToastUtils.show(getString(R.string.str_goods_mian_img_not_null));
            return;
        }
        needsReload = true;
        editInfo.schemaItemDto.imgs = joinImageUrls();

        EventBus.getDefault().post(new EventIntValue(2));
        closePage(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_img_edit;
    }

    @Override
    protected void initData() {
        // For replacement, [a,b,c] with selectedPosition 1 and new url x first becomes [a,x,b,c]
        // and then [a,x,c] once the shifted old entry is removed. Any other change value alters
        // nothing but still notifies.
        activity.setOnImageSelectListener(new TbMainUploadActivity.OnImageSelectListener() {
            @Override
            public void onImageSelected(String url, int change) {
                if (change == 0) {
                    imageUrls.add(url);
                    updateIndicator();
                } else if (1 == change) {
                    imageUrls.add(imageAdapter.selectedPosition, url);
                    imageUrls.remove(imageAdapter.selectedPosition + 1);
                }
                wrapperAdapter.notifyDataSetChanged();
            }
        });

        syncImagesFromEntity();
    }
}
