/*
 * Shows a product's upload form and keeps it in step with the inherited editInfo draft. Views are
 * filled from editInfo.schemaItemDto and the host activity's state, and text watchers write user
 * edits back into the same draft. Each main image is measured through Glide: any image whose ratio
 * is not exactly 1 sets activity.isAutoUpload, which can block the upload button. The crop screen
 * is launched with activity.cropImages, and its result rewrites the image list. Rows close the
 * page with a section number, and EventIntValue events carrying those same numbers redraw that
 * section.
 */
package com.draletia.vvic.activity.tbupload;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.EventIntValue;
import com.lorlavik.module.base.glideload.LoadSizeTarget;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ImageCropActivity;
import com.draletia.vvic.adapter.UploadImageAdapter2;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;
import com.draletia.vvic.entity.UploadCropImageEntity;
import com.draletia.vvic.listener.MaxLengthFilter;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import flutter.prefs.FlutterPrefs;

import watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Setup runs through the base class hooks: initView binds views and registers the crop launcher
 * and the event bus, initData wires the title counter, and setEditInfo or refreshData redraw every
 * section.
 */
public class TbUploadMainFragment extends TbUploadBaseFragment {

    @Bind(R.id.tv_image_count)
    TextView mImageCountTv;
    @Bind(R.id.rv_images)
    RecyclerView mImagesRv;
    @Bind(R.id.et_title)
    EditText mTitleEt;
    @Bind(R.id.tv_title_size)
    TextView mTitleSizeTv;
    @Bind(R.id.tv_price)
    EditText mPriceTv;
    @Bind(R.id.tv_input_price)
    TextView mInputPriceTv;
    @Bind(R.id.tv_profits)
    TextView mProfitsTv;
    @Bind(R.id.tv_shop_code)
    EditText mShopCodeEt;
    @Bind(R.id.tv_shop_property)
    TextView mShopPropertyTv;
    @Bind(R.id.tv_shop_category)
    TextView mShopCategoryTv;
    @Bind(R.id.tv_courier_mode)
    TextView mCourierModeTv;
    @Bind(R.id.tv_upload_notice)
    TextView mUploadNoticeTv;
    @Bind(R.id.tv_upload)
    TextView mUploadTv;
    @Bind(R.id.ll_delivery_mode)
    LinearLayout mDeliveryModeLl;
    @Bind(R.id.tv_delivery_mode)
    TextView mDeliveryModeTv;
    @Bind(R.id.ll_delivery_time)
    LinearLayout mDeliveryTimeLl;
    @Bind(R.id.tv_delivery_time)
    TextView mDeliveryTimeTv;
    @Bind(R.id.tv_shelf_time)
    TextView mShelfTimeTv;
    @Bind(R.id.ll_material)
    LinearLayout mMaterialLl;
    @Bind(R.id.tv_material)
    TextView mMaterialTv;
    @Bind(R.id.ll_scale_compliance_tips)
    LinearLayout llScaleComplianceTips;
    @Bind(R.id.tv_scale_compliance_tips)
    TextView mScaleComplianceTipsTv;

    /**
     * Created in initView with a limit of 60; its getCurrentLength drives the title counter text
     * in initData's watcher.
     */
    private MaxLengthFilter titleFilter;
    private MaxLengthFilter shopCodeFilter;

    /**
     * Starts empty so the notice stays hidden until initData reads the WARNING_KEY argument.
     */
    private String warningMessage = "";

    /**
     * Registered in initView, so openImageCrop must not run before initView; its results go to
     * onCropResult.
     */
    private ActivityResultLauncher<Intent> imageCropLauncher;

    public static final String WARNING_KEY = "warning_key";

