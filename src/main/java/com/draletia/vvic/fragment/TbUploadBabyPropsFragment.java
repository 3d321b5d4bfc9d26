/*
 * Shows a product's non-sale properties as a vertical list that does not scroll, and gathers the
 * user's choices into upload strings. loadItemProps flattens the response into level-1 entries,
 * each followed by at most one level-2 child. Three EventBus handlers then write picked values
 * back into the entities list by index and notify the adapter. Picking a value on a cascading
 * property drops that group's deeper entries and may insert the next level right after it.
 * buildProps walks the list in order and stops at the first required field left empty. initData
 * must run before any load or event, because the adapter is created there.
 */
package com.draletia.vvic.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.EventIdMessage;
import com.lorlavik.module.base.eventbus.EventStringInt;
import com.lorlavik.module.base.eventbus.PropSelectedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TbUploadBabyPropsAdapter;
import com.draletia.vvic.entity.TbUploadAllBabyPropsEntity;
import com.draletia.vvic.entity.TbUploadBabyProps;
import com.draletia.vvic.entity.TbUploadBabyPropsEntity;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @describe 宝贝属性
 */
public class TbUploadBabyPropsFragment extends BaseFragment{

    /**
     * Bundle key under which newInstance stores the category id that onCreate reads back.
     */
    public static final String ARG_CID_KEY="mTbUploadBabyPropsCidBundle";

    private MeasureRecyclerView recyclerView;
    private TbUploadBabyPropsAdapter adapter;
    /**
     * Handed to the adapter in initData; the position, count and id fields of incoming events are
     * indexes into this list.
     */
    private List<TbUploadBabyPropsEntity> entities=new ArrayList<>();

    /**
     * Category id; loadItemProps passes it to the adapter only when a different one arrives.
     */
    private String cid;

    /**
     * 添加属性
     */
    private void addPropEntity(boolean isMust,String key,TbUploadEditInfoEntity.PropValue value,String pid,int level,boolean isEnum,boolean isInput,boolean multi,String hasChildPidPid,boolean isInputConfine){
        TbUploadBabyPropsEntity entity=new TbUploadBabyPropsEntity();
        entity.must=isMust;
        entity.key=key;
        // With no preset value, value and vid become empty strings, so buildProps treats the entry
        // as unset.
        if(value!=null){
            entity.value=value.name;
            entity.vid=value.vid;
        }else{
            entity.value="";
            entity.vid="";
        }
        entity.pid=pid;
        entity.level=level;
        entity.is_enum_prop=isEnum;
        entity.is_input_prop=isInput;
        entity.multi=multi;
        // levelOnePid ties an entry to its top-level ancestor, and removeChildEntities matches on
        // it.
        entity.levelOnePid=hasChildPidPid;
        entity.isInputConfine = isInputConfine;
        entities.add(entity);
    }

    /**指定位置插入某一项*/
    private void insertChildEntity(boolean required,String name,boolean enumProperty,boolean multi,String pid,int level,String levelOnePid,int position){
        TbUploadBabyPropsEntity entity=new TbUploadBabyPropsEntity();
        entity.must=required;
        entity.key=name;
        entity.value="";
        entity.is_enum_prop=enumProperty;
        entity.multi=multi;
        entity.pid=pid;
        entity.vid="";
        entity.level=level;
        entity.levelOnePid=levelOnePid;
        // The child goes directly after its parent and shifts later entries down by one; for
        // example, a parent at 3 puts the child at 4.
        entities.add(position+1,entity);
        adapter.notifyItemInserted(position+1);
    }

