/*
 * Finds four views by id in the source and assigns them to the detail fragment's fields in bind,
 * then clears the same fields in unbind. Both methods call the parent binder first, so inherited
 * bindings are handled before these fields.
 */
package com.minofen.investasik.ui.fragments.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class DetailNewsFragment$$ViewBinder<T extends DetailNewsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout that lacks any of these ids fails at bind time with the
    // quoted field name in the message instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tvNewsContent, "field 'tvNewsContent'");
    target.tvNewsContent = finder.castView(view, R.id.tvNewsContent, "field 'tvNewsContent'");
    view = finder.findRequiredView(source, R.id.tvNewsTitle, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tvNewsTitle, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.wvNewsContent, "field 'wvNewsContent'");
    target.wvNewsContent = finder.castView(view, R.id.wvNewsContent, "field 'wvNewsContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.ivPhoto = null;
    target.tvNewsContent = null;
    target.tvNewsTitle = null;
    target.wvNewsContent = null;
  }
}
