package com.ixtetro.ttqian.view.widget;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.MenuItem;

import java.util.List;

public class PersonalMenuAdapter extends BaseAdapter {
    private List<MenuItem> menuItems;

    OnItemActionListener listener;

    @Override
    public int getCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public Object getItem(int i) {
        return menuItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PersonalMenuAdapter$ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427523, viewGroup, false);
            holder = new PersonalMenuAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PersonalMenuAdapter$ViewHolder) view.getTag();
        }

        MenuItem menuItem = menuItems.get(i);
        holder.imgviewIcon.setImageResource((menuItem.getDrawableID()));
        // Both branches set visibility because a recycled row may still show the previous item's
        // tag.
        if (menuItem.isContainTag()) {
            holder.imgviewTag.setVisibility(View.VISIBLE);
        } else {
            holder.imgviewTag.setVisibility(View.GONE);
        }
        holder.txtviewName.setText(menuItem.getMenuName());
        // Disabled items stay visible but in translucent gray. Clicks on them still go through, to
        // onItemMore.
        holder.txtviewName.setTextColor(menuItem.isEnable() ? ContextCompat.getColor(TtApplication.getAppContext(), R.color.black_deep) : ContextCompat.getColor(TtApplication.getAppContext(), R.color.gray_opacity_40));

        // A new listener on each bind keeps the click tied to the item this recycled row now
        // shows.
        holder.itemContent.setOnClickListener(new PersonalMenuAdapter$1(this, menuItem));

        return view;
    }
}
