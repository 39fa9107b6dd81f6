/*
 * Shows the landing slides in a RecyclerView, one row_landing_page row each: the title as text and
 * the banner loaded by Glide from the attachment download path. The holder finds its two views
 * once with findViewById, so binding only sets data.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Slideshow;

import java.util.List;

/**
 * The landing page's slides, one row each (banner and title); each row carries its Slideshow as
 * its tag for the click listener.
 */
public class LandingPageAdapter extends RecyclerView.Adapter<LandingPageAdapter.SlideHolder> {
    private final Context context;
    private final List<Slideshow> slideshows;

    public LandingPageAdapter(Context context, List<Slideshow> slideshows) {
        this.context = context;
        this.slideshows = slideshows;
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_landing_page, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        Slideshow slideshow = slideshows.get(position);
        holder.itemView.setTag(slideshow);
        holder.tvTitle.setText(slideshow.getTitle());
        // The banner address is the api.base.url system property, or a built-in default when that
        // property is unset, followed by attachFile/download?id= and the slide's image id. The
        // grey placeholder shows until the image arrives.
        Glide.with(context).load(System.getProperty("api.base.url", "https://core.example/") + "attachFile/download?id=" + slideshow.getImgBanner()).placeholder(R.color.grey_200).into(holder.ivLanding);
    }

    @Override
    public int getItemCount() {
        return slideshows != null ? slideshows.size() : 0;
    }

    /**
     * Package-private, unlike the other holders here, and it fills its views by hand rather than
     * through ButterKnife.
     */
    static class SlideHolder extends RecyclerView.ViewHolder {
        final ImageView ivLanding;
        final TextView tvTitle;

        SlideHolder(View itemView) {
            super(itemView);
            ivLanding = (ImageView) itemView.findViewById(R.id.ivLanding);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
