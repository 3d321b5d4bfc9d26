/*
 * Edits the user's nickname, starting from the injected nickName shown in the input. The save
 * button is enabled only when the trimmed text is non-empty and saving is false; updateSaveEnabled
 * recomputes this on each text change and on the loading callbacks. Saving first checks the
 * network and a 4 to 20 length rule, then sends the name through ProfileUpdatePresenter. On
 * success with a token, it stores the name in AccountManager and preferences and finishes.
 */
package com.lorlavik.module.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.lorlavik.module.user.mvp.presenter.ProfileUpdatePresenter;

import bi.BiPage;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

@Route(path = "/user/EditNickNameActivity")
@BiPage(biPageName = "editNickname")
public class EditNickNameActivity extends UserModuleActivity implements TextWatcher,
    View.OnClickListener {

  @Autowired
  String nickName;
  private TitleBar titleBar;
  private ImageView clearButton;
  private EditText nickNameInput;
  private Button saveButton;
  /**
   * Set by the loading callbacks; while true the save button stays disabled whatever the input
   * holds.
   */
  private boolean saving;

  @Override
  public void afterTextChanged(Editable editable) {
    String text = editable.toString();
    // The check is untrimmed, so input of only spaces still shows the clear button.
    int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
    clearButton.setVisibility(visibility);
    updateSaveEnabled();
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  protected void initView() {
    setContentView(R.layout.m_user_activity_edit_nickname);
    // Injection fills nickName from the intent, so it must run before initData reads that field.
    ARouter.getInstance().inject(this);
    titleBar = (TitleBar) findView(R.id.title_bar);
    clearButton = (ImageView) findView(R.id.iv_clear);
    nickNameInput = (EditText) findView(R.id.et_nickname);
    saveButton = (Button) findView(R.id.btn_save);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {

    int id = view.getId();
    if (id == R.id.iv_clear) {
      nickNameInput.setText("");
    } else if (id == R.id.btn_save) {
      if (!NetworkUtils.isNetworkAvailable(this)) {
        ToastUtils.showToast("网络异常，请稍后重试！");
        // Each early return skips the final trackViewOnClick, so it records the click itself
        // first.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      String nickname = nickNameInput.getText().toString().trim();
      int length = DensityUtils.getStringLength(nickname);
      // Bounds are inclusive: a length of 4 or 20 passes, while 3 or 21 shows the toast and sends
      // no request.
      if (length < 4 || length > 20) {
        ToastUtils.showToast("昵称必须在4-20个字符之间");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      submitNickName(nickname);

      MinerixTracking.trackClick(this, "submit", null);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void submitNickName(String nickname) {
    new ProfileUpdatePresenter(this, new ResultCallback() {
      @Override
      public void onSuccess(Object data) {
        // The nickname is stored locally only when an account token exists; otherwise the screen
        // stays open with an error toast.
        if (AccountManager.getInstance().hasToken()) {
          AccountManager.getInstance().setNickname(nickname);
          // The preference key is prefixed with the current user id, so each account keeps its own
          // nickname.
          SharedPrefs.putPrefixedString("nickname", nickname,
              String.valueOf(AccountManager.getInstance().getUserId()));
          finish();
        } else {
          ToastUtils.showToast("服务器连接异常，请稍后重试！");
        }
      }

      @Override
      public void onError(ApiError2 apiError) {
        ToastUtils.showToast(apiError.getErrorMsg());
      }
    }, new LoadingListener() {
      @Override
      public void showLoading() {
        // Clearing saving before updateSaveEnabled lets the button re-enable when the input is
        // non-empty.
        saving = false;
        onDataReady();
        updateSaveEnabled();
      }

      @Override
      public void hideLoading() {
        saving = true;
        EditNickNameActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), true);
        // The button is disabled directly as well, since updateSaveEnabled is not called on this
        // path.
        saveButton.setEnabled(false);
      }
    }).updateProfile(nickname, "");
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  protected void initData() {
    // The listener is attached before setText, so the initial name already drives the clear-button
    // visibility and the save state.
    nickNameInput.addTextChangedListener(this);
    clearButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);
    nickNameInput.setText(nickName);
    // 输入框内容末尾加一个插入光标
    nickNameInput.setSelection(nickName.length());
    updateSaveEnabled();
  }

  @Override
  protected int initTitleBar() {
    titleBar.setCenterTextViewContent("修改昵称");
    return 1;
  }

  private void updateSaveEnabled() {
    String nickname = nickNameInput.getText().toString().trim();
    // The text is trimmed, so input of only spaces keeps the button disabled.
    saveButton.setEnabled(!saving && !TextUtils.isEmpty(nickname));
  }
}
