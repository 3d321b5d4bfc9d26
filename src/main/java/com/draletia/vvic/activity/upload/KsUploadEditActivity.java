/*
 * Screen for editing a product before it is uploaded to Kuaishou. It reads the user and product
 * JSON from the launching intent, fetches the stored edit info and the saved category path, and
 * spreads that data across three tab fragments kept in one scroll view. A bottom dialog walks the
 * category tree level by level, using per-level lists that selectCate and the item tap handler
 * grow and trim. The main images come from the edit info and are replaced by ImageEvent posts from
 * the image editor. Submit checks every field against fixed limits, then hands everything,
 * including what each fragment builds, to the upload presenter.
 */
package com.draletia.vvic.activity.upload;

import android.app.Dialog;
import android.content.DialogInterface;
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

import bi.BiPage;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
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
import com.lorlavik.module.base.eventbus.ImageEvent;
import com.lorlavik.module.upload.entity.KSUserEntity;
import com.lorlavik.module.upload.entity.KsOtherInfo;
import com.lorlavik.module.upload.entity.KsUploadCategoryListEntity;
import com.lorlavik.module.upload.entity.KsUploadCategoryPathEntity;
import com.lorlavik.module.upload.entity.KsUploadEditInfoEntity;
import com.lorlavik.module.upload.entity.KsUploadSalePropsEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TbUploadResultActivity;
import com.draletia.vvic.adapter.ImageListAdapter;
import com.draletia.vvic.adapter.KsUploadEditCateAdapter;
import com.draletia.vvic.adapter.KsUploadEditCateTitleAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.mvp.presenter.KsUploadCategoryPathPresenter;
import com.draletia.vvic.mvp.presenter.KsUploadCategoryPresenter;
import com.draletia.vvic.mvp.presenter.KsUploadEditInfoPresenter;
import com.draletia.vvic.mvp.presenter.KsUploadPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

