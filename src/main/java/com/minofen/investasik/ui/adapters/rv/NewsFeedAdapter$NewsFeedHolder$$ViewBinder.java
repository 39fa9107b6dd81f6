/*
 * Wires the five views of a news feed row into a NewsFeedHolder and releases them again. bind
 * fetches each view by id through the finder, treating every one as required, then casts it to the
 * field's type, passing the field's name for the finder's error message. unbind nulls the same
 * five fields so the holder keeps no view references once unbound.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsFeedAdapter$NewsFeedHolder$$ViewBinder <T extends NewsFeedAdapter.NewsFeedHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, and each lookup runs before its cast, so a missing
        // id fails before any type check on that view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = (CircleImageView) finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tvtTime, "field 'tvtTime'");
        target.tvtTime = (TextView) finder.castView(view, R.id.tvtTime, "field 'tvtTime'");
        view = (View) finder.findRequiredView(source, R.id.tvNewsTitle, "field 'tvNewsTitle'");
        target.tvNewsTitle = (TextView) finder.castView(view, R.id.tvNewsTitle, "field 'tvNewsTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvNewsContent, "field 'tvNewsContent'");
        target.tvNewsContent = (TextView) finder.castView(view, R.id.tvNewsContent, "field 'tvNewsContent'");
        view = (View) finder.findRequiredView(source, R.id.tvtNext, "field 'tvtNext'");
        target.tvtNext = (TextView) finder.castView(view, R.id.tvtNext, "field 'tvtNext'");

    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
        target.tvtTime = null;
        target.tvNewsTitle = null;
        target.tvNewsContent = null;
        target.tvtNext =null;
    }

}
