/*
 * Runs the landing screen: it shows a list of slideshow items loaded through LandingPageLoader and
 * offers sign-in and registration buttons. The loader drives the screen by calling showLoading,
 * showSlideshows, showContent and showConnectionError, and it writes the slideshows field before
 * calling showSlideshows. Tapping a row reads a Slideshow from the row view's tag and dispatches
 * on its type, either to a loader request or straight to another activity. The loader is created
 * in onCreate, which runs before onViewCreated and onResume, the two lifecycle methods that first
 * call it.
 */
package com.minofen.investasik.ui.fragments.landingpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.News;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.data.api.beans.PromoResponse;
import com.minofen.investasik.data.api.beans.Slideshow;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CatalogueActivity;
import com.minofen.investasik.ui.activities.DetailPromoActivity;
import com.minofen.investasik.ui.activities.LandingPageActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.NewsActivity;
import com.minofen.investasik.ui.activities.RegisterNasabahActivity;
import com.minofen.investasik.ui.activities.SignInActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;
import com.minofen.investasik.ui.activities.WebViewActivity;
import com.minofen.investasik.ui.activities.YouTubePlayerActivity;
import com.minofen.investasik.ui.adapters.rv.LandingPageAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.promo.PromoFragment;
import com.minofen.investasik.util.ui.RecyclerItemClickListener;

import java.util.List;

