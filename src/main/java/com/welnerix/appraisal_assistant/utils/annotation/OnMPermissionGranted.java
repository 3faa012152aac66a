/*
 * Runtime-retained method marker carrying one required int value, readable by reflection to match
 * methods by that number.
 */
package com.welnerix.appraisal_assistant.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OnMPermissionGranted {
    int value();
}
