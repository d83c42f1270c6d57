/*
 * Assigns the four views of the XianDaiWenFragment layout to its bound fields, throwing an
 * exception that names the field if an id is missing or the view has the wrong class. unbind nulls
 * the fields again and may be called only once.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class XianDaiWenFragment_ViewBinding<T extends XianDaiWenFragment> implements Unbinder {
  protected T target;

  public XianDaiWenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imgXdwContentPic = Utils.findRequiredViewAsType(source, R.id.img_xdw_content_pic, "field 'imgXdwContentPic'", ImageView.class);
    target.imgXdwContentTitle = Utils.findRequiredViewAsType(source, R.id.img_xdw_content_title, "field 'imgXdwContentTitle'", TextView.class);
    target.imgXdwContentList = Utils.findRequiredViewAsType(source, R.id.img_xdw_content_list, "field 'imgXdwContentList'", RecyclerView.class);
    // No type check is done here, since the field is declared as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgXdwContentPic = null;
    target.imgXdwContentTitle = null;
    target.imgXdwContentList = null;
    target.viewLine = null;

    this.target = null;
  }
}
