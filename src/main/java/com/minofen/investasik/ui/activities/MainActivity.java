/*
 * Home screen for a signed-in user: onCreate sets up the toolbar, marks the session as not a
 * guest, builds the drawer and shows NewDashboardFragment2. A drawer tap closes the drawer and
 * maps the tapped position to a screen or to sign-out. Sign-out calls the API with the stored
 * token and, whatever the reply, removes the token and goes to sign-in. The up arrow opens the
 * drawer instead of going back, and back returns to the dashboard before it leaves.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.pojo.DrawerItem;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.adapters.rv.DrawerAdapter;
import com.minofen.investasik.ui.fragments.about.AboutFragment;
import com.minofen.investasik.ui.fragments.contact_us.ContactUsFragment;
import com.minofen.investasik.ui.fragments.new_dashboard.NewDashboardFragment2;
import com.minofen.investasik.ui.fragments.Referral.ReferralDetailFragment;
import com.minofen.investasik.ui.fragments.privacypolicy.PrivacyPolicyFragment;
import com.minofen.investasik.ui.fragments.support.SupportFragment;
import com.minofen.investasik.ui.fragments.wallet.WalletFragment;
import com.minofen.investasik.util.ui.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's main screen: the dashboard, and a drawer with support, contact, privacy
 * policy, about, referral, the wallet and sign-out.
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @Bind(R.id.rvDrawer)
    RecyclerView rvDrawer;

    @Override
    protected int getLayoutId() {
        return R.layout.a_main;
    }

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // setFlags replaces any earlier flags; CLEAR_TOP closes the screens above an existing
        // MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.app_name);
        // isGuest is inherited from BaseActivity and cleared here, before the drawer and dashboard
        // are built.
        isGuest = false;
        setupDrawer();
        NewDashboardFragment2.show(this);
    }

    private void setupDrawer() {
        // Order matters: openDrawerItem maps positions 0 to 5 to these entries in this order and
        // anything else to sign-out, so adding or moving an item means changing that switch too.
        final List<DrawerItem> items = new ArrayList<>();
        items.add(new DrawerItem(ContextCompat.getDrawable(this, R.drawable.ic_drawer_support), getString(R.string.drawer_support)));
        items.add(new DrawerItem(ContextCompat.getDrawable(this, R.drawable.ic_drawer_contact), getString(R.string.drawer_contact_us)));
        items.add(new DrawerItem(ContextCompat.getDrawable(this, R.drawable.ic_drawer_privacy), getString(R.string.drawer_privacy_policy)));
        items.add(new DrawerItem(ContextCompat.getDrawable(this, R.drawable.ic_drawer_about), getString(R.string.drawer_about)));
        items.add(new DrawerItem(ContextCompat.getDrawable(this, R.drawable.ic_drawer_referral), getString(R.string.drawer_referral)));
        items.add(new DrawerItem(ContextCompat.getDrawable(this, R.drawable.ic_drawer_wallet), getString(R.string.drawer_wallet)));
        items.add(new DrawerItem(ContextCompat.getDrawable(this, R.drawable.ic_drawer_sign_out), getString(R.string.drawer_sign_out)));
        rvDrawer.setLayoutManager(new LinearLayoutManager(this));
        rvDrawer.setAdapter(new DrawerAdapter(this, items));
        rvDrawer.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The drawer closes before the item opens, so the chosen screen does not stay
                // behind it.
                drawerLayout.closeDrawer(GravityCompat.START);
                openDrawerItem(position);
            }
        }));
    }

    void openDrawerItem(int position) {
        // The seventh item, sign-out, has position 6 and falls to default, as would any position
        // outside 0 to 5.
        switch (position) {
            case 0:
                SupportFragment.show(this);
                break;
            case 1:
                ContactUsFragment.show(this);
                break;
            case 2:
                PrivacyPolicyFragment.show(this);
                break;
            case 3:
                AboutFragment.showFragment(this);
                break;
            case 4:
                ReferralDetailFragment.show(this);
                break;
            case 5:
                WalletFragment.show(this);
                break;
            default:
                signOut();
        }
    }

    private void signOut() {
        // The progress indicator stays up until leave hides it, on either the reply or an error.
        showProgress(getString(R.string.loading));
        // The stored token is sent with the request; the call runs on the io scheduler, and the
        // result is delivered on the main thread because leave touches the UI.
        getDataManager().getApiService().signOut(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed sign-out call still signs the user out on the device, so the
                        // outcome does not depend on the network.
                        leave();
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        // The reply's content is not checked; any response leads to the same local
                        // sign-out.
                        leave();
                    }
                });
    }

    /**
     * Order: hide the progress, drop the stored token, open sign-in, then finish this screen so
     * back cannot return to it.
     */
    private void leave() {
        hideProgress();
        PrefHelper.remove(PrefKey.TOKEN);
        SignInActivity.restart(this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the other screens, the up arrow here opens the drawer from the start edge
            // instead of going back.
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Back on the dashboard: the cart item that a slide's screen hid shows again.
        hideCartItem = false;
        super.onResume();
    }

    /** Back from a drawer's screen shows the dashboard again; back on the dashboard leaves. */
    @Override
    public void onBackPressed() {
        // hasFragment checks for the dashboard's tag; back reaches the superclass only while the
        // dashboard is shown.
        if (hasFragment(NewDashboardFragment2.fragmentTag)) {
            super.onBackPressed();
        } else {
            NewDashboardFragment2.show(this);
        }
    }
}
