/*
 * Lists every product from getProductList in one RecyclerView. The response is a list of groups,
 * each with a type and its products, and it is flattened into two parallel lists, products and
 * types, where the same index gives a product and its group's type. loadProducts moves between the
 * loading, error and content states. ProductAdapter reads the two lists directly, so they must be
 * changed together and followed by notifyDataSetChanged. Tapping a row hands that product to
 * CatalogueActivity.
 */
package com.minofen.investasik.ui.fragments.catalogue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.data.api.beans.Products;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CatalogueActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The product catalogue: one row per product of each product group of getProductList, with its
 * group's type; a tap opens CatalogueActivity.
 */
public class ListOfCatalogueFragment extends BaseFragment {

    public static final String TAG = ListOfCatalogueFragment.class.getSimpleName();

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.rv)
    RecyclerView rv;

    /**
     * Parallel to types: both lists get one entry per product in the same pass, so their sizes
     * stay equal.
     */
    List<ProductList> products = new ArrayList<>();
    List<String> types = new ArrayList<>();

    /**
     * Does nothing when a fragment with TAG is already present, so repeated calls do not stack
     * copies.
     */
    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new ListOfCatalogueFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_list_of_catalogue;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is set before any data arrives. It starts with the empty lists, so
        // getItemCount returns 0 until a load fills them.
        rv.setAdapter(new ProductAdapter());
        loadProducts();
    }

    @OnClick(R.id.lnConnectionError)
    void retry() {
        loadProducts();
    }

    void loadProducts() {
        // Also reached through retry, so a retry shows the loading state again before the new
        // request.
        showLoading();
        getApiComponent().getProductList(PrefHelper.getString(PrefKey.TOKEN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Products>>() {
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
                    public void onNext(List<Products> groups) {
                        if (!isAdded()) {
                            return;
                        }
                        // Content is shown even when no groups come back, in which case the list
                        // stays empty instead of showing an error.
                        showContent();
                        // Both lists are cleared before refilling, so a retry or reload does not
                        // append duplicates.
                        products.clear();
                        types.clear();
                        for (Products group : groups) {
                            for (ProductList product : group.getPackageList()) {
                                products.add(product);
                                // The group's type is repeated for each of its products. For
                                // example, a group with three products adds its type three times.
                                types.add(group.getPackageType());
                            }
                        }
                        // This notify is needed because the adapter keeps no copy of the data; it
                        // reads products and types when a row is bound.
                        rv.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    void openProduct(ProductList product) {
        CatalogueActivity.launch((BaseActivity) getActivity(), product);
    }

    public void showLoading() {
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
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    class ProductAdapter extends RecyclerView.Adapter<ProductHolder> {
        @Override
        public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_catalogue, parent, false));
        }

        @Override
        public void onBindViewHolder(ProductHolder holder, int position) {
            // position indexes both lists, which holds because they always have the same length.
            final ProductList item = products.get(position);
            holder.tvName.setText(item.getName());
            holder.tvType.setText(types.get(position));
            // A new listener on each bind captures this row's item, so a recycled holder opens the
            // product it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProduct(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }

    /**
     * Holds the two text views, found once per inflated row so that binding does no repeated
     * lookups.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;

        ProductHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
        }
    }
}
