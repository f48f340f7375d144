/*
 * Indexes providers by the full name of the interface they serve, so
 * navigation(SerializationService.class), as the autowired injectors call it, resolves to
 * JsonSerializationService.
 */
package com.alibaba.android.arouter.routes;

import app.serialization.JsonSerializationService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Providers of the app, by the service interface they are looked up with.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // Path and group match the service group's entry for the same class.
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/service/serializationService", "service", null, -1, -2147483648));
    }
}
