/*
 * Generic reply wrapper that holds a numeric code, a message and a typed data payload. toString
 * prints each of them on its own indented line.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable{
    /**
     * The fixed serialVersionUID keeps the serialized form stable across builds of this class.
     */
    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + code +
                "\n\tmessage='" + message +'\''+
                "\n\tdata=" + data +
                "\n}";
    }
}
