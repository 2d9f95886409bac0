/*
 * Interface whose DEFAULT constant holds one shared DefaultProto instance.
 */
package com.yy.android.udbopensdk.protobuf;

public interface IProto {
    IProto DEFAULT = new DefaultProto();
}
