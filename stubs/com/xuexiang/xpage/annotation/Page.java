/*
 * Stand-in for XPage's @Page (XPage is not served on Maven Central): the page's name, which
 * XPageFragment.getPageTitle reads.
 */
package com.xuexiang.xpage.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Page {
    String name();
}
