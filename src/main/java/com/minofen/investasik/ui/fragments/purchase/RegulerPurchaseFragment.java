/*
 * Shows a form in which the user builds a list of package rows in a RecyclerView, sees customer
 * account data, accepts terms and submits the rows as an AddProductRegulerRequest. open passes
 * ifuaId, a starting Packages object and an isFirst flag as arguments, and onCreate reads them
 * back and creates the presenter. bindCustomerData fills the account texts and loads the period
 * lookups the adapter needs, so it has to run before addPackage builds the adapter, or the adapter
 * gets a null period list. Every row change copies the adapter's current rows back into
 * regulerPackages and recreates the adapter. bProcces validates the rows and the terms checkbox
 * before the presenter submits.
 */
package com.minofen.investasik.ui.fragments.purchase;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.FundAllocation;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.beans.PackageList;
import com.minofen.investasik.data.api.beans.PackageListProduct;
import com.minofen.investasik.data.api.beans.PackageListReguler;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.ProductRegulerIfua;
import com.minofen.investasik.data.api.requests.AddProductRegulerRequest;
import com.minofen.investasik.data.api.responses.CustomerDataByIfuaResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.data.realm.model.KycLookupModel;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CatalogueActivity;
import com.minofen.investasik.ui.activities.ChooseIfuaActivity;
import com.minofen.investasik.ui.activities.ListOfCatalogueActivity;
import com.minofen.investasik.ui.adapters.rv.RegulerPurchaseAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;
import com.minofen.investasik.util.DateUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.modelmapper.ModelMapper;

public class RegulerPurchaseFragment extends BaseFragment implements RegulerPurchaseAdapter.ItemActionListener {
  public static final String TAG = RegulerPurchaseFragment.class.getSimpleName();

  @Override protected int getLayoutId() {
    return R.layout.f_list_reguler_purchase;
  }

  /**
   * Does nothing when a fragment tagged TAG is already attached, so repeated calls don't stack
   * copies. Otherwise the new fragment replaces whatever occupies R.id.container. The argument
   * keys must match the ones onCreate reads back.
   */
  public static void open(BaseActivity activity, String ifuaId, Packages packages,
                          boolean isFirst) {
    if (!activity.hasFragment(TAG)) {
      Bundle args = new Bundle();
      args.putString("ifuaId", ifuaId);
      args.putBoolean("isFirst", isFirst);
      args.putSerializable("packages", packages);
      Fragment fragment = new RegulerPurchaseFragment();
      fragment.setArguments(args);
      FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
      ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
      ft.replace(R.id.container, fragment, TAG);
      ft.commit();
    }
  }

  @Bind(R.id.rv) RecyclerView rv;
  @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
  @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
  @Bind(R.id.pbLoading) ProgressBar pbLoading;
  @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;

  @Bind(R.id.bTambah) Button bTambah;
  @Bind(R.id.bProcces) Button bProcces;

  @Bind(R.id.txvRekeningInvestasi) TextView txvRekeningInvestasi;
  @Bind(R.id.txvKodeInvestor) TextView txvKodeInvestor;
  @Bind(R.id.txvNamaBank) TextView txvNamaBank;
  @Bind(R.id.txvNomorRekening) TextView txvNomorRekening;
  @Bind(R.id.txvNamaPemegangRekening) TextView txvNamaPemegangRekening;
  @Bind(R.id.txvTanggalDebet) TextView txvTanggalDebet;

  @Bind(R.id.cbTerms) CheckBox cbTerms;

  private RegulerPurchaseAdapter adapter;
  private RegulerPurchasePresenter presenter;

