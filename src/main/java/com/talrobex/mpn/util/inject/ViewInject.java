/*
 * Runtime-retained field annotation carrying a view id, so the id can be read by reflection while
 * the app runs.
 */
package com.talrobex.mpn.util.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that BaseActivity fills with findViewById(id) after setContentView.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int id();
}
