/*
 * Envelope of every platform answer: status 200 carries data, 204 means done without data, any
 * other status is an error explained by message and, field by field, messageDetails.
 */
package com.quatatix.carrier.base.entity;

public class BaseResponse<T> {

    private int status;
    private String message;
    private Object messageDetails;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getMessageDetails() {
        return messageDetails;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{status=" + status + ", message='" + message + "', messageDetails=" + messageDetails + ", data=" + data + '}';
    }
}
