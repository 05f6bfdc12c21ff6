/*
 * onCreate loads the state arrays and wires the photo picker and the save button. It then fetches
 * the profile with a GPRF request and fills the form from the reply's STMSG object. Picking a
 * photo copies it into the cache and stores the copy's path in imagePath, which updateProfile
 * encodes when saving. updateProfile checks the fields in screen order, stops at the first
 * failure, and sends them as DoUpdateProfile; the reply reads the shared ResponseString status to
 * choose between a dialog and an error toast.
 */
package com.ralrarix;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.sRequestClass;
import com.ralrarix.databinding.ActivityEditProfileBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Edits the profile: photo, first/last name, address, pin code, PAN, Aadhaar and state. The form
 * starts from the server's profile; the photo is sent as Base64, or "" when none was picked.
 */
public class EditProfile extends BaseActivity {
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    ActivityEditProfileBinding binding;
    /**
     * Parallel arrays: the label shown at a spinner position and the id sent for that same
     * position. Both resources must therefore have the same length and order.
     */
    String[] stateOption, stateID;
    /**
     * Null until a photo has been copied successfully at least once.
     */
    String imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(R.string.editprofile));

        // Row 0 of stateOption is the prompt; stateID holds the id sent for each row.
        stateOption = getResources().getStringArray(R.array.stateOption);
        stateID = getResources().getStringArray(R.array.stateID);
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stateOption);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sState.setAdapter(stateAdapter);

        binding.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The picked content comes back in onActivityResult under the PICK_IMAGE request
                // code.
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        binding.btnEditpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });

        // Offline, the form stays empty, but the save button is already wired and rechecks
        // connectivity itself.
        if (!isInternetConnected(EditProfile.this)) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        BasePage.showProgressDialog(EditProfile.this);
        AsyncTaskCommon.send(EditProfile.this, "GetProfile", sRequestClass.mrreq("GPRF"), "703", new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) throws Exception {
                BasePage.closeProgressDialog();
                if (ResponseString.getStcode().equals("0")) {
                    JSONObject pro = mrresp.getJSONObject("STMSG");
                    // The trimmed name is split at its first space. For example, "AB CD EF" gives
                    // first name AB and last name CD EF; a name with no space gives an empty last
                    // name.
                    String name = pro.getString("MEMBERNAME").trim();
                    int space = name.indexOf(" ");
                    binding.editproFirm.setText(pro.getString("FIRMNAME"));
                    binding.editproFname.setText(space < 0 ? name : name.substring(0, space));
                    binding.editproLname.setText(space < 0 ? "" : name.substring(space + 1).trim());
                    binding.editproAddress1.setText(pro.getString("ADDRESS"));
                    binding.pincode.setText(pro.getString("PINCODE"));
                    binding.pancard.setText(pro.getString("PAN"));
                    binding.aadharno.setText(pro.getString("AADHAAR"));
                    // The state is matched by its label. indexOf gives -1 for an unknown label and
                    // 0 for the prompt, and pos > 0 leaves the spinner on its current row in both
                    // cases.
                    int pos = Arrays.asList(stateOption).indexOf(pro.getString("STATE"));
                    if (pos > 0) binding.sState.setSelection(pos);
                } else {
                    BasePage.toastValidationMessage(EditProfile.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        });
    }

    /**
     * Reads trimmed values and checks them in the order the user fills them, focusing the first
     * failing field. The pin code and Aadhaar must have exactly the lengths set in resources; the
     * names, address and PAN only have to be non-empty.
     */
    void updateProfile() {
        String fname = binding.editproFname.getText().toString().trim();
        String lname = binding.editproLname.getText().toString().trim();
        String address = binding.editproAddress1.getText().toString().trim();
        String pincode = binding.pincode.getText().toString().trim();
        String pan = binding.pancard.getText().toString().trim();
        String aadhaar = binding.aadharno.getText().toString().trim();

        if (fname.isEmpty()) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(R.string.plsenterfname), com.norvalia.R.drawable.error);
            binding.editproFname.requestFocus();
            return;
        }
        if (lname.isEmpty()) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(R.string.plsenterlname), com.norvalia.R.drawable.error);
            binding.editproLname.requestFocus();
            return;
        }
        if (address.isEmpty()) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(R.string.plsenteradres), com.norvalia.R.drawable.error);
            binding.editproAddress1.requestFocus();
            return;
        }
        if (pincode.length() != getResources().getInteger(com.norvalia.R.integer.pincode_length)) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(R.string.plsenterpincode), com.norvalia.R.drawable.error);
            binding.pincode.requestFocus();
            return;
        }
        if (pan.isEmpty()) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(R.string.plsenterpanno), com.norvalia.R.drawable.error);
            binding.pancard.requestFocus();
            return;
        }
        if (aadhaar.length() != getResources().getInteger(R.integer.aadharno_length)) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(R.string.plsenteraadharno), com.norvalia.R.drawable.error);
            binding.aadharno.requestFocus();
            return;
        }
        // Position 0 is the prompt row, not a real state.
        if (binding.sState.getSelectedItemPosition() == 0) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(R.string.plsselectstate), com.norvalia.R.drawable.error);
            return;
        }
        if (!isInternetConnected(EditProfile.this)) {
            BasePage.toastValidationMessage(EditProfile.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        // The photo is encoded only on save, from the cached copy, as JPEG at quality 100.
        String photo = imagePath == null ? "" : ConvertImagetoBase64(imagePath, Bitmap.CompressFormat.JPEG, 100);
        // Arguments follow the DoUpdateProfile order: first name, last name, address, pin code,
        // PAN, Aadhaar, the state id from the parallel stateID array, then the photo.
        new AsyncTaskCommon(EditProfile.this, new callback() {
            @Override
            public void run(String result) {
                if (ResponseString.getStcode().equals("0")) {
                    AlertDialog.Builder infoBuilder = new AlertDialog.Builder(EditProfile.this);
                    infoBuilder.setTitle(R.string.app_name);
                    infoBuilder.setMessage(result);
                    infoBuilder.setPositiveButton("OK", null);
                    infoBuilder.show();
                } else {
                    BasePage.toastValidationMessage(EditProfile.this, result, com.norvalia.R.drawable.error);
                }
            }
        }, fname, lname, address, pincode, pan, aadhaar, stateID[binding.sState.getSelectedItemPosition()], photo).onPreExecute("DoUpdateProfile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled picker, or a result without a content Uri is
        // ignored, and imagePath keeps its previous value.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image is copied to a file, because ConvertImagetoBase64 reads a path.
            try {
                // The file has a fixed name in the cache directory, so each new pick overwrites
                // the previous copy.
                File file = new File(getCacheDir(), "profile_pic.jpg");
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the n bytes actually read.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
                // imagePath is set only after the whole copy, and the preview is decoded from the
                // copied file rather than from the picked Uri.
                imagePath = file.getAbsolutePath();
                binding.profilePic.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            } catch (Exception ex) {
                ex.printStackTrace();
                BasePage.toastValidationMessage(EditProfile.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen first, then brings back HomePage. CLEAR_TOP closes anything above
        // an existing instance, and the extra marks the home page as the target.
        finish();
        Intent i = new Intent(EditProfile.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        // Closes the progress dialog if the profile request is still pending, so it does not
        // outlive the screen.
        super.onPause();
        closeProgressDialog();
    }
}
