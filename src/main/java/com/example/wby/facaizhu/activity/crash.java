/*
 * Shows a crash message screen whose text depends on the launching intent's "exception" extra. If
 * that text contains "jiagu", one fixed message is shown. Otherwise a generic message is shown,
 * followed by the exception text. The close icon and the back key both just finish the screen.
 */
package com.example.wby.facaizhu.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class crash
        extends AppCompatActivity {
    public crash() {
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen only; the close icon's listener calls this too.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crash);
        ImageView close = (ImageView) findViewById(R.id.close);
        TextView text = (TextView) findViewById(R.id.text);
        close.setOnClickListener(new View.OnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public void onClick(View p_clicked) {
                crash.this.onBackPressed();
            }
        });
        String exception = getIntent().getStringExtra("exception");
        // Checked before the generic message and returns early, so in this case the raw exception
        // text is not appended.
        if (exception.contains("jiagu")) {
            text.setText("\u5e94\u7528\u76f8\u5173\u52a0\u56fa\u90e8\u5206\u51fa\u73b0\u4e86\u5d29\u6e83\uff0c\u5e0c\u671b\u60a8\u53ef\u4ee5\u5728360\u4ee5\u5916\u7684\u5e73\u53f0\u91cd\u65b0\u4e0b\u8f7d\u672c\u5e94\u7528\u6765\u4f7f\u7528");
            return;
        }
        // The extra is read again here and appended after the two-line message.
        text.setText("\u5e94\u7528\u4e0d\u5c0f\u5fc3\u53d1\u751f\u4e86\u5d29\u6e83\n\u5feb\u901a\u77e5\u7a0b\u5e8f\u5458\u4fee\u590d\u5566~\n" + getIntent().getStringExtra("exception"));
    }
}
