/*
 * Shows one product's packages. The product comes from the arguments, its packages are fetched by
 * product id, and the spinner chooses which package the tabs and the buy button act on.
 * loadPackage moves the screen between showLoading, showConnectionError and showContent. A
 * successful response fills packageList, and setupPackages then picks the first package and builds
 * the pager. The field packages is the shared current choice: the spinner listener replaces it,
 * setupPager reads it, and bBuy passes it on.
 */
package com.minofen.investasik.ui.fragments.catalogue;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.ChooseIfuaActivity;
import com.minofen.investasik.ui.adapters.pager.PackageTabsAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One product: loads its packages by the product's id, shows the chosen package's performance and
 * business-rule tabs, and "Beli" goes on to ChooseIfuaActivity with that package.
 */
public class CatalogueFragment extends BaseFragment {

    /**
     * Tag that show checks so a second copy is not added when one is already registered.
     */
    public static final String TAG = CatalogueFragment.class.getSimpleName();

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.tvProductName)
    TextView tvProductName;
    @Bind(R.id.sPackages)
    Spinner sPackages;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.bBuy)
    Button bBuy;

    ProductList product;
    /**
     * Null until the first successful load, which is why bBuy ignores taps before then.
     */
    Packages packages;
    /**
     * Replaced by the response list on each successful load, so spinner positions match indexes
     * here.
     */
    List<Packages> packageList = new ArrayList<>();

    public static void show(BaseActivity activity, ProductList product) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new CatalogueFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_catalogue;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        product = (ProductList) getArguments().getSerializable("product");
        tvProductName.setText(product.getName());
        loadPackage();
    }

    @OnClick(R.id.lnConnectionError)
    void retry() {
        loadPackage();
    }

    @OnClick(R.id.bBuy)
    void bBuy() {
        if (packages != null) {
            ChooseIfuaActivity.start((BaseActivity) getActivity(), product, packages);
        }
    }

    void loadPackage() {
        showLoading();
        getApiComponent().getPackagesByProduct(product.getId(), PrefHelper.getString(PrefKey.TOKEN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Packages>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            showConnectionError();
                        }
                    }

                    @Override
                    public void onNext(List<Packages> response) {
                        if (!isAdded()) {
                            return;
                        }
                        // An empty package list is shown as the connection-error screen, which
                        // lets the user retry. It also keeps packageList.get(0) in setupPackages
                        // from failing.
                        if (response.isEmpty()) {
                            showConnectionError();
                            return;
                        }
                        packageList = response;
                        setupPackages();
                        showContent();
                    }
                });
    }

    /** The product's packages in the spinner; choosing one shows its tabs. */
    void setupPackages() {
        List<String> names = new ArrayList<>();
        for (Packages item : packageList) {
            names.add(item.getPackageName());
        }
        sPackages.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
        // The first package is chosen and its tabs are built before the listener is attached.
        packages = packageList.get(0);
        setupPager();
        sPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its initial selection, position 0, which is the same object
                // already held in packages. The reference check therefore skips rebuilding the
                // pager. Picking the package already shown is skipped in the same way.
                if (packageList.get(position) != packages) {
                    packages = packageList.get(position);
                    setupPager();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void setupPager() {
        // Each call builds a new adapter for the current packages and replaces the pager's tabs.
        // The child fragment manager keeps the tab fragments tied to this fragment.
        PackageTabsAdapter adapter = new PackageTabsAdapter(this, getChildFragmentManager(), packages);
        adapter.addTitle(getString(R.string.catalogue_tab_performance));
        adapter.addTitle(getString(R.string.catalogue_tab_business_rule));
        pager.setAdapter(adapter);
        // Called after setAdapter so the tab row is rebuilt from the new adapter.
        tabs.setupWithViewPager(pager);
    }

    public void showLoading() {
        // lnProgressBar is the overlay holding both the loading indicator and the error area.
        // lnDismissBar holds the content and stays hidden until showContent.
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        // Only the two containers are switched here. pbLoading and lnConnectionError keep their
        // last state, and the next showLoading resets them.
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }
}
