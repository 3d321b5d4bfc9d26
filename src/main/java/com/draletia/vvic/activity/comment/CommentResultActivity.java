/*
 * Shows the result of a comment submission. initView inflates the layout, binds the views and
 * injects the routed mCommentResult flag. initData then sets the icon, title, message and
 * back-home button to either the success or the failure state, and the back-home button simply
 * finishes the activity.
 */
package com.draletia.vvic.activity.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

/**
 * 评价提交结果页
 */
@Route(path = "/app/CommentResultActivity")
public class CommentResultActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_result_msg)
    ImageView mResultMsgIv;
    @Bind(R.id.tv_result_title)
    TextView mResultTitleTv;
    @Bind(R.id.tv_result_msg)
    TextView mResultMsgTv;
    @Bind(R.id.tv_back_home)
    TextView mBackHomeTv;

    /**
     * Filled from the "commentResult" route extra by ARouter injection; if the extra is absent it
     * stays false, which selects the failure state.
     */
    @Autowired
    boolean mCommentResult;

    @Override
    protected void initData() {
        // On success the message line is blanked and the back-home button shown; on failure a
        // retry hint is shown and the button is removed from the layout with GONE.
        if (mCommentResult) {
            mResultMsgIv.setImageResource(R.drawable.cancellation_icon_success);
            mResultTitleTv.setText("评价提交成功");
            mResultMsgTv.setText("");
            mBackHomeTv.setVisibility(View.VISIBLE);
        } else {
            mResultMsgIv.setImageResource(R.drawable.cancellation_icon_failure);
            mResultTitleTv.setText("评价提交失败");
            mResultMsgTv.setText("提交失败，请稍后再试");
            mBackHomeTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_product_comment_text));
        return 1;
    }

    /**
     * The layout must be set before ButterKnife.bind can find the views, and the injection must
     * have run before initData reads mCommentResult.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_comment_result);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @OnClick({R.id.tv_back_home})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_home:
                finish();
                break;
        }
    }


}
