// Stand-in for the Alibaba Cloud face verification SDK (vendor AAR, native): the response type its
// callback receives.
package com.alipay.face.api;

import com.dtf.face.api.DTResponse;

public class ZIMResponse extends DTResponse {
}
