/*
 * A bottom-sheet form for adding a client by name and phone. The submit button is enabled only
 * when the name is non-empty and no server error is holding it off. Submitting sends both fields
 * through AddClientPresenter. A status 200 reply closes the dialog and calls onResetFinished. Any
 * other reply shows the error texts under the fields, and a 1001 reply also shows links that pass
 * the returned user data to onRemarkReset. The status field keeps the last code that came with a
 * nickname error, and that code decides whether editing the phone can re-enable submit.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogClientManageAddBinding;
import com.draletia.vvic.entity.ClientAddResultEntity;
import com.draletia.vvic.listener.MaxLengthFilter;
import com.draletia.vvic.mvp.presenter.AddClientPresenter;

import java.util.Objects;

import app.constants.ScreenMetrics;
import watcher.SimpleTextWatcher;
import toast.ToastUtils;

public class AddClientDialog extends Dialog {

    /**
     * Public, so other code can reach the form views directly.
     */
    public DialogClientManageAddBinding binding;
    private OnResetRemarkListener resetListener;
    /**
     * Starts at 0 and is overwritten only when a reply carries a nickname error. While it is 1003,
     * any phone edit re-checks the button, so a 1003 reply followed by a phone edit re-enables
     * submit if the name is filled.
     */
    public int status = 0;

    public AddClientDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_client_manage_add, null, false);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;
        // The resource text is parsed as HTML, so markup in the string shows as styling in the
        // label.
        binding.label5.setText(Html.fromHtml(context.getString(R.string.str_input_vvic_phone)));
        // The phone field gets a MaxLengthFilter built with 32.
        binding.phoneInput.setFilters(new InputFilter[]{new MaxLengthFilter(32)});
        binding.label1.setOnClickListener(this::onCancelClick);
        binding.label4.setOnClickListener(this::onSubmitClick);
        // Starts disabled because the name field is empty on creation.
        updateSubmitButton(false);
        // Any name edit lifts a disable forced by a server error, so the button is then enabled
        // exactly when the name is non-empty.
        binding.nameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton(false);
            }
        });
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Phone edits lift the error lock only for status 1003; after a 1001 reply, only a
                // name edit can re-enable submit.
                if (status == 1003) {
                    updateSubmitButton(false);
                }
            }
        });
    }

    /**
     * Reads both fields at the moment of the tap and sends them through a new presenter. The reply
     * then drives either dismissal or the per-field error display.
     */
    private void submitAddClient() {
        new AddClientPresenter(null, new ResultCallback<ClientAddResultEntity>() {
            @Override
            public void onSuccess(ClientAddResultEntity bean) {
                // 200 means success: the dialog closes first, then the owner is notified through
                // onResetFinished.
                if (bean.status == 200) {
                    dismiss();
                    if (resetListener != null) {
                        resetListener.onResetFinished();
                    }
                } else {
                    // errorMessage4Mobile is shown in nameContainer's label2, and an empty value
                    // hides that container.
                    if (!TextUtils.isEmpty(bean.errorMessage4Mobile)) {
                        binding.nameContainer.setVisibility(View.VISIBLE);
                        binding.label2.setText(bean.errorMessage4Mobile);
                        // On 1001 the label6 link appears, and it hands userId and userRemarkName
                        // to onRemarkReset. Its click handler is attached only if a reset listener
                        // was registered before the reply arrived.
                        if (bean.status == 1001) {
                            binding.label6.setVisibility(View.VISIBLE);
                            if (resetListener != null)
                                binding.label6.setOnClickListener(v -> {
                                    resetListener.onRemarkReset(bean.userId, bean.userRemarkName);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                        } else {
                            binding.label6.setVisibility(View.GONE);
                        }
                        // A displayed error forces submit off until a watcher re-evaluates it.
                        updateSubmitButton(true);
                    } else {
                        binding.nameContainer.setVisibility(View.GONE);
                    }

                    // The nickname message follows the same pattern in phoneContainer's label3,
                    // and only this branch records bean.status for the phone watcher.
                    if (!TextUtils.isEmpty(bean.errorMessage4Nickname)) {
                        status = bean.status;
                        binding.phoneContainer.setVisibility(View.VISIBLE);
                        binding.label3.setText(bean.errorMessage4Nickname);
                        if (bean.status == 1001) {
                            binding.label7.setVisibility(View.VISIBLE);
                            if (resetListener != null) {
                                binding.label7.setOnClickListener(v -> {
                                    resetListener.onRemarkReset(bean.userId, bean.userRemarkName);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        } else {
                            binding.label7.setVisibility(View.GONE);
                        }
                        updateSubmitButton(true);
                    } else {
                        binding.phoneContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Failures only show a toast; the form and the button state stay as they were.
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showDefaultLoading(getContext());
            }
        }).submitAddClient(binding.nameInput.getText().toString(), binding.phoneInput.getText().toString());
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        submitAddClient();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When extraStatus is true the button is disabled whatever the name holds. Otherwise it is
     * enabled only when the name is non-empty, so a lone space counts as filled.
     */
    private void updateSubmitButton(boolean extraStatus) {
        String name = binding.nameInput.getText().toString();
        if (extraStatus || TextUtils.isEmpty(name)) {
            binding.label4.setEnabled(false);
            binding.label4.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            binding.label4.setEnabled(true);
            binding.label4.setBackgroundColor(Color.parseColor("#4D99F8"));
        }
    }

    /**
     * Register before submitting, because the 1001 links are bound to this listener when the reply
     * is handled.
     */
    public void setResetRemarkListener(OnResetRemarkListener l) {
        this.resetListener = l;
    }

    /**
     * Owner callbacks: onRemarkReset receives the user id and remark name from a 1001 reply, and
     * onResetFinished fires after a successful add.
     */
    public interface OnResetRemarkListener {
        void onRemarkReset(String averageUid, String userToBeHandle);

        void onResetFinished();
    }
}
