/*
 * Stand-in for XRouter's launcher (XRouter is not served on Maven Central): only the members this
 * app calls.
 */
package com.xuexiang.xrouter.launcher;

import com.xuexiang.xrouter.facade.template.ISyringe;

public final class XRouter {

    private static final XRouter INSTANCE = new XRouter();

    public static XRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the target's X$$XRouter$$AutoWired class, which fills its @AutoWired fields.
     */
    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$XRouter$$AutoWired")
                    .getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This app registers no services, so none is found.
     */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }
}
