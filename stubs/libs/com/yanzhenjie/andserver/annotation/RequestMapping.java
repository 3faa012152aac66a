/*
 * Stand-in for AndServer 1.1.x (com.yanzhenjie.andserver.annotation) RequestMapping, written from
 * the app's calls: put on RequestHandler.handle, it limits the HTTP methods the handler takes;
 * the server answers others with 405 Method Not Allowed. Without it every method is taken.
 */
package com.yanzhenjie.andserver.annotation;

import com.yanzhenjie.andserver.RequestMethod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestMapping {
    RequestMethod[] method() default {};
}
