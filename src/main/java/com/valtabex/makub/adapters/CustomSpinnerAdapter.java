/*
 * A BaseAdapter for a company dropdown. Each row shows the company name, a logo loaded with
 * Picasso, and a selection mark that is visible only on the row whose index equals pos. Views are
 * looked up once per inflated row and kept in its tag for reuse. setSelectPosition changes the
 * marked row without redrawing, while setData swaps the list and redraws.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.services.response.model.Company_data;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter {
    final Handler handler = new Handler();
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Company_data> company_datas;
    /**
     * This is the index of the marked company. A value that matches no row leaves every mark
     * hidden.
     */
    private int pos;

    public class ViewHolder {
        TextView company_name;
        ImageView company_logo;
        ImageView isSelect;
    }

    public CustomSpinnerAdapter(Context context, ArrayList<Company_data> company_datas, int pos) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // The list is kept by reference, so outside changes to it show up at the next getView.
        this.company_datas = company_datas;
        this.pos = pos;
    }

    @Override
    public int getCount() {
        return company_datas.size();
    }

    @Override
    public Object getItem(int i) {
        return company_datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.spinner_drop_select_company, viewGroup, false);
            holder.company_name = (TextView) convertView.findViewById(R.id.text);
            holder.company_logo = (ImageView) convertView.findViewById(R.id.logo);
            holder.isSelect = (ImageView) convertView.findViewById(R.id.select);
            convertView.setTag(holder);
        } else {
            // A recycled view carries its holder in its tag, which is set when the view is inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // A NullPointerException or IllegalArgumentException thrown in this block is printed and
        // dropped. The row is still returned with whatever was set before the exception.
        try {
            if (pos == position)
                holder.isSelect.setVisibility(View.VISIBLE);
            else
                holder.isSelect.setVisibility(View.GONE);
            holder.company_name.setText(company_datas.get(position).getCompany_name());

            if (company_datas != null) {
                Picasso.with(mContext).load(company_datas.get(position).getCompany_logo()).into(holder.company_logo);
                convertView.setTag(holder);
            } else {
                Picasso.with(mContext).load(R.drawable.img_company).into(holder.company_logo);
                convertView.setTag(holder);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * No notifyDataSetChanged is called here, so the mark moves only when rows are next drawn.
     */
    public void setSelectPosition(int position) {
        this.pos = position;
    }

    public void setData(ArrayList<Company_data> company_datas) {
        this.company_datas = company_datas;
        notifyDataSetChanged();
    }


}
