/*
 * Shows a bottom-sheet dialog for one product with two four-column grids. One grid holds upload
 * targets that hand the product to UploadManager; the other holds share and local actions, such as
 * copying a text link, downloading images or opening a share sub-panel. The constructor fills both
 * channel lists through initChannels, which marks each upload target through applyChannelState and
 * applyFreeTry, then binds the lists to adapters and installs click handlers. Grid taps go to the
 * anonymous adapter listeners, fixed views go to onClick, and both log MinerixTracking events
 * carrying a page_name segment. The host learns of choices only through the three listener
 * interfaces, which are read at click time.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.DialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.DetailUploadShareAdapter;
import com.draletia.vvic.adapter.DetailUploadTipsAdapter;
import com.draletia.vvic.databinding.DetailUploadShareDialogBinding;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.entity.UploadChannelInfoEntity;
import com.draletia.vvic.manager.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.SalesChannel;

import toast.ToastUtils;

/**
 * Holds the state the click handlers read: the product, both channel lists, the chosen share
 * position and the preview dialog. Nothing is rebuilt after construction, so each product needs a
 * new instance.
 */
public class UploadShareChannelDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be non-null, because the constructor reads its vid and earlyWarning4Upload and
     * buildShareText reads its fields without a check.
     */
    private ProductDetailEntity.Item product;
    /**
     * Copied from product.vid at construction and used by buildShareText as the item path segment
     * of the shared link.
     */
    private String productVid;
    /**
     * Upload targets shown in recyclerView2, filled once by initChannels in a fixed order; the
     * adapter is given this same list object.
     */
    private List<UploadChannelInfoEntity> shareChannels = new ArrayList<>();
    /**
     * Share and local actions shown in recyclerView1. The first four entries must stay QQ, QQC, WX
     * and PYQ in that order, because getShareTypeName maps selectedIndex 0–3 to those names.
     */
    private List<UploadChannelInfoEntity> otherChannels = new ArrayList<>();
    private ShareClickListener shareListener;
    private UploadClickListener uploadListener;
    private OtherUploadClickListener otherUploadListener;
    private DetailUploadShareDialogBinding binding;
    private String pageName;
    /**
     * Grid position of the last chosen QQ, QQC, WX or PYQ entry. It starts at 0, so
     * getShareTypeName reports "QQ" if tv_cancel_share is hit before any choice.
     */
    private int selectedIndex;
    /**
     * Kept so showPreviewDialog can reuse a preview that is still showing; the close button resets
     * it to null.
     */
    private Dialog previewDialog;
    private Context context;
    /**
     * 添加一键上传渠道时，不能用的渠道描述
     */
    private HashMap<String, UploadChannelEntity.UnableChannels> unableChannels;

    /**
     * 分享来源
     */
    private String shareSource;
    /**
     * 是否可以分享
     */
    private boolean shareEnabled;
    /**
     * Forwarded unchanged to each UploadManager call alongside shareSource.
     */
    private String shareWay;

    /**
     * unableChannels and channelFreeTry shape the upload targets, noSaleChannel is read only by
     * the UC_DY tap, and uploadTips and showTemplate only toggle views.
     */
    public UploadShareChannelDialog(@NonNull Context context,
                                String pageName,
                                ProductDetailEntity.Item product,
                                HashMap<String, UploadChannelEntity.UnableChannels> unableChannels,
                                String shareSource,
                                boolean shareEnabled,
                                String shareWay,
                                List<String> uploadTips,
                                List<UploadChannelEntity.GyChannelEntity> channelFreeTry,
                                boolean noSaleChannel,
                                boolean showTemplate) {
        super(context, R.style.lib_ui_upload_channel_dialog);
        this.context = context;
        this.pageName = pageName;
        this.product = product;
        this.productVid = product.vid;
        this.unableChannels = unableChannels;
        this.shareSource = shareSource;
        this.shareEnabled = shareEnabled;
        this.shareWay = shareWay;

        // The window attributes are set after the content, so the sheet is anchored to the bottom,
        // spans the full width and takes only its content's height.
        binding = DetailUploadShareDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Back press and taps outside both close the dialog without the c_share_type "cancel"
        // event that tv_cancel logs.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        // GONE removes linearLayout2's space entirely when showTemplate is false.
        binding.linearLayout2.setVisibility(showTemplate ? View.VISIBLE : View.GONE);

        // Each of these views routes to onClick, which tells them apart by view id. A view added
        // to the layout needs both a line here and a branch there.
        binding.textLabel2.setOnClickListener(this);
        binding.textLabel6.setOnClickListener(this);
        binding.textLabel7.setOnClickListener(this);
        binding.textLabel4.setOnClickListener(this);
        binding.textLabel1.setOnClickListener(this);
        binding.imageView1.setOnClickListener(this);
        binding.linearLayout4.setOnClickListener(this);
        binding.relativeLayout2.setOnClickListener(this);
        binding.relativeLayout1.setOnClickListener(this);
        binding.textLabel3.setOnClickListener(this);
        binding.textLabel9.setOnClickListener(this);
        binding.cardView.setOnClickListener(this);

        // Must run before the adapters below are created, since each adapter receives the list
        // object that initChannels fills.
        initChannels(channelFreeTry);

        binding.recyclerView2.setLayoutManager(new GridLayoutManager(context, 4));
        DetailUploadShareAdapter adapter1 = new DetailUploadShareAdapter(this.context, shareChannels);
        binding.recyclerView2.setAdapter(adapter1);
        // Handles upload-target taps. Every listed case dismisses the dialog first, then starts
        // the upload or authorization.
        adapter1.setOnUploadClickListener(new DetailUploadShareAdapter.UploadClickListener() {
            @Override
            public void onUploadClick(View view, int position, UploadChannelInfoEntity channelObject) {
                // Extra tracking segment appended after page_name. It is ";" followed by
                // MinerixSegments.join of item_id and expose_no, or empty when product is null.
                String paramsStr = product != null ? ";" +
                        MinerixSegments.join("item_id=" + product.id,
                                "expose_no=" + product.expose_no) : "";

                // An id with no SalesChannel match ends the tap silently and leaves the dialog
                // open.
                SalesChannel channel = SalesChannel.getChannelById(channelObject.channelId);
                if (channel == null) {
                    return;
                }
                switch (channel) {
                    case UC_DY:
                        UploadShareChannelDialog.this.dismiss();
                        // UC_DY is the only case that also checks noSaleChannel. With
                        // noSaleChannel true it always takes uploadToChannel, even when
                        // channelFreeTry marks useGyDirectly.
                        if (!noSaleChannel && hasGyDirectly(channelFreeTry, channel.id)) {
                            UploadManager.getInstance().uploadByGyDirectly(channelObject.channelId, shareSource, "4", shareWay, "DY", pageName);
                        } else {
                            UploadManager.getInstance().uploadToChannel(channelObject, shareSource, shareWay, "DY", pageName);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "dy", null, "page_name=" + pageName + paramsStr);
                        break;
                    case UC_PDD:
                        UploadShareChannelDialog.this.dismiss();
                        // As in the other platform cases, the direct path is taken when the first
                        // channelFreeTry entry with this id has useGyDirectly set; otherwise
                        // uploadToChannel runs.
                        if (hasGyDirectly(channelFreeTry, channel.id)) {
                            UploadManager.getInstance().uploadByGyDirectly(channelObject.channelId, shareSource, "4", shareWay, "PDDBJSH", pageName);
                        } else {
                            UploadManager.getInstance().uploadToChannel(channelObject, shareSource, shareWay, "PDDBJSH", pageName);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "pdd", null, "page_name=" + pageName + paramsStr);
                        break;
                    case UC_TB:
                        UploadShareChannelDialog.this.dismiss();
                        // A disabled entry skips the upload and its callback, but its prompt is
                        // still toasted and the tap is still tracked.
                        if (channelObject.enable)
                            UploadManager.getInstance().uploadToTaobao(channelObject, shareSource, shareWay, pageName, new UploadManager.UploadCallback() {
                                @Override
                                public void onComplete() {
                                    // Reported with 2 once uploadToTaobao completes. The null
                                    // check runs at that later time, so a listener set after the
                                    // tap is still used.
                                    if (uploadListener != null) {
                                        uploadListener.onClick(2);
                                    }
                                }
                            });
                        if (!TextUtils.isEmpty(channelObject.prompt)) {
                            ToastUtils.show(channelObject.prompt);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "taobao", null, "page_name=" + pageName + paramsStr);
                        break;
                    case UC_TM:
                        UploadShareChannelDialog.this.dismiss();
                        if (hasGyDirectly(channelFreeTry, channel.id)) {
                            UploadManager.getInstance().uploadByGyDirectly(channelObject.channelId, shareSource, "1", shareWay, "TM", pageName);
                        } else {
                            UploadManager.getInstance().uploadToChannel(channelObject, shareSource, shareWay, "TM", pageName);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "tm", null, "page_name=" + pageName + paramsStr);
                        break;
                    case UC_1688:
                        UploadShareChannelDialog.this.dismiss();
                        // For an enabled entry, an authorization web page opens, built from
                        // pageName and the current user id. uploadTo1688 runs afterwards whether
                        // or not the entry is enabled.
                        if (channelObject.enable) {
                            String tbamUrl = "https://v2-acn.chengji-inc.com/move/target?" +
                                    "apItemUrl=//www.shop.example/item/" +
                                    pageName +
                                    "&userId=" +
                                    AccountManager.getInstance().getUserId();
                            ARouter.getInstance().build("/app/CommonWebViewActivity")
                                    .withString("mLinkUrl", tbamUrl)
                                    .withBoolean("mCanShare", false)
                                    .withBoolean("isBackToFinishActivity", true)
                                    .withString("mTitle", "1688授权")
                                    .withBoolean("mHideTitleBarByUrl", false)
                                    .navigation();
                        }
                        if (!TextUtils.isEmpty(channelObject.prompt)) {
                            ToastUtils.show(channelObject.prompt);
                        }
                        UploadManager.getInstance().uploadTo1688(channelObject.channelId, shareSource, pageName, "1", shareWay);
                        break;
                    case UC_SPH:
                        UploadShareChannelDialog.this.dismiss();
                        if (hasGyDirectly(channelFreeTry, channel.id)) {
                            // UC_SPH and UC_DPT pass channel.alias where the other cases pass a
                            // literal tag.
                            UploadManager.getInstance().uploadByGyDirectly(channelObject.channelId, shareSource, "4", shareWay, channel.alias, pageName);
                        } else {
                            UploadManager.getInstance().uploadToChannel(channelObject, shareSource, shareWay, channel.alias, pageName);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "vxsph", null, "page_name=" + pageName + paramsStr);
                        break;
                    case UC_KS:
                        UploadShareChannelDialog.this.dismiss();
                        if (hasGyDirectly(channelFreeTry, channel.id)) {
                            UploadManager.getInstance().uploadByGyDirectly(channelObject.channelId, shareSource, "4", shareWay, "KS", pageName);
                        } else {
                            UploadManager.getInstance().uploadToChannel(channelObject, shareSource, shareWay, "KS", pageName);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "ks", null, "page_name=" + pageName + paramsStr);
                        break;
                    case UC_XHS:
                        UploadShareChannelDialog.this.dismiss();
                        if (hasGyDirectly(channelFreeTry, channel.id)) {
                            UploadManager.getInstance().uploadByGyDirectly(channelObject.channelId, shareSource, "4", shareWay, "XHS", pageName);
                        } else {
                            UploadManager.getInstance().uploadToChannel(channelObject, shareSource, shareWay, "XHS", pageName);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "xhs", null, "page_name=" + pageName + paramsStr);
                        break;
                    case UC_DPT:
                        UploadShareChannelDialog.this.dismiss();
                        if (hasGyDirectly(channelFreeTry, channel.id)) {
                            UploadManager.getInstance().uploadByGyDirectly(channelObject.channelId, shareSource, "4", shareWay, channel.alias, pageName);
                        } else {
                            UploadManager.getInstance().uploadToChannel(channelObject, shareSource, shareWay, channel.alias, pageName);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "qpt", null, "page_name=" + pageName + paramsStr);
                        break;
                    // Channels outside the upload set fall through without dismissing the dialog.
                    default:
                        break;
                }
            }
        });

        binding.recyclerView1.setLayoutManager(new GridLayoutManager(context, 4));
        DetailUploadShareAdapter adapter2 = new DetailUploadShareAdapter(context, otherChannels);
        binding.recyclerView1.setAdapter(adapter2);
        // Handles share and local-action taps. Only UC_LOCAL_DL and UC_LOCAL_CP close the dialog;
        // the others open sub-panels inside it.
        adapter2.setOnUploadClickListener(new DetailUploadShareAdapter.UploadClickListener() {
            @Override
            public void onUploadClick(View view, int position, UploadChannelInfoEntity channelObject) {
                SalesChannel salesChannel = SalesChannel.getChannelById(channelObject.channelId);
                switch (salesChannel) {
                    case UC_QQ:
                    case UC_QQC:
                    case UC_WX:
                    case UC_PYQ:
                        // position is the index in otherChannels, so 0–3 here. It is kept for
                        // getShareTypeName when tv_cancel_share is pressed later.
                        selectedIndex = position;
                        if (shareListener != null) {
                            shareListener.onClick(selectedIndex);
                        }
                        binding.linearLayout3.setClickable(true);
                        // relativeLayout1 is shown only for UC_WX and UC_PYQ. For UC_QQ and
                        // UC_QQC, both relativeLayout1 and textLabel3 are hidden before the
                        // linearLayout3 panel slides in.
                        if (SalesChannel.UC_PYQ.id.equals(channelObject.channelId)
                                || SalesChannel.UC_WX.id.equals(channelObject.channelId)) {
                            binding.relativeLayout1.setVisibility(View.VISIBLE);
                        } else {
                            binding.relativeLayout1.setVisibility(View.GONE);
                            binding.textLabel3.setVisibility(View.GONE);
                        }
                        slideLayout(binding.linearLayout3, true);
                        break;
                    case UC_LOCAL_MR:
                        // Opens the linearLayout1 panel in place; tv_knew slides it back out.
                        slideLayout(binding.linearLayout1, true);
                        break;
                    case UC_LOCAL_DL:
                        UploadShareChannelDialog.this.dismiss();
                        // pageName is passed as mId, and the product is serialized with JsonUtils
                        // so the download screen gets the full item.
                        ARouter.getInstance().build("/app/ProductDownloadImgActivity")
                                .withString("mId", pageName)
                                .withInt("mType", 1)
                                .withString("mProductItemStr", JsonUtils.toJson2(product))
                                .navigation();
                        break;
                    case UC_LOCAL_CP:
                        UploadShareChannelDialog.this.dismiss();
                        // Copies the text from buildShareText. For example, a product with art_no
                        // A1, title Tee, price 30, colors [Red, Black] and no sizes yields
                        // "货号A1#，Tee，拿货价30，颜色：Red、Black，详情：" followed by the item link.
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("shareLink", buildShareText(product)));
                        ToastUtils.show("链接复制成功");
                        String suffix = "";
                        if (product != null) {
                            suffix = ";" + MinerixSegments.join("item_id=" + product.id,
                                    "expose_no=" + product.expose_no);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "url", null, "page_name=" + pageName + suffix);
                        break;
                    default:
                        break;
                }
            }
        });

        // The warning line is shown only when earlyWarning4Upload has text; null or empty hides
        // it.
        if (!TextUtils.isEmpty(product.earlyWarning4Upload)) {
            binding.textLabel8.setVisibility(View.VISIBLE);
            binding.textLabel8.setText(product.earlyWarning4Upload);
        } else {
            binding.textLabel8.setVisibility(View.GONE);
        }

        // The tips list gets a vertical layout and is hidden when uploadTips is null or empty.
        if (EmptyCheckUtils.isListNotEmpty(uploadTips)) {
            binding.recyclerView3.setVisibility(View.VISIBLE);
            DetailUploadTipsAdapter tipsAdapter = new DetailUploadTipsAdapter(context, uploadTips);
            binding.recyclerView3.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView3.setAdapter(tipsAdapter);
        } else {
            binding.recyclerView3.setVisibility(View.GONE);
        }
    }

    /**
     * Builds nine upload targets, then seven share and local entries. The order here is the
     * on-screen order and, for otherChannels, the index meaning that selectedIndex relies on.
     */
    private void initChannels(List<UploadChannelEntity.GyChannelEntity> channelFreeTry) {
        UploadChannelInfoEntity uploadChannelInfoEntity;
        SalesChannel uc = SalesChannel.UC_TB;
        // The constructor icon is the active one; applyChannelState replaces it only when
        // unableChannels has an entry for this id.
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_tb);
        applyChannelState(uploadChannelInfoEntity, R.drawable.one_key_upload_tb, R.drawable.one_key_upload_tb_gray);
        applyFreeTry(uploadChannelInfoEntity, channelFreeTry);
        shareChannels.add(uploadChannelInfoEntity);

        uc = SalesChannel.UC_TM;
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_tm);
        applyChannelState(uploadChannelInfoEntity, R.drawable.one_key_upload_tm, R.drawable.one_key_upload_tm_gray);
        applyFreeTry(uploadChannelInfoEntity, channelFreeTry);
        shareChannels.add(uploadChannelInfoEntity);

        uc = SalesChannel.UC_DY;
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_dy);
        applyChannelState(uploadChannelInfoEntity, R.drawable.one_key_upload_dy, R.drawable.one_key_upload_dy_gray);
        applyFreeTry(uploadChannelInfoEntity, channelFreeTry);
        shareChannels.add(uploadChannelInfoEntity);

        uc = SalesChannel.UC_PDD;
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_pdd);
        applyChannelState(uploadChannelInfoEntity, R.drawable.one_key_upload_pdd, R.drawable.one_key_upload_pdd_gray);
        applyFreeTry(uploadChannelInfoEntity, channelFreeTry);
        shareChannels.add(uploadChannelInfoEntity);

        uc = SalesChannel.UC_1688;
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_1688);
        applyChannelState(uploadChannelInfoEntity, R.drawable.one_key_upload_1688, R.drawable.one_key_upload_1688_gray);
        applyFreeTry(uploadChannelInfoEntity, channelFreeTry);
        shareChannels.add(uploadChannelInfoEntity);

        uc = SalesChannel.UC_KS;
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_ks);
        applyChannelState(uploadChannelInfoEntity, R.drawable.one_key_upload_ks, R.drawable.one_key_upload_ks_gray);
        applyFreeTry(uploadChannelInfoEntity, channelFreeTry);
        shareChannels.add(uploadChannelInfoEntity);

        uc = SalesChannel.UC_XHS;
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_xhs);
        applyChannelState(uploadChannelInfoEntity, R.drawable.one_key_upload_xhs, R.drawable.one_key_upload_xhs_gray);
        applyFreeTry(uploadChannelInfoEntity, channelFreeTry);
        shareChannels.add(uploadChannelInfoEntity);

        uc = SalesChannel.UC_SPH;
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_sph);
        applyChannelState(uploadChannelInfoEntity, R.drawable.one_key_upload_sph, R.drawable.one_key_upload_sph_gray);
        applyFreeTry(uploadChannelInfoEntity, channelFreeTry);
        shareChannels.add(uploadChannelInfoEntity);

        // UC_DPT skips applyChannelState and applyFreeTry, so it keeps constructor defaults for
        // enable, prompt and channelFreeTry. hasGyDirectly still reads channelFreeTry for it at
        // tap time.
        uc = SalesChannel.UC_DPT;
        uploadChannelInfoEntity = new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_dpt);
        shareChannels.add(uploadChannelInfoEntity);

        // Share and local entries get no state or trial data. QQ, QQC, WX and PYQ must stay first
        // and in this order.
        uc = SalesChannel.UC_QQ;
        otherChannels.add(new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.product_share_qq));

        uc = SalesChannel.UC_QQC;
        otherChannels.add(new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.product_share_qzone));

        uc = SalesChannel.UC_WX;
        otherChannels.add(new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.product_share_wx));

        uc = SalesChannel.UC_PYQ;
        otherChannels.add(new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.product_share_circle));

        uc = SalesChannel.UC_LOCAL_DL;
        otherChannels.add(new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.icon_download_images));

        uc = SalesChannel.UC_LOCAL_CP;
        otherChannels.add(new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.product_share_link));

        uc = SalesChannel.UC_LOCAL_MR;
        otherChannels.add(new UploadChannelInfoEntity(uc.id, uc.name, R.drawable.one_key_upload_more));
    }

    /**
     * 渠道试用逻辑
     */
    private void applyFreeTry(UploadChannelInfoEntity uploadChannelInfoEntity, List<UploadChannelEntity.GyChannelEntity> channelFreeTry) {
        // A null or empty list leaves the entry unchanged. The loop has no break, so when two
        // entries share an id the last one wins, whereas hasGyDirectly stops at the first. Entries
        // need a non-null channelId, since equals is called on it.
        if (EmptyCheckUtils.isListNotEmpty(channelFreeTry)) {
            for (UploadChannelEntity.GyChannelEntity item :
                    channelFreeTry) {
                if (item.channelId.equals(uploadChannelInfoEntity.channelId)) {
                    uploadChannelInfoEntity.channelFreeTry = item.channelFreeTry;
                }
            }
        }
    }

    /**
     * 设置渠道状态
     */
    private void applyChannelState(UploadChannelInfoEntity uploadChannelInfoEntity, int activeIconId, int grayIconId) {
        // The lookup by id is delegated to UploadManager.findUnableChannel. A null result means no
        // override, and the entry keeps its constructor values.
        UploadChannelEntity.UnableChannels unableChannel = UploadManager.findUnableChannel(unableChannels, uploadChannelInfoEntity.channelId);
        if (unableChannel != null) {
            uploadChannelInfoEntity.enable = unableChannel.enable;
            uploadChannelInfoEntity.prompt = unableChannel.prompt;
            uploadChannelInfoEntity.channelKey = unableChannel.channelKey;
            // 设置图标
            uploadChannelInfoEntity._localIconRes = unableChannel.enable ? activeIconId : grayIconId;
        }
    }

    /**
     * Maps selectedIndex to the action name tv_cancel_share logs: 0 QQ, 1 Qzone, 2 Wechat, 3
     * Moment. Any other value returns null, which is then passed on as the tracking action.
     */
    private String getShareTypeName() {
        String actionName = null;
        switch (selectedIndex) {
            case 0: {
                actionName = "QQ";
                break;
            }
            case 1: {
                actionName = "Qzone";
                break;
            }
            case 2: {
                actionName = "Wechat";
                break;
            }
            case 3: {
                actionName = "Moment";
                break;
            }
        }
        return actionName;
    }

    /**
     * 生产分享文本
     */
    private String buildShareText(ProductDetailEntity.Item product) {
        // Each field is added only when non-empty and ends in a full-width comma, so missing
        // fields leave no gaps; the "详情：" link part is always appended.
        StringBuilder strBuild = new StringBuilder();
        if (!TextUtils.isEmpty(product.art_no)) {
            strBuild.append("货号").append(product.art_no).append("#，");
        }
        if (!TextUtils.isEmpty(product.title)) {
            strBuild.append(product.title).append("，");
        }
        if (!TextUtils.isEmpty(product.price)) {
            strBuild.append("拿货价").append(product.price).append("，");
        }
        if (product.colors != null && product.colors.size() > 0) {
            strBuild.append("颜色：");
            // Items are joined with "、" and the last is followed by "，"; a single color Red gives
            // "颜色：Red，".
            for (int i = 0; i < product.colors.size(); i++) {
                strBuild.append(product.colors.get(i));
                if (i != product.colors.size() - 1) {
                    strBuild.append("、");
                } else {
                    strBuild.append("，");
                }
            }
        }
        if (product.sizes != null && product.sizes.size() > 0) {
            strBuild.append("尺码：");
            for (int i = 0; i < product.sizes.size(); i++) {
                strBuild.append(product.sizes.get(i));
                if (i != product.sizes.size() - 1) {
                    strBuild.append("、");
                } else {
                    strBuild.append("，");
                }
            }
        }
        strBuild.append("详情：");

        strBuild.append("https://app-h5.shop.example/");

        // productVid was fixed at construction, so the link always points to this dialog's
        // product.
        strBuild.append("item/").append(productVid);

        strBuild.append("?s=2&source=app-itemshare-3&uid=");
        // The uid value is filled only for a logged-in account; otherwise the text ends right
        // after "uid=".
        if (AccountManager.getInstance().hasToken()) {
            strBuild.append(AccountManager.getInstance().getUserId());
        }

        return strBuild.toString();
    }

    /**
     * Slides horizontally by the layout's own width over 250 ms. Sliding in moves it from one
     * width right to its place, and sliding out moves it one width right. Visibility is switched
     * right after the animation starts.
     */
    private void slideLayout(LinearLayout layout, boolean slideIn) {
        Animation animation;
        if (slideIn) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(250);
            layout.startAnimation(animation);
            layout.setVisibility(View.VISIBLE);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(250);
            layout.startAnimation(animation);
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new preview when none exists or the old one is no longer showing. A preview still
     * on screen is reused, and only its close handler is replaced.
     */
    private void showPreviewDialog() {
        if (previewDialog == null || !previewDialog.isShowing()) {
            previewDialog = new DialogBuilder(context)
                    .setStyleId(R.style.lib_ui_introduce_page_dialog)
                    .setLayoutId(R.layout.detail_share_preview_introduce_layout)
                    .create();
        }
        // 关闭预览
        previewDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissDialog(previewDialog);
            previewDialog = null;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Returns useGyDirectly of the first entry whose channelId equals the given id. It returns
     * false for a null or empty list, or when no entry matches.
     */
    private boolean hasGyDirectly(List<UploadChannelEntity.GyChannelEntity> channelFreeTry, String channel) {
        boolean result = false;
        if (EmptyCheckUtils.isListNotEmpty(channelFreeTry)) {
            for (UploadChannelEntity.GyChannelEntity item : channelFreeTry) {
                if (item.channelId.equals(channel)) {
                    result = item.useGyDirectly;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Branches are matched by resource id, so each view registered in the constructor must
        // carry one of these ids. A click on an unmatched id reaches only the final tracking call.
        int i = v.getId();
        // The banner and both tips open the same help page and log c_upload_help.
        if (i == R.id.cv_new_function_banner
                || i == R.id.tv_tips2
                || i == R.id.tv_tips3) {
            // 新功能Banner和Tips统一跳转到帮助中心
            ARouter.getInstance()
                    .build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "https://app-h5.shop.example/help")
                    .withString("mTitle", "帮助中心")
                    .withBoolean("mCanShare", true)
                    .withBoolean("isBackToFinishActivity", false)
                    .navigation();
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_upload_help", "", null, "page_name=" + pageName);
        } else if (i == R.id.tv_hint_source) {
            // Logs the preview event before the preview dialog is built.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_upload_preview", "moment", null, "page_name=" + pageName);
            showPreviewDialog();
        } else if (i == R.id.tv_knew) {
            slideLayout(binding.linearLayout1, false);
        } else if (i == R.id.ll_share_more_pic) {
            if (otherUploadListener != null) {
                otherUploadListener.onClick(0);
            }
        } else if (i == R.id.iv_back) {
            slideLayout(binding.linearLayout3, false);
        } else if (i == R.id.tv_upload_set) {
            // Without a token, the user is sent to one-key login and the dialog stays open. With a
            // token, the settings screen opens and the dialog closes.
            if (AccountManager.getInstance().hasToken()) {
                ARouter.getInstance()
                        .build("/app/VVICFlutterActivity")
                        .withString("flutterRoutePath", "vvic_upload_setting")
                        .navigation();
                dismiss();
            } else {
                OneKeyLoginManager.getInstance().startOneKeyLogin(context);
            }
        } else if (i == R.id.tv_cancel) {
            this.dismiss();
            String suffix = "";
            if (product != null) {
                suffix = ";" + MinerixSegments.join("item_id=" + product.id,
                        "expose_no=" + product.expose_no);
            }
            // Logs "cancel" as the action. tv_cancel_share instead logs the share type from
            // getShareTypeName and adds c_style=cancel to the segment.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", "cancel", null, "page_name=" + pageName + suffix);
        } else if (i == R.id.tv_cancel_share) {
            this.dismiss();
            String actionName = getShareTypeName();
            String suffix = "";
            if (product != null) {
                suffix = ";" + MinerixSegments.join("item_id=" + product.id,
                        "expose_no=" + product.expose_no);
            }
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_share_type", actionName, null, "page_name=" + pageName + ";c_style=cancel" + suffix);
        } else if (i == R.id.rl_share_mini_program) {
            if (otherUploadListener != null) {
                otherUploadListener.onClick(2);
            }
        } else if (i == R.id.rl_share_template) {
            if (otherUploadListener != null) {
                otherUploadListener.onClick(1);
            }
        }
        // Runs after every branch, including unmatched ids, to report the click to the Sensors
        // Data auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * position is the index in otherChannels, 0–3, as passed from the share grid.
     */
    public interface ShareClickListener {
        /**
         * @param position QQ、QQ空间、微信、朋友圈
         */
        void onClick(int position);
    }

    /**
     * Called only with 2, after uploadToTaobao completes for an enabled entry.
     */
    public interface UploadClickListener {
        void onClick(int position);
    }

    public interface OtherUploadClickListener {
        /**
         * @param position 0-更多图片 1-模板分享 2-分享小程序
         */
        void onClick(int position);
    }

    /**
     * Setters may be called any time before a click; a null listener silently skips the callback.
     */
    public void setOnShareClickListener(ShareClickListener listener) {
        this.shareListener = listener;
    }

    public void setOnUploadClickListener(UploadClickListener listener) {
        this.uploadListener = listener;
    }

    public void setOnOtherUploadClickListener(OtherUploadClickListener listener) {
        this.otherUploadListener = listener;
    }
}
