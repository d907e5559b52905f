/*
 * Shows tags as selectable chips in a RecyclerView. selectedMap keys each position to a selected
 * flag. setTags resets every flag to false, selectAll sets them all true, and a TagClickListener
 * sets one true on tap. Binding draws chips from isAnySelected, which is true only when every flag
 * is true, so after a rebind chips look selected only once all tags are selected.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.ttqian.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectableTagAdapter extends RecyclerView.Adapter {

    private List<String> tags;
    Context context;
    private boolean selectedFlag = false;

    /**
     * Keys are adapter positions, not tag values, so the map only makes sense alongside the
     * current tags list.
     */
    Map<Integer, Boolean> selectedMap;

    public SelectableTagAdapter(Context context) {
        tags = new ArrayList<>();
        selectedMap = new HashMap<>();
        this.context = context;
    }

    // true only when the map is non-empty and every tag in it is selected
    public Boolean isAnySelected(){
        boolean isAnySelected = false;
        for(Integer key: selectedMap.keySet()){
            if(!selectedMap.get(key)){
                return false;
            }
            isAnySelected = true;
        }
        return isAnySelected;
    }

    /**
     * Marks positions 0 to size-1 and rebinds all rows. Because every flag is then true, each chip
     * draws as selected.
     */
    public void selectAll(){
        for(int i = 0; i < tags.size(); i++){
            selectedMap.put(i, true);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTag((SelectableTagViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {

        return tags == null ? 0 : tags.size();
    }

    /**
     * Each bind first resets the chip to the unselected look, because holders are recycled and may
     * still show a previous tag's state.
     */
    public void bindTag(SelectableTagViewHolder holder, int position) {
        holder.tagText.setText(tags.get(position));

        holder.tagText.setTextColor(context.getResources().getColor(R.color.color_title_grey));
        holder.tagBackground.setBackground(context.getResources().getDrawable(R.drawable.unselected_oval));
        holder.checkIcon.setVisibility(View.GONE);

        // A new listener is attached on every bind so that the click updates the position now held
        // by this holder.
        holder.tagText.setOnClickListener(new TagClickListener(this, holder, position));

        if(isAnySelected()){
            holder.tagText.setTextColor(context.getResources().getColor(R.color._FEFFFA));
            holder.tagBackground.setBackground(context.getResources().getDrawable(R.drawable.selected_oval));
            holder.checkIcon.setVisibility(View.VISIBLE);
        }
    }

    public SelectableTagViewHolder inflateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_selectable_tag, parent, false);
        SelectableTagViewHolder selectableTagViewHolder = new SelectableTagViewHolder(view);

        return selectableTagViewHolder;
    }

    /**
     * The map is rebuilt with one false entry per new tag at the same positions. An empty list
     * leaves the map empty, and isAnySelected then returns false.
     */
    public void setTags(List<String> tags) {
        this.tags.clear();
        this.selectedMap.clear();
        notifyDataSetChanged();

        this.tags.addAll(tags);

        for(int i = 0; i < tags.size(); i++){
            selectedMap.put(i, false);
        }

        notifyDataSetChanged();
    }
}
