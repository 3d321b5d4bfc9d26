/*
 * Drives a three-tab editor that prepares a product for upload to a shop account and then submits
 * it. start stores the account and product in static fields before launching, so initData can read
 * them. initData fills six image slots, adds all three tab fragments to one container with only
 * the first shown, and requests editable info; the result fills editInfo and is handed to each
 * fragment. Tab clicks swap which fragment is visible, and a sticky copy of the tab bar appears
 * once scrolling passes the inline tab bar. The category dialog loads one level per request into
 * parallel title and list stores, while submitUpload validates each fragment's output and sends
 * the flattened fields to the publish request, whose result leads to a result screen, a dialog or
 * reauthorization.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.VVICScrollView;
import com.lorlavik.module.base.eventbus.EventStringList;
import com.draletia.vvic.adapter.ImageListAdapter;
import com.draletia.vvic.adapter.TbUploadEditCateAdapter;
import com.draletia.vvic.adapter.TbUploadEditCateTitleAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbCateEntity;
import com.draletia.vvic.entity.TbUploadBabyProps;
import com.draletia.vvic.entity.TbUploadBaseInfo;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;
import com.draletia.vvic.entity.TbUploadSaleProps;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.fragment.TbUploadBabyPropsFragment;
import com.draletia.vvic.fragment.TbUploadBaseInfoFragment;
import com.draletia.vvic.fragment.TbUploadSalePropsFragment;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.ItemErrorReportPresenter;
import com.draletia.vvic.mvp.presenter.ProductPublishPresenter;
import com.draletia.vvic.mvp.presenter.TbCatePresenter;
import com.draletia.vvic.mvp.presenter.TbUploadEditPresenter;

import app.constants.ScreenMetrics;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 淘宝上架编辑页面
 */

