/*
 * Shows the upload-work screen by inflating its layout, with no other behavior of its own.
 */
package com.draletia.vvic.activity.gyupload;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draletia.vvic.R;

public class GyUploadWorkActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gy_upload_work);
    }
}
