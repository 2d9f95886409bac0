package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 应用异常的基类。ExceptionDispatcher 按其子类型挑选处理器。
 * Unchecked, so the play and download paths can throw it through methods that declare only
 * CoreException; being an exception it is Serializable and travels in broadcast extras.
 */
public class AppException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AppException() {
		super();
	}

	public AppException(String message) {
		super(message);
	}

	public AppException(Throwable cause) {
		super(cause);
	}

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}

}
