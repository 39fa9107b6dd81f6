/*
 * Shows the result of a payment transaction as a list plus notes on the payment deadline, the NAB
 * processing date and the term text. show places it with the transaction response, cart, step and
 * term; onCreate reads them and registers a back stack listener; onViewCreated sets the notes for
 * the step, takes the transaction list from the response and fills the list. trxStep chooses which
 * notes appear: step 2 shows the deadline and term, step 1 the NAB date only. The OK button closes
 * the host activity and opens the main screen.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.beans.TrxFaspay;
import com.minofen.investasik.data.api.responses.TrxFaspayResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.adapters.rv.SummaryFaspayTwoAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class FaspayTwoSummaryFragment extends BaseFragment {
    public static final String TAG = FaspayTwoSummaryFragment.class.getSimpleName();

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.bOk)
    Button bOk;
    @Bind(R.id.tvSettlementCutOff)
    TextView tvSettlementCutOff;
    /**
     * The cut-off and price date strings start empty and are filled from the first transaction.
     */
    String settlementCutOff = "";
    @Bind(R.id.tvNABProcessDate)
    TextView tvNABProcessDate;
    String priceDate = "";
    @Bind(R.id.tvTermLongDesc)
    TextView tvTermLongDesc;

    SummaryFaspayTwoAdapter adapter;
    public TrxFaspayResponse transactionResponse;
    @Bind(R.id.tv)
    TextView tv;
    /**
     * Steps 1 and 2 are the only values the code tells apart; any other value hides the
     * step-specific notes.
     */
    Integer trxStep;
    List<TrxFaspay> trxList;
    protected String term;

    private void updateSummaryViews() {
        // A null or empty list skips every note but still builds the adapter with that list.
        if (trxList != null && trxList.size() != 0) {
            // Only the first transaction's dates are used, and getSettlementCutOff must not be
            // null.
            if (!trxList.get(0).getSettlementCutOff().equals("")) {
                settlementCutOff = trxList.get(0).getSettlementCutOff();
                // The "HH" pattern is the 0 to 23 hour field, in parsing and in the display.
                Date stCutOff = DateUtils.parseDate(settlementCutOff, "yyyy-MM-dd HH:mm:ss");
                DateTime mDateTime = new DateTime(stCutOff);
                String day = String.valueOf(mDateTime.getDayOfMonth());
                String month = String.valueOf(mDateTime.getMonthOfYear()-1);
                String year = String.valueOf(mDateTime.getYear());
                String[] cutoff = settlementCutOff.split(" ");
                String time = "";
                if (cutoff.length > 1) {
                    time = cutoff[1];
                }
                // trxStep is unboxed here; the deadline keeps the date and minutes, so
                // "...14:30:00" is shown as "...14:30".
                if (trxStep == 2)
                    tvSettlementCutOff.setText("\u2022 Batas waktu pembayaran adalah sebelum tanggal " + DateUtils.formatDate(stCutOff,"dd-MM-yyyy HH:mm"));
                else
                    tvSettlementCutOff.setVisibility(View.GONE);
            }
            else {
                tvSettlementCutOff.setVisibility(View.GONE);
            }

            if (!trxList.get(0).getPriceDate().equals("")) {
                priceDate = trxList.get(0).getPriceDate();
                // Only the dd-MM-yyyy part of the parsed price date is displayed.
                Date statsPrice = DateUtils.parseDate(priceDate,"yyyy-MM-dd hh:mm:ss");
                // Step 1 shows the NAB date; every other step hides it.
                if (trxStep == 1)
                    tvNABProcessDate.setText("\u2022 Transaksi Anda akan diproses menggunakan NAB tanggal " + DateUtils.formatDate(statsPrice, "dd-MM-yyyy"));
                else
                tvNABProcessDate.setVisibility(View.GONE);
            }
            else {
                tvNABProcessDate.setVisibility(View.GONE);
            }
        }
        // The adapter receives the whole list and the step, so its rows can depend on the step.
        adapter = new SummaryFaspayTwoAdapter(getActivity(), trxList, trxStep);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.bOk)
    void bOk() {
        // The host activity is closed and the main screen started from it.
        getActivity().finish();
        MainActivity.start(((BaseActivity) getActivity()));
    }

    public static void show(BaseActivity context, TrxFaspayResponse transactionResponse, CartList cartList, Integer trxStep, String term) {
        // As in the payment fragment, an existing instance with this tag makes the call a no-op.
        if (!context.hasFragment(TAG)) {
            FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, R.anim.slide_out_left);
            Fragment fragment = new FaspayTwoSummaryFragment();
            Bundle args = new Bundle();
            args.putSerializable("cartList", cartList);
            args.putSerializable("transactionTransfer", transactionResponse);
            // putInt unboxes trxStep, so a null step fails here.
            args.putInt("trxStep", trxStep);
            args.putString("term", term);
            fragment.setArguments(args);
            ft.replace(R.id.container, fragment, TAG);
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when the key is missing, which matches neither step.
        trxStep = getArguments().getInt("trxStep");
        CartList cartList = (CartList) getArguments().getSerializable("cartList");
        transactionResponse = (TrxFaspayResponse) getArguments().getSerializable("transactionTransfer");
        term = getArguments().getString("term");
        // Any back stack change from the summary leads to the main screen
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                MainActivity.start((BaseActivity) getActivity());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_summary_payment_transfer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The term note is filled only for step 2 and only when a term was passed.
        if (term != null && trxStep == 2) {
            tvTermLongDesc.setText("\u2022 " + term);
        }
        // Step 1 hides the heading, term and deadline views, leaving the list and NAB date.
        if (trxStep == 1) {
            tv.setVisibility(View.GONE);
            tvTermLongDesc.setVisibility(View.GONE);
            tvSettlementCutOff.setVisibility(View.GONE);
        }
        // The list may be null or empty; updateSummaryViews checks for that before reading the
        // first entry.
        trxList = transactionResponse.getData();

        // The layout manager is set before updateSummaryViews attaches the adapter.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateSummaryViews();
    }
}