  public List<PackageListReguler> packageListReguler;
  /**
   * Rows handed to the adapter. The list is replaced rather than edited in place whenever rows are
   * copied back from the adapter, so the adapter must be recreated to see the new list.
   */
  public List<PackageListReguler> regulerPackages;
  List<PackageList> packageLists;
  List<KycLookup> regulerPeriods;
  ProductRegulerIfua productRegulerIfua;
  boolean isProcessing;
  /**
   * retryConnection uses this flag to choose between resending the purchase and re-running the KYC
   * check.
   */
  boolean isSubmitting = false;
  boolean isLoaded;
  boolean isRetrying;
  /**
   * True only until the first addPackage call. While it is true, the first row is seeded with the
   * id of the passed packages.
   */
  boolean first = false;
  String ifuaId;
  Packages packages;

  /**
   * Opened in onCreate and closed in onDestroy; it is valid for callers of getLookupRealm only
   * between those two calls.
   */
  public Realm lookupRealm;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lookupRealm = Realm.getDefaultInstance();

    ifuaId = getArguments().getString("ifuaId");
    packages = (Packages) getArguments().get("packages");
    first = getArguments().getBoolean("isFirst");

    // Both lists start empty, so the first addPackage goes through addPackageOrEmpty.
    regulerPackages = new ArrayList<>();
    packageListReguler = new ArrayList<>();

