/*
 * Builds a ListView in code as the whole content and fills it once, in onCreate, from the static
 * AsynctaskNewsTicker.newsItems through an ArrayAdapter; Back finishes and returns to HomePage
 * with CLEAR_TOP and backpage "home".
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvalia.AsyncLib.AsynctaskNewsTicker;

/**
 * The news items of the fetch that opened this screen (AsynctaskNewsTicker.newsItems) in full,
 * one newsticker_list_item row each.
 */
public class NewsTickerActivity extends BaseActivity {
    ListView newsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsList = new ListView(this);
        setContentView(newsList);
        Updatetollfrg(getResources().getString(R.string.news));

        // Each row uses newsticker_list_item, which ArrayAdapter requires to have a TextView as
        // its root because no text view id is given.
        newsList.setAdapter(new ArrayAdapter<String>(this, R.layout.newsticker_list_item, AsynctaskNewsTicker.newsItems));
    }

    @Override
    public void onBackPressed() {
        // HomePage finished itself before opening this screen.
        finish();
        Intent i = new Intent(NewsTickerActivity.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }
}
