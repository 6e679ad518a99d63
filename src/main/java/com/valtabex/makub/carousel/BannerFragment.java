/*
 * Shows one image of a news item as a carousel page and opens ShowImageActivity on tap.
 * newInstance puts the position, the scale and the news item into the arguments. onCreateView
 * reads them back, has Picasso load the image at that position with a placeholder, and on tap
 * passes the full image list and the start position to the viewer.
 */
package com.valtabex.makub.carousel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.helper.ShowImageActivity;
import com.valtabex.makub.services.response.model.M_News_Info;
import com.squareup.picasso.Picasso;

public class BannerFragment extends Fragment{

    /**
     * The Activity hosting this instance, taken when the view is created. It is not restored
     * with the arguments.
     */
    private Activity mContext;

    private M_News_Info mNewsInfo;
    /**
     * The values go into arguments so they survive fragment recreation. The compiler requires
     * M_News_Info to be Serializable for putSerializable.
     */
    public static Fragment newInstance(Activity context,  int pos,
                                       float scale, M_News_Info mNewsInfo)
    {
        Bundle b = new Bundle();
        b.putInt("pos",pos);
        b.putFloat("scale", scale);
        b.putSerializable("mNewsInfo", mNewsInfo);
        return Fragment.instantiate(context,BannerFragment.class.getName(),b);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a parent container no view is created.
        if (container == null) {
            return null;
        }
        LinearLayout l = (LinearLayout) inflater
                .inflate(com.valtabex.makub.R.layout.carousel_banner, container, false);
        final int pos = this.getArguments().getInt("pos");
        mNewsInfo = (M_News_Info)this.getArguments ().getSerializable ("mNewsInfo");
        ImageView img = (ImageView) l.findViewById(R.id.content);
        mContext = getActivity();

        // pos must index into the item's image list; Picasso loads it in the background and shows
        // the placeholder until then.
        Picasso.with(mContext).load(mNewsInfo.getImage_list().get(pos)).placeholder(R.drawable.img_pic_load).into(img);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                // The viewer receives the tapped position, the list size and the URL list under
                // the keys "position", "size" and "img".
                intent.putExtra("position", pos);
                intent.putExtra("size",mNewsInfo.getImage_list().size());
                intent.putStringArrayListExtra("img", mNewsInfo.getImage_list());
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        });

        MyLinearLayout root = (MyLinearLayout) l.findViewById(R.id.root);
        float scale = getArguments().getFloat("scale");

        return l;
    }

}
