/*
 * Lets the user pick colors or sizes from a grid of tags, optionally add custom entries, and
 * publish the result. A launcher method stores the type, the starting list and the custom flag in
 * static fields before the activity starts, and initData reads them. initData copies the starting
 * list into a working list and layoutTags builds one tag view per entry, wrapping tags into rows.
 * Tag taps toggle selection, keeping at least one entry and at most 30 selected. Saving turns the
 * whole list into JSON on an io thread, posts it as a ColorSizeSelectEvent and finishes the
 * activity on the main thread.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ColorSizeSelectEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadColorSizeEntity;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class TbUploadColorAndSizeActivity extends AppModuleActivity {

    /**
     * Only TYPE_COLOR is tested anywhere, so any other type value gets the size wording.
     */
    public static final int TYPE_COLOR = 1;
    public static final int TYPE_SIZE = 2;
    /**
     * These statics outlive the activity and are overwritten by the next launch, so one of the
     * start methods must run before each launch.
     */
    private static List<TbUploadColorSizeEntity> initialEntities;
    private static boolean allowCustom;
    private static int colorOrSizeType;
    /**
     * Entities are the working copy that selection and additions change, and it is what gets
     * serialized on save.
     */
    private List<TbUploadColorSizeEntity> entities = new ArrayList<>();
    /**
     * Position i here belongs to entities position i, and layoutTags rebuilds both together so the
     * indexes stay in step.
     */
    private List<TextView> tagViews;

    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;

    @Bind(R.id.tv_info)
    TextView mInfoTv;

    @Bind(R.id.tv_new_info)
    TextView mNewInfoTv;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Each dialog is kept so it can be dismissed later, and it is set back to null only after a
     * dismiss.
     */
    private Dialog inputDialog;
    private Dialog messageDialog;

    /**
     * Unlike startWithOptions, this entry point always lets the user add custom entries.
     */
    public static void startWithCustomSize(final Context context, final int type, final List<TbUploadColorSizeEntity> entities) {
        TbUploadColorAndSizeActivity.colorOrSizeType = type;
        TbUploadColorAndSizeActivity.initialEntities = entities;
        TbUploadColorAndSizeActivity.allowCustom = true;
        final Intent intent = new Intent(context, TbUploadColorAndSizeActivity.class);
        context.startActivity(intent);
    }

    public static void startWithOptions(final Context context, final int type, final List<TbUploadColorSizeEntity> entities, final boolean allowCustom) {
        TbUploadColorAndSizeActivity.colorOrSizeType = type;
        TbUploadColorAndSizeActivity.initialEntities = entities;
        TbUploadColorAndSizeActivity.allowCustom = allowCustom;
        final Intent intent = new Intent(context, TbUploadColorAndSizeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The count is taken before the change. With one entry checked, tapping it shows the keep-one
     * dialog and leaves it checked. With 30 checked, tapping an unchecked tag only shows a toast.
     * Otherwise the flag flips and only that tag is repainted.
     */
    private void toggleEntity(final int index) {
        final int checkedCount = this.countChecked();
        final TbUploadColorSizeEntity entity = this.entities.get(index);
        if (entity.isCheck) {
            if (checkedCount == 1) {
                this.showMessageDialog((colorOrSizeType == TbUploadColorAndSizeActivity.TYPE_COLOR) ? "颜色必须保留一个" : "尺码必须保留一个");
            } else {
                entity.isCheck = false;
                this.refreshTag(index);
            }
        } else if (checkedCount >= 30) {
            if (colorOrSizeType == TbUploadColorAndSizeActivity.TYPE_COLOR) {
                ToastUtils.show("最多只能选择30个颜色");
            } else {
                ToastUtils.show("最多只能选择30个尺码");
            }
        } else {
            entity.isCheck = true;
            this.refreshTag(index);
        }
    }

    private void dismissInputDialog() {
        // A dialog that exists but is not showing is left in the field, so showAddInputDialog
        // replaces it with a new one.
        if ((this.inputDialog != null) && this.inputDialog.isShowing()) {
            this.inputDialog.dismiss();
            this.inputDialog = null;
        }
    }

    private void dismissMessageDialog() {
        if ((this.messageDialog != null) && this.messageDialog.isShowing()) {
            this.messageDialog.dismiss();
            this.messageDialog = null;
        }
    }

    // Lays the tags out in rows, starting a new row when the next tag no longer fits
    private void layoutTags() {
        // Old rows are removed and tagViews is replaced so each rebuilt view keeps its index match
        // with entities.
        this.mContainerLayout.removeAllViews();
        this.tagViews = new ArrayList<>();
        // The usable row width is the screen width minus 32dp, which all tag widths and margins
        // are measured against.
        final int maxLength = ScreenMetrics.screenWidth - DensityUtils.dp2px(this, 32f);
        int length = 0;
        LinearLayout currentLayout = new LinearLayout(this);
        currentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.mContainerLayout.addView(currentLayout);
        for (int i = 0; i < this.entities.size(); i++) {
            final TbUploadColorSizeEntity entity = this.entities.get(i);
            final TextView tagView = new TextView(this);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            tagView.setText(entity.data);
            tagView.setTag(String.valueOf(i));
            final int textMargin = DensityUtils.dp2px(this, 25f);
            // A tag is its text width plus 25dp on each side. It is capped at the row width, and a
            // capped tag gets no right margin so it fills a row by itself.
            int tagWidth = (int) DensityUtils.getTextWidth(tagView, entity.data) + 2 * textMargin;
            if (tagWidth > maxLength) {
                tagWidth = maxLength;
            }
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tagWidth, DensityUtils.dp2px(this, 32f));
            final int rightMargin = (tagWidth == maxLength) ? 0 : DensityUtils.dp2px(this, 6f);
            params.setMargins(0, 0, rightMargin, 0);
            tagView.setLayoutParams(params);
            // The sum includes the current tag. With a 1000px row and tags taking 418px with
            // margin, the running length goes 418, then 836, and the third tag would make 1254.
            // That third tag opens a new row, and the length restarts at 418.
            if ((length = length + (tagWidth + rightMargin)) <= maxLength) {
                currentLayout.addView(tagView);
            } else {
                // The first row is added before the loop, so a first tag that overflows goes into
                // it rather than leaving an empty row above it.
                if (i != 0) {
                    currentLayout = new LinearLayout(this);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each row after the first gets 12dp of top spacing.
                    layoutParams.setMargins(0, DensityUtils.dp2px(this, 12f), 0, 0);
                    currentLayout.setLayoutParams(layoutParams);
                    this.mContainerLayout.addView(currentLayout);
                }
                currentLayout.addView(tagView);
                length = tagWidth + rightMargin;
            }
            // The click handler finds its entity through the index string stored with setTag
            // above.
            tagView.setOnClickListener(v -> onTagClick(v));
            this.tagViews.add(tagView);
        }
        // Colors are applied only after every view exists, because refreshTag reads tagViews by
        // index.
        this.refreshAllTags();
    }

    private int countChecked() {
        int count = 0;
        for (final TbUploadColorSizeEntity entity : this.entities) {
            if (entity.isCheck) {
                ++count;
            }
        }
        return count;
    }

    @SensorsDataInstrumented
    private void onTagClick(final View v) {
        // The tag holds the entity index as a string, set in layoutTags.
        final int index = Integer.parseInt(v.getTag().toString());
        this.toggleEntity(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(final View v) {
        this.submitEntities();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmAddEntity(final EditText editText, final View v) {
        // Blank input returns with the input dialog still open.
        final String addedName = editText.getText().toString().trim();
        if (TextUtils.isEmpty(addedName)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The duplicate check is exact and case-sensitive, and it covers every entry, checked or
        // not.
        boolean duplicated = false;
        for (final TbUploadColorSizeEntity entity : this.entities) {
            if (addedName.equals(entity.data)) {
                duplicated = true;
                break;
            }
        }
        if (duplicated) {
            if (colorOrSizeType == TbUploadColorAndSizeActivity.TYPE_COLOR) {
                ToastUtils.show("添加失败，该颜色已添加");
            } else {
                ToastUtils.show("添加失败，该尺码已添加");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The input dialog closes before the limit check, so an over-limit attempt closes it and
        // shows only a toast.
        this.dismissInputDialog();
        // Only checked entries count toward the limit of 30. A new entry starts checked, so adding
        // one can never push the checked count past 30.
        if (this.countChecked() >= 30) {
            if (colorOrSizeType == TYPE_COLOR) {
                ToastUtils.show("添加失败，颜色数量超出限制");
            } else {
                ToastUtils.show("添加失败，尺码数量超出限制");
            }
        } else {
            final TbUploadColorSizeEntity newEntity = new TbUploadColorSizeEntity();
            newEntity.isCheck = true;
            // An id of "-1" and isValidId false set custom entries apart from those supplied by
            // the caller.
            newEntity.id = "-1";
            newEntity.isValidId = false;
            newEntity.data = addedName;
            this.entities.add(newEntity);
            // The whole grid is rebuilt because the new tag may need a new row.
            this.layoutTags();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This runs on the io thread through submitEntities, so the EventBus post happens from that
     * thread. The JSON covers every entry, selected or not, and the emitter never completes after
     * its single value.
     */
    private void buildResult(final ObservableEmitter<ColorSizeSelectEvent> emitter) throws Throwable {
        final ColorSizeSelectEvent event = new ColorSizeSelectEvent();
        event.type = TbUploadColorAndSizeActivity.colorOrSizeType;
        event.json = JsonUtils.toJson2(this.entities);
        EventBus.getDefault().post(event);
        emitter.onNext(event);
    }

    /**
     * Runs on the main thread after the result has been posted, and closes the screen.
     */
    private void onSaveSuccess(final ColorSizeSelectEvent event) throws Throwable {
        this.onDataReady();
        this.finish();
    }

    private void refreshAllTags() {
        for (int i = 0; i < this.entities.size(); ++i) {
            this.refreshTag(i);
        }
    }

    /**
     * tagViews must already be built by layoutTags, or the index lookup fails.
     */
    private void refreshTag(final int index) {
        final TbUploadColorSizeEntity entity = this.entities.get(index);
        final TextView tagView = this.tagViews.get(index);
        if (entity.isCheck) {
            this.markSelected(tagView);
        } else {
            this.markUnselected(tagView);
        }
    }

    private void markSelected(final TextView textView) {
        textView.setTextColor(Color.parseColor("#F41A51"));
        textView.setBackgroundResource(R.drawable.ic_selector_filter_selected);
    }

    private void markUnselected(final TextView textView) {
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);
    }

    private void showAddInputDialog() {
        // A dialog that is still showing is reused. Otherwise a new one is created from the
        // add-entry layout.
        if ((this.inputDialog == null) || !this.inputDialog.isShowing()) {
            this.inputDialog = new ScreenWidthDialog().createDialog(this, R.style.confirm_dialog_white, R.layout.tb_upload_add_color_size_dialog_layout, true, false);
        }
        final TextView titleTv = (TextView) this.inputDialog.findViewById(R.id.tv_title);
        final EditText editText = (EditText) this.inputDialog.findViewById(R.id.et_input);
        Button confirmBtn = (Button) this.inputDialog.findViewById(R.id.btn_confirm);
        if (TbUploadColorAndSizeActivity.colorOrSizeType == TbUploadColorAndSizeActivity.TYPE_COLOR) {
            titleTv.setText("新增颜色");
            editText.setHint("输入颜色名称");
        } else {
            titleTv.setText("新增尺码");
            editText.setHint("输入尺码名称");
        }
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }

            public void afterTextChanged(final Editable editable) {
                final String input = editable.toString();
                // Any non-empty text, even spaces, enables confirm, and confirmAddEntity then
                // rejects blank input after trimming.
                confirmBtn.setEnabled(!TextUtils.isEmpty(input));
            }
        });
        // The lambda passes the dialog's own EditText so the confirm step can read the typed name.
        confirmBtn.setOnClickListener(v -> confirmAddEntity(editText, v));
    }

    private void showMessageDialog(final String message) {
        // A new confirm dialog is built only when none is showing, and its only action dismisses
        // it.
        if ((this.messageDialog == null) || !this.messageDialog.isShowing()) {
            this.messageDialog = new DialogFactory().createConfirmDialog(this, message, "", "知道了", new DialogActionListener() {

                @Override
                public void onConfirm() {
                    dismissMessageDialog();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void submitEntities() {
        // The loading indicator is shown first. onSaveSuccess calls onDataReady before finishing.
        showLoading(getString(R.string.loading_dialog_loading), true);
        // bindUntilEvent on DESTROY stops delivery if the activity is destroyed first, so
        // onSaveSuccess never runs on a destroyed activity.
        Observable.<ColorSizeSelectEvent>create(emitter -> buildResult(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(com.trello.rxlifecycle4.android.ActivityEvent.DESTROY)).subscribe(v -> onSaveSuccess(v));
    }

    @Override
    protected void initData() {
        // The title bar and both labels switch wording on the type set at launch.
        if (colorOrSizeType == TYPE_COLOR) {
            mTitleBar.setCenterTextViewContent("颜色分类");
            mInfoTv.setText("颜色分类");
            mNewInfoTv.setText("新增颜色");
        } else {
            mTitleBar.setCenterTextViewContent("尺码分类");
            mInfoTv.setText("尺码分类");
            mNewInfoTv.setText("新增尺码");
        }
        // Each starting entry is copied field by field, so toggling never changes the caller's
        // objects. A null or empty list leaves an empty grid.
        if (EmptyCheckUtils.isListNotEmpty(initialEntities)) {
            for (final TbUploadColorSizeEntity entity : initialEntities) {
                final TbUploadColorSizeEntity newEntity = new TbUploadColorSizeEntity();
                newEntity.data = entity.data;
                newEntity.id = entity.id;
                newEntity.isCheck = entity.isCheck;
                newEntity.isValidId = entity.isValidId;
                this.entities.add(newEntity);
            }
        }
        this.layoutTags();
    }

    @Override
    protected int initTitleBar() {
        // The right title-bar item labeled save starts submitEntities through onSaveClick.
        mTitleBar.setRightItemsDefault("保存");
        mTitleBar.setRightLayoutListener(view -> {
            onSaveClick(view);
        });
        return 1;
    }

    @OnClick({2131299394})
    public void add() {
        // allowCustom comes from the launcher method. When false, the add row only shows a toast.
        if (allowCustom) {
            this.showAddInputDialog();
        } else {
            ToastUtils.show("该类目不支持自定义尺码");
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it.
        this.setContentView(R.layout.activity_tb_upload_color_size);
        ButterKnife.bind(this);
    }

}
