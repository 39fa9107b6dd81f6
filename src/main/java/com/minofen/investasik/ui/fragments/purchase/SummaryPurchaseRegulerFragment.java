/*
 * Shows the confirmation summary after a regular purchase succeeds. show builds the fragment with
 * the purchase result, ifua type and ifua id in its arguments; onCreate reads them back.
 * onViewCreated then fills a list with the bank details and the purchased packages. The next
 * button leaves the flow for the main screen.
 */
package com.minofen.investasik.ui.fragments.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PackageReguler;
import com.minofen.investasik.data.api.beans.ProductRegulerIfua;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.adapters.rv.SummaryRegulerPurchaseAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SummaryPurchaseRegulerFragment extends BaseFragment {

    @Bind(R.id.rv)
    RecyclerView rv;

    @Bind(R.id.bNext)
    Button bNext;

    SummaryRegulerPurchaseAdapter adapter;

    public static final String TAG = SummaryPurchaseRegulerFragment.class.getSimpleName();

    String ifuaType;
    String ifuaId;
    ProductRegulerIfua productRegulerIfua;
    List<PackageReguler> packageList;

    public static void show(BaseActivity activity, ProductRegulerIfua productRegulerIfua,
                            String type, String ifuaId) {

        // No second copy is created when a fragment with this tag is already present, so repeated
        // calls do nothing.
        if (!activity.hasFragment(TAG)) {

            Bundle args = new Bundle();
            args.putSerializable("productReguler", productRegulerIfua);
            args.putString("type", type);
            args.putString("ifuaId", ifuaId);


            SummaryPurchaseRegulerFragment fragment = new SummaryPurchaseRegulerFragment();
            fragment.setArguments(args);

            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container, fragment, TAG);
            ft.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_summary_purchase_reguler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so the adapter gets a non-null list even when the purchase result carries
        // no packages.
        packageList = new ArrayList<>();

        ifuaType = getArguments().getString("type");
        ifuaId = getArguments().getString("ifuaId");
        // The arguments must exist. show always sets them, and a fragment created any other way
        // would throw here.
        productRegulerIfua = (ProductRegulerIfua) getArguments().getSerializable("productReguler");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the layout manager; RecyclerView lays out no items until
        // it has both.
        bindSummary();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void bindSummary() {
        // With no purchase result nothing is bound, and the list is left without an adapter.
        if (productRegulerIfua != null) {

            // These are the keys under which the adapter is handed the ifua and bank details.
            HashMap<String, String> bankData = new HashMap<>();
            bankData.put("ifua_type", ifuaType);
            bankData.put("ifua_id", ifuaId);
            bankData.put("bank_name", productRegulerIfua.getBankName());
            bankData.put("account_number", productRegulerIfua.getBankAccountNumber());
            bankData.put("account_name", productRegulerIfua.getBankAccountName());

            // A null or empty package list keeps the empty list created in onCreate.
            if(productRegulerIfua.getPackageList() != null && productRegulerIfua.getPackageList().size() != 0) {
                packageList = productRegulerIfua.getPackageList();
            }
            setupAdapter(bankData);
        }
    }

    private void setupAdapter(HashMap<String, String> bankData) {
        adapter = new SummaryRegulerPurchaseAdapter(getActivity(),
                packageList,
                bankData);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.bNext)
    void bNext() {
        // Finishes the hosting activity and then starts MainActivity, so Back does not return to
        // this activity.
        getActivity().finish();
        startActivity(new Intent((BaseActivity) getActivity(), MainActivity.class));
    }
}
