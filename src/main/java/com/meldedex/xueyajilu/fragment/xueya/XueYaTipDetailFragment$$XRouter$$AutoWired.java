/*
 * Copies the integer "tipId" from the target XueYaTipDetailFragment's arguments into its tipId
 * field. Bundle.getInt yields 0 when the key is absent, and a target of another type fails the
 * cast.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class XueYaTipDetailFragment$$XRouter$$AutoWired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        XueYaTipDetailFragment t = (XueYaTipDetailFragment) target;
        // 传参id使用
        t.tipId = t.getArguments().getInt("tipId");
    }
}
