// Stand-in for the Alibaba Cloud face verification SDK (vendor AAR, native): the result of one
// verification.
package com.dtf.face.api;

public class DTResponse {
    /** 1000 passed, 1001 system error, 1003 user cancelled, 2006 face not matched. */
    public int code;
    public String reason;
    public String msg;
    public String deviceToken;
    public String videoFilePath;
    public String faceDectectAttr;
}
