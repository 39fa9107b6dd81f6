/*
 * Hosts the multi-page add-account form in a NonSwipeableViewPager, whose adapter depends on
 * investType (REGULER or LUMPSUM). Page moves come from Rx bus events posted by the pages rather
 * than from swipes. currentPage is kept in step with the pager's position, and one
 * AddAccountRequest is shared with the tab adapter. Save events replace that request with the
 * posted one and hand it to the presenter. onCreate creates the presenter, onViewCreated starts
 * lookup loading, and onDestroyView unsubscribes it.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.adapters.pager.AddAccountTabsAdapter;
import com.minofen.investasik.ui.adapters.pager.ReksaDanaAccountTabsAdapter;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

import java.util.List;

public class InvestAccountMainFragment extends AccountFormFragment {
    /**
     * Used as the fragment tag in show, so hasFragment can stop a second instance from being
     * added.
     */
    public static final String TAG = InvestAccountMainFragment.class.getSimpleName();

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;

    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;

    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    @Bind(R.id.pager)
    NonSwipeableViewPager pager;

    @Bind(R.id.bNext)
    Button bNext;

    @Bind(R.id.llNext)
    LinearLayout llNext;

    public List<Country> countries;

    public List<Bank> banks;

    String investType;

    /**
     * Only the adapter matching investType is created; the page methods dereference that one, so
     * setupPager has to run before any page move.
     */
    private ReksaDanaAccountTabsAdapter reguler;
    private AddAccountTabsAdapter lumpsum;
    private InvestAccountPresenter presenter;

    /**
     * Recomputed from the active adapter's count each time a page method runs.
     */
    int lastPage;

    /**
     * Elapsed-realtime stamp of the last accepted bNext tap, used for its one-second guard.
     */
    private long lastClickTime = 0;

    /**
     * Passed to the tab adapter in setupPager; replaced by save events and recreated in
     * onViewCreated.
     */
    AddAccountRequest sharedAccountRequest;

    /**
     * Pager index mirrored here; changed only by the page methods below.
     */
    int currentPage = 0;

    private void closeFragment() {
        getActivity().finish();
    }

    public void onBackToTambahRekening() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TAMBAH_REKENING, null));
    }

    /**
     * Shows the overlay with the connection error in place of the spinner and hides the content.
     */
    public void showError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves pbLoading and lnConnectionError as they are; showLoading and showError set both each
     * time the overlay is shown.
     */
    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter gets this fragment, the child fragment manager for its nested pages, the type,
     * both JSON strings and the shared request. A type other than REGULER or LUMPSUM leaves the
     * pager without an adapter.
     */
    public void setupPager(String countryJson, String bankJson) {
        if (currentPage == 0) {
            bNext.setVisibility(View.GONE);
            llNext.setVisibility(View.GONE);
        }

        if (investType.equals("REGULER")) {
            reguler = new ReksaDanaAccountTabsAdapter(this, getChildFragmentManager(), investType, countryJson, bankJson, sharedAccountRequest);
            pager.setAdapter(reguler);
        } else if (investType.equals("LUMPSUM")) {
            lumpsum = new AddAccountTabsAdapter(this, getChildFragmentManager(), investType, countryJson, bankJson, sharedAccountRequest);
            pager.setAdapter(lumpsum);
        }
    }

    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Moves forward only while below the last index. For example, a count of 5 gives lastPage 4,
     * so at page 4 nothing happens.
     */
    public void nextPage() {
        if (investType.equals("REGULER")) {
            lastPage = reguler.getCount() - 1;
        } else if (investType.equals("LUMPSUM")) {
            lastPage = lumpsum.getCount() - 1;
        }
        if (currentPage < lastPage) {
            pager.setCurrentItem(++currentPage);
            updateNavButtons(currentPage);
        }
    }

    /**
     * Jumps to fixed index 2 for REGULER and 1 for LUMPSUM. The bound check passes whenever
     * currentPage is within the adapter's range.
     */
    public void goToBeforeHeirPage() {
        if (investType.equals("REGULER")) {
            lastPage = reguler.getCount() - 1;
            System.out.println("page number : " + currentPage + "  - curren pager : " + lastPage);
            if (currentPage <= lastPage) {
                pager.setCurrentItem(2);
                currentPage = 2;
                updateNavButtons(currentPage);
            }
        } else if (investType.equals("LUMPSUM")) {
            lastPage = lumpsum.getCount() - 1;
            if (currentPage <= lastPage) {
                pager.setCurrentItem(1);
                currentPage = 1;
                updateNavButtons(currentPage);
            }
        }
    }

    /**
     * Jumps to fixed index 4 for REGULER and 3 for LUMPSUM, the positions this method treats as
     * the heir page, and keeps currentPage equal to the same index.
     */
    public void goToHeirPage() {
        if (investType.equals("REGULER")) {
            int index = 4;
            lastPage = reguler.getCount() - 1;
            if (currentPage <= lastPage) {
                pager.setCurrentItem(index);
                currentPage = 4;
                updateNavButtons(currentPage);
            }
        } else if (investType.equals("LUMPSUM")) {
            int index = 3;
            lastPage = lumpsum.getCount() - 1;
            if (currentPage <= lastPage) {
                pager.setCurrentItem(index);
                currentPage = 3;
                updateNavButtons(currentPage);
            }
        }
    }

    public void previousPage() {
        if (investType.equals("REGULER")) {
            lastPage = reguler.getCount() - 1;
        } else if (investType.equals("LUMPSUM")) {
            lastPage = lumpsum.getCount() - 1;
        }
        // Moving back happens only while currentPage is above the first page, so the index never
        // goes below 0.
        if (currentPage > 0) {
            pager.setCurrentItem(--currentPage);
            updateNavButtons(currentPage);
        }
    }

    /**
     * Each of positions 0 to 4 hides both next controls; any higher position leaves their
     * visibility unchanged.
     */
    private void updateNavButtons(int position) {
        final Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        switch (position) {
            case 0:
                bNext.setVisibility(View.GONE);
                llNext.setVisibility(View.GONE);

                break;
            case 1:
                bNext.setVisibility(View.GONE);
                llNext.setVisibility(View.GONE);

                break;
            case 2:
                bNext.setVisibility(View.GONE);
                llNext.setVisibility(View.GONE);

                break;

            case 3:
                bNext.setVisibility(View.GONE);
                llNext.setVisibility(View.GONE);

                break;
            case 4:
                bNext.setVisibility(View.GONE);
                llNext.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Adds the fragment only when none with TAG is present, passing the type in its arguments and
     * replacing whatever fills R.id.container. The four animations cover enter, exit and
     * back-stack pop.
     */
    public static void show(BaseActivity activity, String type) {
        if (!activity.hasFragment(TAG)) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            Fragment fragment = new InvestAccountMainFragment();
            fragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            fragmentTransaction.replace(R.id.container, fragment, TAG);
            fragmentTransaction.commit();
        }
    }

    @OnClick(R.id.bNext)
    void bNext() {
        // Ignores taps within 1000 ms of the last accepted one. For example, a tap accepted at
        // 5000 causes a tap at 5600 to be dropped, while one at 6100 is accepted. elapsedRealtime
        // keeps counting regardless of wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // This fragment's own switch has no case for GET_NEW_INPUTTED_INVEST; the event is left
        // for other bus subscribers.
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.GET_NEW_INPUTTED_INVEST, null));
    }

    @Override
    public void onRxBusEvent(RxBusObject.RxBusKey rxBusKey, Object o) {
        // The base handler runs first; keys not listed below are ignored here.
        super.onRxBusEvent(rxBusKey, o);
        switch (rxBusKey) {
            case SAVE_INVEST_REGULER:
                // The payload must be an AddAccountRequest, or the cast throws ClassCastException.
                sharedAccountRequest = (AddAccountRequest) o;
                presenter.submitRegulerAccount(sharedAccountRequest);
                break;

            case SAVE_INVEST_LUMPSUM:
                sharedAccountRequest = (AddAccountRequest) o;
                presenter.submitLumpsumAccount(sharedAccountRequest);
                break;

            case BACK_TO_PAGE:
                previousPage();
                break;

            case NEXT_FORM:
                nextPage();
                break;

            case TO_PAGE_BEFORE_HEIR:
                goToBeforeHeirPage();
                break;

            case TO_PAGE_HEIR:
                goToHeirPage();
                break;

            case FINISH_STEP:
                // Finishes the whole activity, not just this fragment.
                closeFragment();
                break;
        }
    }

    @Override
    public void onNewInputtedInvest() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read from the activity's intent, not from the arguments that show puts on
        // the fragment.
        investType = getActivity().getIntent().getStringExtra("type");
        presenter = new InvestAccountPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_select_investment;
    }

    @Override
    public void onDestroyView() {
        // The presenter's subscriptions end here, before the base class tears the view down.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh request each time the view is created; setupPager hands whatever this field
        // holds to the tab adapter.
        sharedAccountRequest = new AddAccountRequest();
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        presenter.loadKycLookups(investType);
    }

    @Override
    public void onBackTambahRekening() {

    }
}
