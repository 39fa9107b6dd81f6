/*
 * Holds the lifecycle plumbing that the app's fragments share. onCreateView inflates the subclass
 * layout and binds resources, and onActivityCreated takes the event bus from the host
 * BaseActivity. onStart opens a Realm and a bus subscription, and onStop closes both. Bus events
 * that are RxBusObject instances are passed to onRxBusEvent. cacheSecurityQuestions fills a Realm
 * cache from the API and keeps its callbacks so that a request cancelled by onStop is retried on
 * the next onStart.
 */
package com.minofen.investasik.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.responses.SecurityQuestionResponse;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.util.eventBus.RxBus;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import io.realm.Realm;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses supply only getLayoutId. They may override onRxBusEvent and onValidationSucceeded,
 * while failed validations are already reported here on the offending views.
 */
public abstract class BaseFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Set in onActivityCreated, so it is null before then, and onStart depends on it being set.
     */
    protected RxBus rxBus;
    protected Validator validator;
    /**
     * Valid only between onStart and onStop, because a new instance is opened and closed in each
     * cycle.
     */
    protected Realm realm;
    /**
     * Layout resource that onCreateView inflates and then binds.
     */
    protected abstract int getLayoutId();

    @BindColor(R.color.colorPrimary)
    public int cAppsPrimary;

    @BindColor(R.color.colorPrimaryDark)
    public int cAppsPrimaryDark;

    @BindColor(R.color.blue_700)
    public int cPrimary;

    @BindColor(R.color.green_500)
    public int cSuccess;

    @BindColor(R.color.light_blue_500)
    public int cInfo;

    @BindColor(R.color.orange_500)
    public int cWarning;

    @BindColor(R.color.red_500)
    public int cDanger;

    /**
     * Filled from integer resources by the generated ViewBinder when ButterKnife.bind runs in
     * onCreateView.
     */
    @BindInt(R.integer.success_code)
    public int successCode;

    @BindInt(R.integer.success_activication_code)
    public int activicationSuccessCode;

    @BindInt(R.integer.failure_code)
    public int failureCode;

    @BindString(R.string.loading)
    public String loading;

    @BindString(R.string.connection_error)
    public String connectionError;

    @BindString(R.string.connection_error_swipe)
    public String connectionErrorSwipe;

    @BindString(R.string.no_data)
    public String noData;

    /**
     * Recreated in each onStart because the previous one is unsubscribed in onStop, and an RxJava
     * 1 CompositeSubscription unsubscribes anything added to it after that.
     */
    private CompositeSubscription subscriptions;

    /**
     * Non-null only while a security-question request is in flight. If onStop cancels the request,
     * neither callback runs and these stay set, which lets onStart detect the unfinished request
     * and retry it.
     */
    private Runnable pendingLoaded;
    private Runnable pendingFailed;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be a BaseActivity, otherwise a ClassCastException
        // is thrown.
        rxBus = ((BaseActivity)getActivity()).getRxBus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        // restore saved instance state into this fragment
        icepick.Icepick.restoreInstanceState(this, savedInstanceState);
        // The validator reports back to this fragment, so validate() results arrive in
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opened per start and paired with realm.close() in onStop.
        realm = Realm.getDefaultInstance();
        subscriptions = new CompositeSubscription();
        subscriptions.add(rxBus.observe().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Objects of any other type posted on the bus are ignored.
                if(o instanceof RxBusObject){
                    RxBusObject obj = (RxBusObject) o;
                    onRxBusEvent(obj.getKey(), obj.getObject());
                }
            }
        }));
        // Re-issues a request that the previous onStop cancelled, passing the same two callbacks.
        if (pendingLoaded != null) {
            cacheSecurityQuestions(pendingLoaded, pendingFailed);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        realm.close();
        // Also cancels any pending security-question request, because that request was added to
        // this composite.
        subscriptions.unsubscribe();
    }

    public void hideLoading() {
        ((BaseActivity)getActivity()).hideProgress();
    }

    public ApiClient.ApiService getApiComponent() {
        return ((BaseActivity)getActivity()).getDataManager().getApiService();
    }


    public RxBus getRxBus() {
        return rxBus;
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * The security questions are read from Realm: an empty cache is filled from the service first,
     * then loaded runs; failed runs when the service can't be reached.
     */
    protected void cacheSecurityQuestions(final Runnable loaded, final Runnable failed) {
        // Clears any earlier pending pair first, so a stale callback cannot be retried later.
        pendingLoaded = null;
        pendingFailed = null;
        // Any non-zero count counts as cached, and loaded then runs synchronously with no network
        // call.
        if (RealmHelper.getSecurityQuestionSize(getRealm()) > 0) {
            loaded.run();
            return;
        }
        // Stored before subscribing so that a cancellation by onStop leaves a record that onStart
        // can retry.
        pendingLoaded = loaded;
        pendingFailed = failed;
        // The request runs on the io scheduler and the callbacks run on the main thread. Adding it
        // to subscriptions ties it to the start/stop cycle.
        subscriptions.add(getApiComponent().getSecurityQuestions()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Action1<SecurityQuestionResponse>() {
                    @Override
                    public void call(SecurityQuestionResponse response) {
                        // Cleared before the callback runs, so a later onStart does not fetch
                        // again.
                        pendingLoaded = null;
                        pendingFailed = null;
                        // The response data is written to Realm before loaded runs, so loaded can
                        // read the questions from the cache.
                        RealmHelper.createSecurityQuestions(getRealm(), response.getData());
                        loaded.run();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On failure nothing is cached, and failed runs exactly once for this
                        // request.
                        pendingLoaded = null;
                        pendingFailed = null;
                        failed.run();
                    }
                }));
    }

    public Validator getValidator() {
        return validator;
    }

    /**
     * Default does nothing, and subclasses override it to react to keyed bus events.
     */
    public void onRxBusEvent(RxBusObject.RxBusKey key, Object object){

    }

    /**
     * Builds a non-cancelable dialog titled with the upper-cased information string, so only the
     * OK button closes it.
     */
    public void showInfoDialog(String text) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(R.string.infortmation).toUpperCase());
        builder.titleColor(Color.BLACK);
        builder.content(text);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.cancelable(false);
        builder.show();
    }

    /**
     * Passes the text to the host activity's showProgress.
     */
    public void showSnackbar(String text){
        ((BaseActivity)getActivity()).showProgress(text);
    }

    /**
     * Pressing OK finishes the host activity only when finish is true. Otherwise OK just closes
     * the dialog.
     */
    public void showSuccessDialogAndFinish(String text, final Boolean finish){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(R.string.success).toUpperCase());
        builder.titleColor(Color.BLACK);
        builder.content(text);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                if(finish)
                    getActivity().finish();
            }
        });
        builder.cancelable(false);
        builder.show();
    }

    /**
     * The given callback runs when OK is pressed, and the dialog cannot be cancelled any other
     * way.
     */
    public void showSuccessDialog(String text, MaterialDialog.SingleButtonCallback onDismissListener){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(R.string.success).toUpperCase());
        builder.titleColor(Color.BLACK);
        builder.content(text);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.cancelable(false);
        builder.onPositive(onDismissListener);
        builder.show();
    }

    /**
     * Same dialog as showSuccessDialog but without an OK callback.
     */
    public void showSuccessMessage(String text){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(R.string.success).toUpperCase());
        builder.titleColor(Color.BLACK);
        builder.content(text);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.cancelable(false);
        builder.show();
    }

    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // An EditText error is shown inline and focused, so with several failing fields focus ends
        // on the last one in the list. Other views get a long toast instead.
        for(ValidationError error : errors){
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if(view instanceof EditText){
                EditText temp = (EditText) view;
                temp.setError(message);
                temp.requestFocus();
            }
            else
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }

    }
}
