/*
 * Holds one phone number string, telX, with a getter and setter.
 */
package com.bradano.action.bean;

public class VirtualPhoneBean {

    private String telX;

    public void setTelX(String telX) {
        this.telX = telX;
    }

    public String getTelX() {
        return telX;
    }
}
