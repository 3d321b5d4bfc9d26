/*
 * Supplies header names and values for a given PullStates request.
 */
package headers;

import java.util.Map;

import api.PullStates;

public interface ParamsHeaderProvider {
    Map<String, String> getHeaders(PullStates requestInfo);
}
