/*
 * Edits a single temporary product line (article number, colour, size, price and count) and
 * reports the result through EventBus rather than returning a result. start stores the item and
 * its position in static fields before launching, and initData reads them back to choose between
 * creating a new item and editing the given one. A count watcher keeps the count field, the count
 * variable and the plus/minus buttons in step; type 2 keeps counts negative, and other types keep
 * them positive. save validates the input and posts an EventCounters with first set to 0 for new
 * or 1 for edit, delete posts 2, and both finish the screen.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.EventCounters;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class SAASSelectProductAddActivity extends AppModuleActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
    // The item being edited is handed over statically; null means a new temporary product
    private static SAASProductManageEntity.Item editingItem;

    /**
     * Position of the edited item, sent back as counter.second on edit and delete.
     */
    private static int editingPosition;

    /**
     * The static fields are overwritten on each call, so they are set here before startActivity;
     * addType travels in the intent and defaults to 0 when read back.
     */
    public static void start(Context context, SAASProductManageEntity.Item editingItem, int position, int addType) {
        SAASSelectProductAddActivity.editingItem = editingItem;
        editingPosition = position;
        Intent intent = new Intent(context, SAASSelectProductAddActivity.class);
        intent.putExtra("saas.select.product.add.type", addType);
        context.startActivity(intent);
    }

    @Bind(R.id.ll_delete)
    LinearLayout mDeleteLayout;

    @Bind(R.id.et_art_no)
    EditText mArtNoEt;

    @Bind(R.id.et_color)
    EditText mColorEt;

    @Bind(R.id.et_size)
    EditText mSizeEt;

    @Bind(R.id.et_price)
    EditText mPriceEt;

    @Bind(R.id.iv_add)
    ImageView mAddIv;

    @Bind(R.id.iv_sub)
    ImageView mSubIv;

    @Bind(R.id.et_count)
    EditText mCountEt;

    @Bind(R.id.iv_clear)
    ImageView mClearIv;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Signed quantity kept in step with mCountEt by the count watcher; the plus/minus buttons
     * change it and rely on that watcher to update their enabled state.
     */
    private int count;

    private int addType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_select_product_add);
        // Fields must be bound here because initData and initTitleBar use them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        addType = getIntent().getIntExtra("saas.select.product.add.type", 0);
        mPriceEt.addTextChangedListener(this);
        mPriceEt.setOnFocusChangeListener(this);
        mSubIv.setOnClickListener(this);
        mAddIv.setOnClickListener(this);
        // Delete only applies to an existing item, so its row is hidden when creating a new one.
        mDeleteLayout.setVisibility(editingItem == null ? View.GONE : View.VISIBLE);
        mTitleBar.setCenterTextViewContent(editingItem == null ? "临时商品" : "修改临时商品");
        // Type 2 uses negative counts
        if (addType == 2) {
            count = -1;
            // Five characters fit "-9999" and four fit "9999", matching the button limits applied
            // in the watcher below.
            mCountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else {
            count = 1;
            mCountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }
        // Only the first colour/size entry is shown and later saved; with a null or empty list,
        // the default count and blank colour, size and price are kept, and only the article number
        // is filled.
        if (editingItem != null) {
            mArtNoEt.setText(editingItem.artNo);
            List<SAASSelectProductSkuEntity> colorSizeList = editingItem.checkColorSizeList;
            if (colorSizeList != null && colorSizeList.size() > 0) {
                SAASSelectProductSkuEntity skuEntity = colorSizeList.get(0);
                if (!TextUtils.isEmpty(skuEntity.color))
                    mColorEt.setText(skuEntity.color);
                else
                    mColorEt.setText("");
                if (!TextUtils.isEmpty(skuEntity.size))
                    mSizeEt.setText(skuEntity.size);
                else
                    mSizeEt.setText("");
                mPriceEt.setText(skuEntity.customerLevelPrice);
                // The entry's count replaces the default; it reaches the field at the end, once
                // the watcher is installed.
                count = skuEntity.count;
            }
        }
        mCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Example for type 2: typing "5" parses to 5, is rewritten as "-5" and returns;
                // the rewrite fires this watcher again, which sets count to -5 and enables both
                // buttons. A lone "-" or an empty field counts as -1.
                if (addType == 2) {
                    if (!TextUtils.isEmpty(value)) {
                        if (value.equals("-")) {
                            count = -1;
                        } else {
                            count = Integer.parseInt(value);
                            if (count > 0) {
                                // setText re-enters afterTextChanged with the corrected text, so
                                // the early return leaves the button update to that nested call.
                                value = String.valueOf(0 - count);
                                mCountEt.setText(value);
                                mCountEt.setSelection(value.length());
                                return;
                            } else if (count == 0) {
                                // Zero is not allowed, so it is replaced by -1 with the caret
                                // after both characters.
                                mCountEt.setText("-1");
                                mCountEt.setSelection(2);
                                return;
                            }
                        }
                    } else {
                        count = -1;
                    }
                    // In type 2, minus moves away from zero and plus moves toward it, so plus
                    // stops at -1 and minus stops at -9999.
                    mSubIv.setEnabled(count > -9999);
                    mAddIv.setEnabled(count < -1);
                } else {
                    if (!TextUtils.isEmpty(value)) {
                        // In other types zero becomes "1"; an empty field counts as 1 without
                        // rewriting the text, so save still sees it as empty.
                        if (Integer.parseInt(value) == 0) {
                            mCountEt.setText("1");
                            mCountEt.setSelection(1);
                            return;
                        }
                        count = Integer.parseInt(value);
                    } else
                        count = 1;
                    // Example: a count of 1 disables minus, and 9999 disables plus.
                    mSubIv.setEnabled(count > 1);
                    mAddIv.setEnabled(count < 9999);
                }
            }
        });
        // Setting the text after the watcher is added makes it run once, which gives the buttons
        // their initial enabled state.
        mCountEt.setText(String.valueOf(count));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setRightItemsDefault("保存");
        mTitleBar.setRightText(0, "保存", ContextCompat.getColor(this, R.color.color_shop_center_blue));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // save may return early on bad input, leaving the screen open with a toast.
                save();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Activity-level watcher, registered only on the price field.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        NumberFormatUtils.limitTwoDecimalInput(value, s);
        // The clear icon shows only while the price field has focus and holds text; onFocusChange
        // applies the same rule when focus moves.
        if (!TextUtils.isEmpty(value) && mPriceEt.isFocused())
            mClearIv.setVisibility(View.VISIBLE);
        else
            mClearIv.setVisibility(View.GONE);
    }

    private void save() {

        String artNoValue = mArtNoEt.getText().toString().trim();
        String colorValue = mColorEt.getText().toString().trim();
        String sizeValue = mSizeEt.getText().toString().trim();
        String priceValue = mPriceEt.getText().toString().trim();
        // Colour and size may be empty; article number, price and count may not.
        if (TextUtils.isEmpty(artNoValue) || TextUtils.isEmpty(priceValue)) {
            ToastUtils.show("请填写完整的商品信息");
            return;
        }
        String countValue = mCountEt.getText().toString();
        // A lone "-" is what the count field can hold mid-edit in type 2, so it is rejected as no
        // count.
        if (TextUtils.isEmpty(countValue) || countValue.equals("-")) {
            ToastUtils.show("请填写商品数量");
            return;
        }
        // Accepted prices lie in (0, 999999.99]; for example, 0 and 1000000 are both rejected,
        // with different messages.
        final double price = Double.parseDouble(priceValue);
        if (price <= 0) {
            ToastUtils.show("价格需大于0");
            return;
        } else if (price > 999999.99) {
            ToastUtils.show("输入价格有误");
            return;
        }
        // The event is the only output: third carries addType, first the action (0 new, 1 edit, 2
        // delete), second the position, and name the item as JSON.
        final EventCounters counter = new EventCounters();
        counter.third = addType;
        if (editingItem == null) {
            SAASProductManageEntity.Item tempItem = new SAASProductManageEntity.Item();
            // New items are marked as temporary and checked, with the current time as their add
            // time.
            tempItem.mTempProductAddTime = System.currentTimeMillis();
            tempItem.isTemp = true;
            tempItem.isCheck = true;
            tempItem.artNo = artNoValue;
            List<SAASSelectProductSkuEntity> list = new ArrayList<>();
            SAASSelectProductSkuEntity item = new SAASSelectProductSkuEntity();
            item.count = count;
            item.srcColor = colorValue;
            item.color = colorValue;
            item.srcSize = sizeValue;
            item.size = sizeValue;
            // The price is stored as the formatted result of a float parse, not as the raw text.
            item.customerLevelPrice = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(priceValue));
            list.add(item);
            tempItem.checkColorSizeList = list;
            counter.name = JsonUtils.toJson2(tempItem);
            counter.first = 0;
        } else {
            // The edit branch changes the object passed to start in place before serialising it.
            editingItem.artNo = artNoValue;
            List<SAASSelectProductSkuEntity> colorSizeList = editingItem.checkColorSizeList;
            if (colorSizeList != null && colorSizeList.size() > 0) {
                SAASSelectProductSkuEntity skuEntity = colorSizeList.get(0);
                skuEntity.count = count;
                skuEntity.srcColor = colorValue;
                skuEntity.color = colorValue;
                skuEntity.srcSize = sizeValue;
                skuEntity.size = sizeValue;
                skuEntity.customerLevelPrice = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(priceValue));
            }
            counter.name = JsonUtils.toJson2(editingItem);
            counter.first = 1;
            counter.second = editingPosition;
        }
        EventBus.getDefault().post(counter);
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void clearPrice() {
        mPriceEt.setText("");
    }

    @OnClick(R.id.tv_delete)
    public void delete() {
        // Delete carries no item data, only the position and addType.
        EventCounters counter = new EventCounters();
        counter.first = 2;
        counter.second = editingPosition;
        counter.third = addType;
        EventBus.getDefault().post(counter);
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus events can arrive while mClearIv is null, such as after unbind has cleared it.
        if (mClearIv == null)
            return;
        if (hasFocus) {
            String value = mPriceEt.getText().toString().trim();
            if (!TextUtils.isEmpty(value))
                mClearIv.setVisibility(View.VISIBLE);
            else
                mClearIv.setVisibility(View.GONE);
        } else
            mClearIv.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Pre-increment then setText: the count watcher re-reads the text, so count and
                // the button states end up consistent, and setSelection keeps the caret at the
                // end.
                String value = String.valueOf(++count);
                mCountEt.setText(value);
                mCountEt.setSelection(value.length());
                break;
            case R.id.iv_sub:
                value = String.valueOf(--count);
                mCountEt.setText(value);
                mCountEt.setSelection(value.length());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
