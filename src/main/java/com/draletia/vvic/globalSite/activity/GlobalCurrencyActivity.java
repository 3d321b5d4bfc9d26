/*
 * Lets the user pick a display currency from every Currency constant and save it. The list is
 * shown through CurrencyAdapter, which tracks the selection. Tapping the save text stores the
 * selected code with LanguageManager, broadcasts a RefreshEvent and closes the screen shortly
 * after.
 */
package com.draletia.vvic.globalSite.activity;

import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.ActivityGlobalCurrencyBinding;
import com.draletia.vvic.globalSite.adapter.CurrencyAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import locale.LanguageManager;
import locale.Currency;

/**
 * 国际站货币切换
 */
@Route(path = "/app/GlobalCurrencyActivity")
public class GlobalCurrencyActivity extends AppModuleLocaleActivity {
    private ActivityGlobalCurrencyBinding binding;
    /**
     * A mutable copy of all Currency values, in enum declaration order.
     */
    private final List<Currency> data = new ArrayList<>(Arrays.asList(Currency.values()));
    private CurrencyAdapter adapter;

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        saveCurrencyAndFinish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void saveCurrencyAndFinish() {
        // The code comes from the adapter, so initData must have run before a save click.
        LanguageManager.setCurrencyCode(adapter.getSelectedCode());
        EventBus.getDefault().post(new RefreshEvent());
        // The screen closes 200 ms after the event is posted, through a Handler bound to the
        // calling thread's looper.
        new Handler().postDelayed(this::finish, 200L);
    }

    @Override
    protected void initData() {
        // Uses binding, so initView must run first.
        adapter = new CurrencyAdapter(this, data);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.str_g_currency));
        return 1;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_currency);
        binding.textView.setOnClickListener(this::onSaveClick);
    }

}
