/*
 * Shows the contact screen: the back icon returns to the previous screen, and tapping the hotline
 * row opens a dialog whose positive button places a direct call to the fixed hotline number, while
 * the negative button's listener does nothing further.
 */
package com.example.wby.facaizhu.activity.discover;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.view.AlertDialog;

/**
 * 联系我们: the service hotline; tapping it offers to call, as the free product page does.
 */
public class Contact_us extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ((ImageView) findViewById(R.id.contact_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The dialog sits between the tap and the call, because ACTION_CALL below dials at once
        // without any system confirmation.
        findViewById(R.id.contact_phone_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(Contact_us.this).builder().setTitle("客服热线").setMessage("400-555-0100").
                        setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_CALL needs the CALL_PHONE permission to be granted; the
                                // number in the tel: URI is the displayed hotline without its
                                // dashes.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:4005550100"));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
    }
}
