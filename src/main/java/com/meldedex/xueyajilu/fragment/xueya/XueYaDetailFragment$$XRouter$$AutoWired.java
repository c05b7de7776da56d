/*
 * Copies the integer "dbId" from the target XueYaDetailFragment's arguments into its dbId field.
 * Bundle.getInt gives 0 when the key is absent, and a target of another type fails the cast.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class XueYaDetailFragment$$XRouter$$AutoWired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        XueYaDetailFragment t = (XueYaDetailFragment) target;
        // 传参id使用
        t.dbId = t.getArguments().getInt("dbId");
    }
}
