// Stand-in for Tencent X5 (TBS) ValueCallback: receives a value later (file choice, script result).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
