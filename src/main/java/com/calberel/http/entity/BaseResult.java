package com.calberel.http.entity;

/**
 * The server's envelope: code 0 is success, msg says why otherwise. Results add their data.
 */
public class BaseResult {
    public int code;
    public String msg;
}
