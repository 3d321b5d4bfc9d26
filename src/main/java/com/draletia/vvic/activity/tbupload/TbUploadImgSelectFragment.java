/*
 * Shows the current product's images in a four-column grid and reports the one the user picks.
 * initView binds the views and creates the adapter. Both initData and refreshData call loadImages,
 * which fetches the images for activity.product.id through a presenter and puts the returned
 * window_imgs into the adapter. On confirm, the adapter's selected item and the position set
 * earlier by the caller go to the registered listener, and the page closes. Callers must call
 * setOnImageSelectListener, and usually setSelectedPosition, before the user confirms, or the
 * choice is dropped.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ImageSelectAdapter;
import com.draletia.vvic.entity.ProductAllImageEntitys;
import com.draletia.vvic.mvp.presenter.ProductAllImagePresenter;
import toast.ToastUtils;

import java.util.ArrayList;

/**
 * 淘宝上传功能——选择图片
 */
public class TbUploadImgSelectFragment extends TbUploadBaseFragment {

    public static final int MODE_ALL = 0;

    public static final int MODE_SINGLE = 1;

    @Bind(R.id.rv_images)
    RecyclerView mImagesRv;

    private ImageSelectAdapter adapter;

    /**
     * Opaque to this class: it is set only through setSelectedPosition, defaults to 0, and is
     * passed back unchanged with the chosen image.
     */
    private int selectedPosition;

    private TbMainUploadActivity.OnImageSelectListener listener;

    public static TbUploadImgSelectFragment newInstance() {
        return new TbUploadImgSelectFragment();
    }

    @Override
    protected void refreshData() {
        loadImages();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        // Four columns, so eight images fill two rows.
        mImagesRv.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new ImageSelectAdapter();
        mImagesRv.setAdapter(adapter);
    }

    @OnClick({R.id.tv_back_left, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Back and cancel share one path that closes the page without calling the listener.
            case R.id.tv_back_left:
            case R.id.tv_cancel:
                closePage(2);
                break;
            case R.id.tv_confirm:
                // With no listener set, the page still closes and the selection is lost.
                if (null != listener) {
                    listener.onImageSelected(adapter.getSelectedItem(), selectedPosition);

                }
                closePage(2);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_img_select;
    }

    @Override
    protected void initData() {
        loadImages();
    }

    private void loadImages() {
        // With no host activity nothing is requested, and the adapter keeps whatever list it
        // already had.
        if (null != activity) {
            ProductAllImagePresenter imagePresenter = new ProductAllImagePresenter(activity, new ResultCallback<ProductAllImageEntitys>() {
                @Override
                public void onSuccess(ProductAllImageEntitys result) {
                    // Only window_imgs is shown; they are copied into a new ArrayList before being
                    // handed to setList. A null result leaves the grid as it was.
                    if (null != result) {
                        ArrayList<String> list = new ArrayList<>();
                        list.addAll(result.window_imgs);
                        adapter.setList(list);
                    }
                }

                @Override
                public void onError(ApiError2 error) {
                    // A failed request only shows the error text; the current list is not cleared.
                    ToastUtils.show(error.getErrorMsg());
                }
            }, new LoadingListener() {
                @Override
                public void showLoading() {
                    activity.onDataReady();
                }

                @Override
                public void hideLoading() {
                    activity.showLoading(getString(R.string.loading_dialog_loading), true);
                }
            });
            // The product id is sent to the presenter as a decimal string, for example 1024
            // becomes "1024".
            imagePresenter.loadProductImages(String.valueOf(activity.product.id));
        }
    }

    public void setOnImageSelectListener(TbMainUploadActivity.OnImageSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
