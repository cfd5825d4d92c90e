/*
 * Response shape with a numeric status code, a message and a nested object holding privacy text
 * content.
 */
package com.valmefen.yun.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;//错误
    public static final int USEREXISTCODE = 1;//用户已存在
    public static final int SUCCESSCODE = 200;//成功
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
