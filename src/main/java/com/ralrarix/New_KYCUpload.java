/*
 * Lets the user choose self or, through the radio group, a member picked from an autocomplete
 * list, then pick up to six proof images and type up to five document numbers. Each tapped image
 * starts a picker whose result is copied to a per-slot cache file recorded in paths. submit checks
 * the numbers against those paths, builds one KYC request with every number and Base64 image, and
 * sends it through AsyncTaskCommon.send. A successful reply clears the numbers and images for the
 * next upload.
 */
package com.ralrarix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.ralrarix.adapter.AutoCompleteAdapter2;
import com.ralrarix.databinding.ActivityKYCUploadBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * KYC upload for self or a member below: document numbers and picked images (sent as Base64, ""
 * when none was picked).
 */
public class New_KYCUpload extends BaseActivity {

    /**
     * Passed to AsyncTaskCommon.send along with the request.
     */
    String TAG = "720";
    ActivityKYCUploadBinding binding;
    AutoCompleteAdapter2 adapter;
    /**
     * Set only by choosing a suggestion; typing alone leaves it empty, and submit then refuses the
     * member option.
     */
    String selectedMcode = "";
    // Aadhaar front, Aadhaar back, PAN, driving licence, voter card, GST; request code = index + 1
    ImageView[] images;
    /**
     * Cache file path per slot, at the same index as images; null means no image has been picked
     * for that slot.
     */
    String[] paths = new String[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKYCUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(com.norvalia.R.string.kyc_upload));

