/*
 * Runs the screen for a prepaid mobile recharge: it reads operator and service details from the
 * launching intent, shows the operator image, and checks the mobile number, amount, confirmation
 * amount and optional SMS PIN before it shows a confirmation dialog. On confirm, it picks
 * paymentOption or RechargesWebServiceCall from the member type, the level and the PG flag. A
 * second button posts a SOAP request for offers tied to the entered number, reads the JSON inside
 * the reply and lists the offers in a dialog whose selection fills the amount field. Submit stays
 * unclickable while a recharge is pending, until cancel, selectCall or onClearControl makes it
 * clickable again.
 */
package com.ralrarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.RofferGeSe;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.clearControl;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ralrarix.adapter.AdapterRofferPlan;
import com.ralrarix.adapter.SPAdapterRecharge;
import com.ralrarix.recharge.OperatorGrid;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrepaidActivity extends BaseActivity implements clearControl {
	
	/**
	 * Filled from intent extras in onCreate; oprPlanLink decides whether View Plans does anything
	 * and is cleared in onClearControl.
	 */
	String ServiceID, OperrName, Operatorid, oprPlanLink = "";
	/**
	 * Log tag passed to OperatorList and used for network error logs.
	 */
	String TAG ="555";
	EditText txtCustomerMob, txtAmount, txtconfermamt,pin;
	TextView operatorName,note;
	String oprName;
	DatabaseHelper db;
	File extBaseDir;
	Button btnSubmit,btnRoffer;
	/**
	 * Parsed from txtAmount on each submit before validation, so the amount <= 0 check sees the
	 * current entry.
	 */
	int amount; 
	String prepaidServiceType;
	/**
	 * builder is reused on every submit; each submit overwrites its title, message and both
	 * buttons before show.
	 */
	AlertDialog.Builder builder,infoBuilder;
	ImageView oprImage;
	ArrayList<OperatorListGeSe> PrepaidList;
	LinearLayout rtypeLayout,llsmspin;
	RadioGroup radioGroup;
	String msgtype;
	/**
	 * True when the operator is in restrictedOprId, which forces the top-up type; it is set only
	 * when ATS status is on and otherwise stays false.
	 */
	boolean tSelect;
	SPAdapterRecharge spinnerAdapter;
	RadioButton radioButton0,radioButton1;
	/**
	 * Operator ids whose recharge type is always top-up and whose radio group is hidden;
	 * checkArray matches them by exact string equality.
	 */
	public static String[] restrictedOprId =  { "1","4","3","5","6","9","17","18" };
	Button viewPlans;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prepaidactivity);
		// The instanceof check installs ExceptionHandler only once, so a recreated activity does
		// not replace a handler that is already set.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
		
		final Resources res = getResources();
		
		Updatetollfrg(res.getString(com.norvalia.R.string.lbl_prepaid));
		
		// A missing extra leaves its field null; only oprPlanLink is null-checked later, in the
		// View Plans handler.
		Intent i = getIntent();
		ServiceID = i.getStringExtra("serid");
		mOpcode=i.getStringExtra("oprCode");
		OperrName = i.getStringExtra("serName");
		Operatorid = i.getStringExtra("oprid");
		oprPlanLink = i.getStringExtra("planLink");
		    
		db = new DatabaseHelper(this);
		
		prepaidServiceType=res.getString(com.norvalia.R.string.prepaidserviceid);
		
		note = (TextView) findViewById(R.id.note);
		
		radioButton0= (RadioButton) findViewById(R.id.radio0);
		radioButton1= (RadioButton) findViewById(R.id.radio1);
		
		txtCustomerMob = (EditText) findViewById(R.id.pCustomermobile);
		txtAmount = (EditText) findViewById(R.id.pAmount);
		txtconfermamt = (EditText) findViewById(R.id.pAmount2);
		pin = (EditText) findViewById(R.id.pPin);
		oprImage = (ImageView) findViewById(R.id.oprImage);
		operatorName = (TextView) findViewById(R.id.oprName);
		rtypeLayout = (LinearLayout) findViewById(R.id.rtypeRadio);
		btnRoffer = (Button) findViewById(R.id.btnRoffer);
		viewPlans = (Button) findViewById(R.id.viewPlans);
		llsmspin = (LinearLayout) findViewById(R.id.llsmspin);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);

		note.setText("Note: please verify recharge amount and benefit with your operator before proceeding. Plan have been shown basis latest available information and might not be accurate always. You can choose  to recharge with any amount and benefit will be decided by your telecom operator.");

    	PrepaidList = OperatorList(this, prepaidServiceType, "pr", TAG);
				
		try {
			// Constants change only when both values are non-empty; a parse failure is caught, so
			// any constant not yet assigned keeps its earlier value.
			if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
				Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
				Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		builder = new AlertDialog.Builder(this);
		infoBuilder = new AlertDialog.Builder(this);
		
		// isDisplayrtype also decides later whether msgtype comes from the radio buttons or is
		// fixed to top-up.
		if (isDisplayrtype)
			rtypeLayout.setVisibility(View.VISIBLE);
		else
			rtypeLayout.setVisibility(View.GONE);

		// This visibility is provisional; the operator check further down may override it when ATS
		// status is on.
		if (ResponseString.getATSStatus())
			radioGroup.setVisibility(View.VISIBLE);
		else
			radioGroup.setVisibility(View.GONE);
		
		// Treats a tap on the right compound drawable as a request for the contact picker: on
		// ACTION_UP, raw X must reach the right edge minus the drawable width, e.g. right 1000 and
		// width 60 needs X >= 940.
		txtCustomerMob.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (event.getRawX() >= (txtCustomerMob.getRight() - (txtCustomerMob
							.getCompoundDrawables()[2]).getBounds().width())) {
						Intent contactPickerIntent = new Intent(
								Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
						contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
						// onActivityResult handles getContact_requestcode to fill the mobile
						// number.
						startActivityForResult(contactPickerIntent, getContact_requestcode);
						// Returning true consumes the tap so the EditText does not also handle it;
						// other touches return false and edit normally.
						return true;
					}
				}
				return false;
			}
		});

		// Drawable name is "pr" plus the operator id; getIdentifier returns 0 when no such bundled
		// drawable exists.
		String imagename = "pr" + Operatorid;
        // The cached image lives under public DCIM when checkExternalStorage is true, otherwise
        // under the data directory, at <base>/<app name>/<ServiceID>.jpg, keyed by service id
        // rather than operator id.
        if (checkExternalStorage())
            extBaseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        else
            extBaseDir = Environment.getDataDirectory();

        File imgFile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + ServiceID + ".jpg");
        int resID = res.getIdentifier(imagename, "drawable", this.getPackageName());
        // Three-step fallback: bundled drawable, then cached file, then the placeholder plus a
        // download request; every branch loads 80x80 centerInside with imagenotavailable for
        // placeholder and error.
        if (resID != 0) {
            Picasso.get()
                    .load(resID)
                    .resize(80, 80)
                    .centerInside()
                    .placeholder(com.norvalia.R.drawable.imagenotavailable)
                    .error(com.norvalia.R.drawable.imagenotavailable)
                    .into(oprImage);
        } else {
            if (imgFile.exists()) {
                Picasso.get()
                        .load(imgFile)
                        .resize(80, 80)
                        .centerInside()
                        .placeholder(com.norvalia.R.drawable.imagenotavailable)
                        .error(com.norvalia.R.drawable.imagenotavailable)
                        .into(oprImage);
            } else {
                try {
                    Picasso.get()
                            .load(com.norvalia.R.drawable.imagenotavailable)
                            .resize(80, 80)
                            .centerInside()
                            .placeholder(com.norvalia.R.drawable.imagenotavailable)
                            .error(com.norvalia.R.drawable.imagenotavailable)
                            .into(oprImage);

                    // The image view is not reloaded here after the request; it keeps showing the
                    // placeholder.
                    requestForImageDownload(this, ServiceID, "0", "960");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
		
		operatorName.setText(OperrName);
		
		// With ATS on, restricted operators hide the type choice and others show it; with ATS off,
		// the group stays hidden from the earlier step.
		if (ResponseString.getATSStatus()) {
			if (checkArray(restrictedOprId,Operatorid)) {
				tSelect = true;
				radioGroup.setVisibility(View.GONE);
			}
			else {
				tSelect = false;
				radioGroup.setVisibility(View.VISIBLE);
			}
		}

		// The PIN row is shown under the same flag that makes submit check the PIN.
		if (ResponseString.getRequiredSmsPin())
			llsmspin.setVisibility(View.VISIBLE);
		else
			llsmspin.setVisibility(View.GONE);
		
		btnSubmit = (Button) findViewById(R.id.button4);
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String tType = null;

				if (!(txtAmount.getText().toString().length() == 0))
					amount = Integer.parseInt(txtAmount.getText().toString());

				// Check all fields are blank or not
				if (txtCustomerMob.getText().toString().length() == 0) {
					toastValidationMessage(PrepaidActivity.this,
							getResources().getString(com.norvalia.R.string.plsentermobileno),
							com.norvalia.R.drawable.error);
					txtCustomerMob.requestFocus(0);
					return;
				}
				else if (txtCustomerMob.getText().toString().length() != 10) {
					toastValidationMessage(PrepaidActivity.this,
							getResources().getString(com.norvalia.R.string.plsenterdigitmobno),
							com.norvalia.R.drawable.error);
					txtCustomerMob.requestFocus(0);
					return;
				}
				else if (txtAmount.getText().toString().length() == 0) {
					
					toastValidationMessage(PrepaidActivity.this,
							getResources().getString(com.norvalia.R.string.plsenteramnt),
							com.norvalia.R.drawable.error);
					txtAmount.requestFocus(0);
					return;
				}
				else if (txtconfermamt.getText().toString().length() == 0) {
					
					toastValidationMessage(PrepaidActivity.this,
							getResources().getString(com.norvalia.R.string.plsenteramnt),
							com.norvalia.R.drawable.error);
					txtconfermamt.requestFocus(0);
					return;
				}
				else if (!(txtAmount.getText().toString().equals(txtconfermamt.getText().toString()))) {
					
					toastValidationMessage(PrepaidActivity.this,
							getResources().getString(R.string.plsenterconamt),
							com.norvalia.R.drawable.error);
					txtconfermamt.requestFocus(0);
					return;
				}
				else if (amount <= 0) {
					toastValidationMessage(PrepaidActivity.this,
							getResources().getString(com.norvalia.R.string.plsentercrectamnt),
							com.norvalia.R.drawable.error);
					return;
				}
				else if (ResponseString.getRequiredSmsPin()) {
					String sPin = pin.getText().toString();

					if (!checkSMSPin(PrepaidActivity.this, sPin)) {
						toastValidationMessage(PrepaidActivity.this,
								BasePage.ErrorSMSPin,
								com.norvalia.R.drawable.error);
						pin.requestFocus();
						return;
					}
				}
				
				// Disabled before the dialog to block a second submit; only CANCEL, selectCall or
				// onClearControl make it clickable again.
				btnSubmit.setClickable(false);				

			    // msgtype "0" means top-up and "1" means scheme; tType is only the label shown in
			    // the confirmation text.
			    if (isDisplayrtype) {
			    	if (tSelect) {
			    		msgtype = "0";
			    		tType = getResources().getString(R.string.lbl_topup);
			    	}
			    	else {
			    		if (radioButton0.isChecked()) {
			    			msgtype = "0";
			    			tType = getResources().getString(R.string.lbl_topup);
			    		}
			    		if (radioButton1.isChecked()) {
			    			msgtype = "1";
			    			tType = getResources().getString(R.string.lbl_scheme);
			    		}
			    	}
			    }
			    else {
			    	msgtype = "0";
			    	tType = getResources().getString(R.string.lbl_topup);
			    }
			    
			    try {
			    	msg = "Operator : " + OperrName + "\n" + "Type : " + tType + "\n"
							+ "Mobile No : " + txtCustomerMob.getText().toString()
							+ "\n" + "Amount : " + txtAmount.getText().toString();
				} catch (NullPointerException e) {
					e.printStackTrace();
					toastValidationMessage(PrepaidActivity.this,
							getResources().getString(com.norvalia.R.string.error_occured),
							com.norvalia.R.drawable.error);
					btnSubmit.setClickable(true);
				}

				builder.setTitle(R.string.app_name);
				builder.setIcon(com.norvalia.R.drawable.confirmation);
				builder.setMessage(msg);
				builder.setPositiveButton("CONFIRM",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int which) {
                                // Makes CONFIRM unclickable inside its own handler so a quick
                                // second tap cannot start a second recharge before dismiss.
                                Button posButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                                posButton.setClickable(false);

								dialog.dismiss();
								// Members whose type is above rtlevel go through paymentOption
								// when the PG flag is "1"; every other case calls
								// RechargesWebServiceCall directly. Mobile and amount are read
								// again from the fields at confirm time, with the amount parsed as
								// a double.
								if (Constants.membertype > Constants.rtlevel) {
									if(ResponseString.getPGAvailable().equals("1")) {
										paymentOption(PrepaidActivity.this,
												txtCustomerMob.getText().toString(),
												Double.parseDouble(txtAmount.getText().toString()),
												msgtype, "MobileRecharge", mOpcode);
									} else {
										RechargesWebServiceCall(PrepaidActivity.this,
												txtCustomerMob.getText().toString(),
												Double.parseDouble(txtAmount.getText().toString()),
												msgtype, "MobileRecharge", mOpcode);
									}
								} else
									RechargesWebServiceCall(PrepaidActivity.this,
											txtCustomerMob.getText().toString(),
											Double.parseDouble(txtAmount.getText().toString()),
											msgtype, "MobileRecharge", mOpcode);
							}
						});

				builder.setNegativeButton("CANCEL",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int which) {
								btnSubmit.setClickable(true);
								dialog.dismiss();

							}
						});

				// Not cancelable, so the user must choose a button; back or an outside tap cannot
				// close it with submit still disabled.
				builder.setCancelable(false);
				builder.show();
				
			}
		});
		
		btnRoffer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				browseROffer();
			}
		});

		viewPlans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no plan link the button silently does nothing.
				if (oprPlanLink != null && !oprPlanLink.isEmpty()) {
					Intent planIntent = new Intent(PrepaidActivity.this, ViewPlans.class);
					planIntent.putExtra("link", oprPlanLink);
					startActivity(planIntent);
				}
			}
		});
	}
	
	/**
	 * Validates the number, checks connectivity, then posts a GPROD SOAP request and hands the
	 * parsed offers to roofer_dialog; the progress dialog opened here is closed on every response
	 * and error path.
	 */
	private void browseROffer() {
		
		String requestXml,soapRequest;
		
		try {
			
			if (!(txtCustomerMob.getText().toString().length() == 0)) {
				
				// Stricter than submit: ten digits starting with 6 to 9, so "9876543210" passes
				// and "5876543210" fails; empty and invalid input show the same message.
				if (!txtCustomerMob.getText().toString().matches("^[6-9][0-9]{9}$")) {
					
					txtCustomerMob.requestFocus();
					BasePage.toastValidationMessage(PrepaidActivity.this,
							getResources().getString(com.norvalia.R.string.plsentermobileno),
							com.norvalia.R.drawable.error);
					return;
				}
			} else {

				txtCustomerMob.requestFocus();
				BasePage.toastValidationMessage(PrepaidActivity.this,
						getResources().getString(com.norvalia.R.string.plsentermobileno),
						com.norvalia.R.drawable.error);
				return;
			}
			
			/******Check Internet Connection then call service*********/
			boolean isInternetPresent = isInternetConnected(PrepaidActivity.this);
			
			if (!isInternetPresent) {
				toastValidationMessage(PrepaidActivity.this,
						getResources().getString(com.norvalia.R.string.checkinternet),
						com.norvalia.R.drawable.error);
				return;
			}
			
			showProgressDialog(PrepaidActivity.this);
		
			// The request carries the logged-in mobile number and SMS password, both trimmed, plus
			// the service id and the customer number; soapRequestdata wraps it for the
			// GetPrepaidROffer_Dynamic method.
			requestXml = "<MRREQ><REQTYPE>GPROD</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
					+ ResponseString.getSmspwd().trim() + "</SMSPWD><SERID>" + ServiceID + "</SERID><MOBILE>"
					+ txtCustomerMob.getText().toString() + "</MOBILE></MRREQ>";
			
			soapRequest = soapRequestdata(requestXml,"GetPrepaidROffer_Dynamic");

			// The tag matches the method name, which lets AndroidNetworking refer to this request
			// by tag; results arrive in the listener below.
			AndroidNetworking.post("https://www.walletservice.example/mRechargeWSA/OtherService.asmx")
					.setContentType("application/soap+xml")
					.addByteBody(soapRequest.getBytes())
					.setTag("GetPrepaidROffer_Dynamic")
					.setPriority(Priority.HIGH)
					.build()
					.getAsString(new StringRequestListener() {
						@Override
						public void onResponse(String response) {
							if (!response.isEmpty()) {
								try {

									// The JSON sits inside the SOAP reply, so the text from the
									// first "{" to the last "}" inclusive is cut out; a reply
									// without braces makes substring throw, and the catch shows
									// the generic error.
									String responce = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

									JSONObject obj = new JSONObject(responce);
									JSONObject mrresp = obj.getJSONObject("MRRESP");

									// STCODE 0 means STMSG holds offers; any other code means
									// STMSG is a message to show as a toast.
									int stcode = mrresp.getInt("STCODE");
									String msg = mrresp.getString("STMSG");

									if (stcode == 0) {

										// STMSG is a JSONArray when there are several offers and a
										// single JSONObject when there is one; both become
										// RofferGeSe items holding RS as amount and DESC as
										// description.
										Object check = mrresp.get("STMSG");

										ArrayList<RofferGeSe> array_list = new ArrayList<RofferGeSe>();
										if (check instanceof JSONArray) {
											JSONArray responseArray = mrresp.getJSONArray("STMSG");

											for (int k = 0; k < responseArray.length(); k++) {

                                                JSONObject explrObject = responseArray.getJSONObject(k);

												RofferGeSe objOp = new RofferGeSe();

												objOp.setAmount(explrObject.getString("RS"));
												objOp.setDescription(explrObject.getString("DESC"));

												array_list.add(objOp);
											}
										} else {
											JSONObject explrObject = mrresp.getJSONObject("STMSG");

											RofferGeSe objOp = new RofferGeSe();

											objOp.setAmount(explrObject.getString("RS"));
											objOp.setDescription(explrObject.getString("DESC"));

											array_list.add(objOp);
										}

										roofer_dialog(array_list);
									} else
										BasePage.toastValidationMessage(PrepaidActivity.this,
												msg,
												com.norvalia.R.drawable.error);

									// Closes the progress dialog on both the success and the
									// status-error branch.
									closeProgressDialog();
								} catch (Exception e) {
									closeProgressDialog();
									e.printStackTrace();
									BasePage.toastValidationMessage(PrepaidActivity.this,
											getResources().getString(com.norvalia.R.string.error_occured),
											com.norvalia.R.drawable.error);
								}
							} else {
								closeProgressDialog();
								BasePage.toastValidationMessage(PrepaidActivity.this,
										getResources().getString(com.norvalia.R.string.error_occured),
										com.norvalia.R.drawable.error);
							}
						}

						@Override
						public void onError(ANError error) {
							// A nonzero code means the server answered with an error status and a
							// body; zero means no usable response, so only the detail is logged.
							if (error.getErrorCode() != 0) {
								// received error from server
								Log.d(TAG, error.getErrorCode() + "-"
										+ error.getErrorBody() + "-" + error.getErrorDetail());

							} else {
								Log.d(TAG, error.getErrorDetail());
							}
							closeProgressDialog();
							BasePage.toastValidationMessage(PrepaidActivity.this,
									getResources().getString(com.norvalia.R.string.error_occured),
									com.norvalia.R.drawable.error);
						}
					});
				
		
		} catch (Exception e) {
			// Covers only the synchronous setup; exceptions in the response callbacks are caught
			// inside them.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Lists offers in a slide-animated dialog; tapping a row copies its amount into txtAmount
	 * only, so the user still has to type the confirmation amount before submit.
	 */
	void roofer_dialog(final ArrayList<RofferGeSe> offers) {
		final Dialog dialog_operator = new Dialog(PrepaidActivity.this, R.style.DialogSlideAnim);
        // A transparent window background lets the layout draw its own shape; requestWindowFeature
        // has to run before setContentView or Android throws.
        Objects.requireNonNull(dialog_operator.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_operator.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_operator.setContentView(com.norvalia.R.layout.product_fragment_layout);
        dialog_operator.setCancelable(true);

        ListView LV = (ListView) dialog_operator.findViewById(com.norvalia.R.id.product_listview);
        LV.setDividerHeight(1);
        AdapterRofferPlan mAdapter = new AdapterRofferPlan(PrepaidActivity.this, R.layout.roffer_plan_row,
                offers);
        LV.setAdapter(mAdapter);
        LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> a, View v, int position,	long id) {
        		txtAmount.setText(offers.get(position).getAmount());
                dialog_operator.dismiss();
        	}
        });
        LV.setTextFilterEnabled(true);
        dialog_operator.show();
	}
	
	@Override
	public void onBackPressed() {
		Intent aj = new Intent(PrepaidActivity.this, OperatorGrid.class);
		aj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		aj.putExtra("TAG", getResources().getString(com.norvalia.R.string.lbl_prepaid));
		startActivity(aj);
		overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
		finish();
		
	}

	/**
	 * Closes any open progress dialog when the screen leaves the foreground, so it does not
	 * outlive the activity's window.
	 */
	protected void onPause() {
		super.onPause();
		closeProgressDialog();
	}

	/**
	 * Puts the picked contact's number into the mobile field; a cancelled pick leaves the field as
	 * it was.
	 */
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		
		switch (reqCode) {
		case getContact_requestcode:

			if (resultCode == Activity.RESULT_OK) {
				String num = getContactData(data);
				txtCustomerMob.setText(num);

			}
			break;
		}
	}

	/**
	 * Makes submit clickable again; the position argument is not used.
	 */
	public void selectCall(int position) {

		btnSubmit.setClickable(true);
	}
	
	@Override
	public void onClearControl() {
		btnSubmit.setClickable(true);
		updateHomeUI(this);
		txtCustomerMob.setText("");
		txtconfermamt.setText("");
		txtAmount.setText("");
		oprPlanLink = "";
		if (ResponseString.getRequiredSmsPin())
			pin.setText("");
		
		txtCustomerMob.requestFocus();
		onBackPressed();
	}
	
	/**
	 * Exact, case-sensitive match through List.contains; a null id matches none of restrictedOprId
	 * because the array holds no nulls.
	 */
	public static boolean checkArray(String[] array, String val) {
	    boolean found = false;

	    if (Arrays.asList(array).contains(val))
	       found = true;

	    return found;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only a refusal for request code 1 shows a toast; a grant needs no action here.
		switch (requestCode) {
			case 1:
				// If request is cancelled, the result arrays are empty.
				if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
					BasePage.toastValidationMessage(this, "Permission Compulsary for Image Save", com.norvalia.R.drawable.error);
				}
		}
	}
}
