/*
 * Lets the user pick an upload channel and, for the initial channel, the default connected tool,
 * and opens the matching template-settings web page. initData fetches the tool list into tools,
 * then refreshToolView shows the default tool's name and decides whether the template row is
 * visible. Picking a tool in the dialog sends a detail request; when it succeeds, the default mark
 * moves and the view refreshes again. channelName is shared state: the platform dialog rewrites
 * it, and it drives the view refresh and the platform code sent to the web page.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DeviceIdUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.UrlUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.UploadMannerDialog;
import com.draletia.vvic.dialog.UploadPlatformDialog;
import com.draletia.vvic.dialog.UploadTbChooseApplicationDialog;
import com.draletia.vvic.entity.TbUploadToolsEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.mvp.presenter.TbUploadToolsPresenter;
import com.draletia.vvic.mvp.presenter.ToolDetailPresenter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：上传设置<br/>
 */
@Route(path = "/app/UploadSettingActivity")
@Deprecated
public class UploadSettingActivity extends AppModuleActivity {
    /**
     * These fields are filled by ButterKnife.bind in initView and must not be read before it runs.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_upload_notice)
    TextView tvUploadNotice;
    @Bind(R.id.tv_upload_channel_name)
    TextView tvUploadChannelName;
    @Bind(R.id.ll_upload_application)
    LinearLayout llUploadApplication;
    @Bind(R.id.tv_upload_application)
    TextView tvUploadApplication;
    @Bind(R.id.ll_upload_model_set)
    LinearLayout llUploadModelSet;
    @Bind(R.id.ll_upload_manner)
    LinearLayout llUploadManner;
    @Bind(R.id.tv_upload_manner)
    TextView tvUploadManner;

    /**
     * The tool list is shared by the selection dialog, the default-marking step and the view
     * refresh; loadUploadTools appends to it rather than replacing its contents.
     */
    private List<UploadChannelEntity.Tool> tools = new ArrayList<>();
    /**
     * Starts as the channel for which the tool row is live; refreshToolView and updateChannelView
     * compare against this same literal.
     */
    private String channelName = "淘宝";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_upload_setting);
        // Binding must follow setContentView because the views are looked up in the newly inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The tool request is asynchronous, so the notice text is set up before any tool data
        // arrives.
        loadUploadTools();
        setupNoticeText();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("上传设置");
        return 1;
    }

    /**
     * 加载当前工具模板
     */
    public void loadUploadTools() {
        // Results arrive through the callback. On success the tools are appended and the views
        // refreshed, a null entity changes nothing, and an error only shows its message as a
        // toast.
        new TbUploadToolsPresenter(null, new ResultCallback<TbUploadToolsEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(TbUploadToolsEntity entity) {
                if (entity != null) {
                    tools.addAll(entity.tools);
                    refreshToolView();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                UploadSettingActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        }).loadTbUploadTools();
    }

    /**
     * 设置对接淘宝上传工具
     */
    public void selectChannel(final UploadChannelEntity.Tool tool) {
        // The request carries only the chosen tool's id; the local default mark moves only after
        // the call succeeds, so a failed call leaves the previous default on screen.
        ToolDetailPresenter toolDetailPresenter = new ToolDetailPresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object entity) {
                markDefaultTool(tool);
                refreshToolView();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                UploadSettingActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        // A null tool sends no request, so nothing changes on screen.
        if (tool != null) {
            toolDetailPresenter.loadTool(tool.toolId);
        }
    }

    @OnClick({R.id.ll_upload_channel, R.id.ll_upload_application, R.id.ll_upload_model_set, R.id.ll_upload_manner})
    public void onViewClick(View view) {
        // The cases match the ids in the @OnClick list; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ll_upload_channel://上传渠道
                showPlatformDialog();
                break;
            case R.id.ll_upload_application://淘宝对接工具
                showApplicationDialog();
                break;
            case R.id.ll_upload_model_set://模版设置
                // Each of the five channel names maps to a platform code for the page; a name
                // matching none keeps this initial code, which is the same one the second branch
                // assigns.
                String thirdPartyPlatform = "DY";
                if ("拼多多".equals(channelName)) {
                    thirdPartyPlatform = "PDDBJSH";
                } else if ("抖音".equals(channelName)) {
                    thirdPartyPlatform = "DY";
                } else if ("快手".equals(channelName)) {
                    thirdPartyPlatform = "KS";
                } else if ("淘宝".equals(channelName)) {
                    thirdPartyPlatform = "TB";
                } else if ("天猫".equals(channelName)) {
                    thirdPartyPlatform = "TM";
                }
                // The page address carries the user id, the URL-encoded nickname, a fixed jump
                // target, the device id and the platform code chosen above.
                String url = "https://app-h5.example/itemUploadSetting?userId="
                        + AccountManager.getInstance().getUserId() + "&userName="
                        + UrlUtils.encodeUrl(AccountManager.getInstance().getNickname()) + "&jumpTo=shopSettings&imei="
                        + DeviceIdUtils.getDeviceId(BaseApplication.instance) + "&toPlatform=" + thirdPartyPlatform;
                // The web page opens with its own title bar hidden and image download turned on.
                ARouter.getInstance()
                        .build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", url)
                        .withBoolean("mHideTitleBar", true)
                        .withBoolean("mDownLoadImage", true)
                        .navigation();
                break;
            case R.id.ll_upload_manner://上传方式
                showMannerDialog();
                break;
        }
    }

    private void setupNoticeText() {
        // The text is 38 characters long, so the span range 34 to 38 covers its last four
        // characters; changing the wording means moving both ranges below.
        String txt = "你当前的一键上传平台有：淘宝、拼多多、抖店，在这里你可修改每个平台的模版设置";
        SpannableString span = new SpannableString(txt);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#529CF8")), 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span repaints those four characters in the theme color, over the color
        // span on the same range, and tapping them opens the protocol page.
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(UploadSettingActivity.this, R.color.main_tab_text_selected));
            }

            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/app/BusinessProtocolActivity")
                        .withString("url", "commercialprotocol")
                        .navigation();
            }
        }, 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it the span
        // is drawn but never clicked.
        tvUploadNotice.setMovementMethod(LinkMovementMethod.getInstance());
        tvUploadNotice.setText(span);
    }

    /**
     * 选择上传渠道弹窗
     */
    private void showPlatformDialog() {
        // The dialog receives the current channel; a selection stores the new channel and then
        // updates the channel name, tool row and template row.
        UploadPlatformDialog dialog = new UploadPlatformDialog(this, channelName);
        dialog.setPlatformSelectListener(new UploadPlatformDialog.OnPlatformSelectListener() {
            @Override
            public void onPlatformSelected(String platform) {
                channelName = platform;
                updateChannelView();
            }
        });
        dialog.show();
    }

    /**
     * 对接淘宝工具选择弹窗
     */
    private void showApplicationDialog() {
        // Hands the dialog the current tools list; choosing a tool triggers the detail request in
        // selectChannel.
        UploadTbChooseApplicationDialog dialog = new UploadTbChooseApplicationDialog(this, tools);
        dialog.setSelectedListener(new UploadTbChooseApplicationDialog.OnToolSelectListener() {
            @Override
            public void onToolSelected(UploadChannelEntity.Tool tool) {
                selectChannel(tool);
            }
        });
        dialog.show();
    }

    /**
     * 选择上传方式弹窗
     */
    private void showMannerDialog() {
        new UploadMannerDialog(this).show();
    }

    /**
     * Every item equal to tool gets 1 and all others get 0; an empty list is left untouched.
     */
    private void markDefaultTool(UploadChannelEntity.Tool tool) {
        if (EmptyCheckUtils.isListNotEmpty(tools)) {
            for (UploadChannelEntity.Tool item : tools) {
                if (item.equals(tool)) {
                    item.isDefault = 1;
                } else {
                    item.isDefault = 0;
                }
            }
        }
    }

    /**
     * Does nothing while tools is empty. For the initial channel it shows the name of each item
     * marked default, so the last one wins if several are marked, and it shows the template row
     * only when that tool's id is "4". For any other channel the template row is always shown.
     */
    private void refreshToolView() {
        if (EmptyCheckUtils.isListNotEmpty(tools)) {
            if (channelName.equals("淘宝")) {
                for (UploadChannelEntity.Tool item : tools) {
                    if (item.isDefault == 1) {
                        tvUploadApplication.setText(item.toolName);
                        if ("4".equals(item.toolId)) {
                            llUploadModelSet.setVisibility(View.VISIBLE);
                        } else {
                            llUploadModelSet.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                llUploadModelSet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The refresh runs before the enable step. For the initial channel the tool row becomes
     * tappable again; otherwise the tool label is set to a preset name and the disabled row no
     * longer opens the tool dialog.
     */
    private void updateChannelView() {
        tvUploadChannelName.setText(channelName);
        refreshToolView();
        if ("淘宝".equals(channelName)) {
            llUploadApplication.setEnabled(true);
        } else {
            tvUploadApplication.setText("超级店长");
            llUploadApplication.setEnabled(false);
        }
    }
}
