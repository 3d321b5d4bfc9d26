package headers;

import java.util.Map;

import request.RequestInfo;

/**
 * Returns the header names and values to attach to the given request.
 */
public interface ParamsHeaderProvider {
    Map<String, String> getHeaders(RequestInfo requestInfo);
}
