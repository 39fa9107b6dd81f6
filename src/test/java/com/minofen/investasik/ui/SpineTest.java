/*
 * Walks the app's main path: the onboarding pages, the landing slides a guest can open, signing in
 * with wrong, empty and correct details, the drawer's pages and sign-out, and a refused token.
 * Unlike PortfolioTest, this class has its own row tap that sends touch events, and its own
 * sign-in that returns the token, so that the test can call the API with it after signing out.
 * Every failing check of dialog text reads the most recent MaterialDialog.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CatalogueActivity;
import com.minofen.investasik.ui.activities.LandingPageActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.OnBoardingActivity;
import com.minofen.investasik.ui.activities.SignInActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;

import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.ui.fragments.about.AboutFragment;
import com.minofen.investasik.ui.fragments.new_dashboard.NewDashboardFragment2;
import com.minofen.investasik.ui.fragments.privacypolicy.PrivacyPolicyFragment;
import com.minofen.investasik.util.PasswordHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class SpineTest extends StandInTest {

    private static final String USER = "sari.wulandari";
    private static final String PASSWORD = "Investasi123";

    private static SignInActivity typeCredentials(String user, String password) {
        // A fresh sign-in screen, set up and idled before the fields are typed.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle();
        ((EditText) signIn.findViewById(R.id.etUsername)).setText(user);
        ((EditText) signIn.findViewById(R.id.etPassword)).setText(password);
        return signIn;
    }

    /** Taps "masuk"; the device has no enrolled fingerprint, so its prompt answers with an error. */
    private static void signInWithoutFingerprint(SignInActivity signIn) {
        signIn.findViewById(R.id.bSignIn).performClick();
        idle();
        // The prompt must already be showing after the first idle. Ending it with
        // BIOMETRIC_ERROR_NO_BIOMETRICS is what lets the password sign-in go on.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, "Sidik jari belum terdaftar");
        idle();
    }

    private static String dialogText() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The cast fails if the latest dialog is not a MaterialDialog.
        return dialog.getContentView().getText().toString();
    }

    @Test
    public void launcherShowsOnboardingThenTheLandingPageSlides() {
        // The controller is kept, so its state can be saved below.
        ActivityController<OnBoardingActivity> started = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        OnBoardingActivity onboarding = started.get();
        assertEquals(3, ((ViewPager) onboarding.findViewById(R.id.pager)).getAdapter().getCount());

        // After process death the pages come back from the saved state, without newInstance.
        Bundle saved = new Bundle();
        // The saved Bundle is fed to a new activity through setup(saved), which recreates it the
        // way a restart after process death does.
        started.saveInstanceState(saved);
        OnBoardingActivity restored = Robolectric.buildActivity(OnBoardingActivity.class).setup(saved).get();
        // The restored first page still shows its title.
        assertEquals("Investasi Mudah", ((TextView) restored.findViewById(R.id.tv_title)).getText().toString());

        onboarding.findViewById(R.id.btnGotIt).performClick();
        LandingPageActivity landing = followTo(onboarding, LandingPageActivity.class);

        RecyclerView slides = landing.findViewById(R.id.rv);
        // The landing page lists five slides.
        assertEquals(5, slides.getAdapter().getItemCount());

        // A guest opens the product slide and reads its fees without being signed out; no cart item shows.
        tapRow(slides, 2);
        CatalogueActivity product = followTo(landing, CatalogueActivity.class);
        // A guest sees no cart item.
        assertFalse(cartItem(product).isVisible());
        ((ViewPager) product.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        LinearLayout fees = product.findViewById(R.id.lnFees);
        // The fees tab lists the first fee tier as its first child.
        assertEquals("IDR0 – IDR10.000.000 : 1%", ((TextView) fees.getChildAt(0)).getText().toString());
        // No activity was started, so the guest was not sent to sign in.
        assertNull(shadowOf(product).getNextStartedActivity());

        // The article slide whose article is gone: its alert's OK opens the main screen and leaves the landing page.
        server.removeArticle("1");
        UserProfileActivity.instance = null; // a guest never opened the profile; earlier tests in this JVM may have
        // Slide 0's article was removed above, so tapping it leads to the alert.
        tapRow(slides, 0);
        assertEquals("Halaman tidak tersedia", dialogText());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        followTo(landing, MainActivity.class);
        // The landing page finishes once the main screen opens.
        assertTrue(landing.isFinishing());
    }

    @Test
    public void signInOpensTheDashboardAndRefusesAWrongPassword() {
        SignInActivity wrong = typeCredentials(USER, "salah-sekali");
        signInWithoutFingerprint(wrong);
        // A wrong password starts no screen and shows a dialog with some text.
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertTrue(dialogText().length() > 0);

        SignInActivity empty = typeCredentials("", "");
        empty.findViewById(R.id.bSignIn).performClick();
        idle();
        // Empty fields never reach sign-in, and the username field gets an error instead.
        assertNotNull(((EditText) empty.findViewById(R.id.etUsername)).getError());

        SignInActivity signIn = typeCredentials(USER, PASSWORD);
        signInWithoutFingerprint(signIn);
        // A correct sign-in stores a non-empty token.
        assertTrue(PrefHelper.getString(PrefKey.TOKEN).length() > 0);
        // remember-me is unchecked, so the password is not kept
        assertEquals("", signIn.getSharedPreferences("preferences", 0).getString("Password", ""));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        // After the post-sign-in dialog is closed with its negative button, the main screen opens.
        MainActivity main = followTo(signIn, MainActivity.class);
        assertTrue(cartItem(main).isVisible());
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_cart, 0);
        followTo(main, CartActivity.class);
        // The dashboard shows eight grid entries, five pages and two promos.
        assertEquals(8, ((GridView) main.findViewById(R.id.dashboard_grid)).getAdapter().getCount());
        assertEquals(5, ((ViewPager) main.findViewById(R.id.homeViewpager)).getAdapter().getCount());
        NewDashboardFragment2 dashboard = (NewDashboardFragment2) main.getSupportFragmentManager()
                .findFragmentByTag(NewDashboardFragment2.fragmentTag);
        assertEquals(2, dashboard.promoList.size());
    }

    private static String signedInToken() {
        LoginRequest request = new LoginRequest();
        request.setUsername(USER);
        request.setPassword(PasswordHasher.hash(PASSWORD));
        // The same login as PortfolioTest.signIn, but the token is returned so it can be tried
        // again after sign-out.
        String token = InviseeApplication.getInstance().getDataManager().getApiService()
                .loginWithPassword(request).toBlocking().first().getData().getToken();
        PrefHelper.putString(PrefKey.TOKEN, token);
        return token;
    }

    /** Taps a row as a finger does (these lists listen for touches, not clicks). */
    private static void tapRow(RecyclerView list, int position) {
        // 600 by 1600 EXACTLY specs lay the rows out, so the child at this position exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1600);
        View row = list.getChildAt(position);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart, 10 px inside the row's top-left corner, make the list's
        // touch listener see a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));
        idle();
    }

    private static void openDrawerItem(MainActivity main, int position) {
        // Drawer rows are tapped by touch, like the slides.
        tapRow(main.findViewById(R.id.rvDrawer), position);
    }

    private static String loadedHtml(MainActivity main) {
        String data = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadData().data;
        // The loaded data is Base64-decoded before it is searched.
        return new String(Base64.decode(data, Base64.DEFAULT));
    }

    @Test
    public void drawerOpensSupportContactPrivacyAboutAndSignsOut() {
        String token = signedInToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        openDrawerItem(main, 0);
        // The help page shows three entries.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
        // leaving the help page before its answer touches nothing of the closed screen
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("[]", answersAfter(() -> {
            openDrawerItem(left.get(), 0);
            left.pause().stop().destroy();
        }).toString());
        // Drawer item 1 loads HTML into the WebView.
        openDrawerItem(main, 1);
        assertTrue(loadedHtml(main).contains("PT Minofen Investasi"));
        openDrawerItem(main, 2);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyFragment.TAG) != null);
        assertTrue(loadedHtml(main).contains("Kebijakan Privasi"));
        openDrawerItem(main, 3);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(AboutFragment.TAG) != null);
        // Back from the about page returns to the dashboard fragment without finishing the
        // activity.
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(NewDashboardFragment2.fragmentTag) != null);
        assertFalse(main.isFinishing());

        // Drawer item 6 signs out and opens sign-in.
        openDrawerItem(main, 6);
        followTo(main, SignInActivity.class);
        assertTrue(main.isFinishing());
        // After sign-out the old token must be refused with 401. The AssertionError is thrown only
        // if the call succeeds.
        try {
            InviseeApplication.getInstance().getDataManager().getApiService().getUserInfo(token).toBlocking().first();
            throw new AssertionError("the stand-in still takes the token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void aRefusedTokenLeadsToTheExpiredSessionDialog() {
        // A token the server refuses is stored before the main screen starts.
        PrefHelper.putString(PrefKey.TOKEN, "token-yang-sudah-tidak-berlaku");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        SignInActivity signIn = followTo(main, SignInActivity.class);
        // The sign-in screen shows the expired-session dialog.
        assertEquals(signIn.getString(R.string.expired_session), dialogText());
    }
}
