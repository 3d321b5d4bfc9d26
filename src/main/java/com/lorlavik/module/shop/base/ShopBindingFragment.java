/*
 * Inflates the fragment layout with data binding and keeps the generated binding for subclasses.
 */
package com.lorlavik.module.shop.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.base.base.BaseFragment;

/**
 * 包名: com.lorlavik.module.shop.base
 * 描述: 绑定shop数据Fragment基类
 */
public abstract class ShopBindingFragment<T extends ViewDataBinding> extends BaseFragment {
    @Override
    public View getContentView() {
        // attachToParent is false, so the root is not attached to container here and is returned
        // for the caller to place.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), container, false);
        return binding.getRoot();
    }

    /**
     * Null until getContentView has run.
     */
    protected T binding;
}