        binding.rdbSelf.setChecked(true);
        binding.memberLayou.setVisibility(View.GONE);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the rdbRTL choice shows the member field; the self choice hides it, and
                // submit then sends an empty MEMBERCODE.
                binding.memberLayou.setVisibility(checkedId == R.id.rdbRTL ? View.VISIBLE : View.GONE);
            }
        });

        ArrayList<AutocompletetextviewGeSe> members = GetList(this, "");
        // Without a list no adapter is set, so no suggestion can be chosen and the member option
        // cannot pass submit.
        if (members != null) {
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, members);
            // Suggestions appear once three characters have been typed.
            binding.autoCompleteMember.setThreshold(3);
            binding.autoCompleteMember.setAdapter(adapter);
        }
        binding.autoCompleteMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against an empty adapter before reading the item at position.
                if (adapter.getCount() > 0) {
                    closeKeyboard(New_KYCUpload.this);
                    selectedMcode = adapter.getItem(position).getAmcode();
                }
            }
        });

        images = new ImageView[]{binding.proofAadhaarcardImage, binding.proofAadhaarcardbackImage, binding.proofPancardImage,
                binding.proofDrivingImage, binding.proofElectionImage, binding.proofGstImage};
        for (int i = 0; i < images.length; i++) {
            // Copied on each pass so every listener keeps its own code: the PAN image, at index 2,
            // starts request 3.
            final int requestCode = i + 1;
            images[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                    startActivityForResult(pick, requestCode);
                }
            });
        }

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Copies the picked image into the cache so it can be read by path when sending. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores codes outside 1 to 6, cancelled picks and empty results, so paths keeps any
        // earlier image for that slot.
        if (requestCode < 1 || requestCode > 6 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
            return;
        try {
            // One fixed file per slot: picking again for request 3 overwrites kyc3.jpg and the
            // same paths[2] entry.
            File file = new File(getCacheDir(), "kyc" + requestCode + ".jpg");
            InputStream in = getContentResolver().openInputStream(data.getData());
            FileOutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            in.close();
            out.close();
            paths[requestCode - 1] = file.getAbsolutePath();
            // The file name of a slot never changes, and ImageView skips a URI equal to its
            // current one, so clearing it first forces the new picture to load.
            images[requestCode - 1].setImageURI(null);
            images[requestCode - 1].setImageURI(Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
        }
    }

    /**
     * Trimmed text that also copes with a null Editable, so a field left blank or holding only
     * spaces reads as empty.
     */
    String text(android.widget.EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    String image(int index) {
        // Encodes the slot's cached file through ConvertImagetoBase64 as JPEG at quality 100; a
        // slot with no pick sends an empty string.
        return paths[index] == null ? "" : ConvertImagetoBase64(paths[index], Bitmap.CompressFormat.JPEG, 100);
    }

    void submit() {
        String aadhaar = text(binding.proofAadhaarcardNo), pan = text(binding.proofPancardNo), dl = text(binding.proofDrivingNo),
                voter = text(binding.proofElectionNo), gst = text(binding.proofGstNo);

        // Checks run in order and stop at the first failure: member choice, then at least one
        // number, then each typed number needs its image, and an Aadhaar number needs both front
        // and back.
        if (binding.rdbRTL.isChecked() && (selectedMcode.isEmpty() || binding.autoCompleteMember.getText().toString().isEmpty())) {
            toastValidationMessage(this, getResources().getString(R.string.plsenterfirm), com.norvalia.R.drawable.error);
            binding.autoCompleteMember.requestFocus();
            return;
        } else if (aadhaar.isEmpty() && pan.isEmpty() && dl.isEmpty() && voter.isEmpty() && gst.isEmpty()) {
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.plsenteridno), com.norvalia.R.drawable.error);
            return;
        } else if (!aadhaar.isEmpty() && paths[0] == null) {
            toastValidationMessage(this, getResources().getString(R.string.plsuplodaadharpic), com.norvalia.R.drawable.error);
            return;
        } else if (!aadhaar.isEmpty() && paths[1] == null) {
            toastValidationMessage(this, getResources().getString(R.string.plsuplodaadharbkpic), com.norvalia.R.drawable.error);
            return;
        } else if (!pan.isEmpty() && paths[2] == null) {
            toastValidationMessage(this, getResources().getString(R.string.plsuplodpanpic), com.norvalia.R.drawable.error);
            return;
        } else if ((!dl.isEmpty() && paths[3] == null) || (!voter.isEmpty() && paths[4] == null) || (!gst.isEmpty() && paths[5] == null)) {
            toastValidationMessage(this, getResources().getString(R.string.plsuplodpic), com.norvalia.R.drawable.error);
            return;
        }
        if (!isInternetConnected(this)) {
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }

        // MEMBERCODE is empty for self, and every number and image key is sent even when its value
        // is empty.
        String request = sRequestClass.mrreq("KYC", "MEMBERCODE", binding.rdbRTL.isChecked() ? selectedMcode : "",
                "AADHAARNO", aadhaar, "AADHAARFRONT", image(0), "AADHAARBACK", image(1), "PANNO", pan, "PANIMG", image(2),
                "DLNO", dl, "DLIMG", image(3), "VOTERNO", voter, "VOTERIMG", image(4), "GSTNO", gst, "GSTIMG", image(5));
        // Unclickable until the reply arrives, so a second tap cannot send a duplicate upload.
        binding.submitBtn.setClickable(false);
        showProgressDialog(this);
        AsyncTaskCommon.send(this, "DoKYCUpload", request, TAG, new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                closeProgressDialog();
                binding.submitBtn.setClickable(true);
                if (ResponseString.getStcode().equals("0")) {
                    toastValidationMessage(New_KYCUpload.this, ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                    // Only numbers and images are reset; the self or member choice and
                    // selectedMcode stay for another upload.
                    binding.proofAadhaarcardNo.setText("");
                    binding.proofPancardNo.setText("");
                    binding.proofDrivingNo.setText("");
                    binding.proofElectionNo.setText("");
                    binding.proofGstNo.setText("");
                    for (int i = 0; i < images.length; i++) {
                        // Clearing paths makes image() return empty strings again and requires new
                        // picks before a number can be submitted.
                        paths[i] = null;
                        images[i].setImageResource(com.norvalia.R.drawable.imagenotavailable);
                    }
                } else {
                    toastValidationMessage(New_KYCUpload.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the progress dialog from outliving the screen while an upload is pending.
        closeProgressDialog();
    }
}
