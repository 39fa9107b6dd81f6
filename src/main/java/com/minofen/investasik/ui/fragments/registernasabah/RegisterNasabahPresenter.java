/*
 * Turns the two registration form beans into API request bodies, submits them, and reports results
 * through the terms-and-conditions fragment it is built with. A caller first converts a bean with
 * toNewCustomerRequest or toOnlineAccessRequest, then passes the result to the matching submit
 * method. Each submit method shows a loading snackbar and runs the call on an RxJava IO thread. It
 * handles the reply on the Android main thread, where it hides the loading snackbar, toasts the
 * server info and branches on fragment.successCode.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.widget.Toast;

import com.minofen.investasik.data.api.beans.RegisterNewCustomer;
import com.minofen.investasik.data.api.beans.RegisterOnlineAccess;
import com.minofen.investasik.data.api.requests.RegisterNewCustomerRequest;
import com.minofen.investasik.data.api.requests.RegisterOnlineAccessRequest;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.NewRegistrationResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.PasswordHasher;

import rx.Observer;

public class RegisterNasabahPresenter {

	/**
	 * Receives all UI feedback: the callbacks read its connectionError and successCode fields and
	 * call its toast, dialog and navigation methods.
	 */
	private RegisterNasabahSyaratKetenFragment fragment;

	public RegisterNasabahPresenter(RegisterNasabahSyaratKetenFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Expects a non-null value, because a null bean field would throw here instead of being
	 * treated as empty.
	 */
	private String trimString(String str) {
		return str.toString().trim();
	}

	/**
	 * Relies on the parts being trimmed by toNewCustomerRequest, so a middle name of only spaces
	 * arrives as "" and is skipped; for example first "Ani", middle "", last "Sari" gives "Ani
	 * Sari".
	 */
	private String composeFullName(RegisterNewCustomerRequest requestBody) {
		String fullName = "";

		//join the non-empty name parts with spaces
		if (requestBody.getMiddleName().equals("") && requestBody.getLastName().equals(""))
			fullName = requestBody.getFirstName();
		else if (!requestBody.getMiddleName().equals("") && requestBody.getLastName().equals(""))
			fullName =  requestBody.getFirstName()+" "+
				requestBody.getMiddleName();
		else if (requestBody.getMiddleName().equals("") && !requestBody.getLastName().equals(""))
			fullName = requestBody.getFirstName()+" "+
				requestBody.getLastName();
		else if (!requestBody.getMiddleName().equals("") && !requestBody.getLastName().equals(""))
			fullName = requestBody.getFirstName()+" "+
				requestBody.getMiddleName()+" "+
				requestBody.getLastName();

		return fullName.replace("  ","");
	}

	public RegisterNewCustomerRequest toNewCustomerRequest(RegisterNewCustomer newCustomer) {
		RegisterNewCustomerRequest requestBody = new RegisterNewCustomerRequest();
		// Trimming and lower-casing make the same address typed with different case or stray
		// spaces yield one value.
		requestBody.setEmail(trimString(newCustomer.getEmail()).toLowerCase());
		requestBody.setFirstName(trimString(newCustomer.getFirstName()));
		requestBody.setMiddleName(trimString(newCustomer.getMiddleName()));
		requestBody.setLastName(trimString(newCustomer.getLastName()));
		requestBody.setMobileNumber(trimString(newCustomer.getMobileNumber()));
		requestBody.setBirthDate(trimString(newCustomer.getBirthDate()));
		// The password is trimmed before hashing, so outer spaces never reach the hash, and from
		// here on the request holds only the hashed form.
		requestBody.setPassword(PasswordHasher.hash(trimString(newCustomer.getPassword())));

		return requestBody;
	}

	public RegisterOnlineAccessRequest toOnlineAccessRequest(RegisterOnlineAccess access){
		RegisterOnlineAccessRequest requestBody = new RegisterOnlineAccessRequest();
		requestBody.setEmail(trimString(access.getEmail().toString()).toLowerCase());
		requestBody.setIfua(trimString(access.getIfua().toString()));

		return requestBody;
	}

	void submitNewCustomer(final RegisterNewCustomerRequest requestBody,final String email){
		// open a loading popup
		fragment.showSnackbar(fragment.loading);

		// subscribeOn moves the network call to the IO scheduler and observeOn brings results back
		// to the main thread, so the Toast and view calls in the callbacks run on the UI thread.
		fragment.getApiComponent().registerNewCustomer(requestBody)
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribeOn(rx.schedulers.Schedulers.io())
			.subscribe(new Observer<NewRegistrationResponse>() {
				@Override
				public void onCompleted() { }

				@Override
				public void onError(Throwable e) {
					// The fragment may be detached when the reply arrives, and without a context
					// the Toast cannot be built, so the callback returns without touching the UI.
					if (fragment.getContext() == null) return;
					fragment.hideLoading();
					timber.log.Timber.e(e.getLocalizedMessage());
					Toast.makeText(fragment.getContext(), fragment.connectionError, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onNext(NewRegistrationResponse item) {
					if (fragment.getContext() == null) return;
					fragment.hideLoading();
					// The server info is toasted on every reply, and a failure code shows it again
					// in a dialog.
					Toast.makeText(fragment.getContext(), item.getInfo(), Toast.LENGTH_SHORT).show();

					if(item.getCode().intValue() == fragment.successCode){

						// On success the joined name is kept on the fragment and saved under
						// FIRST_NAME. Activation then opens with the username from the response,
						// the hashed password from the request and the email argument.
						fragment.emptyText = composeFullName(requestBody);
						PrefHelper.putString(PrefKey.FIRST_NAME,fragment.emptyText);
						fragment.openActivation(item.getData().getUsername(),requestBody.getPassword(),email);

					}else{
						fragment.showMessageDialog(item.getInfo());
					}
				}
			});
	}

	void submitOnlineAccess(final RegisterOnlineAccessRequest requestBody){
		// open a loading popup
		fragment.showSnackbar(fragment.loading);

		// Uses the same thread arrangement as submitNewCustomer, but a success code here opens the
		// terms popup instead of activation.
		fragment.getApiComponent().registerOnlineAccess(requestBody)
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribeOn(rx.schedulers.Schedulers.io())
			.subscribe(new Observer<GenericResponse>() {
				@Override
				public void onCompleted() { }

				@Override
				public void onError(Throwable e) {
					fragment.hideLoading();
					timber.log.Timber.e(e.getLocalizedMessage());
					Toast.makeText(fragment.getContext(), fragment.connectionError, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onNext(GenericResponse item) {
					fragment.hideLoading();
					Toast.makeText(fragment.getContext(), item.getInfo(), Toast.LENGTH_SHORT).show();

					if(item.getCode().intValue() == fragment.successCode){

						fragment.showTermsPopup();

					}else{
						fragment.showMessageDialog(item.getInfo());
					}
				}
			});
	}

}
