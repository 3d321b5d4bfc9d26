/*
 * Hosts sign-in and sign-up as two pages of a pager whose swiping is disabled, so pages change
 * only through selectTab. initView inflates the layout and hands this activity to it. initData
 * then creates both fragments, fills the pager and styles the tabs for currentTab, which starts at
 * 0.
 */
package com.draletia.vvic.globalSite.activity;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.GlobalSignInfoBinding;
import com.draletia.vvic.globalSite.fragment.SignInFragment;
import com.draletia.vvic.globalSite.fragment.SignUpFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/GlobalSignInfoActivity")
public class GlobalSignInfoActivity extends AppModuleLocaleActivity {
    private int currentTab;
    private GlobalSignInfoBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private SignInFragment emailFragment;
    private SignUpFragment phoneFragment;

    /**
     * Needs both fragments created first. The list order fixes the indices: 0 for SignInFragment
     * and 1 for SignUpFragment. An offscreen limit equal to the page count retains both pages.
     */
    private void setupPager() {
        fragments.add(emailFragment);
        fragments.add(phoneFragment);

        FragmentListAdapter _adapter = new FragmentListAdapter(GlobalSignInfoActivity.this, fragments);
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(_adapter);
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Index 0 highlights firstText and index 1 highlights secondText, in bold. Any other index
     * leaves both unselected and at normal weight.
     */
    private void updateTabs() {
        binding.firstText.setSelected(currentTab == 0);
        binding.secondText.setSelected(currentTab == 1);
        setTabStyle(binding.firstText, currentTab == 0);
        setTabStyle(binding.secondText, currentTab == 1);
    }

    @Override
    protected void initData() {
        emailFragment = new SignInFragment();
        phoneFragment = new SignUpFragment();
        setupPager();
        updateTabs();
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.str_g_email_sign));
        return 1;
    }

    /**
     * Styles the tabs before moving the pager to the same index.
     */
    public void selectTab(int index) {
        currentTab = index;
        updateTabs();
        binding.viewPager.setCurrentItem(index);
    }


    public void setTabStyle(TextView textView, boolean b) {
        if (b) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_sign_info);
        binding.setActivity(this);
    }
}
