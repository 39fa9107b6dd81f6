/*
 * Shows the result screen after payment, built from the cart, transaction code and term passed in
 * its arguments. show stores them and replaces the container. onCreate reads the term.
 * onViewCreated reads the cart and transaction code, sets the list's layout manager, fills the
 * labels in bindSummary and then attaches the item adapter. The OK button closes the current
 * activity and opens the main screen.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.beans.TrxTransCode;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.adapters.rv.MandiriClickpaySumaaryAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MandiriClickpaySummaryFragment extends BaseFragment {

    public static final String TAG = MandiriClickpaySummaryFragment.class.getSimpleName();

    @Bind(R.id.rv)
    RecyclerView rv;

    @Bind(R.id.bOk)
    Button bOk;

    @Bind(R.id.txvOrderNumber)
    TextView txvOrderNumber;

    @Bind(R.id.txvRekeningInvestasi)
    TextView txvRekeningInvestasi;

    @Bind(R.id.txvKodeInvestor)
    TextView txvKodeInvestor;

    @Bind(R.id.txvMetodePembayaran)
    TextView txvMetodePembayaran;

    @Bind(R.id.tvNABDesc)
    TextView tvNABDesc;

    @Bind(R.id.tvTermLongDesc)
    TextView tvTermLongDesc;

    /**
     * Read in onCreate and shown as a bullet line when present.
     */
    protected String term;

    /**
     * Prefix for the account line. It stays empty when the first item's transaction code is
     * neither SUBCR nor TOPUP.
     */
    String transactionLabel = "";

    public CartList cartList;

    public TrxTransCode trxTransCode;

    /**
     * Skips the transaction when a fragment with this tag is already attached. The longer value is
     * stored under the term key.
     */
    public static void show(BaseActivity activity, CartList cartList, TrxTransCode trxTransCode,
                            String longer) {
        String tag = TAG;
        if (!activity.hasFragment(tag)) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, R.anim.slide_out_left);
            Fragment fragment = new MandiriClickpaySummaryFragment();

            Bundle args = new Bundle();
            args.putSerializable("cartList", cartList);
            args.putSerializable("trxTransCode", trxTransCode);
            args.putString("term", longer);
            fragment.setArguments(args);
            fragmentTransaction.replace(R.id.container, fragment, tag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Reads only item 0 of the cart and trxTransCode, so both must be set and the cart non-empty
     * before it runs. SUBCR and TOPUP, matched in any case, both give the Pembelian label.
     */
    public void bindSummary() {
        if (cartList.getCartList()
                .get(0)
                .getTransactionType()
                .getTrxCode()
                .equalsIgnoreCase("SUBCR")) {
            transactionLabel = "Pembelian";
        } else if (cartList.getCartList()
                .get(0)
                .getTransactionType()
                .getTrxCode()
                .equalsIgnoreCase("TOPUP")) {
            transactionLabel = "Pembelian";
        }

        txvOrderNumber.setText(trxTransCode.getOrderNumber());
        // An ifua type of lmp or REG, in any case, picks the suffix. Any other type leaves the
        // account text as the layout set it.
        if (trxTransCode.getIfuaType()
                .equalsIgnoreCase("lmp")) {
            txvRekeningInvestasi.setText(transactionLabel + " - LUMPSUM");
        } else if (trxTransCode.getIfuaType()
                .equalsIgnoreCase("REG")) {
            txvRekeningInvestasi.setText(transactionLabel + " - REGULER");
        }

        // Joins the ifua number and the first item's investment goal with a dash.
        txvKodeInvestor.setText(trxTransCode.getIfuaNumber() + " - " + cartList.getCartList()
                .get(0)
                .getTrxPkg()
                .getInvestmentGoal());

        txvMetodePembayaran.setText(trxTransCode.getPaymentMethodName());

        // An empty price date hides the NAB line. Otherwise the date is parsed as yyyy-MM-dd and
        // shown as dd-MM-yyyy.
        if (!trxTransCode.getPriceDate()
                .equals("")) {
            String date = trxTransCode.getPriceDate();

            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Date parsed = null;
            try {
                parsed = sourceFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvNABDesc.setText("• Transaksi Anda akan diproses menggunakan NAB tanggal " + DateUtils.formatDate(
                    parsed, "dd-MM-yyyy"));
        } else {
            tvNABDesc.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter receives the full cart list, the transaction code and this fragment.
     */
    public void setupRecyclerView() {
        MandiriClickpaySumaaryAdapter adapter = new MandiriClickpaySumaaryAdapter(getActivity(),
                cartList.getCartList(), trxTransCode, this);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.bOk)
    void bOk() {
        // Finishes the host first and then starts the main screen using the same activity
        // reference.
        getActivity().finish();
        MainActivity.start((BaseActivity) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        term = getArguments().getString("term");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When no term was passed, the term line keeps its layout text.
        if (term != null) {
            tvTermLongDesc.setText("• " + term);
        }
        cartList = (CartList) getArguments().getSerializable("cartList");
        trxTransCode = (TrxTransCode) getArguments().getSerializable("trxTransCode");
        // The layout manager is set before setupRecyclerView attaches the adapter. bindSummary
        // needs the cartList and trxTransCode read just above.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindSummary();
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_summary_mandiri_clickpay;
    }
}
