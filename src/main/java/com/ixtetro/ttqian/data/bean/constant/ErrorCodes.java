/*
 * Holds two shared numeric error codes as static fields that any class can read or reassign.
 */
package com.ixtetro.ttqian.data.bean.constant;

/**
 * 一些常用的错误码常量
 */
public class ErrorCodes {

    public static int FIRST_CODE = 21036;

    public static int NEXT_CODE = 21037;

}
