/*
 * Binds a plain list of breed-name strings to the ListView while the search box holds text. Each
 * row uses the same item layout as PetTypeAdapter but keeps the letter header hidden, since
 * filtered results are shown without sections. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.mivalio.mhcw.PetType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivalio.mhcw.R;

import java.util.List;

public class PetSearchAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> list;


    public PetSearchAdapter(Context context, List<String> list) {
        this.inflater = LayoutInflater.from(context);
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row is available for reuse, so one is inflated and its two
        // text views are looked up once and cached in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.pet_type_item, null);
            holder.tv_name = convertView.findViewById(R.id.tv_pet_name);
            holder.tv_word = convertView.findViewById(R.id.tv_pet_word);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();


        }

        holder.tv_name.setText(list.get(position));
           // Hidden on every bind so each result row shows only the breed name.
           holder.tv_word.setVisibility(View.GONE);
        return convertView;
    }


    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_word;
    }


}
