// Stand-in for YAsync: not served by the registry.
package com.tangwy.yasync;

public interface AsyncAction<T> {
    T doAsync();
}
