/*
 * Carries an error code and a code string together as one posted object.
 */
package com.welvorix.buding.event;

public class WxEntryEvent {
    public int errCode;
    public String code;

    public WxEntryEvent(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }
}
