/*
 * Shows a screen built from its layout alone, and offers a static entry point that swaps it into
 * the activity's container with custom animations. The swap is skipped when a fragment with the
 * same tag is already added.
 */
package com.minofen.investasik.ui.fragments.about;

import androidx.fragment.app.FragmentTransaction;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

public class AboutFragment extends BaseFragment
{
    /**
     * The class simple name serves as the fragment tag, which lets isFragmentAdded find an
     * instance already shown.
     */
    public static final String TAG = AboutFragment.class.getSimpleName();

    @Override
    protected int getLayoutId()
    {
        return R.layout.f_about;
    }

    public static void showFragment( BaseActivity activity )
    {
        if( !activity.isFragmentAdded( TAG ) )
        {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations( R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit );
            transaction.replace(R.id.container, new AboutFragment(), TAG );
            transaction.commit();
        }
    }
}
