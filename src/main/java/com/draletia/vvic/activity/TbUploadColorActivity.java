/*
 * Screen for picking which colors of a product are checked for upload, adding custom color names
 * and attaching an image to each color. start stores its arguments in static fields and launches
 * the activity, and initData copies the given colors into colorList, which the adapter displays
 * and every handler edits. Tapping a row's check keeps between one and thirty colors checked;
 * image picks come back through EventBus as EventStringCounts. The title bar's right item
 * serializes colorList to JSON, posts it with position as a ColorSizeSelectEvent, and closes the
 * screen.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ColorSizeSelectEvent;
import com.lorlavik.module.base.eventbus.EventStringCounts;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TbUploadColorAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadColorSizeEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class TbUploadColorActivity extends AppModuleActivity {

    @Bind(R.id.tv_info)
    TextView mInfoTv;
    @Bind(R.id.tv_new_info)
    TextView mNewInfoTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_size)
    RecyclerView mSizeRecyclerView;

    private List<TbUploadColorSizeEntity> colorList = new ArrayList<>();
    private TbUploadColorAdapter adapter;

    /**
     * Static and read by initData, so start must run before the activity is created; a second
     * start overwrites the previous values.
     */
    private static List<TbUploadColorSizeEntity> initialColors;

    /**
     * Copied into ColorSizeSelectEvent.position on save so the posted colors carry the index the
     * caller passed in.
     */
    private static int position;
    private static String categoryName;

    /**
     * Arguments travel through static fields rather than Intent extras; colors must be non-null
     * because initData iterates it, and citeId decides whether add() allows custom colors.
     */
    public static void start(Context context, int pos, List<TbUploadColorSizeEntity> colors, String cateName, boolean citeId) {

        position = pos;
        initialColors = colors;
        categoryName = cateName;
        customColorEnabled = citeId;

        Intent intent = new Intent(context, TbUploadColorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("颜色分类");
        mTitleBar.setRightItemsDefault("保存");
        // The right "save" item is the only path into saveColors.
        mTitleBar.setRightLayoutListener(this::onRightLayoutClick);
        return 1;
    }


    @Override
    protected void initData() {

        // Registration lets onEventMainThread receive the image chosen in
        // TbUploadImgSelectorActivity.
        EventBus.getDefault().register(this);

        mInfoTv.setText("颜色分类");
        mNewInfoTv.setText("新增颜色");

        // Each entry is rebuilt from its fields, so toggles and image changes here modify new
        // entities rather than the caller's list items.
        for (TbUploadColorSizeEntity e : initialColors) {
            TbUploadColorSizeEntity item = new TbUploadColorSizeEntity();
            item.data = e.data;
            item.id = e.id;
            item.isCheck = e.isCheck;
            item.isValidId = e.isValidId;
            item.imgUrl = e.imgUrl;
            colorList.add(item);
        }

        mSizeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TbUploadColorAdapter(this,colorList);
        mSizeRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new TbUploadColorAdapter.OnColorActionListener() {
            @Override
            public void onCheckClick(int pos) {
                // The count is taken before toggling: with one color checked, tapping it shows the
                // tip and leaves it checked; with thirty checked, tapping an unchecked one only
                // shows a toast.
                int size = countCheckedColors();
                if (colorList.get(pos).isCheck) {
                    if (size == 1) {
                        showLastColorTip();
                    } else {
                        colorList.get(pos).isCheck = false;
                    }
                } else {
                    if (size>=30){
                        ToastUtils.show("最多只能选择30个颜色");
                    }else {
                        colorList.get(pos).isCheck = true;
                    }
                }
                // Runs in every branch with the "check" payload, so the row is redrawn even when
                // the change was refused.
                adapter.notifyItemChanged(pos,"check");
            }

            @Override
            public void onSelectImgClick(int pos) {
                // The row index is passed along so the returned EventStringCounts can name the row
                // whose image changed.
                TbUploadImgSelectorActivity.start(TbUploadColorActivity.this,categoryName,0,pos,500,500);
            }

            @Override
            public void onResetImgClick(int pos) {
                // An empty string clears the row's image.
                colorList.get(pos).imgUrl = "";
                adapter.notifyItemChanged(pos);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventStringCounts eventStringCounts) {

        if (eventStringCounts==null)
            return;
        // The event's start is used directly as a row index and name as the image URL; start is
        // not range-checked.
        colorList.get(eventStringCounts.start).imgUrl = eventStringCounts.name;
        adapter.notifyItemChanged(eventStringCounts.start);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tb_upload_color);
        // Binding must follow setContentView because the finder looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_add)
    public void add() {
        if (customColorEnabled)
            showAddColorDialog();
        else
            ToastUtils.show("该类目不支持自定义颜色");
    }

    private Dialog addColorDialog;

    private void showAddColorDialog() {
        // A dialog that is already showing is reused; otherwise a fresh one is built from the
        // layout.
        if (addColorDialog == null || !addColorDialog.isShowing()) {
            addColorDialog = new ScreenWidthDialog().createDialog(this, R.style.confirm_dialog_white, R.layout.tb_upload_add_color_size_dialog_layout, true, false);
        }

        TextView titleTv = (TextView) addColorDialog.findViewById(R.id.tv_title);
        EditText inputEt = (EditText) addColorDialog.findViewById(R.id.et_input);
        Button addBtn = (Button) addColorDialog.findViewById(R.id.btn_confirm);

        titleTv.setText("新增颜色");
        inputEt.setHint("输入颜色名称");

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Only the raw text is checked here, so a whitespace-only name enables the button
                // but is then rejected by the trimmed check in addColor.
                addBtn.setEnabled(!TextUtils.isEmpty(content));
            }
        });

        addBtn.setOnClickListener(v -> addColor(inputEt, v));
    }

    private int countCheckedColors() {
        int size = 0;
        for (TbUploadColorSizeEntity e : colorList) {
            if (e.isCheck)
                size++;
        }
        return size;
    }

    private static boolean customColorEnabled;

    @SensorsDataInstrumented
    private void onRightLayoutClick(View v) {
        saveColors();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void addColor(EditText inputEt, View v) {
        // Trimming means "  Red " and "Red" count as the same name.
        String color = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(color)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Duplicates are matched exactly against every entry's data, checked or not.
        for (TbUploadColorSizeEntity e : colorList) {
            if (color.equals(e.data)) {
                ToastUtils.show("添加失败，该颜色已添加");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }

        // The dialog closes before the limit check, so a rejection for exceeding thirty also
        // closes it.
        dismissAddColorDialog();

        int size = countCheckedColors();
        // A new color is added already checked, so the limit is tested against the checked count,
        // not the list size.
        if (size >= 30)
            ToastUtils.show("添加失败，颜色数量超出限制");
        else {
            TbUploadColorSizeEntity entity = new TbUploadColorSizeEntity();
            entity.isCheck = true;
            // The id "-1" and isValidId false set a typed-in color apart from copied entries,
            // which keep their original id and isValidId.
            entity.id = "-1";
            entity.isValidId = false;
            entity.data = color;
            colorList.add(entity);
            adapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void dismissAddColorDialog() {
        if (addColorDialog != null && addColorDialog.isShowing()) {
            addColorDialog.dismiss();
            // Dropping the reference makes the next showAddColorDialog build a new dialog.
            addColorDialog = null;
        }
    }

    private Dialog tipDialog;

    /**
     * 最后一个颜色
     */
    private void showLastColorTip() {
        // Skipped while a tip is already showing, so repeated taps do not stack dialogs.
        if (tipDialog == null || !tipDialog.isShowing()) {
            DialogFactory tipFactory = new DialogFactory();
            this.tipDialog = tipFactory.createConfirmDialog(this, "颜色必须保留一个", "", "知道了", new DialogActionListener() {
                @Override
                public void onConfirm() {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                        tipDialog = null;
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void saveColors() {
        showLoading(getString(R.string.loading_dialog_loading),true);
        // Serializing and posting run on the io scheduler; the single emission then calls
        // onDataReady and finish on the main thread, and bindUntilEvent drops it if the activity
        // is destroyed first.
        Observable.<ColorSizeSelectEvent>create(emitter -> {

            ColorSizeSelectEvent colorSizeSelectEvent = new ColorSizeSelectEvent();
            // The JSON includes unchecked colors too, each with its isCheck flag.
            colorSizeSelectEvent.position = position;
            colorSizeSelectEvent.json = JsonUtils.toJson2(colorList);
            EventBus.getDefault().post(colorSizeSelectEvent);

            emitter.onNext(colorSizeSelectEvent);

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(event -> {
                    onDataReady();
                    finish();
                });
    }
}
