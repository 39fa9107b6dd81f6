/*
 * Shows one news item: show packs the News into the fragment arguments and swaps the fragment into
 * the container, onCreate reads it back, and onResume fills the bound views. The HTML body is
 * shown in the WebView, while the plain-text copy is set but hidden.
 */
package com.minofen.investasik.ui.fragments.news;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.News;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

public class DetailNewsFragment extends BaseFragment {

    @Bind(R.id.ivPhoto) ImageView ivPhoto;
    @Bind(R.id.tvNewsContent) TextView tvNewsContent;
    @Bind(R.id.tvNewsTitle) TextView tvNewsTitle;
    @Bind(R.id.wvNewsContent) WebView wvNewsContent;

    private News news;

    public static final String TAG = DetailNewsFragment.class.getSimpleName();

    public static void show(BaseActivity activity, News news) {

        // While the activity reports a fragment with this tag, the call does nothing, so repeated
        // calls do not stack detail screens.
        if(!activity.hasFragment(TAG)) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("news", news);
            Fragment fragment = new DetailNewsFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // The tag given here is the one checked above.
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one used in show; the cast fails if the argument is not a News.
        news = (News) getArguments().get("news");
    }

    @Override
    public void onResume() {

        super.onResume();

        // Html.fromHtml turns the markup into plain text; the view is then hidden, so only the web
        // view shows the body.
        tvNewsContent.setText(Html.fromHtml(news.getNewsContent()).toString());
        tvNewsContent.setVisibility(View.GONE);
        // The content is loaded as-is with UTF-8 text encoding, so it is not read as URL-encoded.
        wvNewsContent.loadDataWithBaseURL(null, news.getNewsContent(), "text/html", "UTF-8", null);
        tvNewsTitle.setText(news.getNewsTitle().toString());
        ivPhoto.layout(0, 0, 0, 0);

        // The URL is the api.base.url system property, or the default base when it is unset,
        // followed by attachFile/download?id= and the image location; an image location of 7 ends
        // in attachFile/download?id=7.
        Glide.with(getActivity())
                .load(System.getProperty("api.base.url", "https://api.example/") + "attachFile/download?id=" + news.getImageLocation())
                .into(ivPhoto);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the four ids the binder requires.
        return R.layout.f_detail_news;
    }
}
