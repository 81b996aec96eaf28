package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Dangbei pay SDK's pay screen, which no registry serves. There is no Dangbei pay
 * service here: it closes at once with RESULT_CANCELED, unpaid.
 */
public class DangBeiPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
