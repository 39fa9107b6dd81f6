/*
 * Lets the user build a list of package rows, check them and store them on the account request
 * before moving to the next form. The view is created, then lookups load and
 * presenter.loadPackageList starts, and setupAdapter builds a fresh adapter from packages,
 * secondaryPackages and lookups. Adding or removing a row first copies the adapter's current rows
 * into packages and then rebuilds the adapter, so values typed in other rows survive. btnNext runs
 * isInputValid, maps the rows into PackageList objects on addAccountRequest and posts NEXT_FORM on
 * the bus. Prospectus requests and permission results are passed on to StoragePermissionHelper.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.beans.PackageList;
import com.minofen.investasik.data.api.beans.PackageListProduct;
import com.minofen.investasik.data.api.beans.PackageListReguler;
import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.adapters.rv.SelectReksaDanaListAdapter;
import com.minofen.investasik.util.CurrencyFormatter;
import com.minofen.investasik.util.eventBus.RxBusObject;

import java.util.ArrayList;
import java.util.List;

public class SelectReksaDanaFragment extends AccountFormFragment implements SelectReksaDanaListAdapter.Callback{
    /**
     * Replaced by a new instance on every setupAdapter call. Its collectPackages result is what
     * validation, saving and row edits read as the current rows.
     */
    SelectReksaDanaListAdapter adapter;

    /**
     * Created in onCreate with this fragment. It is also handed to every adapter and used here to
     * copy row lists.
     */
    PackageListPresenter presenter;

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
    @Bind(R.id.btnAddPackage)
    Button btnAddPackage;

    @Override
    public void onBackTambahRekening() {
        // Going back is signalled by posting BACK_TO_PAGE with no payload on the bus.
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    /**
     * Filled from the REGULER_PERIOD lookups in onViewCreated and passed to each new adapter.
     */
    List<KycLookup> lookups;
    /**
     * The rows the next adapter is built from. The list starts empty in onCreate and holds at
     * least one row after addPackage or resetAndSetupAdapter.
     */
    public List<PackageListReguler> packages;
    /**
     * Starts empty in onCreate and is passed as it stands to every adapter. It is public, so other
     * code can set it.
     */
    public List<PackageListReguler> secondaryPackages;

    public void showConnectionError(){
        // Keeps the overlay panel visible but swaps its spinner for the error view, with the
        // content hidden.
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }
    public void showContent(){
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }


    void enqueueProspectusDownload(String id, String productName) {
        // The base address comes from the api.base.url system property, with a built-in fallback.
        // The session token from preferences is sent as a query parameter. If id is null, the
        // toString call throws before any request is built.
        Uri uri = Uri.parse(System.getProperty("api.base.url", "https://core.app.example/") + "attachFile/download?id="+id.toString()+"&token="+ PrefHelper.getString(PrefKey.TOKEN));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription("A download package with some files");
        request.setTitle("Prospektus "+productName);
        // The system notification is shown while the file downloads and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        // The file lands in the public Downloads folder named from the product name, so that name
        // must be usable in a file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"Prospektus "+productName+".pdf");
        DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    /**
     * Compares each row's id with all earlier ones and returns true at the first repeat. For ids
     * 5, 7, 5 it stops at the third row. Blank rows all carry id 0, so two unchosen rows also
     * count as duplicates, and an empty list gives false.
     */
    boolean hasDuplicatePackage(List<PackageListReguler> packageListRegulers){
        List<Integer> ids = new ArrayList<>();
        for (PackageListReguler packageListReguler: packageListRegulers) {
            if(ids.contains(packageListReguler.getId())){
                return true;
            }
            ids.add(packageListReguler.getId());
        }
        return false;
    }

    @OnClick(R.id.btnNext)
    void btnNext(){
        // isInputValid has already shown its own toast or dialog for the failing row, so a bad
        // input shows that message and then this toast.
        if(!isInputValid()){
            showIncompleteDataToast();
            return;
        }
        // The rows are written to addAccountRequest before NEXT_FORM is posted, so the request
        // already holds them when the bus event goes out.
        savePackageListToRequest();
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
    }

    @OnClick(R.id.btnAddPackage)
    void btnAddPackage(){
        addPackage();
    }

    private void loadLookups(){
        // Must run before any adapter is built, because setupAdapter hands this list to the
        // adapter.
        lookups = loadKycLookups("REGULER_PERIOD");
    }
    private void setupAdapter(){
        // Each call replaces the old adapter, so any row state that was not copied into packages
        // beforehand is lost.
        adapter = new SelectReksaDanaListAdapter(presenter, packages, secondaryPackages, getActivity(), this, lookups);
        rv.setAdapter(adapter);
    }

    private void savePackageListToRequest(){
        // Only the inner list is stored on the request, and the PackageListProduct wrapper is
        // dropped.
        addAccountRequest.setPackageList(buildPackageProduct().getPackageLists());
    }

    private PackageListProduct buildPackageProduct(){
        PackageListProduct packageListProduct = new PackageListProduct();
        List<PackageList> packageLists = new ArrayList<>();
        // A null or empty row list still produces an empty list, not null, for the request.
        if(adapter.collectPackages() != null && adapter.collectPackages().size() != 0){
            for(int i = 0; i < adapter.collectPackages().size(); i++){
                PackageList packageList = new PackageList();

                // Each row maps field by field. The transaction amount string becomes the monthly
                // amount, the numeric id becomes a string (12 becomes "12"), and the time period
                // becomes the reguler period.
                packageList.setMonthlyInvestmentAmount(adapter.collectPackages().get(i).getTransactionAmount());
                packageList.setPackageId(String.valueOf(adapter.collectPackages().get(i).getId()));
                packageList.setRegulerPeriod(adapter.collectPackages().get(i).getTimePeriod());
                packageLists.add(packageList);
            }
        }
        packageListProduct.setPackageLists(packageLists);
        return packageListProduct;
    }

    @Override
    public void onRemoveRow(int index) {
        // The adapter's rows are copied first so edits in the remaining rows survive the rebuild.
        // index must be a valid row position, or remove throws IndexOutOfBoundsException. With no
        // rows in the adapter, nothing changes and no adapter is rebuilt.
        if(adapter.collectPackages() != null && adapter.collectPackages().size() != 0){
            packages = new ArrayList<>();
            packages = presenter.copyPackageList(adapter.collectPackages());
            packages.remove(index);
            setupAdapter();
        }
    }

    public void addPackage(){
        // With existing rows, current edits are copied in and one blank row is appended, so two
        // filled rows become three. Otherwise packages becomes a single blank row.
        if(packages != null && packages.size() != 0){
            syncPackages();
            addEmptyPackage();
        }else{
            resetPackages();
        }
        setupAdapter();
    }

    public void resetAndSetupAdapter(){

        // Either branch leaves packages as one blank row, dropping all earlier rows, before the
        // adapter is rebuilt.
        if(packages != null && packages.size() != 0){
            resetPackages();
        }else{
            resetPackages();
        }
        setupAdapter();

    }

    private void syncPackages(){
        // When the adapter reports no rows, packages keeps its previous contents.
        if(adapter.collectPackages() != null && adapter.collectPackages().size() != 0){
            packages = new ArrayList<>();
            packages = presenter.copyPackageList(adapter.collectPackages());
        }
    }

    private void addEmptyPackage(){
        // In a blank row, id 0 marks no package chosen for isInputValid. Its texts are empty, its
        // amounts are zero and it starts not accepted.
        PackageListReguler packageListReguler = new PackageListReguler();
        packageListReguler.setId(0);
        packageListReguler.setFeePercentage("");
        packageListReguler.setFeePrice(0.0);
        packageListReguler.setTransactionAmount("");
        packageListReguler.setTotal("");
        packageListReguler.setCode("");
        packageListReguler.setName("");
        packageListReguler.setTimePeriod("");
        packageListReguler.setMinSubscription(0.0);
        packageListReguler.setAccept(false);
        packages.add(packageListReguler);
    }

    private void resetPackages(){
        // Unlike addEmptyPackage, this starts a new list, so every earlier row is discarded.
        packages = new ArrayList<>();
        PackageListReguler packageListReguler = new PackageListReguler();
        packageListReguler.setId(0);
        packageListReguler.setFeePercentage("");
        packageListReguler.setFeePrice(0.0);
        packageListReguler.setTransactionAmount("");
        packageListReguler.setTotal("");
        packageListReguler.setCode("");
        packageListReguler.setName("");
        packageListReguler.setTimePeriod("");
        packageListReguler.setMinSubscription(0.0);
        packageListReguler.setAccept(false);
        packages.add(packageListReguler);
    }

    @Override
    public void onOpenProspectus(String id, String productName) {
        // Passes the prospectus id and product name to StoragePermissionHelper.
        StoragePermissionHelper.requestStoragePermission(this, id, productName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base handling runs first. The helper then gets only the request code and grant
        // results, not the permission names.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onStoragePermissionResult(requestCode, grantResults);
    }

    public void showIncompleteDataToast() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }
    public void showLoading(){
        // Shows the overlay with its spinner and hides both the error view and the content.
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }
    @Override
    public void onNewInputtedInvest() {  }

    public boolean isInputValid() {
        // Stays true unless a row check fails. The first failing row shows one message and ends
        // the loop.
        boolean res = true ;

        List<PackageListReguler> packageListRegulers = adapter.collectPackages();
        // A null or empty row list fails at once with a toast.
        if(packageListRegulers != null && adapter.collectPackages().size() != 0){
            for(int i = 0; i < adapter.collectPackages().size(); i++){
                System.out.println("min trans : "+adapter.collectPackages().get(i).getMinSubscription());
                // Per row, the checks run in this order: amount filled, amount at least
                // minSubscription, amount not "0", period filled, package chosen, terms accepted.
                // The "0" branch is reached only when minSubscription is zero or below. For
                // example, with minSubscription 0, amount "0" passes the minimum check and fails
                // here, while "0.0" is not matched by this branch.
                if(!adapter.collectPackages().get(i).getTransactionAmount().equals("")){
                    // Any non-empty amount below the row's own minSubscription fails here, and the
                    // dialog prints that same minimum. A non-numeric amount throws
                    // NumberFormatException from parseDouble.
                    if(Double.parseDouble(adapter.collectPackages().get(i).getTransactionAmount()) < adapter.collectPackages().get(i).getMinSubscription()){
                      showInfoDialog("Minimal pembelian untuk "+adapter.collectPackages().get(i).getName()+" adalah "+CurrencyFormatter.formatIdrGrouped(adapter.collectPackages().get(i).getMinSubscription()));
                      res = false;
                      break;
                    }else if(adapter.collectPackages().get(i).getTransactionAmount().equals("0")){
                        showInfoDialog("Minimal pembelian untuk "+adapter.collectPackages().get(i).getName()+" adalah "+CurrencyFormatter.formatIdrGrouped(adapter.collectPackages().get(i).getMinSubscription()));
                        res = false;
                        break;
                    }else if(adapter.collectPackages().get(i).getTimePeriod().equals("")){
                        Toast.makeText(getContext(),"Jangka waktu tidak boleh kosong!",Toast.LENGTH_LONG).show();
                        res = false;
                        break;
                    }else if(adapter.collectPackages().get(i).getId() == 0){
                        Toast.makeText(getContext(),"Silahkah pilih package!",Toast.LENGTH_LONG).show();
                        res = false;
                        break;
                    }else if(!adapter.collectPackages().get(i).isAccept()){
                        Toast.makeText(getContext(),"Anda belum menyetujui produk!",Toast.LENGTH_LONG).show();
                        res = false;
                        break;
                    }
                }else{
                    Toast.makeText(getContext(),"Nilai investasi harus diisi!",Toast.LENGTH_LONG).show();
                    res = false;
                    break;
                }
            }
            // Runs after the loop even when a row has already failed, so the user can see a row
            // message followed by this dialog. A duplicate always makes the result false.
            if(hasDuplicatePackage(adapter.collectPackages())){
                showInfoDialog("Anda tidak dapat memilih produk yang sama. Silakan pilih produk lainnya.");
                return false;
            }

        }else{
            Toast.makeText(getContext(),"Data tidak boleh kosong!",Toast.LENGTH_LONG).show();
            return false;
        }

        return res;
    }

    /**
     * Stores the three strings and the serialized request under fixed keys. onCreate reads back
     * "type", "jsonCountry" and "jsonBank".
     */
    public static Fragment newInstance(String country, String bankAccount, String type, AddAccountRequest request) {
        Bundle args = new Bundle();
        args.putString("jsonCountry", country);
        args.putString("jsonBank", bankAccount);
        args.putString("type", type);
        args.putSerializable("accountRequest", request);
        Fragment fragment = new SelectReksaDanaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = getArguments().getString("type");
        String country = getArguments().getString("jsonCountry");
        String bankAccount = getArguments().getString("jsonBank");


        // The lists and the presenter must exist before onViewCreated starts loading through the
        // presenter, because setupAdapter reads both lists.
        packages = new ArrayList<>();
        secondaryPackages = new ArrayList<>();
        presenter = new PackageListPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_tambah_rekening_pilih_reksa_dana;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lookups are set before the package load starts, so an adapter built during or after
        // loading receives them.
        loadLookups();
        presenter.loadPackageList();

        // rv gets only its layout manager here. Its adapter arrives later through setupAdapter.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

    }
}
