/*
 * Wraps a vertical RecyclerView inflated from view_full_label. Its FullLabelAdapter holds the same
 * fullLabelBeanList instance that this view exposes. fillData refills that list in place and
 * notifies the adapter, so the shared reference stays valid.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.adapter.FullLabelAdapter;
import com.garvenex.bean.FullLabelBean;

import java.util.ArrayList;
import java.util.List;

public class FullLabelView extends LinearLayout{

    RecyclerView recyclerView;

    public List<FullLabelBean> fullLabelBeanList = new ArrayList<>();

    public FullLabelAdapter adapter;

    public FullLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_full_label,this);
        recyclerView = findViewById(R.id.recycleView_label);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FullLabelAdapter(fullLabelBeanList);
        adapter.context = context;
        recyclerView.setAdapter(adapter);
    }

    public void fillData(List<FullLabelBean> list){
        // A null or empty list is ignored, and the previous labels stay on screen.
        if(list != null && list.size() > 0){
            fullLabelBeanList.clear();
            fullLabelBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
