/*
 * Shows a list of News items as rows in a RecyclerView. onCreateViewHolder inflates the article
 * row layout and the holder binds its views; onBindViewHolder then fills the title and plain-text
 * content from the item at that position and loads its image with Picasso. The list and context
 * come from the constructor, and a null list yields zero rows.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.News;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.NewsFeedHolder> {
    private List<News> newsList;
    private Context context;

    public NewsFeedAdapter(Context context, List<News> NewsFeeds) {
        this.context = context;
        this.newsList = NewsFeeds;
    }

    @Override
    public void onBindViewHolder(final NewsFeedHolder holder, int position) {
        News newsFeed = newsList.get(position);
        // Tagging the row view with its News item lets code that holds only the row view get the
        // item back.
        holder.itemView.setTag(newsFeed);
        holder.tvNewsTitle.setText(newsFeed.getNewsTitle());
        String htmlString = newsFeed.getNewsContent();
        // Html.fromHtml parses the markup and toString drops the styling, so only plain text is
        // shown: for example "<b>Hi</b>" becomes "Hi".
        holder.tvNewsContent.setText(Html.fromHtml(htmlString).toString());
        // The image URL is the api.base.url system property, or the default base when it is unset,
        // plus the download path with the item's image location as the id.
        RequestCreator imagePicasso = Picasso.with(context).load(System.getProperty("api.base.url", "https://core.portal.example/") + "attachFile/download?id=" + newsFeed.getImageLocation());
        // The launcher logo is shown while loading and again if the download fails, so the photo
        // slot is never left blank.
        imagePicasso.placeholder(R.drawable.ic_logo_launcher);
        imagePicasso.error(R.drawable.ic_logo_launcher);
        imagePicasso.into(holder.ivPhoto);
    }

    @Override
    public NewsFeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_article, parent, false);
        return new NewsFeedHolder(view);
    }

    @Override
    public int getItemCount() {
        if (newsList != null)
            return newsList.size();
        else
            return 0;
    }


    public static class NewsFeedHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvtTime)
        TextView tvtTime;
        @Bind(R.id.tvNewsContent)
        TextView tvNewsContent;
        @Bind(R.id.tvNewsTitle)
        TextView tvNewsTitle;
        @Bind(R.id.tvtNext)
        TextView tvtNext;
        @Bind(R.id.ivPhoto)
        CircleImageView ivPhoto;

        public NewsFeedHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
