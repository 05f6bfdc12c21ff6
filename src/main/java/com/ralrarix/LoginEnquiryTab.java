/*
 * Hosts the login and enquiry screens as two tabs of a TabActivity, with login selected first.
 * onCreate installs ExceptionHandler as the default uncaught handler and creates a
 * LocalActivityManager. Resume and pause are forwarded to that manager so the embedded activities
 * follow this one's lifecycle.
 */
package com.ralrarix;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class LoginEnquiryTab extends TabActivity implements TabHost.OnTabChangeListener {
TabHost myTabHost;
LocalActivityManager mlam;
Intent intent;
Intent intent2;
TabHost.TabSpec login;
TabHost.TabSpec enquiry;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The instanceof test stops a recreated tab host from replacing a handler that is already
		// installed.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(LoginEnquiryTab.this));        	
		}
		mlam = new LocalActivityManager(LoginEnquiryTab.this, false);
        mlam.dispatchCreate(savedInstanceState);
        myTabHost = (TabHost) findViewById(android.R.id.tabhost);


        login =  myTabHost.newTabSpec("tab1");
        enquiry =  myTabHost.newTabSpec("tab2");
        intent = new Intent().setClass(this,LoginActivity.class);
        login.setIndicator(getResources().getString(R.string.btn_login));
        login.setContent(intent);
        myTabHost.addTab(login);
        // The intent field is reused for the second tab once the first spec has been given its own
        // intent.
        intent = new Intent().setClass(this,Enquiry.class);
        enquiry.setIndicator(getResources().getString(com.norvalia.R.string.enquiry));
        enquiry.setContent(intent);
        myTabHost.addTab(enquiry);
        myTabHost.setCurrentTab(0);	
	}
	
    protected void onResume() {
        super.onResume();
        mlam.dispatchResume();  
    }
    
    protected void onPause() {
        super.onPause();
        // Passing isFinishing lets the manager tell a real exit from a plain pause.
        mlam.dispatchPause(isFinishing());
    }

	@Override
	public void onTabChanged(String tabId) {
		 System.out.println(tabId);
	}
}
