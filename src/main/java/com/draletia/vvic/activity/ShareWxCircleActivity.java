/*
 * Lets the user pick product images, edit a prefilled caption, download the chosen images, and
 * then open a dialog that launches the com.tencent.mm app. initView binds the views, injects the
 * intent extras and parses productItemStr into item. initData then builds the grid, the header and
 * the caption from item, and starts the image request. Loaded URLs fill imageEntities, and the
 * adapter's selectedPositions holds indices into that list as strings. A share runs the download,
 * an optional first-image composition through ShareImageHelper, and then finishShare, which copies
 * the caption, scans the files, shows the dialog and records the share.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.helper.ImageDownloader;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductAllImageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.FirstOrderGuideManager;
import com.draletia.vvic.business.ShareImageHelper;
import com.draletia.vvic.entity.ProductAllImageEntity;
import com.draletia.vvic.entity.ProductAllImageEntitys;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.mvp.presenter.ItemToPlatPresenter;
import com.draletia.vvic.mvp.presenter.ProductAllImagePresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;
import app.prefs.SharedPrefs;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/app/ShareWxCircleActivity")
@BiPage(biPageName = "downloadPic")
public class ShareWxCircleActivity extends AppModuleActivity
    implements View.OnClickListener
{
    @Bind(R.id.ll_check)
    LinearLayout mCheckLayout;
    @Bind(R.id.cb_qr_code)
    CheckBox mQRCodeCb;
    @Bind(R.id.rv_image)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_share)
    TextView mShareTv;
    @Bind(R.id.tv_tip)
    TextView mTipTv;
    @Bind(R.id.ll_tips)
    LinearLayout mTipsLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    /**
     * These six fields are filled from intent extras during initView.
     */
    @Autowired
    String itemId;
    @Autowired
    String shopName;
    @Autowired
    String vid;
    @Autowired
    boolean isShopOwner;
    @Autowired
    String productItemStr;
    @Autowired
    boolean isPhysical;
    private HeaderFooterAdapter headerAdapter;
    private ProductAllImageAdapter imageAdapter;
    private ShareImageHelper shareHelper;
    /**
     * The share dialog. hideLoadingDialog dismisses and clears it, and showShareDialog reuses it
     * only while it is still showing.
     */
    private Dialog dialog;
    private ClipboardManager clipboardManager;
    private EditText shareText;
    /**
     * Parsed from productItemStr in initView. initData and buildShareText dereference it, so it
     * must be non-null by the time they run.
     */
    private ProductDetailEntity.Item item;
    /**
     * Backing list shared with imageAdapter. Every entry in selectedPositions is an index into
     * this list.
     */
    private List<ProductAllImageEntity> imageEntities = new ArrayList();

    public ShareWxCircleActivity()
    {
    }

    /**
     * Acts only on a showing dialog; a dialog that exists but is hidden keeps its reference.
     */
    private void hideLoadingDialog()
    {
        if ((dialog != null) && (dialog.isShowing()))
        {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Physical items get the title, then sizes, then colors. Other items get the art number, the
     * title, and then colors and sizes. Shop owners also get a positive discount price and a
     * detail link built from vid. The trailing separator is trimmed only in the non-physical
     * branch.
     */
    private StringBuilder buildShareText()
    {
        StringBuilder localStringBuilder = new StringBuilder();
        if (isPhysical)
        {
            if (!TextUtils.isEmpty(item.title))
            {
                localStringBuilder.append(item.title);
                localStringBuilder.append("，");
            }
            appendItems(item.sizes, localStringBuilder, "尺码：");
            appendItems(item.colors, localStringBuilder, "颜色：");
        } else
        {
            if (!TextUtils.isEmpty(item.art_no))
            {
                localStringBuilder.append("货号");
                localStringBuilder.append(item.art_no);
                localStringBuilder.append("#，");
            }
            if (!TextUtils.isEmpty(item.title))
            {
                localStringBuilder.append(item.title);
                localStringBuilder.append("，");
            }
            if (isShopOwner)
            {
                // Only a price that parses above zero is shown: "0" is skipped, while "35.5" is
                // appended followed by a separator.
                if ((!TextUtils.isEmpty(item.discount_price)) && (Float.parseFloat(item.discount_price) > 0.0F))
                {
                    localStringBuilder.append("拿货价");
                    localStringBuilder.append(item.discount_price);
                    localStringBuilder.append("，");
                }
                appendItems(item.colors, localStringBuilder, "颜色：");
                appendItems(item.sizes, localStringBuilder, "尺码：");
                localStringBuilder.append("详情：");
                localStringBuilder.append("https://h5.market.example/");
                localStringBuilder.append("item/");
                localStringBuilder.append(vid);
                localStringBuilder.append("?s=2&source=app-itemshare-1&uid=");
                // Without a token, the link ends with "uid=" and no value.
                if (AccountManager.getInstance().hasToken())
                {
                    localStringBuilder.append(AccountManager.getInstance().getUserId());
                }
            } else {
                appendItems(item.colors, localStringBuilder, "颜色：");
                appendItems(item.sizes, localStringBuilder, "尺码：");
            }
            // Drops the separator left by the last section, e.g. "…A、B，" becomes "…A、B".
            if (localStringBuilder.toString().endsWith("，"))
            {
                localStringBuilder.deleteCharAt(localStringBuilder.length() - 1);
            }
        }
        return localStringBuilder;
    }

    /**
     * Requests all images for itemId. On error, the state view offers a retry that calls this
     * method again.
     */
    private void loadProductImages()
    {
        new ProductAllImagePresenter(this, new ResultCallback<ProductAllImageEntitys>() {
            @Override
            public void onError(ApiError2 apiError2)
            {
                // Error code -50005 gets the network-error view and any other code gets the
                // generic failure view. Both retry through RetryClickListener.
                if (apiError2.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

            @Override
            public void onSuccess(ProductAllImageEntitys productAllImageEntitys)
            {
                // A null response leaves the list and the selection unchanged.
                if (productAllImageEntitys != null)
                {
                    Iterator iter;
                    ProductAllImageEntity entity;
                    List<String> temp;
                    // window_imgs are appended first and desc_imgs after them. Empty URLs are
                    // skipped, so list indices count only real images.
                    temp = productAllImageEntitys.window_imgs;
                    if ((temp != null) && (temp.size() > 0)) {
                        iter = temp.iterator();
                        while (iter.hasNext())
                        {
                            String url = (String)iter.next();

                            if (!TextUtils.isEmpty(url))
                            {
                                entity = new ProductAllImageEntity();
                                entity.url = url;
                                imageEntities.add(entity);
                            }
                        }
                    }
                    temp = productAllImageEntitys.desc_imgs;
                    if ((temp != null) && (temp.size() > 0)) {
                        iter = temp.iterator();
                        while (iter.hasNext())
                        {
                            String url = (String)iter.next();

                            if (!TextUtils.isEmpty(url))
                            {
                                entity = new ProductAllImageEntity();
                                entity.url = url;
                                imageEntities.add(entity);
                            }
                        }
                    }
                    // Recomputes numbers and selectedPositions for the grown list, then redraws
                    // through the wrapping header adapter.
                    refreshImageSelection();
                    headerAdapter.notifyDataSetChanged();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading()
            {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading()
            {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).loadProductImages(itemId);
    }

    // Preselects the first nine images; with nine or more, every image is drawn transparent.
    private void refreshImageSelection()
    {
        // The adapter's own list is cleared and refilled in place. Indices are stored as strings
        // and parsed back in onClick.
        List localList = imageAdapter.selectedPositions;
        localList.clear();
        // Example: with 12 images, "0".."8" are selected and numbered 1 to 9, and indices 9 to 11
        // are not numbered here. With 5 images, "0".."4" are selected and numbered 1 to 5. An
        // empty list disables the share button.
        int i = imageEntities.size();
        setShareButtonEnabled(i > 0);
        int k;
        ProductAllImageEntity entity;
        if (i >= 9)
        {
            for (k = 0; k < i; k++)
            {
                entity = (ProductAllImageEntity)imageEntities.get(k);
                if (k < 9)
                {
                    entity.number = (k + 1);
                    localList.add(String.valueOf(k));
                }
                entity.showTransparent = true;
            }
        } else {
            for (k = 0; k < i; k++)
            {
                entity = (ProductAllImageEntity)imageEntities.get(k);
                entity.number = (k + 1);
                entity.showTransparent = false;
                localList.add(String.valueOf(k));
            }
        }
    }

    /**
     * Downloads the given URLs; the listener decides what happens once the files are saved.
     */
    private void downloadImages(List<String> urls)
    {
        ImageDownloader downloader = new ImageDownloader(this, this);
        downloader.setDownloadListener(new ImageDownloader.DownloadListener()
        {
            @Override
            public void onStart()
            {
                showLoading(getString(R.string.loading_dialog_loading), false);
            }

            @Override
            public void onComplete(List<Uri> list)
            {
                // An empty result ends the loading state and shows a toast, and nothing is shared.
                if (EmptyCheckUtils.isCollectionEmpty(list))
                {
                    onDataReady();
                    ToastUtils.show("图片下载失败");
                    return;
                }
                // Without the checkbox view there is nothing to read, so the share stops here.
                if (mQRCodeCb == null) {
                    return;
                }
                boolean isChecked = mQRCodeCb.isChecked();
                // The saved choice is read back in initData as the checkbox's starting state.
                SharedPrefs.putString2("com.draletia.vvic.detail.share.general.first.pic.flag", isChecked ? "1" : "0");
                // Physical items never compose a first image. DownloadCallback later calls
                // finishShare with the first Uri replaced, or left unchanged on error.
                if (isChecked && (!isPhysical))
                {
                    try
                    {
                        shareHelper.shareFirstImage((Uri)list.get(0), shopName, item.title, item.discount_price, item.art_no, new DownloadCallback(list));
                    } catch (Exception e) {
                        onDataReady();
                        ToastUtils.show(e.getMessage());
                    }
                } else {
                    finishShare(list);
                }
            }
        });
        downloader.download(urls);
    }

    /**
     * Needs a non-empty list because of list.get(0). onComplete guarantees this, and
     * DownloadCallback keeps the list's size.
     */
    private void finishShare(List<Uri> list)
    {
        String shareText = ShareWxCircleActivity.this.shareText.getText().toString().trim();
        // The trimmed caption goes to the clipboard only when it is not blank.
        if (!TextUtils.isEmpty(shareText))
        {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("wxCircleShareText", shareText));
        }
        for (Uri uri : list)
        {
            // Each saved file is handed to the media scanner so it becomes visible to other apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        onDataReady();
        showShareDialog((Uri)list.get(0));
        recordShare();
    }

    /**
     * Appends the title, then the entries joined by "、", with "，" after the last one. For example,
     * ["S","M","L"] gives title + "S、M、L，". A null or empty list adds nothing.
     */
    private void appendItems(List<String> sources, StringBuilder builder, String title)
    {
        if ((sources != null) && (sources.size() > 0))
        {
            builder.append(title);
            for (int i = 0; i < sources.size(); i++)
            {
                builder.append((String)sources.get(i));
                if (i != sources.size() - 1) {
                    builder.append("、");
                } else {
                    builder.append("，");
                }
            }
        }
    }

    private void setShareButtonEnabled(boolean enabled)
    {
        mShareTv.setEnabled(enabled);
    }

    /**
     * Does nothing once the activity is finishing. The listeners are set again on every call,
     * whether the dialog is new or reused.
     */
    private void showShareDialog(final Uri firstImage)
    {
        if (isFinishing()) {
            return;
        }
        if ((dialog == null) || (!dialog.isShowing())) {
            dialog = new ScreenWidthDialog().createDialog(this, R.style.lib_ui_confirm_dialog, R.layout.share_wx_circle_dialog_layout, false, false);
        }
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hideLoadingDialog();
                MinerixTracking.trackEvent(ShareWxCircleActivity.this, "cancel", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.findViewById(R.id.tv_to_circle).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                hideLoadingDialog();
                ShareWxCircleActivity.this.openWeixinCircle(firstImage);
                MinerixTracking.trackEvent(ShareWxCircleActivity.this, "openWeixin", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Checks three things in order: the package is installed, its version code is above zero, and
     * launching it does not throw. Each failure shows its own toast. A successful launch also
     * notifies FirstOrderGuideManager.
     */
    private void openWeixinCircle(Uri firstImage)
    {
        if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            if (AppUtils.getVersionCode(this, "com.tencent.mm") > 0)
            {
                try
                {
                    AppUtils.launchWeixin(this);
                    FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                } catch (Exception exeption) {
                    ToastUtils.show("系统错误，打开朋友圈失败");
                }
            } else {
                ToastUtils.show("获取微信版本号失败");
            }
        } else {
            ToastUtils.show(R.string.wx_share_uninstall);
        }
    }

    /**
     * Passes null for all three constructor arguments, so no result of the request is handled
     * here.
     */
    private void recordShare()
    {
        new ItemToPlatPresenter(null, null, null).loadByItemAndPlatform(itemId, 14);
    }

    /**
     * Relies on the bound views and on item, so initView must have run first.
     */
    @Override
    protected void initData()
    {
        // Physical items hide the checkbox and tips rows, and the caption header is not added for
        // them either.
        mCheckLayout.setVisibility(isPhysical ? View.GONE : View.VISIBLE);
        mTipsLayout.setVisibility(isPhysical ? View.GONE : View.VISIBLE);
        clipboardManager = ((ClipboardManager)getSystemService(CLIPBOARD_SERVICE));
        shareHelper = new ShareImageHelper(this, vid);
        mTipTv.setText(Html.fromHtml("多图无法分享朋友圈？【解决方案】<font color='#F41A51'>查看></font>"));
        mTipTv.setOnClickListener(this);
        mShareTv.setOnClickListener(this);
        // A saved flag wins. With no saved flag, the checkbox starts checked only for shop owners.
        String flag = SharedPrefs.getString4("com.draletia.vvic.detail.share.general.first.pic.flag");
        if (TextUtils.isEmpty(flag)) {
            mQRCodeCb.setChecked(isShopOwner);
        } else {
            mQRCodeCb.setChecked(flag.equals("1"));
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        // Zero durations make selection redraws and added images appear without animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0L);
        mRecyclerView.getItemAnimator().setAddDuration(0L);
        // Passes the same limit of nine that refreshImageSelection uses.
        imageAdapter = new ProductAllImageAdapter(this, imageEntities, item.item_type, 9);
        headerAdapter = new HeaderFooterAdapter(imageAdapter);
        View headerView = View.inflate(this, R.layout.share_wx_circle_header_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        // When the header is added, it occupies grid position 0, which ItemSpacingDecoration
        // skips.
        if (!isPhysical) {
            headerAdapter.addHeader(new HeaderViewHolder(headerView));
        }
        mRecyclerView.setAdapter(headerAdapter);
        // The EditText is taken from headerView whether or not the header was added, so
        // finishShare can always read the caption.
        shareText = ((EditText)headerView.findViewById(R.id.et_share_text));
        shareText.setMovementMethod(ScrollingMovementMethod.getInstance());
        shareText.setOnTouchListener(new ParentTouchListener());
        String shareTextStr = buildShareText().toString();
        shareText.setText(shareTextStr);
        // Shows the caption from its top after the text is set.
        shareText.scrollTo(0, 0);
        imageAdapter.setImageSelectListener(new ProductAllImageAdapter.ImageSelectListener()
        {
            @Override
            public void onImageSelected(int selectCount)
            {
                // Redraws every row, header included, and enables the share button only when at
                // least one image is selected.
                headerAdapter.notifyDataSetChanged();
                setShareButtonEnabled(selectCount > 0);
                MinerixTracking.trackEvent(ShareWxCircleActivity.this, "pic_click", null);
            }
        });
        // Started last, after imageAdapter and headerAdapter exist, because onSuccess uses both.
        loadProductImages();
    }

    @Override
    protected int initTitleBar()
    {
        mTitleBar.setCenterTextViewContent("图片选择");
        return 1;
    }

    /**
     * Order matters: bind the views, then inject the extras, then parse productItemStr, which is
     * set only by the injection.
     */
    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_share_wx_circle);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        item = JsonUtils.parseJson(productItemStr, ProductDetailEntity.Item.class);
    }

    /**
     * The share button checks the network and asks for storage permission before downloading. The
     * tip text opens a help web page. Every click is reported to tracking at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        int viewId = view.getId();
        if (viewId != R.id.tv_share)
        {
            if (viewId == R.id.tv_tip)
            {
                ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "https://h5.market.example/article?page=andtfx").withBoolean("mCanShare", false).withBoolean("isBackToFinishActivity", false).navigation();
                MinerixTracking.trackEventWithSegment(this, "c_share_pics_helpword", null, null, "item_id=" + this.itemId);
            }
        } else {
            if (NetworkUtils.isConnected(this)) {
                PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback(){
                    @Override
                    public void onSuccess()
                    {
                        List<String> urls = new ArrayList<>();
                        for (String position : imageAdapter.selectedPositions)
                        {
                            // Selected positions are string indices, so "3" maps to
                            // imageEntities.get(3).url. URLs are added in the order of
                            // selectedPositions.
                            int index = Integer.parseInt(position);
                            urls.add(imageEntities.get(index).url);
                        }
                        downloadImages(urls);
                        MinerixTracking.trackEventWithSegment(ShareWxCircleActivity.this, "c_share_pics_submit", String.valueOf(imageAdapter.selectedPositions.size()), null, "page_name=" + itemId);
                    }
                });
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Holds the downloaded list. Success swaps the first Uri for the composed image, while an
     * error keeps the list as it is. Both paths continue to finishShare.
     */
    private class DownloadCallback
        implements ShareImageHelper.ShareImageCallback
    {
        private List<Uri> uris;

        public DownloadCallback(List<Uri> list) {
            uris = list;
        }

        @Override
        public void onError(String message)
        {
            ToastUtils.show(message);
            finishShare(uris);
        }

        @Override
        public void onSuccess(Uri uri)
        {
            // Removing index 0 and inserting at index 0 keeps the size and order, e.g. [a,b,c]
            // becomes [q,b,c]. The list must be mutable.
            uris.remove(0);
            uris.add(0, uri);
            finishShare(uris);
        }
    }

    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration
    {
        private int thinGap;
        private int mediumGap;
        private int bottomGap;

        ItemSpacingDecoration()
        {
            // Gaps of 1, 2 and 3 dp, converted to pixels once per decoration.
            thinGap = DensityUtils.dp2px(ShareWxCircleActivity.this, 1.0F);
            mediumGap = DensityUtils.dp2px(ShareWxCircleActivity.this, 2.0F);
            bottomGap = DensityUtils.dp2px(ShareWxCircleActivity.this, 3.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            // Position 0 gets no offsets. position % 3 picks the column: with the header at 0,
            // positions 1, 2 and 3 form the first row, and position 7 gives remainder 1, the left
            // column.
            int position = parent.getChildLayoutPosition(view);
            if (position == 0) {
                return;
            }
            int index = position % 3;
            // The left column has a 2dp right gap, the middle column 1dp on each side, and the
            // right column a 2dp left gap. So each space between columns totals 3dp, matching the
            // 3dp below every item.
            if (index == 1)
            {
                outRect.left = 0;
                outRect.right = mediumGap;
            }
            else if (index == 2)
            {
                outRect.right = (outRect.left = thinGap);
            }
            else if (index == 0)
            {
                outRect.left = mediumGap;
                outRect.right = 0;
            }
            outRect.bottom = bottomGap;
        }
    }

    // Keeps the list from taking over scroll gestures meant for the share text box.
    private class ParentTouchListener
        implements View.OnTouchListener
    {
        /**
         * DOWN and MOVE stop the parent from intercepting, and UP allows it again. Returning false
         * lets the EditText still handle the event itself.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE)
            {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    }

    private class RetryClickListener
        implements VVICStateView.ReloadClickListener
    {
        RetryClickListener()
        {
        }

        /**
         * Retries only when the device is connected; otherwise it shows a network toast and leaves
         * the state view as it is.
         */
        @Override
        public void onReloadClick(View view)
        {
            if (NetworkUtils.isConnected(ShareWxCircleActivity.this))
            {
                loadProductImages();
            }
            else
            {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