    presenter = new RegulerPurchasePresenter(this);
  }

  @Override public void onDestroy() {
    // Closes the Realm opened in onCreate before the base teardown runs.
    lookupRealm.close();
    super.onDestroy();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                   int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the grant result to the same helper that showProspectus goes through, so the
    // request started there receives its outcome.
    RegulerPurchasePermissions.onPermissionResult(this, requestCode, grantResults);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Starts the presenter's lookup check as soon as the views exist. The RecyclerView gets its
    // layout manager right after, before setupAdapter attaches any adapter.
    presenter.checkKycLookup();

    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    String termsAndConcetion = "Saya menyetujui <a href=\"http://www.google.com\">Syarat dan ketentuan</a> yang berlaku";
    // Html.fromHtml turns the anchor markup into styled text, so the checkbox label shows the
    // terms phrase as a link instead of raw tags.
    cbTerms.setText(Html.fromHtml(termsAndConcetion));
  }

  /**
   * Appends a blank row with id 0, empty text fields and a zero fee and minimum. validateInput
   * branches on id 0 when a row's time period is empty.
   */
  private void addEmptyPackage() {
    PackageListReguler p = new PackageListReguler();
    p.setId(0);
    p.setFeePercentage("");
    p.setFeePrice(0.0);
    p.setTransactionAmount("");
    p.setTotal("");
    p.setCode("");
    p.setName("");
    p.setTimePeriod("");
    p.setMinSubscription(0.0);
    p.setAccept(false);
    p.setFirst(false);
    regulerPackages.add(p);
  }

  /**
   * While first is true, seeds the first row with the passed package. For example, a packages id
   * of 12.0 becomes row id 12 with its first flag set. The cast to int drops any fraction.
   * Otherwise falls back to a blank row.
   */
  private void addPackageOrEmpty() {
    if (first == true) {
      int id = (int) packages.getId().doubleValue();
      System.out.println("ID PACKAGE : " + packages.getId().doubleValue());
      PackageListReguler p = new PackageListReguler();
      p.setId(id);
      p.setFeePercentage("");
      p.setFeePrice(0.0);
      p.setTransactionAmount("");
      p.setTotal("");
      p.setCode("");
      p.setName("");
      p.setTimePeriod("");
      p.setMinSubscription(0.0);
      p.setAccept(false);
      p.setFirst(true);
      regulerPackages.add(p);
    } else {
      addEmptyPackage();
    }
  }

  /**
   * Maps each row from collectSelections(true) to a PackageList: transaction amount to monthly
   * investment amount, id to a string package id, and time period to regular period. For example,
   * a row with id 7, amount "500000" and period "12" yields packageId "7". A null or empty
   * selection gives an empty list, never null.
   */
  private PackageListProduct buildProduct() {
    PackageListProduct addProduct = new PackageListProduct();
    List<PackageList> packagesUpdated = new ArrayList<>();

    if (adapter.collectSelections(true) != null && adapter.collectSelections(true).size() != 0) {

      for (int i = 0; i < (adapter.collectSelections(true).size()); i++) {
        PackageList pl = new PackageList();

        pl.setMonthlyInvestmentAmount(
            adapter.collectSelections(true).get(i).getTransactionAmount());
        pl.setPackageId(String.valueOf(adapter.collectSelections(true).get(i).getId()));
        pl.setRegulerPeriod(adapter.collectSelections(true).get(i).getTimePeriod());

        packagesUpdated.add(pl);
      }
    }

    addProduct.setPackageLists(packagesUpdated);
    return addProduct;
  }

  /**
   * Recreated after every row change instead of notifying the old adapter, so the adapter always
   * starts from the current regulerPackages and regulerPeriods references.
   */
  private void setupAdapter() {
    adapter =
        new RegulerPurchaseAdapter(presenter, regulerPackages, packageListReguler, getActivity(),
            this, regulerPeriods);
    rv.setAdapter(adapter);
  }

  /**
   * Keeps what the user has typed into existing rows by replacing regulerPackages with a copy of
   * the adapter's rows. When the adapter reports no rows, the old list is left as it is.
   */
  private void copyAdapterPackages() {
    if (adapter.collectSelections(true) != null && adapter.collectSelections(true).size() > 0) {
      regulerPackages = new ArrayList<>();
      regulerPackages = presenter.copyPackageList(adapter.collectSelections(true));
    }
  }

  /**
   * Reuses the loading overlay: lnProgressBar stays visible, with the spinner swapped for the
   * error panel whose tvTryAgain calls retryConnection.
   */
  public void showConnectionError() {
    lnProgressBar.setVisibility(View.VISIBLE);
    lnDismissBar.setVisibility(View.GONE);
    pbLoading.setVisibility(View.GONE);
    lnConnectionError.setVisibility(View.VISIBLE);
  }

  /**
   * Only swaps the overlay for the content. pbLoading and lnConnectionError keep their state until
   * the next showLoading or showConnectionError resets them.
   */
  public void showContent() {
    lnProgressBar.setVisibility(View.GONE);
    lnDismissBar.setVisibility(View.VISIBLE);
  }

  public void downloadProspectus(FundAllocation fundAllocation) {
    DownloadManager mManager = null;

    // The base address comes from the api.base.url system property, with a built-in fallback. The
    // prospectus key and the saved token are sent as query parameters.
    DownloadManager.Request mRequest = new DownloadManager.Request(Uri.parse(System.getProperty("api.base.url", "https://core.fundapp.example/") + "attachFile/download?id=" +
        fundAllocation.getProspectusKey() + "&token=" + PrefHelper.getString(PrefKey.TOKEN)));

    mRequest.setDescription("A download package with some files");
    mRequest.setTitle("Prospektus " + fundAllocation.getProductName());
    mRequest.setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

    mRequest.allowScanningByMediaScanner();
    // The file is saved in the public Downloads folder under the product's name; for example,
    // product "Alpha" gives "Prospektus Alpha.pdf". DownloadManager shows a notification when the
    // download completes.
    mRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
        "Prospektus " + fundAllocation.getProductName() + ".pdf");

    mManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
    // enqueue returns a download id that is not kept, so this class cannot query or cancel the
    // download later.
    mManager.enqueue(mRequest);
  }

  /**
   * Hands the allocation to RegulerPurchasePermissions.withStoragePermission instead of calling
   * downloadProspectus directly. The permission result comes back through
   * onRequestPermissionsResult.
   */
  public void showProspectus(FundAllocation fundAllocation) {
    // trigger the RegulerPurchasePermissions
    RegulerPurchasePermissions.withStoragePermission(this, fundAllocation);
  }

  public void bindCustomerData(CustomerDataByIfuaResponse response) {

    txvRekeningInvestasi.setText(response.getData().getInvAccGroupType());
    txvKodeInvestor.setText(response.getData().getIfuaNumber());
    txvNamaBank.setText(response.getData().getSettlementBankName());
    txvNomorRekening.setText(response.getData().getSettlementBankAccNumber());
    txvNamaPemegangRekening.setText(response.getData().getSettlementBankAccName());

    // An empty next auto-debit date leaves txvTanggalDebet as the layout set it.
    if (!response.getData().getNextAutoDebit().equals("")) {
      Date d = DateUtils.parseDate(response.getData().getNextAutoDebit(), "yyyy-MM-dd");

      org.joda.time.base.AbstractDateTime date = new DateTime(d);

      String day = String.valueOf(date.getDayOfMonth());
      // Joda numbers months from 1 to 12, so this passes a zero-based month to getMonthName as
      // text; for March it passes "2".
      String month = String.valueOf(date.getMonthOfYear() - 1);
      String year = String.valueOf(date.getYear());

      txvTanggalDebet.setText(day + " " + DateUtils.getMonthName(month) + " " + year);
    }

    // The period lookups are loaded only here, so regulerPeriods is null for any adapter built
    // before this method runs.
    regulerPeriods = getKycLookups("REGULER_PERIOD");
  }

  /**
   * Returns a blank entry of the requested category with seq 0 first, then every stored
   * KycLookupModel of that category mapped to KycLookup. With three stored rows the result has
   * four entries. When the Realm query returns null, only the blank entry is returned.
   */
  protected List<KycLookup> getKycLookups(String category) {
    // Opens another default instance into realm rather than reusing lookupRealm, and the query
    // below reads from it.
    realm = Realm.getDefaultInstance();

    List<KycLookup> kycLookups = new ArrayList<>();
    ModelMapper modelMapper = new ModelMapper();

    KycLookupModel kycLookupModel = new KycLookupModel();
    kycLookupModel.setCategory(category);
    kycLookupModel.setCode("");
    kycLookupModel.setValue("");
    kycLookupModel.setSeq(0);

    kycLookups.add(modelMapper.map(kycLookupModel, KycLookup.class));

    RealmResults<KycLookupModel> kycLookupModels =
        RealmHelper.readKycLookupListByCategory(realm, category);

    if (kycLookupModels != null) {
      for (KycLookupModel storedModel : kycLookupModels) {
        kycLookups.add(new ModelMapper().map(storedModel, KycLookup.class));
      }
    }

    return kycLookups;
  }

  public Realm getLookupRealm() {
    return lookupRealm;
  }

  /**
   * Detects a repeated package id using a set. For ids 3, 5, 3, the loop stops at the second 3 and
   * returns true. Blank rows all carry id 0, so two of them also count as duplicates.
   */
  boolean hasDuplicateProduct(List<PackageListReguler> listPackage) {
    Set<Integer> set = new HashSet<>();

    for (PackageListReguler pkg : listPackage) {
      if (set.contains(pkg.getId())) {
        return true;
      }
      set.add(pkg.getId());
    }
    return false;
  }

  /**
   * Shows the overlay, then either keeps the existing rows and appends a blank one, or creates the
   * very first row through addPackageOrEmpty. Clearing first afterwards means only the first row
   * ever gets the passed package's id.
   */
  public void addPackage() {
    showLoading();

    if (regulerPackages != null && regulerPackages.size() > 0) {
      copyAdapterPackages();
      addEmptyPackage();
    } else {
      addPackageOrEmpty();
    }

    setupAdapter();

    if (first == true) {
      first = false;
    }

    showContent();
  }

  public void showIncompleteDataMessage() {
    Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG)
        .show();
  }

  /**
   * Information dialog with the app icon, an uppercased title and one OK button that only
   * dismisses it.
   */
  void showDialog(String message) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    builder.iconRes(R.mipmap.ic_launcher);
    builder.backgroundColor(Color.WHITE);
    builder.title(getString(R.string.infortmation).toUpperCase());
    builder.titleColor(Color.BLACK);
    builder.content(message);
    builder.contentColor(Color.GRAY);
    builder.positiveText(R.string.ok);
    builder.positiveColor(Color.GRAY);
    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
      }
    });
    builder.show();
  }

  @OnClick(R.id.bTambah) void bTambah() {
    addPackage();
  }

  /**
   * Puts the overlay into its spinner state and hides any connection error left by
   * showConnectionError.
   */
  public void showLoading() {
    pbLoading.setVisibility(View.VISIBLE);
    lnConnectionError.setVisibility(View.GONE);
    lnProgressBar.setVisibility(View.VISIBLE);
    lnDismissBar.setVisibility(View.GONE);
  }

  /**
   * pos is applied to the fresh copy taken from collectSelections(false); for example, rows A, B,
   * C with pos 1 leave A, C. Nothing happens when the adapter reports no rows.
   */
  @Override public void onRemoveClick(int pos) {
    if (adapter.collectSelections(false) != null &&
        adapter.collectSelections(false).size() != 0) {
      showLoading();

      regulerPackages = new ArrayList<>();
      regulerPackages = presenter.copyPackageList(adapter.collectSelections(false));

      regulerPackages.remove(pos);

      setupAdapter();

      showContent();
    }
  }

  /**
   * Finishes the three earlier activities through their static instance fields, then shows the
   * summary with productRegulerIfua, ifuaId and the "REGULER" type.
   */
  public void showSummary() {
    ListOfCatalogueActivity.instance.finish();
    CatalogueActivity.instance.finish();
    ChooseIfuaActivity.instance.finish();
    SummaryPurchaseRegulerFragment.show((BaseActivity) getActivity(), productRegulerIfua,
        "REGULER", ifuaId);
  }

  /**
   * The dialog is built before it is shown, so the custom view exists and its bOk button can be
   * wired to dismiss it.
   */
  public void showTermsDialog() {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    builder.customView(R.layout.dialog_terms, true);
    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
      }
    });

    MaterialDialog dialog = builder.build();
    View view = dialog.getCustomView();
    TextView tvTerms = ButterKnife.findById(view, R.id.tvTerms);
    CharSequence s = tvTerms.getText();

    View bOk = ButterKnife.findById(view, R.id.bOk);

    bOk.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dialog.dismiss();
      }
    });

    dialog.show();
  }

  /**
   * Because the checkbox has already toggled, the terms dialog appears only when the tap checks
   * the box; unchecking shows nothing.
   */
  @OnClick(R.id.cbTerms) void cbTerms() {
    if (cbTerms.isChecked()) {
      showTermsDialog();
    }
  }

  /**
   * Rebuilds regulerPackages from the adapter so that position matches the current rows. Only the
   * row's name and prospectus key are passed on, as a FundAllocation.
   */
  @Override public void onProspectusClick(int position) {
    if (adapter.collectSelections(false) != null &&
        adapter.collectSelections(false).size() != 0) {
      regulerPackages = new ArrayList<>();
      regulerPackages = presenter.copyPackageList(adapter.collectSelections(false));

      PackageListReguler pkg = regulerPackages.get(position);
      FundAllocation fundAllocation = new FundAllocation();
      fundAllocation.setProductName(pkg.getName());
      fundAllocation.setProspectusKey(pkg.getProspectusKey());

      showProspectus(fundAllocation);
    }
  }

  /**
   * Checks the rows one at a time and stops at the first failure, in this order: empty amount,
   * amount below minimum subscription, empty time period, product not accepted. For example,
   * amount "100000" against a minimum of 250000 shows an info dialog with 250000 formatted. A
   * non-numeric amount makes Double.parseDouble throw. An empty or null row list returns false at
   * once with its own toast.
   */
  public boolean validateInput() {
    boolean valid = true;
    if (adapter.collectSelections(true) != null &&
        adapter.collectSelections(true).size() != 0) {
      for (int i = 0; i < adapter.collectSelections(true).size(); i++) {
        if (adapter.collectSelections(true).get(i).getTransactionAmount().equals("")) {
          Toast.makeText(getContext(), "Nilai investasi harus diisi!", Toast.LENGTH_LONG).show();
          valid = false;
          break;
        } else {
          if (Double.parseDouble(
              adapter.collectSelections(true).get(i).getTransactionAmount()) <
              adapter.collectSelections(true).get(i).getMinSubscription()) {

            String formatedPrice = CurrencyFormatter.formatIdrGrouped(
                adapter.collectSelections(true).get(i).getMinSubscription());

            showInfoDialog("Minimal pembelian untuk " +
                adapter.collectSelections(true).get(i).getName() +
                " adalah " +
                formatedPrice);

            valid = false;
            break;
          } else {
            // For an empty period, a row with id 0 and a row with any other id get different
            // toasts.
            if (adapter.collectSelections(true).get(i).getTimePeriod().equals("")) {
              if (adapter.collectSelections(true).get(i).getId() == 0) {
                Toast.makeText(getContext(), "Jangka waktu tidak boleh kosong!",
                    Toast.LENGTH_LONG).show();
                valid = false;
                break;
              } else {
                Toast.makeText(getContext(), "Silahkah pilih package!", Toast.LENGTH_LONG).show();
                valid = false;
                break;
              }
            } else if (adapter.collectSelections(true).get(i).isAccept() == false) {
              Toast.makeText(getContext(), "Anda belum menyetujui produk!", Toast.LENGTH_LONG)
                  .show();
              valid = false;
              break;
            }
          }
        }
      }

      // the duplicate check also runs after a failed field check
      boolean hasDuplicate = hasDuplicateProduct(adapter.collectSelections(true));
      // A duplicate id overrides every result above and returns false, even when each row passed
      // its own checks.
      if (hasDuplicate) {
        showInfoDialog("Anda tidak dapat memilih produk yang sama. Silakan pilih produk lainnya.");
        return false;
      }
    } else {
      Toast.makeText(getContext(), "Data tidak boleh kosong!", Toast.LENGTH_LONG).show();
      return false;
    }
    return valid;
  }

  /**
   * When validateInput returns false, the generic incomplete-data toast follows whatever message
   * validateInput already showed. The terms checkbox is checked only after the rows pass.
   */
  @OnClick(R.id.bProcces) void bProcces() {
    if (!validateInput()) {
      showIncompleteDataMessage();
    } else {
      if (cbTerms.isChecked()) {
        packageLists = buildProduct().getPackageLists();

        AddProductRegulerRequest regulerRequest = new AddProductRegulerRequest();
        regulerRequest.setPackages(packageLists);
        regulerRequest.setIfuaNumber(ifuaId);
        // Sent with the fixed value "ANDROID" here and in retryConnection, so both build the same
        // request from the same rows.
        regulerRequest.setApssType("ANDROID");

        presenter.submitProductPurchase(regulerRequest);
      } else {
        Toast.makeText(getContext(), "Anda belum menyetujui syarat dan ketentuan yang berlaku!",
            Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * When isSubmitting is true, the purchase is rebuilt from the adapter's current rows and resent.
   * When it is false, the KYC check from onViewCreated runs again.
   */
  @OnClick(R.id.tvTryAgain) void retryConnection() {
    if (isSubmitting == true) {
      packageLists = buildProduct().getPackageLists();

      AddProductRegulerRequest regulerRequest = new AddProductRegulerRequest();
      regulerRequest.setPackages(packageLists);
      regulerRequest.setIfuaNumber(ifuaId);
      regulerRequest.setApssType("ANDROID");

      presenter.submitProductPurchase(regulerRequest);
    } else {
      presenter.checkKycLookup();
    }
  }
}
