// Stand-in for YAsync: not served by the registry.
package com.tangwy.yasync;

public final class YAsync {

    private YAsync() {
    }

    public static void run(YAsyncTask<?> task) {
        task.execute();
    }
}
