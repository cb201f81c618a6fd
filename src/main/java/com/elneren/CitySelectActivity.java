/*
 * City selection: lists the provinces, then the cities of the province picked; the city picked
 * becomes the city in use, and BusRoute is started anew for it.
 */
package com.elneren;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends ListActivity {

	private BusDbAdapter busDbAdapter;
	/**
	 * Empty while the provinces are listed; the province picked while its cities are listed.
	 */
	private String provincename = "";
	private List<String> itemList = new ArrayList<String>();

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.setTitle("选择省份");
		this.busDbAdapter = new BusDbAdapter(this);
		this.showItems(this.busDbAdapter.open().queryProvince());
	}

	private void showItems(List<String> items) {
		this.itemList = items;
		this.setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, this.itemList));
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		String name = this.itemList.get(position);
		if (this.provincename.equals("")) {
			this.provincename = name;
			this.setTitle("选择城市");
			this.showItems(this.busDbAdapter.open().queryCity(name));
		} else {
			this.busDbAdapter.updateuseCityList(
					this.busDbAdapter.queryCityByName(name), name);
			// The BusRoute of the old city is closed, and a new one shows the city picked.
			Intent intent = new Intent(this, BusRoute.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			this.finish();
		}
	}

	protected void onDestroy() {
		this.busDbAdapter.close();
		super.onDestroy();
	}
}