@Route(path = "/app/KsUploadEditActivity")
@BiPage(biPageName = "upload_ks_edit_page")
public class KsUploadEditActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Two copies of the tab row exist. This top one is pinned above the scroll view and shown only
     * once scrolling passes tabTop, while mContentTabLayout scrolls with the content.
     */
    @Bind(R.id.top_tab)
    View mTopTabLayout;
    @Bind(R.id.content_tab)
    View mContentTabLayout;
    @Bind(R.id.sv)
    VVICScrollView mVVICScrollView;
    @Bind(R.id.rv_image)
    HorizonRecyclerView mRecyclerView;
    /**
     * Filled from the intent by ARouter injection in initView and parsed there into userEntity. If
     * no usable user comes out of it, the screen finishes.
     */
    @Autowired
    String ksUserEntityJson;
    /**
     * Parsed into productDetail, whose id keys the edit-info request, the upload request and the
     * tracking params.
     */
    @Autowired
    String productDetailEntityJson;
    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(R.id.tv_img_count)
    TextView mImageCountTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_cate)
    TextView mCateTv;

    /**
     * Top offset of the in-scroll tab row, measured once after the first layout. Scroll positions
     * at or past it show the pinned top row.
     */
    private float tabTop;
    /**
     * Holds three fragments in fixed order: base info, color/size, others. The casts in initData,
     * loadEditInfo and submit depend on this order, and a TAB_ value minus one indexes it.
     */
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private ImageListAdapter imgAdapter;
    private Dialog failDialog;
    //选择的类目面板
    private Dialog cateDialog;
    /**
     * Chosen category path, one Cate per level from root to leaf. It is set by loadCatePath from
     * the server or by confirming the dialog, it pre-selects the dialog's levels, and submit
     * requires it to be non-empty.
     */
    private KsUploadCategoryPathEntity catePath;
    //全部类目列表
    private List<KsUploadCategoryListEntity.Cate> cateList;
    //类目标题适配器
    private KsUploadEditCateTitleAdapter cateTitleAdapter;
    //类目适配器
    private KsUploadEditCateAdapter cateAdapter;

    private KSUserEntity userEntity;
    private ProductDetailEntity.Item productDetail;
    /**
     * Whole edit-info response. editItem is its itemResult.item: it is passed to both fragments,
     * and submit validates and sends it.
     */
    private KsUploadEditInfoEntity editInfo;
    private KsUploadEditInfoEntity.Item editItem;
    /**
     * Main image URLs in display order, capped at 9 when first filled from the edit info. A type-1
     * ImageEvent replaces the whole list.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Tab numbers start at 1 and every list lookup subtracts one, so TAB_OTHER (3) maps to index
     * 2.
     */
    public static final int TAB_BASE_INFO = 1;
    public static final int TAB_COLOR_SIZE = 2;
    public static final int TAB_OTHER = 3;

    /**
     * currentTab is the tab being shown. previousTab is the tab whose fragment switchTab hides on
     * the next switch.
     */
    public int currentTab = TAB_BASE_INFO;
    private int previousTab = TAB_BASE_INFO;

    /**
     * Per-row lists in TAB order, holding each label TextView and the indicator view under it.
     * initView fills them for both tab rows.
     */
    private List<TextView> topTabTexts = new ArrayList<>();
    private List<View> topTabViews = new ArrayList<>();
    private List<TextView> contentTabTexts= new ArrayList<>();
    private List<View> contentTabViews  = new ArrayList<>();

    /**
     * 每一级类目的标题、类目列表，以及当前列表展示的类目
     */
    private List<String> cateTitles = new ArrayList<>();
    /**
     * cateLists and cateTitles are indexed by category level. Whenever a level is set, everything
     * deeper is cut, so both lists end at the deepest open level.
     */
    private List<List<KsUploadCategoryListEntity.Cate>> cateLists = new ArrayList<>();
    /**
     * Refilled in place with the list of whichever level the dialog is showing.
     */
    private List<KsUploadCategoryListEntity.Cate> currentCates = new ArrayList<>();
    //每一级选中的类目下标
    private List<Integer> cateIndexes = new ArrayList<>();

    /**
     * Each tap refetches the whole category tree, and the dialog opens only after a non-empty
     * result.
     */
    @OnClick(R.id.rl_cate)
    public void cateLayoutClick(View view) {
        loadCategories();
    }

    /**
     * Cancel closes the screen at once, without the confirmation that back asks for. Upload needs
     * a network connection before any validation runs.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_upload})
    public void bottomClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_upload) {
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.showToast("网络异常，请稍后重试！");
                return;
            }
            submit();
        }
    }

    /**
     * 展示类目选择框
     */
    private void showCateDialog() {
        // The per-level state starts empty on every open, so selectCate(0, ...) below can rebuild
        // it from the root.
        cateTitles.clear();
        cateLists.clear();
        cateIndexes.clear();

        // A dialog already on screen is reused. Otherwise a new 500dp bottom dialog is built.
        if (cateDialog == null || !cateDialog.isShowing()) {
            cateDialog = new BottomDialogBuilder()
                    .createBottomDialogWithHeight(this, R.layout.taobao_upload_edit_cate_dialog_layout, DensityUtils.dp2px(this, 500.0F), true, false);
        }
        TextView confirmView = cateDialog.findViewById(R.id.tv_confirm);
        RecyclerView cateRecycler = cateDialog.findViewById(R.id.rv_cate);
        HorizonRecyclerView titleRecycler = cateDialog.findViewById(R.id.rv_cate_title);

        // Dismissal drops the adapters and the dialog reference, so the next open builds fresh
        // ones.
        cateDialog.setOnDismissListener(dialog -> onCateDialogDismissed(dialog));
        cateDialog.findViewById(R.id.iv_close).setOnClickListener(view -> onCateDialogClose(view));
        confirmView.setOnClickListener(view -> onCateConfirmed(view));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecycler.setLayoutManager(manager);
        // Both adapters are given the per-level lists. Later code changes those lists and then
        // calls notifyDataSetChanged on the adapters.
        cateTitleAdapter = new KsUploadEditCateTitleAdapter(this, cateTitles);
        titleRecycler.setAdapter(cateTitleAdapter);
        cateTitleAdapter.setOnItemClickListener((view, position) -> onCateTitleSelected(view, position));

        cateRecycler.setLayoutManager(new LinearLayoutManager(this));
        cateAdapter = new KsUploadEditCateAdapter(this, currentCates);
        cateRecycler.setAdapter(cateAdapter);
        // The confirm view is passed along so item taps can hide it until a leaf category is
        // chosen.
        cateAdapter.setOnItemClickListener((view, position) -> onCateItemSelected(confirmView, view, position));

        // Level 0 with position -1 means the root list. hasSet true walks catePath to pre-select
        // the saved path.
        selectCate(0, -1, true);
    }

    private void onCateDialogDismissed(DialogInterface dialog) {
        cateTitleAdapter = null;
        cateAdapter = null;
        cateDialog = null;
    }

    @SensorsDataInstrumented
    private void onCateDialogClose(View view) {
        DialogUtils.dismissDialog(cateDialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 保存类目选中结果，并显示在列表布框中
     */
    @SensorsDataInstrumented
    private void onCateConfirmed(View view) {
        // catePath is created on first use and its list emptied, so the confirmed choice replaces
        // any server-loaded path rather than merging with it.
        if (catePath == null) {
            catePath = new KsUploadCategoryPathEntity();
        }
        if (EmptyCheckUtils.isCollectionEmpty(catePath.cateList)) {
            catePath.cateList = new ArrayList<>();
        }
        catePath.cateList.clear();
        //每一级各取一个选中的类目
        for (List<KsUploadCategoryListEntity.Cate> list : cateLists) {
            for (KsUploadCategoryListEntity.Cate cate : list) {
                if (cate.isSelect) {
                    catePath.cateList.add(cate);
                    break;
                }
            }
        }
        // The label is refreshed before the dialog closes, and dismissal then nulls the adapters.
        updateCateText();
        DialogUtils.dismissDialog(cateDialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 切换选择类目的标题栏
     */
    private void onCateTitleSelected(View view, int position) {
        // Tapping the level already shown does nothing. Otherwise that level's list is shown and
        // its position is recorded in both adapters, while deeper levels stay in cateLists until
        // an item is tapped.
        if (position == cateTitleAdapter.getSelectedPosition()) {
            return;
        }
        cateTitleAdapter.setSelectedPosition(position);
        cateTitleAdapter.notifyDataSetChanged();
        currentCates.clear();
        currentCates.addAll(cateLists.get(position));
        cateAdapter.setSelectedPosition(position);
        cateAdapter.notifyDataSetChanged();
    }

    /**
     * 选了一级，二级，三级等类目
     */
    private void onCateItemSelected(TextView titleView, View itemView, int position) {
        // Selection is exclusive within the shown level: only items with the tapped categoryId
        // keep isSelect true.
        KsUploadCategoryListEntity.Cate cate = currentCates.get(position);
        for (KsUploadCategoryListEntity.Cate item : currentCates) {
            item.isSelect = cate.categoryId.equals(item.categoryId);
        }
        //标题的变更 选的是几级目
        cateTitles.set(cateAdapter.getSelectedPosition(), cate.categoryName);
        if (EmptyCheckUtils.isListNotEmpty(currentCates.get(position).childs)) {
            //有子类目时递归展示下一级
            selectCate(cateAdapter.getSelectedPosition() + 1, position, false);
        } else {
            //清除后续级别的数据
            cateLists.subList(cateAdapter.getSelectedPosition() + 1, cateLists.size()).clear();
            cateTitles.subList(cateAdapter.getSelectedPosition() + 1, cateTitles.size()).clear();
        }
        cateTitleAdapter.notifyDataSetChanged();
        cateAdapter.notifyDataSetChanged();
        // titleView is the confirm button. It stays hidden while the chosen category still has
        // children, so only a leaf can be confirmed.
        titleView.setVisibility(EmptyCheckUtils.isListNotEmpty(cate.childs) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 刷新主图和详情图数据
     */
    private void updateImgSources() {
        // Builds one comma-joined string of main images followed by detail images for the image
        // editor. For example, imgs "a,b" and desc_imgs [c, d] give "a,b,c,d"; with empty imgs,
        // the first detail image comes without a leading comma.
        if (editItem == null) return;
        StringBuilder sources = new StringBuilder();
        if (!TextUtils.isEmpty(editItem.imgs)) {
            sources.append(editItem.imgs);
        }
        if (EmptyCheckUtils.isListNotEmpty(editItem.desc_imgs)) {
            for (String it : editItem.desc_imgs) {
                if (sources.length() > 0) {
                    sources.append(",");
                }
                sources.append(it);
            }
        }
        editItem.allImgSources = sources.toString();
    }

    /**
     * 初始化图片
     */
    private void initImages() {
        // Runs only once edit info has loaded, from the loadEditInfo success handler.
        if (editInfo == null || editInfo.itemResult == null || editInfo.itemResult.item == null) {
            return;
        }

        // imgs holds comma-separated URLs, and null gives no images. The cap of 9 matches
        // mMaxImgsCount in chooseMainImage.
        String[] imgsArray = editInfo.itemResult.item.imgs == null ? new String[0] : editInfo.itemResult.item.imgs.split(",");
        // 最多取前9张
        for (int i = 0; i < imgsArray.length && i < 9; i++) {
            imgUrls.add(imgsArray[i]);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        imgAdapter = new ImageListAdapter(this, 0, "");
        mRecyclerView.setAdapter(imgAdapter);
        imgAdapter.setImageUrls(imgUrls);
        // The label shows the adapter's item count, so 5 URLs put 5 into the label text.
        mImageCountTv.setText(String.format("(共%s张图)", imgAdapter.getItemCount()));

        // Tapping any image opens the main image editor, the same as the change-main-image row.
        imgAdapter.setClickListener(this::chooseMainImage);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both tab rows use the same ids, so a tap on either row switches to the same tab.
        switch (view.getId()) {
            case R.id.rl_base_info:
               switchTab(TAB_BASE_INFO);
                break;
            case R.id.rl_color_size:
                switchTab(TAB_COLOR_SIZE);
                break;
            case R.id.rl_other:
                switchTab(TAB_OTHER);
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        // Order matters here: the layout must exist before ButterKnife binds views, and injection
        // must fill the JSON fields before they are parsed.
        setContentView(R.layout.activity_ks_upload_edit);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        userEntity = JsonUtils.parseJson(ksUserEntityJson, KSUserEntity.class);
        if (userEntity == null) {
            finish();
            return;
        }
        // When userInfo is absent, ksUserInfo stands in for it, since every request below reads
        // userInfo.accessToken or userInfo.userName. With neither, the screen closes.
        if (userEntity.userInfo == null) {
            if (userEntity.ksUserInfo != null) {
                userEntity.userInfo = userEntity.ksUserInfo;
            } else {
                finish();
                return;
            }
        }
        productDetail = JsonUtils.parseJson(productDetailEntityJson, ProductDetailEntity.Item.class);

        //声明视图列表，配置TAB列表
        topTabTexts.add((TextView) mTopTabLayout.findViewById(R.id.tv_base_info));
        topTabTexts.add((TextView) mTopTabLayout.findViewById(R.id.tv_color_size));
        topTabTexts.add((TextView) mTopTabLayout.findViewById(R.id.tv_other));
        topTabViews.add(mTopTabLayout.findViewById(R.id.view_base_info));
        topTabViews.add(mTopTabLayout.findViewById(R.id.view_color_size));
        topTabViews.add(mTopTabLayout.findViewById(R.id.view_other));

        contentTabTexts.add((TextView) mContentTabLayout.findViewById(R.id.tv_base_info));
        contentTabTexts.add((TextView) mContentTabLayout.findViewById(R.id.tv_color_size));
        contentTabTexts.add((TextView) mContentTabLayout.findViewById(R.id.tv_other));
        contentTabViews.add(mContentTabLayout.findViewById(R.id.view_base_info));
        contentTabViews.add(mContentTabLayout.findViewById(R.id.view_color_size));
        contentTabViews.add(mContentTabLayout.findViewById(R.id.view_other));

        // The activity is the click listener for both rows, and onClick maps the row ids to tabs.
        mTopTabLayout.findViewById(R.id.rl_base_info).setOnClickListener(this);
        mTopTabLayout.findViewById(R.id.rl_color_size).setOnClickListener(this);
        mTopTabLayout.findViewById(R.id.rl_other).setOnClickListener(this);

        mContentTabLayout.findViewById(R.id.rl_base_info).setOnClickListener(this);
        mContentTabLayout.findViewById(R.id.rl_color_size).setOnClickListener(this);
        mContentTabLayout.findViewById(R.id.rl_other).setOnClickListener(this);
    }

    @Override
    protected int initTitleBar() {
        // The back icon goes through onBackPressed, so it also asks for confirmation.
        mTitleBar.setLeftIconListener(view -> onBackClicked(view));
        mTitleBar.setCenterTextViewContent("上传到快手");
        return 1;
    }

    @Override
    protected void initData() {
        // Registered before the early return, so the unregister in onDestroy always has a matching
        // registration.
        EventBus.getDefault().register(this);
        if (userEntity == null || userEntity.userInfo == null) {
            return;
        }
        // The pinned row starts hidden, and TopTabScrollListener shows it once scrolling reaches
        // tabTop.
        mTopTabLayout.setVisibility(View.GONE);
        initFragments();
        updateTabStyles();
        // All three fragments are added now with only the first visible, so switchTab can hide and
        // show them without recreating them.
        addFragment(R.id.ll_main_content, fragments.get(0), true);
        addFragment(R.id.ll_main_content, fragments.get(1), false);
        addFragment(R.id.ll_main_content, fragments.get(2), false);

        // Runs once, after the first layout gives real sizes. offset is how far the scroll view
        // can scroll; if that is less than tabTop, the tab row could never reach the top, so the
        // base info fragment gets a spacer for the shortfall. Example: tabTop 600.4, container
        // 1800 and scroll view 1500 give offset 300 and a spacer of 601 - 300 = 301.
        mContentTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mContentTabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tabTop = mContentTabLayout.getTop();
                int offset = mContainerLayout.getHeight() - mVVICScrollView.getHeight();
                if (offset < tabTop) {
                    KsUploadBaseInfoFragment baseInfoFragment = (KsUploadBaseInfoFragment) fragments.get(0);
                    baseInfoFragment.addSpacer((int) Math.ceil(tabTop) - offset);
                }
            }
        });
        mVVICScrollView.setScrollChangeListener(new TopTabScrollListener());

        // Must come after initFragments, because its success handler casts fragments 0 and 1.
        loadEditInfo();//填写商品信息页
    }

    /**
     * 加载类目列表
     */
    private void loadCategories() {
        KsUploadCategoryPresenter presenter = new KsUploadCategoryPresenter(this, new ResultCallback<KsUploadCategoryListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(KsUploadCategoryListEntity result) {
                // A null or empty list leaves the dialog closed. Errors only show a toast.
                if (result == null || !EmptyCheckUtils.isListNotEmpty(result.list)) {
                    return;
                }
                cateList = result.list;
                showCateDialog();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                KsUploadEditActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        // userInfo is non-null here, because initView finishes the screen otherwise.
        presenter.loadKsUploadCategoryList(userEntity.userInfo.accessToken);
    }

    /**
     * Fetches the saved path for category id cid. The result fills the category label and
     * pre-selects levels the next time the dialog opens.
     */
    private void loadCatePath(String cid) {
        KsUploadCategoryPathPresenter presenter = new KsUploadCategoryPathPresenter(this, new ResultCallback<KsUploadCategoryPathEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(KsUploadCategoryPathEntity result) {
                if (result == null) return;
                catePath = result;
                updateCateText();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                KsUploadEditActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter.loadUploadCategoryPath(cid, userEntity.userInfo.accessToken);
    }

    /**
     * 加载待编辑的商品信息
     */
    private void loadEditInfo() {
        KsUploadEditInfoPresenter presenter = new KsUploadEditInfoPresenter(this, new ResultCallback<KsUploadEditInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(KsUploadEditInfoEntity result) {
                if (result == null || result.itemResult == null) {
                    return;
                }
                // A non-empty hitem means the product was uploaded before. The dialog explains
                // this and closes the screen on confirm, and nothing else is loaded.
                if (EmptyCheckUtils.isListNotEmpty(result.itemResult.hitem)) {
                    showAlreadyUploadedDialog();
                    return;
                }
                editInfo = result;
                // 上次的待编辑的信息
                if (editInfo.itemResult != null && editInfo.itemResult.item != null) {
                    editItem = editInfo.itemResult.item;
                }
                // The category path is requested separately, and its result arrives independently
                // of the setup below.
                loadCatePath(editInfo.itemResult.cid);

                // allImgSources must be built before chooseMainImage can run, since that method
                // requires it.
                updateImgSources();
                initImages();
                KsUploadBaseInfoFragment fragment = (KsUploadBaseInfoFragment) fragments.get(0);
                fragment.setEditItem(editItem);//基本信息页加载数据
                KsUploadColorSizeFragment fragment1 = (KsUploadColorSizeFragment) fragments.get(1);
                fragment1.setEditInfo(editItem, editInfo.itemResult.skuList);//颜色尺码加载数据，size页
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                KsUploadEditActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter.requestKsUploadEditInfo(String.valueOf(productDetail.id), userEntity.userInfo.userName);
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Without product detail no tracking params are sent; otherwise the product id is the only
        // param.
        if (productDetail == null) return null;
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(productDetail.id));
        return params;
    }

    /**
     * 递归选择类目，
     * cateIndexes 记录每一级选中的类目下标
     * cateTitles 记录当前的标题
     * <p>
     * currentCates 当前列表展示的类目，选了一级，显示子级别
     * cateLists 记录每一级的类目列表
     * <p>
     * catePath 保存用户选中的类目路径，hasSet 为 true 时按其设置默认选中
     */
    private void selectCate(int level, int position, boolean hasSet) {

        //记录类目的级数
        if (cateIndexes.size() <= level) {
            // cateIndexes at a level holds the position picked in the level above to reach it, and
            // level 0 stores -1 for the root. Entries deeper than level are cut, so the path ends
            // here.
            cateIndexes.add(level, position);
        } else {
            cateIndexes.set(level, position);
        }
        cateIndexes.subList(level + 1, cateIndexes.size()).clear();

        List<KsUploadCategoryListEntity.Cate> cateList = this.cateList;

        //类目路径
        for (int i = 0; i < cateIndexes.size(); i++) {
            int index = cateIndexes.get(i);
            if (index >= 0) {
                cateList = cateList.get(index).childs;
            }
        }

        // A level with no children stops here, and the lists for the levels already shown stay as
        // they are.
        if (!EmptyCheckUtils.isListNotEmpty(cateList)) {
            return;
        }
        // Inserting at level and then clearing the tail leaves exactly level + 1 lists, dropping
        // any deeper branch from an earlier pick.
        cateLists.add(level, cateList);
        cateLists.subList(level + 1, cateLists.size()).clear();

        // 当前展示列表
        currentCates.clear();
        currentCates.addAll(cateList);

        // The new level's title stays empty until an item in it is picked.
        cateTitles.add(level, "");
        cateTitles.subList(level + 1, cateTitles.size()).clear();

        // 更新标题选中状态
        cateTitleAdapter.setSelectedPosition(level);
        cateTitleAdapter.notifyDataSetChanged();
        // 更新列表选中状态
        cateAdapter.setSelectedPosition(level);
        cateAdapter.notifyDataSetChanged();

        // 设置默认选中商品类目
        if (hasSet && catePath != null && catePath.cateList != null && catePath.cateList.size() > level) {
            KsUploadCategoryListEntity.Cate cate = catePath.cateList.get(level);
            cateTitles.set(level, cate.categoryName);
            cateTitleAdapter.setSelectedPosition(level);
            for (int i = 0; i < cateList.size(); i++) {
                if (cateList.get(i).categoryId.equals(cate.categoryId)) {
                    cateList.get(i).isSelect = true;
                    // 当前商品类目 level 级默认选中，此级别含有子类目时，继续递归子类目
                    if (EmptyCheckUtils.isListNotEmpty(cateList.get(i).childs)) {
                        selectCate(level + 1, i, true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 切换tab
     */
    private void switchTab(int index){
        // Tapping the tab already shown does nothing. Otherwise the styles update, the old
        // fragment is hidden and the new one shown, and previousTab follows the new tab.
        if(currentTab != index) {
            currentTab = index;
            updateTabStyles();
            switchFragment(fragments.get(currentTab - 1), fragments.get(previousTab - 1));
            previousTab = index;
        }
    }

    private void updateTabStyles() {
        // Both rows are styled together so the pinned and scrolling copies match. The current tab
        // gets a visible indicator and the highlight color; the others get a hidden indicator and
        // the default color.
        for (int index = TAB_BASE_INFO; index <= TAB_OTHER; index++) {
            if (index == currentTab) {
                contentTabViews.get(index-1).setVisibility(View.VISIBLE);
                topTabViews.get(index-1).setVisibility(View.VISIBLE);
                contentTabTexts.get(index-1).setTextColor(Color.parseColor("#F41A51"));
                topTabTexts.get(index-1).setTextColor(Color.parseColor("#F41A51"));
            } else {
                contentTabViews.get(index-1).setVisibility(View.GONE);
                topTabViews.get(index-1).setVisibility(View.GONE);
                contentTabTexts.get(index-1).setTextColor(Color.parseColor("#1E1E1E"));
                topTabTexts.get(index-1).setTextColor(Color.parseColor("#1E1E1E"));
            }
        }

    }

    /**
     * 保存输入的信息，并提交上传任务
     */
    private void submit() {
        // The checks run in this order, and the first failure shows a toast and returns: category,
        // main images, title of 1 to 15 chars, detail text of 1 to 300 chars, at most 20 detail
        // images, then 1 to 20 SKUs, each with an image and a short name.
        if (catePath == null || EmptyCheckUtils.isCollectionEmpty(catePath.cateList)) {
            ToastUtils.showToast("商品类目还未填写，请补充");
            return;
        }

        if (EmptyCheckUtils.isCollectionEmpty(imgUrls)) {
            ToastUtils.showToast("商品主图不能为空");
            return;
        }

        if (TextUtils.isEmpty(editItem.title)) {
            ToastUtils.showToast("商品标题还未填写，请补充");
            return;
        }
        if (editItem.title.length() > 15) {
            ToastUtils.showToast("商品标题最多15字，请重新编辑");
            return;
        }
        if (TextUtils.isEmpty(editItem.desc_text)) {
            ToastUtils.showToast("商品详情还未填写，请补充");
            return;
        }
        if (editItem.desc_text.length() > 300) {
            ToastUtils.showToast("商品详情最多300字，请重新编辑");
            return;
        }
        KsUploadBaseInfoFragment baseInfoFragment = (KsUploadBaseInfoFragment) fragments.get(0);
        // buildBaseInfo collects the detail image list from the base info fragment. A null list
        // passes the size check.
        List<String> descImgUrlList = baseInfoFragment.buildBaseInfo().descImgUrlList;
        if (descImgUrlList != null && descImgUrlList.size() > 20) {
            ToastUtils.showToast("商品详情图不能超过20张");
            return;
        }
        KsUploadColorSizeFragment colorSizeFragment = (KsUploadColorSizeFragment) fragments.get(1);

        List<KsUploadSalePropsEntity> skuList = colorSizeFragment.getSaleProps().skuList;

        if (EmptyCheckUtils.isCollectionEmpty(skuList)) {
            ToastUtils.showToast("商品的颜色/尺码组合不能为空");
            return;
        } else if (skuList.size() > 20) {
            ToastUtils.showToast("商品的颜色/尺码最多只能组合20个规格");
            return;
        }
        for (KsUploadSalePropsEntity item : skuList) {
            if (TextUtils.isEmpty(item.imgUrl)) {
                ToastUtils.showToast("请上传所有商品颜色对应的图片");
                return;
            }
            // The size and color lengths plus one must not exceed 15. For example, a 3-char size
            // with an 11-char color gives 15 and passes, while a 12-char color gives 16 and stops
            // the submit.
            if ((item.size.length() + item.color.length()) + 1 > 15) {
                ToastUtils.showToast("根据快手平台限制，sku规格名称的总字数不能超过15个");
                return;
            }
        }


        KsUploadOthersFragment othersFragment = (KsUploadOthersFragment) fragments.get(2);
        KsOtherInfo otherInfo = othersFragment.buildOtherInfo();
        // On success, the result screen opens, the submit is tracked with the product id, and this
        // screen closes. On error, the message goes into the fail dialog and the screen stays open
        // for another try.
        KsUploadPresenter presenter = new KsUploadPresenter(this, new ResultCallback() {
            @Override
            public void onError(ApiError2 error) {
                showUploadFailDialog(error.getErrorMsg());
            }

            @Override
            public void onSuccess(Object result) {
                TbUploadResultActivity.start(KsUploadEditActivity.this, 1, "商品已上传到快手", "", null);
                MinerixTracking.trackExposureWithIndexAndSegment(KsUploadEditActivity.this,
                        "c_upload_submit", null, null, "page_name=" + productDetail.id);
                finish();
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                KsUploadEditActivity.this.showLoading(getString(R.string.loading_dialog_upload), false);
            }
        });
        presenter.submitItem(String.valueOf(productDetail.id), userEntity, catePath, editItem, imgUrls, descImgUrlList, skuList, otherInfo.otherSettingsEntity);
    }

    private void showUploadFailDialog(String msg) {
        // A new dialog is built only when none is showing, so while one is up a later error
        // message is not shown.
        if (failDialog == null || !failDialog.isShowing()) {
            failDialog = new DialogFactory().createMessageDialog(this, "上传失败", msg, null, "我知道了", new DialogActionListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    dismissFailDialog();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fragments added after the first start hidden, so only one is visible at a time.
     */
    private void addFragment(int containerViewId, Fragment fragment, boolean isFirstTime) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isFirstTime) {
            fragmentTransaction.add(containerViewId, fragment).commit();
        } else {
            fragmentTransaction.add(containerViewId, fragment).hide(fragment).commit();
        }
    }

    /**
     * 切换fragment
     *
     * @param to 要显示的
     * @param from 要隐藏的
     */
    private void switchFragment(Fragment to, Fragment from) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // With no previous fragment, showing the target is enough.
        if (from != null) {
            ft.hide(from).show(to).commit();
        } else {
            ft.show(to).commit();
        }
    }

    private void initFragments() {
        // The order of the fragments here defines the tab mapping used everywhere else.
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(KsUploadBaseInfoFragment.newInstance());
        fragments.add(KsUploadColorSizeFragment.newInstance());
        fragments.add(KsUploadOthersFragment.newInstance());
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: super is not called, and only confirming in the dialog
        // finishes the screen.
        showConfirmDialog("确认放弃编辑，返回详情页？", "", "取消", "确认", new DialogActionListener() {
            @Override
            public void onCancel() {
                dismissPromptDialog();
            }

            @Override
            public void onConfirm() {
                dismissPromptDialog();
                finish();
            }
        });
    }

    @OnClick(R.id.ll_change_main_img)
    public void click(View view) {
        int id = view.getId();
        // Only the change-main-image row is bound to this handler; the tabs go through onClick.
        if (id == R.id.ll_change_main_img) {
            chooseMainImage();
        }
    }

    private class TopTabScrollListener implements VVICScrollView.OnScrollChangeListener {

        @Override
        public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Shows the pinned row once the scrolling row reaches the top edge, and hides it again
            // when scrolled back above it.
            if (scrollY >= tabTop) {
                mTopTabLayout.setVisibility(View.VISIBLE);
            } else {
                mTopTabLayout.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ImageEvent event) {
        if (event == null) {
            return;
        }
        // Type 1 matches the mType the main image editor is opened with. Such events replace the
        // whole list and the count label, and other types are ignored.
        if (event.type == 1) {
            imgUrls = event.imgUrls;
            imgAdapter.setImageUrls(imgUrls);
            mImageCountTv.setText(String.format("(共%s张图)", imgAdapter.getItemCount()));
        }
    }

    private void dismissFailDialog() {
        // Only a dialog that is showing is dismissed and forgotten.
        if (failDialog != null && failDialog.isShowing()) {
            failDialog.dismiss();
            failDialog = null;
        }
    }

    private void chooseMainImage() {
        // Opens the editor only with at least one main image and built image sources. It crops to
        // 800x800 and allows up to 9 images, matching the cap in initImages.
        if (EmptyCheckUtils.isListNotEmpty(imgUrls) && !TextUtils.isEmpty(editItem.allImgSources)) {
            ARouter.getInstance().build("/app/KsUploadImgEditActivity")
                    .withInt("mType", 1)//主图标记
                    .withInt("mCropImgWidth", 800)
                    .withInt("mCropImgHeight", 800)
                    .withInt("mMaxImgsCount", 9)
                    .withString("mUrlListJson", JsonUtils.toJson2(imgUrls))
                    .withString("mAllImgSources", editItem.allImgSources)
                    .navigation();
        }
    }

    private void updateCateText() {
        // Joins the level names root first with slashes, so names A, B, C give A/B/C. An empty
        // path leaves the label unchanged.
        if (catePath == null || !EmptyCheckUtils.isListNotEmpty(catePath.cateList)) {
            return;
        }
        StringBuilder cateText = new StringBuilder();
        for (int i = 0; i < catePath.cateList.size(); i++) {
            if (i != 0) {
                cateText.append("/");
            }
            cateText.append(catePath.cateList.get(i).categoryName);
        }
        mCateTv.setText(cateText.toString());
    }

    /**
     * 展示提示弹窗：该商品已经上传过，不能再次上传，若仍旧需要，请直接在快手后台新增商品
     */
    private void showAlreadyUploadedDialog() {
        // Confirm closes the screen, since the product cannot be uploaded again. Cancel keeps the
        // screen open.
        new DialogFactory().createMessageDialog(this,
                "提示", "该商品已经上传过，不能再次上传，" +
                        "若仍旧需要，请直接在快手后台新增商品",
                null, "我知道了", new DialogActionListener() {
                    @Override
                    public void onCancel() {
                        //nothing to do
                    }

                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }
}
