/*
 * Lets the user choose an app language from every Language constant and apply it across the app.
 * The adapter holds the choice. Tapping the tip text applies it to LanguageManager and the Tencent
 * chat UI kit, switches the currency to CNY for Chinese, posts a RefreshEvent, closes the settings
 * screen and then this one. Tapping the avatar image opens a help web page for the currently saved
 * language.
 */
package com.draletia.vvic.globalSite.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuitranslationplugin.TUITranslationConfigs;
import com.lorlavik.lib.base.manager.ActivityStack;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SettingActivity;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.ActivityGlobalLanguageBinding;
import com.draletia.vvic.globalSite.adapter.LanguageAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import locale.LanguageManager;
import locale.Currency;
import locale.Language;

@Route(path = "/app/GlobalLanguageActivity")
public class GlobalLanguageActivity extends AppModuleLocaleActivity {
    private ActivityGlobalLanguageBinding binding;
    private final List<Language> data = new ArrayList<>(Arrays.asList(Language.values()));

    @SensorsDataInstrumented
    private void onApplyClick(View view) {
        applyLanguage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void applyLanguage() {
        // Language.getLang maps the selected code back to a Language before LanguageManager
        // applies it to this activity.
        LanguageManager.applyLanguage(this, Language.getLang(adapter.getSelectedCode()));
        // Only Chinese maps to the chat kit's "zh" locale and the Chinese translation target;
        // every other language falls back to "en" and English.
        if (Language.CHINESE.code.equals(adapter.getSelectedCode())) {
            TUIThemeManager.getInstance().changeLanguage(GlobalLanguageActivity.this, "zh");
            TUITranslationConfigs.getInstance().setTargetLanguageName("简体中文");
        } else {
            TUIThemeManager.getInstance().changeLanguage(GlobalLanguageActivity.this, "en");
            TUITranslationConfigs.getInstance().setTargetLanguageName("English");
        }
        // Choosing Chinese also overwrites any previously saved currency with CNY; other languages
        // keep the current currency.
        if (Language.CHINESE.code.equalsIgnoreCase(adapter.getSelectedCode())) {
            LanguageManager.setCurrencyCode(Currency.CNY.code);//设置国内自动切换人民币
        }
        EventBus.getDefault().post(new RefreshEvent());
        // Any SettingActivity still on the activity stack is closed as well, and this screen
        // follows 200 ms later.
        ActivityStack.getInstance().finishActivityOfClass(SettingActivity.class);
        new Handler().postDelayed(this::finish, 200L);
    }

    @SensorsDataInstrumented
    private void onHelpClick(View view) {
        // The URL path segment is whatever language code LanguageManager returns at click time.
        String url = "https://m.wholesale.example/" + LanguageManager.getLanguageCode() + "?utm_source=app";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private LanguageAdapter adapter;

    @Override
    protected void initData() {
        adapter = new LanguageAdapter(this, data);
        binding.languageList.setAdapter(adapter);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.str_g_language));
        return 1;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_language);
        binding.tipText.setOnClickListener(this::onApplyClick);
        binding.avatarImage.setOnClickListener(this::onHelpClick);
    }

}
