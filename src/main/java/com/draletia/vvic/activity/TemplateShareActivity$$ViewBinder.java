/*
 * Attaches the activity's nine view fields to the views with the matching ids in the source, and
 * clears them again on unbind. Each lookup goes through findRequiredView and then castView. A
 * layout without one of these ids, or with a view of another type, therefore fails during bind
 * with a message naming the field, rather than later as a null or cast error.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TemplateShareActivity$$ViewBinder<T extends TemplateShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs inside ButterKnife.bind, so the activity can use these fields only after its initView
    // has called bind.
    target.mVVICStateView = (VVICStateView) finder.castView(finder.<View>findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mShareTextEt = (EditText) finder.castView(finder.<View>findRequiredView(source, R.id.et_share_text, "field 'mShareTextEt'"), R.id.et_share_text, "field 'mShareTextEt'");
    target.mContainerLayout = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'"), R.id.ll_container, "field 'mContainerLayout'");
    target.mShareTv = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_share, "field 'mShareTv'"), R.id.tv_share, "field 'mShareTv'");
    target.mTitleBar = (TitleBar) finder.castView(finder.<View>findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mQRCodeIv = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_qr_code, "field 'mQRCodeIv'"), R.id.iv_qr_code, "field 'mQRCodeIv'");
    target.mChoosePicIv = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_choose_pic, "field 'mChoosePicIv'"), R.id.iv_choose_pic, "field 'mChoosePicIv'");
    target.mScrollView = (ScrollView) finder.castView(finder.<View>findRequiredView(source, R.id.sv, "field 'mScrollView'"), R.id.sv, "field 'mScrollView'");
    target.mDownLoadIv = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_down_load, "field 'mDownLoadIv'"), R.id.iv_down_load, "field 'mDownLoadIv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the view tree; any use of these
    // fields after unbind sees null.
    target.mVVICStateView = null;
    target.mShareTextEt = null;
    target.mContainerLayout = null;
    target.mShareTv = null;
    target.mTitleBar = null;
    target.mQRCodeIv = null;
    target.mChoosePicIv = null;
    target.mScrollView = null;
    target.mDownLoadIv = null;
  }
}
