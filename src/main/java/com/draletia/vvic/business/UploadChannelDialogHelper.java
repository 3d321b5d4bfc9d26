/*
 * Shows a bulk-upload channel picker and starts an upload for the chosen channel. show stores two
 * id arrays, then checks the login token and, when one exists, the user config to decide whether
 * shop authorization is missing. Either path ends in showChannelDialog, which builds six channel
 * entries, shows the dialog and requests minimum-order tips for itemIds. Picking a channel runs
 * the upload check on skuIds. Only that check's callback notifies the prepared listener, closes
 * the dialog and submits the upload with the returned shop ids.
 */
package com.draletia.vvic.business;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.CommonConfigForUserEntity;
import com.lorlavik.module.user.manager.UserConfigManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.BulkUploadChannelDialog;
import com.draletia.vvic.entity.BatchUploadCheckOrderMinimumEntity;
import com.draletia.vvic.entity.UploadChannelInfoEntity;
import com.draletia.vvic.helper.UploadCheckHelper;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.BatchCheckOrderMinimumPresenter;

import java.util.ArrayList;
import java.util.List;
import app.common.SalesChannel;

/**
 * 上传渠道选择弹窗帮助类
 * <p>
 * 负责：
 * <ul>
 *   <li>构建上传渠道列表</li>
 *   <li>请求用户配置（判断店铺授权）</li>
 *   <li>展示弹窗并处理渠道选择回调</li>
 *   <li>触发上传操作</li>
 * </ul>
 */
public class UploadChannelDialogHelper {

    // ==================== 接口定义 ====================

    /**
     * 数据准备完成监听器
     */
    public interface PreparedListener {
        void onPrepared();
    }

    // ==================== 成员变量 ====================

    private Context context;
    private LifecycleOwner lifecycleOwner;
    private UploadCheckHelper uploadHelper;
    private BulkUploadChannelDialog dialog;

    /** 是否缺少店铺授权 */
    private boolean shopAuthMissing = false;

    /** 传给上传检查的ID列表 */
    private String[] skuIds;

    /** 最低起订量查询使用的ID列表 */
    private String[] itemIds;

    /**
     * This listener is optional and is called only after the upload check returns shops.
     */
    private PreparedListener preparedListener;

    // ==================== 构造方法 ====================

    public UploadChannelDialogHelper(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        // A single check helper is created here and reused for every show.
        this.uploadHelper = new UploadCheckHelper(context, lifecycleOwner);
    }

    // ==================== 公开方法 ====================

