/*
 * Shows a failed-payment summary with a code and an info message and lets the user leave checkout.
 * showSummary passes both strings as arguments, onCreate copies them into fields before any view
 * exists, and onViewCreated writes them into the bound text views.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

public class FaspayOneFailSummaryFragment extends BaseFragment {

	public static final String TAG = FaspayOneFailSummaryFragment.class.getSimpleName();

	public static void showSummary(BaseActivity activity, String code,String info) {
		// The container is replaced only when no fragment is registered under TAG, so repeated
		// calls while one is shown are ignored.
		if (!activity.hasFragment(TAG)) {
			FragmentTransaction tx = activity.getSupportFragmentManager()
					.beginTransaction();
			tx.setCustomAnimations(android.R.anim.slide_in_left,
					R.anim.slide_out_left, android.R.anim.slide_in_left,
					R.anim.slide_out_left);
			Fragment fragment = new FaspayOneFailSummaryFragment();
			Bundle b = new Bundle();
			b.putString("code",code);
			b.putString("info",info);
			fragment.setArguments(b);
			tx.replace(R.id.container, fragment, TAG);
			tx.commit();
		}
	}

	@Bind(R.id.tvCode)
	TextView tvCode;
	@Bind(R.id.tvInfo)
	TextView tvInfo;

	String code;
	String info;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		code = getArguments().getString("code");
		info = getArguments().getString("info");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The code gets a fixed prefix, e.g. code "05" shows as "Kode : 05", and a null code
		// becomes "Kode : null" through string concatenation.
		tvCode.setText("Kode : "+code);
		tvInfo.setText(info);
	}

	@OnClick(R.id.btnUbah)
	void doUbah() {
		// Finishes the host activity instead of popping back, so the whole checkout screen closes.
		getActivity().finish();
	}

	@Override
	protected int getLayoutId() {

		return R.layout.f_summary_one_fail;
	}
}
