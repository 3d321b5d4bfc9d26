/*
 * Runs an upload check for some codes and a channel, then reports the chosen item vids to a
 * SelectionListener. checkUpload stores the listener and sends the request through
 * UploadCheckPresenter. When tbAuthType is 0 or 2, the normal items are reported at once, or
 * BulkUploadDialog opens so the user picks error items if any exist. Any other tbAuthType opens
 * UploadChannelDialog, and confirming reports every item. Request errors are shown as a toast.
 */
package com.draletia.vvic.helper;

import android.content.Context;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.BulkUploadDialog;
import com.draletia.vvic.dialog.UploadChannelDialog;
import com.draletia.vvic.entity.GYUploadItemEntity;
import com.draletia.vvic.entity.UploadCheckResultEntity;
import com.draletia.vvic.mvp.presenter.UploadCheckPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import toast.ToastUtils;

public class UploadCheckHelper {
    private Context context;
    private androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * Replaced on every checkUpload call, so a dialog left open from an earlier check reports to
     * the latest listener.
     */
    private SelectionListener listener;

    public UploadCheckHelper(Context context, androidx.lifecycle.LifecycleOwner owner) {
        this.context = context;
        this.lifecycleOwner = owner;
    }

    /**
     * Normal vids come first, then error vids, duplicates kept: normal [a, b] and error [c] give
     * {"a","b","c"}. Null or empty lists add nothing, so two empty lists give a zero-length array.
     * Nothing is sent when no listener is set.
     */
    private void notifySelectedItems(List<GYUploadItemEntity> normal,
                                     List<GYUploadItemEntity> error) {
        if (listener != null) {
            List<String> vids = new ArrayList<>();
            if (EmptyCheckUtils.isListNotEmpty(normal)) {
                for (GYUploadItemEntity item : normal) {
                    vids.add(item.vid);
                }
            }
            if (EmptyCheckUtils.isListNotEmpty(error)) {
                for (GYUploadItemEntity item : error) {
                    vids.add(item.vid);
                }
            }
            listener.onItemsSelected(vids.toArray(new String[0]));
        }
    }

    private void showBulkDialog(UploadCheckResultEntity entity) {
        BulkUploadDialog dialog = new BulkUploadDialog(context, entity);
        dialog.setSelectBulkUploadListener(new BulkUploadDialog.BulkSelectListener() {
            @Override
            public void onSelected(HashSet<GYUploadItemEntity> selectedSet) {
                // Only the error items picked in the dialog are sent, together with every normal
                // item. HashSet iteration order is unspecified, so the picked vids follow no fixed
                // order.
                List<GYUploadItemEntity> errorItems = new ArrayList<>(selectedSet);
                notifySelectedItems(entity.normalItemList, errorItems);
            }
        });
        dialog.show();
    }

    private void showConfirmDialog(UploadCheckResultEntity entity) {
        UploadChannelDialog dialog = new UploadChannelDialog(context);
        dialog.setConfirmListener(new UploadChannelDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming sends every normal item and every error item.
                notifySelectedItems(entity.normalItemList, entity.errorItemList);
            }
        });
        dialog.show();
    }

    public void checkUpload(String[] codes, String channel, SelectionListener listener) {
        this.listener = listener;
        new UploadCheckPresenter(null, new ResultCallback<UploadCheckResultEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(UploadCheckResultEntity entity) {
                // A null result is ignored: no dialog opens and the listener is not called.
                if (entity == null) {
                    return;
                }
                // With auth type 0 or 2 and no error items, the normal items are reported without
                // showing any dialog.
                if (entity.tbAuthType == 0 || entity.tbAuthType == 2) {
                    if (EmptyCheckUtils.isListNotEmpty(entity.errorItemList)) {
                        showBulkDialog(entity);
                    } else {
                        notifySelectedItems(entity.normalItemList, entity.errorItemList);
                    }
                } else {
                    showConfirmDialog(entity);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showLoadingForOwner(context, lifecycleOwner,
                        context.getString(R.string.loading_dialog_loading), false);
            }
        }).submitUploadCheck(codes, channel);
    }

    /**
     * Called through notifySelectedItems with the combined vid array of one selection.
     */
    public interface SelectionListener {
        void onItemsSelected(String[] vids);
    }
}
