/*
 * A page on the module's BaseFragment whose only work is supplying the fragment_tb_upload_vice
 * layout. Its initView and initData are empty.
 */
package com.draletia.vvic.activity.tbupload;

import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;

public class TbUploadViceFragment extends BaseFragment {

    public static TbUploadViceFragment newInstance() {
        return new TbUploadViceFragment();
    }
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tb_upload_vice;
    }

    @Override
    public void initData() {

    }
}
