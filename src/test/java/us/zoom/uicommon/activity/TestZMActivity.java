package us.zoom.uicommon.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** A host app's ZMActivity: it only picks an AppCompat theme. */
public class TestZMActivity extends ZMActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }
}
