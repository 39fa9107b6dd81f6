/*
 * Runs the bank-account check for the KYC financial-data screen as a chain of authenticated API
 * calls, and writes each result back into the owning Kyc7FinancialDataFragment. loadBankCode
 * fetches the bank code for an id and on success hands the first code and the account number to
 * verifyBankAccount, which shows either the verified holder name or the server's message.
 * loadBranches fills the fragment's branch list and spinner on its own. Each call shows the
 * fragment's loading state first, does its network work on the io scheduler and delivers results
 * on the Android main thread. Every error path restores content, shows a connection error and
 * clears the fragment's isBusy flag.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.util.Log;

import com.minofen.investasik.data.api.beans.Branch;
import com.minofen.investasik.data.api.requests.BankCodeRequest;
import com.minofen.investasik.data.api.requests.BankverificationResponse;
import com.minofen.investasik.data.api.responses.BankCodeResponse;
import com.minofen.investasik.data.api.responses.BankVerification;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.List;

public class BankDataLoader {

    /**
     * All UI updates and shared state (branches, isBusy, etAccountHolderName) go through this
     * fragment, and the callbacks change it directly on the main thread.
     */
    Kyc7FinancialDataFragment fragment;
    public BankDataLoader(Kyc7FinancialDataFragment fragment){
        this.fragment = fragment;
    }



    /**
     * accountNumber is not sent in this request; it is carried into the verification request once
     * the bank code arrives, so the two calls always run in that order.
     */
    public void loadBankCode(final String id,  String accountNumber) {
        BankCodeRequest rq = new BankCodeRequest();
        rq.setId(id);
        fragment.showLoading();



        fragment.getApiComponent()
                .getBankCode(rq, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<BankCodeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showContent();
                        fragment.showConnectionError();
                        fragment.isBusy = false;
                    }

                    @Override
                    public void onNext(BankCodeResponse response) {
                        fragment.showContent();
                        // Chains into the second request, which shows the loading state again
                        // until it finishes.
                        verifyBankAccount(response.getBank(), accountNumber);
                    }
                });
    }

    /**
     * populate chooses the follow-up: false builds the branch spinner from the fresh list with no
     * preselected branch, and true passes control to the fragment's populateBranches.
     */
    public void loadBranches(String id, final boolean populate) {
        fragment.showLoading();

        fragment.getApiComponent()
                .getBranches(id, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<Branch>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showContent();
                        fragment.showConnectionError();
                        fragment.isBusy = false;
                    }

                    @Override
                    public void onNext(List<Branch> branchList) {
                        fragment.showContent();
                        fragment.branches = branchList;
                        // Success sets isBusy to true, while every error path in this class sets
                        // it to false.
                        fragment.isBusy = true;
                        System.out.println("===> A1 ");
                        if(!populate) {
                            fragment.setupBranchSpinner(fragment.sBranchName, fragment.branches, "");
                        }
                        else {
                            if(populate) {
                                fragment.populateBranches();
                            }
                        }
                    }
                });
    }

    /**
     * Only the first entry of bankCodes is used, so the list must hold at least one code. A result
     * code of "0" counts as verified; any other code shows the server's info text and blanks the
     * holder-name field.
     */
    public void verifyBankAccount(List<String> bankCodes, String accountNumber) {
        BankverificationResponse rq =  new BankverificationResponse();
        rq.setAccount_num(accountNumber);
        rq.setBank_code(bankCodes.get(0));
        fragment.showLoading();

        fragment.getApiComponent()
                .verifyBankAccount(rq, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<BankVerification>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showContent();
                        fragment.showConnectionError();
                        fragment.isBusy = false;
                    }

                    @Override
                    public void onNext(BankVerification verification) {
                        fragment.showContent();
                        if(verification.getCode().equals("0")){
                            fragment.showVerifiedName(verification.getData().getData());
                            Log.d("bankcheck", ""+verification);
                        }
                        else
                        {
                            fragment.showMessageDialog(verification.getInfo());
                            fragment.etAccountHolderName.setText("");
                        }

                    }
                });

    }

}
