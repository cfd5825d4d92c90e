/*
 * Wraps a list of FMChannel entries behind a plain getter and setter pair.
 */
package com.valmefen.yun.entity;

import java.util.List;

public class FMEntity {
    private List<FMChannel> Data;

    public List<FMChannel> getData() {
        return Data;
    }

    public void setData(List<FMChannel> Data) {
        this.Data = Data;
    }
}
