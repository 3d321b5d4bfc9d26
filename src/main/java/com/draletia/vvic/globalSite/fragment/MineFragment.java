package com.draletia.vvic.globalSite.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MyOrderActivity;
import com.draletia.vvic.business.LogoutHelper;
import com.draletia.vvic.databinding.FragmentGlobalMineBinding;
import com.draletia.vvic.globalSite.activity.FavoritesLauncher;

import locale.LanguageManager;
import locale.Currency;
import locale.Language;

/**
 * 国际站「我的」: the account header, the order list, the favourites, currency and language settings,
 * sign-in and log-out. The layout binds its clicks to the methods below (see UserCenterBinding); the
 * favourites row (ll_menu_1, couponLayout in the binding) gets its click here.
 */
public class MineFragment extends BaseFragment {
    public FragmentGlobalMineBinding binding;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View getContentView() {
        // inflater and container are inherited from BaseFragment, which calls this twice: the
        // binding is made once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_mine, container, false);
            binding.setFragment(this);
        }
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.couponLayout.setOnClickListener(v -> openFavorites());
    }

    @Override
    public void initData() {
        showAccount();
    }

    @Override
    protected void onResumeStateChanged(boolean show, boolean firstResume) {
        // Sign-in, log-out and currency changes happen on other screens, so the page is read again
        // each time it is shown.
        if (show && binding != null) {
            showAccount();
        }
    }

    /**
     * nameText shows the nickname, else the email, or the sign-in prompt when logged out;
     * pendingText the currency code and shippedText the language name.
     */
    private void showAccount() {
        boolean login = AccountManager.getInstance().hasToken();
        String name = AccountManager.getInstance().getNickname();
        if (TextUtils.isEmpty(name)) {
            name = AccountManager.getInstance().getEmail();
        }
        binding.nameText.setText(login ? name : getString(R.string.str_g_email_sign));
        binding.receivedText.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.doneText.setVisibility(login ? View.VISIBLE : View.GONE);

        Currency currency = Currency.getCurr(LanguageManager.getCurrencyCode());
        binding.pendingText.setText(currency != null ? currency.code : "");
        binding.shippedText.setText(Language.getLang(LanguageManager.loadSavedLanguage()).name);
    }

    public void onAccountClick() {
        if (!AccountManager.getInstance().hasToken()) {
            openLogin();
        }
    }

    public void openLogin() {
        ARouter.getInstance().build("/app/GlobalSignInfoActivity").navigation();
    }

    public void openOrderList() {
        if (!AccountManager.getInstance().hasToken()) {
            openLogin();
            return;
        }
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(MyOrderActivity.EXTRA_CURRENT_TAB, MyOrderActivity.TAB_ALL);
        startActivity(intent);
    }

    public void openFavorites() {
        if (!AccountManager.getInstance().hasToken()) {
            openLogin();
            return;
        }
        FavoritesLauncher.openFavorites(context);
    }

    public void openCurrency() {
        ARouter.getInstance().build("/app/GlobalCurrencyActivity").navigation();
    }

    public void openLanguage() {
        ARouter.getInstance().build("/app/GlobalLanguageActivity").navigation();
    }

    public void logout() {
        new LogoutHelper(context).logout();
        showAccount();
    }
}
