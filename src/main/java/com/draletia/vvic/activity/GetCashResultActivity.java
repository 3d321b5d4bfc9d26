/*
 * Shows the result screen after a cash withdrawal. launch carries the submitted entity's tips in
 * an Intent. initView inflates the layout and binds the views, initData shows up to two tips, and
 * initTitleBar hides the left icon and sets a fixed center title. The hooks that use bound fields
 * rely on initView having run first, since those fields are set only by its bind call. Both ways
 * of leaving, the back view and the system back press, go through back(), which posts a
 * CashWithdrawnEvent on the default EventBus and then finishes.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.view.VVICSuccessView;
import com.lorlavik.module.base.eventbus.CashWithdrawnEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SubmitGetCashEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GetCashResultActivity extends AppModuleActivity {

    @Bind(R.id.tbsv_state)
    VVICSuccessView mVVICSuccessView;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_info)
    TextView mInfoTv;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private static final String EXTRA_TIPS = "extra_tips";

    public static void launch(Context context, SubmitGetCashEntity entity) {
        if (entity == null) {
            return;
        }
        // A null entity returns before this line, so nothing starts. The entity's tips are passed
        // through the Intent so that they survive a restored activity.
        Intent intent = new Intent(context, GetCashResultActivity.class);
        if (entity.tips != null) {
            // The tips are copied into a new ArrayList because putStringArrayListExtra accepts
            // only an ArrayList<String>.
            intent.putStringArrayListExtra(EXTRA_TIPS, new ArrayList<String>(entity.tips));
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mVVICSuccessView.setState(true);
        // Missing tips count as no tips, so both text views are hidden.
        List<String> tips = getIntent().getStringArrayListExtra(EXTRA_TIPS);
        if (tips != null && tips.size() > 0) {
            // One tip fills only the title, and two fill the title and the info line. With three
            // or more tips, neither branch runs, so both views keep the visibility and text the
            // layout gives them.
            int size = tips.size();
            if (size == 1) {
                mTitleTv.setVisibility(View.VISIBLE);
                mInfoTv.setVisibility(View.GONE);
                mTitleTv.setText(tips.get(0));
            } else if (size == 2) {
                mTitleTv.setVisibility(View.VISIBLE);
                mInfoTv.setVisibility(View.VISIBLE);
                mTitleTv.setText(tips.get(0));
                mInfoTv.setText(tips.get(1));
            }
        } else {
            mTitleTv.setVisibility(View.GONE);
            mInfoTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setLeftIconVisible(false);
        mTitleBar.setCenterTextViewContent("提现成功");
        return 1;
    }

    @OnClick(R.id.tv_back)
    public void back() {
        // The event is posted before finish, so subscribers hear of the completed withdrawal
        // whichever way the user leaves.
        EventBus.getDefault().post(new CashWithdrawnEvent());
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_cash_result);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back press takes the same path as the back view: it
        // posts the event and then finishes.
        back();
    }
}
