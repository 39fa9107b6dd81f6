/*
 * Collects an existing customer's ifua code and email and checks them first by hand, then with the
 * Saripaar annotations. On success it opens RegisterNasabahSyaratKetenActivity in "lama" mode with
 * a RegisterOnlineAccess bean built from the two fields.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.RegisterOnlineAccess;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.RegisterNasabahSyaratKetenActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class RegisterNasabahlamaFragment extends BaseFragment {

	@Bind(R.id.etKodeIfua) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etKodeIfua;
	@Bind(R.id.etEmail) @NotEmpty(messageResId=R.string.rules_no_empty_email) @Email EditText etEmail;

	private boolean visibleLogged = false;


	public static Fragment newInstance() {
		return new RegisterNasabahlamaFragment();
	}


	private RegisterOnlineAccess buildAccess(){
		RegisterOnlineAccess access = new RegisterOnlineAccess();
		access.setEmail(etEmail.getText().toString());
		access.setIfua(etKodeIfua.getText().toString());

		return access;
	}

	public void showIncompleteDataToast(){
		Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
	}

	/**
	 * Both checks always run, so both fields can show errors together. The ifua check clears its
	 * own error when the field is filled, while the email check only sets one.
	 */
	public boolean isFormValid(){
		boolean proceed = true;

		String email = etEmail.getText().toString();
		String ifua = etKodeIfua.getText().toString();

		if(ifua.isEmpty()){
			etKodeIfua.setError("Mohon isi kolom ini");
			proceed = false;
		}else{
			etKodeIfua.setError(null);
		}

		if(email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()){
			etEmail.setError("Masukkan email Anda dengan benar");
			proceed = false;
		}

		return proceed;

	}

	@OnClick(R.id.bMulai) void bMulai() {
		// Lower-cases the email in place before validating, so the value buildAccess later reads
		// is lower-case.
		if (etEmail.length() > 0){
			String old = ""+etEmail.getText();
			etEmail.setText(old.toLowerCase());
		}

		boolean mustValidate = isFormValid();

		// validator.validate() is reached only when the manual checks pass, and its success calls
		// onValidationSucceeded.
		if(mustValidate){
			validator.validate();
		}else{
			showIncompleteDataToast();
		}

	}

	@Override
	protected int getLayoutId() { return R.layout.f_register_nasabah_lama_form; }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onValidationSucceeded() {
		super.onValidationSucceeded();

		RegisterNasabahSyaratKetenActivity.startOnlineAccess((BaseActivity) getActivity(),"lama",buildAccess());

	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean visible){
		// As in the new-customer form, super always gets true, and visibleLogged makes the print
		// happen once per instance.
		super.setUserVisibleHint(true);
		if (this.isVisible()){
			// we check that the fragment is becoming visible
			if (visible && !visibleLogged) {
				System.out.println("=================>111111111111111");
				visibleLogged = true;
			}
		}
	}
}
