/*
 * Binds the sorted breed list to the ListView, showing each breed's name and, above the first
 * breed of each initial, a header letter. The letter is the first character of
 * PinyinUtil.getPinyin of the breed name. A header is shown only when that letter differs from the
 * previous row's, so the list must already be sorted by that pinyin for each letter to appear
 * once.
 */
package com.mivalio.mhcw.PetType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivalio.mhcw.R;
import com.mivalio.mhcw.utils.PinyinUtil;

import java.util.List;

public class PetTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PetTypeModel> list;


    public PetTypeAdapter(Context context, List<PetTypeModel> list) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.pet_type_item, null);
            holder.tv_word = convertView.findViewById(R.id.tv_pet_word);
            holder.tv_name = convertView.findViewById(R.id.tv_pet_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();


        }

        String word = PinyinUtil.getPinyin(list.get(position).getBreeds()).substring(0, 1);
        holder.tv_word.setText(word);
        holder.tv_name.setText(list.get(position).getBreeds());
        // Visibility is set in every branch so a recycled row never keeps a stale header. Example:
        // with rows whose pinyin starts b, b, c, row 0 shows its b header, row 1 hides it as it
        // matches row 0, and row 2 shows c.
        if (position == 0) {
            holder.tv_word.setVisibility(View.VISIBLE);
        } else {
            if (word.equals(PinyinUtil.getPinyin(list.get(position - 1).getBreeds()).substring(0, 1))) {
                holder.tv_word.setVisibility(View.GONE);
            } else {
                holder.tv_word.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }


    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_word;
    }


}
