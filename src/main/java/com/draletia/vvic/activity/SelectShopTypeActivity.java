/*
 * Shows a questionnaire that the app loads from the server, lets the user answer it as a branching
 * tree, and sends the answers back. On load, the server's flat question list is kept in
 * questionDetails, and earlier answers are turned back into selections. Each selection change in
 * the adapter is copied into that list, which refreshQuestionList then rebuilds into display
 * order: each top-level question is followed by the sub-questions its selected choice points to.
 * Submitting checks required questions, writes choice values, and posts the whole list with
 * version data from the loaded survey. On success or skip, it posts three survey events on
 * EventBus and may finish the screen.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.eventbus.SurveyCloseEvent;
import com.lorlavik.module.base.eventbus.SurveyFinishEvent;
import com.lorlavik.module.base.eventbus.SurveyRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.QuestionnaireAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.QuestionUserEntity;
import com.draletia.vvic.mvp.presenter.QuestionUserPresenter;
import com.draletia.vvic.mvp.presenter.QuestionUserPresenter3;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter injects surveyState and initiativeInto from the route extras when initView calls inject.
 */
@Route(path = "/physical/SelectShopTypeActivity")
@bi.BiPage(biPageName = "guide_info_acquire")
public class SelectShopTypeActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Compared with surveyState in trackPromotionEvent; only STATE_ONE can fire the promotion
     * tracking.
     */
    public static final int STATE_ONE = 1;

    public static final int STATE_TWO = 2;

    // 首页tab标记的目标值
    private final int targetTabFlag = 4;
    // 第一个问题的id
    private final String firstQuestionId = "1";
    // 触发推广埋点的选项id
    private final String promotionQuestionId = "4";

    /**
     * The view fields below are bound in initView and used from initData onward.
     */
    RecyclerView questionList;
    TextView submitView;
    TextView couponPointView;
    TextView skipView;
    @Autowired
    int surveyState;

    // 是否是手动进入
    @Autowired
    boolean initiativeInto = false;
    /**
     * Display list, rebuilt by refreshQuestionList; it holds only the questions reachable through
     * the current selections.
     */
    private QuestionnaireAdapter adapter;
    /**
     * Full flat question list from the server and the single place where answers are stored; it is
     * sent whole on submit.
     */
    private List<QuestionUserEntity.QuestionDetail> questionDetails = new ArrayList<>();
    /**
     * Kept so the submit body can copy ver, finished and suitTerminal, and so the dialog can read
     * the popularize image URL.
     */
    private QuestionUserEntity questionUser;
    // 提交时第一个问题选中的选项id
    private String selectedChoiceId = "";
    // 加载时第一个问题已选的选项id
    private String initialChoiceId = "";
    private String secondQuestionId = "1";
    private CustomDialog dialog;

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        // The layout must be set before the findView calls below can resolve anything.
        setContentView(R.layout.m_physical_activity_select_favortite_shop_type);
        // Injects the route extras; initData reads initiativeInto, so it relies on this having run
        // before it.
        ARouter.getInstance().inject(this);
        questionList = findView(R.id.rv_question);
        submitView = findView(R.id.tv_submit);
        couponPointView = findView(R.id.tv_get_coupons_point);
        findView(R.id.iv_left).setOnClickListener(this);
        skipView = findView(R.id.tv_skip);
        skipView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new QuestionnaireAdapter();
        questionList.setLayoutManager(new LinearLayoutManager(this));
        questionList.setAdapter(adapter);
        // After each change, the adapter's selections go back into questionDetails and the tree is
        // rebuilt, so newly selected branches appear and deselected ones disappear.
        adapter.setQuestionClickListener(new QuestionnaireAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionsChanged(List<QuestionUserEntity.QuestionDetail> questions) {
                copySelectionsFrom(questions);
                refreshQuestionList();
            }
        });
        // Called before the visibility checks, but its results only arrive later through the
        // callback.
        loadSurvey();
        if ("com.soukuanwang.vvic".equals(AppUtils.getAppPackageName(this))) {
            couponPointView.setVisibility(View.GONE);
        }

        // Skip is offered only when the page was not opened by the user's own choice.
        if (!initiativeInto) {
            skipView.setVisibility(View.VISIBLE);
        } else {
            skipView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_submit) {
            submitSurvey();
        } else if (id == R.id.tv_skip) {
            // 如果用户跳过 直接关闭页面
            EventBus.getDefault().post(new SurveyFinishEvent());
            EventBus.getDefault().post(new SurveyCloseEvent());
            EventBus.getDefault().post(new SurveyRefreshEvent());
            finish();
            MinerixTracking.trackClick(this, "c_pass", "-");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadSurvey() {
        QuestionUserPresenter loadPresenter = new QuestionUserPresenter(this, new ResultCallback<QuestionUserEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(QuestionUserEntity result) {
                // A null or empty survey leaves the current list and the display untouched.
                if (result == null || !EmptyCheckUtils.isListNotEmpty(result.survey)) {
                    return;
                }
                questionUser = result;
                // The old list is cleared first, so a reload does not leave questions in twice.
                questionDetails.clear();
                questionDetails.addAll(result.survey);
                // 恢复之前的选择
                restoreSelections();
                refreshQuestionList();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SelectShopTypeActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_loading), true);
            }
        });
        loadPresenter.loadQuestionUser();
    }

    /**
     * 同步适配器中的选择项
     */
    private void copySelectionsFrom(List<QuestionUserEntity.QuestionDetail> questions) {
        if (EmptyCheckUtils.isListNotEmpty(questions)) {
            for (QuestionUserEntity.QuestionDetail question : questions) {
                int position = questionDetails.indexOf(question);
                if (position >= 0) {
                    for (int i = 0; i < questionDetails.get(position).choices.size(); i++) {
                        questionDetails.get(position).choices.get(i)._select = question.choices.get(i)._select;
                    }
                }
            }
        }
    }

    /**
     * 刷新项目 -- 根据选择的内容刷新布局
     */
    private void refreshQuestionList() {
        // With no questions loaded, nothing is shown and the adapter keeps its old data.
        if (!EmptyCheckUtils.isListNotEmpty(questionDetails)) {
            return;
        }

        List<QuestionUserEntity.QuestionDetail> resultQuestions = new ArrayList<>();
        List<QuestionUserEntity.QuestionDetail> parentQuestions = new ArrayList<>();
        List<QuestionUserEntity.QuestionDetail> childQuestions = new ArrayList<>();
        // 获取父类Question 用于循环查询获取子类Question
        for (QuestionUserEntity.QuestionDetail question : questionDetails) {
            if (!TextUtils.isEmpty(question.parentId) && question.parentId.equals("0")) {
                parentQuestions.add(question);
            } else {
                childQuestions.add(question);
            }
        }

        resultQuestions.addAll(parentQuestions);
        if (EmptyCheckUtils.isListNotEmpty(resultQuestions)) {
            for (int i = 0; i < resultQuestions.size(); i++) {
                List<QuestionUserEntity.QuestionDetail> subQuestions;
                // Example: parent P is at index 0 and its selected choice has subQuestion "2,3".
                // Q2 and Q3 are inserted at 1 and 2, and i becomes 2. The loop then looks at Q3's
                // own selection and continues down that chain until none is found. Then the for
                // loop's i++ moves past the inserted block.
                do {
                    subQuestions = findSubQuestions(resultQuestions.get(i), childQuestions);
                    if (EmptyCheckUtils.isListNotEmpty(subQuestions)) {
                        // indexOf gives the first equal entry, so this is usually i itself;
                        // insertion goes directly after it.
                        int position = resultQuestions.indexOf(resultQuestions.get(i));
                        resultQuestions.addAll(position + 1, subQuestions);
                        i = i + subQuestions.size();
                    }
                } while (EmptyCheckUtils.isListNotEmpty(subQuestions));
            }
        }

        // 第一个问题选中了id为8且子问题为-1的选项时，只显示第一个问题
        boolean selectHuiFa = false;
        // Expects at least one top-level question; element 0 is the first parent in load order.
        QuestionUserEntity.QuestionDetail question = resultQuestions.get(0);
        for (QuestionUserEntity.ChoiceDetail choice : question.choices) {
            if (choice._select && choice.id.equals("8") && "-1".equals(choice.subQuestion)) {
                selectHuiFa = true;
                break;
            }
        }

        // subList is a view of resultQuestions, not a copy, and it is handed to the adapter as is.
        if (selectHuiFa) {
            updateAdapterList(resultQuestions.subList(0, 1));
        } else {
            updateAdapterList(resultQuestions);
        }
    }

    /**
     * 根据选择的项查找子问题
     *
     * @param parent   父类项目
     * @param children 可选的子类项目
     * @return 找到的子类项目
     */
    private List<QuestionUserEntity.QuestionDetail> findSubQuestions(QuestionUserEntity.QuestionDetail parent,
                                                                     List<QuestionUserEntity.QuestionDetail> children) {

        // Only the first selected choice with a non-empty subQuestion counts. Its comma-separated
        // ids are kept in the listed order, and ids with no matching child are dropped. The result
        // is null when no such choice exists, and an empty list when nothing matches. Both end the
        // caller's do-while loop.
        for (QuestionUserEntity.ChoiceDetail choice : parent.choices) {
            if (choice._select && !TextUtils.isEmpty(choice.subQuestion)) {
                List<QuestionUserEntity.QuestionDetail> subQuestions = new ArrayList<>();
                for (String subId : choice.subQuestion.split(",")) {
                    for (QuestionUserEntity.QuestionDetail question : children) {
                        if (question.id.equals(subId)) {
                            subQuestions.add(question);
                        }
                    }
                }
                return subQuestions;
            }
        }
        return null;
    }

    private void updateAdapterList(List<QuestionUserEntity.QuestionDetail> formatQuestions) {
        if (adapter != null) {
            adapter.setNewInstance(formatQuestions);
        }
    }

    private void submitSurvey() {
        // Works on the displayed questions only, so questions in unselected branches are never
        // checked or given values.
        if (EmptyCheckUtils.isCollectionEmpty(adapter.getData())) {
            return;
        }

        // 处理选项数据
        for (QuestionUserEntity.QuestionDetail question : adapter.getData()) {
            //校验要选
            if (question.required == 1 & !clearChoiceValues(question)) {
                ToastUtils.showTextRes(R.string.m_physical_str_question_answer_point);
                return;
            }
            // Writes the adapter's choice list back into the full list, so the submit body, which
            // is questionDetails, carries these answers.
            int index = questionDetails.indexOf(question);
            if (index >= 0) {
                questionDetails.get(index).choices = question.choices;
            }

            // Stores the id of the first selected choice of question "1"; trackPromotionEvent
            // reads it after the submit succeeds.
            if ("1".equals(question.id) && EmptyCheckUtils.isListNotEmpty(question.choices)) {
                for (QuestionUserEntity.ChoiceDetail choice : question.choices) {
                    if (choice._select) {
                        selectedChoiceId = choice.id;
                        break;
                    }
                }
            }
        }

        // 构建提交体
        QuestionUserEntity userEntity = new QuestionUserEntity();
        // Questions outside the display keep the empty value that restoreSelections set, so only
        // displayed questions send choice values.
        userEntity.survey = questionDetails;
        if (questionUser != null) {
            userEntity.ver = questionUser.ver;
            userEntity.finished = questionUser.finished;
            userEntity.suitTerminal = questionUser.suitTerminal;
        }

        // 提交到服务器
        QuestionUserPresenter3 submitPresenter = new QuestionUserPresenter3(this, new ResultCallback<QuestionUserEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(QuestionUserEntity result) {
                // 提交成功
                ToastUtils.showTextRes(R.string.m_physical_submit_success_text);
                EventBus.getDefault().post(new SurveyFinishEvent());
                EventBus.getDefault().post(new SurveyCloseEvent());
                EventBus.getDefault().post(new SurveyRefreshEvent());

                // When the package name equals the checked one, the screen closes at once;
                // otherwise closing depends on what trackPromotionEvent returns.
                if (!"com.soukuanwang.vvic".equals(AppUtils.getAppPackageName(SelectShopTypeActivity.this))) {
                    if(SelectShopTypeActivity.this.trackPromotionEvent()) {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SelectShopTypeActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_loading), true);
            }
        });
        submitPresenter.submitQuestion(userEntity);
        MinerixTracking.trackClick(this, "c_submit", "-");
    }

    /**
     * Sends the promotion click event with scene=register only when all of these hold: the page
     * was not opened by the user, surveyState is STATE_ONE, the stored main-tab flag equals
     * targetTabFlag (4), the first answer was choice "4", and the market type is not "1".
     */
    private boolean trackPromotionEvent() {
        boolean showPromotion = true;
        String marketType = MarketSettings.getMarketType();
        if (!initiativeInto) {
            int flag = SharedPrefs.getInt("com.draletia.vvic.mainactivity.tab.flag");
            if (surveyState == STATE_ONE
                    && flag == targetTabFlag && promotionQuestionId.equals(selectedChoiceId)
                    && !"1".equals(marketType)) {
                String scene = "register";

                MinerixTracking.trackClickWithIndexAndSegment(SelectShopTypeActivity.this, "guide_info_acquire",
                        "c_promotion", "std_info_promotion", null, "scene=" + scene);
            }
        }

        return showPromotion;
    }

    /**
     * 显示推广插图弹窗
     */
    private void showIllustrationDialog() {
        // The dialog is built, and its image loaded, only once per instance. The click handlers
        // set it back to null, so the next call builds it again.
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.m_physical_illustration_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.7867f)
                    .setWidth(ScreenMetrics.DIALOG_WIDTH)
                    .setOnClickListener(R.id.tv_no_interesting, v -> onNotInterestedClick(v))
                    .setOnClickListener(R.id.tv_have_a_look, v -> onHaveALookClick(v))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
            ImageView imageView = (ImageView) dialog.getViewHolder().getView(R.id.iv_illustration);
            VVICStateView stateView = (VVICStateView) dialog.getViewHolder().getView(R.id.vvic_state_view);
            // Stays empty when the loaded survey has no popularize data; the loader is still
            // called with it.
            String imgUrl = "";
            if (questionUser != null && questionUser.popularize != null) {
                imgUrl = questionUser.popularize.index_img_url;
            }
            stateView.showLoading();
            ImageLoader
                    .getInstance()
                    .loadUrl(this, imgUrl)
                    .setRequestOptions(new RequestListener<Drawable>() {
                        // Both outcomes hide the state view's spinner. Returning false leaves the
                        // default Glide handling of the target in place.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            stateView.hideLoading();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            stateView.hideLoading();
                            return false;
                        }
                    })
                    .into(imageView);
        }

        // isFinishing guards against showing a dialog on an activity that is closing.
        if (dialog != null && !dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onHaveALookClick(View v) {
        if (dialog != null && dialog.isShowing() && !isFinishing()) {
            dialog.dismiss();
            // Cleared so that showIllustrationDialog builds a fresh dialog next time.
            dialog = null;
            // 埋点
            String scene = "normal";
            // Same event as in trackPromotionEvent, but with scene=normal, to tell this path
            // apart.
            MinerixTracking.trackClickWithIndexAndSegment(SelectShopTypeActivity.this, "guide_info_acquire",
                    "c_promotion", "std_info_promotion", null, "scene=" + scene);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNotInterestedClick(View v) {
        if (dialog != null && dialog.isShowing() && !isFinishing()) {
            dialog.dismiss();
            dialog = null;
            // Declining the promotion closes the survey page as well as the dialog.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 按选中状态填写选项值
     *
     * @param question 问题
     * @return 是否有选中项
     */
    private boolean clearChoiceValues(QuestionUserEntity.QuestionDetail question) {
        boolean hasSelect = false;
        for (QuestionUserEntity.ChoiceDetail choice : question.choices) {
            choice.value = "";
            if (choice._select) {
                choice.value = choice.id;
                hasSelect = true;
            }
        }
        return hasSelect;
    }

    /**
     * 恢复之前的选择
     */
    private void restoreSelections() {
        if (EmptyCheckUtils.isListNotEmpty(questionDetails)) {
            for (QuestionUserEntity.QuestionDetail question : questionDetails) {
                if (EmptyCheckUtils.isListNotEmpty(question.choices)) {
                    for (QuestionUserEntity.ChoiceDetail choice : question.choices) {
                        if (!TextUtils.isEmpty(choice.value)) {
                            choice._select = true;
                            choice.value = "";
                            if ("1".equals(question.id)) {
                                initialChoiceId = choice.id;
                            }
                        }
                    }
                }
            }
        }
    }
}
