/*
 * Feeds an indexed area list whose rows are of two kinds: title rows showing an index string and
 * content rows each holding one AreaEntity. Content rows show the area name plus a check mark
 * driven by entity.isSelect. A tap forwards the entity to the registered Callback. The adapter
 * itself never changes isSelect, so whoever owns the callback decides what is selected and
 * refreshes the list.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.bean.AreaEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class AreaAdapter extends IndexableAdapter<AreaEntity> {

    private LayoutInflater mInflater;

    public AreaAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows and content rows use separate layouts and separate holder types; each bind
        // method casts to the matching holder.
        View view = mInflater.inflate(R.layout.item_index_area, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_area, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AreaEntity entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tv.setText(entity.getName());
        vh.rootView.setOnClickListener(new Listener(entity));
        // Both branches set the mark's visibility because RecyclerView reuses holders across
        // entities. INVISIBLE keeps the mark's space, so names stay aligned.
        if (entity.isSelect) {
            vh.iv.setVisibility(View.VISIBLE);
        } else {
            vh.iv.setVisibility(View.INVISIBLE);
        }
    }

    public interface Callback {

        void onSelectItem(AreaEntity bean, int id);
    }

    Callback callback;

    public void setCallback(Callback c) {
        this.callback = c;
    }

    class Listener implements View.OnClickListener {

        AreaEntity bean;

        public Listener(AreaEntity b) {
            this.bean = b;
        }

        @Override
        public void onClick(View v) {
            // Taps made before setCallback is called do nothing. The id argument is always 0 here.
            if (callback != null) {
                callback.onSelectItem(bean, 0);
            }
        }
    }

    /**
     * Looks up the name and the check mark once per holder, so binding does no view lookups.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;
        View rootView;
        ImageView iv;

        public ContentVH(View itemView) {
            super(itemView);
            rootView = itemView;
            tv = ((TextView) itemView.findViewById(R.id.tv_name));
            iv = ((ImageView) itemView.findViewById(R.id.iv_select));
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = ((TextView) itemView.findViewById(R.id.tv_index));
        }
    }

}