@Deprecated//停用
@BiPage(biPageName = "upload_tb_edit_page")
public class TaobaoUploadEditActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Result codes handed to TbUploadResultActivity.start: success from the publish callback,
     * failure from showUploadResult when edit info cannot load, and not-found from
     * showProductNotFound.
     */
    public static final int RESULT_SUCCESS = 1;//上传成功
    public static final int RESULT_FAILED = 2;//上传失败
    public static final int RESULT_NOT_FOUND = 3;//商品找不到了
    /**
     * Static so start can hand the product to the new instance without putting it in the Intent;
     * onCateConfirmClick writes the chosen cid back here, so later loads and the submit use the
     * new category.
     */
    private static ProductDetailEntity.Item productItem;
    /**
     * initData finishes at once when this or its user is null, so the later reads of userInfo.user
     * happen only after that check has passed.
     */
    private static TbUserInfoEntity userInfo;
    /**
     * The extra holds "space is enough", the inverse of start's flag, and initData reads it with a
     * default of true, so an Intent without it does not open the space dialog.
     */
    public static final String KEY_SPACE_ENOUGH = "isTaobaoSpaceEnoughStatusKey";
    /**
     * Error types sent with reportItemError: the validation type for the local checks in
     * submitUpload, and the space type for a publish error with code -50007.
     */
    public static final String REPORT_TYPE_VALIDATION = "100";
    public static final String REPORT_TYPE_SPACE = "300";
    /**
     * Filled by ButterKnife.bind in initView; the fields are package-visible so the generated
     * binder can assign them.
     */
    @Bind(com.draletia.vvic.R.id.top_tab)
    View mTopTabLayout;
    @Bind(com.draletia.vvic.R.id.content_tab)
    View mContentTabLayout;
    @Bind(com.draletia.vvic.R.id.sv)
    VVICScrollView mVVICScrollView;
    @Bind(com.draletia.vvic.R.id.rv_image)
    HorizonRecyclerView mRecyclerView;
    @Bind(com.draletia.vvic.R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(com.draletia.vvic.R.id.tv_img_count)
    TextView mImageCountTv;
    @Bind(com.draletia.vvic.R.id.tv_user_name)
    TextView mUserNameTv;
    @Bind(com.draletia.vvic.R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(com.draletia.vvic.R.id.tv_cate)
    TextView mCateTv;
    @Bind(com.draletia.vvic.R.id.tv_upload_notice)
    TextView mUploadNoticeTv;

    /**
     * Tabs are numbered 1 to 3, while fragments and the tab view lists are indexed from 0, so the
     * code uses tab - 1; currentTab is the tab now shown and lastTab is the one to hide on the
     * next switch.
     */
    public int currentTab = 1;//选中的编辑tab
    private int lastTab = 1;//上一个Tab

    /**
     * Each list holds the base-info, baby-props and sale-props views in that order, one set for
     * the sticky top bar and one for the inline bar, so updateTabStyles can style both bars by the
     * same index.
     */
    private List<TextView> topTabTexts = new ArrayList<>();
    private List<View> topTabIndicators = new ArrayList<>();
    private List<TextView> contentTabTexts = new ArrayList<>();
    private List<View> contentTabIndicators = new ArrayList<>();

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Top offset of the inline tab bar inside the scroll content, measured once after the first
     * layout; a scroll at or past it shows the sticky bar.
     */
    private float tabScrollThreshold;
    private ImageListAdapter imageListAdapter;
    /**
     * Built by Arrays.asList with six slots, so set works but add or remove would throw; empty
     * strings mark unfilled slots and slot 0 is the main image.
     */
    private List<String> imageUrls;
    /**
     * Null until loadEditInfo succeeds; changeMainImage, onCateConfirmClick, refreshCateText and
     * the category auto-select all read it, so they rely on that first load having finished.
     */
    private TbUploadEditInfoEntity editInfo;

    private Dialog accountDialog;
    private Dialog spaceDialog;
    private Dialog failureDialog;

    /**
     * Stays 0 when no discount applies; loadEditInfo computes it from the discount data, and
     * setDiscountAmount can replace it.
     */
    private float discountAmount = 0;//加价或折扣换算出的金额

    //类目选择相关
    private Dialog cateDialog;
    /**
     * cateTitles and cateGroups run in parallel with one entry per category level, index 0 being
     * the top level, and currentCates is the list the dialog shows now; cateLayoutClick empties
     * all three before each opening.
     */
    private List<String> cateTitles = new ArrayList<>();
    private List<List<TbCateEntity.Cate>> cateGroups = new ArrayList<>();
    private List<TbCateEntity.Cate> currentCates = new ArrayList<>();
    private TbUploadEditCateTitleAdapter cateTitleAdapter;
    private TbUploadEditCateAdapter cateAdapter;

    /**
     * Handle of the last error report; reportItemError cancels it before starting a new one, so
     * only the latest report is in flight.
     */
    private AsyncSubscription requestHandle;

    /**
     * The order is fixed: index 0 is base info, 1 is baby props and 2 is sale props, matching tab
     * numbers 1 to 3 and the casts in submitUpload, loadEditInfo and getSalePropsFragment; the
     * baby-props fragment receives only the category id.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(TbUploadBaseInfoFragment.newInstance(productItem));
        fragments.add(TbUploadBabyPropsFragment.newInstance(productItem.cid));
        fragments.add(TbUploadSalePropsFragment.newInstance(productItem));
    }

    @Override
    protected void initView() {
        // ButterKnife.bind has to follow setContentView, because the binder looks up required ids
        // in the inflated layout.
        setContentView(com.draletia.vvic.R.layout.activity_taobao_upload_edit);
        ButterKnife.bind(this);
        // Both bars use the same child ids, so each child is looked up inside its own bar; a
        // lookup on the activity would only find the first match.
        topTabTexts.add((TextView) mTopTabLayout.findViewById(com.draletia.vvic.R.id.tv_base_info));
        topTabTexts.add((TextView) mTopTabLayout.findViewById(com.draletia.vvic.R.id.tv_baby_props));
        topTabTexts.add((TextView) mTopTabLayout.findViewById(com.draletia.vvic.R.id.tv_sale_props));
        topTabIndicators.add(mTopTabLayout.findViewById(com.draletia.vvic.R.id.view_base_info));
        topTabIndicators.add(mTopTabLayout.findViewById(com.draletia.vvic.R.id.view_baby_props));
        topTabIndicators.add(mTopTabLayout.findViewById(com.draletia.vvic.R.id.view_sale_props));
        contentTabTexts.add((TextView) mContentTabLayout.findViewById(com.draletia.vvic.R.id.tv_base_info));
        contentTabTexts.add((TextView) mContentTabLayout.findViewById(com.draletia.vvic.R.id.tv_baby_props));
        contentTabTexts.add((TextView) mContentTabLayout.findViewById(com.draletia.vvic.R.id.tv_sale_props));
        contentTabIndicators.add(mContentTabLayout.findViewById(com.draletia.vvic.R.id.view_base_info));
        contentTabIndicators.add(mContentTabLayout.findViewById(com.draletia.vvic.R.id.view_baby_props));
        contentTabIndicators.add(mContentTabLayout.findViewById(com.draletia.vvic.R.id.view_sale_props));
        // The row containers take the clicks, and both bars route to onClick, which tells the tabs
        // apart by id alone, so a top-bar tap and an inline-bar tap behave the same.
        mTopTabLayout.findViewById(com.draletia.vvic.R.id.rl_base_info).setOnClickListener(this);
        mTopTabLayout.findViewById(com.draletia.vvic.R.id.rl_baby_props).setOnClickListener(this);
        mTopTabLayout.findViewById(com.draletia.vvic.R.id.rl_sale_props).setOnClickListener(this);
        mContentTabLayout.findViewById(com.draletia.vvic.R.id.rl_base_info).setOnClickListener(this);
        mContentTabLayout.findViewById(com.draletia.vvic.R.id.rl_baby_props).setOnClickListener(this);
        mContentTabLayout.findViewById(com.draletia.vvic.R.id.rl_sale_props).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Static fields are empty if start was not used or the process was recreated; with no
        // account nothing can load, so the screen closes with a re-login message.
        if (userInfo == null || userInfo.user == null) {
            ToastUtils.showRes(com.draletia.vvic.R.string.str_tb_acc_expired_plc_relogin);
            finish();
            return;
        }

        String name = userInfo.user.userName;
        if (!TextUtils.isEmpty(name)) {
            mUserNameTv.setVisibility(View.VISIBLE);
            // The account name is shown through a format resource; an empty name hides the row.
            mUserNameTv.setText(String.format(getString(com.draletia.vvic.R.string.str_current_tb_acc), name));
        } else {
            mUserNameTv.setVisibility(View.GONE);
        }

        // Registering here lets onEventMainThread receive EventStringList posts, which replace the
        // image slots.
        EventBus.getDefault().register(this);

        // The sticky tab bar starts hidden; ScrollListener shows it once the inline bar has
        // scrolled past tabScrollThreshold.
        mTopTabLayout.setVisibility(View.GONE);

        // There are six fixed slots and product images past the sixth are dropped; for example,
        // three product images fill slots 0 to 2 and slots 3 to 5 stay empty strings.
        imageUrls = Arrays.asList("", "", "", "", "", "");
        List<String> imgs = productItem.imgs;
        if (imgs != null && imgs.size() > 0) {
            int imgCount = imgs.size();
            for (int i = 0; i < imgCount; i++) {
                if (i < 6) {
                    imageUrls.set(i, imgs.get(i));
                }
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The count text is read from the adapter after setImageUrls, so it shows whatever the
        // adapter reports for the six slots.
        imageListAdapter = new ImageListAdapter(this, productItem.item_type, String.valueOf(productItem.id));
        mRecyclerView.setAdapter(imageListAdapter);
        imageListAdapter.setImageUrls(imageUrls);
        mImageCountTv.setText(String.format(getString(com.draletia.vvic.R.string.str_total_img_count), String.valueOf(imageListAdapter.getItemCount())));
        // Tapping an image and tapping the change-main-image row both open the same editor.
        imageListAdapter.setClickListener(() -> changeMainImage());

        initFragments();

        updateTabStyles();

        // All three fragments are added once to the same container, with the second and third
        // hidden; tab switches then only hide and show, so each fragment keeps its input.
        // commitAllowingStateLoss lets these commits go through even after the state has been
        // saved.
        addFragment(com.draletia.vvic.R.id.ll_main_content, fragments.get(0), true);
        addFragment(com.draletia.vvic.R.id.ll_main_content, fragments.get(1), false);
        addFragment(com.draletia.vvic.R.id.ll_main_content, fragments.get(2), false);

        // The inline bar's position is known only after layout, so the threshold is read in a
        // global-layout listener that removes itself on its first call.
        mContentTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Guards against a callback that arrives after the bound field has been cleared.
                if (mContentTabLayout == null) return;
                mContentTabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tabScrollThreshold = mContentTabLayout.getTop();
                // If the content cannot scroll as far as the threshold, the sticky bar could never
                // appear, so the first fragment gets a spacer for the difference. Example: a
                // threshold of 820.4, a container of 1500 and a scroll view of 1000 give a maximum
                // scroll of 500 and a spacer of ceil(820.4) - 500 = 321.
                int maxScrollHeight = mContainerLayout.getHeight() - mVVICScrollView.getHeight();
                if (maxScrollHeight < tabScrollThreshold) {
                    //实际最大滑动距离不可能达到滑动阈值时，判断可以通过补充滑动距离来解决
                    int needsFillHeight = (int) Math.ceil(tabScrollThreshold) - maxScrollHeight;
                    ((TbUploadBaseInfoFragment) fragments.get(0)).addSpacer(needsFillHeight);
                }
            }
        });
        mVVICScrollView.setScrollChangeListener(new ScrollListener());

        // start stores the inverse of isSpaceNotEnough, so this branch runs only when the caller
        // reported too little space.
        if (!getIntent().getBooleanExtra(KEY_SPACE_ENOUGH, true)) {
            showSpaceNotEnoughDialog();
        }

        // A product with no category id cannot fetch editable properties, so it goes straight to
        // the not-found result and this screen finishes.
        if (TextUtils.isEmpty(productItem.cid)) {
            showProductNotFound();
        } else {
            loadEditInfo();
        }

    }

    @Override
    protected int initTitleBar() {
        // The back icon goes through onBackPressed, so it asks for confirmation just like the
        // system back button.
        mTitleBar.setLeftIconListener(this::onBackClick);
        mTitleBar.setCenterTextViewContent(getString(com.draletia.vvic.R.string.str_upload_to_tb));
        // The right item takes the drawable resource id converted to a string.
        mTitleBar.setRightItemsDefault(String.valueOf(com.draletia.vvic.R.drawable.tb_upload_change_accout));
        mTitleBar.setRightLayoutListener(this::onRightClick);
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // With no product there is nothing to tag, so no params are returned; otherwise the
        // product id is the only param.
        if (productItem == null) return null;
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(productItem.id));
        return map;
    }

    /**
     * Replaces the amount that loadEditInfo computed; getDiscountAmount returns whatever was
     * stored last.
     */
    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    @OnClick({com.draletia.vvic.R.id.ll_change_main_img})
    public void click(View v) {
        if (v.getId() == com.draletia.vvic.R.id.ll_change_main_img) {
            changeMainImage();
        }
    }

    @OnClick({com.draletia.vvic.R.id.rl_cate})
    public void cateLayoutClick(View v) {
        // All category state is reset on each opening, so the dialog restarts at the top level and
        // reopens the current path through auto-select.
        cateTitles.clear();
        cateGroups.clear();
        currentCates.clear();

        // A new dialog is built unless one is already showing; in that case the existing dialog's
        // views are rewired below with new adapters.
        if (cateDialog == null || !cateDialog.isShowing()) {
            // The height is 500 dp converted to pixels for this screen.
            cateDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, com.draletia.vvic.R.layout.taobao_upload_edit_cate_dialog_layout, DensityUtils.dp2px(this, 500), true, false);
        }
        TextView confirm = cateDialog.findViewById(com.draletia.vvic.R.id.tv_confirm);
        RecyclerView recyclerView = cateDialog.findViewById(com.draletia.vvic.R.id.rv_cate);
        RecyclerView titleRecyclerView = cateDialog.findViewById(com.draletia.vvic.R.id.rv_cate_title);

        // Dismissal clears the adapters and the dialog field, and loadCates checks those adapters
        // to avoid updating views for a response that arrives late.
        cateDialog.setOnDismissListener(dialog -> onCateDialogDismiss(dialog));
        cateDialog.findViewById(com.draletia.vvic.R.id.iv_close).setOnClickListener(this::onCateCloseClick);
        confirm.setOnClickListener(this::onCateConfirmClick);
        //title
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapters wrap the same list objects that the loaders change in place, so their edits
        // appear after notifyDataSetChanged without passing the adapters new lists.
        cateTitleAdapter = new TbUploadEditCateTitleAdapter(this, cateTitles);
        titleRecyclerView.setAdapter(cateTitleAdapter);
        cateTitleAdapter.setOnItemClickListener((view, position) -> onCateTitleSelected(view, position));

        //list
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cateAdapter = new TbUploadEditCateAdapter(this, currentCates);
        recyclerView.setAdapter(cateAdapter);
        // The confirm button is passed in so that item selection can show it only for leaf
        // categories.
        cateAdapter.setOnItemClickListener((view, position) -> onCateItemSelected(confirm, view, position));

        // The top level is requested with a null cid at position 0, with auto-select on, so the
        // saved category path is reopened one level at a time.
        loadCates(null, 0, true);
    }

    @OnClick({com.draletia.vvic.R.id.tv_upload})
    public void bottomClick(View v) {
        if (v.getId() == com.draletia.vvic.R.id.tv_upload) {
            // With no connection the submit stops before validation, so no error report is sent
            // either.
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.show("网络异常，请稍后重试！");
                return;
            }
            // The tracking calls run after submitUpload returns, so they fire whether or not
            // validation let the upload through; the page_name field carries the product id.
            submitUpload(1);
            MinerixTracking.trackEvent(this, "c_upload_submit", null, null, "page_name=" + productItem.id);
            AnalyticsUtils.onEvent(this, "upload_tb", "click", "rightNow_upload");
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks first: only confirm finishes the activity, and cancel just closes the
        // prompt.
        showConfirmDialog(
                getString(com.draletia.vvic.R.string.str_give_up_edit_back_detail_point),
                "",
                getString(com.draletia.vvic.R.string.dialog_cancel),
                getString(com.draletia.vvic.R.string.dialog_define),
                new DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        dismissPromptDialog();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        dismissPromptDialog();
                    }
                }
        );
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //点击tab切换
        switch (v.getId()) {
            // Each branch ignores a tap on the tab already shown; otherwise it hides the fragment
            // at lastTab - 1 and shows the new one. Example: going from tab 3 to tab 1 hides
            // fragments[2], shows fragments[0] and sets lastTab to 1.
            case com.draletia.vvic.R.id.rl_base_info:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabStyles();
                    switchFragment(fragments.get(0), fragments.get(lastTab - 1));
                    lastTab = 1;
                }
                break;
            case com.draletia.vvic.R.id.rl_baby_props:
                if (currentTab != 2) {
                    currentTab = 2;
                    updateTabStyles();
                    switchFragment(fragments.get(1), fragments.get(lastTab - 1));
                    lastTab = 2;
                    MinerixTracking.trackClick(this, "productParameter_tab", null);
                    AnalyticsUtils.onEvent(this, "upload_tb", "click", "productParameter_tab");
                }
                break;
            case com.draletia.vvic.R.id.rl_sale_props:
                if (currentTab != 3) {
                    currentTab = 3;
                    updateTabStyles();
                    switchFragment(fragments.get(2), fragments.get(lastTab - 1));
                    lastTab = 3;
                    MinerixTracking.trackClick(this, "colorSize_tab", null);
                    AnalyticsUtils.onEvent(this, "upload_tb", "click", "colorSize_tab");
                }
                break;
        }
        // The auto-track call ends the handler, so every tab tap is recorded, including taps on
        // the tab already shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clearing the adapters here is what the null check in loadCates relies on; the next
     * cateLayoutClick builds new ones.
     */
    private void onCateDialogDismiss(DialogInterface dialogInterface) {
        cateTitleAdapter = null;
        cateAdapter = null;
        cateDialog = null;
    }

    @SensorsDataInstrumented
    private void onCateCloseClick(View v) {
        DialogUtils.dismissDialog(cateDialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCateConfirmClick(View v) {
        // The path is rebuilt from the selection flags by taking the first selected category at
        // each level, and the product's cid ends up as the deepest one. Example: selections A, B
        // and C on three levels give cateList [A, B, C] and cid C.
        editInfo.cateList.clear();
        for (List<TbCateEntity.Cate> group : cateGroups) {
            for (TbCateEntity.Cate cate : group) {
                //找到对应cate，把它加到cateList里面
                if (cate.isSelect) {
                    editInfo.cateList.add(cate);
                    productItem.cid = cate.cid;
                    break;
                }
            }
        }
        // The label is refreshed first, then loadEditInfo reloads edit info for the new cid so the
        // property fragments match the new category.
        refreshCateText();
        //刷新babyProps
        loadEditInfo();
        DialogUtils.dismissDialog(cateDialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCateTitleSelected(View v, int pos) {
        // A tap on the level already shown is ignored.
        if (pos == cateTitleAdapter.getSelectedPosition()) return;
        cateTitleAdapter.setSelectedPosition(pos);
        cateTitleAdapter.notifyDataSetChanged();

        //加载对应组到list
        currentCates.clear();
        // Shows the list stored for that level; the selection flags saved on its entries come back
        // with it.
        currentCates.addAll(cateGroups.get(pos));
        //设置选择
        cateAdapter.setSelectedPosition(pos);
        // The list adapter's selected position records which level is shown, and
        // onCateItemSelected uses it as the level index.
        cateAdapter.notifyDataSetChanged();

    }

    private void onCateItemSelected(TextView t, View v, int pos) {
        // Selection is exclusive within the level shown: an entry's flag is true only when its cid
        // equals the tapped one.
        TbCateEntity.Cate cate = currentCates.get(pos);

        //设置选中
        for (TbCateEntity.Cate c : currentCates) {
            // The name is read from the tapped entry before the branch below, because loadCates
            // may replace currentCates when the response arrives.
            c.isSelect = cate.cid.equals(c.cid);
        }
        //如果是父节点，则加载对应的子节点，否则，清除列表还有标题中选项之后的所有列表
        if (currentCates.get(pos).isParent) {
            // A parent loads its children into level + 1, and loadCates drops any deeper levels; a
            // leaf cuts the stored levels and titles after the current one. Example: tapping a
            // leaf at level 1 of groups [L0, L1, L2] leaves [L0, L1].
            loadCates(currentCates.get(pos).cid, cateAdapter.getSelectedPosition() + 1, false);
        } else {
            cateGroups.subList(cateAdapter.getSelectedPosition() + 1, cateGroups.size()).clear();
            cateTitles.subList(cateAdapter.getSelectedPosition() + 1, cateTitles.size()).clear();
        }
        //刷新标题
        cateTitles.set(cateAdapter.getSelectedPosition(), cate.name);
        // The current level's title becomes the tapped name; a parent's child level gets its own
        // empty title slot when it loads.
        cateTitleAdapter.notifyDataSetChanged();
        cateAdapter.notifyDataSetChanged();
        //如果是末级，则显示确定，否则隐藏
        t.setVisibility(cate.isParent ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops image-list events from reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Overwrites slots from the start with the posted list and leaves later slots as they were.
     * Example: two posted URLs replace slots 0 and 1 while slots 2 to 5 keep their values; then
     * the adapter and the count text are refreshed.
     */
    @Subscribe
    public void onEventMainThread(EventStringList event) {
        if (event != null) {
            List<String> newItems = event.items;
            int count = newItems.size();
            for (int i = 0; i < count; i++) {
                imageUrls.set(i, newItems.get(i));
            }
            imageListAdapter.setImageUrls(imageUrls);
            mImageCountTv.setText(String.format(getString(com.draletia.vvic.R.string.str_total_img_count), String.valueOf(imageListAdapter.getItemCount())));
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Uses the same confirmation as the system back button.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRightClick(View v) {
        showSwitchAccountDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void refreshCateText() {
        // Joins the level names with hyphens in path order, so names Women, Tops and Shirts show
        // as Women-Tops-Shirts; an empty list clears the text.
        if (EmptyCheckUtils.isListNotEmpty(editInfo.cateList)) {
            StringBuilder sb = new StringBuilder();
            for (TbCateEntity.Cate cate : editInfo.cateList) {
                if (sb.length() > 0) sb.append("-");
                sb.append(cate.name);
            }
            mCateTv.setText(sb.toString());
        } else {
            mCateTv.setText("");
        }
    }

    private void refreshUploadNotice() {
        // Shows the product's upload warning when there is one; it runs after edit info has
        // loaded.
        if (productItem != null && !TextUtils.isEmpty(productItem.earlyWarning4Upload)) {
            mUploadNoticeTv.setVisibility(View.VISIBLE);
            mUploadNoticeTv.setText(productItem.earlyWarning4Upload);
        } else {
            mUploadNoticeTv.setVisibility(View.GONE);
        }
    }

    private void addFragment(int containerId, Fragment fragment, boolean isFirst) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the first fragment is left visible; the others are added hidden, so they already
        // exist when loadEditInfo and submitUpload cast and call them.
        if (isFirst) {
            transaction.add(containerId, fragment).commitAllowingStateLoss();
        } else {
            transaction.add(containerId, fragment).hide(fragment).commitAllowingStateLoss();
        }
    }

    private void switchFragment(Fragment target, Fragment targetLast) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no previous fragment only show is applied; onClick passes the fragment at lastTab -
        // 1 as the previous one.
        if (targetLast != null) {
            transaction.hide(targetLast).show(target).commitAllowingStateLoss();
        } else {
            transaction.show(target).commitAllowingStateLoss();
        }
    }

    private void updateTabStyles() {
        // Styles both bars the same way: the active tab gets its indicator and highlight colour,
        // and the other two lose the indicator and take the normal text colour.
        for (int i = 1; i <= 3; i++) {
            if (i == currentTab) {
                contentTabIndicators.get(i - 1).setVisibility(View.VISIBLE);
                topTabIndicators.get(i - 1).setVisibility(View.VISIBLE);
                contentTabTexts.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
                topTabTexts.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
            } else {
                contentTabIndicators.get(i - 1).setVisibility(View.GONE);
                topTabIndicators.get(i - 1).setVisibility(View.GONE);
                contentTabTexts.get(i - 1).setTextColor(Color.parseColor("#1E1E1E"));
                topTabTexts.get(i - 1).setTextColor(Color.parseColor("#1E1E1E"));
            }
        }
    }

    private void changeMainImage() {
        // Passes the six slots and the crop parameters from editInfo, so it expects edit info to
        // have loaded.
        TbUploadMainImgActivity.start(this, imageUrls, productItem.item_type, String.valueOf(productItem.id), editInfo.crop_image_params);

        MinerixTracking.trackClick(this, "firstPic_edit", null);
        AnalyticsUtils.onEvent(this, "upload_tb", "click",  "firstPic_edit");
    }

    private void submitUpload(int upType) {
        // Checks run in a fixed order and stop at the first failure: main image, scheduled listing
        // time, required properties, sale properties, then title length. Each failure shows a
        // toast, and every check except the title length also sends a validation report.
        if (TextUtils.isEmpty(imageUrls.get(0))) {
            ToastUtils.showRes(com.draletia.vvic.R.string.str_product_main_img_not_null);
            reportItemError(String.valueOf(productItem.id), REPORT_TYPE_VALIDATION, getString(com.draletia.vvic.R.string.str_product_main_img_not_null));
            return;
        }
        TbUploadBaseInfoFragment baseInfoFragment = (TbUploadBaseInfoFragment) fragments.get(0);
        TbUploadBabyPropsFragment babyPropsFragment = (TbUploadBabyPropsFragment) fragments.get(1);
        TbUploadSalePropsFragment salePropsFragment = (TbUploadSalePropsFragment) fragments.get(2);
        //各项参数检查
        TbUploadBaseInfo baseInfo = baseInfoFragment.buildBaseInfo();
        // A scheduled listing, with approveStatus "interval", needs a listing time.
        if ("interval".equals(baseInfo.approveStatus) && TextUtils.isEmpty(baseInfo.listTime)) {
            ToastUtils.showRes(com.draletia.vvic.R.string.str_selector_upshelf_time_point);
            reportItemError(String.valueOf(productItem.id), REPORT_TYPE_VALIDATION,getString(com.draletia.vvic.R.string.str_selector_upshelf_time_point));
            return;
        }
        TbUploadBabyProps babyProps = babyPropsFragment.buildProps();
        // A null here means the required values could not be built; a non-null result can still
        // name a missing field in errorName.
        if (babyProps == null) {
            ToastUtils.showRes(com.draletia.vvic.R.string.str_must_value_is_null_point);
            reportItemError(String.valueOf(productItem.id), REPORT_TYPE_VALIDATION, getString(com.draletia.vvic.R.string.str_must_value_is_null_point));
            return;
        }
        if (!TextUtils.isEmpty(babyProps.errorName)) {
            ToastUtils.show(String.format(getString(com.draletia.vvic.R.string.str_tb_value_not_null_point), babyProps.errorName));
            reportItemError(String.valueOf(productItem.id), REPORT_TYPE_VALIDATION, String.format(getString(com.draletia.vvic.R.string.str_tb_value_not_null_point), babyProps.errorName));
            return;
        }
        TbUploadSaleProps saleProps = salePropsFragment.buildSaleProps();
        if (saleProps == null) {
            ToastUtils.showRes(com.draletia.vvic.R.string.str_color_size_load_error);
            reportItemError(String.valueOf(productItem.id), REPORT_TYPE_VALIDATION, getString(com.draletia.vvic.R.string.str_color_size_load_error));
            return;
        }
        String title = baseInfo.mTitle;
        // The length comes from DensityUtils.getTextLength rather than String.length, and any
        // title above 60 is refused.
        if (DensityUtils.getTextLength(title) > 60) {
            ToastUtils.showRes(com.draletia.vvic.R.string.str_tb_upload_title_exceed);
            return;
        }
        String cid = productItem.cid;
        String desc = baseInfo.mDesc;
        String wirelessDesc = baseInfo.wirelessDesc;
        // Empty descriptions fall back to the title, so both are sent non-empty whenever the title
        // is.
        if (TextUtils.isEmpty(desc)) desc = title;
        if (TextUtils.isEmpty(wirelessDesc)) wirelessDesc = title;
        long num = saleProps.num;
        String price = baseInfo.price;
        String inputStr = babyProps.inputStr;
        String inputPids = babyProps.inputPids;
        String outerId = baseInfo.mCode;
        String propertyAlias = saleProps.propertyAlias;
        String inputCustomCpv = saleProps.inputCustomCpv;
        String sellerCids = baseInfo.mShopCategoryId;
        String deliveryTemplateId = baseInfo.mDeliveryMouldId;
        float itemWeight = baseInfo.itemWeight;
        if (TextUtils.isEmpty(deliveryTemplateId)) deliveryTemplateId = "";
        // Category props and sale props are joined, and one trailing semicolon is removed.
        // Example: "a:1;" + "b:2;" gives "a:1;b:2".
        String colorAndSizeStr = babyProps.props + saleProps.props;
        if (colorAndSizeStr.endsWith(";")) {
            colorAndSizeStr = colorAndSizeStr.substring(0, colorAndSizeStr.length() - 1);
        }
        String skuProperties = saleProps.skuProperties;
        String skuQuantities = saleProps.skuQuantities;
        String skuOuterIds = saleProps.skuOuterIds;
        String skuPrices = saleProps.skuPrices;
        String mainImg = imageUrls.get(0);
        String accessToken = userInfo.user.accessToken;
        String user_id = userInfo.user.userId;
        String vvicUserId = String.valueOf(AccountManager.getInstance().getUserId());
        String user_nick = userInfo.user.userName;
        String pictures_id = userInfo.user.pictureCategoryId;
        //上传的商品id
        String idStr = String.valueOf(productItem.id);
        //需要用逗号分割
        StringBuilder resultImgSb = new StringBuilder();
        // Non-empty slots 1 to 5 are joined with commas, and slot 0 goes separately as mainImg.
        // Example: slots [m, x, "", y, "", ""] give "x,y".
        int length = imageUrls.size();
        for (int i = 0; i < length; i++) {
            String url = imageUrls.get(i);
            //主图不需要处理，所以过滤一下
            if (i > 0) {
                if (!TextUtils.isEmpty(url)) {
                    resultImgSb.append(url);
                    resultImgSb.append(",");
                }
            }
        }
        //去除末尾逗号
        if (resultImgSb.toString().endsWith(",")) {
            resultImgSb.deleteCharAt(resultImgSb.length() - 1);
        }

        String approveStatus = baseInfo.approveStatus;

        // A listing time is sent only for a scheduled listing; any other status sends an empty
        // string.
        String listTime = "interval".equals(approveStatus) ? baseInfo.listTime : "";

        boolean isMobileDetail = baseInfo.mobileDetail;

        String ptn = ScreenMetrics.ptn;

        String profit = baseInfo.mProfit;

        boolean hasShowcase = baseInfo.hasShowcase;

        // The showcase flag goes to the request as 1 or 0.
        int hasShowcaseIntValue = hasShowcase ? 1 : 0;

        String tbUserNick = userInfo.user.userName;
        String colorProps = saleProps.colorProperties;
        String colorImgs = saleProps.colorImgs;

        // Location city, location state and postage id are sent empty, and the platform is the
        // fixed string "Android".
        publishProduct(title, cid, desc, "", "", num, price, inputStr, inputPids, outerId, propertyAlias, sellerCids, "", deliveryTemplateId,
                 colorAndSizeStr, skuProperties, skuQuantities, skuOuterIds, skuPrices,
                mainImg, accessToken, user_id, vvicUserId, user_nick, pictures_id, idStr, resultImgSb.toString(), "Android", approveStatus, listTime,
                isMobileDetail, ptn, profit, hasShowcaseIntValue, tbUserNick, colorProps, colorImgs, inputCustomCpv, wirelessDesc, itemWeight);

    }

    /**
     * Opens the authorize screen with the current upload tool's auth URL and the product; all
     * three callers clear the stored account just before this and finish this screen right after.
     */
    private void gotoAuthorizeForAccount() {
        //点击换号或者，重新绑定，跳转到授权页
        TaobaoAuthorizeActivity.start(this, UploadManager.getInstance().getCurrentTool().authUrl, productItem, 3, "");
    }

    private void publishProduct(final String title,
                                String cid,
                                String desc,
                                String locationCity,
                                String locationState,// 暂时不传入相关参数
                                final long num,
                                String price,
                                String inputStr,
                                String inputPids,
                                String outerId,
                                String propertyAlias,
                                String sellerCids,
                                String postageId,
                                String deliveryTemplateId,
                                String colorAndSizeStr,
                                String skuProperties,
                                String skuQuantities,
                                String skuOuterIds,
                                String skuPrices,
                                String mainImg,
                                String accessToken,
                                String user_id,
                                String vvicUserId,
                                String user_nick,
                                String pictures_id,
                                String id,
                                String imgsStr,
                                String platform,
                                final String approveStatus,
                                String listTime,
                                boolean isMobileDetail,
                                String ptn,
                                String profit,
                                int hasShowcase,
                                String tbUserNick,
                                String colorProps,
                                String colorImgs,
                                String inputCustomCpv,
                                String wirelessDesc,
                                float itemWeight
    ) {

        // The publish result decides where the user goes: reauthorization for code 520, the space
        // dialog for 5001, and otherwise a failure dialog with the server message.
        new ProductPublishPresenter(this, new ResultCallback() {

            @Override
            public void onError(ApiError2 error) {
                // Code 520 clears the stored account, sends the user to authorize again and closes
                // this screen.
                if (error.getErrorCode() == 520) {
                    //需要重新授权
                    UploadManager.getInstance().clearTbUserInfo();
                    ToastUtils.showRes(com.draletia.vvic.R.string.str_tb_acc_expired_plc_relogin);
                    gotoAuthorizeForAccount();
                    finish();
                } else if (error.getErrorCode() == 5001) {
                    //该店铺空间超限了
                    showSpaceNotEnoughDialog();
                } else {

                    showUploadFailureDialog(error.getErrorMsg());

                    // Code -50007 still shows the failure dialog and also files a space-type
                    // report.
                    if (error.getErrorCode() == -50007) {
                        reportItemError(String.valueOf(productItem.id),REPORT_TYPE_SPACE,error.getErrorMsg());
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                //成功后，跳去上传成功结果页

                String text = "";
                String text2 = "";
                // A warehouse status gets the warehouse message and a second line; any other
                // status gets the plain uploaded message with an empty second line.
                if ("instock".equals(approveStatus)) {
                    text = getString(com.draletia.vvic.R.string.str_product_uploaded_tb_warehouse);
                    text2 = getString(com.draletia.vvic.R.string.str_to_tb_exit_point);
                } else {
                    text = getString(com.draletia.vvic.R.string.str_product_uploaded_tb);
                    text2 = "";
                }
                TbUploadResultActivity.start(TaobaoUploadEditActivity.this, RESULT_SUCCESS, text, text2, null);
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                TaobaoUploadEditActivity.this.showLoading(getString(com.draletia.vvic.R.string.loading_dialog_upload), false);
            }
        })
                .publishItem(title, cid, desc, locationCity, locationState, num, price, inputStr, inputPids, outerId, propertyAlias,
                        sellerCids, postageId, deliveryTemplateId, colorAndSizeStr,
                        skuProperties, skuQuantities, skuOuterIds, skuPrices,
                        mainImg, accessToken, user_id, vvicUserId, user_nick, pictures_id, id, imgsStr,
                        platform, approveStatus, listTime, isMobileDetail, ptn, profit, hasShowcase, tbUserNick, colorProps, colorImgs, inputCustomCpv, wirelessDesc, itemWeight
                        );
    }

    /**
     * Shows the sticky bar once the vertical scroll reaches the threshold and hides it below;
     * while tabScrollThreshold is still 0, every scroll event shows it.
     */
    private class ScrollListener implements VVICScrollView.OnScrollChangeListener {
        @Override
        public void onScroll(int scrollX, int scrollY, int oldX, int oldY) {
            if (scrollY >= tabScrollThreshold) {
                mTopTabLayout.setVisibility(View.VISIBLE);
            } else {
                mTopTabLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the screen by setting the static account and product that initData reads, then storing
     * the inverse of isSpaceNotEnough as the extra; calling it again replaces the statics for any
     * instance still open.
     */
    public static void start(Context context, TbUserInfoEntity info, ProductDetailEntity.Item item, boolean isSpaceNotEnough) {
        userInfo = info;
        productItem = item;
        Intent intent = new Intent(context, TaobaoUploadEditActivity.class);
        intent.putExtra(KEY_SPACE_ENOUGH, !isSpaceNotEnough);
        context.startActivity(intent);
    }

    /**
     * Returns the sale-props fragment at index 2; it works only after initData has created the
     * list.
     */
    public TbUploadSalePropsFragment getSalePropsFragment() {
        return (TbUploadSalePropsFragment) fragments.get(2);
    }

    private void showProductNotFound() {
        // Hands the product to the result screen with the not-found code, then closes this one.
        TbUploadResultActivity.start(this, RESULT_NOT_FOUND, getString(com.draletia.vvic.R.string.str_notfind_the_product_point), null, productItem);
        finish();
    }

    private void showSwitchAccountDialog() {
        // A dialog is created only when none is showing, so repeat taps do not stack dialogs;
        // confirm clears the stored account, opens authorization and closes this screen.
        if (accountDialog == null || !accountDialog.isShowing()) {
            accountDialog = new DialogFactory().createMessageDialog(
                    this,
                    getString(com.draletia.vvic.R.string.str_switch_acc),
                    getString(com.draletia.vvic.R.string.str_logout_current_tb_acc_point),
                    getString(com.draletia.vvic.R.string.dialog_cancel),
                    getString(com.draletia.vvic.R.string.confirm_btn),
                    new DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            dismissAccountDialog();
                            //换号
                            UploadManager.getInstance().clearTbUserInfo();
                            gotoAuthorizeForAccount();
                            finish();

                            MinerixTracking.trackClick(TaobaoUploadEditActivity.this, "change_user", null);
                            AnalyticsUtils.onEvent(TaobaoUploadEditActivity.this, "upload_tb", "click",  "change_user");
                        }

                        @Override
                        public void onCancel() {
                            dismissAccountDialog();
                        }
                    });
        }
    }

    private void dismissAccountDialog() {
        // The reference is dismissed and dropped only while the dialog is showing; a dialog closed
        // some other way keeps its reference until the next show replaces it.
        if (accountDialog != null && accountDialog.isShowing()) {
            accountDialog.dismiss();
            accountDialog = null;
        }
    }



    private void showSpaceNotEnoughDialog() {
        // Same guard as the account dialog; confirm opens a fixed image-space management page in
        // the authorize screen, with no product.
        if (spaceDialog == null || !spaceDialog.isShowing()) {
            //提示该店铺空间不足
            spaceDialog = new DialogFactory().createMessageDialog(
                    this,
                    getString(com.draletia.vvic.R.string.str_upload_step),
                    getString(com.draletia.vvic.R.string.str_tb_img_not_enough_space_point),
                    getString(com.draletia.vvic.R.string.dialog_cancel),
                    getString(com.draletia.vvic.R.string.str_to_check),
                    new DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            dismissSpaceDialog();
                            //跳去图片空间管理
                            TaobaoAuthorizeActivity.start(TaobaoUploadEditActivity.this, "https://sucai.wangpu.taobao.com/#/manage", null, 1, "");
                        }

                        @Override
                        public void onCancel() {
                            dismissSpaceDialog();
                        }
                    });
        }
    }

    private void dismissSpaceDialog() {
        if (spaceDialog != null && spaceDialog.isShowing()) {
            spaceDialog.dismiss();
            spaceDialog = null;
        }
    }

    private void showUploadFailureDialog(String msg) {
        // Only a confirm label is given, so that button is what closes the dialog through
        // dismissFailureDialog.
        if (failureDialog == null || !failureDialog.isShowing()) {
            //提示上传失败
            failureDialog = new DialogFactory().createMessageDialog(
                    this,
                    getString(com.draletia.vvic.R.string.str_upload_failure),
                    msg,
                    null,
                    getString(com.draletia.vvic.R.string.dialog_know_it),
                    new DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            dismissFailureDialog();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    private void dismissFailureDialog() {
        if (failureDialog != null && failureDialog.isShowing()) {
            failureDialog.dismiss();
            failureDialog = null;
        }
    }

    /**
     * Reports a failed load as a failure result and closes this screen.
     */
    private void showUploadResult(String status, String info) {
        TbUploadResultActivity.start(TaobaoUploadEditActivity.this, RESULT_FAILED, status, info, null);
        finish();
    }


    //加载可编辑属性
    private void loadEditInfo() {
        // On success with data it sets editInfo, refreshes the notice and category text, computes
        // discountAmount and then feeds the three fragments; null data or missing item props lead
        // to the not-found result.
        new TbUploadEditPresenter(this, new ResultCallback<TbUploadEditInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Reauthorization works as in the publish callback; any other error shows its
                // message and moves to the failure result.
                if (error.getErrorCode() == 520) {
                    //需要重新授权
                    UploadManager.getInstance().clearTbUserInfo();
                    ToastUtils.showRes(com.draletia.vvic.R.string.str_tb_acc_expired_plc_relogin);
                    gotoAuthorizeForAccount();
                    finish();
                } else {
                    ToastUtils.show(error.getErrorMsg());
                    showUploadResult(getString(com.draletia.vvic.R.string.str_upload_failure), error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(TbUploadEditInfoEntity data) {
                if (data == null || data.itemprops_get_response == null) {
                    //商品找不到了，提示商品不存在
                    showProductNotFound();
                } else {
                    //数据获取后，分发到fragment处理
                    editInfo = data;
                    refreshUploadNotice();
                    refreshCateText();
                    //折扣信息处理
                    if (data.discount != null
                            && !TextUtils.isEmpty(data.discount.discount_type)
                            && !TextUtils.isEmpty(data.discount.discount_value)) {
                        // A "+" type takes the value as a fixed amount; any other type treats it
                        // as a percentage of the product's discount price.
                        if ("+".equals(data.discount.discount_type)) {
                            //加价，直接取该数值
                            discountAmount = Float.parseFloat(data.discount.discount_value);
                        } else {
                            // 优先以编辑后价格为基准
                            float editedPrice = TextUtils.isEmpty(productItem.discount_price) ? 0 : Float.parseFloat(productItem.discount_price);
                            // An empty price counts as 0, and a negative one is raised to 0.
                            if (editedPrice < 0) {
                                editedPrice = 0;
                            }
                            //折扣数值是百分之多少，所以要/100
                            if (!TextUtils.isEmpty(data.discount.discount_value)) {
                                // Example: a discount price of 80 and a value of 15 give 80 * 15 /
                                // 100 = 12.
                                discountAmount = editedPrice * Float.parseFloat(data.discount.discount_value) / 100;
                            }
                        }

                    }

                    ((TbUploadBaseInfoFragment) fragments.get(0)).bindEditInfo(data);
                    ((TbUploadBabyPropsFragment) fragments.get(1)).loadItemProps(editInfo.itemprops_get_response, productItem.cid);
                    ((TbUploadSalePropsFragment) fragments.get(2)).applyEditInfo(editInfo.itemprops_get_response, String.valueOf(productItem.id));
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                TaobaoUploadEditActivity.this.showLoading(getString(com.draletia.vvic.R.string.loading_dialog_loading), false);
            }
        }).editUploadInfo(userInfo.user.userId, 5, userInfo.user.accessToken, productItem.cid, userInfo.user.userName, String.valueOf(productItem.id));

    }


    /***
     * 类目选择逻辑
     * 加载子分类，首次加载时，自动选中当前商品对应的分类
     * @param cid            cid,顶级节点时，为null
     * @param titlePosition  标题位置
     * @param needAutoSelect 是否需要自动选中当前分类
     */
    private void loadCates(String cid, int titlePosition, boolean needAutoSelect) {
        // With auto-select on, the response marks the entry that matches the saved path at this
        // level, takes the saved name as the title and recurses into the next level when that
        // entry is a parent. Example: a saved path [A, B] loads the top level and marks A, then
        // loads A's children at position 1 and marks B.
        new TbCatePresenter(this, new ResultCallback<TbCateEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(TbCateEntity data) {
                // Errors and empty lists change nothing, so the dialog keeps its previous state.
                if (data != null) {
                    // A level with entries is inserted at titlePosition and everything after it is
                    // cleared, which replaces that level and any deeper ones. Example: groups [L0,
                    // L1, L2] with a response at position 1 become [L0, new].
                    if (EmptyCheckUtils.isListNotEmpty(data.cateList)) {
                        //如果这一层有子节点，则加
                        cateGroups.add(titlePosition, data.cateList);
                        //清除此分类之后的列表
                        cateGroups.subList(titlePosition + 1, cateGroups.size()).clear();
                        //刷新当前显示的列表
                        currentCates.clear();
                        currentCates.addAll(data.cateList);
                        // Titles are kept the same length as the groups; the new title stays empty
                        // until the user or auto-select picks an entry.
                        cateTitles.add(titlePosition, "");
                        cateTitles.subList(titlePosition + 1, cateTitles.size()).clear();
                        // Auto-select needs the saved path to reach this level; a shorter path
                        // leaves the level unselected.
                        if (needAutoSelect && editInfo.cateList != null && editInfo.cateList.size() > titlePosition) {
                            //自动选中对应的分类
                            TbCateEntity.Cate cate = editInfo.cateList.get(titlePosition);

                            // Every entry is compared, so the match is flagged while the other
                            // entries keep the flags they came with.
                            for (TbCateEntity.Cate c1 : data.cateList) {
                                if (c1.cid.equals(cate.cid)) {
                                    //匹配到对应的
                                    c1.isSelect = true;
                                    //如果是父级节点，则继续加载子节点，且自动选中
                                    if (c1.isParent) {
                                        loadCates(c1.cid, titlePosition + 1, true);
                                    }

                                }
                            }
                            // The title takes the saved name even if no entry in this response
                            // matched it.
                            cateTitles.set(titlePosition, cate.name);

                        }
                        // The dialog may have been dismissed while the request was out; the data
                        // stay stored, but no adapter is updated.
                        if (cateTitleAdapter == null || cateAdapter == null) return;
                        cateTitleAdapter.setSelectedPosition(titlePosition);
                        cateTitleAdapter.notifyDataSetChanged();
                        cateAdapter.setSelectedPosition(titlePosition);
                        cateAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                TaobaoUploadEditActivity.this.showLoading(getString(com.draletia.vvic.R.string.loading_dialog_loading), false);
            }
        }).loadTbCates(cid);
    }


    /**
     * 商品新增一次商品上传失败上报接口
     *
     * @param errorType 上报原因
     * @param reason    上报原因描述
     */
    private void reportItemError(String itemId, String errorType, String reason) {
        // Cancels the previous report before sending the new one; the results are ignored either
        // way.
        if (requestHandle != null) requestHandle.cancel();
        requestHandle = new ItemErrorReportPresenter(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 e) {

            }

            @Override
            public void onSuccess(String s) {

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        }).reportItemError(itemId, errorType, reason);

    }
}
