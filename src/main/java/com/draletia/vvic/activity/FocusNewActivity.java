/*
 * Hosts a single FocusNewFragment inside a ViewPager2 under a titled bar. initView inflates the
 * layout and binds the views, and initData then uses those views to set the title and attach the
 * fragment adapter.
 */
package com.draletia.vvic.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import bi.BiPage;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.FocusNewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 容器，内嵌Fragment
 */
@Route(path = "/app/FocusNewActivity")
@BiPage(biPageName = "focus_new")
public class FocusNewActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vp_container)
    ViewPager2 mContainerVP;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_focus_new);
        // Binding must run after setContentView so the layout's ids can be found. Otherwise
        // mTitleBar and mContainerVP stay null when initData uses them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initData() {
        mTitleBar.setCenterTextViewContent(getString(R.string.focus_new_title));
        fragments.add(new FocusNewFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        // Swiping is turned off, so with one fragment the pager works as a plain container.
        mContainerVP.setUserInputEnabled(false);
        mContainerVP.setAdapter(adapter);
    }
}
