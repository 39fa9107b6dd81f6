/*
 * Lets the user page between two views of their investment accounts for a chosen product and
 * package, using the two buttons as a segmented switch. show() passes product and packages as
 * Serializable arguments; onViewCreated reads them and requests the account group for the stored
 * token, and once a response arrives setupPager builds the adapter from all three. Button taps
 * move currentPage by one and flip tabState, which picks which button is drawn highlighted.
 * accountLoaded records that a response arrived and gates forward moves.
 */
package com.minofen.investasik.ui.fragments.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestmentAccountGroup;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.data.api.requests.InvestmentAcountGroupRequest;
import com.minofen.investasik.data.api.responses.InvestmentAccountInfoResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.adapters.pager.IfuaTabsAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseIfuaFragment extends BaseFragment {

    public static final String TAG = ChooseIfuaFragment.class.getSimpleName();
    @Bind(R.id.pager)
    NonSwipeableViewPager pager;
    @Bind(R.id.bLumpsum)
    Button bLumpsum;
    @Bind(R.id.bReguler)
    Button bReguler;

    /**
     * currentPage mirrors the pager's selected item and is changed only by the two buttons;
     * tabState is 0 or 1 and flips on every move.
     */
    int currentPage = 0;
    int tabState = 0;
    ProductList product;
    Packages packages;
    private IfuaTabsAdapter pagerAdapter;
    InvestmentAccountGroup accountGroup;
    /**
     * Set to 1 on the first delivered response, whatever its code; an error leaves it 0, so no
     * pager is set up and bReguler refuses to move.
     */
    int accountLoaded = 0;


    public ChooseIfuaFragment (){
    }

    public static void show(BaseActivity activity, ProductList product, Packages packages) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    android.R.anim.slide_in_left, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, R.anim.slide_out_left);
            // Arguments rather than constructor parameters carry the product and packages, so they
            // are restored when the fragment is re-created; onViewCreated reads them back under
            // the same keys.
            Fragment fragment = new ChooseIfuaFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            bundle.putSerializable("packages", packages);
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_choose_ifua;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Precondition: the fragment was created through show(), which sets both argument keys.
        product = (ProductList) getArguments().getSerializable("product");
        packages = (Packages) getArguments().getSerializable("packages");
        fetchAccountInfo();
        // These resets run before any response is handled, because results are posted to the main
        // thread after this method returns; they also restart the switch at page 0 when the view
        // is rebuilt on the same instance.
        currentPage = 0;
        tabState = 0;
    }

    private void fetchAccountInfo(){
        InvestmentAcountGroupRequest request = new InvestmentAcountGroupRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        getApiComponent().getInvestmentAccountInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvestmentAccountInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InvestmentAccountInfoResponse response) {
                        // The response code is checked, but both branches call setupPager, so any
                        // delivered response builds the pager with accountGroup as returned.
                        accountLoaded = 1;
                        accountGroup = response.getData();
                        if(response.getCode() == 0){
                            setupPager();
                        }else{
                            setupPager();
                        }
                    }
                });
    }

    @OnClick({R.id.bLumpsum})
    void bLumpsum(){
            // No accountLoaded check is needed here: currentPage only rises above 0 through
            // bReguler, which already requires a loaded account.
            if(currentPage > 0 ){
                currentPage--;
                pager.setCurrentItem(currentPage);
                if(tabState == 0){
                    bLumpsum.setBackgroundResource(R.drawable.left_bg_round_white);
                    bReguler.setBackgroundResource(R.drawable.right_bg_round_blue);

                    bLumpsum.setTextColor(getResources().getColor(R.color.colorPrimary));
                    bReguler.setTextColor(getResources().getColor(R.color.white));
                    tabState = 1;
                }else if(tabState == 1) {
                    bLumpsum.setBackgroundResource(R.drawable.left_bg_round_blue);
                    bReguler.setBackgroundResource(R.drawable.right_bg_round_white);

                    bLumpsum.setTextColor(getResources().getColor(R.color.white));
                    bReguler.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tabState = 0;
                }
            }
    }

    public void setupPager() {
        // The listener's callbacks are empty, so the pager stays in step with currentPage only
        // through the button handlers' setCurrentItem calls.
        pagerAdapter = new IfuaTabsAdapter(ChooseIfuaFragment.this, getChildFragmentManager(), product, packages, accountGroup);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.bReguler})
    void bReguler(){
        // Worked example with a two-page adapter: starting at page 0 with tabState 0, a tap moves
        // to page 1, draws bReguler blue with white text and sets tabState 1; a second tap fails 1
        // < 1 and does nothing. bLumpsum then returns to page 0 and restores tabState 0, so with
        // two pages tabState always equals currentPage.
        if(accountLoaded == 1 && currentPage < pagerAdapter.getCount()-1){
                currentPage++;
                pager.setCurrentItem(currentPage);
                if(tabState == 0 ){
                    bLumpsum.setBackgroundResource(R.drawable.left_bg_round_white);
                    bReguler.setBackgroundResource(R.drawable.right_bg_round_blue);

                    bLumpsum.setTextColor(getResources().getColor(R.color.colorPrimary));
                    bReguler.setTextColor(getResources().getColor(R.color.white));
                    tabState = 1;
                }else if(tabState == 1){
                    bLumpsum.setBackgroundResource(R.drawable.left_bg_round_blue);
                    bReguler.setBackgroundResource(R.drawable.right_bg_round_white);

                    bLumpsum.setTextColor(getResources().getColor(R.color.white));
                    bReguler.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tabState = 0;
                }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
