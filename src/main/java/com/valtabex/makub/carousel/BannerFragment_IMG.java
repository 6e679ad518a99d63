/*
 * Shows a single image URL as a zoomable pager page. newInstance stores the URL, position and
 * scale in the arguments. onCreateView loads the URL with Picasso and attaches PhotoViewAttacher
 * so the image can be pinched and panned.
 */
package com.valtabex.makub.carousel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.valtabex.makub.R;
import com.squareup.picasso.Picasso;

public class BannerFragment_IMG extends Fragment{

    private View rootView;
    private ImageView img;
    private PhotoViewAttacher mAttacher;
    private String img_url;
    public static Fragment newInstance(Activity context,  int pos,
                                       float scale, String img_url)
    {
        Bundle b = new Bundle();
        b.putInt("pos",pos);
        b.putFloat("scale", scale);
        b.putString("img",img_url);

        return Fragment.instantiate(context,BannerFragment_IMG.class.getName(),b);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a parent container no view is created.
        if (container == null) {
            return null;
        }


            // Inflated with a null root, so the container is used only for the null check above
            // and layout parameters are not resolved against it.
            rootView = inflater.inflate(com.valtabex.makub.R.layout.carousel_banner_image, null);

            int pos = this.getArguments().getInt("pos");
            img_url = this.getArguments().getString("img");

            img = (ImageView) rootView.findViewById(R.id.content);
            Picasso.with(getActivity()).load(img_url).placeholder(R.drawable.img_pic_load).into(img);
            // Adds zoom and pan gestures to the ImageView; the field keeps the attacher as long as
            // the fragment.
            mAttacher = new PhotoViewAttacher(img);

            MyLinearLayout root = (MyLinearLayout) rootView.findViewById(R.id.root);
            float scale = getArguments().getFloat("scale");

        return rootView;
    }

}
