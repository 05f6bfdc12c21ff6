// Stand-in for the maker's money-transfer module screen NTDMTReport (a separate module, not part of
// this app): it opens, says what it stands for, and Back returns to the app's home page when the caller
// asked for it (extra home=home), else closes it.
package com.novitytech.ntdmoneytransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class NTDMTReport extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("Money transfer report: provided by the money-transfer module, not part of this app");
        setContentView(text);
    }

    @Override
    public void onBackPressed() {
        if ("home".equals(getIntent().getStringExtra("home"))) {
            startActivity(new Intent().setClassName(this, getPackageName() + ".HomePage").putExtra("backpage", "home"));
        }
        finish();
    }
}
