/*
 * Resolves data-binding classes for this module's single bound layout, the email-login
 * phone-binding screen. A layout resource id is first translated through layoutIdMap to a local
 * constant, and unknown ids make the methods return null. For a known id, the root view's tag must
 * match the expected layout tag string, or an exception is thrown. getLayoutId and
 * convertBrIdToString are the reverse lookups, and collectDependencies lists the mappers of the
 * libraries this module builds on.
 */
package com.lorlavik.module.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.user.databinding.ActivityEmailLoginBindPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_BIND_PHONE = 1;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.m_user_activity_email_login_bind_phone, LAYOUT_BIND_PHONE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Names the three mappers this module depends on: the androidx base adapters and the mappers
    // of two project libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorlavik.lib.base.DataBinderMapperImpl());
    result.add(new com.lorlavik.module.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // SparseIntArray.get returns 0 for absent keys, so any layout not registered here falls
    // through to the null result.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIND_PHONE: {
          // Only the tag with the _0 suffix is accepted; any other non-null tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/m_user_activity_email_login_bind_phone_0".equals(tag)) {
            return new ActivityEmailLoginBindPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for m_user_activity_email_login_bind_phone is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a registered id ends in null once the null-tag check
      // passes.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null or unregistered tags both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return InnerBrLookup.sKeys.get(localizedLayoutId);
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
    static {
      sKeys.put("layout/m_user_activity_email_login_bind_phone_0", R.layout.m_user_activity_email_login_bind_phone);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, "_all");
    }
  }
}
