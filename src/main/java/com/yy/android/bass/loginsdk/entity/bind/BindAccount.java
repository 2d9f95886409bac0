/*
 * Marker type for bound accounts that makes them Serializable; it declares no members.
 */
package com.yy.android.bass.loginsdk.entity.bind;

import java.io.Serializable;

public interface BindAccount extends Serializable {

}
