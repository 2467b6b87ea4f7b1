/*
 * Base for the app's activities: view injection by annotation, a destroyed flag, and forwarding of
 * permission results.
 */
package com.talrobex.mpn.base;

import android.app.Activity;
import android.view.View;

import com.talrobex.mpn.permission.PermissionRequester;
import com.talrobex.mpn.util.inject.ViewInject;

import java.lang.reflect.Field;

/**
 * Fills every @ViewInject field once the content view is set, and hands permission results on.
 */
public class BaseActivity extends Activity {

    private boolean destroyed = false;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Walks from the concrete class up to, but not including, BaseActivity, so annotated
        // fields in intermediate subclasses are filled too and fields of BaseActivity itself are
        // skipped.
        for (Class<?> cls = getClass(); cls != BaseActivity.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    // An id that is missing from the layout leaves the field null rather than
                    // failing.
                    View view = findViewById(inject.id());
                    try {
                        // setAccessible lets private fields be filled; an access failure is
                        // rethrown as an unchecked exception.
                        field.setAccessible(true);
                        field.set(this, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * Lets delayed work check whether the activity has been destroyed before it touches views.
     */
    public boolean isActivityDestroyed() {
        return destroyed;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Set before super, so the flag is already true while teardown runs.
        destroyed = true;
        super.onDestroy();
    }
}
