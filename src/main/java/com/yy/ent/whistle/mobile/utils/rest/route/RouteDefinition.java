package com.yy.ent.whistle.mobile.utils.rest.route;

import com.yy.ent.whistle.mobile.utils.rest.ApiMathCode;

/**
 * A route: the links it handles (the uri's authority, its category, and a path pattern where "*"
 * stands for one segment and "#" for a number) and the code it is registered under.
 */
public interface RouteDefinition extends RouteHandler {

    ApiMathCode getCode();

    String getCategory();

    String getPathPattern();
}
