/*
 * Presents MenuItem entries as AdapterView rows with an icon, an optional tag, and a name whose
 * colour marks the item as enabled or disabled. getView recycles rows through a tagged ViewHolder
 * and gives each row's content view a new click listener for the item at that position. Clicks are
 * logged to statistics and then routed to the shared OnItemActionListener, if one is set.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.MenuItem;
import com.ixtetro.ttqian.utils.StatisticsUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PersonalMenuAdapter extends BaseAdapter {
    private List<MenuItem> menuItems;

    /**
     * Read at click time by MenuItemClickListener, so a listener set after rows are bound still
     * receives their clicks.
     */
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427523, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MenuItem menuItem = menuItems.get(i);
        holder.imgviewIcon.setImageResource((menuItem.getDrawableID()));
        if (menuItem.isContainTag()) {
            holder.imgviewTag.setVisibility(View.VISIBLE);
        } else {
            holder.imgviewTag.setVisibility(View.GONE);
        }
        holder.txtviewName.setText(menuItem.getMenuName());
        // Enabled items use black_deep and disabled ones gray_opacity_40, both resolved through
        // the application context.
        holder.txtviewName.setTextColor(menuItem.isEnable() ? ContextCompat.getColor(TtApplication.getAppContext(), R.color.black_deep) : ContextCompat.getColor(TtApplication.getAppContext(), R.color.gray_opacity_40));

        // A fresh listener per bind captures this position's item, so a recycled row never reports
        // the item it showed before.
        holder.itemContent.setOnClickListener(new MenuItemClickListener(this, menuItem));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.imgview_tag)
            TextView        imgviewTag;
        @BindView(R.id.imgview_icon)
            ImageView       imgviewIcon;
        @BindView(R.id.txtview_name)
            TextView        txtviewName;
        @BindView(R.id.item_content)
            RelativeLayout  itemContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class MenuItemClickListener implements View.OnClickListener {
        final PersonalMenuAdapter adapter;
        final MenuItem menuItem;

        MenuItemClickListener(PersonalMenuAdapter adapter, MenuItem menuItem) {
            this.adapter  = adapter;
            this.menuItem = menuItem;
        }

        @Override
        public void onClick(View view) {

            // Logged for every click, before the enabled check and whether or not a listener is
            // set.
            StatisticsUtils.onEventWithParam("个人中心Android", "更多服务区", "点击", menuItem.getMenuName());

            // Enabled items go to onItemClick and disabled ones to onItemMore; with no listener
            // the click is only logged.
            if (menuItem.isEnable()) {
                if (adapter.listener != null) adapter.listener.onItemClick(menuItem);
            } else {
                if (adapter.listener != null) adapter.listener.onItemMore(menuItem);
            }
        }
    }
}
