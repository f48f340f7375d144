/*
 * Adds the "service" group's routes into ARouter's path map: one provider route,
 * /service/serializationService, whose target class is JsonSerializationService.
 */
package com.alibaba.android.arouter.routes;

import app.serialization.JsonSerializationService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of group "service": the JSON serialization provider.
 */
public class ARouter$$Group$$service implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key and the route's path are the same string, and the group is the path's first
        // segment.
        atlas.put("/service/serializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/service/serializationService", "service", null, -1, -2147483648));
    }
}
