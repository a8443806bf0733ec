package com.torroren.himerchant.network;

/**
 * A failed request: the HTTP status (0 when no answer came) and a message to show.
 */
public class AppError extends Exception {

    private final int code;

    public AppError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
