/*
 * Shows a tabbed pager with one tab per service type. Each tab is a RechargeReportFragment built
 * from its position and the title passed in the "tag" extra. The tab strip takes its labels from
 * the pager adapter, so TITLES and the fragment's positions must stay in the same order.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrarix.databinding.RechargeReportBinding;
import com.ralrarix.fragment.RechargeReportFragment;

/**
 * The rows of AsynctaskTrnReports.trnreportArray in one tab per service type (RechargeReportFragment
 * positions 0-8). Started by TransactionReport with extra "tag" (the title).
 */
public class RechargeReport extends BaseActivity {

    /**
     * Index i is both the tab label and the position handed to RechargeReportFragment, so
     * inserting or reordering entries here changes which report each tab shows.
     */
    static final String[] TITLES = {"Prepaid", "DTH", "Postpaid", "Electricity", "Gas", "Landline", "Insurance", "FASTag", "Water"};
    RechargeReportBinding binding;
    String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RechargeReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tag = getIntent().getStringExtra("tag");
        Updatetollfrg(tag);

        // The state pager adapter builds fragments on demand and may drop pages that are off
        // screen. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the
        // resumed state.
        binding.pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return RechargeReportFragment.newInstance(position, tag);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Must run after setAdapter, so the tabs are created from getCount and getPageTitle.
        binding.tabs.setupWithViewPager(binding.pager);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        // CLEAR_TOP brings an existing HomePage forward and removes the screens above it; this
        // screen finishes before the start.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }
}
