/*
 * Carries one public show-or-hide flag, set once through the constructor.
 */
package com.valmefen.yun.entity;

public class FragmentChangeEvent {

    public boolean isShow;

    public FragmentChangeEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
