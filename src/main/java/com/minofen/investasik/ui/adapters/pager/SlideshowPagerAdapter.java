/*
 * Shows a list of Slideshow entries as swipeable banner pages and opens content when a page is
 * tapped. instantiateItem() inflates a page and loads its banner with Picasso from a download
 * address built from the slide's image banner id. It also attaches a click handler that switches
 * on the slide type: it fetches and opens an article, starts a video player, or opens a promo, a
 * product catalogue or a web page. The context must be a BaseActivity, because the API service
 * lookup and the launch helpers cast it to one. No pager state is saved: saveState() returns null
 * and restoreState() does nothing.
 */
package com.minofen.investasik.ui.adapters.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.News;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.data.api.beans.PromoResponse;
import com.minofen.investasik.data.api.beans.Slideshow;
import com.minofen.investasik.data.api.requests.DetailNewsRequest;
import com.minofen.investasik.data.api.responses.NewsFeedResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.network.ApiClient.ApiService;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CatalogueActivity;
import com.minofen.investasik.ui.activities.DetailPromoActivity;
import com.minofen.investasik.ui.activities.NewsActivity;
import com.minofen.investasik.ui.activities.WebViewActivity;
import com.minofen.investasik.ui.activities.YouTubePlayerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the viewpager on Home page
 */
public class SlideshowPagerAdapter extends PagerAdapter {

    /**
     * Replaced by the constructor's list; a null list gives a page count of zero.
     */
    private List<Slideshow> slides = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    ProgressBar progressBar;

    public SlideshowPagerAdapter(List<Slideshow> slideshows, Context context, ProgressBar progressBar) {
        this.slides = slideshows;
        this.context = context;
        // Built once from the context and reused for every page.
        inflater = LayoutInflater.from(context);
        this.progressBar = progressBar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem(), so removing it undoes that
        // method's addView().
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slides != null ? slides.size() : 0;
    }

    public ApiService getAppComponent() {
        // Throws ClassCastException when the context is not a BaseActivity.
        return ((BaseActivity) context).getDataManager().getService();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the page is added to the container explicitly further
        // down.
        View rowView = inflater.inflate(R.layout.row_slide_home, container, false);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.ivLanding);
        // Each page keeps its own progress bar. The callbacks and click handlers below use it,
        // so they act on the bar of this page.
        final ProgressBar progressBar = (ProgressBar) rowView.findViewById(R.id.progressBar);

        try {
            // Each page's own bar shows until Picasso reports success or error, and either
            // callback hides it.
            progressBar.setVisibility(View.VISIBLE);
            imageView.layout(0,0,0,0);
            // The address is the api.base.url system property, or a built-in default when that is
            // unset, followed by the download path and the slide's image banner id.
            RequestCreator requestCreator = Picasso.with(context).load(System.getProperty("api.base.url", "https://core.fundapp.example/") + "attachFile/download?id=" + slides.get(position).getImgBanner());
            // A grey colour fills the image view while the banner loads.
            requestCreator.placeholder(R.color.grey_200);
            requestCreator.into(imageView, new Callback() {
                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                }
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // Any exception while starting the load is printed, and the page is still added and
            // returned without an image.
            e.printStackTrace();
        }

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A String switch throws NullPointerException when the type is null; any type not
                // listed does nothing.
                switch (slides.get(position).getType()) {
                    case "ARTICLE":
                        // This page's bar stays visible while the article is fetched; both onError
                        // and onNext hide it.
                        progressBar.setVisibility(View.VISIBLE);
                        DetailNewsRequest req = new DetailNewsRequest();
                        // For an ARTICLE slide, the url field carries the news id.
                        req.setId(slides.get(position).getUrl());
                        req.setToken(PrefHelper.getString(PrefKey.TOKEN));
                        ApiService apiService = getAppComponent();
                        // The token is sent both as the first argument and inside the request.
                        // Work runs on the io scheduler, and results arrive on the main thread,
                        // where the views can be changed.
                        apiService.getNewsDetailById(PrefHelper.getString(PrefKey.TOKEN), req)
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .subscribe(new rx.Observer<NewsFeedResponse>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onNext(final NewsFeedResponse response) {
                                        // Only the first news item is opened, and get(0) needs a
                                        // non-empty data list.
                                        if (response.getData().get(0) != null) {
                                            openNews(response.getData().get(0));
                                        }
                                        progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }
                                });
                        break;
                    case "YOUTUBE":
                        // The intent carries no extras. The video URL and the source flag reach
                        // YouTubePlayerActivity through its static fields, which are set just
                        // before launch.
                        YouTubePlayerActivity.videoUrl = slides.get(position).getUrl();
                        YouTubePlayerActivity.fromProduct = false;
                        Intent i = new Intent(context, YouTubePlayerActivity.class);
                        context.startActivity(i);
                        break;
                    case "PROMO":
                        // Argument order matches openPromo(): the url becomes the promo code, the
                        // image banner id the image, then the title.
                        openPromo(slides.get(position).getUrl(), slides.get(position).getImgBanner(), slides.get(position).getTitle());
                        break;
                    case "PRODUCT":
                        openProduct(slides.get(position));
                        break;
                    case "OTHER":
                        String url = slides.get(position).getUrl();

                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        // Static flags on BaseActivity are set the same way before each launch of
                        // a news, product or web page.
                        BaseActivity.hideCartItem = true;
                        BaseActivity.isGuest = false;
                        WebViewActivity.launch((BaseActivity) context, url);
                        break;
                    default:
                        break;
                }

            }
        });
        container.addView(rowView, 0);

        // The view itself is the page key, which isViewFromObject() compares against.
        return rowView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // Equality works as the match because instantiateItem() returns the page view as its key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Null means the pager saves no state for this adapter.
        return null;
    }

    private void openNews(News news) {
        BaseActivity.hideCartItem = true;
        BaseActivity.isGuest = false;
        NewsActivity.startNewsActivity((BaseActivity) context,news);
    }

    private void openProduct(Slideshow slideshow) {
        BaseActivity.hideCartItem = true;
        BaseActivity.isGuest = false;
        ProductList productNasabah = new ProductList();
        // For a PRODUCT slide, the url field must hold a whole number, for example "42" gives id
        // 42; anything else makes Long.parseLong throw NumberFormatException.
        productNasabah.setId(Long.parseLong(slideshow.getUrl()));
        productNasabah.setName(slideshow.getTitle());
        CatalogueActivity.launch((BaseActivity) context, productNasabah);

    }

    /**
     * The first argument becomes the promo code and the second the Android image, so callers pass
     * the slide's url first and its image banner id second.
     */
    private void openPromo(String s, String url, String title) {
        PromoResponse promo = new PromoResponse();
        promo.setCode(s);
        promo.setImage_android(url);
        promo.setTitle(title);
        DetailPromoActivity.launch((BaseActivity) context, promo);
    }

}
