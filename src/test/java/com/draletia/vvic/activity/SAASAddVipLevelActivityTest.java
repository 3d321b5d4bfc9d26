package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.lorlavik.lib.ui.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import locale.LanguageManager;
import locale2.Language;

/** The add-level screen of the member levels: its title and button texts come from the string resources. */
@RunWith(RobolectricTestRunner.class)
public class SAASAddVipLevelActivityTest {

    @Test
    public void addPageShowsTitleAndSubmitTextFromStrings() {
        // The language the launcher saves before any screen opens.
        LanguageManager.applyLanguage(RuntimeEnvironment.getApplication(), Language.CHINESE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SAASAddVipLevelActivity.class)
                .putExtra("mPageType", SAASAddVipLevelActivity.PAGE_TYPE_ADD);
        SAASAddVipLevelActivity activity = Robolectric.buildActivity(SAASAddVipLevelActivity.class, intent)
                .setup().get();

        TitleBar titleBar = activity.findViewById(R.id.title_bar);
        TextView commit = activity.findViewById(R.id.tv_commit);
        assertEquals("添加会员等级", titleBar.getCenterTv().getText().toString());
        assertEquals("提交", commit.getText().toString());
    }
}
