/*
 * Shows one onboarding page: a title, a description and a bundled image whose view resizes to the
 * image's aspect ratio once it loads. newInstance puts the values straight into fields. A
 * recreated fragment is built without them, so onSaveInstanceState writes them to the bundle and
 * onCreate reads them back. onCreateView fills the text views, hiding any whose text is empty, and
 * starts an image load through Fresco.
 */
package com.minofen.investasik.ui.fragments.onboarding;

import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.minofen.investasik.R;
import com.minofen.investasik.util.StringUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class OnboardingFragment extends Fragment {
    private String title;
    private int image;
    private int color;
    private String description;

    /**
     * The values live only in fields, not in arguments, so they survive recreation solely through
     * the saved-state round trip.
     */
    public static OnboardingFragment newInstance(String title, String description, int image, int color) {
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.title = title;
        fragment.image = image;
        fragment.color = color;
        fragment.description = description;
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialized before onCreateView gives the drawee view a controller
        // built with Fresco's builder.
        Fresco.initialize(getActivity());
        // Restores only when the title key is present, meaning onSaveInstanceState ran earlier.
        // Otherwise the fields set by newInstance stay as they are.
        if(savedInstanceState != null && savedInstanceState.containsKey("GuideFragment:Title")){
            title = savedInstanceState.getString("GuideFragment:Title");
            description = savedInstanceState.getString("GuideFragment:Description");
            image = savedInstanceState.getInt("GuideFragment:Image");
            color = savedInstanceState.getInt("GuideFragment:Color");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With no parent container there is nothing to attach to, so no view is created.
        if (container == null)
        {
            return null;
        }

        View view = inflater.inflate(R.layout.f_onboarding, container, false);
        LinearLayout rl = (LinearLayout) view.findViewById(R.id.container);
        final SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_onboarding);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDescription = (TextView) view.findViewById(R.id.tv_description);
        // Both texts use a font loaded from the app's assets, with the title in bold.
        tvTitle.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueLts.otf"), Typeface.BOLD);
        tvDescription.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueLts.otf"));

        // Text that StringUtil rejects as empty hides its view rather than leaving a blank gap.
        if(StringUtil.isNotEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        if(StringUtil.isNotEmpty(description)){
            tvDescription.setText(description);
            tvDescription.setVisibility(View.VISIBLE);
        }else{
            tvDescription.setVisibility(View.GONE);
        }
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>()
        {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim)
            {
                if (imageInfo == null)
                {
                    return;
                }
                // Width -1 and height -2 are match_parent and wrap_content. With the aspect ratio
                // set, the view fills the width and takes its height from that width. For example,
                // an 800x400 image gives a ratio of 2.0, so a view 1080 pixels wide becomes 540
                // tall.
                imageView.getLayoutParams().width = -1;
                imageView.getLayoutParams().height = - 2;
                imageView.setAspectRatio((float)imageInfo.getWidth() / imageInfo.getHeight());

            }

            // Intermediate frames get the same sizing, so the view takes its shape as soon as a
            // partial image shows.
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                if (imageInfo == null)
                {
                    return;
                }
                imageView.getLayoutParams().width = -1;

                imageView.getLayoutParams().height = -2;
                imageView.setAspectRatio((float)imageInfo.getWidth() / imageInfo.getHeight());
            }

            @Override
            public void onFailure(String id, Throwable throwable)
            {
                super.onFailure(id, throwable);
            }
        };
        // The image field holds a resource id, which is turned into a res:/ URI that Fresco loads
        // from the app's own resources.
        imageView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res:/" + image))
                .setControllerListener(controllerListener)
                .build());
        return view;
    }



    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read in onCreate. Color is saved and restored alongside
        // the other values.
        savedInstanceState.putString("GuideFragment:Title", title);
        savedInstanceState.putString("GuideFragment:Description", description);
        savedInstanceState.putInt("GuideFragment:Image", image);
        savedInstanceState.putInt("GuideFragment:Color", color);
    }
}
