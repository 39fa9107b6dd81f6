/*
 * Fetches banks and bank branches for AccountDataFragment and writes the results straight into its
 * banks and branches fields. Each call runs the network request on the io scheduler and delivers
 * the result on the Android main thread. The fragment fields and its reload and onPreCreate
 * callbacks therefore run on the UI thread. An error or completion leaves the fragment unchanged.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.Branch;
import com.minofen.investasik.data.api.requests.BankListRequest;
import com.minofen.investasik.data.api.responses.BankListResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.ArrayList;
import java.util.List;

public class BankListPresenter {

    /**
     * The fragment whose fields each response overwrites.
     */
    AccountDataFragment fragment;

    public BankListPresenter(AccountDataFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks for banks with the token from preferences; the answer replaces fragment.banks whatever
     * its length, and reload then redraws.
     */
    public void loadBanks() {
        fragment.getApiComponent().getBanks("999", "0",PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<Bank>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Bank> banks) {
                        fragment.banks = banks;
                        fragment.reload();
                    }
                });

    }

    /**
     * Gives the same outcome as loadBanks but through a request object carrying only the token;
     * the list is taken from the response's data.
     */
    public void loadBankList() {
        fragment.getApiComponent().bankList(buildBankListRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<BankListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BankListResponse bankListResponse) {
                        fragment.banks = bankListResponse.getData();
                        fragment.reload();
                    }
                });

    }

    /**
     * Loads the branches of one bank, chosen by bankId, with the stored token.
     */
    public void loadBranches(String bankId) {
        fragment.getApiComponent().getBranches(bankId, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<Branch>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Branch> branches) {
                        // A null answer becomes an empty list, so the result always holds at least
                        // the extra entry.
                        List<Branch> branchList = branches == null? new ArrayList<Branch>(): branches;
                        // "other" entry at the top of the branch list
                        Branch branch = new Branch();
                        branch.setId(-1);
                        branch.setBranchName("Lainnya");
                        // Inserted at index 0 of the returned list. Example: two branches from the
                        // server give three entries, with "Lainnya" (id -1) first.
                        branchList.add(0, branch);

                        fragment.branches = branchList;
                        // The field is set before onPreCreate is called, so that call sees the new
                        // list.
                        fragment.onPreCreate();
                    }
                });
    }

    /**
     * Only the token from preferences is set.
     */
    public BankListRequest buildBankListRequest() {
        BankListRequest bankListRequest = new BankListRequest();
        bankListRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return bankListRequest;
    }
}
