/*
 * Every screen extends this class. onCreate inflates the subclass's layout and binds its views;
 * onDestroy dismisses any progress dialog and unbinds. The activity in front is kept in a static
 * field from onResume to onPause, so expireSession can reach it from any thread. The cart count is
 * static and shared by all screens, and the menu is rebuilt on every change and every resume so
 * the cart title stays current.
 */
package com.minofen.investasik.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.R;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.util.eventBus.RxBus;

/**
 * Base of every screen: sets the layout the subclass names and binds its views, and gives the
 * fragments the data manager, an event bus, a progress dialog and the cart count.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The user browses without signing in. */
    public static Boolean isGuest = false;
    /** The cart item is hidden from the screens' menus. */
    public static Boolean hideCartItem = false;

    /**
     * The activity between its onResume and onPause, or null. Only expireSession reads it.
     */
    private static BaseActivity resumed;

    /**
     * A new bus for each activity instance, handed to its fragments through getRxBus.
     */
    private final RxBus rxBus = new RxBus();
    private MaterialDialog progressDialog;
    /** The customer's cart holds this many items (one cart, whichever screen counted it last). */
    private static int cartCount;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId must return a layout that holds every view the subclass binds, or binding
        // fails on the next line.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = this;
        // Rebuilds the menu so the cart title shows any count another screen changed while this
        // one was hidden.
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        // Another activity may already have resumed and set the field, so it is cleared only if it
        // still points here.
        if (resumed == this) {
            resumed = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public ApiClient getDataManager() {
        return ((InviseeApplication) getApplication()).getDataManager();
    }

    public RxBus getRxBus() {
        return rxBus;
    }

    public boolean hasFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    public boolean isFragmentAdded(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded();
    }

    public void showProgress(String message) {
        // Keeps at most one dialog: any earlier one is dismissed before the new, non-cancelable
        // one is shown.
        hideProgress();
        progressDialog = new MaterialDialog.Builder(this).content(message).progress(true, 0).cancelable(false).show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** The cart item with its count, for a signed-in customer unless hideCartItem is set. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        MenuItem cart = menu.findItem(R.id.action_cart);
        cart.setTitle(getString(R.string.act_cart_count, cartCount));
        cart.setVisible(!hideCartItem && !PrefHelper.getString(PrefKey.TOKEN).isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cart) {
            CartActivity.launch(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int count) {
        cartCount = count;
        // Only the calling activity's menu is rebuilt here; other screens pick up the new count
        // when they resume.
        invalidateOptionsMenu();
    }

    public void incrementCartCount() {
        setCartCount(cartCount + 1);
    }

    /**
     * The backend no longer takes the session's token: the screen in front goes to sign-in with
     * the expired-session notice.
     */
    public static void expireSession() {
        // Posting to the main looper lets this be called off the main thread. resumed is read when
        // the task runs, not when it is posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Nothing happens when no screen is in front or sign-in is already showing.
                if (resumed != null && !(resumed instanceof SignInActivity)) {
                    SignInActivity.startAutoLogout(resumed);
                }
            }
        });
    }
}
