// Stand-in for React Native's ReactActivity (com.facebook.react): an AppCompatActivity that hands its
// lifecycle to the ReactActivityDelegate it creates.
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class ReactActivity extends AppCompatActivity {
    private ReactActivityDelegate delegate;

    @Nullable
    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is made here in onCreate, so nothing can reach it before then; React
        // Native's ReactActivity makes it in its constructor.
        delegate = createReactActivityDelegate();
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegate != null) delegate.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }
}
