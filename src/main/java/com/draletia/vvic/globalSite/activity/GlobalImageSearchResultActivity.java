/*
 * Shows the result of an image search, with the picked image at the top and similar products below
 * it. The products come from a single GlobalSiteFragment inside a ViewPager2. initView reads the
 * image URL and local file path from the intent. initData builds the fragment and then sets up the
 * crop view, whose callback narrows the fragment's search to the selected box. The reset button
 * clears the crop and sets the range back to -1.
 */
package com.draletia.vvic.globalSite.activity;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.ui.slidinguppanel.SlidingUpPanelLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.GlobalImageSearchResultBinding;
import com.draletia.vvic.globalSite.fragment.FragmentFactory;
import com.draletia.vvic.globalSite.fragment.GlobalSiteFragment;

import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际站图片搜索结果：上方可圈选的图片，下方相似商品（GlobalSiteFragment）。圈选后按圈选区域重新搜索。
 */
public class GlobalImageSearchResultActivity extends AppModuleLocaleActivity {
    private GlobalImageSearchResultBinding binding;
    private String imageUrl;
    private String filePath;
    /**
     * Created in initData; the reset button calls it, so it depends on initData having run before
     * a tap.
     */
    private GlobalSiteFragment resultFragment;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_image_search_result);
        binding.setActivity(this);
        // Both extras are set by ImageSearchResultLauncher.
        imageUrl = getIntent().getStringExtra("imageUrl");
        filePath = getIntent().getStringExtra("filePath");
        // leftImage is iv_close and rightImage iv_reset.
        binding.leftImage.setOnClickListener(v -> finish());
        binding.rightImage.setOnClickListener(v -> {
            binding.cropWrapper.reset();
            resultFragment.setRequestRange(-1, -1, -1, -1);
        });
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initData() {
        resultFragment = FragmentFactory.INSTANCE.createWebFragment(imageUrl);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(resultFragment);
        // Swiping is off because the pager holds only the results fragment.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentListAdapter(this, fragments));
        setupCropView();
    }

    private void setupCropView() {
        // The result panel takes a third of the screen and the image the other two thirds.
        binding.cropFrame.setHeightRatio(0.6666667f);
        // On a 1920 px screen the panel is 1920 × 0.3333333 = 639.99994, which the int cast
        // truncates to 639 px.
        binding.slidingPanel.setPanelHeight((int) (ScreenMetrics.screenHeight * 0.3333333f));
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // Cropping needs the local file, which the upload screen always hands on.
        if (!TextUtils.isEmpty(filePath)) {
            // Width and height become right and bottom: left 10, top 20, width 100, height 50
            // gives the range (10, 20, 110, 70).
            binding.cropWrapper.setupCrop(binding.cropImage, filePath, imageUrl,
                    (resultUrl, left, top, width, height) -> resultFragment.setRequestRange(left, top, left + width, top + height));
        }
    }
}