    public static TbUploadBabyPropsFragment newInstance(String cid) {
        TbUploadBabyPropsFragment fragment=new TbUploadBabyPropsFragment();
        Bundle bundle=new Bundle();
        bundle.putString(ARG_CID_KEY,cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadItemProps(TbUploadEditInfoEntity.ItemPropsGetResponse response,String cid){
        if(response!=null && response.item_props!=null){
            List<TbUploadEditInfoEntity.ItemProp> itemPropsList=response.item_props.item_prop;
            if(itemPropsList!=null && itemPropsList.size()>0){
                // The list is cleared only when the response has at least one prop, so an empty
                // response keeps the old entries.
                entities.clear();
                for(TbUploadEditInfoEntity.ItemProp itemProps:itemPropsList){
                    // Sale props are left out of this list.
                    if(itemProps.is_sale_prop){
                        continue;
                    }
                    // Top-level entries use level 1 and their own pid as levelOnePid.
                    addPropEntity(itemProps.must,itemProps.name,itemProps.prop_value,itemProps.pid,1,itemProps.is_enum_prop,itemProps.is_input_prop,itemProps.multi,itemProps.pid,itemProps.isInputConfine);
                    // Only the first child prop is added, with no value; it takes the parent's pid
                    // as levelOnePid and the parent's isInputConfine.
                    if(itemProps.has_child==1){
                        TbUploadEditInfoEntity.ChildValues childValues=itemProps.child_values;
                        if(childValues==null || childValues.item_props==null){
                            continue;
                        }
                        List<TbUploadEditInfoEntity.ChildItemProp> childItemPropList= childValues.item_props.item_prop;
                        if(childItemPropList==null || childItemPropList.size()==0){
                            continue;
                        }
                        TbUploadEditInfoEntity.ChildItemProp childItemProp=childItemPropList.get(0);
                        addPropEntity(childItemProp.must,childItemProp.name,null,childItemProp.pid,2,childItemProp.is_enum_prop,childItemProp.is_input_prop,childItemProp.multi,itemProps.pid,itemProps.isInputConfine);
                    }
                }
                if(!this.cid.equals(cid)){
                    this.cid=cid;
                    adapter.setUploadCategory(cid);
                }
                // A full refresh, since the whole list was rebuilt.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tb_upload_edit_baby_props_layout;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.rv_baby_props);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments=getArguments();
        if(arguments!=null){
            cid=arguments.getString(ARG_CID_KEY,"");
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventStringInt eventStringInt){
        if(eventStringInt==null){
            return;
        }
        // The event's name holds a JSON array of the chosen values, and count is the index of the
        // entry to update.
        List<TbUploadAllBabyPropsEntity.PropValue> propValueList= JsonUtils.parseJsonList(eventStringInt.name, TbUploadAllBabyPropsEntity.PropValue.class);
        if (propValueList==null){
            return;
        }

        // Names and vids are joined with the full-width comma "，" and the trailing one is
        // stripped. For example, values A and B with vids 1 and 2 give "A，B" and "1，2". buildProps
        // splits vid on the same character, and an empty array yields empty strings.
        StringBuilder value=new StringBuilder();
        StringBuilder vid=new StringBuilder();
        for(TbUploadAllBabyPropsEntity.PropValue propValue:propValueList){
            value.append(propValue.name);
            value.append("，");
            vid.append(propValue.vid);
            vid.append("，");
        }
        if(value.toString().endsWith("，")){
            value.deleteCharAt(value.length()-1);
        }
        if(vid.toString().endsWith("，")){
            vid.deleteCharAt(vid.length()-1);
        }
        TbUploadBabyPropsEntity itemEntity=entities.get(eventStringInt.count);
        itemEntity.value=value.toString();
        itemEntity.vid=vid.toString();
        adapter.notifyItemChanged(eventStringInt.count);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context) {

            // Vertical scrolling is turned off on the layout manager, so the list does not scroll
            // by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new TbUploadBabyPropsAdapter(context,entities,cid);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEventMainThread(PropSelectedEvent event){
        if(event!=null){
            TbUploadBabyPropsEntity itemPropsEntity=entities.get(event.position);
            itemPropsEntity.value=event.value;
            itemPropsEntity.vid=event.vid;
            adapter.notifyItemChanged(event.position);
            // Removes every entry in the same top-level group that is deeper than the selected
            // one. When the event carries a deeper level, one fresh child is inserted after it;
            // for example, choosing at level 1 drops that group's level-2 and level-3 entries and
            // may add a new level 2.
            removeChildEntities(itemPropsEntity.levelOnePid,itemPropsEntity.level);
            if(event.level>itemPropsEntity.level){
                insertChildEntity(event.must,event.name,event.isEnumProp,event.multi,event.pid,event.level,itemPropsEntity.levelOnePid,event.position);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(EventIdMessage eventIdMessage){
        if(eventIdMessage!=null){
            // Only the text value is set here; the vid stays as it was.
            entities.get(eventIdMessage.id).value=eventIdMessage.text;
            adapter.notifyItemChanged(eventIdMessage.id);
        }
    }

    /**移除子属性*/
    private void removeChildEntities(String levelOnePid,int level){
        Iterator<TbUploadBabyPropsEntity> iterator=entities.iterator();
        TbUploadBabyPropsEntity entity;
        while (iterator.hasNext()){
            entity=iterator.next();
            // levelOnePid is dereferenced, so the selected entry must have one.
            if(levelOnePid.equals(entity.levelOnePid) && entity.level>level){
                iterator.remove();
            }
        }
        // A full refresh follows because the removals may have shifted several positions.
        adapter.notifyDataSetChanged();
    }

    public TbUploadBabyProps buildProps() {
        TbUploadBabyProps props=new TbUploadBabyProps();
        StringBuilder inputStringBuilder=new StringBuilder();
        StringBuilder inputPidsBuilder=new StringBuilder();
        StringBuilder propsBuilder=new StringBuilder();
        for (TbUploadBabyPropsEntity entity:entities){
            // Entries that are not enum, or that accept input, are treated as free text; the
            // others are picked by vid.
            if(!entity.is_enum_prop || entity.is_input_prop){//输入属性
                // The first required entry left empty, in list order, ends the build with only
                // errorName set.
                if(entity.must && TextUtils.isEmpty(entity.value)){
                    props.errorName =entity.key;
                    return props;
                }
                // Free-text values and their pids go into parallel comma-separated lists, so the
                // n-th value matches the n-th pid.
                if(!TextUtils.isEmpty(entity.value) && !TextUtils.isEmpty(entity.pid)){
                    inputStringBuilder.append(entity.value).append(",");
                    inputPidsBuilder.append(entity.pid).append(",");
                }
            }else{//选择属性
                if(entity.must && TextUtils.isEmpty(entity.vid)){
                    props.errorName =entity.key;
                    return props;
                }
                if(!TextUtils.isEmpty(entity.vid)){
                    // A multi-pick vid "1，2" on pid 20 becomes "20:1;20:2;".
                    if(entity.vid.contains("，")){
                        String[] vids=entity.vid.split("，");
                        for (String vid : vids) {
                            propsBuilder.append(entity.pid).append(":").append(vid).append(";");
                        }
                    }else{
                        propsBuilder.append(entity.pid).append(":").append(entity.vid).append(";");
                    }
                }
            }
        }
        // The trailing comma is trimmed from both input lists, while props keeps its trailing
        // semicolon.
        String inputStr=inputStringBuilder.toString();
        if(inputStr.endsWith(",")){
            inputStringBuilder.deleteCharAt(inputStringBuilder.length()-1);
        }
        String inputPidsStr=inputPidsBuilder.toString();
        if(inputPidsStr.endsWith(",")){
            inputPidsBuilder.deleteCharAt(inputPidsBuilder.length()-1);
        }
        props.inputStr =inputStringBuilder.toString();
        props.inputPids =inputPidsBuilder.toString();
        props.props =propsBuilder.toString();
        return props;
    }
}
