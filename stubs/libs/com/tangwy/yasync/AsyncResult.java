// Stand-in for YAsync: not served by the registry.
package com.tangwy.yasync;

public interface AsyncResult<T> {
    void onResult(T result);
}
