/*
 * Marks a handler class with the exception types it handles. Runtime retention lets
 * HandlerRegistry read it by reflection, and subclasses of a listed type also match.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 做运行时反射的基础，通过注解的元数据，把Exception与Handler注册到一起。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HandlesExceptions {

    Class<? extends AppException>[] value();

}
