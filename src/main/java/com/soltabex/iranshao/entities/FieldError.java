package com.soltabex.iranshao.entities;

/**
 * One entry per rejected field: field names the field and message gives the reason.
 */
public class FieldError {


    /**
     * {
     "message": "错误原因",
     "field": "字段名"
     }
     */

    public String message;
    public String field;
}
