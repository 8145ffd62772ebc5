// Stand-in for the Alibaba Cloud face verification SDK (vendor AAR, native): the verification callback.
package com.alipay.face.api;

public interface ZIMCallback {
    /** @return true when the SDK may close its screens */
    boolean response(ZIMResponse response);
}
