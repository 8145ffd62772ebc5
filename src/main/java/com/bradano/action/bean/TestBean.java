/*
 * Holds a single int flag, IsClick, with a getter and setter.
 */
package com.bradano.action.bean;

public class TestBean {
    int IsClick;

    public int getIsClick() {
        return IsClick;
    }

    public void setIsClick(int isClick) {
        IsClick = isClick;
    }
}
