/*
 * Dashboard fragment that shows a promo slideshow in a ViewPager with a dot indicator and an
 * eight-entry menu grid, each entry opening an activity. A PromoSlideshowLoader created in
 * onCreate fetches the slideshows and promos when the view is created. Its callbacks fill
 * slideshowList and promoList in place and tell the pager adapter to refresh. On resume, a Handler
 * loop advances the pager every 4000 ms until onPause removes the pending task. The current page
 * counter is static and is therefore shared by every instance.
 */
package com.minofen.investasik.ui.fragments.new_dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.grid.GridAdapter;
import com.minofen.investasik.data.api.beans.PromoResponse;
import com.minofen.investasik.data.api.beans.Slideshow;
import com.minofen.investasik.ui.activities.ArticleActivity;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.ListCategoryPortfolioActivity;
import com.minofen.investasik.ui.activities.ListOfCatalogueActivity;
import com.minofen.investasik.ui.activities.ReminderListActivity;
import com.minofen.investasik.ui.activities.RiwayatTransaksiActivity;
import com.minofen.investasik.ui.activities.TambahRekeningActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;
import com.minofen.investasik.ui.adapters.pager.SlideshowPagerAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewDashboardFragment2 extends BaseFragment {

    /**
     * Used as the fragment tag, so show can tell whether a dashboard is already present.
     */
    public static final String fragmentTag = NewDashboardFragment2.class.getSimpleName();

    @Bind(R.id.homeViewpager)
    ViewPager homeViewpager;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.circleMenuPageIndicator)
    CirclePageIndicator circlePageIndicator;
    @Bind(R.id.dashboard_grid)
    GridView gridView;
    private ArrayList<String> menuTitles;
    private ArrayList<Integer> menuIcons;
    private GridAdapter menuAdapter;

    private PromoSlideshowLoader promoSlideshowLoader;
    SlideshowPagerAdapter slideshowAdapter;
    public List<PromoResponse> promoList = new ArrayList<>();
    /**
     * This exact list object is handed to SlideshowPagerAdapter, so setSlideshows clears and
     * refills it in place rather than replacing it.
     */
    public List<Slideshow> slideshowList = new ArrayList<>();

    Handler progressHandler;

    /**
     * Raw response lists, assigned directly by PromoSlideshowLoader alongside the copies in
     * promoList and slideshowList.
     */
    public List<PromoResponse> promoData;
    public List<Slideshow> slideshowData;

    /**
     * Index of the next page to show. Being static, it keeps its value across pause, resume and
     * new fragment instances.
     */
    private static int currentSlide = 0;
    private Handler autoSlideHandler;

    private Runnable autoSlideTask = new Runnable() {
        @Override
        public void run() {
            // Wraps back to the first page once the counter reaches the list size. This reads
            // slideshowList, the list the pager adapter shows, which is empty until the slideshow
            // request succeeds.
            if (currentSlide >= slideshowList.size()) {
                currentSlide = 0;
            }

            // Post-increment shows the current index and then advances it. With three slides, the
            // pages go 0, 1, 2 and then wrap to 0 when the counter reaches 3.
            homeViewpager.setCurrentItem(currentSlide++, true);
            Log.d("TAG", "run: runBabe! current = " + currentSlide);

            // Re-posting from inside the task makes an endless loop that only cancelAutoSlide
            // stops.
            scheduleAutoSlide();
        }
    };

    /**
     * Titles and icons are parallel lists matched by index, and the click positions 0 to 7 follow
     * the same order. Adding or moving an entry means changing all three together.
     */
    private void initMenu() {

        menuTitles = new ArrayList<>();
        menuTitles.add(getString(R.string.menu_profile));
        menuTitles.add(getString(R.string.menu_riwayattransaksi));
        menuTitles.add(getString(R.string.menu_catalogue));
        menuTitles.add(getString(R.string.menu_portfolio));
        menuTitles.add(getString(R.string.menu_artikel));
        menuTitles.add(getString(R.string.menu_reminder));
        menuTitles.add(getString(R.string.menu_your_order));
        menuTitles.add(getString(R.string.menu_penambahanrekening));

        menuIcons = new ArrayList<>();
        menuIcons.add(R.drawable.ic_profile);
        menuIcons.add(R.drawable.ic_riwayat_transaksi);
        menuIcons.add(R.drawable.ic_produk);
        menuIcons.add(R.drawable.ic_portfolio);
        menuIcons.add(R.drawable.ic_artikel);
        menuIcons.add(R.drawable.ic_pengingat);
        menuIcons.add(R.drawable.ic_pesanan_anda);
        menuIcons.add(R.drawable.ic_tambah_rekening);

        menuAdapter = new GridAdapter(getContext(), menuTitles, menuIcons);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    RiwayatTransaksiActivity.launch((BaseActivity) getActivity());
                } else if (position == 2) {
                    ListOfCatalogueActivity.launch((BaseActivity) getActivity());
                } else if (position == 3) {
                    ListCategoryPortfolioActivity.launch((BaseActivity) getActivity());
                } else if (position == 4) {
                    ArticleActivity.launch((BaseActivity) getActivity());
                } else if (position == 5) {
                    ReminderListActivity.launch((BaseActivity) getActivity());
                } else if (position == 6) {
                    CartActivity.launch((BaseActivity) getActivity());
                } else if (position == 7) {
                    TambahRekeningActivity.launch((BaseActivity) getActivity());
                }
            }
        });
    }

    /**
     * Replaces whatever is in R.id.container, but only when no fragment with this tag is already
     * attached. That keeps repeated calls from stacking duplicate dashboards.
     */
    public static void show(BaseActivity activity) {
        String tag = NewDashboardFragment2.fragmentTag;
        if (!activity.hasFragment(tag)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            transaction.replace(R.id.container, new NewDashboardFragment2(), tag);
            transaction.commit();
        }
    }

    private void scheduleAutoSlide() {
        autoSlideHandler.postDelayed(autoSlideTask, 4000);
    }

    /**
     * Removes only the pending posts of autoSlideTask on the current handler. autoSlideHandler is
     * created in initSlideshow, which onResume calls before any onPause.
     */
    private void cancelAutoSlide() {
        autoSlideHandler.removeCallbacks(autoSlideTask);
    }

    /**
     * Starts both requests at once. Each of them shows the progress bar, and each hides it when it
     * finishes.
     */
    public void loadDashboardData() {
        promoSlideshowLoader.loadSlideshows();
        promoSlideshowLoader.loadPromos();
    }

    /**
     * Builds a new adapter over the shared slideshowList every time it is called. It is called
     * both from initSlideshow on each resume and from the loader after slideshows arrive.
     */
    public void setupSlideshowAdapter() {
        slideshowAdapter = new SlideshowPagerAdapter(slideshowList, getActivity(), progressBar);
        homeViewpager.setAdapter(slideshowAdapter);
    }

    /**
     * Runs on every resume. It rebinds the indicator to the pager, makes a fresh Handler and
     * starts the auto-slide loop.
     */
    public void initSlideshow() {
        setupSlideshowAdapter();
        circlePageIndicator.setViewPager(homeViewpager);
        autoSlideHandler = new Handler();
        scheduleAutoSlide();
    }

    /**
     * Needs slideshowAdapter to exist already, because it calls notifyDataSetChanged on it after
     * refilling promoList.
     */
    public void setPromos(List<PromoResponse> promos) {
        promoList.clear();
        promoList.addAll(promos);
        slideshowAdapter.notifyDataSetChanged();
    }

    public void setSlideshows(List<Slideshow> slideshows) {
        slideshowList.clear();
        slideshowList.addAll(slideshows);
        slideshowAdapter.notifyDataSetChanged();
    }

    /**
     * Showing runs immediately and hiding waits 1500 ms. Posts are not cancelled, so each one runs
     * at its own time: a hide requested at 0 ms and a show requested at 100 ms leave the bar
     * hidden from 1500 ms on.
     */
    public void showProgress(final boolean isShown) {
        int delay = isShown ? 0 : 1500;
        if (progressHandler == null) progressHandler = new Handler();

        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShown) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created here, before the view exists, so it is ready when onViewCreated
        // calls loadDashboardData.
        promoSlideshowLoader = new PromoSlideshowLoader(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-slide loop while the fragment is not visible. onResume restarts it.
        cancelAutoSlide();
    }

    @Override
    public void onResume() {
        super.onResume();
        initSlideshow();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests start before the menu is built. Their results arrive on the main thread after
        // this method returns.
        loadDashboardData();
        gridView.setVerticalScrollBarEnabled(false);
        // Consume move events so the menu grid itself does not scroll
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false for every other action lets taps through, so item clicks still
                // reach the grid's listener.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        initMenu();
    }

    @Override
    protected int getLayoutId() {
        // The bound ids in the ViewBinder must all exist in this layout.
        return R.layout.f_new_dashboard4;
    }
}