    /**
     * 显示上传渠道选择弹窗
     * <p>
     * 执行流程：
     * <ol>
     *   <li>保存传入的两组ID列表</li>
     *   <li>请求用户配置信息</li>
     *   <li>构建渠道列表并显示弹窗</li>
     *   <li>在弹窗展示后，请求最低起订量提示</li>
     * </ol>
     *
     * @param skuIds     传给上传检查的ID列表
     * @param itemIds    最低起订量查询使用的ID列表
     */
    public void show(String[] skuIds, String[] itemIds) {
        // The arrays are kept in fields because the dialog and upload callbacks read them later;
        // calling show again replaces them.
        this.skuIds = skuIds;
        this.itemIds = itemIds;

        // 第一步：请求用户配置信息
        loadUserConfigThenShow();
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 设置数据准备完成监听器
     */
    public void setPreparedListener(PreparedListener listener) {
        this.preparedListener = listener;
    }

    // ==================== 私有方法 ====================

    /**
     * 请求用户配置信息，然后显示弹窗
     * <p>
     * 没有令牌时，直接标记缺少店铺授权并显示弹窗；
     * 否则先请求用户配置判断店铺授权状态。
     */
    private void loadUserConfigThenShow() {
        // Without a token the config request is skipped and authorization is treated as missing.
        if (!AccountManager.getInstance().hasToken()) {
            shopAuthMissing = true;
            showChannelDialog();
            return;
        }

        // The dialog is shown from onUserConfigLoaded, not from here.
        UserConfigManager.getInstance().requestConfigWithCallback(true, false,
                this::onUserConfigLoaded);
    }

    /**
     * 用户配置请求完成回调
     */
    private void onUserConfigLoaded(CommonConfigForUserEntity entity) {
        // A null config counts as authorized; only an explicit false authBindShop sets the flag.
        if (entity != null && !entity.authBindShop) {
            shopAuthMissing = true;
        } else {
            shopAuthMissing = false;
        }

        showChannelDialog();
    }

    /**
     * 构建上传渠道列表并显示弹窗
     */
    private void showChannelDialog() {
        List<UploadChannelInfoEntity> channels = buildChannelList();

        // Each call builds a new dialog and replaces the field; an earlier dialog is not dismissed
        // here.
        dialog = new BulkUploadChannelDialog(context, channels);
        dialog.setChannelSelectListener(new BulkUploadChannelDialog.OnChannelSelectListener() {
            @Override
            public void onChannelSelected(UploadChannelInfoEntity channelInfoEntity) {
                uploadToChannel(channelInfoEntity);
            }
        });
        // Tips are requested after show so that the isShowing check in the success callback can
        // pass.
        dialog.show();

        // 弹窗显示后，查询最低起订量提示
        requestMinimumOrderTips();
    }

    /**
     * 构建上传渠道列表
     * <p>
     * 包含6个渠道：淘宝、天猫、抖音、拼多多、快手、小红书。
     * 淘宝、抖音、拼多多额外按是否缺少店铺授权传入标记。
     */
    private List<UploadChannelInfoEntity> buildChannelList() {
        // The list is rebuilt on every show, so the flags on Taobao, Douyin and Pinduoduo follow
        // the latest shopAuthMissing value.
        List<UploadChannelInfoEntity> list = new ArrayList<>();

        // 淘宝
        list.add(new UploadChannelInfoEntity(
                SalesChannel.UC_TB.id,
                SalesChannel.UC_TB.name,
                R.drawable.one_key_upload_tb,
                shopAuthMissing ? 1 : 0));

        // 天猫
        list.add(new UploadChannelInfoEntity(
                SalesChannel.UC_TM.id,
                SalesChannel.UC_TM.name,
                R.drawable.one_key_upload_tm));

        // 抖音
        list.add(new UploadChannelInfoEntity(
                SalesChannel.UC_DY.id,
                SalesChannel.UC_DY.name,
                R.drawable.one_key_upload_dy,
                shopAuthMissing ? 1 : 0));

        // 拼多多
        list.add(new UploadChannelInfoEntity(
                SalesChannel.UC_PDD.id,
                SalesChannel.UC_PDD.name,
                R.drawable.one_key_upload_pdd,
                shopAuthMissing ? 1 : 0));

        // 快手
        list.add(new UploadChannelInfoEntity(
                SalesChannel.UC_KS.id,
                SalesChannel.UC_KS.name,
                R.drawable.one_key_upload_ks));

        // 小红书
        list.add(new UploadChannelInfoEntity(
                SalesChannel.UC_XHS.id,
                SalesChannel.UC_XHS.name,
                R.drawable.one_key_upload_xhs));

        return list;
    }

    /**
     * 请求最低起订量提示
     * <p>
     * 在弹窗显示后调用，弹窗仍在显示时把返回的提示交给弹窗展示。
     */
    private void requestMinimumOrderTips() {
        // The context is cast to AppModuleActivity, so any other context type throws a
        // ClassCastException.
        BatchCheckOrderMinimumPresenter presenter = new BatchCheckOrderMinimumPresenter(
                (AppModuleActivity) context,
                new ResultCallback<BatchUploadCheckOrderMinimumEntity>() {
                    @Override
                    public void onSuccess(BatchUploadCheckOrderMinimumEntity result) {
                        // Tips are shown only when the list is non-empty and the dialog is still
                        // on screen; a dialog that closed in the meantime gets nothing.
                        if (result != null && EmptyCheckUtils.isListNotEmpty(result.tipsList)
                                && dialog != null && dialog.isShowing()) {
                            dialog.showTips(result.tipsList);
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        // 查询失败时忽略
                    }
                }, null);
        // The minimum-order query uses itemIds, while the upload check uses skuIds.
        presenter.checkOrderMinimum(itemIds);
    }

    /**
     * 上传到指定渠道
     * <p>
     * 先交给上传检查，回调后通知监听器、关闭弹窗并触发上传。
     *
     * @param channelInfoEntity 选中的渠道信息
     */
    private void uploadToChannel(UploadChannelInfoEntity channelInfoEntity) {
        uploadHelper.checkUpload(skuIds, channelInfoEntity.channelId,
                new UploadCheckHelper.SelectionListener() {
                    @Override
                    public void onItemsSelected(String[] shopIds) {
                        // The order is listener, then dismiss, then upload; nothing of this runs
                        // unless the check calls back.
                        if (preparedListener != null) {
                            preparedListener.onPrepared();
                        }

                        dismissDialog();

                        // Shop ids are joined with commas, so {"11","12"} becomes "11,12" and an
                        // empty array becomes an empty string.
                        UploadManager.getInstance().uploadItems(
                                channelInfoEntity.channelId, "4",
                                String.join(",", shopIds));
                    }
                });
    }
}
