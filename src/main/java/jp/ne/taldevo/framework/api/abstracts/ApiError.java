/*
 * Result codes kept in a manager's apiResultCode: zero means success, negative values name
 * gateway, network, version or maintenance failures.
 */
package jp.ne.taldevo.framework.api.abstracts;

public interface ApiError {
    int ApiErrorCodeSuccess = 0;
    int ApiErrorCodeGwAuthError = -1;
    int ApiErrorCodeGwFailed = -2;
    int ApiErrorCodeNetworkError = -3;
    int ApiErrorCodeTimeout = -4;
    int ApiErrorCodeIndividual = -5;
    int ApiErrorOutOfVersion = -6;
    int ApiErrorCodeInternalError = -7;
    int ApiErrorMaintenance = -91;
}
