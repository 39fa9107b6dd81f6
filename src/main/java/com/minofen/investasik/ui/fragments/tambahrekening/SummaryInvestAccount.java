/*
 * Shows the summary of an InvestAccount: the customer and bank details plus lists of packages and
 * heirs. show adds the fragment with the account and type as arguments, and onCreate reads them
 * back. onViewCreated then gives both lists layout managers before bindAccountData fills the
 * views. The type picks the title and whether the package section stays visible, and an empty heir
 * list hides the heir section. bOk closes the activities of the flow and starts MainActivity.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.HeirList;
import com.minofen.investasik.data.api.beans.InvestAccount;
import com.minofen.investasik.data.api.beans.PackageDetail;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.TambahRekeningActivity;
import com.minofen.investasik.ui.adapters.rv.SummaryHeirAdapter;
import com.minofen.investasik.ui.adapters.rv.SummaryPackageAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SummaryInvestAccount extends BaseFragment {

    public static final String TAG = SummaryInvestAccount.class.getSimpleName();


    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.vLine1)
    View vLine1;
    @Bind(R.id.tvNumberCif)
    TextView tvNumberCif;
    @Bind(R.id.tvFullName)
    TextView tvFullName;
    @Bind(R.id.tvNumberCard)
    TextView tvNumberCard;
    @Bind(R.id.tvBankName)
    TextView tvBankName;
    @Bind(R.id.tvAccountNumber)
    TextView tvAccountNumber;
    @Bind(R.id.tvAccountName)
    TextView tvAccountName;
    @Bind(R.id.rvProduct)
    RecyclerView rvProduct;
    @Bind(R.id.rvHeir)
    RecyclerView rvHeir;
    @Bind(R.id.llPackage)
    RelativeLayout llPackage;
    @Bind(R.id.llHeir)
    RelativeLayout llHeir;
    @Bind(R.id.titlePackage)
    TextView titlePackage;
    @Bind(R.id.titleHeir)
    TextView titleHeir;


    SummaryHeirAdapter heirAdapter;
    SummaryPackageAdapter packageAdapter;
    /**
     * Starts empty in onCreate and is replaced by the account's heir list only when that list has
     * entries.
     */
    List<HeirList> heirs;
    /**
     * Starts empty in onCreate and is replaced by the account's package list only for the REGULER
     * type.
     */
    List<PackageDetail> packageDetails;

    /**
     * The empty default is overwritten in onCreate by the "type" argument.
     */
    String type = "";

    public InvestAccount account;

    private void setupHeirAdapter(){
        // Builds a new adapter over whatever heirs holds at call time. Nested scrolling is off, so
        // the list scrolls with its outer container.
        heirAdapter = new SummaryHeirAdapter(getActivity(), heirs);
        rvHeir.setAdapter(heirAdapter);
        rvHeir.setNestedScrollingEnabled( false );
    }

    private void setupPackageAdapter(){
        packageAdapter = new SummaryPackageAdapter(getActivity(), packageDetails);
        rvProduct.setAdapter(packageAdapter);
        rvProduct.setNestedScrollingEnabled( false );
    }

    public static void show(BaseActivity activity, InvestAccount accountData, String type) {
        // Does nothing when a fragment tagged TAG is already present. The tag given to replace is
        // what lets this check find the summary later.
        if (!activity.hasFragment(TAG)) {
            Bundle args = new Bundle();
            args.putSerializable("accountRequest", accountData);
            args.putString("type", type);
            Fragment fragment = new SummaryInvestAccount();
            fragment.setArguments(args);

            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container, fragment, TAG);
            ft.commit();
        }
    }

    @OnClick(R.id.bOk)
    void bOk(){
        // Finishes the activity held in TambahRekeningActivity.instance, then the host activity.
        // It then starts MainActivity from the host, which getActivity still returns within this
        // same call.
        TambahRekeningActivity.instance.finish();
        getActivity().finish();
        MainActivity.start((BaseActivity) getActivity());
    }

    public void bindAccountData(){
        // With no account, nothing is filled and neither list gets an adapter.
        if(account != null){
            tvAccountName.setText(account.getBankAccountName());
            tvAccountNumber.setText(account.getBankAccountNumber());
            tvNumberCif.setText(account.getCif());
            tvFullName.setText(account.getFullName());
            tvNumberCard.setText(account.getIdNumber());
            tvBankName.setText(account.getBankName());

            // REGULER shows the account's packages. LUMPSUM hides the package list, its container
            // and the divider, though an adapter over the empty list from onCreate is still
            // attached. Any other type keeps the layout's title and sets no package adapter.
            if(type.equals("REGULER")){
                tvTitle.setText("Permohonan Pembukaan Rekening Reguler Berhasil Dibuat");
                packageDetails = account.getPackageList();
                setupPackageAdapter();
            }else if(type.equals("LUMPSUM")){
                tvTitle.setText("Permohonan Pembukaan Rekening Lump Sum Berhasil Dibuat");
                setupPackageAdapter();
                rvProduct.setVisibility(View.GONE);
                llPackage.setVisibility(View.GONE);
                vLine1.setVisibility(View.GONE);

            }
            // For a null or empty heir list, an adapter is still set over the empty list from
            // onCreate, and the heir title, list and container are hidden.
            if(account.getHeirList() != null && account.getHeirList().size() != 0){
                heirs = account.getHeirList();
                setupHeirAdapter();
            }else{
                setupHeirAdapter();
                titleHeir.setVisibility(View.GONE);
                rvHeir.setVisibility(View.GONE);
                llHeir.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Reads the arguments written by show. The type may be null if it is absent, and
     * bindAccountData would then throw on type.equals.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment to take part in the host's options menu.
        setHasOptionsMenu(true);
        heirs = new ArrayList<>();
        packageDetails = new ArrayList<>();
        account = (InvestAccount) getArguments().getSerializable("accountRequest");
        type = getArguments().getString("type");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_summary_invest;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Layout managers are set before bindAccountData attaches adapters, because a RecyclerView
        // without one lays out no items.
        rvHeir.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));

        bindAccountData();

    }
}
