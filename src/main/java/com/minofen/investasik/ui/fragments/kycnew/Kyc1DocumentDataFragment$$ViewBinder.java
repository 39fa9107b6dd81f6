/*
 * Binds the views of Kyc1DocumentDataFragment to its annotated fields and wires its photo click
 * handlers. bind first lets the parent binder fill the base-class fields, then looks up each view
 * by resource id through the Finder, casts it to the field's type and assigns it. The three photo
 * views also get click listeners that forward to the fragment's methods of the same name. unbind
 * reverses this by clearing every field bound here, so the fragment stops holding views after its
 * view is destroyed.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Class ini di generate oleh ButterKnife
 */
public class Kyc1DocumentDataFragment$$ViewBinder<T extends Kyc1DocumentDataFragment>
        extends BaseFragment$$ViewBinder<T> {

    /**
     * findRequiredView fails with the quoted description if the layout lacks the id, so every id
     * bound below must exist in the fragment's layout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T vt, Object source) {
        // Runs first so the base fields are bound before any subclass field.
        super.bind(finder, vt, source);

        // Each plain field follows one pattern: find the required view, cast it to the declared
        // widget type and assign it; a mismatched widget type in the layout fails in castView with
        // the field description.
        vt.lnProgressBar = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.lnProgressBar,
                        "field 'lnProgressBar'"),
                R.id.lnProgressBar, "field 'lnProgressBar'");
        vt.pbLoading = (ProgressBar) finder.castView(
                (View) finder.findRequiredView(source, R.id.pbLoading,
                        "field 'pbLoading'"),
                R.id.pbLoading, "field 'pbLoading'");
        vt.lnConnectionError = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.lnConnectionError,
                        "field 'lnConnectionError'"),
                R.id.lnConnectionError, "field 'lnConnectionError'");
        vt.llInput = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.llInput,
                "field 'llInput'"), R.id.llInput, "field 'llInput'");
        vt.satu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.satu,
                "field 'satu'"), R.id.satu, "field 'satu'");
        vt.txtambilfotoktp = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtambilfotoktp,
                        "field 'txtambilfotoktp'"),
                R.id.txtambilfotoktp, "field 'txtambilfotoktp'");
        vt.dua = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.dua,
                "field 'dua'"), R.id.dua, "field 'dua'");
        vt.txtambilfotonpwp = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtambilfotonpwp,
                        "field 'txtambilfotonpwp'"),
                R.id.txtambilfotonpwp, "field 'txtambilfotonpwp'");
        vt.tiga = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.tiga,
                "field 'tiga'"), R.id.tiga, "field 'tiga'");
        // The view is reused for the three photo views because each one is both a field and a
        // click target; the description names both so a missing id reports both uses.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ivSelfiePhoto,
                "field 'ivSelfiePhoto' and method 'ivSelfiePhoto'");
        vt.ivSelfiePhoto = (CircleImageView) finder.castView(view,
                R.id.ivSelfiePhoto,
                "field 'ivSelfiePhoto'");
        // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a
        // double tap opens the source dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                vt.ivSelfiePhoto();

            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivIdPhoto,
                "field 'ivIdPhoto' and method 'ivIdPhoto'");
        vt.ivIdPhoto = (CircleImageView) finder.castView(view,
                R.id.ivIdPhoto,
                "field 'ivIdPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                vt.ivIdPhoto();

            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivNpwpPhoto,
                "field 'ivNpwpPhoto' and " +
                        "method 'ivNpwpPhoto'");
        vt.ivNpwpPhoto = (CircleImageView) finder.castView(view,
                R.id.ivNpwpPhoto,
                "field 'ivNpwpPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                vt.ivNpwpPhoto();

            }
        });
        vt.tvFotoSelfie = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tvFotoSelfie,
                        "field 'tvFotoSelfie'"),
                R.id.tvFotoSelfie, "field 'tvFotoSelfie'");
        vt.tvName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");



    }

    /**
     * Clears the parent's fields first, then each field assigned in bind, so none keep a reference
     * to a destroyed view hierarchy.
     */
    @Override
    public void unbind(T vt) {
        super.unbind(vt);
        vt.lnProgressBar = null;
        vt.pbLoading = null;
        vt.lnConnectionError = null;
        vt.llInput = null;
        vt.satu = null;
        vt.txtambilfotoktp = null;
        vt.dua = null;
        vt.txtambilfotonpwp = null;
        vt.tiga = null;
        vt.ivSelfiePhoto = null;
        vt.ivIdPhoto = null;
        vt.ivNpwpPhoto = null;
        vt.tvFotoSelfie = null;
        vt.tvName = null;


    }

}