    /**
     * Passes the warning through fragment arguments under WARNING_KEY rather than a field, so
     * initData can read it back later.
     */
    public static TbUploadMainFragment newInstance(String warningMessage) {
        TbUploadMainFragment tbUploadMainFragment = new TbUploadMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WARNING_KEY, warningMessage);
        tbUploadMainFragment.setArguments(bundle);
        return tbUploadMainFragment;
    }

    /**
     * Redraws every section from editInfo. bindTitleAndCode and bindPrice also add text watchers,
     * so each call adds watchers to the title, shop code and price fields.
     */
    private void refreshAll() {
        updateUploadNotice();
        bindTitleAndCode();
        updateImages();
        updateShopCategory();
        bindPrice();
        updateShopProperty();
        updateCourierMode();
        updateDeliveryInfo();
        updateShelfTime();
        updateMaterial();
    }

    /**
     * Shows the name of the template whose templateId equals schemaItemDto.freightTemplateId. With
     * an empty or null template list it leaves the text unchanged.
     */
    private void updateCourierMode() {
        if (EmptyCheckUtils.isListNotEmpty(editInfo.deliveryTemplates)) {
            boolean isFind = false;
            for (TbUploadEditInfoNewEntity.DeliveryTemplate deliveryTemplate : editInfo.deliveryTemplates) {
                // The loop does not stop at a match, so if two templates share an id, the last
                // one's name is shown.
                if (deliveryTemplate.templateId.equals(editInfo.schemaItemDto.freightTemplateId)) {
                    mCourierModeTv.setText(deliveryTemplate.name);
                    isFind = true;
                }
            }
            // Fall back to the first template when the current one is not in the list
            if (!isFind) {
                // Changes the draft as well as the view. For templates [A id 10, B id 11] and a
                // current id of 12, the id becomes 10 and A's name is shown.
                editInfo.schemaItemDto.freightTemplateId = editInfo.deliveryTemplates.get(0).templateId;
                mCourierModeTv.setText(editInfo.deliveryTemplates.get(0).name);
            }
        }
    }

    private void updateDeliveryInfo() {
    }

    /**
     * The material row appears only when editInfo offers material options; otherwise it is hidden
     * whatever the activity has selected.
     */
    private void updateMaterial() {
        if (EmptyCheckUtils.isListNotEmpty(editInfo.materialOptions)) {
            mMaterialLl.setVisibility(View.VISIBLE);
            updateMaterialText();
        } else {
            mMaterialLl.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the selected options into one line. An option shown as X that needs content and has
     * content 80 adds "X 含量80%  ". An option that needs none adds "X ". With no selection the
     * previous text stays.
     */
    private void updateMaterialText() {
        if (EmptyCheckUtils.isListNotEmpty(activity.selectedMaterialOptions)) {
            StringBuilder materialText = new StringBuilder();
            for (TbUploadEditInfoNewEntity.MaterialOption materialOption : activity.selectedMaterialOptions) {
                materialText.append(materialOption.displayName).append(" ");
                if (materialOption.needContent == 1 && !TextUtils.isEmpty(materialOption.materialPropContent)) {
                    materialText.append("含量").append(materialOption.materialPropContent).append("%  ");
                }
            }
            mMaterialTv.setText(materialText.toString());
        }
    }

    /**
     * Looks up the category name for schemaItemDto.shopItemCateId; the last match wins, and an
     * empty id or no match clears the text.
     */
    private void updateShopCategory() {
        String category = "";
        if (!TextUtils.isEmpty(editInfo.schemaItemDto.shopItemCateId)) {
            for (TbUploadEditInfoNewEntity.SellerCategory sellerCategory : editInfo.sellerCategorys) {
                if (sellerCategory.cid.equals(editInfo.schemaItemDto.shopItemCateId)) {
                    category = sellerCategory.name;
                }
            }
        }
        mShopCategoryTv.setText(category);
    }

    /**
     * Splits the comma-separated schemaItemDto.imgs, drops empty pieces, and rebuilds the
     * horizontal image list and its count. Each call also restarts the size checks through
     * loadImageSizes.
     */
    private void updateImages() {
        if (TextUtils.isEmpty(editInfo.schemaItemDto.imgs)) {
            mImagesRv.setVisibility(View.GONE);
            mImageCountTv.setVisibility(View.GONE);
            return;
        }
        // String.split drops trailing empty strings, and the loop drops inner ones: "a,,b," gives
        // [a, b].
        List<String> imgList = Arrays.asList(editInfo.schemaItemDto.imgs.split(","));
        List<String> tempList = new ArrayList<>();
        for (String s : imgList) {
            if (TextUtils.isEmpty(s)) continue;
            tempList.add(s);
        }
        if (EmptyCheckUtils.isListNotEmpty(tempList)) {
            // Replaces activity.cropImages with one entry per url before the adapter is set, so
            // the crop screen always sees the list currently shown.
            loadImageSizes(tempList);
            mImagesRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            UploadImageAdapter2 imageAdapter = new UploadImageAdapter2();
            mImagesRv.setAdapter(imageAdapter);
            imageAdapter.setNewInstance(tempList);
            // With [a, b] the count reads "(共2张)".
            mImageCountTv.setText(String.format("(共%d张)", tempList.size()));
        } else {
            mImagesRv.setVisibility(View.GONE);
            mImageCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first crop entry whose originalUrl contains the given url as a substring, not by
     * equality. For example, an entry for "a.jpg?w=1" matches "a.jpg". It returns null when none
     * does.
     */
    private UploadCropImageEntity findCropImageEntity(String originalUrl,
                                                      List<UploadCropImageEntity> cropImageList) {
        for (UploadCropImageEntity cropImage : cropImageList) {
            if (cropImage.originalUrl.contains(originalUrl)) {
                return cropImage;
            }
        }
        return null;
    }

    /**
     * Takes the JSON array returned by the crop screen and swaps each image url in the draft for
     * its cropped url. It keeps order and count; empty input, an empty array or a missing draft
     * leave everything as it was.
     */
    private void applyCroppedImages(String cropInfo) {
        if (TextUtils.isEmpty(cropInfo)) return;
        List<UploadCropImageEntity> cropImageList = JSON.parseArray(cropInfo, UploadCropImageEntity.class);
        if (EmptyCheckUtils.isCollectionEmpty(cropImageList)) return;

        if (editInfo == null || editInfo.schemaItemDto == null) return;

        String imgs = editInfo.schemaItemDto.imgs;
        if (TextUtils.isEmpty(imgs)) return;

        // Replace each original image url with its cropped version, if any
        String[] split = imgs.split(",");
        // An entry without a croppedUrl leaves its original url in place, so images that were not
        // cropped survive.
        for (int i = 0; i < split.length; i++) {
            UploadCropImageEntity cropImageEntity = findCropImageEntity(split[i], cropImageList);
            if (cropImageEntity != null && !TextUtils.isEmpty(cropImageEntity.croppedUrl)) {
                split[i] = cropImageEntity.croppedUrl;
            }
        }

        // Rejoins with commas, including any empty inner pieces, so the result has the same shape
        // as the original string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            builder.append(split[i]);
            if (i != split.length - 1) {
                builder.append(",");
            }
        }

        // Clearing isAutoUpload enables the button at once. updateImages then measures the new
        // urls again, and any result whose ratio is not 1 sets it back to true.
        activity.isAutoUpload = false;
        updateUploadButton();
        editInfo.schemaItemDto.imgs = builder.toString();
        updateImages();
    }

    /**
     * Ignores cancelled results and results without data; the extra key must match the one
     * openImageCrop writes.
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String cropImageInfo = data.getStringExtra("get_crop_image_info_key");
                applyCroppedImages(cropImageInfo);
            }
        }
    }

    /**
     * Does nothing once the activity is gone or finishing. Otherwise it rebuilds
     * activity.cropImages from the urls and measures each image through Glide.
     */
    private void loadImageSizes(List<String> imgList) {
        if (activity == null || activity.isFinishing()) return;
        activity.cropImages.clear();
        for (String img : imgList) {
            UploadCropImageEntity cropImageEntity = new UploadCropImageEntity();
            cropImageEntity.originalUrl = img;
            activity.cropImages.add(cropImageEntity);
        }

        // The callbacks arrive asynchronously after this method returns. Each one updates only the
        // entry captured for its url, so order of arrival does not matter.
        for (UploadCropImageEntity cropImageEntity : activity.cropImages) {
            LoadSizeTarget.OnImageSizeListener onImageSizeListener = new LoadSizeTarget.OnImageSizeListener() {
                @Override
                public void onBack(float ratio) {
                    cropImageEntity.originalRatio = ratio;
                    // Only a 1:1 image counts as compliant
                    if (ratio == 1) {
                        cropImageEntity.originalRegular = true;
                        cropImageEntity.modifyRegular = true;
                    } else {
                        cropImageEntity.originalRegular = false;
                        cropImageEntity.modifyRegular = false;

                        // No callback here resets isAutoUpload to false, so one non-square image
                        // keeps the flag set until applyCroppedImages clears it.
                        activity.isAutoUpload = true;
                        updateUploadButton();
                    }
                }
            };

            // LoadSizeTarget receives the loaded bitmap and reports its ratio to onBack.
            Glide.with(context)
                    .asBitmap()
                    .load(cropImageEntity.originalUrl)
                    .into(new LoadSizeTarget(onImageSizeListener));
        }
    }

    /**
     * setText runs before the watchers are added, so filling the fields does not itself write back
     * into the draft. After that, every edit is stored at once.
     */
    private void bindTitleAndCode() {
        mTitleEt.setText(editInfo.schemaItemDto.title);
        // Moves the cursor to the end of the loaded title.
        mTitleEt.setSelection(mTitleEt.getText().length());
        mTitleEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                editInfo.schemaItemDto.title = editable.toString();
            }
        });

        mShopCodeEt.setText(editInfo.schemaItemDto.merchantCode);
        mShopCodeEt.setSelection(mShopCodeEt.getText().length());
        mShopCodeEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                editInfo.schemaItemDto.merchantCode = editable.toString();
            }
        });
    }

    /**
     * Shows the sale price and the cost price, and recomputes the profit text on every price edit.
     */
    private void bindPrice() {
        String price = editInfo.schemaItemDto.salePrice;
        mPriceTv.setText(price);
        mPriceTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                NumberFormatUtils.limitTwoDecimalInput(editable.toString(), editable);
                mProfitsTv.setText(formatProfit(editable.toString()));
                // Only edits made while the field has focus are copied into the SKUs. A setText
                // from a later refresh updates salePrice and profit but leaves SKU prices alone.
                if (mPriceTv.hasFocus()) onPriceChanged(editable.toString());
                editInfo.schemaItemDto.salePrice = editable.toString();
            }
        });
        mInputPriceTv.setText(editInfo.schemaItemDto.originPrice);
        mProfitsTv.setText(formatProfit(price));
    }

    /**
     * Copies a new sale price into every SKU and redraws the property summary. Empty input, and
     * any input that formats to zero or less such as "0.00", are ignored.
     */
    public void onPriceChanged(String price) {
        if (TextUtils.isEmpty(price)) return;
        // The two-decimal formatting is used only for the sign test; each SKU gets the raw string,
        // so "12.5" is stored as "12.5".
        double doublePrice = Double.valueOf(NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(price)));
        if (doublePrice <= 0) return;

        if (EmptyCheckUtils.isListNotEmpty(editInfo.schemaItemDto.sku)) {
            for (TbUploadEditInfoNewEntity.Sku sku : editInfo.schemaItemDto.sku) {
                sku.price = price;
            }
        }

        updateShopProperty();
    }

    /**
     * Missing prices count as 0. A new price of "30" with origin "18.5" gives 11.5; an empty new
     * price with origin "18.5" gives -18.5, both formatted to two decimals.
     */
    private String formatProfit(String newPrice) {
        float preNewPrice = !TextUtils.isEmpty(newPrice) ? Float.parseFloat(newPrice) : 0f;
        float preInputPrice = !TextUtils.isEmpty(editInfo.schemaItemDto.originPrice) ? Float.parseFloat(editInfo.schemaItemDto.originPrice) : 0f;
        float profit = preNewPrice - preInputPrice;

        return NumberFormatUtils.formatTwoDecimalsFloat(profit);
    }

    /**
     * Builds one segment per SKU, as colour；size price；库存:stock；. With no SKUs the previous text
     * stays.
     */
    private void updateShopProperty() {
        if (EmptyCheckUtils.isListNotEmpty(editInfo.schemaItemDto.sku)) {
            StringBuilder attr = new StringBuilder();
            for (TbUploadEditInfoNewEntity.Sku sku : editInfo.schemaItemDto.sku) {
                attr.append(sku.colorName + "；");
                attr.append(sku.sizeName + " " + sku.price + "；");
                attr.append("库存:" + sku.stock + "；");
            }
            mShopPropertyTv.setText(attr);
        }
    }

    /**
     * Reads the shelf time from the UploadManager singleton, not from editInfo; with none chosen
     * it shows a prompt in red instead of the grey value colour.
     */
    private void updateShelfTime() {
        TbUploadEditInfoNewEntity.DeliveryInfoOptions shelfTime = UploadManager.getInstance().getShelfTime();
        if (shelfTime != null) {
            mShelfTimeTv.setText(shelfTime.displayName);
            mShelfTimeTv.setTextColor(Color.parseColor("#6C6C6C"));
        } else {
            mShelfTimeTv.setText("请选择");
            mShelfTimeTv.setTextColor(Color.parseColor("#F41A51"));
        }
    }

    /**
     * Puts currentLength into the format held in the string resource.
     */
    private void updateTitleSize(int currentLength) {
        String size = getString(R.string.str_tb_upload_title_size);
        mTitleSizeTv.setText(String.format(size, currentLength));
    }

    /**
     * A null or empty warning hides the notice.
     */
    private void updateUploadNotice() {
        if (!TextUtils.isEmpty(warningMessage)) {
            mUploadNoticeTv.setVisibility(View.VISIBLE);
            mUploadNoticeTv.setText(warningMessage);
        } else {
            mUploadNoticeTv.setVisibility(View.GONE);
        }
    }

    /**
     * There are three outcomes. When isAutoUpload is false, the button is enabled and the tips are
     * hidden. When it is true and crop is enabled, the button is also enabled with tips hidden.
     * When it is true and crop is disabled, the button is greyed and disabled and the tips are
     * shown.
     */
    private void updateUploadButton() {
        boolean enableImageCrop = FlutterPrefs.getBoolean2("vvicEnableImageCrop");
        // Non-compliant images block the upload unless image cropping is enabled
        if (activity.isAutoUpload) {
            if (enableImageCrop) {
                mUploadTv.setEnabled(true);
                mUploadTv.setBackgroundResource(R.drawable.lib_base_re_f8406e_20dp);
                mUploadTv.setTextColor(Color.WHITE);

                llScaleComplianceTips.setVisibility(View.GONE);
            } else {
                mUploadTv.setEnabled(false);
                mUploadTv.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_20dp);
                mUploadTv.setTextColor(Color.parseColor("#9C9C9C"));

                llScaleComplianceTips.setVisibility(View.VISIBLE);
            }
            // Called in both isAutoUpload branches, but it only fills the text when cropping is
            // disabled, which is the one case where the tips are visible.
            showScaleComplianceTips();
        } else {
            mUploadTv.setEnabled(true);
            mUploadTv.setBackgroundResource(R.drawable.lib_base_re_f8406e_20dp);
            mUploadTv.setTextColor(Color.WHITE);

            llScaleComplianceTips.setVisibility(View.GONE);
        }
    }

    private void showScaleComplianceTips() {
        boolean enableImageCrop = FlutterPrefs.getBoolean2("vvicEnableImageCrop");
        if (!enableImageCrop) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("主图比例不符合要求，点击按钮完成裁图后铺货。可在「铺货设置」设置批量裁剪模版");
            // The clickable span covers only the appended link text, because
            // SPAN_EXCLUSIVE_EXCLUSIVE applies to that range; tapping it opens the upload settings
            // route through ARouter.
            ssb.append(" 前往设置 >", new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/app/VVICFlutterActivity")
                            .withString("flutterRoutePath", "vvic_upload_setting")
                            .navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);

                    ds.setUnderlineText(true); //下划线
                    ds.setColor(Color.parseColor("#FF1E6C")); //颜色
                }
            }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
            mScaleComplianceTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
            mScaleComplianceTipsTv.setText(ssb);
        }
    }

    /**
     * Explains the storage need in a dialog first; only the right button goes on to the system
     * permission request.
     */
    private void requestStoragePermission() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(context.getString(R.string.lib_base_str_authorize));
        builder.setLeftText(context.getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));

        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                // Cropping starts only from onSuccess, so a denied permission leaves the page as
                // it was.
                PermissionHelper.requestStoragePermissions(context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        openImageCrop();
                    }
                });
            }
        });
        builder.build().show();
    }

    /**
     * Sends activity.cropImages, with the ratios and flags filled so far by loadImageSizes, to the
     * crop screen as JSON.
     */
    private void openImageCrop() {
        Intent intent = new Intent(context, ImageCropActivity.class);
        String cropImageInfo = JSON.toJSONString(activity.cropImages);
        intent.putExtra("get_crop_image_info_key", cropImageInfo);
        imageCropLauncher.launch(intent);
    }

    /**
     * Stores the draft through the base class first, since every update method reads editInfo.
     */
    @Override
    public void setEditInfo(TbUploadEditInfoNewEntity editInfo) {
        super.setEditInfo(editInfo);
        refreshAll();
    }

    @Override
    protected void refreshData() {
        refreshAll();
    }

    /**
     * ButterKnife.bind must come first, because the filters below use the bound fields.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        // AndroidX requires registerForActivityResult before the fragment is started, which is why
        // it sits in initView rather than at click time.
        imageCropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);

        // greenrobot EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleFilter = new MaxLengthFilter(60);
        shopCodeFilter = new MaxLengthFilter(64);
        // setFilters replaces any filters set in the layout, so the title length is limited only
        // by titleFilter.
        mTitleEt.setFilters(new InputFilter[]{titleFilter});
        mShopCodeEt.setFilters(new InputFilter[]{shopCodeFilter});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop reaching a fragment whose views
        // are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(final EventIntValue intValues) {
        // Each value redraws one section and matches the number closePage receives for that
        // section in onViewClick. Values 5 and any others are ignored.
        if (intValues != null) {
            switch (intValues.value) {
                case 1:
                    updateShopProperty();
                    break;
                case 2:
                    updateImages();
                    break;
                case 3:
                    updateCourierMode();
                    break;
                case 4:
                    updateShopCategory();
                    break;
                case 8:
                    updateShelfTime();
                    break;
                case 9:
                    updateMaterial();
                    break;
                case 6:
                case 7:
                    updateDeliveryInfo();
                    break;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_shop_category, R.id.ll_courier_mode, R.id.tv_upload, R.id.ll_shop_property, R.id.iv_change_account,
            R.id.ll_delivery_mode, R.id.ll_delivery_time, R.id.ll_shelf_time, R.id.ll_material,
            R.id.tv_image_edit, R.id.tv_back_left, R.id.tv_title_size, R.id.tv_to_crop})
    public void onViewClick(View view) {
        // Section rows call closePage with a section number and set the matching change flag on
        // the host activity. Tracking events are recorded only when activity.product exists.
        switch (view.getId()) {
            case R.id.tv_back_left:
                activity.onSwitchPlatformClick();
                break;
            case R.id.iv_change_account:
                activity.onSwitchAccountClick();
                if (activity.product != null) {
                    MinerixTracking.recordEvent(context, "upload_tb_edit_page", "c_change_user",
                            "-", null, "page_name=" + activity.product.id);
                }
                break;
            case R.id.tv_image_edit:
                closePage(2);
                activity.isSalesPropertyChanged = true;
                if (activity.product != null) {
                    MinerixTracking.recordEvent(context, "upload_tb_edit_page", "c_firstPic_edit",
                            "-", null, "page_name=" + activity.product.id);
                }
                break;
            case R.id.ll_shop_property:
                closePage(1);
                activity.isImageChanged = true;
                break;
            case R.id.ll_shop_category:
                closePage(4);
                activity.isShopCategoryChanged = true;
                break;
            case R.id.ll_courier_mode:
                closePage(3);
                activity.isFreightModelChanged = true;
                break;
            case R.id.tv_upload:
                activity.submitUpload(1);
                if (activity.product != null) {
                    MinerixTracking.recordEvent(context, "upload_tb_edit_page", "c_upload_submit",
                            "-", null, "page_name=" + activity.product.id);
                }
                break;

            case R.id.ll_delivery_mode:
                closePage(6);
                activity.isDeliveryModeChanged = true;
                break;

            case R.id.ll_delivery_time:
                closePage(7);
                activity.isDeliveryTimeChanged = true;
                break;

            case R.id.ll_shelf_time:
                closePage(8);
                activity.isShelfTimeChanged = true;
                break;

            case R.id.ll_material:
                closePage(9);
                activity.isMaterialChanged = true;
                break;
            // Makes the title editable and focused before showing the keyboard for it.
            case R.id.tv_title_size:
                mTitleEt.setFocusable(true);
                mTitleEt.setFocusableInTouchMode(true);
                mTitleEt.requestFocus();
                DensityUtils.showSoftInput(context, mTitleEt);
                break;
            case R.id.tv_to_crop:
                // Opens the crop screen directly when both storage permissions are granted,
                // otherwise it goes through the explanation dialog.
                if (DensityUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openImageCrop();
                } else {
                    requestStoragePermission();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_main;
    }

    /**
     * Uses mTitleEt, which only initView binds, so it must run after initView.
     */
    @Override
    protected void initData() {
        mTitleEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                updateTitleSize(titleFilter.getCurrentLength());
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString returns null when the key is missing, which updateUploadNotice treats like
            // an empty warning.
            warningMessage = arguments.getString(WARNING_KEY);
        }
        // Shows a zero count until the first title edit fires the watcher.
        updateTitleSize(0);
    }
}
