/*
 * Loads the current user's referral link for a ReferralDetailFragment. loadReferralLink shows the
 * fragment's progress bar, then requests the link through the fragment's API service using the
 * stored token, on the io scheduler. The result is handled on the main thread. Code 0 puts the
 * link into the fragment's text view, and any other code shows a failure dialog whose OK button
 * opens MainActivity. A transport error goes to the fragment's connectionError.
 */
package com.minofen.investasik.ui.fragments.Referral;

import android.graphics.Color;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.responses.ReferralResponse;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;

import rx.Observer;

public class ReferralPresenter {

    /**
     * The presenter reads from and writes to this fragment's package-visible fields and views
     * directly.
     */
    private ReferralDetailFragment fragment;

    public ReferralPresenter(ReferralDetailFragment fragment) {
        this.fragment = fragment;
    }

    void loadReferralLink(){
        fragment.showProgressBar();
        fragment.getApiComponent().getCustomerReferral(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer<ReferralResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors skip onNext, so the response field is not updated.
                fragment.connectionError();
            }

            @Override
            public void onNext(final ReferralResponse response) {
                // Stored before branching, so the fragment keeps the last response whether or not
                // it succeeded.
                fragment.referralResponse = response;
                fragment.dismissProgressBar();
                // 0 is the only code treated as success here, and any other value takes the dialog
                // path.
                if(response.getCode() == 0){
                    fragment.tvReferralLink.setText(response.getData().getReferralLink());
                    fragment.showContent();
                }
                else{
                    // The content is shown before the dialog, so the screen behind it no longer
                    // displays the progress state.
                    fragment.showContent();
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                    builder.iconRes(R.mipmap.ic_launcher);
                    builder.backgroundColor(Color.WHITE);
                    builder.title(fragment.getString(R.string.failed).toUpperCase());
                    builder.titleColor(Color.BLACK);
                    builder.content(response.getInfo());
                    builder.contentColor(Color.GRAY);
                    builder.positiveText(R.string.ok);
                    builder.positiveColor(Color.GRAY);
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            // The dialog is not cancelable, so the user can leave it only through
                            // this OK path to MainActivity.
                            MainActivity.start((BaseActivity)fragment.getActivity());
                        }
                    });
                    builder.cancelable(false);
                    builder.show();
                }
            }
        });
    }
}
