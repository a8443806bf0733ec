// Stand-in for the scanner activity (there is no camera here): it returns the code given in the "ScanText"
// extra, or else the code typed into its field, as the "CaptureIsbn" result extra.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity2 extends Activity {
    public static final String EXTRA_SCAN_TEXT = "ScanText";
    private static final String RESULT_TEXT = "CaptureIsbn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (scanned != null) {
            finishWith(scanned);
            return;
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final EditText input = new EditText(this);
        input.setHint("请输入条码");
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String code = input.getText().toString().trim();
            // Blank or all-space input keeps the screen open, and leaving with back returns
            // RESULT_CANCELED with no CaptureIsbn extra, as Activity does by default.
            if (!TextUtils.isEmpty(code)) {
                finishWith(code);
            }
        });
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }

    private void finishWith(String text) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_TEXT, text));
        finish();
    }
}
