/*
 * Supplies a string-keyed map of extra parameters on request.
 */
package app.page.user;

import java.util.Map;

public interface ExtraParamsProvider {
    Map<String, ?> getParams();
}
