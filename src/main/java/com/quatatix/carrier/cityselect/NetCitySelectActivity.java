/*
 * Picks a province, then one of its cities, then one of its districts from the platform's
 * regions; the pick goes back with result code 8 and the City as extra "city".
 */
package com.quatatix.carrier.cityselect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quatatix.carrier.R;
import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.base.activity.BaseActivity;
import com.quatatix.carrier.model.AppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress lives in province and city: while province is null the list shows provinces, then
 * cities, then districts.
 */
public class NetCitySelectActivity extends BaseActivity {

    /**
     * The adapter holds this very list, so it is refilled in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String province;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        ((ViewGroup) findViewById(R.id.container)).addView(listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        // The name is read at click time, so the pick matches the list now on screen.
        listView.setOnItemClickListener((parent, view, position, id) -> pick(names.get(position)));
        load();
    }

    /**
     * The first click sets province and reloads, the second sets city and reloads, and the third
     * builds a City from both plus the clicked name.
     */
    private void pick(String name) {
        if (province == null) {
            province = name;
            load();
        } else if (city == null) {
            city = name;
            load();
        } else {
            // The result code is 8 rather than RESULT_OK, so callers must test for 8.
            setResult(8, new Intent().putExtra("city", new City(province, city, name)));
            finish();
        }
    }

    private void load() {
        // Uses the same null checks as the request below, so the title names the level about to be
        // shown.
        setTitleText(province == null ? "选择省份" : city == null ? "选择城市" : "选择区县");
        // Null becomes "" so neither query parameter is dropped.
        AppModel.getInstance().getRegions(province == null ? "" : province, city == null ? "" : city, new BaseApi.CallBack<List<String>>(this) {
            @Override
            public void onNextStep(List<String> list, String msg) {
                names.clear();
                names.addAll(list);
                // The ArrayAdapter redraws from names only after this notify.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorStep(Throwable e) {
                // On failure the earlier names stay on screen and the error is only logged.
                Log.d("NetCitySelectActivity", "onErrorStep: " + e);
            }

            @Override
            public void onCompleteStep() {

            }

            @Override
            public void onPreStep() {

            }
        });
    }
}
