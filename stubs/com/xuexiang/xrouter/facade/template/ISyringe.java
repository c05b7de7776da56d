/*
 * Stand-in for XRouter's ISyringe (XRouter is not served on Maven Central): what a
 * X$$XRouter$$AutoWired class implements.
 */
package com.xuexiang.xrouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
