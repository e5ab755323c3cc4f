/*
 * Unchecked exception that carries only a message and reports failed business processing.
 */
package cn.com.evmeren.amp.common;

/**
 * 业务处理异常
 */
public class FlexscapeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FlexscapeException(String message) {
        super(message);
    }
}
