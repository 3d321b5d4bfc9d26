/*
 * Maps data-binding layout ids and view tags to the generated binding classes for this module,
 * which registers one layout. getDataBinder first turns the resource id into a local constant
 * through layoutIdMap, then checks the root view's tag before building
 * ServiceCheckDialogBindingImpl. collectDependencies names the mappers of two other libraries, so
 * that lookups for their layouts are handled there. getLayoutId and convertBrIdToString answer the
 * reverse lookups from the static LayoutTags and VariableNames tables.
 */
package com.lorlavik.module.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.base.databinding.ServiceCheckDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGSERVICECHECK = 1;

  /**
   * SparseIntArray.get returns 0 for an id it doesn't hold, so 0 means "not this module's layout"
   * and every local layout constant must stay above 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.m_base_dialog_service_check, LAYOUT_DIALOGSERVICECHECK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorlavik.lib.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A layout from another module maps to 0 here and falls through to null, so another mapper can
    // handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSERVICECHECK: {
          // Only the exact tag string also registered in LayoutTags is accepted; any other
          // non-null tag throws rather than returning null.
          if("layout/m_base_dialog_service_check_0".equals(tag)) {
            return new ServiceCheckDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_base_dialog_service_check is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, and the first view is the one whose tag
    // is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag gives 0, the same "not found" value that layoutIdMap uses.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id, and only id 0 ("_all") is registered.
    String tmpVal = VariableNames.idToVariableName.get(localId);
    return tmpVal;
  }

  private static class VariableNames {
    static final SparseArray<String> idToVariableName = new SparseArray<String>(1);

    static {
      idToVariableName.put(0, "_all");
    }
  }

  private static class LayoutTags {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/m_base_dialog_service_check_0", R.layout.m_base_dialog_service_check);
    }
  }
}