public class LandingPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * show uses this tag both to detect an instance already present and to register the new one in
     * the transaction.
     */
    public static final String TAG = PromoFragment.class.getSimpleName();

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.btnMasuk)
    Button btnMasuk;
    @Bind(R.id.btnDaftar)
    Button btnDaftar;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    /**
     * Set by LandingPageLoader from each non-null slideshow response; it stays null until the
     * first response arrives.
     */
    public List<Slideshow> slideshows;
    /**
     * Holds a reference back to this fragment and calls its view methods from the request
     * callbacks.
     */
    private LandingPageLoader loader;


    @Override
    protected int getLayoutId() {
        return R.layout.f_landingpage;
    }

    /**
     * Does nothing when a fragment with TAG already exists. Otherwise it replaces the contents of
     * R.id.container, using the same animation pair for enter/exit and for pop enter/exit.
     */
    public static void show(BaseActivity activity) {
        if (activity.hasFragment(TAG)) return;
        FragmentTransaction transaction = activity
                .getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left, android.R.anim.slide_in_left, R.anim.slide_out_left);
        transaction.replace(R.id.container, new LandingPageFragment(), TAG);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new LandingPageLoader(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the slideshows. Because onViewCreated also loads them, the first
        // display sends two requests.
        swipe_container.setOnRefreshListener(this);
        // The block is posted to the view's message queue, so the refresh indicator is switched on
        // and the reload starts after the work already queued on the UI thread.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                loader.loadSlideshows();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loader.loadSlideshows();
        // A span count of 1 with each item spanning 1 gives a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv.setLayoutManager(layoutManager);
        // RecyclerItemClickListener passes the tapped row view; the Slideshow comes from that
        // view's tag, and a row without a tag yields null, which onSlideshowClicked ignores.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                Slideshow slideshow = (Slideshow) view.getTag();
                onSlideshowClicked(slideshow);
            }
        }));
    }

    /**
     * The getUrl value means something different for each type. ARTICLE uses it as the news id for
     * loadNews. PRODUCT parses it as a product id. PROMO uses it as the promo code. YOUTUBE uses
     * it as the video URL, and OTHER uses it as a web address. A type not in this list does
     * nothing.
     */
    private void onSlideshowClicked(Slideshow slideshow) {
        if(slideshow!=null){
            String contentType = slideshow.getType();
            if (contentType.equals("ARTICLE")) {
                loader.loadNews(slideshow.getUrl());
            } else if (contentType.equals("PRODUCT")) {
                openProduct(slideshow);
            } else if (contentType.equals("PROMO")) {
                loader.loadPromo(slideshow.getUrl(), slideshow.getImage());
            } else if (contentType.equals("YOUTUBE")) {
                // The video URL and autoplay flag are handed over through static fields on the
                // activity class, not through Intent extras.
                YouTubePlayerActivity.videoUrl = slideshow.getUrl();
                YouTubePlayerActivity.autoPlay = true;
                startActivity(new Intent(getActivity(), YouTubePlayerActivity.class));
            } else if (contentType.equals("OTHER")) {
                String mUrl = slideshow.getUrl();
                if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://"))
                    mUrl = "http://" + mUrl;

                getActivity().invalidateOptionsMenu();
                // The chained assignment sets both static flags to Boolean.TRUE; openPromo,
                // openNews and openProduct set them the same way before leaving.
                BaseActivity.isGuest = BaseActivity.hideCartItem = Boolean.valueOf(true);
                // The cast requires the host activity to be a LandingPageActivity; any other host
                // throws ClassCastException here.
                WebViewActivity.launch((LandingPageActivity) getActivity(), mUrl);
            }
        }
    }

    /**
     * A pull-to-refresh and a tap on tvTryAgain both do a full reload, and that reload starts with
     * showLoading.
     */
    @Override
    public void onRefresh() {
        loader.loadSlideshows();
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
        loader.loadSlideshows();
    }

    /**
     * Called through the view binder's debounced click listener.
     */
    @OnClick(R.id.btnMasuk)
    void btnMasuk() {
        SignInActivity.restart((BaseActivity) getActivity());
    }
    @OnClick(R.id.btnDaftar)
    void btnDaftar() {
        RegisterNasabahActivity.start((BaseActivity) getActivity());
    }

    public void showSlideshows() {
        // A new adapter is built on each call, so the list is replaced wholesale with the current
        // slideshows.
        rv.setAdapter(new LandingPageAdapter(getActivity(), slideshows));
    }

    /**
     * The three state methods toggle the same four views. Loading and error both show
     * lnProgressBar and hide lnDismissBar, and they differ only in whether pbLoading or
     * lnConnectionError is visible.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Only lnProgressBar and lnDismissBar are changed here; pbLoading and lnConnectionError keep
     * whatever the previous state set.
     */
    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a PromoResponse from the three values alone and passes it to DetailPromoActivity.
     * promoImage comes from the tapped slideshow, while the code and title come from the detail
     * response.
     */
    public void openPromo(String promoCode, String promoImage, String promoTitle) {
        getActivity().invalidateOptionsMenu();
        BaseActivity.isGuest = BaseActivity.hideCartItem = Boolean.valueOf(true);
        PromoResponse promoResponse = new PromoResponse();
        promoResponse.setCode(promoCode);
        promoResponse.setImage_android(promoImage);
        promoResponse.setTitle(promoTitle);
        DetailPromoActivity.launch((LandingPageActivity) getActivity(), promoResponse);


    }
    /**
     * Receives the first entry of the news detail response from LandingPageLoader.loadNews.
     */
    public void openNews(News news) {
        getActivity().invalidateOptionsMenu();
        BaseActivity.isGuest = BaseActivity.hideCartItem = Boolean.valueOf(true);
        NewsActivity.startNewsActivity((LandingPageActivity) getActivity(), news);
    }

    public void openProduct(Slideshow slideshow) {
        getActivity().invalidateOptionsMenu();
        BaseActivity.isGuest = BaseActivity.hideCartItem = Boolean.valueOf(true);
        ProductList productList = new ProductList();
        // The slideshow URL must be a decimal id: "42" gives 42L, while a value such as "42a"
        // makes parseLong throw NumberFormatException.
        productList.setId(Long.parseLong(slideshow.getUrl()));
        productList.setName(slideshow.getTitle());
        CatalogueActivity.launch((LandingPageActivity) getActivity(), productList);
    }
    /**
     * Shown by loadNews when the first news entry is null. The title is the information string
     * upper-cased with the default locale.
     */
    void showAlert(String msg) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(R.string.infortmation).toUpperCase());
        builder.titleColor(Color.BLACK);
        builder.content(msg);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                // Pressing OK opens MainActivity and finishes the host, and UserProfileActivity.instance
                // when there is one (a guest has never opened it).
                MainActivity.start((BaseActivity) getActivity());
                if (UserProfileActivity.instance != null)
                    UserProfileActivity.instance.finish();
                getActivity().finish();
            }
        });
        builder.show();
    }
}
