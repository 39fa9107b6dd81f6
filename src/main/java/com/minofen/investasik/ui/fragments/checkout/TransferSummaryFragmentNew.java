/*
 * Shows the outcome of a transfer transaction. showSummary packs the cart, the transaction
 * response, the payment type and a term string into arguments and swaps the fragment into the
 * activity's container. The term is read at creation. Once the view exists, the remaining
 * arguments are unpacked, and the response's list fills a RecyclerView through
 * SummaryPaymentTransferAdapter. The first list entry supplies the payment deadline and NAB date
 * lines, and the OK button leaves for MainActivity.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.beans.TrxTransCode;
import com.minofen.investasik.data.api.responses.TrxTransCodeResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.adapters.rv.SummaryPaymentTransferAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class TransferSummaryFragmentNew extends BaseFragment {
    public static final String TAG = TransferSummaryFragmentNew.class.getSimpleName();
    protected String term;

    /**
     * Returns at once when a fragment tagged TAG is already present, so repeated calls never stack
     * a second summary. Otherwise the new fragment replaces whatever occupies R.id.container, and
     * the transaction is not added to the back stack.
     */
    public static void showSummary(BaseActivity act,
                                   TrxTransCodeResponse response,
                                   CartList cartList,
                                   String paymentType_,
                                   String term_
    ){
        if (act.hasFragment(TAG))return;
        FragmentManager fm=act.getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        ft.setCustomAnimations(android.R.anim.slide_in_left,
                R.anim.slide_out_left,
                android.R.anim.slide_in_left,
                R.anim.slide_out_left);
        Fragment frg=new TransferSummaryFragmentNew();
        Bundle b=new Bundle();
        b.putSerializable("cartList", cartList);
        b.putSerializable("transactionTransfer", response);
        b.putString("paymentType", paymentType_);
        b.putString("term", term_);
        frg.setArguments(b);
        ft.replace(R.id.container, frg, TAG);
        ft.commit();
    }

    public TrxTransCodeResponse transactionResponse;
    @Bind(R.id.rv)
    RecyclerView rv;

    List<TrxTransCode> trxTransCodes;
    SummaryPaymentTransferAdapter summaryAdapter;

    @Bind(R.id.bOk)
    Button bOk;
    @Bind(R.id.tvSettlementCutOff)
    TextView tvSettlementCutOff;
    @Bind(R.id.tvNABProcessDate)
    TextView tvNABProcessDate;

    @Bind(R.id.tvTermLongDesc)
    TextView tvTermLongDesc;

    @OnClick(R.id.bOk)
    void bOk() {
        // The host activity is finished before MainActivity.start runs, so it gets a finishing
        // activity as its context.
        getActivity().finish();
        MainActivity.start((BaseActivity) getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only onViewCreated uses this, and it runs later. A null term leaves tvTermLongDesc with
        // the layout's own text.
        term = getArguments().getString("term");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields must be filled before bindSummary runs, because it reads trxTransCodes and
        // passes paymentType to the adapter.
        paymentType = getArguments().getString("paymentType");
        CartList cartList = (CartList) getArguments().getSerializable("cartList");
        transactionResponse = (TrxTransCodeResponse) getArguments().getSerializable("transactionTransfer");
        trxTransCodes = transactionResponse.getData();

        // The layout manager is set before bindSummary attaches the adapter, giving the list a
        // vertical linear layout.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindSummary();

        if(term!=null){
            tvTermLongDesc.setText("• "+term);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_summary_payment_transfer;
    }

    /**
     * These start empty and are overwritten only when the first transaction entry carries the
     * matching value.
     */
    String settlementCutOff = "";
    String priceDate = "";
    String paymentType = "";
    /**
     * Only the first entry of trxTransCodes drives the two text lines. When the list is null or
     * empty, both lines keep the layout's text and visibility, and the adapter still receives the
     * list as it is.
     */
    private void bindSummary() {
        if(trxTransCodes != null && trxTransCodes.size() != 0) {
            if(!trxTransCodes.get(0).getSettlementCutOff().equals("")) {
                settlementCutOff = trxTransCodes.get(0).getSettlementCutOff();
                // "HH" is the 0-23 hour field, so afternoon times such as "2020-01-05 15:00:00"
                // parse directly.
                String patternNew = "yyyy-MM-dd HH:mm:ss";


                Date dateAgain = DateUtils.parse(settlementCutOff, patternNew);
                DateTime dt = new DateTime(dateAgain);
                String day = String.valueOf(dt.getDayOfMonth());
                // getMonthOfYear is 1-based, so subtracting one gives 0 for January.
                String month = String.valueOf(dt.getMonthOfYear()-1);
                String year = String.valueOf(dt.getYear());
                // time part of "date time"
                String[] arrayTemp = settlementCutOff.split(" ");
                String strTime = "";
                // A cut-off without a space leaves strTime empty instead of indexing past the
                // array.
                if(arrayTemp.length > 1) {
                    strTime = arrayTemp[1];
                }
                // "HH" prints hours 0-23, so midnight shows as 00, e.g. "05-01-2020 00:00".
                tvSettlementCutOff.setText("• Batas waktu pembayaran adalah sebelum tanggal "+DateUtils.format(dateAgain,"dd-MM-yyyy HH:mm"));

            }else {
                // An empty cut-off hides the line rather than showing a blank deadline.
                tvSettlementCutOff.setVisibility(View.GONE);
            }

            if(!trxTransCodes.get(0).getPriceDate().equals("")) {
                priceDate = trxTransCodes.get(0).getPriceDate();
                String patternNew = "yyyy-MM-dd hh:mm:ss";
                Date dateAgain = DateUtils.parse(priceDate, patternNew);
                // Only day, month and year are printed, so a price date on 6 January 2020 shows as
                // "06-01-2020" whatever its time.
                tvNABProcessDate.setText("• Transaksi Anda akan diproses menggunakan NAB tanggal "+DateUtils.format(dateAgain,"dd-MM-yyyy"));

            }else {
                tvNABProcessDate.setVisibility(View.GONE);
            }
        }

        summaryAdapter = new SummaryPaymentTransferAdapter(getActivity(), trxTransCodes, paymentType);
        rv.setAdapter(summaryAdapter);
    }

}
