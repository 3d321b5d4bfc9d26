/*
 * Maps this module's layouts to generated data binding classes and chains to the base adapters
 * mapper through collectDependencies. The module registers no layouts of its own: tagRequiredIds
 * and idByName are empty, and nameById holds only id 0 as "_all". As a result getDataBinder
 * returns null and getLayoutId returns 0 for every tag, which leaves real lookups to the
 * dependency.
 */
package com.lorlavik.lib.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return NameByIdHolder.nameById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int localLayoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with an empty table this tag check never
    // passes.
    if(tagRequiredIds.get(localLayoutId) > 0) {
      if(view.getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int localLayoutId) {
    // A null or empty view array returns null before view[0] is read.
    if(view == null || view.length == 0) return null;
    if(tagRequiredIds.get(localLayoutId) > 0) {
      if(view[0].getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = IdByNameHolder.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder classes defer building these lookup tables until first use, through Java's lazy class
   * initialisation.
   */
  private static class NameByIdHolder {
    static final SparseArray<String> nameById = new SparseArray<String>(1);

    static {
      nameById.put(0, "_all");
    }
  }

    private static class IdByNameHolder {
    static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
  }
}
