// Stand-in for the maker's e-commerce module entry points (com.norvalia.modulelib.EcommBasePage, a
// separate module, not part of this app): both launchers open this screen, which says what it
// stands for; Back closes it.
package com.norvalia.modulelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class EcommBasePage extends Activity {

    private static final String PAGE = "page";

    public static void startHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, EcommBasePage.class)
                .putExtra(PAGE, "E-commerce home: provided by the e-commerce module, not part of this app"));
    }

    public static void startReportActivity(Activity activity) {
        activity.startActivity(new Intent(activity, EcommBasePage.class)
                .putExtra(PAGE, "E-commerce order report: provided by the e-commerce module, not part of this app"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(getIntent().getStringExtra(PAGE));
        setContentView(text);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
