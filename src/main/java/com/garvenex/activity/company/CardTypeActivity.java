/*
 * Shows a list of card types in a recycler view on a white background. setView inflates the layout
 * and binds the recycler field, then builds an adapter from DataMake's card type list and attaches
 * it.
 */
package com.garvenex.activity.company;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.CardTypeAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CardTypeBean;
import com.garvenex.db.DataMake;
import com.garvenex.view.PackRecyclerView;

import java.util.List;

public class CardTypeActivity extends BaseActivity {
	
	@BindView(R.id.wrapRecyclerView1)
	PackRecyclerView  wrapRecyclerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void setView() {
		setContentView(R.layout.activity_card_type);
		// Binding must come after setContentView, since the view lookups search the window's
		// inflated views and would find nothing before it.
		ButterKnife.bind(this);
		
		List<CardTypeBean> cardTypes = DataMake.cardTypeList();
		
		
		CardTypeAdapter cardTypeAdapter = new CardTypeAdapter(cardTypes);
		// The adapter receives this activity as well as the list.
		cardTypeAdapter.setActivity(this);
		
		wrapRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
		wrapRecyclerView.setAdapter(cardTypeAdapter);
		
	}
}
