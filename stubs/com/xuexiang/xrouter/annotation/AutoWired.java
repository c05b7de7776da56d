/*
 * Stand-in for XRouter's @AutoWired (XRouter is not served on Maven Central): marks a field that
 * the page's X$$XRouter$$AutoWired class fills from its arguments.
 */
package com.xuexiang.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoWired {
}
