/*
 * Shows property values as rows, each with a name and a check icon, and reacts to a row tap
 * according to mode. With mode 1, a tap requests the next level of properties under the tapped
 * value, then posts a PropSelectedEvent on the default EventBus and finishes the hosting activity.
 * Any other mode only toggles the value's isCheck flag and redraws that row. The context is cast
 * to BaseActivity and to AppModuleActivity, so it must be an activity of both types.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.PropSelectedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadAllBabyPropsEntity;
import com.draletia.vvic.entity.TbUploadNextLevelBabyPropsEntity;
import com.draletia.vvic.mvp.presenter.UploadNextLevelBabyPropsPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import toast.ToastUtils;

public class TbUploadChooseBabyPropsAdapter extends RecyclerView.Adapter<TbUploadChooseBabyPropsAdapter.Holder> {

    private Context context;
    /**
     * Row data is read directly from this list, and toggles change isCheck on its entries in
     * place, so the caller's list shows the new state.
     */
    private List<TbUploadAllBabyPropsEntity.PropValue> values;
    private int level;     //第几级
    private int mode;
    /**
     * Copied into the posted event's position field instead of the tapped row index.
     */
    private int propertyId;

    public TbUploadChooseBabyPropsAdapter(Context context, int mode, List<TbUploadAllBabyPropsEntity.PropValue> values, int propertyId, int level) {
        this.context = context;
        this.mode = mode;
        this.values = values;
        this.propertyId = propertyId;
        this.level = level;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TbUploadAllBabyPropsEntity.PropValue propValue = values.get(position);
        holder.mNameTv.setText(propValue.name);

        // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift when the
        // state flips.
        holder.mCheckIv.setVisibility(propValue.isCheck ? View.VISIBLE : View.INVISIBLE);

        // The click listener is attached once in the holder's constructor, so the current row
        // position is stored as the tag for the listener to read on each tap.
        holder.itemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.tb_upload_shop_category_item_layout, null);
        return new Holder(view);
    }

    /**
     * 加载下一级属性
     */
    private void loadNextLevel(int position, String cid, String propPath) {
        new UploadNextLevelBabyPropsPresenter((BaseActivity)context, new ResultCallback<TbUploadNextLevelBabyPropsEntity>() {
            @Override
            public void onError(ApiError2 t) {
                // On failure only a toast is shown; no event is posted and the activity stays
                // open.
                ToastUtils.show(t.getErrorMsg());
            }

            @Override
            public void onSuccess(TbUploadNextLevelBabyPropsEntity t) {
                // If the response holds at least one item_prop, only the first is used and is
                // posted with level + 1 (level 2 becomes 3). A missing or empty list posts the
                // current level with no next property.
                if (t.itemprops_get_response != null && t.itemprops_get_response.item_props != null
                        && t.itemprops_get_response.item_props.item_prop != null
                        && t.itemprops_get_response.item_props.item_prop.size() > 0) {
                    TbUploadNextLevelBabyPropsEntity.ItemProp prop = t.itemprops_get_response.item_props.item_prop.get(0);
                    postSelection(position, level + 1, prop);
                } else {
                    postSelection(position, level, null);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity)context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity)context).showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).requestBabyProps(cid, propPath);
    }

    /**
     * 处理属性值选择
     */
    private void handleValueClick(int position, TbUploadAllBabyPropsEntity.PropValue propValue) {
        if (mode == 1) {
            // The request path is pid and vid joined by a colon; for example, pid 20000 and vid 3
            // give "20000:3".
            String propPath = propValue.pid + ":" + propValue.vid;
            loadNextLevel(position, propValue.cid, propPath);
        } else {
            // The flag is flipped on the shared list entry, and notifyItemChanged rebinds only
            // that row, so its check icon updates.
            propValue.isCheck = !propValue.isCheck;
            notifyItemChanged(position);
        }
    }

    /**
     * 发布选择的属性
     */
    private void postSelection(int position, int level, TbUploadNextLevelBabyPropsEntity.ItemProp nextLevelItem) {
        String name = "";
        String vid = "";
        // Picks the name and vid of the value at position; if position is outside the list, both
        // keep their initial values.
        for (int i = 0; i < values.size(); i++) {
            TbUploadAllBabyPropsEntity.PropValue value = values.get(i);
            if (i == position) {
                name = value.name;
                vid = value.vid;
                break;
            }
        }

        PropSelectedEvent event = new PropSelectedEvent();
        event.value = name;
        event.vid = vid;
        event.position = propertyId;
        event.level = level;

        // Without a next-level property, the event's name, pid, must and the three flag fields are
        // left unset.
        if (nextLevelItem != null) {
            event.name = nextLevelItem.name;
            event.pid = nextLevelItem.pid;
            event.must = nextLevelItem.must;
            event.isEnumProp = nextLevelItem.is_enum_prop;
            event.multi = nextLevelItem.multi;
            event.isInputProp = nextLevelItem.is_input_prop;
        }

        // Every mode 1 selection that reaches here posts the event and then closes the screen.
        EventBus.getDefault().post(event);
        ((BaseActivity)context).finish();
    }

    /**
     * The whole item view serves as the clickable row and is cast to LinearLayout, so the row
     * layout's root must be one.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.tv_shop_category)
        TextView mNameTv;

        private LinearLayout itemLayout;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemLayout = (LinearLayout) itemView;
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The tag was set as an Integer in onBindViewHolder; here it is read back
                    // through its string form and parsed.
                    int position = Integer.parseInt(v.getTag().toString());

                    TbUploadAllBabyPropsEntity.PropValue value = values.get(position);
                    handleValueClick(position, value);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
