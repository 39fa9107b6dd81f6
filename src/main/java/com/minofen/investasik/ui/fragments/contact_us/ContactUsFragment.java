/*
 * Shows company contact details: it fetches them from a web API and renders the returned HTML in a
 * WebView, switching among loading, error and content panels. show places a new instance in the
 * activity's container unless one is already there. The constructor builds the API service, and
 * onViewCreated starts the first fetch. The request runs on the io scheduler and reports on the
 * main thread. Success reveals the content and loads the HTML, while failure shows an error row
 * whose retry repeats the fetch. The static hostActivity is shared by show, onViewCreated and the
 * static loader.
 */
package com.minofen.investasik.ui.fragments.contact_us;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CompanyContacts;
import com.minofen.investasik.data.api.responses.CompanyContactsResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ApiClientFactory;
import com.minofen.investasik.util.ui.ApiService;

import retrofit2.Retrofit;

public class ContactUsFragment extends BaseFragment {

    public static final String TAG = ContactUsFragment.class.getSimpleName();
    /**
     * Static so that the static loadCompanyContacts can reach the activity's WebView. It is set in
     * show and replaced in onViewCreated.
     */
    public static Activity hostActivity;

    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;

    ApiService companyContactsApi;
    Retrofit retrofit;

    public static void show(BaseActivity baseActivity) {
        // A fragment already registered under TAG stops the call here, so repeated calls never
        // stack copies.
        if(baseActivity.hasFragment(TAG))
            return;

        hostActivity = baseActivity;
        FragmentTransaction fragmentTransaction = baseActivity.getSupportFragmentManager().beginTransaction();
        // The same slide pair is used for enter/exit and for the pop enter/exit when going back.
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left, android.R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.replace(R.id.container, new ContactUsFragment(), TAG);
        fragmentTransaction.commit();
    }

    public ContactUsFragment() {
        // Each instance builds its own Retrofit client and service proxy, so the API is ready
        // before any view exists.
        this.retrofit = ApiClientFactory.createRetrofit();
        this.companyContactsApi = retrofit.create(ApiService.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_contactus;
    }

    /**
     * lnProgressBar holds both the spinner and the error row, so loading shows the panel with only
     * its spinner visible and hides lnDismissBar.
     */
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
        // Spinner and error visibility are left unchanged because hiding their parent panel hides
        // them too.
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedViewInstance) {
        super.onViewCreated(view, savedViewInstance);
        // Points the shared activity at this fragment's current host, which may differ from the
        // one saved by show.
        hostActivity = getActivity();
        fetchCompanyContacts();
    }

    public void fetchCompanyContacts() {
        showLoading();
        // showLoading runs first, so each call, including each retry, resets the panels before the
        // request starts.
        companyContactsApi.getCompanyContacts()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<CompanyContactsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showConnectionError();
                    }

                    @Override
                    public void onNext(CompanyContactsResponse companyContactsResponse) {
                        // Switches the panels first and then renders the HTML from the response's
                        // data.
                        showContent();
                        loadCompanyContacts(companyContactsResponse.getData());
                    }
                });
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
        fetchCompanyContacts();
    }

    static void loadCompanyContacts(CompanyContacts companyContacts) {
        // The WebView is found through the host activity rather than this fragment's view, then
        // gets JavaScript enabled and the primary colour as its background.
        WebView webView = (WebView) hostActivity.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(hostActivity.getResources().getColor(R.color.colorPrimary));

        // The HTML is base64-encoded and loaded with the "base64" encoding, so characters such as
        // '#' or '%' in the markup are not read as URL syntax by loadData.
        String encodedContent = Base64.encodeToString(companyContacts.getCompanyContacts().getBytes(), Base64.DEFAULT);
        webView.loadData(encodedContent,"text/html; charset=UTF-8", "base64");
    }
}
