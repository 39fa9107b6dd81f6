/*
 * Robolectric tests sign in against the test backend and check the content screens reached from
 * the main screen: articles and a news page, promos with their detail page and join dialog, the
 * drawer's referral link, reminders, dashboard slides that open a video or a web page, and the
 * older dashboard's figures. Every test starts from signedInMain, so each activity is built with a
 * valid token already in preferences. The helpers give views a fixed size before reading their
 * children, because list and pager views attach child views only during layout. followTo and idle
 * come from the base class: followTo takes the screen that an activity started next, and idle lets
 * queued work run before views are read.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.ArticleActivity;
import com.minofen.investasik.ui.activities.DetailPromoActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.NewsActivity;
import com.minofen.investasik.ui.activities.PromoActivity;
import com.minofen.investasik.ui.activities.ReminderActivity;
import com.minofen.investasik.ui.activities.ReminderListActivity;
import com.minofen.investasik.ui.activities.WebViewActivity;
import com.minofen.investasik.ui.activities.YouTubePlayerActivity;
import com.minofen.investasik.ui.fragments.new_dashboard.NewDashboardFragment;
import com.minofen.investasik.util.CurrencyFormatter;
import com.minofen.investasik.util.PasswordHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentTest extends StandInTest {

    /**
     * Logs in with the seeded account through a blocking call to the app's own API client and
     * saves the returned token under PrefKey.TOKEN. Only then is MainActivity built through its
     * whole lifecycle, so the token is already stored when the activity is created.
     */
    private static MainActivity signedInMain() {
        LoginRequest request = new LoginRequest();
        request.setUsername("sari.wulandari");
        // The request carries the PasswordHasher hash of the password, never the plain text.
        request.setPassword(PasswordHasher.hash("Investasi123"));
        PrefHelper.putString(PrefKey.TOKEN, InviseeApplication.getInstance().getDataManager().getApiService()
                .loginWithPassword(request).toBlocking().first().getData().getToken());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle runs after setup so that work started while the activity was created has settled
        // before any view is read.
        idle();
        return main;
    }

    /**
     * Measures the view at exactly 600 by 1600 pixels and lays it out at the origin, so
     * adapter-backed views attach their rows and getChildAt returns them. Rows that would fall
     * below 1600 stay unattached. The same view is returned so a call can be chained with a cast.
     */
    private static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 1600);
        return view;
    }

    /**
     * The position is passed as the child index, the adapter position and the item id alike. This
     * works only while every cell up to that position fits in the 600 by 1600 layout; otherwise
     * getChildAt gives null.
     */
    private static void openMenu(MainActivity main, int position) {
        GridView grid = laidOut((GridView) main.findViewById(R.id.dashboard_grid));
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /**
     * The index counts attached children, which matches the adapter position only while the list
     * is scrolled to the top, as it is right after the screen opens.
     */
    private static void clickRow(android.app.Activity activity, int position) {
        RecyclerView rv = laidOut((RecyclerView) activity.findViewById(R.id.rv));
        rv.getChildAt(position).performClick();
        idle();
    }

    /**
     * A wrong id, or a view that is not a TextView, fails here with an exception rather than with
     * an assertion message.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The articles entry is grid cell 4. The list must hold exactly the three articles the backend
     * serves, and row 1 is the article whose title is checked.
     */
    @Test
    public void theArticleListShowsTheStandInsArticlesAndOneOpensInFull() {
        MainActivity main = signedInMain();
        openMenu(main, 4);
        ArticleActivity articles = followTo(main, ArticleActivity.class);
        RecyclerView rv = articles.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());

        clickRow(articles, 1);
        NewsActivity news = followTo(articles, NewsActivity.class);
        assertEquals("Tips Investasi Rutin untuk Pemula", text(news, R.id.tvNewsTitle));
        // The news body is given to the WebView as HTML through loadDataWithBaseURL rather than as
        // a URL, so the shadow's last call of that kind holds the text.
        String html = shadowOf((WebView) news.findViewById(R.id.wvNewsContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Investasi rutin setiap bulan"));

        // Slide 0 of the dashboard pager also opens a news page. followTo reads what main started
        // next, so the earlier article screens do not interfere.
        tapSlide(main, 0);
        idle();
        assertEquals("Mengenal Reksa Dana Pasar Uang", text(followTo(main, NewsActivity.class), R.id.tvNewsTitle));
    }

    /**
     * PromoActivity is built directly rather than through the menu, while main stays alive for the
     * slide tap at the end.
     */
    @Test
    public void thePromoListShowsAndAPromoOpensAndIsJoined() throws InterruptedException {
        MainActivity main = signedInMain();
        PromoActivity promos = Robolectric.buildActivity(PromoActivity.class).setup().get();
        idle();
        assertEquals(2, ((RecyclerView) promos.findViewById(R.id.rv)).getAdapter().getItemCount());

        clickRow(promos, 0);
        DetailPromoActivity detail = followTo(promos, DetailPromoActivity.class);
        assertEquals("Bebas Biaya Pembelian", text(detail, R.id.tvPromoTitle));
        // Before joining, the quota text includes 12. After the join below, the same promo opened
        // from slide 1 shows 13 of 100, one participant more.
        assertTrue(text(detail, R.id.tvPromoQuota).contains("12"));
        WebView page = detail.findViewById(R.id.webView);
        // The detail HTML reaches the WebView asynchronously. The loop polls up to 50 times at 100
        // ms, about five seconds in all, calling idle each round so that posted results are
        // delivered, and stops as soon as an h3 heading appears.
        for (int i = 0; i < 50 && !shadowOf(page).getLastLoadData().data.contains("<h3>"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h3>Bebas Biaya Pembelian</h3>"));

        // Joining shows a MaterialDialog naming the promo, and the backend must have recorded the
        // join for that user and promo code. Pressing the positive button brings back
        // PromoActivity.
        detail.findViewById(R.id.bJoin).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Selamat, Anda terdaftar pada promo Bebas Biaya Pembelian", dialog.getContentView().getText().toString());
        assertTrue(server.promoJoined("sari.wulandari", "PROMO-HEMAT"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        followTo(detail, PromoActivity.class);

        tapSlide(main, 1);
        DetailPromoActivity fromSlide = followTo(main, DetailPromoActivity.class);
        assertEquals("Periode: s.d. 2030-12-31", text(fromSlide, R.id.tvPromoPeriod));
        assertEquals("Peserta: 13 dari 100", text(fromSlide, R.id.tvPromoQuota));
    }

    /**
     * The referral entry is the drawer's fifth attached row, index 4.
     */
    @Test
    public void theReferralLinkShowsFromTheDrawer() {
        MainActivity main = signedInMain();
        RecyclerView drawer = laidOut((RecyclerView) main.findViewById(R.id.rvDrawer));
        View row = drawer.getChildAt(4);
        long now = SystemClock.uptimeMillis();
        // The tap is sent as a real down and up pair, 50 ms apart, 10 pixels inside the row's
        // top-left corner, through the RecyclerView itself. Whatever the list uses to detect row
        // taps therefore receives it.
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));
        idle();

        // The link is the server's base URL plus the referral path and the account's code, so it
        // follows whatever port the server runs on.
        assertEquals(server.baseUrl() + "referral?code=SARI1", text(main, R.id.tvReferralLink));
    }

    /**
     * Fills the three text fields and presses save, then follows to the ReminderListActivity that
     * the form starts. The date is typed in day/month/year form, and the list shows it back
     * unchanged.
     */
    private static ReminderListActivity saveReminder(ReminderActivity form, String title, String date, String note) {
        ((EditText) form.findViewById(R.id.etTitle)).setText(title);
        ((EditText) form.findViewById(R.id.etDate)).setText(date);
        ((EditText) form.findViewById(R.id.etNote)).setText(note);
        form.findViewById(R.id.bSave).performClick();
        idle();
        return followTo(form, ReminderListActivity.class);
    }

    /**
     * Reminders are grid cell 5, and a new account starts with the empty-list message visible.
     */
    @Test
    public void aReminderIsCreatedListedAndEdited() {
        MainActivity main = signedInMain();
        openMenu(main, 5);
        ReminderListActivity list = followTo(main, ReminderListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());

        list.findViewById(R.id.bAdd).performClick();
        list = saveReminder(followTo(list, ReminderActivity.class), "Top up dompet", "25/06/2024", "Sebelum gajian");
        // tvReminderTitle is looked up from the activity, so it finds the first row, which is the
        // only row here.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("Top up dompet", text(list, R.id.tvReminderTitle));

        // Editing goes through the same form and keeps the count at 1, which shows that saving an
        // opened reminder replaces it instead of adding another.
        clickRow(list, 0);
        ReminderActivity edit = followTo(list, ReminderActivity.class);
        assertEquals("Sebelum gajian", text(edit, R.id.etNote));
        list = saveReminder(edit, "Investasi rutin", "28/06/2024", "Reksa dana pasar uang");
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("Investasi rutin", text(list, R.id.tvReminderTitle));
        assertEquals("28/06/2024", text(list, R.id.tvReminderDateTime));
    }

    /** Shows the slide at this position and taps it. */
    private static void tapSlide(MainActivity main, int position) {
        // setCurrentItem without smooth scrolling jumps straight to the page. After layout, each
        // attached page sits at a left edge equal to its index times the pager width, so at width
        // 600, slide 3 is the child whose left edge is 1800. Only the pages near the current one
        // are attached, so an index that matches none fails with an AssertionError.
        ViewPager pager = main.findViewById(R.id.homeViewpager);
        pager.setCurrentItem(position, false);
        idle();
        laidOut(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == position * pager.getWidth()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("slide " + position + " is not shown");
    }

    /**
     * Slide 3 opens the video screen and slide 4 the web page screen, each loading the URL carried
     * by its slide. The video URL is checked only by prefix, so anything appended after the embed
     * path is accepted.
     */
    @Test
    public void aVideoSlideAndAWebPageSlideOpenTheirScreensWithTheSlidesUrl() {
        MainActivity main = signedInMain();
        tapSlide(main, 3);
        YouTubePlayerActivity video = followTo(main, YouTubePlayerActivity.class);
        assertTrue(shadowOf((WebView) video.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/M7lc1UVf-VE"));

        tapSlide(main, 4);
        WebViewActivity page = followTo(main, WebViewActivity.class);
        assertEquals("http://www.contoh.co.id/edukasi", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theOlderDashboardShowsTheBalanceAndValueTheStandInComputed() {
        MainActivity main = signedInMain();
        // NewDashboardFragment.show puts the older dashboard into main.
        NewDashboardFragment.show(main);
        idle();

        // The expected market value comes from the same API with the saved token rather than a
        // fixed number, and it must be positive so that a zero on screen cannot pass. The screen
        // must show it exactly as CurrencyFormatter.formatIdrSpaced formats it.
        double value = InviseeApplication.getInstance().getDataManager().getApiService()
                .getPortfolioInvestmentSummary(PrefHelper.getString(PrefKey.TOKEN)).toBlocking().first().getTotalMarketValue();
        assertTrue(value > 0);
        assertEquals(CurrencyFormatter.formatIdrSpaced(value), text(main, R.id.tvTotalMarketValue));
        assertEquals("IDR 250.000", text(main, R.id.tvWalletBalance));
        assertEquals(main.getString(R.string.holdings_profile_complete), text(main, R.id.tvProfileStatus));
        // Five slides are expected, which matches positions 0 to 4 used with tapSlide above.
        assertEquals(5, ((ViewPager) main.findViewById(R.id.homeViewpager)).getAdapter().getCount());
    }
}
